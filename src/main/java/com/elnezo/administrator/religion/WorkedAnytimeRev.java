/*
 * Shows one household member's review screen that asks whether the member worked at any time, with
 * four radio choices, and asks for a bank account count. Both are prefilled from the member's
 * latest stored row. onCreate reads the location, household and member label from the launching
 * intent, splits the label into id and name, decrypts the saved answers and checks the matching
 * radio button. Next and Previous each require a non-empty account count, write both answers
 * through upddata, then start another review screen with the same four extras and clear the task.
 * The flag field picks the forward screen and flagill the backward one, while the jump menu hands
 * navigation to PEUtility.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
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

public class WorkedAnytimeRev extends ApplicatationActivity
{
    /**
     * locid, hhsumid, nomem and namep come from the intent extras, idp and nmp are the two parts
     * of namep, and indexWorkAnyTime holds the code "1" to "4" written to the wanytime column.
     */
    String locid,hhsumid,nomem,namep,idp,nmp,indexWorkAnyTime;
    private RadioGroup rgb;
    private RadioButton rgbutt, rgbutt1, rgbutt2, rgbutt3, rgbutt4;
    RelativeLayout rellay;
    String[]data;
    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    ScrollView scr1;
    /**
     * Set to 1 once a radio choice has been saved during a click. Only then do the buttons
     * navigate.
     */
    int flg = 0;
    /**
     * 0 leads Previous to AttendanceHigh1Rev, 1 to AttendanceHighRev and 2 to AttendanceRev.
     */
    int flagill=0;
    /**
     * 1 when a stored row for this member was found. upddata writes only in that case.
     */
    int dataexist = 0;
    private EditText noOfAccount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workedanytime);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        noOfAccount = (EditText) findViewById(R.id.ed_no_of_bank_account);
        // One colour read from the database paints both the layout and the scroll view.
        int clr = myDb.getcolor();
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        rellay.setBackgroundColor(clr);
        scr1.setBackgroundColor(clr);
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep is expected as "id-name", so "3-Anna" gives idp "3" and nmp "Anna". A label
        // without a hyphen makes data[1] throw ArrayIndexOutOfBoundsException.
        data=namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();
        // nomem must be a decimal integer string, or parseInt throws NumberFormatException before
        // the screen is built.
        Integer noofmembers = Integer.parseInt(nomem);
        String nom =  namep;
        TextView nametext = (TextView) findViewById(R.id.nametext);
        // Labels longer than 16 characters are drawn at text size 16 so they fit.
        if(nom.length()>16)
            nametext.setTextSize(16);
        nametext.setText(getResources().getString(R.string.nameofMember) + nom);
        rgb = (RadioGroup) findViewById(R.id.radgrp2);
        rgbutt1 = (RadioButton) findViewById(R.id.radioButton3);
        rgbutt2 = (RadioButton) findViewById(R.id.radioButton4);
        rgbutt3 = (RadioButton) findViewById(R.id.radioButton5);
        rgbutt4 = (RadioButton) findViewById(R.id.radioButton6);
        // The query selects rows by location, household and member id. moveToLast then reads the
        // most recent of them.
        Cursor c = myDb.getAllDatamemd(locid, hhsumid, idp);
        if(c.getCount()>0){
            c.moveToLast();
            dataexist=1;
            // Four answers are read by fixed column position and decrypted, while the account
            // count is looked up by column name.
            String wanytime = mDatabaseEncryptionWrapper.decryptString(c.getString(23));
            String illness1 = mDatabaseEncryptionWrapper.decryptString(c.getString(20));
            String attendance = mDatabaseEncryptionWrapper.decryptString(c.getString(19));
            String illnesspreviousdays = mDatabaseEncryptionWrapper.decryptString(c.getString(22));
            String noOfAccountValue = mDatabaseEncryptionWrapper.decryptString(c.getString(c.getColumnIndex("noofbankaccounts")));
            if(!TextUtils.isEmpty(noOfAccountValue))
                noOfAccount.setText(noOfAccountValue);
            // flagill decides which attendance screen the back button leads to
            if(attendance.equals("2") || illnesspreviousdays.equals(""))
                flagill=1;
            if(illness1.equals("9") || attendance.equals("2"))
                flagill=2;
            // Codes 1 to 4 check radioButton3 to radioButton6 in order. Only code 4 sets flag to
            // 1, and an empty value leaves every button unchecked.
            if(!wanytime.isEmpty()) {
                if (wanytime.equals("1"))
                {
                    rgbutt1.setChecked(true);
                    flag = 0;
                }
                if (wanytime.equals("2")) {
                    rgbutt2.setChecked(true);
                    flag = 0;
                }
                    if (wanytime.equals("3")) {
                        rgbutt3.setChecked(true);
                        flag = 0;
                    }
                    if (wanytime.equals("4"))
                    {
                        rgbutt4.setChecked(true);
                        flag = 1;
                    }
            }
        }
        c.close();
        // Keeps flag in step with the user's choice. radioButton6 (code 4) gives 1, and any other
        // button gives 0.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId ==R.id.radioButton6){
                    flag = 1;
                }else{
                    flag = 0;
                }
            }
        });
        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(WorkedAnytimeRev.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                // The item with id seven is removed from the inflated menu before it is shown on
                // this screen.
                popup.getMenu().removeItem(R.id.seven);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any exception from the jump is printed and swallowed, and the click is
                        // still reported as handled, so the user stays on this screen.
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, WorkedAnytimeRev.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        final Button nxbut = (Button) findViewById(R.id.nextbut);
        nxbut.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // A blank account count blocks both saving and navigation and shows a short toast.
                if (TextUtils.isEmpty(noOfAccount.getText().toString())) {
                    Toast.makeText(WorkedAnytimeRev.this, "Number of Bank Account not should be blank", Toast.LENGTH_SHORT).show();
                } else {
                    if (rgb.getChildAt(7).isSelected()) {
                        flag = 1;
                    }
                    // getCheckedRadioButtonId returns -1 when nothing is checked, so a
                    // non-negative id means a choice exists.
                    int selectId = rgb.getCheckedRadioButtonId();
                    if (selectId >= 0) {
                        flg = 1;
                        rgbutt = (RadioButton) findViewById(selectId);
                        if (selectId == R.id.radioButton3) {
                            indexWorkAnyTime = "1";
                        } else if (selectId == R.id.radioButton4) {
                            indexWorkAnyTime = "2";
                        } else if (selectId == R.id.radioButton5) {
                            indexWorkAnyTime = "3";
                        } else if (selectId == R.id.radioButton6) {
                            indexWorkAnyTime = "4";
                        }
                        String radiovale = rgbutt.getText().toString();
                        // Sets flag for code 4 again here, so the destination follows the saved
                        // answer even if the listener did not run.
                        if (indexWorkAnyTime.equals("4"))
                        {
                            flag = 1;
                        }

                        // Both writes go through upddata, so they are skipped when dataexist is 0.
                        // The account count is stored as the typed text.
                        upddata(locid, hhsumid, idp, "wanytime", indexWorkAnyTime);
                        upddata(locid, hhsumid, idp, "noofbankaccounts", noOfAccount.getText().toString());
                    }
                    // With no choice made, flg is still 0 and a toast asks for a field instead of
                    // navigating.
                    if (flg == 1)
                    {
                        Bundle args = new Bundle();
                        args.putString("locid", locid);
                        args.putString("hhsumid", hhsumid);
                        args.putString("nomembers", nomem);
                        args.putString("namep", namep);
                        // flag 1 (code 4) leads to NonEconRev and any other code to CateconRev.
                        // CLEAR_TASK together with NEW-style launch from the application context
                        // means the new screen replaces the task, and finish ends this one.
                        if (flag == 1)
                        {
                            Intent itnxt = new Intent(getApplicationContext(), NonEconRev.class);
                            itnxt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            itnxt.putExtras(args);
                            startActivity(itnxt);
                            finish();
                        } else {
                            Intent itnxt = new Intent(getApplicationContext(), CateconRev.class);
                            itnxt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            itnxt.putExtras(args);
                            startActivity(itnxt);
                            finish();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        });

        final Button prbut = (Button) findViewById(R.id.prevbut);
        prbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Follows the same validation and saving as Next, but the destination depends on
                // flagill instead of flag.
                int selectId = rgb.getCheckedRadioButtonId();
                if (TextUtils.isEmpty(noOfAccount.getText().toString())) {
                    Toast.makeText(WorkedAnytimeRev.this, "Number of Bank Account not should be blank", Toast.LENGTH_SHORT).show();
                } else {
                    if (selectId >= 0) {
                        flg = 1;
                        if (selectId == R.id.radioButton3) {
                            indexWorkAnyTime = "1";
                        } else if (selectId == R.id.radioButton4) {
                            indexWorkAnyTime = "2";
                        } else if (selectId == R.id.radioButton5) {
                            indexWorkAnyTime = "3";
                        } else if (selectId == R.id.radioButton6) {
                            indexWorkAnyTime = "4";
                        }
                        rgbutt = (RadioButton) findViewById(selectId);
                        String radiovale = rgbutt.getText().toString();

                        // The answers are saved before leaving backward too, so going back keeps
                        // the current choice.
                        upddata(locid, hhsumid, idp, "wanytime", indexWorkAnyTime);
                        upddata(locid, hhsumid, idp, "noofbankaccounts", noOfAccount.getText().toString());
                    }
                    if (flg == 1) {
                        Bundle args = new Bundle();
                        args.putString("locid", locid);
                        args.putString("hhsumid", hhsumid);
                        args.putString("nomembers", nomem);
                        args.putString("namep", namep);
                        // For example, a stored attendance of "2" set flagill to 2 in onCreate, so
                        // this branch is skipped and AttendanceRev opens.
                        if(flagill==0) {
                            Intent itnxt = new Intent(getApplicationContext(), AttendanceHigh1Rev.class);
                            itnxt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            itnxt.putExtras(args);
                            startActivity(itnxt);
                            finish();
                        }else
                        if(flagill==2) {
                            Intent itnxt = new Intent(getApplicationContext(), AttendanceRev.class);
                            itnxt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            itnxt.putExtras(args);
                            startActivity(itnxt);
                            finish();
                        }
                        else
                        {
                            Intent itnxt = new Intent(getApplicationContext(), AttendanceHighRev.class);
                            itnxt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            itnxt.putExtras(args);
                            startActivity(itnxt);
                            finish();
                        }

                    } else {
                        // Unlike Next, this message is a fixed English string rather than a string
                        // resource.
                        Toast.makeText(getBaseContext(), "Please Select a Field", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WorkedAnytimeRev.this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?").setCancelable(
                false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WorkedAnytimeRev.this.finish();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * 1 means code 4 was chosen, sending Next to NonEconRev. The listeners declared earlier in
     * onCreate read and write it.
     */
    private int flag = 0;
    /**
     * Passes the column name and value to updateDatamemdcommon for this member. When dataexist is
     * 0 it does nothing, yet the callers still navigate, so a member without a stored row moves on
     * with nothing saved.
     */
    public void upddata(String locid1, String hh, String idp,
                        String fieldstr, String valuestr)
    {
        if(dataexist==1) {
            myDb.updateDatamemdcommon(locid1, hh, idp, fieldstr, valuestr);
        }
    }
}
