/*
 * An Android screen that records one household member's category of worker and picks the next
 * survey screen from that answer. onCreate reads the location, household and member identifiers
 * from the intent. It loads the member's stored record, decrypts the saved category and a second
 * stored value, and pre-selects the matching radio button. That preload and the radio listener
 * both set flag and q22flg, which the Next handler reads to choose one of four screens and to
 * blank answers on the record. Before a category is saved, resetOccupation compares it with the
 * stored one, and all database writes go through upddata, which writes only when a record existed
 * at load time.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class catecon extends ApplicatationActivity {

    private EditText edittext1 ;
    DatabaseHelper myDb;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * These identifiers come from the intent, and idp and nmp are the first two pieces of namep
     * split on a hyphen.
     */
    String locid,hhsumid,nomem,namep,idp,nmp;
    /**
     * flg becomes 1 once Next or Previous has saved a selection and is not reset afterwards.
     * q22flg chooses BirthPlace over travel when flag is 2. dataexist is 1 only when onCreate
     * found a member record.
     */
    int flg=0,q22flg=0,dataexist=0;
    String data[];
    /**
     * This is the route taken by Next: 0 goes to occupation, 1 to nonecon, and 2 to travel or
     * BirthPlace depending on q22flg.
     */
    private int flag=0;
    /**
     * This holds the decrypted column 23 of the member record. When it equals 1 ignoring case, the
     * options that would give flag 1 give flag 2 instead.
     */
    String oldval = "";
    ScrollView scr1;
    RelativeLayout rellay ;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catecon);
        myDb=new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout)findViewById(R.id.rellay);
        Button jumpbut=(Button)findViewById(R.id.jumpbut);
        scr1 = (ScrollView)findViewById(R.id.scr1);
        // The same colour from the database is applied to the root layout and the scroll view, so
        // the whole screen shares one background.
        final int color = myDb.getcolor();
        rellay.setBackgroundColor(color);
        scr1.setBackgroundColor(color);

        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep must contain a hyphen. For example, 12-Name gives idp 12 and nmp Name. Without a
        // hyphen, data[1] throws ArrayIndexOutOfBoundsException, and with extra hyphens nmp keeps
        // only the second piece.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        Integer noem = Integer.parseInt(nomem);
        TextView nametext=(TextView)findViewById(R.id.nametext);

        // Names longer than 16 characters are drawn at 16 sp so they fit, while shorter names keep
        // the layout's size.
        int maxLength = 16;
        if(namep.length() > maxLength){
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember)+namep);

        rgb=(RadioGroup)findViewById(R.id.radgrp2);

        // These are the member rows matching location, household and person id, and moveToLast
        // below takes the last one if several match.
        Cursor memd = myDb.getAllDatamemd(locid, hhsumid, idp);

        if (memd.getCount() > 0) {
            memd.moveToLast();
            // Setting dataexist here is what allows upddata to write at all.
            dataexist = 1;

            // Column 24 holds the stored category code and column 23 the value kept in oldval, and
            // both are stored encrypted.
            String catwork = mDatabaseEncryptionWrapper.decryptString(memd.getString(24));
            oldval = mDatabaseEncryptionWrapper.decryptString(memd.getString(23));
            // Codes 1 to 3 check children 0 to 2, and codes 4 to 8 check children 4 to 8. An empty
            // or unlisted code leaves nothing checked and flag at 0.
            if (!catwork.isEmpty()) {
                if (catwork.equals("1")) {
                    ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                    // Codes 1 and 2 give flag 2 when oldval is 1 and flag 1 otherwise. Together
                    // with q22flg 1, reloading code 1 with oldval 1 sends Next straight to
                    // BirthPlace.
                    if (oldval.equalsIgnoreCase("1"))
                        flag = 2;
                    else
                        flag = 1;
                    q22flg=1;
                }
                if (catwork.equals("2")) {
                    ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                    if (oldval.equalsIgnoreCase("1"))
                        flag = 2;
                    else
                        flag =1;
                    q22flg=1;
                }
                if (catwork.equals("3")) {
                    ((RadioButton) rgb.getChildAt(2)).setChecked(true);
                    // Code 3 keeps flag 0 but sets q22flg, and q22flg has no effect unless flag is
                    // 2.
                    flag =0;
                    q22flg=1;
                }
                if (catwork.equals("4")) {
                    ((RadioButton) rgb.getChildAt(4)).setChecked(true);
                    flag =0;
                }
                if (catwork.equals("5")) {
                    ((RadioButton) rgb.getChildAt(5)).setChecked(true);
                    flag =0;
                }
                if (catwork.equals("6")) {
                    ((RadioButton) rgb.getChildAt(6)).setChecked(true);
                    flag =0;
                }
                if (catwork.equals("7")) {
                    ((RadioButton) rgb.getChildAt(7)).setChecked(true);
                    flag =0;
                }
                if (catwork.equals("8")) {
                    ((RadioButton) rgb.getChildAt(8)).setChecked(true);
                    flag =0;
                }

            }
        }


        memd.close();

        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Both flags are recomputed from the newly checked id, which replaces the values
                // loaded in onCreate.
                q22flg = 0;

                // radioButton3 and radioButton4 give flag 2 if oldval is 1 and flag 1 otherwise,
                // and every other option gives 0.
                if (checkedId == R.id.radioButton3 || checkedId == R.id.radioButton4) {
                    if(oldval.equalsIgnoreCase("1"))
                        flag=2;
                    else
                        flag=1;
                } else
                    flag = 0;

                if (checkedId == R.id.radioButton3 || checkedId == R.id.radioButton4 || checkedId == R.id.radioButton5 )
                    q22flg = 1;

            }
        });
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(catecon.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            // PEUtility handles navigation for the chosen item using this member's
                            // identifiers. Any exception is printed and swallowed, and returning
                            // true marks the click as handled.
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, catecon.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });
        Button nextbut = (Button)findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and in that case the
                // save is skipped.
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flg = 1;
                    // find the radiobutton by returned id
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String categoryOFWorker = rgbutt.getText().toString();

                    // resetOccupation must run before catworker is overwritten, because it reads
                    // the stored code and compares it with the new one.
                    resetOccupation(categoryOFWorker);

                    // Only the code that PEUtility.getRightSplitValue takes from the button label
                    // is stored, not the whole label.
                    upddata(locid , hhsumid, idp,"catworker", PEUtility.getRightSplitValue(categoryOFWorker, "right"));
                }
                // flg is set only by a saved selection, so if nothing has ever been chosen the
                // toast asks the user to pick an option.
                if (flg == 1) {
                    // The same four extras are passed on so the next screen can reload this
                    // member.
                    Bundle b = new Bundle();
                    b.putString("locid", locid);
                    b.putString("hhsumid", hhsumid);
                    b.putString("nomembers", nomem);
                    b.putString("namep", namep);


                    // Route 1 blanks nco, nic and wclass on the record before opening nonecon.
                    if (flag == 1) {
                        upddata(locid , hhsumid, idp,"nco","");
                        upddata(locid , hhsumid, idp,"nic","");
                        upddata(locid , hhsumid, idp,"wclass","");

                        Intent i = new Intent(getApplicationContext(), nonecon.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtras(b);
                        startActivity(i);
                        finish();
                    }
                    // Route 0 leaves the other answers untouched and opens occupation.
                    if (flag == 0) {

                        Intent i = new Intent(getApplicationContext(), occupation .class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtras(b);
                        startActivity(i);
                        finish();
                    }
                    // Route 2 blanks nco, nic, wclass, noneco and seekavail. With q22flg 0 it
                    // opens travel. With q22flg 1 it also blanks dtowork, ttoworkh, ttoworkm and
                    // modet and opens BirthPlace.
                    if (flag == 2) {
                        if (q22flg == 0) {
                            upddata(locid , hhsumid, idp,"nco","");
                            upddata(locid , hhsumid, idp,"nic","");
                            upddata(locid , hhsumid, idp,"wclass","");
                            upddata(locid , hhsumid, idp,"noneco","");
                            upddata(locid , hhsumid, idp,"seekavail","");
                            Intent i = new Intent(getApplicationContext(),travel .class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(b);
                            startActivity(i);
                            finish();
                        }else {
                            upddata(locid , hhsumid, idp,"nco","");
                            upddata(locid , hhsumid, idp,"nic","");
                            upddata(locid , hhsumid, idp,"wclass","");
                            upddata(locid , hhsumid, idp,"noneco","");
                            upddata(locid , hhsumid, idp,"seekavail","");
                            upddata(locid , hhsumid, idp,"dtowork","");
                            upddata(locid , hhsumid, idp,"ttoworkh","");
                            upddata(locid , hhsumid, idp,"ttoworkm","");
                            upddata(locid , hhsumid, idp,"modet","");
                            Intent i = new Intent(getApplicationContext(), BirthPlace.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(b);
                            startActivity(i);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
                }

            }
        });
        Button prevbut = (Button)findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Previous saves the current choice the same way as Next, including
                // resetOccupation, and then goes to workedanytime whatever flag holds.
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flg = 1;
                    // find the radiobutton by returned id
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String categoryOFWorker = rgbutt.getText().toString();

                    resetOccupation(categoryOFWorker);

                    upddata(locid , hhsumid, idp,"catworker", PEUtility.getRightSplitValue(categoryOFWorker, "right"));
                }
                if (flg == 1) {
                    Bundle b = new Bundle();
                    b.putString("locid", locid);
                    b.putString("hhsumid", hhsumid);
                    b.putString("nomembers", nomem);
                    b.putString("namep", namep);
                    Intent i = new Intent(getApplicationContext(),workedanytime .class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtras(b);
                    startActivity(i);
                    finish();
                }else{
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back calls appExitWithDialog and never calls super, so pressing back does not simply
        // close this screen.
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Writes one field of the member row. At every call site block, hhno and lno are locid,
     * hhsumid and idp. When onCreate found no row, each call does nothing, so no row is ever
     * inserted here.
     */
    public void upddata(String block, String hhno, String lno, String fieldname, String innerdata) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(block, hhno, lno, fieldname, innerdata);
        }
    }

    /**
     * Clears occupation data when the category moves from 3 to any of 4 to 8, or from 4 to 8 back
     * to 3. For example, stored 3 and new 4 clears nco and nic and removes prf_occupations_list.
     * Stored 5 and new 3 clears nco and removes the list. Stored 4 and new 5 changes nothing.
     */
    private void resetOccupation(String categoryOFWorker) {
        String existingCatWork = myDb.getAnsCode(locid, hhsumid, idp, "catworker");
        String currentCatWork = PEUtility.getRightSplitValue(categoryOFWorker, "right");

        if((currentCatWork.equals("4") || currentCatWork.equals("5") ||
                currentCatWork.equals("6") || currentCatWork.equals("7") || currentCatWork.equals("8")) && existingCatWork.equals("3")) {
            //reset nco
            upddata(locid , hhsumid, idp,"nco","");
            if(currentCatWork.equals("4")) {
                upddata(locid, hhsumid, idp, "nic", "");
            }

            // The saved occupations list is removed from default preferences with commit, which
            // writes synchronously before the caller saves catworker and navigates.
            final SharedPreferences defSharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final SharedPreferences.Editor defSharedPrefEditor = defSharedPref.edit();
            defSharedPrefEditor.remove("prf_occupations_list");
            // commit changes
            defSharedPrefEditor.commit();
        } else if(currentCatWork.equals("3") && (existingCatWork.equals("4") || existingCatWork.equals("5") ||
                existingCatWork.equals("6") || existingCatWork.equals("7") || existingCatWork.equals("8"))) {
            //reset nco
            upddata(locid , hhsumid, idp,"nco","");

            if(currentCatWork.equals("4")) {
                upddata(locid, hhsumid, idp, "nic", "");
            }

            final SharedPreferences defSharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final SharedPreferences.Editor defSharedPrefEditor = defSharedPref.edit();
            defSharedPrefEditor.remove("prf_occupations_list");
            // commit changes
            defSharedPrefEditor.commit();
        }
    }
}
