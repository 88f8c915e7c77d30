/*
 * Shows and edits one household member's duration answer, which is loaded from the member's last
 * stored record and saved back one field at a time through upddata. onCreate decrypts the member's
 * sex and age and the record's stored values, decides whether the fertility screens apply, and
 * prefills the field. Next checks the entry against the age, then either hands the same four
 * extras to Fertility1Rev or marks the member complete, clears the q26 to q28 fields and returns
 * to SelectmemberRev. Previous saves and returns to ReasonRev. Both buttons move on despite empty
 * or rejected input when isSkipped is true.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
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

public class DurationRev extends ApplicatationActivity {
	DatabaseHelper myDb;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	/**
	 * Decrypted values from the stored record: km is the duration shown in the field, and marst is
	 * compared with "1" to turn off the fertility branch.
	 */
	private String km="",marst="";
	private EditText editText1;
	private RadioGroup rgb;
	private RadioButton rgbutt;

	
	String locid,hhsumid,nomem,namep,idp,nmp,agethis="";
		
	/**
	 * Set to 1 only for a member whose sex is "2" and whose age is above 10, and reset to 0 when
	 * marst is "1". Next uses it to choose between Fertility1Rev and finishing the member.
	 */
	int fertflag=0;
	/**
	 * Set to 1 when Next has already shown the over-age toast, so the generic fill-all message is
	 * not shown on top of it.
	 */
	int msgflg=0;  
	int flag=0;
	String sexthis="",reas="";
	/**
	 * Becomes 1 only when getAllDatamemd returned a row; upddata writes nothing while it is 0.
	 */
	int dataexist=0;
	String[] data;
	RelativeLayout rellay;
	ScrollView scr1;
	private boolean isSkipped;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_duration);
		myDb = new DatabaseHelper(getApplicationContext());
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		rellay=(RelativeLayout)findViewById(R.id.rellay);
		scr1=(ScrollView)findViewById(R.id.scr1);
		Button jumpbut=(Button)findViewById(R.id.jumpbut);
		int getcolor=myDb.getcolor();
		rellay.setBackgroundColor(getcolor);
		scr1.setBackgroundColor(getcolor);
		Bundle extras = getIntent().getExtras();
		locid = extras.getString("locid");  
		hhsumid = extras.getString("hhsumid");
		nomem = extras.getString("nomembers");
		namep = extras.getString("namep");
		
		// The part of namep before the first "-" becomes idp, the key used for every lookup and
		// update. A value without "-" makes data[1] throw an index exception.
		data=namep.split("-");
		idp=data[0].toString();
		nmp=data[1].toString();
		// When this is true, both buttons navigate even with an empty or rejected duration.
		isSkipped = ExtensionsKt.skipQuestion(locid,hhsumid,idp);
		int n=Integer.parseInt(nomem);
		TextView nametext=(TextView)findViewById(R.id.nametext);
		editText1=(EditText)findViewById(R.id.editText1);
		
		// Reads sex and age from columns 4 and 5 of the last matching member row; with no row,
		// both stay empty.
		Cursor getrdata=myDb.getAllDatamembysl(locid, hhsumid, idp);
		if(getrdata.getCount()>0){     
			getrdata.moveToLast();
			agethis=mDatabaseEncryptionWrapper.decryptString(getrdata.getString(5));	
			sexthis=mDatabaseEncryptionWrapper.decryptString(getrdata.getString(4));
		}
		getrdata.close();
		
		// The age is parsed only when sexthis is "2", because && short-circuits, so that case
		// needs agethis to hold a number. Example: sex "2" with age "25" gives fertflag 1, while
		// age "9" gives 0.
		if(sexthis.equals("2") && (Integer.parseInt(agethis))>10){
			fertflag=1;
		}
		else{
			fertflag=0;
		}
		// Takes the last matching row, where columns 44, 43 and 5 hold the stored duration, reas
		// and marst.
		Cursor getdata=myDb.getAllDatamemd(locid, hhsumid, idp);
		if(getdata.getCount()>0){  
			dataexist=1;
			getdata.moveToLast();
			dataexist=1;
			km =mDatabaseEncryptionWrapper.decryptString(getdata.getString(44)); 
			reas =mDatabaseEncryptionWrapper.decryptString(getdata.getString(43));
			marst= mDatabaseEncryptionWrapper.decryptString(getdata.getString(5));
			editText1.setText(km);  
			
		}
		// With no stored duration and reas equal to "5", the field is prefilled with the member's
		// age and a toast explains this.
		if(km.isEmpty()&& reas.equals("5")){
			km=agethis.toString();
			editText1.setText(km);  
			Toast.makeText(getBaseContext(),getResources().getString(R.string.duratationAge), Toast.LENGTH_LONG).show();
		}
		if (marst.equals("1")){
			fertflag =0;
		}
		getdata.close();
		
		if(namep.length()>16){
			nametext.setTextSize(16);
		}
		nametext.setText(getResources().getString(R.string.nameofMember)+ namep);
		///For POPUP Toolbar
		jumpbut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(DurationRev.this, jumpbut);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popup_menu, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						try {
							PEUtility.getSelectedMenuOptationRev(locid,hhsumid,idp, nomem,namep,myDb,item, DurationRev.this,false);

						}catch (Exception e){
							e.printStackTrace();
						}
						return true;
					}
				});
				popup.show();
			}
		});
		
		final Button nextbut= (Button)findViewById(R.id.nextbut);
		final Button prevbut= (Button)findViewById(R.id.prevbut);
		nextbut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				msgflg=0;
				if(editText1.getText().toString().trim().matches("")){
					flag=1;	      
				}
				else{
					flag=0;
					// Example: with age "30", an entry of "35" shows the toast with 30, clears the
					// field and blocks navigation unless isSkipped is true. An entry equal to the
					// age passes.
					if(Integer.parseInt(editText1.getText().toString().trim())>Integer.parseInt(agethis)){
						Toast toast = Toast.makeText(getBaseContext(),"( "+getResources().getString(R.string.durationNotGreater)+agethis+")", Toast.LENGTH_SHORT);  
						toast.setGravity(Gravity.TOP|Gravity.NO_GRAVITY, 10, 160);
						toast.show();
						editText1.setText("");  
						flag=1;
						msgflg=1;
					}
					// Runs after the check, so it stores whatever the field holds at that point.
					// That is an empty string when an over-age entry was just cleared.
					upddata(locid, hhsumid,idp,"duration",editText1.getText().toString().trim());
				}
				if ((isSkipped || flag == 0)){
					Bundle disbun=new Bundle();
					disbun.putString("locid", locid);
					disbun.putString("hhsumid", hhsumid);
					disbun.putString("nomembers", nomem);
					disbun.putString("namep", namep);
					// The four extras are passed unchanged so that the next screen can reload the
					// same member.
					if(fertflag==1){
						Intent intsi=new Intent(getApplicationContext(),Fertility1Rev.class);
						intsi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intsi.putExtras(disbun);
						startActivity(intsi);		  
						finish(); 
					}
					else{
						// Without the fertility screens, the member is marked complete and the q26
						// to q28 answers are blanked so that none remain from an earlier pass.
						upddata(locid, hhsumid,idp,"iscompleted","1");
						upddata(locid, hhsumid,idp,"q26d","");
						upddata(locid, hhsumid,idp,"q26s","");
						upddata(locid, hhsumid,idp,"q27d","");
						upddata(locid, hhsumid,idp,"q27s","");
						upddata(locid, hhsumid,idp,"q28d","");
						upddata(locid, hhsumid,idp,"q28s","");

						Intent intsi=new Intent(getApplicationContext(),SelectmemberRev.class);
						intsi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intsi.putExtras(disbun);
						startActivity(intsi);		  
						finish(); 
					}
				}
				else{
					// Suppressed when the over-age toast already fired in this click.
					if(msgflg==0)
						Toast.makeText(getBaseContext(),getResources().getString(R.string.fillallfeild), Toast.LENGTH_LONG).show();
				}
			}
			});

        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                msgflg=0;
                if(editText1.getText().toString().trim().matches("")){
                    flag=1;
                }
                else{
                    flag=0;
                }
                // Previous saves the field before navigating, including an empty value, and
                // applies no age check.
                upddata(locid, hhsumid,idp,"duration",editText1.getText().toString().trim());
                if(isSkipped||flag==0){
                    Bundle disbun=new Bundle();
                    disbun.putString("locid", locid);
                    disbun.putString("hhsumid", hhsumid);
                    disbun.putString("nomembers", nomem);
                    disbun.putString("namep", namep);
                    Intent intsi=new Intent(getApplicationContext(),ReasonRev.class);
                    intsi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intsi.putExtras(disbun);
                    startActivity(intsi);
                    finish();
                }
                else{
                    if(msgflg==0)
                        Toast.makeText(getBaseContext(),getResources().getString(R.string.fillTheData), Toast.LENGTH_LONG).show();
                }
            }
        });
        EditText editTexts[] = { editText1};
        PEUtility.disableCopyPaste(editTexts);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it goes through the app's exit dialog.
        ExtensionsKt.appExitWithDialog(this);
    }

	/**
	 * Updates one named field of the member's record, but only if a record was found in onCreate,
	 * so a screen opened without a stored row never writes.
	 */
	public void upddata(String locid, String hhsumid,String idp,String field,String value) {    
		if(dataexist==1)
			myDb.updateDatamemdcommon(locid, hhsumid,idp,field,value);    
	}
    
}
