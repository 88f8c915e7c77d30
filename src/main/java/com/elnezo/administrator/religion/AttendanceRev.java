/*
 * Runs the attendance-status step for one household member. onCreate reads the location, household
 * and member from the intent extras, tints the layout, and hides every status radio button. It
 * then loads the member's last stored record to preselect a status and its checkbox; the two
 * checkboxes show or hide their own subset of the buttons. Next and Previous write the chosen
 * status through upddata, which only writes when a record was found, then start the next or
 * previous screen with the same four extras and finish this one. The jump button hands the choice
 * of screen to PEUtility.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

/**
 * Keeps the screen's state in fields so the anonymous listeners created in onCreate can read and
 * change it after onCreate returns.
 */
public class AttendanceRev extends ApplicatationActivity {

    DatabaseHelper myDb;
    private EditText edittext1;
    private RadioGroup rgb;
    private RadioButton rgbutt1;
    private RadioButton rgbutt2;
    private RadioButton rgbutt3;
    private RadioButton rgbutt4;
    private RadioButton rgbutt5;
    private RadioButton rgbutt6, rgbutt7, rgbutt8;
    private RadioButton rgbutt12;
    private CheckBox chkAttending, chkNotAttending;
    /**
     * Holds namep split on "-": index 0 becomes idp and index 1 becomes nmp.
     */
    String[] data;
    String idp, nmp, nomem;
    String locid, hhsumid, namep;
    /**
     * Set to 1 once a status is picked in either button handler and never reset, so a later click
     * with nothing selected still navigates.
     */
    int flg = 0;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * lityn comes from column 19 of the member record and stays null when no record exists;
     * agethis comes from column 5 of the citizen row.
     */
    String lityn, agethis = "";
    /**
     * Becomes 1 only when a stored record is found for this member, and gates every write in
     * upddata.
     */
    int dataexist = 0;
    private RadioButton rgbutt;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);

        Bundle b = getIntent().getExtras();
        locid = b.getString("locid");
        hhsumid = b.getString("hhsumid");
        nomem = b.getString("nomembers");
        namep = b.getString("namep");
        // For namep "3-X", idp is "3" and nmp is "X"; a namep with no "-" leaves data with one
        // element, and data[1] throws ArrayIndexOutOfBoundsException.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        // parseInt throws NumberFormatException when the nomembers extra is not a whole number,
        // ending onCreate at this point.
        Integer no_of_memeber = Integer.parseInt(nomem);

        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);


        TextView nametext = (TextView) findViewById(R.id.nametext);

        rgb = (RadioGroup) findViewById(R.id.radgrp2);
        rgbutt1 = (RadioButton) findViewById(R.id.radioButton3);
        rgbutt2 = (RadioButton) findViewById(R.id.radioButton4);
        rgbutt3 = (RadioButton) findViewById(R.id.radioButton5);
        rgbutt4 = (RadioButton) findViewById(R.id.radioButton6);
        rgbutt5 = (RadioButton) findViewById(R.id.radioButton7);
        rgbutt6 = (RadioButton) findViewById(R.id.radioButton8);
        rgbutt7 = (RadioButton) findViewById(R.id.radioButton9);
        rgbutt8 = (RadioButton) findViewById(R.id.radioButton10);
        rgbutt12 = (RadioButton) findViewById(R.id.radioButton12);

        chkAttending = (CheckBox) findViewById(R.id.chkAttending);
        chkNotAttending = (CheckBox) findViewById(R.id.chkNotAttending);

        // Every status button starts hidden; only the checkboxes below bring subsets back into
        // view.
        ExtensionsKt.hideView(new RadioButton[]{rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5, rgbutt6, rgbutt7, rgbutt8, rgbutt12});
        rgb.clearCheck();
        // Checking Attending shows seven buttons (1 to 6 and 12); unchecking hides them and clears
        // the whole group, including a choice made under Not Attending.
        chkAttending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ExtensionsKt.showView(new RadioButton[]{rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5, rgbutt6, rgbutt12});
                } else {
                    ExtensionsKt.hideView(new RadioButton[]{rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5, rgbutt6, rgbutt12});
                    rgb.clearCheck();
                }
            }
        });

        // Not Attending controls buttons 7 and 8 only; the two checkboxes are independent, so both
        // subsets can be visible at once.
        chkNotAttending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ExtensionsKt.showView(new RadioButton[]{rgbutt7, rgbutt8});
                } else {
                    ExtensionsKt.hideView(new RadioButton[]{rgbutt7, rgbutt8});
                    rgb.clearCheck();
                }
            }
        });

        if (namep.length() > 16)
            nametext.setTextSize(16);

        nametext.setText(getResources().getString(R.string.nameofMember) + namep);

        // When several rows match, moveToLast makes the newest row supply the decrypted column 5
        // value.
        Cursor citizen = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (citizen.getCount() > 0) {
            citizen.moveToLast();
            agethis = mDatabaseEncryptionWrapper.decryptString(citizen.getString(5));

        }
        citizen.close();
        // The last matching row supplies the stored status (column 20) and lityn (column 19), both
        // decrypted before they are compared.
        Cursor ccccb = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (ccccb.getCount() > 0) {
            ccccb.moveToLast();
            dataexist = 1;
            String status_attend = mDatabaseEncryptionWrapper.decryptString(ccccb.getString(20));
            lityn = mDatabaseEncryptionWrapper.decryptString(ccccb.getString(19));

            // Maps the stored code to a button: "1" to "3" select buttons 1 to 3, "4" selects
            // button 12 unless lityn is "2", "5" to "7" select buttons 4 to 6, and "8" and "9"
            // select buttons 7 and 8 under Not Attending. The button is checked before its
            // checkbox, whose listener then shows the subset without clearing the group, so the
            // selection stays.
            if (!status_attend.isEmpty()) {
                if (status_attend.equals("1")) {
                    rgbutt1.setChecked(true);
                    chkAttending.setChecked(true);
                }

                if (status_attend.equals("2")) {
                    rgbutt2.setChecked(true);
                    chkAttending.setChecked(true);
                }

                if (status_attend.equals("3")) {
                    rgbutt3.setChecked(true);
                    chkAttending.setChecked(true);
                }

                if (status_attend.equals("4")) {
                    if (!lityn.equals("2")) {
                        rgbutt12.setChecked(true);
                        chkAttending.setChecked(true);
                    }
                }

                if (status_attend.equals("5")) {
                    rgbutt4.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (status_attend.equals("6")) {
                    rgbutt5.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (status_attend.equals("7")) {
                    rgbutt6.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (status_attend.equals("8")) {
                    rgbutt7.setChecked(true);
                    chkNotAttending.setChecked(true);
                }
                if (status_attend.equals("9")) {
                    rgbutt8.setChecked(true);
                    chkNotAttending.setChecked(true);
                }
            }

            // When lityn is "2", buttons 2 and 12 are disabled and unchecked, and the group
            // children at indexes 2 and 4 are also deselected and unchecked.
            if (lityn.equals("2")) {
                rgbutt2.setEnabled(false);
                rgbutt2.setChecked(false);
                rgbutt12.setEnabled(false);
                rgbutt12.setChecked(false);

                rgb.getChildAt(2).setSelected(false);
                rgb.getChildAt(4).setSelected(false);

                ((RadioButton) rgb.getChildAt(2)).setChecked(false);
                ((RadioButton) rgb.getChildAt(4)).setChecked(false);
            }

        }
        ccccb.close();
        // Each click builds a fresh popup from R.menu.popup_menu; the chosen item and this
        // member's identifiers go to PEUtility.getSelectedMenuOptationRev.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(AttendanceRev.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.popup_menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any exception from the jump is printed and swallowed, and the handler
                        // still reports the item as handled.
                        try {
                            PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, AttendanceRev.this, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return true;
                    }
                });

                popup.show(); //showing popup menu
            }
        });

        Button nextbut = (Button) findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int flgstudy = 0;
                // getCheckedRadioButtonId returns -1 when no button is checked, which skips the
                // save.
                int selectedmarital = rgb.getCheckedRadioButtonId();
                if (selectedmarital >= 0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectedmarital);

                    String statatten = rgbutt.getText().toString();


                    // Reduces the button label with getRightSplitValue; the reduced value is
                    // passed through it a second time before being stored.
                    statatten = PEUtility.getRightSplitValue(statatten, "right");
                    upddata(locid, hhsumid, idp, "statatten", PEUtility.getRightSplitValue(statatten, "right"));

                    // A status of "9" or a lityn of "2" clears highedu and highstream and sends
                    // the member to WorkedAnytimeRev; any other status leads to AttendanceHighRev.
                    // "2".equals(lityn) is null-safe, covering members with no stored record.
                    if (statatten.equals("9") || "2".equals(lityn)) {
                        flgstudy = 1;
                        upddata(locid, hhsumid, idp, "highedu", "");
                        upddata(locid, hhsumid, idp, "highstream", "");
                    }
                }


                if (flg == 1) {

                    if (flgstudy == 1) {
                        Bundle b = new Bundle();
                        b.putString("locid", locid);
                        b.putString("hhsumid", hhsumid);
                        b.putString("nomembers", nomem);
                        b.putString("namep", namep);
                        Intent in = new Intent(getApplicationContext(), WorkedAnytimeRev.class);
                        // CLEAR_TASK with CLEAR_TOP makes the started screen the only one in the
                        // task, and finish closes this one.
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        in.putExtras(b);
                        startActivity(in);
                        finish();
                    } else {
                        Bundle b = new Bundle();
                        b.putString("locid", locid);
                        b.putString("hhsumid", hhsumid);
                        b.putString("nomembers", nomem);
                        b.putString("namep", namep);
                        Intent in = new Intent(getApplicationContext(), AttendanceHighRev.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        in.putExtras(b);
                        startActivity(in);
                        finish();
                    }
                } else {
                    // Reached only while flg is still 0, meaning no status has been picked since
                    // the screen opened.
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();

                }
            }
        });


        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the status the same way as Next but skips clearing highedu and highstream,
                // then returns to LiteracyRev.
                int selectedmarital = rgb.getCheckedRadioButtonId();
                if (selectedmarital >= 0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectedmarital);

                    String statatten = rgbutt.getText().toString();


                    upddata(locid, hhsumid, idp, "statatten", PEUtility.getRightSplitValue(statatten, "right"));
                }
                if (flg == 1) {

                    Bundle b = new Bundle();
                    b.putString("locid", locid);
                    b.putString("hhsumid", hhsumid);
                    b.putString("nomembers", nomem);
                    b.putString("namep", namep);
                    Intent in = new Intent(getApplicationContext(), LiteracyRev.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    in.putExtras(b);
                    startActivity(in);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();

                }
            }
        });


    }

    /**
     * Replaces the default back behaviour with ExtensionsKt.appExitWithDialog, so back never
     * returns to the previous step.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Writes one named field for this member only when onCreate found a stored record; otherwise
     * the call does nothing and navigation still goes ahead without saving.
     */
    public void upddata(String locid, String hhsumid, String idp, String fname, String tval) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp, fname, tval);
        }
    }
}
