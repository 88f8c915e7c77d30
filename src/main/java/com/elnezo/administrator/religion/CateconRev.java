/*
 * Shows a household member's worker-category answer for review, restores it from the encrypted
 * stored record and lets the user change it. On Next or Back it saves the chosen code, clears
 * answers that the new code makes irrelevant, and opens the next or previous review screen for the
 * same member. The nextstep and q22Answered fields are set when the record loads and again
 * whenever the selection changes, and the Next handler uses them to pick NonEconRev,
 * OccupationRev, TravelRev or BirthPlaceRev. Writes happen only when a stored record existed at
 * load time.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class CateconRev extends ApplicatationActivity {

	DatabaseHelper myDb;
	private RadioGroup radgrp2;
	private RadioButton radselect2;
	/**
	 * Identify the household and member, copied from the launching intent's extras and passed on
	 * unchanged to every screen this one opens.
	 */
	String locid, hhsumid, nomem, namep;

	RelativeLayout rellay;
	ScrollView scr1;
	/**
	 * Stays 1 once any Save has seen a checked button, so a later click with nothing checked still
	 * navigates.
	 */
	int selectionMade = 0;
	int q22Answered = 0;
	int dataExists = 0;
	String[] data;
	String idp, nmp;

	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

	private EditText edt1;

	/**
	 * Route code read by the Next handler: 1 opens NonEconRev, 0 opens OccupationRev, and 2 opens
	 * TravelRev or BirthPlaceRev depending on q22Answered.
	 */
	private int nextstep = 0;
	/**
	 * Decrypted value of column 23 of the member record; "1" turns the first two answers' route
	 * into 2 instead of 1.
	 */
	String oldval = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catecon);

		myDb = new DatabaseHelper(getApplicationContext());
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		rellay = (RelativeLayout) findViewById(R.id.rellay);
		final Button jumpbut = (Button) findViewById(R.id.jumpbut);
		scr1 = (ScrollView) findViewById(R.id.scr1);

		int getcolor = myDb.getcolor();
		rellay.setBackgroundColor(getcolor);
		scr1.setBackgroundColor(getcolor);

		Bundle extras = getIntent().getExtras();
		locid = extras.getString("locid");
		hhsumid = extras.getString("hhsumid");
		nomem = extras.getString("nomembers");
		namep = extras.getString("namep");
		// The part before the first dash becomes the member id, so "3-Name" gives idp "3"; a namep
		// with no dash throws ArrayIndexOutOfBoundsException on data[1].
		data = namep.split("-");
		idp = data[0].toString();
		nmp = data[1].toString();
		Integer nm = Integer.parseInt(nomem);
		TextView name_text = (TextView) findViewById(R.id.nametext);
		// Names longer than 16 characters get a smaller text size so they fit.
		if (namep.length() > 16) {
			name_text.setTextSize(16);
		}
		name_text.setText(getResources().getString(R.string.nameofMember)
				+ namep);

		radgrp2 = (RadioGroup) findViewById(R.id.radgrp2);

		// Set Values
		String q22 = "";
		Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);

		// The last matching row is used. With no rows, dataExists stays 0, so upddata later writes
		// nothing.
		if (res.getCount() > 0) {
			res.moveToLast();
			dataExists = 1;
			q22 = res.getString(24);

			oldval = res.getString(23);

			q22 = mDatabaseEncryptionWrapper.decryptString(q22);
			oldval = mDatabaseEncryptionWrapper.decryptString(oldval);

			// The buttons are checked here before the change listener is attached, so the listener
			// does not fire; that is why nextstep and q22Answered are set by hand in each branch.
			// Codes 4 to 8 map to child indexes 4 to 8, and index 3 is not used.
			if (!q22.isEmpty()) {
				if (q22.equals("1")) {
					View radioButton = radgrp2.getChildAt(0);
					((RadioButton) radioButton).setChecked(true);

					if (oldval.equalsIgnoreCase("1")) {
						nextstep = 2;
					} else {
						nextstep = 1;
					}
					q22Answered = 1;
				}
				if (q22.equals("2")) {
					View radioButton = radgrp2.getChildAt(1);
					((RadioButton) radioButton).setChecked(true);

					if (oldval.equalsIgnoreCase("1")) {
						nextstep = 2;
					} else {
						nextstep = 1;
					}

					q22Answered = 1;
				}
				if (q22.equals("3")) {
					View radioButton = radgrp2.getChildAt(2);
					((RadioButton) radioButton).setChecked(true);
					nextstep = 0;
					q22Answered = 1;
				}
				if (q22.equals("4")) {
					View radioButton = radgrp2.getChildAt(4);
					((RadioButton) radioButton).setChecked(true);
					nextstep = 0;
				}
				if (q22.equals("5")) {
					View radioButton = radgrp2.getChildAt(5);
					((RadioButton) radioButton).setChecked(true);
					nextstep = 0;
				}
				if (q22.equals("6")) {
					View radioButton = radgrp2.getChildAt(6);
					((RadioButton) radioButton).setChecked(true);
					nextstep = 0;
				}
				if (q22.equals("7")) {
					View radioButton = radgrp2.getChildAt(7);
					((RadioButton) radioButton).setChecked(true);
					nextstep = 0;
				}
				if (q22.equals("8")) {
					View radioButton = radgrp2.getChildAt(8);
					((RadioButton) radioButton).setChecked(true);
					nextstep = 0;
				}
			}
		}
		res.close();

		radgrp2
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup rgp, int checkedId) {
						// Cleared first so that only radioButton3, 4 or 5 count as answered; this
						// later chooses between TravelRev and BirthPlaceRev when nextstep is 2.
						q22Answered = 0;
						if ((checkedId == R.id.radioButton3)
								|| (checkedId == R.id.radioButton4)) {
							if (oldval.equalsIgnoreCase("1")) {
								nextstep = 2;
							} else {
								nextstep = 1;
							}

						} else {
							nextstep = 0;
						}

						if ((checkedId == R.id.radioButton3)
								|| (checkedId == R.id.radioButton4)
								|| (checkedId == R.id.radioButton5)) {
							q22Answered = 1;
						}
					}
				});
		jumpbut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				PopupMenu popup = new PopupMenu(CateconRev.this, jumpbut);
				MenuInflater menuinf = popup.getMenuInflater();
				menuinf.inflate(R.menu.popup_menu, popup.getMenu());

				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem arg0) {
						try {
							// Hands the chosen menu item to PEUtility to jump to another screen;
							// errors are only printed, and the menu still reports the click as
							// handled.
							PEUtility.getSelectedMenuOptationRev(locid, hhsumid,
									idp, nomem, namep, myDb, arg0,
									CateconRev.this, false);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return true;
					}
				});

				popup.show();// showing popup menu

			}
		});// Jump button closed

		final Button nextbut = (Button) findViewById(R.id.nextbut);
		nextbut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				int selectedId = radgrp2.getCheckedRadioButtonId();

				if (selectedId >= 0) {
					selectionMade = 1;
					radselect2 = (RadioButton) findViewById(selectedId);
					String answerTxt = radselect2.getText().toString();
					// This must run before the catworker update below, because resetOccupation
					// compares the new code with the value still stored in the database.
					resetOccupation(answerTxt);
					upddata(
							locid,
							hhsumid,
							idp,
							"catworker",
							PEUtility.getRightSplitValue(answerTxt,
									"right"));
				}

				// The route checks that follow are independent ifs, but nextstep holds exactly one
				// of 0, 1 or 2, so only one screen is started.
				if (selectionMade == 1) {

					Bundle extras1 = new Bundle();
					extras1.putString("locid", locid);
					extras1.putString("hhsumid", hhsumid);
					extras1.putString("nomembers", nomem);
					extras1.putString("namep", namep);

					// Answers on the route to NonEconRev have the occupation, industry and
					// class-of-worker fields cleared.
					if (nextstep == 1) {
						upddata(locid, hhsumid, idp, "nco", "");
						upddata(locid, hhsumid, idp, "nic", "");
						upddata(locid, hhsumid, idp, "wclass", "");
						Intent load = new Intent(getApplicationContext(),
								NonEconRev.class);
						load.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						load.putExtras(extras1);
						startActivity(load);
						finish();
					}

					if (nextstep == 0) {
						Intent load = new Intent(getApplicationContext(),
								OccupationRev.class);
						load.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						load.putExtras(extras1);
						startActivity(load);
						finish();
					}

					if (nextstep == 2) {
						// For example, if oldval is "1" and the stored answer was "3", nextstep
						// becomes 2 and q22Answered 1 at load, so Next clears the travel fields
						// and goes to BirthPlaceRev. Choosing an answer outside radioButton3 to 5
						// sends the user to TravelRev instead.
						if (q22Answered == 0) {
							upddata(locid, hhsumid, idp, "nco", "");
							upddata(locid, hhsumid, idp, "nic", "");
							upddata(locid, hhsumid, idp, "wclass", "");

							upddata(locid, hhsumid, idp, "noneco", "");
							upddata(locid, hhsumid, idp, "seekavail", "");

							Intent load = new Intent(getApplicationContext(),
									TravelRev.class);
							load.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							load.putExtras(extras1);
							startActivity(load);
							finish();
						} else {
							upddata(locid, hhsumid, idp, "nco", "");
							upddata(locid, hhsumid, idp, "nic", "");
							upddata(locid, hhsumid, idp, "wclass", "");

							upddata(locid, hhsumid, idp, "noneco", "");
							upddata(locid, hhsumid, idp, "seekavail", "");
							upddata(locid, hhsumid, idp, "dtowork", "");
							upddata(locid, hhsumid, idp, "ttoworkh", "");
							upddata(locid, hhsumid, idp, "ttoworkm", "");
							upddata(locid, hhsumid, idp, "modet", "");
							Intent load = new Intent(getApplicationContext(),
									BirthPlaceRev.class);
							load.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							load.putExtras(extras1);
							startActivity(load);
							finish();
						}
					}
				} else {

					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.selectfeild),
							Toast.LENGTH_LONG).show();

				}
			}
		});

		// Back Button
		final Button backbut = (Button) findViewById(R.id.prevbut);
		backbut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Saves the answer the same way Next does, but always returns to WorkedAnytimeRev
				// whatever nextstep holds.
				int selectedId = radgrp2.getCheckedRadioButtonId();

				if (selectedId >= 0) {
					selectionMade = 1;
					radselect2 = (RadioButton) findViewById(selectedId);
					String answerTxt = radselect2.getText().toString();
					resetOccupation(answerTxt);
					upddata(
							locid,
							hhsumid,
							idp,
							"catworker",
							PEUtility.getRightSplitValue(answerTxt,
									"right"));
				}

				if (selectionMade == 1) {

					Bundle extras1 = new Bundle();
					extras1.putString("locid", locid);
					extras1.putString("hhsumid", hhsumid);
					extras1.putString("nomembers", nomem);
					extras1.putString("namep", namep);

					Intent load = new Intent(getApplicationContext(),
							WorkedAnytimeRev.class);
					load.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					load.putExtras(extras1);
					startActivity(load);
					finish();

				} else {

					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.selectfeild),
							Toast.LENGTH_LONG).show();

				}
			}
		});
	}

	// BackButton
	@Override
	public void onBackPressed() {
		// The system Back key does not move to the previous screen; it goes through the app's exit
		// dialog.
		ExtensionsKt.appExitWithDialog(this);
	}

	// Update Data
	public void upddata(String locid, String hhsumid, String idp,
			String colname, String newValue) {
		// This only updates an existing row and never inserts one, so an unsaved member gets no
		// column writes from this screen.
		if (dataExists == 1) {
			myDb.updateDatamemdcommon(locid, hhsumid, idp, colname, newValue);
		}
	}

	// Clears occupation data when the category of worker switches between 3 and 4-8
	private void resetOccupation(String answerTxt) {

		// Reads the stored catworker code before it is overwritten, so the old and new codes can
		// be compared.
		String ansStatus = myDb.getAnsCode(locid, hhsumid, idp, "catworker");
		String catWorkCode = PEUtility.getRightSplitValue(answerTxt,
				"right");

		// Moving from stored code 3 to any of 4 to 8 clears the occupation code and the saved
		// occupation list; a move to exactly 4 also clears the industry code.
		if (((catWorkCode.equals("4") || catWorkCode.equals("5")
				|| catWorkCode.equals("6") || catWorkCode.equals("7") || catWorkCode
					.equals("8"))) && ansStatus.equals("3")) {

			upddata(locid, hhsumid, idp, "nco", "");

			if (catWorkCode.equals("4")) {
				upddata(locid, hhsumid, idp, "nic", "");
			}

			// Remove the stored occupations list
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("prf_occupations_list");
			editor.commit();

		}

		// The reverse move, from a stored 4 to 8 back to 3, likewise clears the occupation code
		// and the cached occupation list held in shared preferences.
		if ((catWorkCode.equals("3"))
				&& (ansStatus.equals("4") || ansStatus.equals("5")
						|| ansStatus.equals("6") || ansStatus.equals("7") || ansStatus
							.equals("8"))) {

			upddata(locid, hhsumid, idp, "nco", "");

			if (catWorkCode.equals("4")) {
				upddata(locid, hhsumid, idp, "nic", "");
			}

			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("prf_occupations_list");
			editor.commit();
		}
	}

}
