/*
 * Shows the travel-mode question for one household member in a review flow and saves the answer
 * before moving to the previous or next screen. onCreate reads the newest stored row for the
 * member, decrypts the saved mode and three travel columns, and preselects the matching radio
 * button. When all three travel columns are blank or "0", only the tenth option stays enabled and
 * checked. Both navigation buttons write the checked option through upddata, pass the same four
 * extras on to the next activity, and finish this one.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

public class TravelModeRev extends ApplicatationActivity  {
    /**
     * Set to 1 once a checked option has been saved; either navigation button only leaves the
     * screen when it is 1.
     */
    private int flag=0;
    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    String locid,hhsumid,nomem;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    RadioButton rg12;
    RelativeLayout rellay;
    String nmp,namep;
    String idp;
    String[] data;
    ScrollView scr1;
    int flg=0;
    /**
     * dataexist is 1 only when a stored row was found for the member, and it gates every write in
     * upddata; notrav is 1 when that row records no travel in any of its three travel columns.
     */
    int notrav=0,dataexist=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelmode);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        // The colour stored in the database is applied to both the outer layout and the scroll
        // view so the screen has one background.
        int colorcd=myDb.getcolor();
        rellay.setBackgroundColor(colorcd);
        scr1.setBackgroundColor(colorcd);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep=extras.getString("namep");
        // namep must hold the member id and name joined by "-", or data[1] throws; for "12-abc",
        // idp becomes "12" and nmp becomes "abc".
        data = namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();
        // The parsed value is discarded, so the only effect is a NumberFormatException when
        // nomembers is not an integer string.
        Integer.valueOf(Integer.parseInt(nomem));
        TextView nmptxt = (TextView) findViewById(R.id.nametext);
        // Names longer than 16 characters get a smaller text size so the label fits.
        if(namep.length()>16)
        {
            nmptxt.setTextSize(16);
        }
        nmptxt.setText("Name of member:"+namep);
        rgb = (RadioGroup) findViewById(R.id.radgrp2);
        rg12=(RadioButton)findViewById(R.id.radioButton12);
        // When several rows match, only the last one is used, through moveToLast.
        Cursor d1 = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (d1.getCount() > 0) {
            d1.moveToLast();
            dataexist=1;
            // Column 33 holds the saved mode as the text "1" to "10", and columns 30 to 32 are the
            // three travel fields; every value is decrypted before it is compared.
            String modest=mDatabaseEncryptionWrapper.decryptString(d1.getString(33));
            String pmem=mDatabaseEncryptionWrapper.decryptString(d1.getString(30));
            String cmem=mDatabaseEncryptionWrapper.decryptString(d1.getString(31));
            String gmem=mDatabaseEncryptionWrapper.decryptString(d1.getString(32));
            // no travel recorded in any of the three columns: only the last option applies
            if(((pmem.equals("")) || (pmem.equals("0"))) && ((cmem.equals("")) || (cmem.equals("0"))) && ((gmem.equals("")) || (gmem.equals("0"))))
            {
                notrav=1;
            }
            // Mode n checks the radio child at index n-1, so "4" checks child 3; any other
            // non-empty value leaves nothing checked.
            if (!(modest.isEmpty()))
            {
                if (modest.equals("1"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(0);
                    temp.setChecked(true);
                }
                if (modest.equals("2"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(1);
                    temp.setChecked(true);
                }
                if (modest.equals("3"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(2);
                    temp.setChecked(true);
                }
                if (modest.equals("4"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(3);
                    temp.setChecked(true);
                }
                if (modest.equals("5"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(4);
                    temp.setChecked(true);
                }
                if (modest.equals("6"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(5);
                    temp.setChecked(true);
                }
                if (modest.equals("7"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(6);
                    temp.setChecked(true);
                }
                if (modest.equals("8"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(7);
                    temp.setChecked(true);
                }
                if (modest.equals("9"))
                {
                    RadioButton temp = (RadioButton) rgb.getChildAt(8);
                    temp.setChecked(true);
                }if (modest.equals("10"))
                {
                    if (notrav==0)
                    {
                        RadioButton temp = (RadioButton) rgb.getChildAt(9);
                        temp.setChecked(false);
                    }
                    else
                    {
                        RadioButton temp = (RadioButton) rgb.getChildAt(9);
                        temp.setChecked(true);
                    }
                }
            }
            // With no travel recorded, child 9 is the only valid answer, so every other option is
            // disabled and unchecked, whatever mode was saved before.
            if(notrav==1)
            {
                RadioButton tmp = (RadioButton)rgb.getChildAt(9);
                tmp.setChecked(true);
                tmp.setEnabled(true);

                tmp = (RadioButton)rgb.getChildAt(8);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(7);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(6);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(5);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(4);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(3);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(2);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(1);
                tmp.setEnabled(false);
                tmp = (RadioButton)rgb.getChildAt(0);
                tmp.setEnabled(false);

                tmp = (RadioButton)rgb.getChildAt(8);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(7);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(6);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(5);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(4);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(3);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(2);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(1);
                tmp.setChecked(false);
                tmp = (RadioButton)rgb.getChildAt(0);
                tmp.setChecked(false);
            }
            else
            {
                // When travel is recorded, option 10 is disabled and cleared. This only happens
                // when a row exists, so with no row every option stays enabled and nothing is
                // preselected.
                RadioButton tmp = (RadioButton)rgb.getChildAt(9);
                tmp.setChecked(false);
                tmp.setEnabled(false);
            }

        }
        d1.close();
        // The jump menu passes the member keys and false to PEUtility.getSelectedMenuOptationRev
        // to pick another screen. Exceptions are printed, and the click still counts as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final PopupMenu popup = new PopupMenu(TravelModeRev.this,jumpbut);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, TravelModeRev.this,false);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        Button nextbt = (Button) findViewById(R.id.nextbut);
        nextbt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // RadioGroup returns -1 when nothing is checked, so nothing is saved and the flag
                // test below shows the toast.
                int index = rgb.getCheckedRadioButtonId();
                if (index >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(index);
                    String toptb = rgbutt.getText().toString();
                    // The stored value is taken from the checked button's text with
                    // getRightSplitValue and written to the "modet" field. If no stored row
                    // exists, upddata writes nothing and navigation still goes ahead.
                    upddata(locid, hhsumid, idp, "modet", PEUtility.getRightSplitValue(toptb,"right"));
                }
                if (flag == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep",namep);
                    Intent i1 = new Intent(getApplicationContext(), BirthPlaceRev.class);
                    // The four extras are passed on unchanged so the next screen can reload the
                    // same member, and finish removes this screen.
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i1.putExtras(bundle);
                    startActivity(i1);
                    finish();

                } else {
                    Toast.makeText(getBaseContext(), "Please Select A Field", Toast.LENGTH_LONG).show();
                }
            }
        });
        Button prevbt = (Button) findViewById(R.id.prevbut);
        prevbt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Same save step as the next button, so an answer is kept when the user goes back
                // as well as forward.
                int index = rgb.getCheckedRadioButtonId();
                if (index >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(index);
                    String toptb = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "modet",PEUtility.getRightSplitValue(toptb,"right"));
                }
                if (flag == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep",namep);
                    // Previous step in the review sequence; it gets the same extras as the forward
                    // screen.
                    Intent i1 = new Intent(getApplicationContext(), TravelRev.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i1.putExtras(bundle);
                    startActivity(i1);
                    finish();

                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * Updates column tbnam with hhdt for the row keyed by location, household summary and member
     * id. It does nothing unless onCreate found an existing row, so it never creates a row.
     */
    public void upddata(String str1,String str2,String str3,String tbnam,String hhdt)
    {
        if(dataexist==1) {
            myDb.updateDatamemdcommon(str1, str2, str3, tbnam, hhdt);
        }
    }

    @Override
    public void onBackPressed()
    {
        ExtensionsKt.appExitWithDialog(this);
    }
}
