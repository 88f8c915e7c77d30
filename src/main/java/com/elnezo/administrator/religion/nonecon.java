/*
 * Records one household member's answer to the non-economic-activity question and sends the
 * interviewer to the next or previous survey screen. onCreate reads the location, household and
 * member ids from the intent extras and the member's age from the member table. It then reloads
 * any earlier answer and work-status codes from the detail table. These values set the int flag,
 * which both decides which radio options are enabled and picks the screen that the Next and
 * Previous buttons open. A tap on either button saves the checked option through upddata before
 * navigating.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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

public class nonecon extends ApplicatationActivity {
	/**
	 * Route selector: 3 means the member is aged 4 or under, 2 means the worked-anytime code is
	 * "4", 1 means the worker category is "1" or "2", and 0 means none of these.
	 */
	int flag=0;
	private RadioGroup rgb;
	private RadioButton rgbutt;
	DatabaseHelper myDb;
	RelativeLayout rellay;
	ScrollView scrollView;
	/**
	 * agethis starts as "" and is replaced only when a member row exists.
	 */
	String locid, hhsumid, nomem, namep, conditioncode, personId,workedanytime,catworker,agethis="";
	private EditText edittext1;
	/**
	 * Set to 1 once a checked option has been saved; navigation waits for this.
	 */
	int saveRequested=0;
	/**
	 * 1 only when a detail row exists for this member, so upddata has a row to update.
	 */
	int dataexist=0;
	String[] data;
	String personSurname;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nonecon);
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		myDb = new DatabaseHelper(getApplicationContext());
		rellay = (RelativeLayout) findViewById(R.id.rellay);
		Button jumpbut=(Button) findViewById(R.id.jumpbut);
		scrollView = (ScrollView) findViewById(R.id.scr1);
		int    getcolor=myDb.getcolor();
		rellay.setBackgroundColor(getcolor);
		scrollView.setBackgroundColor(getcolor);
		Bundle extras = getIntent().getExtras();
		locid = extras.getString("locid");
		hhsumid = extras.getString("hhsumid");
		nomem =extras.getString("nomembers");
		namep = extras.getString("namep");
		// namep is expected as "<id>-<surname>"; for example "3-Khan" gives personId "3" and
		// personSurname "Khan".
		data = namep.split("-");
		personId = data[0].toString();
		personSurname = data[1].toString();

		int mem=Integer.parseInt(nomem);
		//-------------Header Name---------------
		TextView nametext=(TextView) findViewById(R.id.nametext) ;
		if (namep.length() > 16)nametext.setTextSize(16);
		nametext.setText(getResources().getString(R.string.nameofMember)+namep);
		//---------------------------------------
		rgb = (RadioGroup)findViewById(R.id.radgrp2);
		// Column 5 of the last matching member row holds the encrypted age.
		Cursor cursor = myDb.getAllDatamembysl(locid, hhsumid, personId);
		if (cursor.getCount() > 0) {
			cursor.moveToLast();
			agethis	=mDatabaseEncryptionWrapper.decryptString(cursor.getString(5));
		}
		cursor.close();

		// For example, an age of "4" sets flag 3 and "5" leaves it at 0.
		if (Integer.parseInt(agethis)<=4){
			flag=3;
		}

		// Young children may answer only the third option, so the other six children of the group
		// are disabled.
		if (flag==3) {
			rgb.getChildAt(0).setEnabled(false);
			rgb.getChildAt(1).setEnabled(false);
			rgb.getChildAt(2).setEnabled(true);
			rgb.getChildAt(3).setEnabled(false);
			rgb.getChildAt(4).setEnabled(false);
			rgb.getChildAt(5).setEnabled(false);
			rgb.getChildAt(6).setEnabled(false);

			// setSelected only changes the view's selected state; it does not check the button, so
			// the user still has to tap it before Next will save.
			rgb.getChildAt(2).setSelected(true);
		}
		else{
			// Re-enables all seven options for members older than 4.
			rgb.getChildAt(0).setEnabled(true);
			rgb.getChildAt(1).setEnabled(true);
			rgb.getChildAt(2).setEnabled(true);
			rgb.getChildAt(3).setEnabled(true);
			rgb.getChildAt(4).setEnabled(true);
			rgb.getChildAt(5).setEnabled(true);
			rgb.getChildAt(6).setEnabled(true);
		}

		// Columns 28, 23 and 24 of the last detail row hold the encrypted earlier answer,
		// worked-anytime code and worker-category code.
		cursor = myDb.getAllDatamemd(locid, hhsumid, personId);
		if(cursor.getCount() > 0){
			cursor.moveToLast();
			dataexist=1;
			conditioncode=mDatabaseEncryptionWrapper.decryptString(cursor.getString(28));
			workedanytime=mDatabaseEncryptionWrapper.decryptString(cursor.getString(23));
			catworker=mDatabaseEncryptionWrapper.decryptString(cursor.getString(24));

			//------------------------Radio button selection -------------------------
			if(!conditioncode.isEmpty()) {
				if (conditioncode.equals("1")) {
					((RadioButton)rgb.getChildAt(0)).setChecked(true);}
				if (conditioncode.equals("2")) {
					((RadioButton)rgb.getChildAt(1)).setChecked(true);}
				if (conditioncode.equals("3")) {
					((RadioButton)rgb.getChildAt(2)).setChecked(true);  }
				if (conditioncode.equals("4")) {
					((RadioButton)rgb.getChildAt(3)).setChecked(true);  }
				if (conditioncode.equals("5")) {
					((RadioButton)rgb.getChildAt(4)).setChecked(true); }
				if (conditioncode.equals("6")) {
					((RadioButton)rgb.getChildAt(5)).setChecked(true);}
				if (conditioncode.equals("7")) {
					((RadioButton)rgb.getChildAt(6)).setChecked(true);}
			}
		}
		cursor.close();
		// Runs only while flag is 0, so age takes priority, then worked-anytime "4", then the
		// worker category; a member with worked-anytime "4" stays on route 2 even when the
		// category is "1".
		if(flag==0 && "4".equals(workedanytime) ){
			flag=2;
		}
		if(flag==0 && ("1".equals(catworker) || "2".equals(catworker))){
			flag=1;
		}

		// The jump menu hands the member's ids to PEUtility, which handles the chosen item; any
		// exception it throws is printed and the menu still reports the click as handled.
		jumpbut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PopupMenu popup = new PopupMenu(nonecon.this, jumpbut);
				//inflating menu from xml resource
				popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
				//adding click listener
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						try {
							PEUtility.getSelectedMenuOptation(locid, hhsumid, personId, nomem, namep, myDb, item, nonecon.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return true;
					}
				});
				//displaying the popup
				popup.show();
			}
		});

		Button nb =(Button) findViewById(R.id.nextbut);
		nb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// getCheckedRadioButtonId returns -1 when nothing is checked, so the save is
				// skipped.
				int selectedId = rgb.getCheckedRadioButtonId();
				if(selectedId>=0) {
					saveRequested=1;
					rgbutt = (RadioButton) findViewById(selectedId);

					String value = rgbutt.getText().toString();
					// Only the part PEUtility extracts from the button label is stored under the
					// "noneco" field.
					value = PEUtility.getRightSplitValue(value, "right");
					upddata(locid,hhsumid, personId, "noneco", value);
				}
				if (saveRequested == 1){
					Bundle bundle = new Bundle();
					bundle.putString("locid", locid);
					bundle.putString("hhsumid", hhsumid);
					bundle.putString("nomembers", nomem);
					bundle.putString("namep", namep);
					// Young children skip the job-seeking screen and go to the birthplace screen;
					// every other flag goes to seekingav.
					if (flag==3){
						Intent i = new Intent(getApplicationContext(), BirthPlace.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(bundle);
						startActivity(i);
						finish();
					}else{
						Intent i = new Intent(getApplicationContext(), seekingav.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(bundle);
						startActivity(i);
						finish();
					}
				}else{
					Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
				}
			}
		});

		Button nb1 =(Button) findViewById(R.id.prevbut);
		nb1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int selectedId = rgb.getCheckedRadioButtonId();
				if(selectedId>=0) {
				 	saveRequested=1;
					rgbutt = (RadioButton) findViewById(selectedId);

					String value = rgbutt.getText().toString();
					value = PEUtility.getRightSplitValue(value, "right");
					upddata(locid,hhsumid, personId, "noneco", value);
				}
				if (saveRequested == 1){
					Bundle bundle = new Bundle();
					bundle.putString("locid", locid);
					bundle.putString("hhsumid", hhsumid);
					bundle.putString("nomembers", nomem);
					bundle.putString("namep", namep);
					// Goes back to the screen that comes before this one for the member's route:
					// classworker, catecon, workedanytime or AttendanceHigh for flags 0 to 3.
					if (flag==0){
						Intent i = new Intent(getApplicationContext(), classworker.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(bundle);
						startActivity(i);
						finish();
					}
					if (flag==1){
						Intent i = new Intent(getApplicationContext(), catecon.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(bundle);
						startActivity(i);
						finish();
					}
					if (flag==2){
						Intent i = new Intent(getApplicationContext(), workedanytime.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(bundle);
						startActivity(i);
						finish();
					}
					if (flag==3){
						Intent i = new Intent(getApplicationContext(), AttendanceHigh.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(bundle);
						startActivity(i);
						finish();
					}
				}else{
					Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
				}
			}
		});
	  }

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen; it hands control to the shared exit dialog.
		ExtensionsKt.appExitWithDialog(this);
	}

	/**
	 * When no detail row was found, the value is dropped and navigation still goes ahead.
	 */
	public void upddata(String a,String b,String c,String field,String value){
			if(dataexist==1) myDb.updateDatamemdcommon(a,b,c,field,value);
	}
}
