/*
 * Records one household member's answer for the field "wclass", chosen from a four-option radio
 * group. On creation it reads the location, household, member-count and "id-name" values from the
 * launching intent. It preselects an option from the member's "nco" code and then from the last
 * saved record, and decrypts two other saved columns that decide which screen Next opens. Next and
 * Previous save the choice through upddata, which only updates a record that already exists, then
 * open another review screen with the same four extras. A popup menu hands jumps to other screens
 * to PEUtility.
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

public class ClassworkerRev extends ApplicatationActivity {

    DatabaseHelper myDb;
    /**
     * Set to 1 by either button when an option is checked, and never reset to 0 here. Navigation
     * only happens while it is 1; otherwise a toast asks for a selection.
     */
    int flg = 0;

    /**
     * Decrypted value of column 23 of the last saved record, or "" when none exists; only "1" sets
     * nextflag.
     */
    String q14 = "";
    /**
     * 1 sends Next to TravelRev or BirthPlaceRev, and 0 sends it to NonEconRev.
     */
    int nextflag = 0;
    private RadioGroup rgb;
    private RadioButton rgbutt;

    String locid, nomem, namep;
    String hhsumid, idp;

    String[] data;
    String nmp;

    /**
     * 1 only when onCreate found a saved record for this member. upddata writes nothing while it
     * is 0, so on a fresh member the buttons navigate without saving.
     */
    int dataexist = 0;
    /**
     * 1 when q15val is "1", "2" or "3". It chooses between TravelRev and BirthPlaceRev and decides
     * how many fields Next clears.
     */
    int q22flag = 0;
    private EditText edittext1;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;


    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * Decrypted value of column 24 of the last saved record, or "" when none exists.
     */
    String q15val = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_classworker);

        myDb = new DatabaseHelper(getApplicationContext());

        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        rellay = findViewById(R.id.rellay);
        scr1 = findViewById(R.id.scr1);

        Button jumpbut = (Button) findViewById(R.id.jumpbut);

        // The same colour from myDb is applied to both the outer layout and the scroll view.
        int getcolor = myDb.getcolor();

        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);

        //read the household keys and member name from the previous screen
        Bundle extras = getIntent().getExtras();
        // getExtras must return a bundle holding all four keys, because namep is split at once and
        // nomem is parsed below.
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");

        // namep must contain '-'. For example, "12-X" gives idp "12" and nmp "X", while a value
        // with no '-' makes data[1] throw ArrayIndexOutOfBoundsException.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();

        rgb = (RadioGroup) findViewById(R.id.rad1);

        // First preselection, from the stored "nco" code. A saved answer read further down can
        // replace it, because checking another button in a RadioGroup unchecks the earlier one.
        String occ = myDb.getAnsCode(locid, hhsumid, idp, "nco");
        if (ExtensionsKt.occupationContains(occ)) {

            rgbutt = (RadioButton) rgb.getChildAt(0);
            rgbutt.setChecked(true);

        }
        // equals throws if getAnsCode returned null.
        if (occ.equals("186001")) {
            rgbutt = (RadioButton) rgb.getChildAt(2);
            rgbutt.setChecked(true);
        }

        //throws if the member count is not a number
        Integer.parseInt(nomem);

        TextView txt = findViewById(R.id.nametext);

        // Long labels get a smaller text size; a 17-character namep is shown at size 16.
        if (namep.length() > 16) {
            txt.setTextSize((float) 16);
        }

        txt.setText(getResources().getString(R.string.nameofMember) + namep);


        //check if exist


        Cursor gets = myDb.getAllDatamemd(locid, hhsumid, idp);

        if (gets.getCount() > 0) {

            // If several rows match, only the last one is used.
            gets.moveToLast();

            dataexist = 1;


            // Columns 27, 23 and 24 are stored encrypted and must be decrypted before they are
            // compared with plain codes.
            String q13v = gets.getString(27);


            String decryptedText = mDatabaseEncryptionWrapper.decryptString(q13v);


            q14 = mDatabaseEncryptionWrapper.decryptString(gets.getString(23));
            q15val = mDatabaseEncryptionWrapper.decryptString(gets.getString(24));

            // When skipQuestion holds, the second option is forced whatever the saved value is.
            if (ExtensionsKt.skipQuestion(locid, hhsumid, idp)) {
                rgbutt = (RadioButton) rgb.getChildAt(1);
                rgbutt.setChecked(true);
            } else {
                // Saved codes "1" to "4" map to children 0 to 3, so "3" checks the third button.
                // Any other value leaves the earlier preselection as it was.
                if (decryptedText.equals("1")) {
                    rgbutt = (RadioButton) rgb.getChildAt(0);
                    rgbutt.setChecked(true);
                }

                if (decryptedText.equals("2")) {
                    rgbutt = (RadioButton) rgb.getChildAt(1);
                    rgbutt.setChecked(true);
                }

                if (decryptedText.equals("3")) {
                    rgbutt = (RadioButton) rgb.getChildAt(2);
                    rgbutt.setChecked(true);
                }

                if (decryptedText.equals("4")) {
                    rgbutt = (RadioButton) rgb.getChildAt(3);
                    rgbutt.setChecked(true);
                }
            }
        }
        // The cursor is closed on both paths, after every column it needs has been read.
        gets.close();


        if (q14.equals("1")) {
            nextflag = 1;
        } else {
            nextflag = 0;
        }

        if (q15val.equals("1") || q15val.equals("2") || q15val.equals("3")) {
            q22flag = 1;
        } else {
            q22flag = 0;
        }


        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(ClassworkerRev.this, jumpbut);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any exception from the menu handler is printed and swallowed, so the
                        // screen stays open.
                        try {
                            PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, ClassworkerRev.this, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning true marks the menu click as handled.
                        return true;
                    }
                });

                popup.show();

            }
        });


        final Button addbutton = (Button) findViewById(R.id.nextbut);


        addbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                // getCheckedRadioButtonId returns -1 when nothing is checked, which skips the
                // save.
                int selectid = rgb.getCheckedRadioButtonId();

                if (selectid >= 0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectid);
                    String selectedtext = rgbutt.getText().toString();
                    // The value that PEUtility extracts from the button label is what gets saved
                    // as "wclass", not the full label.
                    String rightans = PEUtility.getRightSplitValue(selectedtext, "right");
                    upddata(locid, hhsumid, idp, "wclass", rightans);
                }

                if (flg == 1) {

                    Bundle params = new Bundle();
                    params.putString("locid", locid);
                    params.putString("hhsumid", hhsumid);
                    params.putString("nomembers", nomem);
                    params.putString("namep", namep);


                    // Routing: nextflag 1 with q22flag 0 opens TravelRev, nextflag 1 with q22flag
                    // 1 opens BirthPlaceRev, and nextflag 0 opens NonEconRev.
                    if (nextflag == 1) {

                        if (q22flag == 0) {

                            // "noneco" and "seekavail" are blanked before moving on, and only when
                            // a record exists.
                            upddata(locid, hhsumid, idp, "noneco", "");


                            upddata(locid, hhsumid, idp, "seekavail", "");

                            Intent nextScreen = new Intent(getApplicationContext(), TravelRev.class);
                            int backflag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                            nextScreen.setFlags(backflag);
                            nextScreen.putExtras(params);
                            startActivity(nextScreen);
                            finish();
                        } else {

                            upddata(locid, hhsumid, idp, "noneco", "");

                            upddata(locid, hhsumid, idp, "seekavail", "");

                            // This branch also blanks the four travel-related fields before it
                            // opens BirthPlaceRev.
                            upddata(locid, hhsumid, idp, "dtowork", "");
                            upddata(locid, hhsumid, idp, "ttoworkh", "");
                            upddata(locid, hhsumid, idp, "ttoworkm", "");
                            upddata(locid, hhsumid, idp, "modet", "");


                            Intent nextScreen = new Intent(getApplicationContext(), BirthPlaceRev.class);
                            int backflag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                            nextScreen.setFlags(backflag);
                            nextScreen.putExtras(params);
                            startActivity(nextScreen);
                            finish();
                        }
                    } else {
                        // NonEconRev is opened without blanking any field.
                        Intent nextScreen = new Intent(getApplicationContext(), NonEconRev.class);
                        int backflag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        nextScreen.setFlags(backflag);
                        nextScreen.putExtras(params);
                        startActivity(nextScreen);
                        finish();

                    }


                } else

                {
                    // Shown only while flg is still 0, which means no option has been checked
                    // since the screen opened.
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
                }


            }


        });

        final Button previousbutton = (Button) findViewById(R.id.prevbut);

        previousbutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Previous saves the choice in the same way as Next, then always goes to
                // IndustryRev.
                int selectid = rgb.getCheckedRadioButtonId();

                if (selectid >= 0) {
                    flg = 1;

                    rgbutt = (RadioButton) findViewById(selectid);
                    String selectedtext = rgbutt.getText().toString();

                    String rightans = PEUtility.getRightSplitValue(selectedtext, "right");

                    upddata(locid, hhsumid, idp, "wclass", rightans);

                }

                if (flg == 1) {

                    Bundle params = new Bundle();
                    params.putString("locid", locid);
                    params.putString("hhsumid", hhsumid);
                    params.putString("nomembers", nomem);
                    params.putString("namep", namep);

                    Intent nextScreen = new Intent(getApplicationContext(), IndustryRev.class);
                    int backflag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                    nextScreen.setFlags(backflag);
                    nextScreen.putExtras(params);
                    startActivity(nextScreen);
                    finish();
                } else

                {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();

                }
            }

        });


    }


    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced by the exit dialog, so this screen is not simply
        // popped.
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Stores value dd under field name fn for the member identified by sssl, numh and idp.
     */
    public void upddata(String sssl, String numh, String idp, String fn, String dd) {


        // If no record was loaded in onCreate, the call does nothing and no row is created.
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(sssl, numh, idp, fn, dd);
        }


    }
}
