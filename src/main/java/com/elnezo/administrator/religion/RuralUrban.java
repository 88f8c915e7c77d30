/*
 * Runs the screen that records whether one household member is rural or urban. onCreate reads the
 * same location, household and member extras as the other question screens and restores a saved
 * answer from column 42 of the member's last row. Next saves the choice and opens reason; previous
 * saves it and opens lastres. When skipQuestion reports the question as skipped, both buttons move
 * on even with nothing selected, and with no selection nothing is written. Writes happen only when
 * a stored row was found on load.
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

public class RuralUrban extends ApplicatationActivity {

    /**
     * Becomes 1 once a stored row is found for the member; upddata writes only then.
     */
    int dataexist = 0;
    String locid, hhsumid, nomem, namep, idp, nmp;
    DatabaseHelper myDb;
    RadioGroup rgb;
    RadioButton rgbutt;
    /**
     * Reset to 0 on each click and set to 1 when a radio button is checked.
     */
    int flag = 0;
    String[] data;
    /**
     * Read once in onCreate; when true, navigation is allowed without an answer.
     */
    private boolean isSkipped;
    private EditText edittext1;
    RelativeLayout rellay;
    ScrollView scr1;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural_urban);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        int colorset = myDb.getcolor();
        rellay.setBackgroundColor(colorset);
        scr1.setBackgroundColor(colorset);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);

        final Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep is "id-name": "3-Ravi" gives idp "3", and a value without a hyphen makes data[1]
        // throw.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        int nmem = Integer.parseInt(nomem);
        int hhsnoo = Integer.valueOf(nmem);

        isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, idp);

        TextView tvmemn = (TextView) findViewById(R.id.nametext);

        int len = namep.length();
        if (len > 16) {
            tvmemn.setTextSize(16);
        }

        tvmemn.setText(getResources().getString(R.string.nameofMember) + namep);
        rgb = (RadioGroup) findViewById(R.id.radgrp1);

        Cursor res1 = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res1.getCount() > 0) {
            res1.moveToLast();
            dataexist = 1;
            // Column 42 holds the encrypted answer; "1" checks the first child and "2" the second,
            // while an empty or other value leaves both unchecked.
            String val = mDatabaseEncryptionWrapper.decryptString(res1.getString(42));
            if (!val.isEmpty()) {
                if (val.equals("1"))
                    ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                if (val.equals("2"))
                    ((RadioButton) rgb.getChildAt(1)).setChecked(true);
            }
        }
        res1.close();
        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(RuralUrban.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu,popup.getMenu());
                // The full popup menu is shown; the chosen item is handled by
                // getSelectedMenuOptation, and exceptions are printed while the click still counts
                // as handled.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, RuralUrban.this);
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
                flag = 0;
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String ruralurbanOpt1 = rgbutt.getText().toString();
                    // Stores under "ru" the part of the button label that getRightSplitValue
                    // returns for "right", not the whole label.
                    upddata(locid, hhsumid, idp, "ru", PEUtility.getRightSplitValue(ruralurbanOpt1, "right"));

                }
                // Moves on when the question is skipped or an option was checked; otherwise a
                // toast asks for a selection and the screen stays.
                if (isSkipped || flag == 1) {
                    final Bundle extras1 = new Bundle();
                    extras1.putString("locid", locid);
                    extras1.putString("hhsumid", hhsumid);
                    extras1.putString("nomembers", nomem);
                    extras1.putString("namep", namep);
                    Intent intent1=new Intent(getApplicationContext(),reason.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.putExtras(extras1);
                    startActivity(intent1);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectatleatOne), Toast.LENGTH_LONG).show();
                }

            }

        });

        final Button prevbtn = (Button) findViewById(R.id.prevbut);
        prevbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 0;
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String ruralurbanOpt1 = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "ru", PEUtility.getRightSplitValue(ruralurbanOpt1, "right"));
                }
                // Uses the same rule as next, but the target is lastres.
                if (isSkipped || flag == 1) {
                    final Bundle extras1 = new Bundle();
                    extras1.putString("locid", locid);
                    extras1.putString("hhsumid", hhsumid);
                    extras1.putString("nomembers", nomem);
                    extras1.putString("namep", namep);
                    Intent intent1 = new Intent(getApplicationContext(), lastres.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.putExtras(extras1);
                    startActivity(intent1);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectatleatOne), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(RuralUrban.this);
    }

    /**
     * Writes one field of the member row only when dataexist is 1; otherwise the call does
     * nothing.
     */
    public void upddata(String lid, String hid, String mid, String cod, String val) {

        if (dataexist == 1) {
            myDb.updateDatamemdcommon(lid, hid, mid, cod, val);
        }
    }
}
