/*
 * Shows one household member's single-choice question with up to eight radio options, restores any
 * saved answer, and writes the chosen answer back before moving to another screen. onCreate reads
 * the location, household and member identifiers from the intent extras, loads the member's age
 * and the saved response row, then enables, disables and checks options from those values. The
 * Next and Previous handlers both save the checked option through upddata, which writes only when
 * a response row was found, and both pass the same four extras on. Previous picks between two
 * earlier screens using lwflag, which is set while loading.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

public class reason extends ApplicatationActivity {

    private EditText edittext1;
    String locid, hhsumid, nomem, namep, nmp, idp;
    String[] data;

    /**
     * Set to 1 when the saved row has an empty decrypted value in column 38 or 42; it is never set
     * when no row exists, and it decides where Previous goes.
     */
    int lwflag = 0;
    String ru = "";
    String agethis = "";
    String lwindia = "";
    /**
     * Becomes 1 only when getAllDatamemd returns a row. upddata checks it, so with no row the
     * answer is not stored, yet navigation still proceeds.
     */
    int dataexist = 0;
    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * Set to 1 by a click handler when an option is checked, and reset to 0 at the start of every
     * click so an earlier click cannot carry over.
     */
    int flag = 0;
    /**
     * When true, Next and Previous move on even with no option checked.
     */
    private boolean isSkipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reason);

        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = findViewById(R.id.rellay);
        scr1 = findViewById(R.id.scr1);

        int usercolor = myDb.getcolor();
        rellay.setBackgroundColor(usercolor);
        scr1.setBackgroundColor(usercolor);


        Button jumpbut = (Button) findViewById(R.id.jumpbut);

        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep is expected as "id-name": for example, "3-Member" gives idp "3" and nmp "Member".
        // Without a dash, reading data[1] throws ArrayIndexOutOfBoundsException.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        int nomem_int = Integer.parseInt(nomem);

        // Computed once here and read by both button handlers.
        isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, idp);

        TextView nametext = (TextView) findViewById(R.id.nametext);
        int nleg = namep.length();
        // Names longer than 16 characters get text size 16.
        if (nleg > 16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);

        rgb = findViewById(R.id.radgrp1);


        // Column 5 of the last matching row, once decrypted, is the age text parsed further down.
        // When no row matches, agethis stays "".
        Cursor myDMD2 = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (myDMD2.getCount() > 0) {
            myDMD2.moveToLast();
            agethis = mDatabaseEncryptionWrapper.decryptString(myDMD2.getString(5));
        }

        myDMD2.close();


        String ruralurban;
        // Only the last matching row is used. Each column is decrypted before it is compared.
        Cursor myDMD3 = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (myDMD3.getCount() > 0) {
            myDMD3.moveToLast();
            dataexist = 1;
            ruralurban = mDatabaseEncryptionWrapper.decryptString(myDMD3.getString(43));
            lwindia = mDatabaseEncryptionWrapper.decryptString(myDMD3.getString(38));
            ru = mDatabaseEncryptionWrapper.decryptString(myDMD3.getString(42));

            String event8 = mDatabaseEncryptionWrapper.decryptString(myDMD3.getString(5));
            // Never married (code "1") disables the fourth option. A saved "4" restored further
            // down can still check it.
            if (event8.equals("1")) {
                ((RadioButton) rgb.getChildAt(3)).setChecked(false);
                ((RadioButton) rgb.getChildAt(3)).setEnabled(false);
            } else {
                ((RadioButton) rgb.getChildAt(3)).setEnabled(true);
            }
            // With lwflag at 1, Previous opens lastres instead of RuralUrban.
            if (lwindia.isEmpty() || ru.equals("")) {
                lwflag = 1;
            }

            // A saved code n checks the child at index n-1: for example, "3" checks the third
            // option, at index 2. An empty value or a code outside "1" to "8" leaves nothing
            // checked.
            if (!ruralurban.isEmpty()) {

                if (ruralurban.equals("1"))
                    ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                if (ruralurban.equals("2"))
                    ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                if (ruralurban.equals("3"))
                    ((RadioButton) rgb.getChildAt(2)).setChecked(true);
                if (ruralurban.equals("4"))
                    ((RadioButton) rgb.getChildAt(3)).setChecked(true);
                if (ruralurban.equals("5"))
                    ((RadioButton) rgb.getChildAt(4)).setChecked(true);
                if (ruralurban.equals("6"))
                    ((RadioButton) rgb.getChildAt(5)).setChecked(true);
                if (ruralurban.equals("7"))
                    ((RadioButton) rgb.getChildAt(6)).setChecked(true);
                if (ruralurban.equals("8"))
                    ((RadioButton) rgb.getChildAt(7)).setChecked(true);

            }
        }
        myDMD3.close();
        // This runs after the saved answer is restored, so for age 4 or less it clears and
        // disables options 1, 2 and 4 even if they were saved. When agethis is not an integer,
        // for example empty because no member row was found, no option is disabled.
        int ageValue;
        try {
            ageValue = Integer.parseInt(agethis);
        } catch (NumberFormatException e) {
            ageValue = Integer.MAX_VALUE;
        }
        if (ageValue <= 4) {
            ((RadioButton) rgb.getChildAt(0)).setChecked(false);
            ((RadioButton) rgb.getChildAt(1)).setChecked(false);
            ((RadioButton) rgb.getChildAt(3)).setChecked(false);
            ((RadioButton) rgb.getChildAt(0)).setEnabled(false);
            ((RadioButton) rgb.getChildAt(1)).setEnabled(false);
            ((RadioButton) rgb.getChildAt(3)).setEnabled(false);
        }


        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(reason.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        try {
                            // Menu handling is delegated with the current identifiers. Any
                            // exception is printed, and the listener still returns true, so the
                            // click counts as handled.
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, menuItem, reason.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        Button nextbut = (Button) findViewById(R.id.nextbut);

        nextbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 0;
                // getCheckedRadioButtonId returns -1 when nothing is checked, hence the test for
                // zero or more.
                int checkedId = rgb.getCheckedRadioButtonId();
                if (checkedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(checkedId);
                    String sadt = rgbutt.getText().toString();
                    // The value saved to the "reason" column is what PEUtility.getRightSplitValue
                    // returns for the label with "right", not the whole label.
                    upddata(locid, hhsumid, idp, "reason", PEUtility.getRightSplitValue(sadt, "right"));
                }
                if (isSkipped || flag == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    Intent i = new Intent(getApplicationContext(), duration.class);
                    // These flags clear earlier activities from the stack, and finish() ends this
                    // one, so Back cannot return to this screen.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtras(bundle);
                    startActivity(i);
                    finish();
                } else Toast.makeText(getBaseContext(), getResources().getString(R.string.selectatleatOne), Toast.LENGTH_LONG).show();

            }
        });
        Button previousbut = (Button) findViewById(R.id.prevbut);

        previousbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 0;
                int checkedId = rgb.getCheckedRadioButtonId();
                // Saves exactly as Next does, so the answer is kept whichever way the user leaves.
                if (checkedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(checkedId);
                    String sadt = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "reason", PEUtility.getRightSplitValue(sadt, "right"));
                }
                if (isSkipped || flag == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    // lwflag was fixed in onCreate from the saved row, so this branch reflects the
                    // values as they stood when the screen opened.
                    if (lwflag == 1) {
                        Intent i = new Intent(getApplicationContext(), lastres.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtras(bundle);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(getApplicationContext(), RuralUrban.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtras(bundle);
                        startActivity(i);
                        finish();
                    }
                } else Toast.makeText(getBaseContext(), getResources().getString(R.string.selectatleatOne), Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of returning to the previous screen.
        ExtensionsKt.appExitWithDialog(reason.this);
    }

    public void upddata(String locid, String hhsumid, String idp, String columnname, String fData) {
        // Without a saved row (dataexist 0), the call does nothing and the choice is lost.
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp, columnname, fData);
        }
    }
}
