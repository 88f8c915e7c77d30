/*
 * Runs the literacy question for one household member and saves it. The member is read from the
 * intent extras, and the age and any earlier answers are read from the database and decrypted with
 * DatabaseEncryptionWrapper. A literate answer opens a digital-literacy sub-question, and a member
 * younger than seven is forced to the second option. Next and Previous check that the needed
 * answers are given, write them through upddata, and then open AttendanceRev or MotherTongueRev
 * with the same four extras. The jump button passes the choice to
 * PEUtility.getSelectedMenuOptation.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

public class LiteracyRev extends ApplicatationActivity {
	/**
	 * Holds the decrypted column 20 of the member's latest record. UpdateData compares it with "2"
	 * and "4" to decide whether to clear statatten.
	 */
	String nextval = "";
	String hhsumid, locid, nomem, namep;
	String agethis = "";
	/**
	 * Becomes 1 only when a member record was found in onCreate. While it is 0, upddata writes
	 * nothing, so navigation still happens but no answer is stored.
	 */
	int dataexist = 0;
	String idp;
	String nmp;
	String[] data;
	RelativeLayout rellay;
	int flg = 0;
	private RadioGroup rgb;
	private RadioButton rgbutt;
	DatabaseHelper myDb;
	private RadioButton rgbuttonlitterate;
	private RadioButton rgbuttonilllitterate;
	private RadioGroup isLiterateStatus;
	private EditText edittext1;
	private LinearLayout linearLayout;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

	ScrollView scr1;
	/**
	 * Holds 1 or 2, set by the sub-group listener. It stays 0 until that listener reports a check,
	 * and Next or Previous sends String.valueOf of it when the literate option is chosen.
	 */
	private int isLiterate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_literacy);
		myDb = new DatabaseHelper(getApplicationContext());
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		rellay = (RelativeLayout) findViewById(R.id.rellay);
		rgbuttonlitterate = (RadioButton) findViewById(R.id.radioButton);
		rgbuttonilllitterate = (RadioButton) findViewById(R.id.radioButton2);
		scr1 = (ScrollView) findViewById(R.id.scr1);
		int getcolor = myDb.getcolor();
		final Button jumpbut = (Button) findViewById(R.id.jumpbut);

		isLiterateStatus = (RadioGroup) findViewById(R.id.radgrpliterategroup);
		linearLayout = (LinearLayout) findViewById(R.id.litratatedStatus);
		rellay.setBackgroundColor(getcolor);
		scr1.setBackgroundColor(getcolor);
		Bundle bd = getIntent().getExtras();
		locid = bd.getString("locid");
		hhsumid = bd.getString("hhsumid");
		nomem = bd.getString("nomembers");
		namep = bd.getString("namep");
		// namep must look like "id-name". Index 0 becomes the member key used by every query and
		// update, and index 1 must exist for the read of data[1] to succeed.
		data = namep.split("-");
		idp = data[0].toString();
		nmp = data[1].toString();
		Integer ss = Integer.parseInt(nomem);
		TextView txt1 = (TextView) findViewById(R.id.nametext);
		rgb = (RadioGroup) findViewById(R.id.radgrp1);
		if (namep.length() > 16) {
			txt1.setTextSize(16);
		}
		txt1.setText(getResources().getString(R.string.nameofMember) + namep);

		// ////////////////agedata///////////////////////////////////
		Cursor resage = myDb.getAllDatamembysl(locid, hhsumid, idp);
		// The last row of the cursor is treated as the current record, and column 5 holds the
		// encrypted age.
		if (resage.getCount() > 0) {
			resage.moveToLast();
			String age = resage.getString(5);
			agethis = mDatabaseEncryptionWrapper.decryptString(age);
		}
		resage.close();
		// ///////////////end agedata///////////////////////////

		// Attached before the saved answer is restored, so isLiterate holds the restored
		// digital-literacy choice too.
		setIsLiterateStatusEnabled();
		Cursor resedu = myDb.getAllDatamemd(locid, hhsumid, idp);
		if (resedu.getCount() > 0) {
			resedu.moveToLast();
			dataexist = 1;
			// Columns 19 and 20 are read by position, while digitallyliterate is looked up by
			// column name. All three are stored encrypted.
			String lit = resedu.getString(19);
			lit = mDatabaseEncryptionWrapper.decryptString(lit);

			String att = resedu.getString(20);
			nextval = mDatabaseEncryptionWrapper.decryptString(att);

			String digitallyLiterate = resedu.getString(resedu.getColumnIndex("digitallyliterate"));
			digitallyLiterate = mDatabaseEncryptionWrapper.decryptString(digitallyLiterate);

			// An empty saved status leaves every button unchecked. For "1", child 0 is checked
			// when digitallyliterate is "1" and child 1 when it is "2". Any other value leaves the
			// sub-group with nothing checked.
			if (!lit.isEmpty()) {
				if (lit.equals("1")) {
					rgbuttonlitterate.setChecked(true);
					linearLayout.setVisibility(View.VISIBLE);

					if (digitallyLiterate.equalsIgnoreCase("1")) {
						RadioButton radioButton = (RadioButton) isLiterateStatus.getChildAt(0);
						radioButton.setChecked(true);
					} else if (digitallyLiterate.equalsIgnoreCase("2")) {
						RadioButton radioButton = (RadioButton) isLiterateStatus.getChildAt(1);
						radioButton.setChecked(true);
					}

				}

				// Besides checking the second option, both sub-options are unchecked and the
				// sub-group is hidden.
				if (lit.equals("2")) {
					rgbuttonilllitterate.setChecked(true);
					RadioButton radioButton = (RadioButton) isLiterateStatus.getChildAt(0);
					radioButton.setChecked(false);
					radioButton = (RadioButton) isLiterateStatus.getChildAt(1);
					radioButton.setChecked(false);
					linearLayout.setVisibility(View.GONE);
				}
			}
		}
		resedu.close();
		int agethisage = 0;
		agethisage = Integer.parseInt(agethis);
		// Example: an age of "5" gives 5 < 7, so child 1 is checked and child 0 is disabled. This
		// runs before the rgb listener is attached further down, so it does not change the
		// sub-group's visibility. For the same reason the restore above sets visibility by hand.
		if (agethisage < 7) {
			RadioButton rb = (RadioButton) rgb.getChildAt(1);
			rb.setChecked(true);

			rb = (RadioButton) rgb.getChildAt(0);
			rb.setEnabled(false);
			Toast.makeText(getBaseContext(), getResources().getString(R.string.notlessthanseven), Toast.LENGTH_LONG).show();
		} else {
			RadioButton rb = (RadioButton) rgb.getChildAt(0);
			rb.setEnabled(true);

			rb = (RadioButton) rgb.getChildAt(0);
			rb.setEnabled(true);
		}

		// The popup menu is built on each click with item six removed. Any exception from the jump
		// is printed, and the click is always reported as handled.
		jumpbut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View vi) {
				final PopupMenu popup = new PopupMenu(LiteracyRev.this, jumpbut);
				// Inflating the Popup using xml file
				popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

				popup.getMenu().removeItem(R.id.six);

				// registering popup with OnMenuItemClickListener
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						try {
							PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep,
									myDb, item, LiteracyRev.this);
						} catch (Exception e) {
							e.printStackTrace();
						}

						return true;
					}
				});
				popup.show(); // showing popup menu

			}
		}); // closing the setOnClickListener method

		Button buttonnext = (Button) findViewById(R.id.nextbut);
		buttonnext.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The literate option (R.id.radioButton) also needs a sub-option before saving.
				// Any other option passes "", which the length check in UpdateData uses to skip
				// the digitallyliterate write.
				final int radioButtonId = rgb.getCheckedRadioButtonId();
				// Check if a radio button was selected
				if (radioButtonId >= 0) {

					if (radioButtonId == R.id.radioButton) {// litrateCondition
						int isLiterateLia = isLiterateStatus.getCheckedRadioButtonId();
						if (isLiterateLia >= 0) {
							UpdateData(radioButtonId, String.valueOf(isLiterate), "next");
						} else {
							Toast.makeText(LiteracyRev.this, getResources().getString(R.string.selectatleastOneOptionInLitrate), Toast.LENGTH_SHORT).show();
						}

					} else {
						UpdateData(radioButtonId, "", "next");
					}

				} else {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
				}


			}

		});

		Button buttonpre = (Button) findViewById(R.id.prevbut);
		// Same checks as Next, but moves to the previous screen.
		buttonpre.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				final int radioButtonId = rgb.getCheckedRadioButtonId();
				// Check if a radio button was selected
				if (radioButtonId >= 0) {
					if (radioButtonId == R.id.radioButton) {// litrateCondition
						int isLiterateLia = isLiterateStatus.getCheckedRadioButtonId();
						if (isLiterateLia >= 0) {
							UpdateData(radioButtonId, String.valueOf(isLiterate), "back");
						} else {
							Toast.makeText(LiteracyRev.this, getResources().getString(R.string.selectatleastOneOptionInLitrate), Toast.LENGTH_SHORT).show();
						}
					} else {
						UpdateData(radioButtonId, "", "back");
					}
				} else {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
				}


			}

		});

		// Only the literate option shows the sub-group. Every other option hides it.
		rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				if (i == R.id.radioButton) {//litrateCondition
					linearLayout.setVisibility(View.VISIBLE);

					// The sub-group listener is attached again when the literate option is picked,
					// and each call replaces the previous one. Hiding the group below leaves its
					// checked state as it was.
					setIsLiterateStatusEnabled();

				} else {
					linearLayout.setVisibility(View.GONE);
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		ExtensionsKt.appExitWithDialog(this);
	}

	/**
	 * Writes one column for the current member. When no record was loaded it does nothing and
	 * gives no sign.
	 */
	public void upddata(String locid, String hhsumid, String persl,
						String column, String data) {
		if (dataexist == 1) {
			myDb.updateDatamemdcommon(locid, hhsumid, persl, column, data);
		}
	}

	/**
	 * Maps radgrpliterate to 1 and radgrpillliterate to 2. Any other id leaves isLiterate
	 * unchanged.
	 */
	private void setIsLiterateStatusEnabled() {

		isLiterateStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radgrpliterate) {
					isLiterate = 1;
				} else if (checkedId == R.id.radgrpillliterate) {
					isLiterate = 2;
				}
			}
		});

	}

	/**
	 * Reads the label of the checked main option. Example: a right part of "2" with nextval "4"
	 * writes litstat "2" and clears statatten. flg is set to 1 beforehand, so the move to the next
	 * screen always runs.
	 */
	private void UpdateData(int radioButtonId, String digitalLiterateValue, String stateToMove) {
		rgbutt = (RadioButton) findViewById(radioButtonId);
		String radio1text = rgbutt.getText().toString();
		flg = 1;
		// litstat, the digital-literacy check and the statatten check below use the "right" part
		// of the option's label.
		upddata(locid, hhsumid, idp, "litstat", PEUtility.getRightSplitValue(radio1text, "right"));
		if (PEUtility.getRightSplitValue(radio1text, "right").equalsIgnoreCase("1")) {
			if (digitalLiterateValue.length() > 0)
				upddata(locid, hhsumid, idp, "digitallyliterate", String.valueOf(digitalLiterateValue));
		}

		if (PEUtility.getRightSplitValue(radio1text, "right").equals("2") && (nextval.equals("2") || nextval.equals("4"))) {
			upddata(locid, hhsumid, idp, "statatten", "");
		}

		// ////////////////movenext field/////////////////////////////
		if (flg == 1) {
			// Both targets receive the same four extras, and this screen is finished after the new
			// one starts.
			Intent k = null;
			Bundle bd = new Bundle();
			bd.putString("locid", locid);
			bd.putString("hhsumid", hhsumid);
			bd.putString("nomembers", nomem);
			bd.putString("namep", namep);
			if (stateToMove.equalsIgnoreCase("next")) {
				k = new Intent(getApplicationContext(), AttendanceRev.class);
				k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				k.putExtras(bd);
				startActivity(k);
				finish();
			} else {
				k = new Intent(getApplicationContext(), MotherTongueRev.class);
				k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				k.putExtras(bd);
				startActivity(k);
				finish();
			}

		}

	}

}
