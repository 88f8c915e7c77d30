/*
 * Shows one household member's rural/urban answer as a two-choice radio group, pre-filled from
 * that member's stored record, and saves the choice before moving on. onCreate reads the location,
 * household and member extras, loads the member row through DatabaseHelper, decrypts the stored
 * answer and checks the matching button. The next and previous buttons both write the selection
 * through upddata, then open ReasonRev or LastresRev with the same four extras. A member for whom
 * ExtensionsKt.skipQuestion returns true may move on with nothing selected; anyone else must pick
 * an answer first.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class RuralUrbanRev extends ApplicatationActivity{

	private RadioGroup rgb;
	private RadioButton rgbutt;
	private EditText edittext1;
	String locid,hhsumid,nomem,namep,idp,nmp,data[];
	DatabaseHelper myDb;
	/**
	 * dataexist becomes 1 only when onCreate finds a stored row for this member, and upddata
	 * checks it so answers are written only over an existing record; flag marks, for each button
	 * press, that an answer was selected.
	 */
	int dataexist =0,flag = 0;
	RelativeLayout rellay;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	ScrollView scr1;
	/**
	 * Result of ExtensionsKt.skipQuestion for this member, computed once in onCreate; when true
	 * the navigation buttons proceed even with no choice checked.
	 */
	private boolean isSkipped;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rural_urban);

		myDb = new DatabaseHelper(getApplicationContext());
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		rellay =(RelativeLayout) findViewById(R.id.rellay);
		scr1 =(ScrollView) findViewById(R.id.scr1);
		// The same stored colour goes on both the outer layout and the scroll view, so the screen
		// shows one background.
		int backColor = myDb.getcolor();
		rellay.setBackgroundColor(backColor);
		scr1.setBackgroundColor(backColor);

		final Button jumpbut = (Button) findViewById(R.id.jumpbut);
		Bundle extras = getIntent().getExtras();
		//Dynamic representing to number of members in a family
		locid = extras.getString("locid");
		hhsumid = extras.getString("hhsumid");
		nomem = extras.getString("nomembers");
		namep = extras.getString("namep");
		// namep holds the member id and name joined by a dash, so "3-Sam" gives idp "3" and nmp
		// "Sam"; namep must contain a dash, or reading data[1] throws
		// ArrayIndexOutOfBoundsException.
		data =namep.split("-");
		idp = data[0].toString();
		nmp = data[1].toString();
		int t = Integer.parseInt(nomem);
		Integer noi =t;
		isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, idp);
		TextView nametext = (TextView) findViewById(R.id.nametext);
		// Labels longer than 16 characters are drawn at text size 16.
		if (namep.length() > 16) {
			nametext.setTextSize(16);
		}	
		nametext.setText(getResources().getString(R.string.nameofMember)+namep);

		rgb=(RadioGroup)findViewById(R.id.radgrp1);
		String ru="";
		// When rows exist, the cursor's last row is used; its column 42 holds the encrypted
		// answer, where "1" checks the first button, "2" the second, and any other value leaves
		// both unchecked.
		Cursor resref = myDb.getAllDatamemd(locid, hhsumid, idp);
		if (resref.getCount() > 0) {
			resref.moveToLast();	
			dataexist=1;
			ru = mDatabaseEncryptionWrapper.decryptString(resref.getString(42));
			if (!ru.isEmpty()) {

				if (ru.equals("1")) {
					RadioButton rb = (RadioButton)rgb.getChildAt(0);
					rb.setChecked(true);
				}
				if (ru.equals("2")) {
					RadioButton rb = (RadioButton)rgb.getChildAt(1);
					rb.setChecked(true);
				}

			}


		}
		resref.close();

		jumpbut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				//creating a popup menu
				PopupMenu popup = new PopupMenu(RuralUrbanRev.this, jumpbut);
				//inflating menu from xml resource
				popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
				//adding click listener
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						try{
							// PEUtility decides which screen to open for the chosen menu item; any
							// exception it throws is printed, and the menu still reports the click
							// as handled.
							PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, RuralUrbanRev.this, false);
						}catch (Exception e){
							e.printStackTrace();
						}
						return true;
					}
				});
				//displaying the popup
				popup.show();

			}
		});


		((Button)findViewById(R.id.nextbut)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// flag is reset on each press, so a choice counted on an earlier press cannot
				// count for this one.
				flag=0;
				int selectedId=rgb.getCheckedRadioButtonId();
				if (selectedId>=0) {
					flag=1;
					rgbutt=(RadioButton)findViewById(selectedId);

					String r=rgbutt.getText().toString();
					// The value saved into the "ru" column is derived from the checked button's
					// label by PEUtility.getRightSplitValue, not from the button's position.
					String rightvalue = PEUtility.getRightSplitValue(r, "right");

					upddata(locid,hhsumid,idp,"ru",rightvalue);
				}

				if(isSkipped || flag == 1){
					Bundle slv = new Bundle();
					slv.putString("locid", locid);
					slv.putString("hhsumid", hhsumid);
					slv.putString("nomembers", nomem);
					slv.putString("namep", namep);

					Intent i = new Intent(getApplicationContext(),ReasonRev.class);
					// The new screen is started with CLEAR_TOP and CLEAR_TASK, and this activity
					// is finished as well, so it is not kept behind the next question.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.putExtras(slv);
					finish();
					startActivity(i);
				}else {
					Toast.makeText(getBaseContext(),getResources().getString(R.string.selectatleatOne), 1).show();
				}


			}	});


		((Button)findViewById(R.id.prevbut)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flag=0;
				// Same save-then-navigate rule as the next button, but the destination is
				// LastresRev.
				int selectedId=rgb.getCheckedRadioButtonId();
				if (selectedId>=0) {
					flag=1;
					rgbutt=(RadioButton)findViewById(selectedId);

					String r=rgbutt.getText().toString();
					String rightvalue = PEUtility.getRightSplitValue(r, "right");

					upddata(locid,hhsumid,idp,"ru",rightvalue);
				}

				if(isSkipped || flag == 1) {
					Bundle slv = new Bundle();
					slv.putString("locid", locid);
					slv.putString("hhsumid", hhsumid);
					slv.putString("nomembers", nomem);
					slv.putString("namep", namep);

					Intent i = new Intent(getApplicationContext(), LastresRev.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.putExtras(slv);
					startActivity(i);
					finish();
				}else {
					Toast.makeText(getBaseContext(),getResources().getString(R.string.selectatleatOne), 1).show();
				}

			}	});


	}
	@Override
	public void onBackPressed() {

		// Because the dialog is not cancelable, pressing back does not dismiss it; only Yes, which
		// finishes this activity, or No, which closes the dialog, ends it.
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				RuralUrbanRev.this);

		alertDialogBuilder.setTitle(R.string.app_name);
		alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
		alertDialogBuilder
				.setMessage("Do you want to exit the App?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
                                RuralUrbanRev.this.finish();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		// Create Alert Dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// Show Alert Dialog
		alertDialog.show();
	}

	/**
	 * Arguments are location id, household id, member id, column name and value, passed unchanged
	 * to updateDatamemdcommon; when onCreate found no row, the call does nothing and the value is
	 * not stored.
	 */
	public void upddata(String u,String b,String c,String d,String t){

		if (dataexist == 1){
			//update data in the database
			myDb.updateDatamemdcommon(u, b, c,d,t);
		}	
	}}
