/*
 * Shows the religion question for one household member as a group of seven radio options, where
 * the seventh turns on a free-text field with suggestions from the other_religion array. On start
 * it reads the member's last stored record, decrypts the religion code and description, and
 * pre-selects the matching option. The Next and Previous buttons both turn the checked option into
 * a code "1" to "7", check the text when "7" is chosen, blank stored caste answers if the code
 * changed, and write code and description through upddata. Next also writes a time stamp and opens
 * caste; Previous opens selectmember.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class religion extends ApplicatationActivity {
	private AutoCompleteTextView autoCompleteTextView1;
	/**
	 * locid, hhsumid, nomem and namep come from the launching Intent and are passed on to the next
	 * screen; idp and nmp are the parts of namep before and after the first "-".
	 */
	private String locid, hhsumid, nomem, namep, nmp, idp, value1 = "";
	private String[] data;
	private LinearLayout rellay;

	private String newcode = "";
	private RadioGroup rgb;
	private RadioButton rgbutt;
	private int index1;
	/**
	 * Outcome of a button click: 0 means no option is checked, 1 means the answer is valid, 2
	 * means option 7 has fewer than two characters of text.
	 */
	private int flg = 0;
	/**
	 * Code "1" to "7" of the checked option; resetCast compares it with the stored answer.
	 */
	private String religion_index;
	private DatabaseHelper myDb;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	private ScrollView scr1;
	private String reldes = "";

	/**
	 * Set to 1 only when getAllDatamemd returned rows for this member; while it stays 0, upddata
	 * writes nothing.
	 */
	private int dataexist = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_religion);
		myDb = new DatabaseHelper(getApplicationContext());
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

		Button jump;
		jump = (Button) findViewById(R.id.jumpbut);
		rellay = (LinearLayout) findViewById(R.id.rellay);
		scr1 = (ScrollView) findViewById(R.id.scr1);

		int colorget = myDb.getcolor();
		rellay.setBackgroundColor(colorget);
		scr1.setBackgroundColor(colorget);

		TextView nametext;
		final RadioButton radbut1;

		// get the bundled data
		Bundle extras = getIntent().getExtras();
		locid = extras.getString("locid");
		hhsumid = extras.getString("hhsumid");
		nomem = extras.getString("nomembers");
		namep = extras.getString("namep");
		// namep must have the form id-name, for example "3-X" giving idp "3" and nmp "X"; without
		// a "-", data[1] throws ArrayIndexOutOfBoundsException.
		data = namep.split("-");
		idp = data[0].toString();
		nmp = data[1].toString();

		// nomembers must be an integer string or parseInt throws NumberFormatException.
		Integer nomem1 = Integer.parseInt(nomem);

		nametext = (TextView) findViewById(R.id.nametext);

		rgb = (RadioGroup) findViewById(R.id.radgrp1);
		nametext.setText(getResources().getString(R.string.nameofMember) + namep);

		// for displaying other religions
		this.autoCompleteTextView1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		// Starts disabled; it is enabled again below only when option 7 is checked or the field
		// holds text.
		autoCompleteTextView1.setEnabled(false);

		String[] othreligion_list = getResources().getStringArray(R.array.other_religion);
		List<String> other_religion_list = new ArrayList<>();
		// The suggestions shown are each other_religion entry passed through getRightSplitValue
		// with "right", not the raw entries.
		for (int i = 0; i < othreligion_list.length; i++) {
			other_religion_list.add(PEUtility.getRightSplitValue(othreligion_list[i], "right"));
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				other_religion_list);

		autoCompleteTextView1.setAdapter(adapter);
		index1 = -5;
		// The last row is taken as the member's current answers; column 7 holds the encrypted
		// religion code and column 8 the encrypted description.
		Cursor memdt = myDb.getAllDatamemd(locid, hhsumid, idp);
		if (memdt.getCount() > 0) {
			memdt.moveToLast();
			dataexist = 1;
			String rel = mDatabaseEncryptionWrapper.decryptString(memdt.getString(7));
			// An empty description is kept as is; otherwise the decrypted value and the full
			// other_religion array go to getReglionValue to get the text shown in the field.
			if (mDatabaseEncryptionWrapper.decryptString(memdt.getString(8)).equals("")) {
				this.reldes = mDatabaseEncryptionWrapper.decryptString(memdt.getString(8));
			} else {
				this.reldes = PEUtility.getReglionValue(getResources().getStringArray(R.array.other_religion),
						mDatabaseEncryptionWrapper.decryptString(memdt.getString(8)));
			}

			// Codes "1" to "7" map by position to radio children 0 to 6, so the child order of
			// radgrp1 must match the codes. These calls run before the change listener is attached
			// below, so they do not clear the text field.
			if (rel.equals("1")) {
				((RadioButton) rgb.getChildAt(0)).setChecked(true);
			}

			if (rel.equals("2")) {
				((RadioButton) rgb.getChildAt(1)).setChecked(true);
			}

			if (rel.equals("3")) {
				((RadioButton) rgb.getChildAt(2)).setChecked(true);
			}

			if (rel.equals("4")) {
				((RadioButton) rgb.getChildAt(3)).setChecked(true);
			}

			if (rel.equals("5")) {
				((RadioButton) rgb.getChildAt(4)).setChecked(true);
			}

			if (rel.equals("6")) {
				((RadioButton) rgb.getChildAt(5)).setChecked(true);
			}

			if (rel.equals("7")) {
				((RadioButton) rgb.getChildAt(6)).setChecked(true);
				autoCompleteTextView1.setEnabled(true);
			}
		}

		memdt.close();
		// With no stored record reldes stays "", so the field starts empty.
		autoCompleteTextView1.setText(this.reldes);

		radbut1 = (RadioButton) findViewById(R.id.radioButton7);
		RadioGroup radioReligionSelectionGroup = findViewById(R.id.radgrp1);
		radioReligionSelectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The listener tests radbut1 (option 7), not checkedId; moving off option 7 clears
				// the typed text and the hint.
				if (radbut1.isChecked()) {
					autoCompleteTextView1.setEnabled(true);
					autoCompleteTextView1.setHint(getResources().getString(R.string.religionName));
				} else {
					autoCompleteTextView1.setEnabled(false);
					autoCompleteTextView1.clearListSelection();
					autoCompleteTextView1.setText("");
					autoCompleteTextView1.setHint("");
				}
			}
		});

		// Final enable state at start: enabled if the field holds text or option 7 is checked.
		if (autoCompleteTextView1.getText().toString().trim().length() > 0 || radbut1.isChecked())
			autoCompleteTextView1.setEnabled(true);
		else
			autoCompleteTextView1.setEnabled(false);

		jump.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				final PopupMenu popup = new PopupMenu(religion.this, (Button) findViewById(R.id.jumpbut));
				popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
				// Item two is removed from the popup; the chosen item is handled by
				// getSelectedMenuOptation with this member's keys, and any exception is printed
				// while the click is still reported as handled.
				popup.getMenu().removeItem(R.id.two);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						try {

							PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item,
									religion.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return true;
					}

				});

				popup.show();
			}

		});

		Button btnSubmit = (Button) findViewById(R.id.nextbut);

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reset on each click so a previous outcome does not carry over.
				flg = 0;
				int selectedId = rgb.getCheckedRadioButtonId();

				// getCheckedRadioButtonId returns -1 when nothing is checked, which leaves flg at
				// 0.
				if (selectedId >= 0) {
					rgbutt = (RadioButton) findViewById(selectedId);

					if (selectedId == R.id.radioButton) {
						religion_index = "1";
					} else if (selectedId == R.id.radioButton2) {
						religion_index = "2";
					} else if (selectedId == R.id.radioButton3) {
						religion_index = "3";
					} else if (selectedId == R.id.radioButton4) {
						religion_index = "4";
					} else if (selectedId == R.id.radioButton5) {
						religion_index = "5";
					} else if (selectedId == R.id.radioButton6) {
						religion_index = "6";
					} else if (selectedId == R.id.radioButton7) {
						religion_index = "7";
					}

					value1 = rgbutt.getText().toString();
					flg = 1;

					// Option 7 needs at least two non-space characters: " a " trims to "a", length
					// 1, so flg becomes 2.
					if (religion_index.equalsIgnoreCase("7")
							&& autoCompleteTextView1.getText().toString().trim().length() < 2) {
						flg = 2;
					} else {
						// a typed name matching a listed religion selects that religion's option
						if (ExtensionsKt.isReligionExist(religion.this,
								autoCompleteTextView1.getText().toString())) {
							// Checking one of options 1 to 6 here fires the group listener, which
							// clears the text field before the description is read for saving
							// below.
							setExistReligion_RB(ExtensionsKt.getExistReligion_RB(religion.this,
									autoCompleteTextView1.getText().toString()));
						}
					}
				}

				if (flg == 1) {

					// Must run before the new code is written, since it compares that code with
					// the stored one.
					resetCast();
					upddata(locid, hhsumid, idp, "religion", religion_index);
					upddata(locid, hhsumid, idp, "religiondesc", PEUtility.getTypeofHH(
							getResources().getStringArray(R.array.other_religion), autoCompleteTextView1.getText().toString().trim(), "1"));

					// Day, month, year, then hour, minute and second, using the device's local
					// time.
					SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy_HHmmss");
					Date curdt = new Date();
					myDb.insertDatastamp(locid, hhsumid, idp, "Start Q7", "", dateformat.format(curdt),
							PEUtility.getDeviceUniqueID(religion.this));

					Bundle extras = new Bundle();
					extras.putString("locid", locid);
					extras.putString("hhsumid", hhsumid);
					extras.putString("nomembers", nomem);
					extras.putString("namep", namep);

					Intent appint = new Intent(getApplicationContext(), caste.class);

					// Together with finish() below, this keeps the user from returning to this
					// screen with Back.
					appint.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

					appint.putExtras(extras);
					startActivity(appint);
					finish();
				} else if (flg == 0) {
					Toast toast = Toast.makeText(religion.this.getBaseContext(),
							getResources().getString(R.string.fillAllTheFeild), Toast.LENGTH_SHORT);
					// Shown near the top of the screen, offset 10 px across and 160 px down.
					toast.setGravity(Gravity.TOP, 10, 160);
					toast.show();
				} else {
					Toast toast = Toast.makeText(religion.this.getBaseContext(),
							getResources().getString(R.string.fillotherReligionName), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP, 10, 160);
					toast.show();
				}
			}

		});

		Button btnSubmitprv = (Button) findViewById(R.id.prevbut);

		btnSubmitprv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flg = 0;
				int selectedId = rgb.getCheckedRadioButtonId();

				if (selectedId >= 0) {
					rgbutt = (RadioButton) findViewById(selectedId);

					if (selectedId == R.id.radioButton) {
						religion_index = "1";
					} else if (selectedId == R.id.radioButton2) {
						religion_index = "2";
					} else if (selectedId == R.id.radioButton3) {
						religion_index = "3";
					} else if (selectedId == R.id.radioButton4) {
						religion_index = "4";
					} else if (selectedId == R.id.radioButton5) {
						religion_index = "5";
					} else if (selectedId == R.id.radioButton6) {
						religion_index = "6";
					} else if (selectedId == R.id.radioButton7) {
						religion_index = "7";
					}

					value1 = rgbutt.getText().toString();
					flg = 1;

					// On this button, option 7 with text naming a listed religion is rejected with
					// a toast and nothing is saved, unlike Next, which switches to the matching
					// option instead.
					if (religion_index.equalsIgnoreCase("7")
							&& autoCompleteTextView1.getText().toString().trim().length() < 2) {
						flg = 2;
					} else if (religion_index.equalsIgnoreCase("7")) {
						// adding validation here....
						if (ExtensionsKt.isReligionExist(religion.this, autoCompleteTextView1.getText().toString())) {
							Toast.makeText(context, "Please select from options.", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}

				if (flg == 1) {

					resetCast();

					upddata(locid, hhsumid, idp, "religion", religion_index);
					// The description is converted with getRightSplitValue and "left" here, while
					// Next uses getTypeofHH, so the two buttons may store different forms of the
					// same text.
					upddata(locid, hhsumid, idp, "religiondesc", PEUtility.getRightSplitValue(autoCompleteTextView1.getText().toString().trim(), "left"));

					Bundle extras = new Bundle();
					extras.putString("locid", locid);
					extras.putString("hhsumid", hhsumid);
					extras.putString("nomembers", nomem);
					// selectmember receives "00" as namep instead of this member's value.
					extras.putString("namep", "00");

					Intent appint = new Intent(getApplicationContext(), selectmember.class);

					appint.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

					appint.putExtras(extras);
					startActivity(appint);
					finish();
				} else if (flg == 0) {
					Toast.makeText(religion.this.getBaseContext(),
							getResources().getString(R.string.fillAllTheFeild), Toast.LENGTH_LONG).show();

					Toast toast = Toast.makeText(religion.this.getBaseContext(),
							getResources().getString(R.string.fillAllTheFeild), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP, 10, 160);
					toast.show();
				} else {
					Toast toast = Toast.makeText(religion.this.getBaseContext(),
							getResources().getString(R.string.fillotherReligionName), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP, 10, 160);
					toast.show();
				}
			}

		});

		// Copy and paste are turned off for the text field.
		PEUtility.disableCopyPaste(new EditText[]{autoCompleteTextView1});
	}

	/**
	 * Maps "1" to "6" to radio children 0 to 5 and sets religion_index to match; any other value,
	 * including "7", changes nothing.
	 */
	private void setExistReligion_RB(String rel) {
		if (rel.equals("1")) {
			((RadioButton) rgb.getChildAt(0)).setChecked(true);
			religion_index = "1";
		}

		if (rel.equals("2")) {
			((RadioButton) rgb.getChildAt(1)).setChecked(true);
			religion_index = "2";
		}

		if (rel.equals("3")) {
			((RadioButton) rgb.getChildAt(2)).setChecked(true);
			religion_index = "3";
		}

		if (rel.equals("4")) {
			((RadioButton) rgb.getChildAt(3)).setChecked(true);
			religion_index = "4";
		}

		if (rel.equals("5")) {
			((RadioButton) rgb.getChildAt(4)).setChecked(true);
			religion_index = "5";
		}

		if (rel.equals("6")) {
			((RadioButton) rgb.getChildAt(5)).setChecked(true);
			religion_index = "6";
		}

	}

	// a changed religion invalidates the stored caste answers
	private void resetCast() {
		// If the stored code differs from the new one, for example stored "2" and new "4", the
		// caste code and description are blanked; this goes through upddata, so it only happens
		// when a record exists.
		String strReligion = myDb.getAnsCode(locid, hhsumid, idp, "religion");
		if (!strReligion.equals(religion_index)) {
			upddata(locid, hhsumid, idp, "scst", "");
			upddata(locid, hhsumid, idp, "scstdesc", "");
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes through appExitWithDialog instead of simply closing the activity.
		ExtensionsKt.appExitWithDialog(this);
	}

	/**
	 * Writes one variable varnm for the member keyed by locid, oldhsnoid and memid; when no record
	 * was found at start, the call silently does nothing.
	 */
	public void upddata(String locid, String oldhsnoid, String memid, String varnm, String newval) {
		if (dataexist == 1) {
			myDb.updateDatamemdcommon(locid, oldhsnoid, memid, varnm, newval);
		}
	}

	/**
	 * When the text field loses focus and its text names a listed religion, the text is cleared
	 * and a toast asks the user to pick from the options.
	 */
	private void setReligion() {
		autoCompleteTextView1.setOnFocusChangeListener((v, isFocused) -> {
			if (!isFocused) {
				String religionText = autoCompleteTextView1.getText().toString();
				if(ExtensionsKt.isReligionExist(religion.this, autoCompleteTextView1.getText().toString())) {
					autoCompleteTextView1.setText(null);
					Toast.makeText(context, "Please select from options.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

}
