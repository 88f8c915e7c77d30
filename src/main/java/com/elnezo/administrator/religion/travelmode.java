/*
 * Shows one household member's travel-mode question as a radio group, pre-filled from the member's
 * last stored record, and saves the choice when the user moves forward or back. onCreate reads the
 * location, household and member ids from the intent extras, loads the member rows, decrypts the
 * stored mode and three travel-time fields, and checks the matching button. When all three time
 * fields are blank or zero, only the tenth option stays enabled and checked. Both navigation
 * buttons write the selected mode through upddata, which stores only if a row was found at load,
 * then open BirthPlace or travel with the same four extras.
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

public class travelmode extends ApplicatationActivity {

    /**
     * Supplies the background colour, the member rows and single-column updates; created in
     * onCreate and used by the click handlers.
     */
    DatabaseHelper myDb;
    /**
     * locid, hhsumid, nomem and namep come from the intent and are forwarded unchanged to the next
     * screen; idp and nmp are the two parts of namep split on a hyphen.
     */
    String locid, idp, nmp, namep, hhsumid, nomem, data[];
    RelativeLayout rellay;
    ScrollView scr1;
    RadioButton rg12;
    /**
     * dataexist is 1 only when a member row was found in onCreate, and gates every write in
     * upddata; notrav is 1 when all three stored travel-time fields are blank or zero.
     */
    int flg = 0, notrav = 0, dataexist = 0;
    private RadioButton rgbutt;
    private EditText edittext1;
    private RadioGroup rgb;
    /**
     * Set to 1 once a checked option has been saved; either button navigates only while it is 1,
     * and nothing sets it back to 0.
     */
    private int flag = 0;

    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelmode);
        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        scr1 = (ScrollView) findViewById(R.id.scr1);
        // The one stored colour tints both the outer layout and the scroll view.
        int color = myDb.getcolor();
        rellay.setBackgroundColor(color);
        scr1.setBackgroundColor(color);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);

        // The extras are required because getExtras is dereferenced directly; namep must contain a
        // hyphen, e.g. "3-A" gives idp "3" and nmp "A", and without one data[1] throws.
        Bundle bundlein1 = getIntent().getExtras();
        locid = bundlein1.getString("locid");
        hhsumid = bundlein1.getString("hhsumid");
        nomem = bundlein1.getString("nomembers");
        namep = bundlein1.getString("namep");
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();

        // nomembers must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException.
        int no_of_members = Integer.parseInt(nomem);
        Integer integer_no_of_members = Integer.valueOf(no_of_members);
        TextView nmpt = (TextView) findViewById(R.id.nametext);
        // Names longer than 16 characters shrink the label to 16 scaled pixels.
        if ((namep.length()) > 16) {
            nmpt.setTextSize(16);
        }

        nmpt.setText(getResources().getString(R.string.nameofMember) + namep);

        rgb = (RadioGroup) findViewById(R.id.radgrp2);
        rg12 = (RadioButton) findViewById(R.id.radioButton12);


        // Rows are matched by location, household and member id; the last row is treated as the
        // current one.
        Cursor res123 = myDb.getAllDatamemd(locid, hhsumid, idp);

        if (res123.getCount() > 0) {
            res123.moveToLast();
            dataexist = 1;
            // Column 33 holds the mode code and columns 30 to 32 the three time values; each is
            // decrypted before it is compared.
            String travmode = mDatabaseEncryptionWrapper.decryptString(res123.getString(33));
            String trvtmin = mDatabaseEncryptionWrapper.decryptString(res123.getString(30));
            String trvtmbyrs = mDatabaseEncryptionWrapper.decryptString(res123.getString(31));
            String trvtmbymns = mDatabaseEncryptionWrapper.decryptString(res123.getString(32));

            // Example: "000", "0" and "" give notrav 1, while "015", "0", "" leave it 0 because
            // the first field is neither empty nor "000".
            if (((trvtmin.equals("")) || (trvtmin.equals("000"))) && ((trvtmbyrs.equals("")) || (trvtmbyrs.equals("0"))) && ((trvtmbymns.equals("")) || (trvtmbymns.equals("0")))) {

                notrav = 1;
            }

            // Stored code n checks the group's child at index n-1, so the layout must keep ten
            // radio buttons in this order.
            if (!travmode.isEmpty()) {
                if (travmode.equalsIgnoreCase("1")) {
                    ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("2")) {
                    ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("3")) {
                    ((RadioButton) rgb.getChildAt(2)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("4")) {
                    ((RadioButton) rgb.getChildAt(3)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("5")) {
                    ((RadioButton) rgb.getChildAt(4)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("6")) {
                    ((RadioButton) rgb.getChildAt(5)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("7")) {
                    ((RadioButton) rgb.getChildAt(6)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("8")) {
                    ((RadioButton) rgb.getChildAt(7)).setChecked(true);
                }
                if (travmode.equalsIgnoreCase("9")) {
                    ((RadioButton) rgb.getChildAt(8)).setChecked(true);
                }
                // Code 10 is shown checked only when the time fields also say there was no travel;
                // otherwise it is cleared.
                if (travmode.equalsIgnoreCase("10")) {

                    if (notrav == 0) {
                        ((RadioButton) rgb.getChildAt(9)).setChecked(false);
                    } else {

                        ((RadioButton) rgb.getChildAt(9)).setChecked(true);

                    }

                }
            }

            // With no travel time, the tenth option is forced on and every other option is
            // disabled and unchecked, leaving it as the only choice; otherwise the tenth option is
            // unchecked and disabled.
            if (notrav == 1) {

                ((RadioButton) rgb.getChildAt(9)).setChecked(true);
                ((RadioButton) rgb.getChildAt(9)).setEnabled(true);

                ((RadioButton) rgb.getChildAt(8)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(7)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(6)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(5)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(4)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(3)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(2)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(1)).setEnabled(false);
                ((RadioButton) rgb.getChildAt(0)).setEnabled(false);

                ((RadioButton) rgb.getChildAt(8)).setChecked(false);
                ((RadioButton) rgb.getChildAt(7)).setChecked(false);
                ((RadioButton) rgb.getChildAt(6)).setChecked(false);
                ((RadioButton) rgb.getChildAt(5)).setChecked(false);
                ((RadioButton) rgb.getChildAt(4)).setChecked(false);
                ((RadioButton) rgb.getChildAt(3)).setChecked(false);
                ((RadioButton) rgb.getChildAt(2)).setChecked(false);
                ((RadioButton) rgb.getChildAt(1)).setChecked(false);
                ((RadioButton) rgb.getChildAt(0)).setChecked(false);

            } else {

                ((RadioButton) rgb.getChildAt(9)).setChecked(false);
                ((RadioButton) rgb.getChildAt(9)).setEnabled(false);
            }


        }
        // The cursor is closed whether or not a row was found.
        res123.close();

        jumpbut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(travelmode.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                // Menu clicks go to the shared utility with the current ids; any exception is
                // printed and swallowed, and true is returned so the click counts as handled.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, menuItem, travelmode.this);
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

                // getCheckedRadioButtonId returns -1 when nothing is checked, so no value is saved
                // and, unless flag was already 1, a toast asks for a selection.
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String rgbt1 = rgbutt.getText().toString();
                    // The stored value comes from the checked button's label through the utility's
                    // right-split helper, not from the button's index.
                    upddata(locid, hhsumid, idp, "modet", PEUtility.getRightSplitValue(rgbt1, "right"));


                }
                if (flag == 1) {
                    Bundle bundlein = new Bundle();

                    bundlein.putString("locid", locid);
                    bundlein.putString("hhsumid", hhsumid);
                    bundlein.putString("nomembers", nomem);
                    bundlein.putString("namep", namep);
                    Intent intobj = new Intent(getApplicationContext(),
                            BirthPlace.class);
                    // After starting BirthPlace this activity finishes, so it is not left behind
                    // the new screen.
                    intobj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intobj.putExtras(bundlein);
                    startActivity(intobj);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild),
                            Toast.LENGTH_LONG).show();
                }
            }
        });


        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Saves exactly as the next button does, but then opens the travel screen instead.
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String rgbt1 = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "modet", PEUtility.getRightSplitValue(rgbt1, "right"));


                }
                if (flag == 1) {
                    Bundle bundlein = new Bundle();

                    bundlein.putString("locid", locid);
                    bundlein.putString("hhsumid", hhsumid);
                    bundlein.putString("nomembers", nomem);
                    bundlein.putString("namep", namep);
                    Intent intobj = new Intent(getApplicationContext(),
                            travel.class);
                    intobj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intobj.putExtras(bundlein);
                    startActivity(intobj);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Back does not simply close the screen; it is handed to the shared exit helper.
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Writes one named column for the member only if a row existed at load time; otherwise the
     * call does nothing, though the caller still navigates.
     */
    public void upddata(String locidv, String hhsumidv, String idpv, String columnv, String valuev) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locidv, hhsumidv, idpv, columnv, valuev);

        }

    }
}
