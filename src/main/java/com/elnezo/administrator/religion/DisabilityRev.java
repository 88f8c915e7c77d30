/*
 * Lets a user review and change one household member's disability answer, stored in a row keyed by
 * locid, hhsumid and the member id. onCreate reads the member's last matching row, decrypts two
 * columns and preselects the two-option answer group rgb and the ten-option code group rgb2.
 * Listeners keep rgb2 disabled unless the answer allows a code. Next and Previous both write the
 * choices through upddata, which writes only if a row was found at load. They then open the next
 * screen, the multiple-disability screen or CasteRev, passing the same four extras on.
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

public class DisabilityRev extends ApplicatationActivity {
    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * Set to 1 by Next or Previous when the answer is complete enough to save and move on, and
     * reset to 0 when the answer is "1" but no code is chosen.
     */
    int flg = 0;
    String locid, hhsumid, nomem, namep, idp, nmp;
    String[] data;
    RelativeLayout rellay;
    ScrollView scr1;

    private EditText edittext1;
    private RadioGroup rgb;
    private RadioGroup rgb2;
    private RadioButton rgbutt;
    private RadioButton rgbutt1;
    private char dis11;
    /**
     * Becomes 1 only when onCreate finds an existing row, and upddata writes nothing while it is
     * 0.
     */
    private int dataexist = 0;
    /**
     * Chooses the route after Next: 1 opens DisabilityMultiple2Rev and 0 opens MotherTongueRev.
     * The rgb2 listener sets it, and Next may also set it.
     */
    private int flag = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disability);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);

        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);

        // The extras must include all four keys. nomembers must parse as an int or parseInt
        // throws, and namep must contain a "-" or data[1] is out of bounds. For "12-Asha", idp is
        // "12" and nmp is "Asha".
        Bundle bundle = getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        int nomems = Integer.parseInt(nomem);
        Integer mem = Integer.valueOf(nomems);
        TextView nametext = (TextView) findViewById(R.id.nametext);
        rgb = (RadioGroup) findViewById(R.id.radgrp1);
        rgb2 = (RadioGroup) findViewById(R.id.radgrp2);
        // Names longer than 16 characters are shown at text size 16.
        if (namep.length() > 16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);

        RadioButton rb = (RadioButton) findViewById(R.id.radioButton);
        RadioButton rb1 = (RadioButton) findViewById(R.id.radioButton2);
        RadioButton rb2 = (RadioButton) findViewById(R.id.radioButton3);
        RadioButton rb3 = (RadioButton) findViewById(R.id.radioButton4);
        RadioButton rb4 = (RadioButton) findViewById(R.id.radioButton5);
        RadioButton rb5 = (RadioButton) findViewById(R.id.radioButton6);
        RadioButton rb6 = (RadioButton) findViewById(R.id.radioButton7);
        RadioButton rb7 = (RadioButton) findViewById(R.id.radioButton8);
        RadioButton rb8 = (RadioButton) findViewById(R.id.radioButton9);
        RadioButton rb9 = (RadioButton) findViewById(R.id.radioButton10);
        RadioButton rb10 = (RadioButton) findViewById(R.id.radioButton11);
        RadioButton rb11 = (RadioButton) findViewById(R.id.radioButton12);

        // The code group starts disabled and unselected. Only a loaded answer of "1" enables it
        // again below.
        rgb2.setEnabled(false);
        if (rb1.isChecked()) {
            rgb2.setEnabled(false);
        }
        for (int i = 0; i < rgb2.getChildCount(); i++) {
            rgb2.getChildAt(i).setEnabled(false);
            rgb2.getChildAt(i).setSelected(false);
        }

        // When several rows match, moveToLast uses the last one. Column 11 holds the encrypted
        // answer and column 12 the encrypted code, and both are decrypted before comparing.
        Cursor disab = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (disab.getCount() > 0) {
            disab.moveToLast();
            dataexist = 1;
            String dis1 = mDatabaseEncryptionWrapper.decryptString(disab.getString(11));
            String dis11 = mDatabaseEncryptionWrapper.decryptString(disab.getString(12));
            // An empty stored answer leaves rgb unchecked, so Next shows the fill-all toast until
            // the user picks one.
            if (dis1.isEmpty()) {

            } else {
                // Answer "1" checks rgb's first child and enables every code button, and "2"
                // checks the second child and keeps the codes disabled.
                if (dis1.equals("1")) {
                    ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                    for (int i = 0; i < rgb2.getChildCount(); i++) {
                        rgb2.getChildAt(i).setEnabled(true);
                    }

                }
                if (dis1.equals("2")) {
                    ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                    for (int i = 0; i < rgb2.getChildCount(); i++) {
                        rgb2.getChildAt(i).setEnabled(false);
                        rgb2.getChildAt(i).setSelected(false);
                    }
                }
            }

            // Stored codes "1" to "9" check rgb2 children 0 to 8, and "0" checks child 9. For
            // example, "3" checks index 2 and "0" checks index 9.
            if (dis11.isEmpty()) {
            } else {
                if (dis11.equalsIgnoreCase("1")) {
                    ((RadioButton) rgb2.getChildAt(0)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("2")) {
                    ((RadioButton) rgb2.getChildAt(1)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("3")) {
                    ((RadioButton) rgb2.getChildAt(2)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("4")) {
                    ((RadioButton) rgb2.getChildAt(3)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("5")) {
                    ((RadioButton) rgb2.getChildAt(4)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("6")) {
                    ((RadioButton) rgb2.getChildAt(5)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("7")) {
                    ((RadioButton) rgb2.getChildAt(6)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("8")) {
                    ((RadioButton) rgb2.getChildAt(7)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("9")) {
                    ((RadioButton) rgb2.getChildAt(8)).setChecked(true);
                }

                if (dis11.equalsIgnoreCase("0")) {
                    ((RadioButton) rgb2.getChildAt(9)).setChecked(true);
                }
            }
        }
        disab.close();

        // This listener is attached after the stored values are applied, so the setChecked calls
        // above do not trigger it. Choosing radioButton2 disables the code buttons, and any other
        // choice enables them. Both branches only unselect them and leave their checked state as
        // it is.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgb, int i) {
                if (i == R.id.radioButton2) {
                    for (int i1 = 0; i1 < rgb2.getChildCount(); i1++) {
                        rgb2.getChildAt(i1).setEnabled(false);
                        rgb2.getChildAt(i1).setSelected(false);
                    }
                } else {
                    for (int i1 = 0; i1 < rgb2.getChildCount(); i1++) {
                        rgb2.getChildAt(i1).setEnabled(true);
                        rgb2.getChildAt(i1).setSelected(false);
                    }

                }
            }
        });


        // Clicking the second answer button also clears rgb2 and unchecks and disables all ten
        // children. Without this, a code chosen earlier would stay checked and could be saved or
        // change the route.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rgb2.clearCheck();
                ((RadioButton) rgb2.getChildAt(9)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(0)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(1)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(2)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(3)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(4)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(5)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(6)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(7)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(8)).setChecked(false);
                ((RadioButton) rgb2.getChildAt(0)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(1)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(2)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(3)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(4)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(5)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(6)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(7)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(8)).setEnabled(false);
                ((RadioButton) rgb2.getChildAt(9)).setEnabled(false);
            }
        });

        // Once the user changes rgb2, flag follows whether radioButton12 is the checked code. A
        // code loaded in onCreate never triggers this listener, so Next also checks child 9
        // directly.
        flag = 0;
        rgb2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgb, int i) {
                if (i == R.id.radioButton12) {
                    flag = 1;
                } else {
                    flag = 0;
                }
            }

        });
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump menu is the shared popup_menu with item four removed. PEUtility decides
                // where a picked item leads, using this member's keys and database helper.
                PopupMenu popup = new PopupMenu(DisabilityRev.this, jumpbut);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.getMenu().removeItem(R.id.four);

                // registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(
                        new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // Any exception from the navigation helper is only printed. The
                                // click is still reported as handled by returning true.
                                try {
                                    PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, DisabilityRev.this, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        });

                popup.show();
            }
        });


        Button nextButton = (Button) findViewById(R.id.nextbut);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, so an empty answer
                // leaves flg unchanged and skips all saving.
                int selectid = rgb.getCheckedRadioButtonId();
                int selectid1 = rgb2.getCheckedRadioButtonId();
                if (selectid >= 0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectid);
                    // The stored value is the part of the button label that
                    // PEUtility.getRightSplitValue returns for "right". It is compared with "1" to
                    // decide whether a code is required.
                    String rightText = PEUtility.getRightSplitValue(rgbutt.getText().toString(), "right");
                    if(rightText.equals("1") && selectid1 < 0) {
                        flg = 0;
                    }
                    // With no code checked only an answer other than "1" is saved, and the code
                    // columns are cleared. When flg is still 1, the screen moves on either way.
                    if(selectid1 >= 0) {
                        rgbutt1 = (RadioButton) findViewById(selectid1);
                        String rightText1 = PEUtility.getRightSplitValue(rgbutt1.getText().toString(), "right");

                        rgbutt1 = (RadioButton) findViewById(selectid);
                        String right = rgbutt1.getText().toString();

                        // Example with answer "1" and code "4": disablecode becomes "4", disable
                        // becomes "1", and the three multiple columns are cleared. A code of "0"
                        // keeps those columns. With any other answer, the code and multiple
                        // columns are emptied and flag is reset to 0.
                        if (flg == 1) {
                            if (rightText.equals("1")) {
                                upddata(locid, hhsumid, idp, "disablecode", rightText1);
                                upddata(locid, hhsumid, idp, "disable", rightText);
                                if (!rightText1.equalsIgnoreCase("0")) {
                                    clearMultipleDisabilities();
                                }
                            } else {
                                clearDisabilityCode();
                                upddata(locid, hhsumid, idp, "disable", rightText);
                                flag = 0;
                            }
                        }
                    } else if (flg == 1) {
                        clearDisabilityCode();
                        upddata(locid, hhsumid, idp, "disable", rightText);
                    }
                }

                if (flg == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    // Child 9 corresponds to stored code "0". If it is checked, the user goes to
                    // the multiple-disability screen even when the code was only loaded and never
                    // clicked.
                    if (((RadioButton) rgb2.getChildAt(9)).isChecked()) {
                        flag = 1;
                    }
                    Intent listintent;
                    // Both routes clear the task with these intent flags and finish this activity,
                    // so Back will not return here.
                    if (flag == 1) {
                        listintent = new Intent(getApplicationContext(), DisabilityMultiple2Rev.class);
                        listintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        listintent.putExtras(bundle);
                        startActivity(listintent);
                        finish();
                    }
                    else {
                        listintent = new Intent(getApplicationContext(), MotherTongueRev.class);
                        listintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        listintent.putExtras(bundle);
                        startActivity(listintent);
                        finish();
                    }

                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.fillall), Toast.LENGTH_LONG).show();
                }

            }
        });


        Button previousButton = (Button) findViewById(R.id.prevbut);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectid = rgb.getCheckedRadioButtonId();
                int selectid1 = rgb2.getCheckedRadioButtonId();
                if (selectid >= 0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectid);
                    String rightText = PEUtility.getRightSplitValue(rgbutt.getText().toString(), "right");
                    if(rightText.equals("1") && selectid1 < 0) {
                        flg = 0;
                    }
                    if(selectid1 >= 0) {
                        rgbutt1 = (RadioButton) findViewById(selectid1);
                        String rightText1 = PEUtility.getRightSplitValue(rgbutt1.getText().toString(), "right");

                        // Unlike Next, Previous first writes disablecode and disable for any
                        // answer. When the answer is not "1", clearDisabilityCode runs afterwards
                        // and overwrites disablecode with "". The order matters, because clearing
                        // first would leave the new code saved.
                        if (flg == 1) {
                            upddata(locid, hhsumid, idp, "disablecode", rightText1);
                            upddata(locid, hhsumid, idp, "disable", rightText);
                            if (rightText.equals("1") && !rightText1.equalsIgnoreCase("0")) {
                                clearMultipleDisabilities();
                            }

                            if (!rightText.equals("1")) {
                                clearDisabilityCode();
                            }
                        }
                    } else if (flg == 1) {
                        clearDisabilityCode();
                        upddata(locid, hhsumid, idp, "disable", rightText);
                    }

                }

                // Previous always goes back to CasteRev, whatever code was chosen, and shows the
                // same toast when the answer is incomplete.
                if (flg == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);

                    Intent listintent1 = new Intent(getApplicationContext(), CasteRev.class);
                    listintent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    listintent1.putExtras(bundle);
                    startActivity(listintent1);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.fillall), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
       // Back shows the app's exit dialog instead of closing the activity.
       ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Writes one column for the member identified by locid, hhsumid and idp through
     * updateDatamemdcommon. The write is skipped when no row existed at load, so on a new member
     * neither button changes the database.
     */
    public void upddata(String locid, String hhsumid, String idp, String columnname, String upvalue) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp, columnname, upvalue);
        }
    }

    /** Clears the disability code and the three multiple-disability columns. */
    private void clearDisabilityCode() {
        // Clears the code before the three multiple columns, so a non-"1" answer leaves no code
        // and no multiple values behind.
        upddata(locid, hhsumid, idp, "disablecode", "");
        clearMultipleDisabilities();
    }

    /** Clears the three multiple-disability columns. */
    private void clearMultipleDisabilities() {
        upddata(locid, hhsumid, idp, "disablemul1", "");
        upddata(locid, hhsumid, idp, "disablemul2", "");
        upddata(locid, hhsumid, idp, "disablemul3", "");
    }
}
