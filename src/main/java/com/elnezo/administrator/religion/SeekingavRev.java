/*
 * Shows one household member's three-choice seeking-availability answer, pre-filled from that
 * member's stored record, and saves the choice before navigating. onCreate decrypts this answer
 * and an earlier one, kept in q15val, from the same row, and uses q15val to set q22flag. The next
 * button then opens TravelRev or, when q22flag is 1, blanks four travel columns and opens
 * BirthPlaceRev. The previous button opens NonEconRev. Both buttons write through upddata, which
 * only updates a member row that already existed when the screen opened.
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

public class SeekingavRev extends ApplicatationActivity{

	private RadioGroup rgb;
	private RadioButton rgbutt,rgbutt1,rgbutt2, rgbutt3;
	private EditText edittext1;
	String locid,hhsumid,nomem,namep,idp,nmp,data[],q15val;
	DatabaseHelper myDb;
	/**
	 * flg records that an answer was selected; q22flag, set after the record is read, chooses
	 * where the next button goes.
	 */
	int flg=0,dataexist=0,q22flag=0;
	RelativeLayout rellay;
	ScrollView scr1;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	private int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seekingav);
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		myDb = new DatabaseHelper(getApplicationContext());
		rellay =(RelativeLayout) findViewById(R.id.rellay);
		scr1 =(ScrollView) findViewById(R.id.scr1);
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
		data =namep.split("-");
		idp = data[0].toString();
		nmp = data[1].toString();
		int t = Integer.parseInt(nomem);
		Integer noi =t;
		TextView nametext = (TextView) findViewById(R.id.nametext);
		if (namep.length() > 16) {
			nametext.setTextSize(16);
		}
		nametext.setText(getResources().getString(R.string.nameofMember) + namep);

		// The three buttons match the stored codes "1", "2" and "3" in that order.
		rgb=(RadioGroup)findViewById(R.id.radgrp2);
		rgbutt1=(RadioButton)findViewById(R.id.radioButton3);
		rgbutt2=(RadioButton)findViewById(R.id.radioButton4);
		rgbutt3=(RadioButton)findViewById(R.id.radioButton5);
		String cha="";
		Cursor resref = myDb.getAllDatamemd(locid, hhsumid, idp);
		if (resref.getCount() > 0) {
			resref.moveToLast();	
			dataexist=1;
			// Column 29 holds this question's answer and column 24 the earlier answer kept in
			// q15val, both stored encrypted; when no row exists, q15val stays null.
			cha = mDatabaseEncryptionWrapper.decryptString(resref.getString(29));
			q15val = mDatabaseEncryptionWrapper.decryptString(resref.getString(24));

			if (!cha.isEmpty()) {

				if (cha.equals("1")) {
					rgbutt1.setChecked(true);
				}
				if (cha.equals("2")) {
					rgbutt2.setChecked(true);
				}

				if (cha.equals("3")) {
					rgbutt3.setChecked(true);
				}

			}


		}
		resref.close();
		// q22flag is 1 when q15val is null, empty, "1", "2" or "3"; a stored "4" gives 0, so next
		// opens TravelRev, while "2" gives 1 and the travel screen is skipped.
		if(q15val == null || q15val.equals("1") || q15val.equals("2") || q15val.equals("3") || q15val.equals("")){
			q22flag=1;
		}
		else{
			q22flag=0;
		}

		jumpbut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				//creating a popup menu
				PopupMenu popup = new PopupMenu(SeekingavRev.this, jumpbut);
				//inflating menu from xml resource
				popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
				//adding click listener
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						try{
							PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, SeekingavRev.this, false);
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
				// An answer must be checked to move on; with none checked, a toast asks for a
				// selection.
				int selectedId=rgb.getCheckedRadioButtonId();
				if (selectedId>=0) {
					flg=1;
					rgbutt=(RadioButton)findViewById(selectedId);
					String r=rgbutt.getText().toString();
					String rightValue = PEUtility.getRightSplitValue(r, "right");
					// The stored value comes from the checked button's label through
					// PEUtility.getRightSplitValue.
					upddata(locid,hhsumid,idp,"seekavail",rightValue);
				}

				if(flg == 1){
					Bundle slv = new Bundle();
					slv.putString("locid", locid);
					slv.putString("hhsumid", hhsumid);
					slv.putString("nomembers", nomem);
					slv.putString("namep", namep);


					if (q22flag==0)
					{
						Intent i = new Intent(getApplicationContext(),TravelRev.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(slv);
						startActivity(i);
						finish();
					}

					else{

						// When TravelRev is skipped, the columns dtowork, ttoworkh, ttoworkm and
						// modet are set to empty so values stored for them earlier do not remain;
						// like every upddata call, this has no effect when no row existed.
						upddata( locid, hhsumid, idp, "dtowork", "");
						upddata( locid, hhsumid, idp, "ttoworkh", "");
						upddata( locid, hhsumid, idp, "ttoworkm", "");
						upddata( locid, hhsumid, idp, "modet", "");
						Intent i = new Intent(getApplicationContext(),BirthPlaceRev.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(slv);
						startActivity(i);
						finish();
					}
				}else {
					Toast.makeText(getBaseContext(),getResources().getString(R.string.selectfeild), 1).show();
				}
			}
		});


		((Button)findViewById(R.id.prevbut)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int selectedId=rgb.getCheckedRadioButtonId();
				if (selectedId>=0) {
					flg=1;
					rgbutt=(RadioButton)findViewById(selectedId);
					String r=rgbutt.getText().toString();
					String rightValue = PEUtility.getRightSplitValue(r, "right");
					upddata(locid,hhsumid,idp,"seekavail",rightValue);
				}

				if(flg == 1) {
					Bundle slv = new Bundle();
					slv.putString("locid", locid);
					slv.putString("hhsumid", hhsumid);
					slv.putString("nomembers", nomem);
					slv.putString("namep", namep);

					// Going back always leads to NonEconRev, whatever q22flag is.
					Intent i = new Intent(getApplicationContext(),NonEconRev.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.putExtras(slv);
					startActivity(i);
					finish();
				}else {
					Toast.makeText(getBaseContext(),getResources().getString(R.string.selectfeild), 1).show();
				}

			}	});
	}
	@Override
	public void onBackPressed() {
		// The exit confirmation is delegated to ExtensionsKt.appExitWithDialog.
		ExtensionsKt.appExitWithDialog(SeekingavRev.this);
	}
	/**
	 * Arguments are location id, household id, member id, column name and value; nothing is
	 * written when dataexist is 0.
	 */
	public void upddata(String u,String b,String c,String d,String t){

		if (dataexist == 1){
			//update data in the database
			myDb.updateDatamemdcommon(u, b, c,d,t);
		}	
	}}
