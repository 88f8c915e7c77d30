/*
 * Lets the user pick an industry for one household member from a searchable list. The id of that
 * choice is saved in the member's "nic" column when the user moves on to ClassworkerRev or back to
 * OccupationRev. On start it reads the member's catworker answer to choose between two string
 * arrays, and it prefills the field from the member's stored, encrypted code. The field is filled
 * through a SearchDialog opened on click. Either button moves on only when the text has at least
 * three characters or ExtensionsKt.skipQuestion reported the question as skipped. A popup menu
 * offers jumps handled by PEUtility, and Back asks before closing.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.search.SearchDialog;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class IndustryRev extends ApplicatationActivity {
	String namep;
	String idp,nmp,hhsumid,nomem,locid;
	/**
	 * Options for the industry field, chosen in onCreate from one of two arrays. They are used
	 * both to show a stored code and to turn the chosen text back into an id.
	 */
	String [] countryArr;
	String [] data;
	/**
	 * Set to 1 by a button press once the field holds at least three characters.
	 */
	int flg=0;
	int dataexist=0;
	private EditText edittext1;
	private RadioGroup rgb;
	private RadioButton rgbutt;
	/**
	 * True when skipQuestion reports this member's question as skipped; it lets both buttons
	 * proceed whatever the field holds.
	 */
	private boolean isSkipped;
	RelativeLayout rellay;
	ScrollView scr1;
	AutoCompleteTextView autoCompleteTextView7;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	DatabaseHelper myDb;
	SearchDialog searchDialogCaste;

	   @Override
		protected void onCreate(Bundle savedInstanceState) 
		{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_industry);
	        myDb = new DatabaseHelper(this.getApplicationContext());
	        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
	        rellay=(RelativeLayout)findViewById(R.id.rellay);
	        scr1=(ScrollView)findViewById(R.id.scr1);      
	        int colorst=myDb.getcolor();
	        rellay.setBackgroundColor(colorst);
	        scr1.setBackgroundColor(colorst);
	        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
	        Bundle extras = getIntent().getExtras(); 
			 locid=extras.getString("locid");
			 hhsumid=extras.getString("hhsumid");
			 nomem=extras.getString("nomembers");
			 namep=extras.getString("namep");
			 // Example: for namep "12-Name", idp becomes "12" and nmp "Name"; namep must contain a
			 // "-" for data[1] to exist.
			 data = namep.split("-");
			 idp = data[0].toString();
			 nmp=data[1].toString();
			 isSkipped=ExtensionsKt.skipQuestion(locid,hhsumid,idp);
			String catworker=myDb.getAnsCode(locid,hhsumid,idp,"catworker");
			Integer total=Integer.parseInt(nomem);
			TextView nametext=(TextView)findViewById(R.id.nametext);
			// A catworker answer of "4" selects the industry_filtered array; any other answer
			// selects industry.
			if(catworker.equals("4")){
				countryArr=getResources().getStringArray(R.array.industry_filtered);
			}else{
				countryArr=getResources().getStringArray(R.array.industry);
			}
			autoCompleteTextView7 = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView7);
			// Passes false to ExtensionsKt.enable for the field; its text is then set by the
			// prefill below or by the search dialog.
			ExtensionsKt.enable(autoCompleteTextView7,false);
		   if(namep.length()>16){
			nametext.setTextSize(16);
			}
			nametext.setText(getResources().getString(R.string.nameofMember) +namep);
			
			Cursor rs = myDb.getAllDatamemd(locid,hhsumid,idp);
			if (rs.getCount() > 0) { 
				//we have data
				rs.moveToLast();
				dataexist=1;
					String industryCode=mDatabaseEncryptionWrapper.decryptString(rs.getString(26)); 
			autoCompleteTextView7.setText(PEUtility.getValueFromArray(countryArr,industryCode));
			}
			rs.close();
			// Copies countryArr into a list for the search dialog.
			List<String> list = new ArrayList<>();
			  for(String str : countryArr)
			  {
				  list.add(str);
			  }

			 openSCSTSearchDialog(list,getResources().getString(R.string.searchIndustry));
		   jumpbut.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		            PopupMenu popup = new PopupMenu(IndustryRev.this, jumpbut);
		            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

		            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
		                @Override
		                public boolean onMenuItemClick(MenuItem item) {
		                	
		                	 // Errors from the jump are only logged, and the click still counts as
		                	 // handled.
		                	 try {
								 PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem,namep,myDb,item,IndustryRev.this);
							} catch (Exception e) {
								e.printStackTrace();
								}
		                     return true;
		                }
		            });

		            popup.show();
		        }
		    });
			Button nextbut=(Button)findViewById(R.id.nextbut);
			nextbut.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					
					// Example: a chosen text of "Agr" has length 3 and passes. "Ag" does not, and
					// unless isSkipped is true a toast appears and nothing is saved.
					if(autoCompleteTextView7.getText().toString().length()>=3){
						
						flg=1;
					}
					
					if(isSkipped||flg==1)
					{
						// Turns the field text back into an id with PEUtility.getIdFromArray over
						// the same array used to show it, then saves it as "nic".
						upddata(locid,hhsumid,idp,"nic",PEUtility.getIdFromArray(countryArr,autoCompleteTextView7.getText().toString()));
						
						Bundle bundle = new Bundle();
						bundle.putString("locid", locid);
						bundle.putString("hhsumid",hhsumid);
						bundle.putString("nomembers",nomem);
						bundle.putString("namep",namep);
						// Create new intent object & load next activity
						Intent intent = new Intent(getApplicationContext(), ClassworkerRev.class);
						// The flags start ClassworkerRev in a fresh task and clear the activities
						// before it; finish() also closes this one.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtras(bundle);
						startActivity(intent);	
						IndustryRev.this.finish();
					}else
					{
					    Toast toast = Toast.makeText(getBaseContext(), "Please Enter industry (Atleast 3 Characters)", Toast.LENGTH_LONG); 
							toast.show();					
					}
				}
			});		
			  final Button prevbut = (Button) findViewById(R.id.prevbut);
			  // Same check and save as the Next button, but returns to OccupationRev.
			  prevbut.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	
		        	if(autoCompleteTextView7.getText().toString().length()>=3){
						
						flg=1;
					}
					
					if(isSkipped||flg==1)
					{
						upddata(locid,hhsumid,idp,"nic",PEUtility.getIdFromArray(countryArr,autoCompleteTextView7.getText().toString()));
						
						Bundle bundle = new Bundle();
						bundle.putString("locid", locid);
						bundle.putString("hhsumid",hhsumid);
						bundle.putString("nomembers",nomem);
						bundle.putString("namep",namep);
						// Create new intent object & load previous activity
						Intent intent = new Intent(getApplicationContext(), OccupationRev.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtras(bundle);
						startActivity(intent);	
						IndustryRev.this.finish();
					}else
					{
					    Toast toast = Toast.makeText(getBaseContext(), "Please Enter industry (Atleast 3 Characters)", Toast.LENGTH_LONG); 
							toast.show();					
					}
		        }
			  });
	 }
	   
	   /**
	    * Asks for confirmation, and setCancelable(false) means one of the two buttons must be
	    * chosen; Yes finishes only this activity.
	    */
	   @Override
		public void onBackPressed() { //Confirm Exit Alert Box

		   AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			// Setting Dialog Title
		    alertDialog.setTitle(R.string.app_name);

		    alertDialog.setIcon(R.mipmap.ic_launcher);
			alertDialog.setMessage("Do you want to exit the App?").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					IndustryRev.this.finish();
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});

			AlertDialog alert = alertDialog.create();
			alert.show();
		}
	   /**
	    * Writes one column value to the member row, and does nothing when no row was found at
	    * start.
	    */
	   public void upddata(String lc,String hs,String pr,String col,String val)
	   {
		   if(dataexist==1){
		 	  myDb.updateDatamemdcommon(lc,hs,pr, col, val);
		   }

	   }
	/**
	 * Builds the dialog once. Each click on the field, guarded by SingleClickListener, adds the
	 * list through ExtensionsKt.getList and shows the dialog.
	 */
	public void openSCSTSearchDialog(List<String> codeList, String title) {
		 autoCompleteTextView7.setTextColor(Color.BLACK);
		 searchDialogCaste = new SearchDialog(IndustryRev.this,title);
		 	autoCompleteTextView7.setOnClickListener(new SingleClickListener((view) -> {
		 		searchDialogCaste.addData(ExtensionsKt.getList(IndustryRev.this,codeList));
				searchDialogCaste.show();
			 }));
		// A selected item with a non-empty id closes the dialog and puts its title in the field;
		// an item whose id is null or empty clears the field and leaves the dialog open.
		searchDialogCaste.setOnItemSelected((i1,i2)->{

			if (!ExtensionsKt.isNullorEmpty(i2.getId())) {
				searchDialogCaste.dismiss();
				autoCompleteTextView7.setText(i2.getTitle());

			}
			else {
			autoCompleteTextView7.setText(null);
			}
		});
	 }

}
