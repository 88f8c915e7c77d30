/*
 * Records one household member's location answer: the first radio option takes a state and a
 * district, the second takes a country, and unchecking the checkbox marks the answer as code "3".
 * onCreate reads the member's age and gender from one query and the stored answer from a second.
 * It restores the controls from those values and wires the listeners. The Next and Previous
 * handlers validate the input and write each column through upddata, which only writes when a
 * stored row was found. Next then picks one of four screens from ruflg and fertflag, while
 * Previous always opens BirthPlaceRev.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.search.SearchDialog;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class LastresRev extends ApplicatationActivity {
    DatabaseHelper myDb;
    private RadioGroup rgb;
    private RadioButton rg1, rg2, rgbutt;
    private AutoCompleteTextView autoCompleteTextView7, autoCompleteTextView;
    private CheckBox chlmul1;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * namep holds "id-name", and idp and nmp are its two halves; locid, hhsumid and idp together
     * key every read and write on this screen.
     */
    String hhsumid, namep, nomem, locid, idp, nmp;
    /**
     * flg is the validation result (0 means passed, 1 means incomplete, 4 means the country text
     * is too short), ruflg selects the next screen (0, 1 or 2), and newflag is set to 1 when the
     * birth location was copied over.
     */
    int flg, ruflg, newflag = 0;

    int flag = 0;
    int pos;
    String data[];
    /**
     * Birth location decrypted from the stored row; Next copies it into the location columns when
     * no radio option is chosen.
     */
    String bthplace = "";
    String bstat = "";
    String bdist = "";
    String bcoun = "";
    /**
     * 1 routes the "none" path to Fertility1Rev instead of completing the member; derived from
     * gender, age and column 5 in onCreate.
     */
    int fertflag;
    LinearLayout linearstate, linerdistict;
    /**
     * Stored state and district codes, used to restore the spinner and district text and to tell
     * whether the user has changed the state.
     */
    private String litst = "", litdt = "";

    SearchDialog searchDialogCaste;
    /**
     * When true, both handlers skip validation and navigate even if flg is nonzero.
     */
    private boolean isSkipped;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * Set to 1 only when getAllDatamemd returns a row; upddata writes nothing while it is 0.
     */
    int dataexist = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lastres);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        linearstate = (LinearLayout) findViewById(R.id.layout_state);
        linerdistict = (LinearLayout) findViewById(R.id.layout_distict);
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);


        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        Bundle bundle = getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");
        // namep must contain a hyphen, or data[1] is out of range; for example "3-Name" gives idp
        // "3" and nmp "Name".
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();

       // The skip decision drives the checkbox's initial state here and the validation bypass in
       // both buttons.
       isSkipped= ExtensionsKt.skipQuestion(locid,hhsumid,idp);
        Integer.valueOf(Integer.parseInt(nomem));
        TextView nametext = (TextView) findViewById(R.id.nametext);
        chlmul1 = (CheckBox) findViewById(R.id.chlmul1);
        chlmul1.setChecked(true);

        if (isSkipped){
            chlmul1.setChecked(false);
        }
        else {
            chlmul1.setChecked(true);
        }

        // Names longer than 16 characters get a smaller font so the label fits.
        if (namep.length() > 16) {
            nametext.setTextSize(16f);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);
        rgb = (RadioGroup) findViewById(R.id.radgrp1);
        rg1 = (RadioButton) findViewById(R.id.radioButton);
        rg2 = (RadioButton) findViewById(R.id.radioButton2);

        autoCompleteTextView7 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView7);
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        // Both fields start disabled, and the restore logic below re-enables whichever one the
        // stored answer or the radio state calls for.
        ExtensionsKt.enable(autoCompleteTextView7,false);
        ExtensionsKt.enable(autoCompleteTextView,false);
        final Spinner spinner24 = (Spinner) findViewById(R.id.spinner24);


        // With copy and paste blocked, values reach these fields only through the search dialogs
        // or by code.
        PEUtility.disableCopyPaste(new EditText[]{autoCompleteTextView,autoCompleteTextView7});



        // Checking the box enables the radio options and shows the state and district rows.
        // Unchecking clears and disables both options and hides the rows, so
        // getCheckedRadioButtonId later returns -1 and Next takes the no-selection path.
        chlmul1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked() == true) {
                    rgb.getChildAt(0).setEnabled(true);
                    rgb.getChildAt(1).setEnabled(true);
                    linerdistict.setVisibility(View.VISIBLE);
                    linearstate.setVisibility(View.VISIBLE);
                    autoCompleteTextView7.setVisibility(View.GONE);

                } else {
                    ((RadioButton) rgb.getChildAt(0)).setChecked(false);
                    ((RadioButton) rgb.getChildAt(1)).setChecked(false);
                    rgb.getChildAt(0).setEnabled(false);
                    rgb.getChildAt(1).setEnabled(false);
                    linerdistict.setVisibility(View.GONE);
                    linearstate.setVisibility(View.GONE);
                    autoCompleteTextView7.setVisibility(View.GONE);
                }
            }
        });

        String lage="", lgen="";
        String fs;


        // Only the last row is used if several match; its decrypted column 4 becomes lgen and
        // column 5 becomes lage, and both stay "" when nothing matches.
        Cursor resa = myDb.getAllDatamembysl(locid,hhsumid,idp);



        if ((resa.getCount() > 0)) {
            resa.moveToLast();

             lage = mDatabaseEncryptionWrapper.decryptString(resa.getString(5));
             lgen = mDatabaseEncryptionWrapper.decryptString(resa.getString(4));
        }

        resa.close();

        Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);

        // The stored answer is read from fixed column positions (34, 37 to 41 and 5) plus two
        // columns looked up by name, and each value is decrypted before use.
        if ((res.getCount() > 0)) {
            res.moveToLast();
            dataexist=1;
            bthplace = mDatabaseEncryptionWrapper.decryptString(res.getString(34));
            bstat = mDatabaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("bstate")));
            bdist = mDatabaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("bdisdrict")));
            bcoun = mDatabaseEncryptionWrapper.decryptString(res.getString(37));


            String lp = mDatabaseEncryptionWrapper.decryptString(res.getString(38));
            litst = mDatabaseEncryptionWrapper.decryptString(res.getString(39));
            litdt = mDatabaseEncryptionWrapper.decryptString(res.getString(40));

            String lpc = mDatabaseEncryptionWrapper.decryptString(res.getString(41));
            fs = mDatabaseEncryptionWrapper.decryptString(res.getString(5));
            // An empty lp means no answer has been saved yet, so the controls keep their defaults.
            if (!lp.isEmpty()) {

                // Code "3" is the saved "not applicable" answer: the checkbox is unchecked and
                // every location control is cleared and disabled.
                if ((lp).equals("3")) {
                    chlmul1.setChecked(false);
                    ((RadioButton) rgb.getChildAt(0)).setChecked(false);
                    ((RadioButton) rgb.getChildAt(1)).setChecked(false);
                    rgb.getChildAt(0).setEnabled(false);
                    rgb.getChildAt(1).setEnabled(false);
                    spinner24.setSelection(0);
                    spinner24.setEnabled(false);
                    autoCompleteTextView.setText("Select District");
                    autoCompleteTextView.setEnabled(false);
                    autoCompleteTextView7.setText("");
                    autoCompleteTextView7.setEnabled(false);
                } else {
                    rgb.getChildAt(0).setEnabled(true);
                    rgb.getChildAt(1).setEnabled(true);
                    chlmul1.setChecked(true);
                    // Code "1" restores the state and district path, and code "2" restores the
                    // country, converting the stored code lpc back to its display text.
                    if (lp.equals("1")) {
                        ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                        spinner24.setEnabled(true);
                        autoCompleteTextView.setEnabled(true);
                        autoCompleteTextView7.setEnabled(false);
                    }
                    if (lp.equals("2")) {
                        ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                        autoCompleteTextView7.setText(PEUtility.getCountryValue(lpc,this));
                        spinner24.setEnabled(false);
                        autoCompleteTextView.setEnabled(false);
                        autoCompleteTextView7.setEnabled(true);
                    }
                }
            }
        } else {
            fs = "";
        }

        res.close();



        // The && short-circuits, so lage is parsed only when lgen is "2"; for example lgen "2"
        // with lage "25" gives fertflag 1, and lage "8" gives 0.
        if (lgen.equals("2") && Integer.parseInt(lage) > 10) {
            fertflag = 1;
        } else {
            fertflag = 0;
        }

        // A value of "1" in column 5 of the stored row forces fertflag to 0 whatever the age and
        // gender.
        if (fs.equals("1")) {
            fertflag = 0;
        }





        List<String> list = new ArrayList<>();

        // Each entry is split on commas, and only the first field goes into the country search
        // list.
        String[] myStringArray = getResources().getStringArray(R.array.country);
        for (String s : myStringArray) {
            String[] item = s.split(",");
                list.add(item[0]);
        }

        openSCSTSearchDialog(list,"",autoCompleteTextView7);


        List<String> list1 = new ArrayList<>();

        // The spinner shows the first comma field of each state1 entry.
        String[] myStringArray1 = getResources().getStringArray(R.array.state1);
        for (String s : myStringArray1) {
            String[] item = s.split(",");
            list1.add(item[0]);
        }



        // Application of the Array to the Spinner
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list1);
        spinner24.setAdapter(spinnerArrayAdapter);



        // On each state selection, the last two characters of the item are the state code, and
        // district entries whose first field equals that code supply their second field; for
        // example an item ending in "07" keeps every "07,<district>" entry. The item therefore
        // needs at least two characters.
        spinner24.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String sp = spinner24.getSelectedItem().toString();
                String subS = sp.substring(sp.length() - 2);

                List<String> list2 = new ArrayList<String>();
                String[] myStringArray2 = getResources().getStringArray(R.array.district);
                for (String s2 : myStringArray2) {
                    String[] item = s2.split(",");
                    if (item[0].equals(subS)) {
                        list2.add(item[1]);
                    }
                }

                ArrayAdapter dataAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, list2);
                // This rebuilds the district dialog for the new list and replaces the district
                // field's click listener.
                opendistictSearchDialog(list2,"",autoCompleteTextView);

                // The district text is cleared only when the chosen state differs from the stored
                // litst, so a restored district survives the spinner's first selection callback.
                if(!PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left").trim().equalsIgnoreCase(litst.trim()))
                {
                    autoCompleteTextView.setText("");
                }

                // A disabled spinner leaves the district field as it is, so programmatic selection
                // while the country path is active does not enable it.
                if (spinner24.isEnabled()) {
                    autoCompleteTextView.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // With no stored row the first option is preselected. This runs before the group listener
        // is registered, so the listener does not fire for it, and the block at the end of
        // onCreate sets the matching visibility.
        if (this.dataexist == 0) {
            rgbutt = (RadioButton) findViewById(R.id.radioButton);
            rgbutt.setChecked(true);
        }
        // Choosing the first option shows state and district and clears the country. Any other
        // option hides them, resets the spinner to position 0 and clears the district text.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectedId = rgb.getCheckedRadioButtonId();
                if (checkedId == R.id.radioButton) {
                    rg1.setChecked(true);
                    linearstate.setVisibility(View.VISIBLE);
                    linerdistict.setVisibility(View.VISIBLE);
                    autoCompleteTextView7.setVisibility(View.GONE);
                    autoCompleteTextView7.setEnabled(false);
                    autoCompleteTextView7.setText("");
                    spinner24.setEnabled(true);
                    autoCompleteTextView.setEnabled(true);

                } else {
                    linearstate.setVisibility(View.GONE);
                    linerdistict.setVisibility(View.GONE);
                    autoCompleteTextView7.setVisibility(View.VISIBLE);
                    autoCompleteTextView7.setEnabled(true);
                    spinner24.setEnabled(false);
                    spinner24.setSelection(0);
                    autoCompleteTextView.setEnabled(false);
                    autoCompleteTextView.setText("");

                }

            }
        });


        // With no stored state, the spinner stays usable but the district waits for a state. When
        // a stored row exists, the saved state and district are selected by their display values.
        if (litst.isEmpty()) {
            spinner24.setEnabled(true);
            autoCompleteTextView.setEnabled(false);
        }
       else if (this.dataexist == 1) {
            spinner24.setSelection(spinnerArrayAdapter.getPosition(PEUtility.getStateValue(litst,this )));
            autoCompleteTextView.setText(PEUtility.getDistictValue(litst,litdt,this));
        }

        // The country field is enabled only when it already holds text, as restored from a code
        // "2" answer.
        if (autoCompleteTextView7.getText().toString().trim().length() > 0) {
            autoCompleteTextView7.setEnabled(true);
        } else {
            autoCompleteTextView7.setEnabled(false);
        }
        // With neither option checked, for example after a code "3" restore, both location inputs
        // stay disabled.
        if (!rg1.isChecked() && !rg2.isChecked()) {
            spinner24.setEnabled(false);
            autoCompleteTextView.setEnabled(false);
        }

        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(LastresRev.this, jumpbut);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                // Menu navigation is handed to PEUtility, and any exception is printed rather than
                // propagated so the menu still reports the click as handled.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        try {
                                PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep,myDb,item,LastresRev.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        final Button next = (Button) findViewById(R.id.nextbut);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are reset on every click because they are fields shared across clicks.
                flg = 0;
                ruflg = 0;
                newflag = 0;

                // getCheckedRadioButtonId returns -1 when nothing is checked, so the vegselect >=
                // 0 tests select the radio path.
                int vegselect = rgb.getCheckedRadioButtonId();
                if ((vegselect >= 0 && rg1.isChecked() == true) || (vegselect >= 0 && rg2.isChecked() == true)) {
                    ruflg = 1;
                    rgbutt = (RadioButton) findViewById(vegselect);
                    String seltext = rgbutt.getText().toString();
                    // The right part of the button label is the stored code, "1" or "2", and it is
                    // written to lwindia before validation.
                    seltext = PEUtility.getRightSplitValue(seltext, "right");
                    upddata(locid, hhsumid, idp, "lwindia", seltext);

                    if (seltext.equals("1")) {
                        ruflg = 1;

                        // A placeholder state with the box checked marks the input incomplete. A
                        // chosen state needs a real district, otherwise the toast shows and the
                        // handler returns early, although lwindia has already been written.
                        if ((spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate))) && chlmul1.isChecked() == true) {
                            flg = 1;
                        } else {
                            if (spinner24.getSelectedItem() != null && !spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate)))

                            {
                                if (autoCompleteTextView.getText().toString().trim().length() <= 0 || autoCompleteTextView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.selectdistict)))

                                {
                                    Toast.makeText(getBaseContext(), getResources().getString(R.string.distictError), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // State and district are stored as the left part of their display
                                // text, and the country is blanked because the first path excludes
                                // it.
                                upddata(locid, hhsumid, idp, "lstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left"));
                                upddata(locid, hhsumid, idp, "ldisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString().trim(), "left"));
                                upddata(locid, hhsumid, idp, "lcountry", "");
                            }
                        }

                    }

                    if (seltext.equals("2")) {
                        ruflg = 0;

                        // The length check runs second and overrides the first, so an empty
                        // country with the box checked ends with flg 4 and the country error, not
                        // the generic one.
                        if ((autoCompleteTextView7.getText().toString().trim().equals("")) && chlmul1.isChecked() == true) {
                            flg = 1;
                        }
                        if(autoCompleteTextView7.getText().toString().trim().length()<2 && chlmul1.isChecked() == true){
                            flg=4;
                        }

                        // The country id and the cleared state and district are written even when
                        // validation fails, before flg is checked.
                        upddata(locid, hhsumid, idp, "lcountry", PEUtility.getCountryID(autoCompleteTextView7.getText().toString().trim().toString(),LastresRev.this));
                        upddata(locid, hhsumid, idp, "lstate", "");
                        upddata(locid, hhsumid, idp, "ldisdrict", "");

                    }


                } else {


                    // With no option chosen, a birth location other than "" or "3" is copied into
                    // the four location columns. The next screen follows the copied code, and
                    // newflag stops the "3" overwrite below.
                    if (!bthplace.equals("") && !bthplace.equals("3"))

                    {
                        Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.birthisgiven),
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 10, 160);
                        toast.show();

                        upddata(locid, hhsumid, idp, "lcountry", PEUtility.getRightSplitValue(bcoun, "left"));
                        upddata(locid, hhsumid, idp, "lstate", PEUtility.getRightSplitValue(bstat, "left"));
                        upddata(locid, hhsumid, idp, "ldisdrict", PEUtility.getRightSplitValue(bdist, "left"));
                        upddata(locid, hhsumid, idp, "lwindia", bthplace);
                        newflag = 1;
                        if (bthplace.equals("1")) {
                            ruflg = 1;
                        }
                        if (bthplace.equals("2")) {
                            ruflg = 0;
                        }


                    } else {
                        // ruflg 2 means no location, which leads to the completion or fertility
                        // screens.
                        ruflg = 2;
                    }


                }

                // A checked box with no option chosen always fails validation here, even after the
                // birth-location copy above.
                if (chlmul1.isChecked() == true && vegselect < 0) {
                    flg = 1;
                }

                if (flg == 0 || isSkipped) {

                    // The "not applicable" answer is written only when the birth location was not
                    // copied; it clears all three location columns.
                    if (chlmul1.isChecked() == false && newflag == 0) {
                        upddata(locid, hhsumid, idp, "lwindia", "3");
                        upddata(locid, hhsumid, idp, "lcountry", "");
                        upddata(locid, hhsumid, idp, "lstate", "");
                        upddata(locid, hhsumid, idp, "ldisdrict", "");
                        ruflg = 2;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    // ruflg 0 clears ru and goes to ReasonRev, and ruflg 1 goes to RuralUrbanRev.
                    // Each uses CLEAR_TOP and CLEAR_TASK, so the new screen replaces the task.
                    if (ruflg == 0) {
                        upddata(locid, hhsumid, idp, "ru", "");
                        Intent activityChangeIntent = new Intent(getApplicationContext(), ReasonRev.class);
                        activityChangeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activityChangeIntent.putExtras(bundle);
                        startActivity(activityChangeIntent);
                        finish();
                    }
                    if (ruflg == 1) {
                        Intent activityChangeIntent = new Intent(getApplicationContext(), RuralUrbanRev.class);
                        activityChangeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activityChangeIntent.putExtras(bundle);
                        startActivity(activityChangeIntent);
                        finish();
                    }
                    if (ruflg == 2) {
                        // With fertflag 0 the member is marked completed and the answers of the
                        // later screens are blanked before returning to SelectmemberRev. Otherwise
                        // only ru, reason and Duration are cleared and Fertility1Rev opens.
                        if (fertflag == 0) {
                            upddata(locid, hhsumid, idp, "iscompleted", "1");

                            upddata(locid, hhsumid, idp, "ru", "");
                            upddata(locid, hhsumid, idp, "reason", "");
                            upddata(locid, hhsumid, idp, "Duration", "");
                            upddata(locid, hhsumid, idp, "q26d", "");
                            upddata(locid, hhsumid, idp, "q26s", "");
                            upddata(locid, hhsumid, idp, "q27d", "");
                            upddata(locid, hhsumid, idp, "q27s", "");
                            upddata(locid, hhsumid, idp, "q28d", "");
                            upddata(locid, hhsumid, idp, "q28s", "");
                            Intent activityChangeIntent = new Intent(getApplicationContext(), SelectmemberRev.class);
                            activityChangeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activityChangeIntent.putExtras(bundle);
                            startActivity(activityChangeIntent);
                            finish();
                        } else {
                            upddata(locid, hhsumid, idp, "ru", "");
                            upddata(locid, hhsumid, idp, "reason", "");
                            upddata(locid, hhsumid, idp, "Duration", "");

                            Intent activityChangeIntent = new Intent(getApplicationContext(), Fertility1Rev.class);
                            activityChangeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activityChangeIntent.putExtras(bundle);
                            startActivity(activityChangeIntent);
                            finish();
                        }
                    }

                } else {
                    // Flag 4 shows the country-length error, and every other failure shows the
                    // generic "complete input" message.
                    if(flg==4){
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), Toast.LENGTH_LONG).show();

                    }else {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();
                    }
                }
            }

        });

        Button prev = (Button) findViewById(R.id.prevbut);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation mirrors Next, but nothing here sets ruflg, because Previous always
                // returns to BirthPlaceRev.
                flg = 0;

                int vegselect = rgb.getCheckedRadioButtonId();
                if ((vegselect >= 0 && rg1.isChecked() == true) || (vegselect >= 0 && rg2.isChecked() == true)) {
                    rgbutt = (RadioButton) findViewById(vegselect);
                    String seltext = rgbutt.getText().toString();
                    seltext = PEUtility.getRightSplitValue(seltext, "right");
                    upddata(locid, hhsumid, idp, "lwindia", seltext);

                    if (seltext.equals("1")) {
                        if ((spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate))) && chlmul1.isChecked() == true) {
                            flg = 1;
                        } else {
                            if (spinner24.getSelectedItem() != null && !spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate)))

                            {
                                if (autoCompleteTextView.getText().toString().trim().length() <= 0 || autoCompleteTextView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.selectdistict)))

                                {
                                    Toast.makeText(getBaseContext(), getResources().getString(R.string.distictError), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                upddata(locid, hhsumid, idp, "lstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left"));
                                upddata(locid, hhsumid, idp, "ldisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString().trim(), "left"));
                                upddata(locid, hhsumid, idp, "lcountry", "");
                            }
                        }

                    }

                    if (seltext.equals("2")) {

                        if ((autoCompleteTextView7.getText().toString().trim().equals("")) && chlmul1.isChecked() == true) {
                            flg = 1;
                        }

                        if(autoCompleteTextView7.getText().toString().trim().length()<2 && chlmul1.isChecked() == true){
                            flg=4;
                        }


                        // As on the next button, this stores the country id and clears lstate and
                        // ldisdrict.
                        upddata(locid, hhsumid, idp, "lcountry", PEUtility.getCountryID(autoCompleteTextView7.getText().toString().trim(),LastresRev.this));
                        upddata(locid, hhsumid, idp, "lstate", "");
                        upddata(locid, hhsumid, idp, "ldisdrict", "");
                    }


                }

                if (chlmul1.isChecked() == true && vegselect < 0) {
                    flg = 1;
                }

                if (flg == 0 || isSkipped) {

                    // When the box is unchecked only lwindia is set to "3"; unlike Next, the
                    // location columns are left as they are.
                    if (chlmul1.isChecked() == false) {

                        upddata(locid, hhsumid, idp, "lwindia", "3");
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("locid", locid);
                    bundle2.putString("hhsumid", hhsumid);
                    bundle2.putString("nomembers", nomem);
                    bundle2.putString("namep", namep);
                    Intent activityChangeIntent = new Intent(getApplicationContext(), BirthPlaceRev.class);
                    activityChangeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activityChangeIntent.putExtras(bundle2);
                    startActivity(activityChangeIntent);
                    finish();
                } else {
                    if(flg==4){
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), Toast.LENGTH_LONG).show();

                    }
                    else{
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();
                    }
                }

            }

        });


        // This runs after every listener is set up and brings visibility in line with whichever
        // option the restore code checked before the group listener existed.
        if (rg1.isChecked()) {
            linearstate.setVisibility(View.VISIBLE);
            linerdistict.setVisibility(View.VISIBLE);
            linearstate.setEnabled(true);
            linerdistict.setEnabled(true);
            autoCompleteTextView7.setVisibility(View.GONE);
        } else if (rg2.isChecked()) {
            linearstate.setVisibility(View.GONE);
            linerdistict.setVisibility(View.GONE);
            autoCompleteTextView7.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed by tapping outside. "Yes" finishes only this activity,
        // and "No" closes the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(LastresRev.this);
        builder1.setTitle(R.string.app_name);
        builder1.setIcon(R.mipmap.ic_launcher);
        builder1.setMessage("Do you want to exit the App?");
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog exit = builder1.create();
        exit.show();

    }




    /**
     * One dialog is created per call. Each click on the field passes the country list to it
     * through addData and shows it. Picking an item with a non-empty id closes the dialog and puts
     * its title in the field, while an item without an id clears the field and leaves the dialog
     * open.
     */
    public void openSCSTSearchDialog(List<String> castes, String selectedText, final AutoCompleteTextView editText) {

        editText.setTextColor(Color.BLACK);
        final SearchDialog searchDialog = new SearchDialog(LastresRev.this,selectedText);

        editText.setOnClickListener(new SingleClickListener(view -> {

            searchDialog.addData(ExtensionsKt.getCountryList(LastresRev.this,castes));
            searchDialog.show();

        }));

        searchDialog.setOnItemSelected((position, item) -> {

            if(!ExtensionsKt.isNullorEmpty(item.getId())){
                searchDialog.dismiss();
                editText.setText(item.getTitle());
            }else{
                editText.setText(null);
            }

        });

    }

    /**
     * This works like the country dialog but uses ExtensionsKt.getList for the items; it is called
     * on every state selection with that state's districts.
     */
    public void opendistictSearchDialog(List<String> list, String selectedText, final AutoCompleteTextView autoCompleteTextView) {

        autoCompleteTextView.setTextColor(Color.BLACK);

        final SearchDialog findListDialog = new SearchDialog(LastresRev.this,selectedText);

        autoCompleteTextView.setOnClickListener(new SingleClickListener(view -> {
            findListDialog.addData(ExtensionsKt.getList(LastresRev.this,list));
            findListDialog.show();

        }));

        findListDialog.setOnItemSelected((position, item) -> {

            if(!ExtensionsKt.isNullorEmpty(item.getId())){
                findListDialog.dismiss();
                autoCompleteTextView.setText(item.getTitle());
            }else{
                autoCompleteTextView.setText(null);
            }

        });



    }

    /**
     * Writes a single column for the member keyed by locid, hhsumid and idp. The write happens
     * only when dataexist is 1, so with no stored row every upddata call on this screen writes
     * nothing.
     */
    public void upddata(String locid, String hhsumid, String idp, String sl, String sldata) {
        if(dataexist == 1){
            myDb.updateDatamemdcommon(locid, hhsumid, idp, sl, sldata);

        }

    }
}
