/*
 * Shows and saves two numeric answers for one household member: on start it reads the member's
 * latest stored row, and it writes back through upddata when the user moves on to SelectmemberRev
 * or back to Fertility2Rev. Intent extras supply the location, household, member count and an
 * "id-name" member string, whose id picks the row in getAllDatamemd and in every update. Both
 * navigation buttons apply the same check. Each entry, with blank read as 0, must not be greater
 * than its matching limit read from the same row; otherwise a toast is shown and nothing is saved.
 * A popup menu offers jumps handled by PEUtility, and Back asks before closing.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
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
import com.elnezo.administrator.religion.util.PEUtility;

public class Fertility3Rev extends ApplicatationActivity {
	String namep;
	/**
	 * Filled in onCreate from the extras: locid, hhsumid and nomem are taken as passed, and idp
	 * and nmp are the first and second "-"-separated parts of namep.
	 */
	String idp,nmp,hhsumid,nomem,locid;
	/**
	 * Set to 1 only when the member's row exists; while it stays 0, upddata writes nothing.
	 */
	int dataexist=0;
	private RadioGroup rgb;
	private RadioButton rgbutt;
	/**
	 * Values read from the row to prefill the two fields.
	 */
	private String ld,ls;
	/**
	 * Upper limits for the two entries, read from the row. Null or blank becomes "0" at the first
	 * button press, so with no row both entries must be 0 to pass.
	 */
	private String pld,pls;
    private EditText editText1,editText2;
	ScrollView scr1;
	/**
	 * Reset to 0 at each button press and set to 1 when either entry exceeds its limit.
	 */
	int chkflg=0;
	String [] data;

	RelativeLayout rellay;

	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	DatabaseHelper myDb;
	   /**
	    * Wires up the screen. The extras must carry locid, hhsumid, nomembers and namep, and namep
	    * must contain a "-" so that data[1] exists.
	    */
	   @Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_fertility3);
	        myDb = new DatabaseHelper(this.getApplicationContext());
	        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

	        rellay=(RelativeLayout)findViewById(R.id.rellay);
	        scr1=(ScrollView)findViewById(R.id.scr1);
	        
	        int colorst=myDb.getcolor();
	        rellay.setBackgroundColor(colorst);
	        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
	        scr1.setBackgroundColor(colorst);

	        final Bundle extras = getIntent().getExtras(); 
			 locid=extras.getString("locid");
			 hhsumid=extras.getString("hhsumid");
			 nomem=extras.getString("nomembers");
			 namep=extras.getString("namep");
			 // Example: for namep "12-Name", data is {"12","Name"}, so idp is "12" and nmp is
			 // "Name".
			 data = namep.split("-");
			 idp = data[0].toString();
			 nmp=data[1].toString();

			final boolean isButtonDisabled = extras.getBoolean("disabledButton", false);

			Integer total=Integer.parseInt(nomem);
			TextView nametext=(TextView)findViewById(R.id.nametext);
		   // Names longer than 16 characters get a text size of 16.
		   if(namep.length()>16){
			nametext.setTextSize(16);
			}
			nametext.setText(getResources().getString(R.string.nameofMember) +namep);
			editText1=(EditText)findViewById(R.id.editText1);

			editText2=(EditText)findViewById(R.id.editText2);
			
			// When several rows match, only the last one is used; when none match, the fields keep
			// their layout defaults.
			Cursor rs = myDb.getAllDatamemd(locid,hhsumid,idp);
			if (rs.getCount() > 0) { 
				//we have data
				dataexist=1;
				rs.moveToLast();
				
				dataexist=1;
			
				 // Each stored value is decrypted before use: columns 49 and 50 prefill the
				 // fields, and columns 47 and 48 become the limits pld and pls.
				 ld=mDatabaseEncryptionWrapper.decryptString(rs.getString(49)); 
				 ls=mDatabaseEncryptionWrapper.decryptString(rs.getString(50)); 
				
				 pld=mDatabaseEncryptionWrapper.decryptString(rs.getString(47)); 
				 pls=mDatabaseEncryptionWrapper.decryptString(rs.getString(48)); 
				 
				 editText1.setText(ld);
				 editText2.setText(ls);
			}
			 rs.close();

			// Moves focus to the second field as soon as the first holds exactly one non-space
			// character.
			editText1.addTextChangedListener(new TextWatcher() {
				
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					
					if(editText1.getText().toString().trim().length()==1)
						editText2.requestFocus();
									    
				}

				@Override
				public void afterTextChanged(Editable arg0) {
				}

				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1,
						int arg2, int arg3) {
				}
			});	


			jumpbut.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	PopupMenu popup = new PopupMenu(Fertility3Rev.this, jumpbut);
		        	popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

		        	popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
		        		@Override
		        		public boolean onMenuItemClick(MenuItem item) {

		        			// A failure in the jump is only logged; the menu click still counts as
		        			// handled.
		        			try {
								PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, Fertility3Rev.this, isButtonDisabled);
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
				 // Example: with limits pld "2" and pls "1" and entries "2" and "3", 2 is not
				 // above 2 but 3 is above 1, so chkflg becomes 1 and the toast appears without
				 // saving.
				 chkflg=0;
					
					// Blank fields are written back as "0" so they parse and are saved as 0.
					if(editText1.getText().toString().trim().equals(""))
						editText1.setText("0");
					if(editText2.getText().toString().trim().equals(""))
						editText2.setText("0");
					if(pld==null || pld.equals(""))
					{
						pld="0";
					}
					if(pls==null || pls.equals(""))
					{
						pls="0";
					}
					
					if(Integer.parseInt(editText1.getText().toString().trim())>Integer.parseInt(pld))
					{
						chkflg=1;
					}
					if(Integer.parseInt(editText2.getText().toString().trim())>Integer.parseInt(pls))
					{
						chkflg=1;
					}
				
					// Saves both answers and then iscompleted=1, in that order, before leaving.
					if(chkflg==0){
						upddata(locid,hhsumid,idp,"q28d",editText1.getText().toString().trim());
						upddata(locid,hhsumid,idp,"q28s",editText2.getText().toString().trim());
					
						 upddata(locid,hhsumid,idp,"iscompleted","1");
						
						 Bundle bundle = new Bundle();
							bundle.putString("locid", locid);
							bundle.putString("hhsumid",hhsumid);
							bundle.putString("nomembers",nomem);
							bundle.putString("namep",namep);
							// Create new intent object & load next activity
							Intent intent = new Intent(getApplicationContext(), SelectmemberRev.class);
							// The flags start SelectmemberRev in a fresh task and clear the
							// activities before it; finish() also closes this one.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							intent.putExtras(bundle);
							startActivity(intent);
							Fertility3Rev.this.finish();
					
					}else
					{
					    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.shouldNotBeExceedBornChildren), Toast.LENGTH_SHORT); 
							toast.setGravity(Gravity.TOP, 10, 160); 
							toast.show();					
					}
					
				}
			});		

		
		final Button prevbut = (Button) findViewById(R.id.prevbut);
		// Same checks and saves as the Next button, but returns to Fertility2Rev.
		prevbut.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	chkflg=0;
				
				if(editText1.getText().toString().trim().equals(""))
					editText1.setText("0");
				if(editText2.getText().toString().trim().equals(""))
					editText2.setText("0");
				if(pld==null || pld.equals(""))
				{
					pld="0";
				}
				if(pls==null || pls.equals(""))
				{
					pls="0";
				}
				
				if(Integer.parseInt(editText1.getText().toString().trim())>Integer.parseInt(pld))
				{
					chkflg=1;
				}
				if(Integer.parseInt(editText2.getText().toString().trim())>Integer.parseInt(pls))
				{
					chkflg=1;
				}
				if(chkflg==0){
					upddata(locid,hhsumid,idp,"q28d",editText1.getText().toString().trim());
					upddata(locid,hhsumid,idp,"q28s",editText2.getText().toString().trim());
	
					 upddata(locid,hhsumid,idp,"iscompleted","1");
				
					Bundle bundle = new Bundle();
					bundle.putString("locid", locid);
					bundle.putString("hhsumid",hhsumid);
					bundle.putString("nomembers",nomem);
					bundle.putString("namep",namep);
					// Create new intent object & load previous activity
					Intent intent = new Intent(getApplicationContext(), Fertility2Rev.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtras(bundle);
					startActivity(intent);
					Fertility3Rev.this.finish();
				}else
				{
				    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.shouldNotBeExceedBornChildren), Toast.LENGTH_SHORT); 
						toast.setGravity(Gravity.TOP, 10, 160); 
						toast.show();	
				}
			}
		});

		// Copy and paste are turned off on both fields through PEUtility.
		PEUtility.disableCopyPaste(editText1,editText2);
	  }
	   
	   /**
	    * Asks for confirmation, and setCancelable(false) means one of the two buttons must be
	    * chosen. Yes finishes only this activity, and No just closes the dialog.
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
					Fertility3Rev.this.finish();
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
	    * Writes one column value to the member row keyed by location, household and member id, and
	    * does nothing when no row was found at start.
	    */
	   public void upddata(String lc,String hs,String pr,String col,String val)
		   {
			   if(dataexist==1){
			 	  myDb.updateDatamemdcommon(lc,hs,pr, col, val);
			   }

		   }

}
