/*
 * Edits two counts for one member, stored as q26d and q26s and read from columns 45 and 46 of the
 * member's last stored record. Next and Previous each fill empty fields with "0", require each
 * count and their sum to be at most 18, and save both through upddata before moving on. Next
 * always continues to Fertility2Rev. Previous returns to DurationRev when a duration was stored
 * and to LastresRev otherwise. The disabledButton extra blocks Previous and is forwarded to the
 * jump menu handler.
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

public class Fertility1Rev extends ApplicatationActivity {
	DatabaseHelper myDb;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	/**
	 * Decrypted stored values that are shown in editText1 and editText2 when the screen opens.
	 */
	private String ld,ls;
	private EditText edittext1,editText1,editText2;
	private RadioGroup rgb;
	private RadioButton rgbutt;
    String[] data;

	String locid,hhsumid,nomem,namep,idp,nmp;
		
	/**
	 * Becomes 1 only when getAllDatamemd returned a row, which is what lets upddata write.
	 */
	int dataexist=0;
	RelativeLayout rellay;
	ScrollView scr1;
    /**
     * Stored duration from column 44, read only to choose which screen Previous returns to. It
     * stays empty when no record exists.
     */
    String durold="";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fertility1);
		myDb = new DatabaseHelper(getApplicationContext());
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		rellay=(RelativeLayout)findViewById(R.id.rellay);
		scr1=(ScrollView)findViewById(R.id.scr1);
		int getcolor=myDb.getcolor();
		rellay.setBackgroundColor(getcolor);
		scr1.setBackgroundColor(getcolor);
		final Button jumpbut=(Button)findViewById(R.id.jumpbut);
		Bundle extras = getIntent().getExtras();
		locid = extras.getString("locid");  
		hhsumid = extras.getString("hhsumid");
		nomem = extras.getString("nomembers");
		namep = extras.getString("namep");
        // Defaults to false, so Previous works unless the caller explicitly sets this extra to
        // true.
        final boolean isButtonDisabled = extras.getBoolean("disabledButton", false);
		data=namep.split("-");
		idp=data[0].toString();
		nmp=data[1].toString();
		int n=Integer.parseInt(nomem);
		TextView nametext=(TextView)findViewById(R.id.nametext);
		if(namep.length()>16){
			nametext.setTextSize(16);
		}
		nametext.setText(getResources().getString(R.string.nameofMember)+ namep);
		editText1=(EditText)findViewById(R.id.editText1);
		editText2=(EditText)findViewById(R.id.editText2);
		
		Cursor getdata=myDb.getAllDatamemd(locid, hhsumid,idp);
		
		
		if(getdata.getCount()>0){  
			dataexist=1;
			getdata.moveToLast();
			dataexist=1;
			ld=mDatabaseEncryptionWrapper.decryptString(getdata.getString(45));
			ls= mDatabaseEncryptionWrapper.decryptString(getdata.getString(46));
			durold= mDatabaseEncryptionWrapper.decryptString(getdata.getString(44));

            editText1.setText(ld);
			editText2.setText(ls);
		}
		getdata.close();
		jumpbut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(Fertility1Rev.this, jumpbut);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popup_menu, popup.getMenu());
				// The popup menu item with id nine is removed before the menu is shown, so it
				// cannot be chosen from this screen.
				popup.getMenu().removeItem(R.id.nine);
				
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						try {

							PEUtility.getSelectedMenuOptationRev(locid,hhsumid,idp, nomem,namep,myDb,item, Fertility1Rev.this , isButtonDisabled);

						}catch (Exception e){
							e.printStackTrace();
						}
						return true;
					}
				});
				 
				popup.show();
			}
		});
		final Button nextbut = (Button)findViewById(R.id.nextbut);
	    final Button prevbut = (Button)findViewById(R.id.prevbut);
	    
		
		nextbut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Empty fields are written back as "0" in the view itself, so the user sees the
				// zero and the save below stores "0" rather than an empty string.
				if(editText1.getText().toString().trim().equals("")){
					editText1.setText("0");
				}
				if(editText2.getText().toString().trim().equals("")){
					editText2.setText("0");
				}
				int d=Integer.parseInt(editText1.getText().toString().trim());
				int s=Integer.parseInt(editText2.getText().toString().trim());
					// Example: 10 and 8 sum to 18 and pass, while 10 and 9 sum to 19 and are
					// rejected even though each is under 18. Nothing is saved on rejection.
					if(d<=18 && s<=18 && (d+s)<=18){
						// Saved only after the check passes, and only if a record existed when the
						// screen opened.
						upddata(locid,hhsumid,idp,"q26d",editText1.getText().toString().trim());
						upddata(locid,hhsumid,idp,"q26s",editText2.getText().toString().trim());

						Bundle disbun=new Bundle();
						disbun.putString("locid", locid);
						disbun.putString("hhsumid", hhsumid);
						disbun.putString("nomembers", nomem);
						disbun.putString("namep", namep);

						Intent intsi=new Intent(getApplicationContext(),Fertility2Rev.class);
						intsi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intsi.putExtras(disbun);
						startActivity(intsi);
						finish();
					}else{
						Toast toast = Toast.makeText(getBaseContext(),"Cannot be more than 18", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP|Gravity.NO_GRAVITY, 10, 160);
						toast.show();

					}
					

			}
		});
		prevbut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			    // When the caller set disabledButton, Previous saves nothing and only shows a
			    // message.
			    if(!isButtonDisabled){
                    if(editText1.getText().toString().trim().equals("")){
                        editText1.setText("0");
                    }
                    if(editText2.getText().toString().trim().equals("")){
                        editText2.setText("0");
                    }
                    int d=Integer.parseInt(editText1.getText().toString().trim());
                    int s=Integer.parseInt(editText2.getText().toString().trim());
                    // Same limits as Next, but the rejection message comes from a string resource.
                    if(d<=18 && s<=18 && (d+s)<=18){
                        upddata(locid,hhsumid,idp,"q26d",editText1.getText().toString().trim());
                        upddata(locid,hhsumid,idp,"q26s",editText2.getText().toString().trim());
                        Bundle disbun=new Bundle();
                        disbun.putString("locid", locid);
                        disbun.putString("hhsumid", hhsumid);
                        disbun.putString("nomembers", nomem);
                        disbun.putString("namep", namep);
                        // durold reflects the record as loaded in onCreate, not any change made
                        // since, and decides whether the duration screen is revisited.
                        if(durold.equals("")){
                            Intent intsi=new Intent(getApplicationContext(),LastresRev.class);
                            intsi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intsi.putExtras(disbun);
                            startActivity(intsi);
                            finish();
                        }
                        else {
                            Intent intsi = new Intent(getApplicationContext(), DurationRev.class);
                            intsi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intsi.putExtras(disbun);
                            startActivity(intsi);
                            finish();
                        }
                    }else{
                        Toast toast = Toast.makeText(getBaseContext(),getResources().getString(R.string.ageNotMoreThan18), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP|Gravity.NO_GRAVITY, 10, 160);

                        toast.show();

                    }
                }else {
                    Toast.makeText(Fertility1Rev.this, "Previous Update not allowed for this record.",Toast.LENGTH_LONG).show();
                }
			}
		});

        EditText editTexts[] = { editText1,editText2};
        PEUtility.disableCopyPaste(editTexts);


    }

    @Override
    public void onBackPressed() {
        // Back goes to the app's exit dialog instead of the previous screen.
        ExtensionsKt.appExitWithDialog(this);
    }
	
	
	
	/**
	 * Writes one named field only when onCreate found a stored row; otherwise the call does
	 * nothing.
	 */
	public void upddata(String locid, String hhsumid,String idp,String field,String value) {      
		if(dataexist==1)
			myDb.updateDatamemdcommon(locid, hhsumid,idp,field,value);    
	}
   
}
