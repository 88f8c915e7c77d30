/*
 * Records one household member's attendance status as a choice in a radio group, keyed by the
 * location, household and member ids passed in the intent. Two checkboxes reveal the attending and
 * not-attending subsets of that group. onCreate restores the status held in the member's last
 * stored record and removes some options when that record's lityn value is "2". Next and Previous
 * save the chosen status through upddata, then open the following or prior screen with the same
 * four extras and finish this one. Saving happens only when a stored record was found at startup.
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

public class Attendance extends ApplicatationActivity {
    RelativeLayout rellay;
    DatabaseHelper myDb;
    /**
     * locid, hhsumid, nomem and namep come straight from the intent extras; idp and nmp are the
     * two halves of namep.
     */
    String locid, hhsumid, nomem, namep, nmp, idp;
    String data[];
    ScrollView scr1;
    private RadioGroup rgb;
    private RadioButton rgbutt, rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5, rgbutt6, rgbutt7, rgbutt8,rgbutt12;
    private CheckBox chkAttending, chkNotAttending;
    private EditText edittext1;
    /**
     * Set to 1 by the first Next or Previous click that finds a checked option and never reset, so
     * later clicks navigate even with nothing checked.
     */
    int flg = 0;
    String agethis = "";
    /**
     * Becomes 1 only when getAllDatamemd returned a row in onCreate; upddata writes nothing while
     * it is 0.
     */
    int dataexist = 0;
    /**
     * Stays null when no stored record exists, which is why the Next handler compares it as
     * "2".equals(lityn).
     */
    String lityn;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        myDb = new DatabaseHelper(getApplicationContext());

        Button jumpbut = (Button) findViewById(R.id.jumpbut);

        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep must contain a dash. For example, "3-Ravi" gives idp "3" and nmp "Ravi"; with no
        // dash, data[1] throws ArrayIndexOutOfBoundsException.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        Integer tmp=Integer.parseInt(nomem);

        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 =(ScrollView)findViewById(R.id.scr1);

        // The int from getcolor is used directly as the background color of both the root layout
        // and the scroll view.
        int colorName = myDb.getcolor();
        int resourceId = colorName;
        rellay.setBackgroundColor(resourceId);
        scr1.setBackgroundColor(resourceId);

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

        // All nine options start hidden and unchecked, so only ticking a checkbox exposes choices.
        ExtensionsKt.hideView(new RadioButton[]{rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5, rgbutt6, rgbutt7, rgbutt8,
                rgbutt12});
        rgb.clearCheck();

        // The attending box controls rgbutt1 to rgbutt6 and rgbutt12. Unticking it clears the
        // whole group, which also drops a checked not-attending option.
        chkAttending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ExtensionsKt.showView(new RadioButton[]{rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5, rgbutt6,
                            rgbutt12});
                } else {
                    ExtensionsKt.hideView(new RadioButton[]{rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5, rgbutt6,
                            rgbutt12});
                    rgb.clearCheck();
                }
            }
        });

        // The not-attending box controls rgbutt7 and rgbutt8. The two boxes do not exclude each
        // other, so both subsets can be shown at once.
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

        // Names longer than 16 characters get a 16sp text size.
        if (namep.length() > 16) {
            nametext.setTextSize(16);
        }
        String nos = getResources().getString(R.string.nameofMember) + namep;
        nametext.setText(nos);

        // agethis takes column 5 of the last matching row and stays "" when no row matches.
        Cursor rgrd21 = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (rgrd21.getCount() > 0) {
            rgrd21.moveToLast();
            agethis = mDatabaseEncryptionWrapper.decryptString(rgrd21.getString(5));
        }
        rgrd21.close();

        // The last row returned here drives the restore: column 20 holds the saved status code and
        // column 19 holds lityn.
        Cursor rgrd = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (rgrd.getCount() > 0) {
            rgrd.moveToLast();
            dataexist = 1;
            String sttus = rgrd.getString(20);
            sttus = mDatabaseEncryptionWrapper.decryptString(sttus);
            lityn = rgrd.getString(19);
            lityn = mDatabaseEncryptionWrapper.decryptString(lityn);

            // Codes 1, 2, 3, 5, 6 and 7 check rgbutt1, rgbutt2, rgbutt3, rgbutt4, rgbutt5 and
            // rgbutt6 and tick the attending box. Code 4 checks rgbutt12 unless lityn is "2".
            // Codes 8 and 9 check rgbutt7 and rgbutt8 and tick the not-attending box. The radio is
            // checked first and the box's listener then shows it; any other code leaves nothing
            // checked.
            if (!sttus.isEmpty()) {
                if (sttus.equals("1")) {
                    rgbutt1.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (sttus.equals("2")) {
                    rgbutt2.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (sttus.equals("3")) {
                    rgbutt3.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (sttus.equals("4") && !lityn.equals("2")) {
                    rgbutt12.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (sttus.equals("5")) {
                    rgbutt4.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (sttus.equals("6")) {
                    rgbutt5.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (sttus.equals("7")) {
                    rgbutt6.setChecked(true);
                    chkAttending.setChecked(true);
                }
                if (sttus.equals("8")) {
                    rgbutt7.setChecked(true);
                    chkNotAttending.setChecked(true);
                }
                if (sttus.equals("9")) {
                    rgbutt8.setChecked(true);
                    chkNotAttending.setChecked(true);
                }
            }

            // When lityn is "2", rgbutt2 and rgbutt12 are disabled and unchecked, along with the
            // group's children at index 2 and 4. A restored status of 2 is therefore cleared and
            // must be chosen again. The cast assumes both children are RadioButtons.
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
        rgrd.close();

        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is anchored to the jump button.
                PopupMenu popup = new PopupMenu(Attendance.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        try {
                            // The chosen item and the member's keys go to PEUtility for
                            // navigation. Any exception is printed and swallowed, and returning
                            // true consumes the click.
                            PEUtility.getSelectedMenuOptation(locid,hhsumid,idp,nomem,namep,myDb,item,Attendance.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });//closing the setOnClickListener method



        Button nextbut = (Button) findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get selected radio button from radioGroup
                int selectedId = rgb.getCheckedRadioButtonId();
                // ocrre picks the destination: 1 sends the flow to workedanytime, 0 sends it to
                // AttendanceHigh.
                int ocrre = 0;
                if (selectedId >= 0) {
                    flg = 1;
                    // find the radiobutton by returned id
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String selecedVal = rgbutt.getText().toString();
                    // crval is the checked label after one getRightSplitValue call. The saved
                    // status applies the call a second time, while the Previous handler applies it
                    // only once.
                    String crval = PEUtility.getRightSplitValue(selecedVal, "right");
                    upddata(locid, hhsumid, idp, "statatten", PEUtility.getRightSplitValue(crval, "right"));
                    // A crval of "9", or a lityn of "2", empties highedu and highstream and routes
                    // to workedanytime.
                    if (crval.equals("9") || "2".equals(lityn)) {
                        upddata(locid, hhsumid, idp, "highedu", "");
                        upddata(locid, hhsumid, idp, "highstream", "");
                        ocrre = 1;
                    }
                }

                // With nothing checked and flg still 0, a selectfeild toast is shown and the
                // screen stays open.
                if (flg == 1) {

                    if (ocrre == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("locid", locid);
                        bundle.putString("hhsumid", hhsumid);
                        bundle.putString("nomembers", nomem);
                        bundle.putString("namep", namep);
                        Intent in1 = new Intent(getApplicationContext(), workedanytime.class);
                        // The bundle carries the four original extras forward, and finish removes
                        // this screen after the new one starts.
                        in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        in1.putExtras(bundle);
                        startActivity(in1);
                        Attendance.this.finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("locid", locid);
                        bundle.putString("hhsumid", hhsumid);
                        bundle.putString("nomembers", nomem);
                        bundle.putString("namep", namep);
                        Intent in1 = new Intent(getApplicationContext(), AttendanceHigh.class);
                        in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        in1.putExtras(bundle);
                        startActivity(in1);
                        Attendance.this.finish();
                    }
                } else {

                    Toast.makeText(Attendance.this.getBaseContext(), (Attendance.this.getResources().getString(R.string.selectfeild)), Toast.LENGTH_LONG).show();
                }
            }
        });

        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // get selected radio button from radioGroup
                int selectedId = rgb.getCheckedRadioButtonId();

                // Saves the checked status the same way before returning to the literacy screen.
                // The highedu and highstream columns are left untouched.
                if (selectedId >= 0) {
                    flg = 1;
                    // find the radiobutton by returned id
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String crval = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "statatten", PEUtility.getRightSplitValue(crval, "right"));
                }
                if (flg == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    Intent in1 = new Intent(getApplicationContext(), literacy.class);
                    in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in1.putExtras(bundle);
                    startActivity(in1);
                    Attendance.this.finish();
                } else {

                    Toast.makeText(Attendance.this.getBaseContext(), (Attendance.this.getResources().getString(R.string.selectfeild)), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Writes one named column for the member through updateDatamemdcommon. When no record existed
     * at startup the call does nothing, so navigation still proceeds without saving.
     */
    public void upddata(String locid1, String hhsumid1, String indid1, String colname1, String colval1) {

        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locid1, hhsumid1, indid1, colname1, colval1);
        }
    }


    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }
}
