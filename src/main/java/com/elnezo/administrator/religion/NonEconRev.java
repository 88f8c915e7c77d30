/*
 * Shows one single-choice question for a household member, fills it in from stored data, saves the
 * choice and opens the next or previous screen. onCreate reads locid, hhsumid, nomembers and namep
 * from the intent, then reads the member's age and earlier answers from two cursors to set
 * nextStep. nextStep decides which radio buttons are enabled and which activity the next and
 * previous buttons open. Saving only updates a row that already exists, tracked by dataExists.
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

public class NonEconRev extends ApplicatationActivity {

    String locid, hhsumid, nomem, namep;
    String idp;
    String nmp;
    int selectionMade = 0;
    /**
     * Route code: 3 when the age is 4 or less, else 2 when workedanytime is "4", else 1 when
     * catworker is "1" or "2", else 0. Each later check runs only while the value is still 0, so
     * the earlier rule wins.
     */
    int nextStep = 0;

    RelativeLayout rellay;
    ScrollView scr1;
    DatabaseHelper myDb;

    private RadioGroup rgb;

    private EditText edittext1;

    private RadioButton rgbutt;
    String memberAge = "";
    String workedanytime,catworker;

    /**
     * Set to 1 only when getAllDatamemd returns at least one row; upddata writes nothing while it
     * is 0.
     */
    int dataExists = 0;
    String[] data;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonecon);


        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        myDb = new DatabaseHelper(getApplicationContext());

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
        // namep must hold a "-", because data[1] is read next; for example "3-Ana" gives idp "3"
        // and nmp "Ana". The full namep, not just the second part, is what gets shown and passed
        // on.
        data = namep.split("-");

        idp = data[0].toString();
        nmp = data[1].toString();
        // nomembers must be a decimal integer string, or parseInt throws.
        Integer no_member = Integer.valueOf(Integer.parseInt(nomem));


        TextView tv1 = (TextView) findViewById(R.id.nametext);

        // Names longer than 16 characters get a smaller text size so they fit the label.
        if (namep.length() > 16) {
            tv1.setTextSize(16);
        }
        tv1.setText(getResources().getString(R.string.nameofMember) + namep);

        rgb = (RadioGroup) findViewById(R.id.radgrp2);

        // The last matching row is used, and its column 5 is decrypted as the age. If there is no
        // row, memberAge stays empty and the parseInt below cannot succeed, so a member row must
        // exist before this screen opens.
        Cursor get = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (get.getCount() > 0) {
            get.moveToLast();

            memberAge = mDatabaseEncryptionWrapper.decryptString((get.getString(5)));

        }
        get.close();
        int memberAgeInt = Integer.parseInt(memberAge);
        // For example, age 3 sets nextStep to 3, so only child 2 stays enabled; any age of 5 or
        // more leaves nextStep at 0 and enables all seven children.
        if (memberAgeInt <= 4) {
            nextStep = 3;
        }
        if (nextStep == 3) {

            rgb.getChildAt(0).setEnabled(false);
            rgb.getChildAt(1).setEnabled(false);
            rgb.getChildAt(2).setEnabled(true);
            rgb.getChildAt(3).setEnabled(false);
            rgb.getChildAt(4).setEnabled(false);
            rgb.getChildAt(5).setEnabled(false);
            rgb.getChildAt(6).setEnabled(false);
            rgb.getChildAt(2).setSelected(true);
        } else {
            rgb.getChildAt(0).setEnabled(true);
            rgb.getChildAt(1).setEnabled(true);
            rgb.getChildAt(2).setEnabled(true);
            rgb.getChildAt(3).setEnabled(true);
            rgb.getChildAt(4).setEnabled(true);
            rgb.getChildAt(5).setEnabled(true);
            rgb.getChildAt(6).setEnabled(true);
        }




        // Columns 28, 23 and 24 of the last row hold this question's stored answer and the two
        // earlier answers used for routing; all three are decrypted before use.
        Cursor get_ec_data = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (get_ec_data.getCount() > 0) {

            get_ec_data.moveToLast();
            dataExists = 1;

            String noneco = mDatabaseEncryptionWrapper.decryptString((get_ec_data.getString(28)));

            workedanytime = mDatabaseEncryptionWrapper.decryptString((get_ec_data.getString(23)));
            catworker = mDatabaseEncryptionWrapper.decryptString((get_ec_data.getString(24)));

            // A stored code from "1" to "7" checks the child at index code minus one, so "3"
            // checks child 2. Any other non-empty value leaves nothing checked.
            if (!noneco.isEmpty()) {

                if (noneco.equals("1")) ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                if (noneco.equals("2")) ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                if (noneco.equals("3")) ((RadioButton) rgb.getChildAt(2)).setChecked(true);
                if (noneco.equals("4")) ((RadioButton) rgb.getChildAt(3)).setChecked(true);
                if (noneco.equals("5")) ((RadioButton) rgb.getChildAt(4)).setChecked(true);
                if (noneco.equals("6")) ((RadioButton) rgb.getChildAt(5)).setChecked(true);
                if (noneco.equals("7")) ((RadioButton) rgb.getChildAt(6)).setChecked(true);
            }
        }
        get_ec_data.close();

        // Runs only when the age rule left nextStep at 0; the constant is written first in equals,
        // so a null workedanytime (no row found) simply fails the test.
        if (nextStep == 0 ) {


            if("4".equals(workedanytime))
            {
                nextStep = 2;
            }
        }

        // Runs only when neither the age rule nor the workedanytime rule matched.
        if (nextStep == 0 ) {


        if("1".equals(catworker) || "2".equals(catworker))
        {
            nextStep = 1;
        }
    }

        // The jump button opens a popup menu, and PEUtility handles the chosen item with this
        // screen's keys and the database. Errors are printed and swallowed, and the listener
        // returns true in every case so the click counts as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                PopupMenu popup = new PopupMenu(NonEconRev.this, jumpbut);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem item) {

                        try {
                            PEUtility.getSelectedMenuOptationRev(locid,hhsumid,idp,nomem,namep,myDb,item, NonEconRev.this,false);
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
            public void onClick(View v) {


                // getCheckedRadioButtonId returns -1 when nothing is checked, so the save is
                // skipped and the toast below is shown.
                int radioId1 = rgb.getCheckedRadioButtonId();
                if (radioId1 >= 0) {
                    selectionMade = 1;
                    rgbutt = (RadioButton) findViewById(radioId1);
                    String value = rgbutt.getText().toString();

                    // The button's text is split by getRightSplitValue and the "right" part is
                    // stored in the noneco column for this member.
                    upddata(locid,hhsumid,idp,"noneco",PEUtility.getRightSplitValue(value,"right"));

                }

                if (selectionMade == 1) {
                    // The same four keys this screen read from its intent are passed on, so the
                    // next screen can find the same member.
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);

                    // Members aged 4 or less go forward to BirthPlaceRev; all other routes go to
                    // SeekingavRev. The flags clear the task and finish() ends this screen, so it
                    // is not left on the back stack.
                    if (nextStep == 3) {

                        Intent nextScreen = new Intent(getApplicationContext(), BirthPlaceRev.class);
                        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        nextScreen.putExtras(bundle);
                        startActivity(nextScreen);
                        NonEconRev.this.finish();
                    } else {
                        Intent nextScreen = new Intent(getApplicationContext(), SeekingavRev.class);
                        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        nextScreen.putExtras(bundle);
                        startActivity(nextScreen);
                        NonEconRev.this.finish();
                    }
                } else {
                    Toast.makeText(NonEconRev.this.getBaseContext(), getResources().getString(R.string.selectfeild),
                            Toast.LENGTH_LONG).show();
                }


            }
        });


        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Going back also saves the current choice first, in the same way as the next
                // button.
                int radioId1 = rgb.getCheckedRadioButtonId();
                if (radioId1 >= 0) {
                    selectionMade = 1;
                    rgbutt = (RadioButton) findViewById(radioId1);
                    String value = rgbutt.getText().toString();

                    upddata(locid,hhsumid,idp,"noneco",PEUtility.getRightSplitValue(value,"right"));
                }

                if (selectionMade == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);

                    // Each nextStep value maps to exactly one previous screen: 0 ClassworkerRev, 1
                    // CateconRev, 2 WorkedAnytimeRev, 3 AttendanceHighRev. The checks are separate
                    // ifs, but nextStep holds one value, so only one of them starts an activity.
                    if (nextStep == 0) {


                        Intent nextScreen = new Intent(getApplicationContext(), ClassworkerRev.class);
                        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        nextScreen.putExtras(bundle);
                        startActivity(nextScreen);
                        NonEconRev.this.finish();
                    }
                    if (nextStep == 1) {


                        Intent nextScreen = new Intent(getApplicationContext(), CateconRev.class);
                        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        nextScreen.putExtras(bundle);
                        startActivity(nextScreen);
                        NonEconRev.this.finish();
                    }
                    if (nextStep == 2) {


                        Intent nextScreen = new Intent(getApplicationContext(), WorkedAnytimeRev.class);
                        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        nextScreen.putExtras(bundle);
                        startActivity(nextScreen);
                        NonEconRev.this.finish();
                    }

                    if (nextStep == 3) {


                        Intent nextScreen = new Intent(getApplicationContext(), AttendanceHighRev.class);
                        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        nextScreen.putExtras(bundle);
                        startActivity(nextScreen);
                        NonEconRev.this.finish();
                    }
                } else {
                    Toast.makeText(NonEconRev.this.getBaseContext(), getResources().getString(R.string.selectfeild),
                            Toast.LENGTH_LONG).show();
                }


            }
        });


    }

    /**
     * The system back key does not return to an earlier screen; it shows the app's exit dialog
     * instead.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }


    /**
     * memno receives idp from the callers. The update is a no-op when no stored row was found in
     * onCreate, so a choice on a member without a row is not saved.
     */
    public void upddata(String locid, String hhsumid,String memno,String colname,String colval)
    {
        if (dataExists == 1) {
           myDb.updateDatamemdcommon(locid,hhsumid,memno,colname,colval);
        }
    }

}
