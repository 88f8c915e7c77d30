/*
 * Shows one household member's highest-education question as a radio group, restores any saved
 * answer from an encrypted member-detail row, and moves on to one of three next screens. onCreate
 * reads the intent extras and decrypts the member's age and stored answer. It then preselects or
 * disables buttons and only after that wires the listeners. Three fields carry state from that
 * load into the Next and Previous handlers: flagill picks the destination, flg decides whether
 * leaving needs a selection, and dataexist decides whether upddata writes anything. The check
 * listener enforces a minimum age for each button and shifts flagill as the user changes the
 * answer.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

/**
 * Activity whose fields hold the member identifiers from the intent plus the flags computed in
 * onCreate. Every handler is an anonymous listener registered inside onCreate, so they all read
 * and change the same instance fields.
 */
public class AttendanceHighRev extends ApplicatationActivity {
    /**
     * Created once in onCreate with the application context; supplies the background colour, both
     * member lookups and the update done by upddata.
     */
    DatabaseHelper myDb;
    /**
     * Radio group whose child order matters: the saved-code restore, the age rules and the disable
     * block all address buttons by child index 0 to 22.
     */
    private RadioGroup rgb;
    /**
     * Holds the button resolved from the checked id by Next or Previous, just before its label is
     * saved.
     */
    private RadioButton rgbutt;
    /**
     * locid, hhsumid, nomem and namep come straight from the extras and are forwarded unchanged to
     * the next screen; idp and nmp come from splitting namep, and locid, hhsumid and idp together
     * key every database read and write.
     */
    String locid,
            hhsumid,
            nomem,
            namep,
            idp,
            nmp;
    /**
     * Pieces of namep split at each hyphen; element 0 becomes idp and element 1 becomes nmp, so
     * namep must contain at least one hyphen.
     */
    String[] data;
    RelativeLayout rellay;
    /**
     * When 1, Next and Previous refuse to leave without a checked button. It is set only when a
     * saved detail row exists and its column 19 value is not "2", and either button handler clears
     * it as soon as it finds a selection.
     */
    int flg = 0;
    /**
     * Decrypted age text from the last member row; it stays empty when no row exists, and every
     * age test parses it with Integer.parseInt, so it must hold a whole number whenever a test
     * runs.
     */
    String
            agethis = "";
    // 0 -> AttendanceHigh1Rev, 1 -> WorkedAnytimeRev, 2 -> NonEconRev
    int flagill = 0;
    /**
     * Set to 1 only when the member-detail lookup returns rows; while it is 0, upddata writes
     * nothing.
     */
    int dataexist = 0;
    private EditText edittext1;
    int flgnext = 0;
    /**
     * Shared instance from getInstance, used to decrypt the stored age and answer columns.
     */
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_high);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper=DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        final Button jumpbut=(Button)findViewById(R.id.jumpbut);
        // getExtras is used without a null check, so this screen must be started with the locid,
        // hhsumid, nomembers and namep keys in its bundle.
        Bundle bundle = getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");
        // For a namep of "3-Head", idp is "3" and nmp is "Head".
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        int nobm = Integer.parseInt(nomem);
        TextView nametext = (TextView) findViewById(R.id.nametext);
        rgb = (RadioGroup) findViewById(R.id.radgrp2);
        // Only the last row is read; if several rows match locid, hhsumid and idp, the one at the
        // end of the cursor supplies the age from column 5.
        Cursor rs = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (rs.getCount() > 0) {
            rs.moveToLast();
            agethis = mDatabaseEncryptionWrapper.decryptString(rs.getString(5));
        }
        rs.close();
        // A row here means this member already has saved details, which turns on both the restore
        // below and later writes through upddata.
        Cursor rs3 = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (rs3.getCount() > 0) {
            rs3.moveToLast();
            dataexist = 1;
            // Column 21 holds the saved answer as a two-digit code and column 19 a value compared
            // with "2" below; both are decrypted before use.
            String x = mDatabaseEncryptionWrapper.decryptString(rs3.getString(21));
            String y = mDatabaseEncryptionWrapper.decryptString(rs3.getString(19));
            // Each code maps straight to a child index, so "07" checks the eighth button. Codes 00
            // to 10 also set flagill to 1, matching what the check listener does for those
            // buttons, while codes 11 to 22 leave flagill at its initial 0. A code outside 00 to
            // 22 checks nothing.
            if (!x.isEmpty()) {
                if (x.equalsIgnoreCase("00")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(0));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("01")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(1));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("02")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(2));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("03")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(3));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("04")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(4));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("05")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(5));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("06")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(6));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("07")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(7));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("08")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(8));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("09")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(9));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("10")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(10));
                    b.setChecked(true);
                    flagill = 1;
                }
                if (x.equalsIgnoreCase("11")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(11));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("12")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(12));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("13")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(13));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("14")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(14));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("15")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(15));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("16")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(16));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("17")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(17));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("18")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(18));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("19")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(19));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("20")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(20));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("21")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(21));
                    b.setChecked(true);
                }
                if (x.equalsIgnoreCase("22")) {
                    RadioButton b = (RadioButton) (rgb.getChildAt(22));
                    b.setChecked(true);
                }
            }


            // When column 19 equals "2", flagill is forced to 1, and the buttons at index 4 to 22
            // are unchecked and disabled so that only the first four remain selectable. Because
            // this runs after the restore, a saved code of 04 or higher ends with no button
            // checked. In this case flg stays 0, so the user may leave without choosing; any other
            // value sets flg to 1 and makes a choice mandatory.
            if(y.equals("2")) {
                flagill = 1;
                rgb.getChildAt(4).setSelected(false);
                rgb.getChildAt(4).setEnabled(false);
                RadioButton b4 = (RadioButton)(rgb.getChildAt(4));
                b4.setChecked(false);
                RadioButton b5 = (RadioButton)(rgb.getChildAt(5));
                b5.setChecked(false);
                RadioButton b6 = (RadioButton)(rgb.getChildAt(6));
                b6.setChecked(false);
                RadioButton b7 = (RadioButton)(rgb.getChildAt(7));
                b7.setChecked(false);
                RadioButton b8 = (RadioButton)(rgb.getChildAt(8));
                b8.setChecked(false);
                RadioButton b9 = (RadioButton)(rgb.getChildAt(9));
                b9.setChecked(false);
                RadioButton b10 = (RadioButton)(rgb.getChildAt(10));
                b10.setChecked(false);
                RadioButton b11 = (RadioButton)(rgb.getChildAt(11));
                b11.setChecked(false);
                RadioButton b12 = (RadioButton)(rgb.getChildAt(12));
                b12.setChecked(false);
                RadioButton b13 = (RadioButton)(rgb.getChildAt(13));
                b13.setChecked(false);
                RadioButton b14 = (RadioButton)(rgb.getChildAt(14));
                b14.setChecked(false);
                RadioButton b15 = (RadioButton)(rgb.getChildAt(15));
                b15.setChecked(false);
                RadioButton b16 = (RadioButton)(rgb.getChildAt(16));
                b16.setChecked(false);
                RadioButton b17 = (RadioButton)(rgb.getChildAt(17));
                b17.setChecked(false);
                RadioButton b18 = (RadioButton)(rgb.getChildAt(18));
                b18.setChecked(false);
                RadioButton b19 = (RadioButton)(rgb.getChildAt(19));
                b19.setChecked(false);
                RadioButton b20 = (RadioButton)(rgb.getChildAt(20));
                b20.setChecked(false);
                RadioButton b21 = (RadioButton)(rgb.getChildAt(21));
                b21.setChecked(false);
                RadioButton b22 = (RadioButton)(rgb.getChildAt(22));
                b22.setChecked(false);

                // setSelected(false) does not change the checked state; the setChecked(false)
                // calls above do the unchecking, and setEnabled(false) stops further taps on these
                // buttons.
                rgb.getChildAt(5).setSelected(false);
                rgb.getChildAt(5).setEnabled(false);
                rgb.getChildAt(6).setSelected(false);
                rgb.getChildAt(6).setEnabled(false);
                rgb.getChildAt(7).setSelected(false);
                rgb.getChildAt(7).setEnabled(false);
                rgb.getChildAt(8).setSelected(false);
                rgb.getChildAt(8).setEnabled(false);
                rgb.getChildAt(9).setSelected(false);
                rgb.getChildAt(9).setEnabled(false);
                rgb.getChildAt(10).setSelected(false);
                rgb.getChildAt(10).setEnabled(false);
                rgb.getChildAt(11).setSelected(false);
                rgb.getChildAt(11).setEnabled(false);
                rgb.getChildAt(12).setSelected(false);
                rgb.getChildAt(12).setEnabled(false);
                rgb.getChildAt(13).setSelected(false);
                rgb.getChildAt(13).setEnabled(false);
                rgb.getChildAt(14).setSelected(false);
                rgb.getChildAt(14).setEnabled(false);
                rgb.getChildAt(15).setSelected(false);
                rgb.getChildAt(15).setEnabled(false);
                rgb.getChildAt(16).setSelected(false);
                rgb.getChildAt(16).setEnabled(false);
                rgb.getChildAt(17).setSelected(false);
                rgb.getChildAt(17).setEnabled(false);
                rgb.getChildAt(18).setSelected(false);
                rgb.getChildAt(18).setEnabled(false);
                rgb.getChildAt(19).setSelected(false);
                rgb.getChildAt(19).setEnabled(false);
                rgb.getChildAt(20).setSelected(false);
                rgb.getChildAt(20).setEnabled(false);
                rgb.getChildAt(21).setSelected(false);
                rgb.getChildAt(21).setEnabled(false);
                rgb.getChildAt(22).setSelected(false);
                rgb.getChildAt(22).setEnabled(false);

            }else{flg=1;}

            // Age is parsed only inside this branch, after both earlier flagill assignments, so an
            // age of 4 or less overrides them. For example, a saved code "02" with age 3 leaves
            // flagill at 2, and Next goes to NonEconRev unless the user picks again.
            int agei=	Integer.parseInt(agethis);
            if(agei<=4){
                flagill=2;

            }

        }
        rs3.close();
        // Names longer than 16 characters get a smaller text size so the label fits.
        if(namep.length()>16){
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember)+namep);
        // Attached after the restore, so the setChecked calls above run no age checks and do not
        // reset flagill. Button n, for n from 1 to 13, is rejected when the age is below n plus 2.
        // Buttons 14 to 17 and 20 are rejected below 13, button 18 below 7 and button 19 below 16,
        // and buttons 21 to 23 have no check. A rejected choice is unchecked, the group is cleared
        // and the agenotmatch toast is shown.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup arg0, int i) {
                flgnext = 0;
                // Index 11 and above marks a choice that leads to AttendanceHigh1Rev. clearCheck
                // calls back here with id -1; findViewById then finds nothing, indexOfChild gives
                // -1, and flagill keeps its value.
                if (rgb.indexOfChild(rgb.findViewById(i)) >= 11) flagill = 0;
                if (i == R.id.radioButton1) {
                    // Buttons 1 to 11 set flagill to 1 before the age test, so it stays 1 even
                    // when the choice is then rejected. Buttons 12 and up set flagill to 0 in
                    // the same way.
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 3) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(0));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }

                if (i == R.id.radioButton2) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 4) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(1));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }

                if (i == R.id.radioButton3) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 5) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(2));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton4) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 6) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(3));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton5) {

                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 7) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(4));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton6) {

                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 8) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(5));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton7) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 9) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(6));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton8) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 10) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(7));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                // Worked case for age 10: button 9 tests 10 < 11 and is rejected, while button 8
                // tests 10 < 10, stays checked and leaves flagill at 1.
                if (i == R.id.radioButton9) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 11) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(8));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton10) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 12) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(9));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                // Button 11 is the last one that sets flagill to 1; it needs an age of at least
                // 13.
                if (i == R.id.radioButton11) {
                    flagill = 1;
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 13) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(10));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }

                // From here on no branch sets flagill, because the index test above has already
                // set it to 0 for these buttons.
                if (i == R.id.radioButton12) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 14) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(11));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton13) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 15) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(12));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                // The minimum ages stop rising here: buttons 14 to 17 use 13, below the 15 needed
                // for button 13.
                if (i == R.id.radioButton14) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 13) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(13));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton15) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 13) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(14));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton16) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 13) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(15));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }

                if (i == R.id.radioButton17) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 13) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(16));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                // Button 18 accepts ages from 7 upward, the lowest minimum among buttons 12 and
                // up.
                if (i == R.id.radioButton18) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 7) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(17));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }

                // Button 19 has the highest minimum of all buttons, so only ages 16 and above keep
                // it checked.
                if (i == R.id.radioButton19) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 16) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(18));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
                if (i == R.id.radioButton20) {
                    int ageit = Integer.parseInt(agethis);
                    if (ageit < 13) {
                        RadioButton b = (RadioButton) (rgb.getChildAt(19));
                        b.setChecked(false);
                        rgb.clearCheck();
                        Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.agenotmatch), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        });
        // Each tap inflates a fresh popup_menu anchored to the jump button. The chosen item is
        // passed, with the member identifiers, the database helper and this activity, to
        // PEUtility.getSelectedMenuOptationRev with false as the last argument. Exceptions from
        // that call are printed and swallowed, and true always marks the item as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(AttendanceHighRev.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        try {
                            PEUtility.getSelectedMenuOptationRev(locid,hhsumid, idp,nomem,
                                    namep, myDb, item, AttendanceHighRev.this, false);
                            } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });


        // Next saves any selection, then routes by flagill; nothing is saved unless dataexist is
        // 1.
        Button nextbut = (Button) findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, so the save runs
                // only with a selection, and finding one also clears flg so the move can go ahead.
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String str = rgbutt.getText().toString();
                    flg = 0;
                    // The stored value is whatever PEUtility.getRightSplitValue returns for the
                    // button label with "right", written under highedu through upddata.
                    String rightface = PEUtility.getRightSplitValue(str, "right");
                    upddata(locid,hhsumid, idp, "highedu", rightface);

                }
                // With flg still 1, nothing has been saved and the selectfeild toast asks for an
                // answer instead of leaving.
                if (flg == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    // flagill only ever holds 0, 1 or 2, so exactly one of the three branches
                    // runs. Each starts its activity with CLEAR_TOP and CLEAR_TASK, passes on the
                    // same four extras, and finishes this one.
                    if (flagill == 0) {
                        Intent intent = new Intent(getApplicationContext(), AttendanceHigh1Rev.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                    if (flagill == 2) {

                        Intent intent = new Intent(getApplicationContext(), NonEconRev.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                    if (flagill == 1) {
                        // Only the route to WorkedAnytimeRev first writes an empty string under
                        // highstream, and again only when dataexist is 1.
                        upddata(locid,hhsumid, idp, "highstream", "");
                        Intent intent = new Intent(getApplicationContext(), WorkedAnytimeRev.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Previous saves and applies the flg rule the same way as Next, but it always
                // returns to AttendanceRev whatever flagill holds.
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String str = rgbutt.getText().toString();
                    flg = 0;
                    String rightface = PEUtility.getRightSplitValue(str, "right");
                    upddata(locid,hhsumid, idp, "highedu", rightface);
                }
                if (flg == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    Intent intent = new Intent(getApplicationContext(), AttendanceRev.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not use the default navigation; it hands this activity to
        // ExtensionsKt.appExitWithDialog.
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Passes md ("highedu" or "highstream" in this class) and val to updateDatamemdcommon for the
     * member keyed by loc, hhs and idp. The write happens only when onCreate found an existing
     * detail row; otherwise the answer is not stored, though navigation still proceeds.
     */
    public void upddata(String loc, String hhs, String idp, String md, String val) {

        if (dataexist == 1) {

            myDb.updateDatamemdcommon(loc, hhs, idp, md, val);

        }

    }

}
