/*
 * Runs the screen that records one household member's religion. onCreate reads the location,
 * household and member ids from the launching intent and restores any saved answer from the
 * member's last database row. It then wires the next and previous buttons, which check the choice,
 * save it and open the caste screen or the member list. Option 7 also needs a typed religion name
 * of at least two characters. Answers are written only when a row was found on load, because
 * upddata checks dataexist. The jump button passes the chosen popup item to PEUtility.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.elnezo.administrator.religion.extensions.ViewExtensionsKt;
import com.elnezo.administrator.religion.util.PEUtility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReligionRev extends ApplicatationActivity {

    /**
     * locid, hhsumid and nomem come straight from the intent extras, while namep carries "id-name"
     * and is split into idp and nmp.
     */
    String locid, hhsumid, nomem, namep, idp, nmp;
    String newcode = "", value1 = "";
    DatabaseHelper myDb;
    RadioGroup rgb;
    RadioButton rgbutt;
    private String religion_index;
    /**
     * flg is set afresh by each button handler: 0 when nothing is checked, 1 when the answer is
     * complete, 2 when option 7 is checked with too short a name; dataexist becomes 1 only when a
     * stored row is found.
     */
    private int flg = 0, dataexist = 0;
    String[] data;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    /**
     * Decrypted free-text religion name from the stored row, put back into the text field; it
     * stays empty when no row exists.
     */
    private String reldes = "";
    private int index1;
    LinearLayout rellay;
    ScrollView scr1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_religion);

        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        rellay = (LinearLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        // The colour read from the database is applied to both the layout and the scroll view so
        // the whole screen shares one background.
        int colorset = myDb.getcolor();
        rellay.setBackgroundColor(colorset);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);
        scr1.setBackgroundColor(colorset);

        final Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // For namep "3-Ravi", data is {"3", "Ravi"}, so idp is "3" and nmp is "Ravi"; a value
        // without a hyphen makes data[1] throw ArrayIndexOutOfBoundsException.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        // parseInt throws NumberFormatException if nomembers is missing or not numeric.
        int nmem = Integer.parseInt(nomem);
        int hhsnoo = Integer.valueOf(nmem);

        TextView tvmemn = (TextView) findViewById(R.id.nametext);
        rgb = (RadioGroup) findViewById(R.id.radgrp1);


        int len = namep.length();
        // Labels for names longer than 16 characters drop to text size 16 so the line still fits.
        if (len > 16) {
            tvmemn.setTextSize(16);
        }

        tvmemn.setText(getResources().getString(R.string.nameofMember) + namep);
        final AutoCompleteTextView otherrel = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        // Starts disabled and is only enabled further down, for option 7 or for restored text.
        otherrel.setEnabled(false);

        // Two filters apply in order: the character filter from ViewExtensionsKt, then a
        // 200-character cap.
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = ViewExtensionsKt.getFilter();
        filterArray[1] = new InputFilter.LengthFilter(200);
        otherrel.setFilters(filterArray);

        String[] group = this.getResources().getStringArray(R.array.other_religion);
        final ArrayAdapter adapterg = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, group);
        otherrel.setAdapter(adapterg);
        index1 = -5;

        // When the member has rows, the last one is used: column 7 holds the encrypted religion
        // code and column 8 the encrypted description.
        Cursor res1 = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res1.getCount() > 0) {
            res1.moveToLast();
            dataexist = 1;
            String val = mDatabaseEncryptionWrapper.decryptString(res1.getString(7));
            if (mDatabaseEncryptionWrapper.decryptString(res1.getString(8)).equals("")) {
                reldes = mDatabaseEncryptionWrapper.decryptString(res1.getString(8));
            } else {
                reldes = mDatabaseEncryptionWrapper.decryptString(res1.getString(8));
            }
            // Codes "1" to "7" check the group's children at positions 0 to 6, so the layout's
            // child order must match the button-to-code mapping in the click handlers; any other
            // value leaves nothing checked.
            if (val.equals("1"))
                ((RadioButton) rgb.getChildAt(0)).setChecked(true);
            if (val.equals("2"))
                ((RadioButton) rgb.getChildAt(1)).setChecked(true);
            if (val.equals("3"))
                ((RadioButton) rgb.getChildAt(2)).setChecked(true);
            if (val.equals("4"))
                ((RadioButton) rgb.getChildAt(3)).setChecked(true);
            if (val.equals("5"))
                ((RadioButton) rgb.getChildAt(4)).setChecked(true);
            if (val.equals("6"))
                ((RadioButton) rgb.getChildAt(5)).setChecked(true);
            if (val.equals("7")) {
                ((RadioButton) rgb.getChildAt(6)).setChecked(true);
                otherrel.setEnabled(true);

            }

        }

        res1.close();
        otherrel.setText(reldes);
        final RadioButton rdbt7 = (RadioButton) findViewById(R.id.radioButton7);

        RadioGroup radioSexGroup1 = (RadioGroup) findViewById(R.id.radgrp1);
        // Choosing option 7 enables the name field with a hint, and any other choice clears its
        // text, so a stale name is not saved along with a different religion.
        radioSexGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rdbt7.isChecked()) {

                    otherrel.setEnabled(true);
                    otherrel.setHint(getString(R.string.religionName));
                } else {
                    otherrel.setEnabled(false);
                    otherrel.clearListSelection();
                    otherrel.setText("");
                    otherrel.setHint("");
                }
            }
        });
        // This overrides the enable above: the field is enabled when the restored text is
        // non-blank or option 7 is checked.
        if (otherrel.getText().toString().trim().length() > 0 || rdbt7.isChecked()) {
            otherrel.setEnabled(true);
        } else {
            otherrel.setEnabled(false);
        }
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(ReligionRev.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                final Menu menu = popup.getMenu();
                // Item two is removed before the menu is shown; the other items go to
                // getSelectedMenuOptationRev, and exceptions are only printed, with the click
                // still reported as handled.
                menu.removeItem(R.id.two);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, ReligionRev.this, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        final Button nxtbtn = (Button) findViewById(R.id.nextbut);
        nxtbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flg = 0;
                // Maps the checked button id to a code "1" to "7"; with nothing checked the id is
                // -1 and flg stays 0. Example: option 7 with the name "a" gives a trimmed length
                // of 1, which is below 2, so flg becomes 2 and the fillotherReligionName toast
                // shows.
                int selectedId = rgb.getCheckedRadioButtonId();
                int selid = rgb.getCheckedRadioButtonId();
                if (selid >= 0) {
                    rgbutt = (RadioButton) findViewById(selectedId);
                    if (selid == R.id.radioButton) {
                        religion_index = "1";
                    } else if (selid == R.id.radioButton2) {
                        religion_index = "2";
                    } else if (selid == R.id.radioButton3) {
                        religion_index = "3";
                    } else if (selid == R.id.radioButton4) {
                        religion_index = "4";
                    } else if (selid == R.id.radioButton5) {
                        religion_index = "5";
                    } else if (selid == R.id.radioButton6) {
                        religion_index = "6";
                    } else if (selid == R.id.radioButton7) {
                        religion_index = "7";
                    }
                    value1 = rgbutt.getText().toString();
                    flg = 1;
                    if (religion_index.equalsIgnoreCase("7")) {
                        if (otherrel.getText().toString().trim().length() < 2) {
                            flg = 2;
                        }
                    }
                }
                if (flg == 1) {

                    // resetCast must run before the new code is written, because it compares the
                    // stored code with religion_index; after the write the two would always match.
                    resetCast();
                    upddata(locid, hhsumid, idp, "religion", religion_index);
                    // newcode is never changed from "", so the trimmed typed name is saved as the
                    // description.
                    upddata(locid, hhsumid, idp, "religiondesc", otherrel.getText().toString().trim() + newcode);
                    // The stamp's time pattern is day, month and year, an underscore, then hours,
                    // minutes and seconds; it is recorded with the device id under the label
                    // "Start Q7".
                    SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMyyyy_HHmmss");
                    myDb.insertDatastamp(locid, hhsumid, idp, "Start Q7", "", sdfDate.format(new Date()), PEUtility.getDeviceUniqueID(ReligionRev.this));
                    final Bundle extras1 = new Bundle();
                    extras1.putString("locid", locid);
                    extras1.putString("hhsumid", hhsumid);
                    extras1.putString("nomembers", nomem);
                    extras1.putString("namep", namep);


                    Intent intent1 = new Intent(getApplicationContext(), CasteRev.class);
                    // Clear-task together with clear-top makes the caste screen start a fresh
                    // task, and finish() removes this screen.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.putExtras(extras1);
                    startActivity(intent1);
                    finish();
                } else if (flg == 0) {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillAllTheFeild), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillotherReligionName), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
            }
        });

        // Uses the same checks and writes as next, but records no timestamp and opens
        // SelectmemberRev with namep set to "00".
        final Button prevbtn = (Button) findViewById(R.id.prevbut);
        prevbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flg = 0;
                int selid = rgb.getCheckedRadioButtonId();
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selid >= 0) {
                    rgbutt = (RadioButton) findViewById(selectedId);
                    if (selid == R.id.radioButton) {
                        religion_index = "1";
                    } else if (selid == R.id.radioButton2) {
                        religion_index = "2";
                    } else if (selid == R.id.radioButton3) {
                        religion_index = "3";
                    } else if (selid == R.id.radioButton4) {
                        religion_index = "4";
                    } else if (selid == R.id.radioButton5) {
                        religion_index = "5";
                    } else if (selid == R.id.radioButton6) {
                        religion_index = "6";
                    } else if (selid == R.id.radioButton7) {
                        religion_index = "7";
                    }
                    value1 = rgbutt.getText().toString();
                    flg = 1;
                    if (religion_index.equalsIgnoreCase("7")) {
                        if (otherrel.getText().toString().trim().length() < 2) {
                            flg = 2;
                        }
                    }
                }
                if (flg == 1) {
                    resetCast();
                    upddata(locid, hhsumid, idp, "religion", religion_index);
                    upddata(locid, hhsumid, idp, "religiondesc", otherrel.getText().toString().trim() + newcode);
                    final Bundle extras1 = new Bundle();
                    extras1.putString("locid", locid);
                    extras1.putString("hhsumid", hhsumid);
                    extras1.putString("nomembers", nomem);
                    extras1.putString("namep", "00");
                    Intent intent1 = new Intent(getApplicationContext(), SelectmemberRev.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.putExtras(extras1);
                    startActivity(intent1);
                    finish();
                } else if (flg == 0) {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillAllTheFeild), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillotherReligionName), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
            }
        });

        PEUtility.disableCopyPaste(new EditText[]{otherrel});
    }


    /**
     * When the stored religion code differs from the new selection, the caste answer and its
     * description are blanked so they are answered again.
     */
    private void resetCast() {
        if (!myDb.getAnsCode(locid, hhsumid, idp, "religion").equals(religion_index)) {
            upddata(locid, hhsumid, idp, "scst", "");
            upddata(locid, hhsumid, idp, "scstdesc", "");
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the app's exit dialog instead of returning to the previous screen.
        ExtensionsKt.appExitWithDialog(ReligionRev.this);
    }

    /**
     * Writes one field of the member row only when a row was found on load; otherwise the call
     * does nothing.
     */
    public void upddata(String lid, String hid, String mid, String cod, String val) {

        if (dataexist == 1) {
            myDb.updateDatamemdcommon(lid, hid, mid, cod, val);
        }
    }
}
