/*
 * Runs one screen of a per-member survey that records where the member last lived: No, or Yes with
 * either a state and district (code 1) or a country (code 2), stored in column lwindia as 3, 1 or
 * 2. onCreate reads the member's saved rows through DatabaseHelper, decrypts them and restores the
 * radio buttons, state spinner and both search fields from them. The next and previous buttons
 * check the inputs and write each column through upddata, which writes only when a saved record
 * exists. They then start another activity with the same four extras. The next button picks that
 * activity from the shared fields ruflg and fertflag, which are set while its checks run.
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

/**
 * Holds its answer state in fields so that the click listeners registered in onCreate can read and
 * change it after onCreate returns.
 */
public class lastres extends ApplicatationActivity {

    private Spinner spinner24;
    private RadioButton rgbutt;
    DatabaseHelper myDb;
    /**
     * Both come from the intent extras and are passed unchanged in the Bundle given to the next
     * activity.
     */
    String locid, nomem;
    private RadioGroup rgb;
    private RadioButton rg1, rg2;
    private RadioButton radioButtonYes, radioButtonNo;
    private RadioGroup chlmul1;
    private LinearLayout viewHideShow;
    /**
     * idp and the name part are cut from namep, the "id-name" extra, and together with locid and
     * hhsumid they key every database read and write.
     */
    String hhsumid, idp, namep;
    String[] data;
    ScrollView scr1;
    String nmp;
    /**
     * Set to 1 when the next button copies the birthplace answers into the last-residence columns,
     * so the later No branch does not overwrite lwindia with 3.
     */
    int newflag = 0;
    RelativeLayout rellay;
    /**
     * Birthplace answers read from the saved record, used by the next button when no location
     * radio is checked.
     */
    String bthplace = "", bstat = "", bdist = "", bcoun = "";
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * ruflg chooses the next screen (0 reason, 1 RuralUrban, 2 selectmember or fertility1). flg is
     * 0 when input passes, 1 when input is missing and 4 when the country text is under two
     * characters. dataexist becomes 1 only when a saved record was found.
     */
    int ruflg = 0, flg = 0, flag = 0, fertflag = 0, dataexist = 0;
    /**
     * litst is the saved state code; the spinner listener compares it to the chosen state to
     * decide whether to keep the district text.
     */
    private String litst = "", litdt;
    LinearLayout linearstate, linerdistict;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * When true, No is preselected and the next and previous buttons skip their error toasts and
     * move on.
     */
    private boolean isSkipped;
    private AutoCompleteTextView autoCompleteTextView7;
    SearchDialog searchDialogCaste;

    /**
     * Builds the screen in a fixed order: restore from the database, build the state and country
     * lists, then register listeners and fix visibility last.
     */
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
        int c = myDb.getcolor();
        rellay.setBackgroundColor(c);
        scr1.setBackgroundColor(c);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        Bundle bun = getIntent().getExtras();
        locid = bun.getString("locid");
        hhsumid = bun.getString("hhsumid");
        nomem = bun.getString("nomembers");
        namep = bun.getString("namep");
        // Splits at every "-", so "3-Name" gives idp "3"; a name that itself holds "-" keeps only
        // its first part in nmp.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, idp);
        Integer c1 = Integer.parseInt(nomem);
        TextView nametext = (TextView) findViewById(R.id.nametext);
        chlmul1 = (RadioGroup) findViewById(R.id.radioGroupYesNo);
        radioButtonYes = findViewById(R.id.radio_yes);
        radioButtonNo = findViewById(R.id.radio_no);
        radioButtonYes.setOnClickListener(this::onRadioButtonClicked);
        radioButtonNo.setOnClickListener(this::onRadioButtonClicked);
        viewHideShow = (LinearLayout) findViewById(R.id.viewHideShow);
        spinner24 = (Spinner) findViewById(R.id.spinner24);

        // INVISIBLE, not GONE, hides the details but keeps their space in the layout.
        if (isSkipped) {
            radioButtonNo.setChecked(true);
            viewHideShow.setVisibility(View.INVISIBLE);
        }

        // Names longer than 16 characters get a 16sp text size.
        if (namep.length() > 16)
            nametext.setTextSize(16);
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);

        rgb = findViewById(R.id.radgrp1);
        rg1 = (RadioButton) findViewById(R.id.radioButton);
        rg2 = (RadioButton) findViewById(R.id.radioButton2);
        autoCompleteTextView7 = findViewById(R.id.autoCompleteTextView7);
        autoCompleteTextView = findViewById(R.id.autoCompleteTextView);
        // Both fields start disabled, and copy and paste are blocked; their text is set from the
        // search dialogs wired below.
        ExtensionsKt.enable(autoCompleteTextView7, false);
        ExtensionsKt.enable(autoCompleteTextView, false);
        PEUtility.disableCopyPaste(new EditText[]{autoCompleteTextView, autoCompleteTextView7});

        String siblingliveflag = "", fertflag1 = "";
        // If the query returns several rows, only the last is read. Its decrypted columns 5 and 4
        // feed the fertflag decision further down.
        Cursor res1 = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (res1.getCount() > 0) {
            res1.moveToLast();
            siblingliveflag = mDatabaseEncryptionWrapper.decryptString(res1.getString(5));
            fertflag1 = mDatabaseEncryptionWrapper.decryptString(res1.getString(4));
        }
        res1.close();


        String birthisgiven = "";
        // The last row of this query is the member's saved record. Most columns are read by fixed
        // index, but bstate and bdisdrict are looked up by name.
        Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res.getCount() > 0) {
            res.moveToLast();
            dataexist = 1;
            bthplace = mDatabaseEncryptionWrapper.decryptString(res.getString(34));
            int is_index = res.getColumnIndex("bstate");
            bstat = mDatabaseEncryptionWrapper.decryptString(res.getString(is_index));
            is_index = res.getColumnIndex("bdisdrict");
            bdist = mDatabaseEncryptionWrapper.decryptString(res.getString(is_index));
            bcoun = mDatabaseEncryptionWrapper.decryptString(res.getString(37));
            String lwindia = mDatabaseEncryptionWrapper.decryptString(res.getString(38));
            litst = mDatabaseEncryptionWrapper.decryptString(res.getString(39));
            litdt = mDatabaseEncryptionWrapper.decryptString(res.getString(40));
            String litcn = mDatabaseEncryptionWrapper.decryptString(res.getString(41));
            birthisgiven = mDatabaseEncryptionWrapper.decryptString(res.getString(5));

            // An empty lwindia leaves the defaults. "3" restores No and clears every location
            // control. Any other value restores Yes, and then "1" checks the first location radio
            // and "2" checks the second and fills the country text from the saved country code.
            if (!lwindia.isEmpty()) {

                if (lwindia.equals("3")) {
                    radioButtonNo.setChecked(true);
                    viewHideShow.setVisibility(View.INVISIBLE);
                    ((RadioButton) rgb.getChildAt(0)).setChecked(false);
                    ((RadioButton) rgb.getChildAt(1)).setChecked(false);
                    spinner24.setSelection(0);
                    spinner24.setEnabled(false);
                    autoCompleteTextView.setText("Select District");
                    autoCompleteTextView.setEnabled(false);
                    autoCompleteTextView7.setText("");
                    autoCompleteTextView7.setEnabled(false);
                }  else {
                    radioButtonYes.setChecked(true);
                    viewHideShow.setVisibility(View.VISIBLE);
                    if (lwindia.equals("1")) {
                        ((RadioButton) rgb.getChildAt(0)).setChecked(true);

                        spinner24.setEnabled(true);
                        autoCompleteTextView.setEnabled(true);
                        autoCompleteTextView7.setEnabled(false);

                    }
                    if (lwindia.equals("2")) {
                        ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                        autoCompleteTextView7.setText(PEUtility.getCountryValue(litcn, this));
                        spinner24.setEnabled(false);
                        autoCompleteTextView.setEnabled(false);
                        autoCompleteTextView7.setEnabled(true);
                    }
                }
            }

        }
        res.close();

        // Because && short-circuits, parseInt runs only when fertflag1 is "2". For example, "2"
        // with "12" gives fertflag 1, while "2" with "10" gives 0.
        if (fertflag1.equals("2") && (Integer.parseInt(siblingliveflag) > 10)) {
            fertflag = 1;
        } else {
            fertflag = 0;
        }
        // A birthisgiven value of "1" overrides the rule above and sends the member past the
        // fertility screen.
        if (birthisgiven.equals("1")) fertflag = 0;

        // Each country entry is comma separated, and only the part before the first comma is
        // offered in the dialog.
        List<String> stringdata = new ArrayList<>();
        String[] stringData = getResources().getStringArray(R.array.country);
        for (String s : stringData) {
            stringdata.add(s.split(",")[0]);
        }

        openSCSTSearchDialog(stringdata, "", autoCompleteTextView7);


        // State entries are cut the same way. The adapter is kept because the restore step below
        // looks up the saved state's position in it.
        List<String> list = new ArrayList<>();
        String[] stringData1 = getResources().getStringArray(R.array.state1);
        for (String s : stringData1) {
            list.add(s.split(",")[0]);
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        spinner24.setAdapter(adapter);
        // Runs on every state selection, including the one made by setSelection when the saved
        // state is restored.
        spinner24.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String spinnersId = spinner24.getSelectedItem().toString();
                // The last two characters of the state item are its code. District entries are
                // "code,name", so an item ending "09" keeps every district whose entry starts
                // "09,".
                String cc = spinnersId.substring(spinnersId.length() - 2);
                List<String> initlndDisList = new ArrayList<>();
                String[] stringData = getResources().getStringArray(R.array.district);
                for (String s : stringData) {
                    String[] splitData = s.split(",");
                    if (splitData[0].equals(cc)) {
                        initlndDisList.add(splitData[1]);
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
                        android.R.layout.simple_list_item_1, initlndDisList);

                // Rebuilds the district dialog for the chosen state, replacing the click listener
                // on the district field.
                opendistictSearchDialog(initlndDisList, "", autoCompleteTextView);
                // Clears the district unless the chosen state's left part matches the saved state,
                // so a restored district survives the restore but not a change of state.
                if (!PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left").trim().equalsIgnoreCase(litst.trim())) {
                    autoCompleteTextView.setText("");
                }
                if (spinner24.isEnabled())
                    autoCompleteTextView.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With no saved record, the first location radio starts checked. This runs before the
        // listener below is attached, so the listener does not see it.
        if (dataexist == 0) {
            rgbutt = (RadioButton) findViewById(R.id.radioButton);
            rgbutt.setChecked(true);
        }
        // Only acts while Yes is checked. The first radio shows state and district and clears the
        // country. The second does the reverse, resetting the spinner to position 0 and clearing
        // the district.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgb, int checkedId) {

                if (checkedId == R.id.radioButton && radioButtonYes.isChecked()) {

                    rg1.setChecked(true);
                    linearstate.setVisibility(View.VISIBLE);
                    linearstate.setEnabled(true);
                    linerdistict.setEnabled(true);
                    linerdistict.setVisibility(View.VISIBLE);
                    autoCompleteTextView7.setVisibility(View.GONE);
                    autoCompleteTextView7.setEnabled(false);
                    autoCompleteTextView7.setText("");
                    spinner24.setEnabled(true);

                    rg2.setChecked(false);

                    rg1.setChecked(true);
                    autoCompleteTextView.setEnabled(true);

                } else if (checkedId == R.id.radioButton2 && radioButtonYes.isChecked()) {
                    linearstate.setVisibility(View.GONE);
                    linerdistict.setVisibility(View.GONE);
                    autoCompleteTextView7.setVisibility(View.VISIBLE);
                    autoCompleteTextView7.setEnabled(true);
                    linearstate.setEnabled(false);
                    linerdistict.setEnabled(false);
                    spinner24.setEnabled(false);
                    spinner24.setSelection(0);

                    rg2.setChecked(true);

                    rg1.setChecked(false);
                    autoCompleteTextView.setEnabled(false);
                    autoCompleteTextView.setText("");
                }
            }
        });

        // With no saved state, the district stays disabled until a state pick enables it.
        // Otherwise a saved record restores the spinner position and the district text.
        if(litst.isEmpty()) {


            spinner24.setEnabled(true);
            autoCompleteTextView.setEnabled(false);

        } else if (dataexist == 1) {

            spinner24.setSelection(adapter.getPosition(PEUtility.getStateValue(litst,this)));
            autoCompleteTextView.setText(PEUtility.getDistictValue(litst, litdt, this));

        }

        // The country field is enabled only when restoring put text in it.
        if (autoCompleteTextView7.getText().toString().trim().length() > 0) {
            autoCompleteTextView7.setEnabled(true);

        } else {
            autoCompleteTextView7.setEnabled(false);
        }

        // With neither location radio checked, the state and district inputs cannot be used.
        if (!(rg1.isChecked()) && !(rg2.isChecked())) {
            spinner24.setEnabled(false);
            autoCompleteTextView.setEnabled(false);
        }

        // Menu choices are handled by PEUtility.getSelectedMenuOptation. Any exception is printed
        // and swallowed, and the click is still reported as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(lastres.this, jumpbut);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                // for calling menu item id
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, lastres.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        // Checks run in order: location radio, birthplace fallback, Yes without location, then the
        // error toasts, and only then navigation.
        Button nextbut = (Button) findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are reset on each press, so a failed earlier press does not carry
                // over.
                flg = 0;
                ruflg = 0;
                newflag = 0;
                int selectedId = rgb.getCheckedRadioButtonId();
                // && binds tighter than ||, so this needs a checked id and one of the two location
                // radios checked.
                if (selectedId >= 0 && rg1.isChecked() || selectedId >= 0 && rg2.isChecked()) {
                    ruflg = 1;

                    // The code after the right split of the radio's text is written to lwindia
                    // before any check, so it is stored even when a later check stops the press.
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String tmp = rgbutt.getText().toString();
                    String id = PEUtility.getRightSplitValue(tmp, "right");
                    upddata(locid, hhsumid, idp, "lwindia", id);

                    if (id.equals("1")) {
                        ruflg = 1;

                        // A placeholder state sets flg 1. A real state with a missing or
                        // placeholder district shows a toast and returns at once. Only a full pair
                        // writes lstate and ldisdrict and clears lcountry.
                        if (spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate)) && radioButtonYes.isChecked()) {
                            flg = 1;
                        } else if(spinner24.getSelectedItem() != null){
                            if (!spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate))) {
                                if (autoCompleteTextView.getText().toString().trim().length() > 0 && !autoCompleteTextView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.selectdistict))) {
                                    upddata(locid, hhsumid, idp, "lstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left"));
                                    upddata(locid, hhsumid, idp, "ldisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString().trim(), "left"));
                                    upddata(locid, hhsumid, idp, "lcountry", "");
                                } else {
                                    Toast.makeText(getBaseContext(), getResources().getString(R.string.distictError), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }
                    }

                    // For the country choice, the empty check is always overridden by the length
                    // check: "" has length 0, so flg ends at 4 and the country error is shown.
                    if (id.equals("2")) {
                        ruflg = 0;
                        if (autoCompleteTextView7.getText().toString().trim().equals("") && radioButtonYes.isChecked()) {
                            flg = 1;
                        }
                        if (autoCompleteTextView7.getText().toString().trim().length() < 2 && radioButtonYes.isChecked()) {
                            flg = 4;
                        }

                        // The looked-up country id and the cleared state and district are written
                        // even when flg was just set.
                        String str = autoCompleteTextView7.getText().toString().trim();
                        String id_country = PEUtility.getCountryID(str.trim(), lastres.this);
                        upddata(locid, hhsumid, idp, "lcountry", id_country);
                        upddata(locid, hhsumid, idp, "lstate", "");
                        upddata(locid, hhsumid, idp, "ldisdrict", "");


                    }

                } else if (!bthplace.equals("") && !bthplace.equals("3")) {
                    Toast mt = Toast.makeText(getBaseContext(), getResources().getString(R.string.birthisgiven), Toast.LENGTH_SHORT);
                    mt.setGravity(Gravity.TOP, 10, 160);
                    mt.show();
                    upddata(locid, hhsumid, idp, "lcountry", PEUtility.getRightSplitValue(bcoun, "left"));
                    upddata(locid, hhsumid, idp, "lstate", PEUtility.getRightSplitValue(bstat, "left"));
                    upddata(locid, hhsumid, idp, "ldisdrict", PEUtility.getRightSplitValue(bdist, "left"));
                    upddata(locid, hhsumid, idp, "lwindia", bthplace);

                    newflag = 1;

                    if (bthplace.equals("1"))
                        ruflg = 1;
                    if (bthplace.equals("2"))
                        ruflg = 0;


                } else ruflg = 2;


                // Yes with no location radio checked counts as missing input.
                if (radioButtonYes.isChecked()) {
                    if (selectedId < 0) {
                        flg = 1;
                    }
                }
                // Neither Yes nor No blocks the press. When isSkipped is true, flg is ignored and
                // the press goes on.
                if (!radioButtonYes.isChecked() && !radioButtonNo.isChecked()) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();
                } else if (flg != 0 && !isSkipped) {
                    if (flg == 4)
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();
                } else {
                    // A No answer not already filled from the birthplace stores 3, clears the
                    // location columns and leads to the ruflg 2 branch.
                    if(!radioButtonYes.isChecked() && newflag == 0) {
                        upddata(locid, hhsumid, idp, "lwindia", "3");
                        upddata(locid, hhsumid, idp, "lcountry", "");
                        upddata(locid, hhsumid, idp, "lstate", "");
                        upddata(locid, hhsumid, idp, "ldisdrict", "");
                        ruflg = 2;
                    }
                    Bundle b = new Bundle();
                    b.putString("locid", locid);
                    b.putString("hhsumid", hhsumid);
                    b.putString("nomembers", nomem);
                    b.putString("namep", namep);

                    // The country path clears ru and opens the reason screen.
                    if (ruflg == 0) {
                        upddata(locid, hhsumid, idp, "ru", "");


                        Intent m1 = new Intent(getApplicationContext(), reason.class);
                        // REORDER_TO_FRONT with CLEAR_TOP, plus finish(), leaves this screen off
                        // the back stack.
                        m1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        m1.putExtras(b);
                        startActivity(m1);
                        finish();
                    }

                    if (ruflg == 1) {
                        Intent m1 = new Intent(getApplicationContext(), RuralUrban.class);
                        m1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        m1.putExtras(b);
                        startActivity(m1);
                        finish();
                    }
                    // With fertflag 0 the member is marked complete and the columns of the later
                    // questions are cleared before returning to member selection. Otherwise only
                    // ru, reason and Duration are cleared and the fertility screen opens.
                    if (ruflg == 2) {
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

                            Intent m1 = new Intent(getApplicationContext(), selectmember.class);
                            m1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            m1.putExtras(b);
                            startActivity(m1);
                            finish();
                        } else {
                            upddata(locid, hhsumid, idp, "ru", "");
                            upddata(locid, hhsumid, idp, "reason", "");
                            upddata(locid, hhsumid, idp, "Duration", "");
                            Intent m1 = new Intent(getApplicationContext(), fertility1.class);
                            m1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            m1.putExtras(b);
                            startActivity(m1);
                            finish();
                        }
                    }


                }
            }
        });

        // Runs the same location checks and writes as the next button, but without the birthplace
        // fallback or ruflg, and it always leads to BirthPlace.
        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flg = 0;
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0 && rg1.isChecked() || selectedId >= 0 && rg2.isChecked()) {


                    rgbutt = (RadioButton) findViewById(selectedId);
                    String tmp = rgbutt.getText().toString();
                    String id = PEUtility.getRightSplitValue(tmp, "right");
                    upddata(locid, hhsumid, idp, "lwindia", id);

                    if (id.equals("1")) {
                        if (spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate)) && radioButtonYes.isChecked()) {
                            flg = 1;
                        } else if(spinner24.getSelectedItem() != null){
                            if (!spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate))) {
                                if (autoCompleteTextView.getText().toString().trim().length() > 0 && !autoCompleteTextView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.selectdistict))) {
                                    upddata(locid, hhsumid, idp, "lstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left"));
                                    upddata(locid, hhsumid, idp, "ldisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString().trim(), "left"));
                                    upddata(locid, hhsumid, idp, "lcountry", "");
                                } else {
                                    Toast.makeText(getBaseContext(), getResources().getString(R.string.distictError), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }
                    }

                    if (id.equals("2")) {
                        if (autoCompleteTextView7.getText().toString().trim().equals("") && radioButtonYes.isChecked()) {
                            flg = 1;
                        }
                        if (autoCompleteTextView7.getText().toString().trim().length() < 2 && radioButtonYes.isChecked()) {
                            flg = 4;
                        }

                        String str = autoCompleteTextView7.getText().toString().trim();
                        // As on the next button, the stored country is the id looked up from the
                        // typed text, and lstate and ldisdrict are cleared.
                        String id_country = PEUtility.getCountryID(str.trim(), lastres.this);
                        upddata(locid, hhsumid, idp, "lcountry", id_country);
                        upddata(locid, hhsumid, idp, "lstate", "");
                        upddata(locid, hhsumid, idp, "ldisdrict", "");
                    }
                }

                if (radioButtonYes.isChecked()) {
                    if (selectedId < 0)
                        flg = 1;
                }
                // There is no separate check for neither Yes nor No here. In that case, as with
                // No, the else branch below stores lwindia 3 and leaves the location columns
                // unchanged.
                if (flg != 0 && !isSkipped) {
                    if (flg == 4)
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();
                }
                else {
                    if(!radioButtonYes.isChecked()) {
                        upddata(locid, hhsumid, idp, "lwindia", "3");
                    }

                    Bundle b = new Bundle();
                    b.putString("locid", locid);
                    b.putString("hhsumid", hhsumid);
                    b.putString("nomembers", nomem);
                    b.putString("namep", namep);
                    Intent m1 = new Intent(getApplicationContext(), BirthPlace.class);
                    m1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    m1.putExtras(b);
                    startActivity(m1);
                    finish();
                }


            }
        });
        // Restoring the radios happened before their listener was attached, so visibility is
        // synced here from the final checked state.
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

    /**
     * The dialog cannot be dismissed by back or an outside touch. Yes finishes only this activity,
     * and No cancels the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);

        // set dialog message
        alertDialogBuilder
                .setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, close
                                // current activity
                                lastres.this.finish();
                            }
                        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }


    /**
     * When no saved record was found (dataexist 0), every write is skipped without notice and the
     * buttons still navigate.
     */
    public void upddata(String locid, String hhsno, String pno, String colomn, String val) {
        if (dataexist == 1)
            myDb.updateDatamemdcommon(locid, hhsno, pno, colomn, val);
    }

    /**
     * Makes one dialog per call and fills it with getCountryList's items each time the field is
     * clicked. Picking an item with an empty id clears the field and leaves the dialog open; any
     * other pick closes it and shows the title.
     */
    public void openSCSTSearchDialog(List<String> data, String title, AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setTextColor(Color.BLACK);

        SearchDialog searchDialog = new SearchDialog(this, title);
        autoCompleteTextView.setOnClickListener(new SingleClickListener(v -> {
            searchDialog.addData(ExtensionsKt.getCountryList(this, data));
            searchDialog.show();
        }));

        searchDialog.setOnItemSelected((position, item) -> {
            if (ExtensionsKt.isNullorEmpty(item.getId())) {
                autoCompleteTextView.setText(null);
            } else {
                searchDialog.dismiss();
                autoCompleteTextView.setText(item.getTitle());
            }
        });
    }

    /**
     * Works the same way for districts using getList, and is called again on each state selection,
     * so the field always opens a dialog for the current state's list.
     */
    public void opendistictSearchDialog(List<String> data, String title, AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setTextColor(Color.BLACK);
        SearchDialog searchDialog = new SearchDialog(this, title);
        autoCompleteTextView.setOnClickListener(new SingleClickListener(v -> {
            searchDialog.addData(ExtensionsKt.getList(this, data));
            searchDialog.show();
        }));

        searchDialog.setOnItemSelected((position, item) -> {
            if (ExtensionsKt.isNullorEmpty(item.getId())) {
                autoCompleteTextView.setText(null);
            } else {
                searchDialog.dismiss();
                autoCompleteTextView.setText(item.getTitle());
            }
        });

    }

    /**
     * Registered on both the Yes and No buttons in onCreate.
     */
    public void onRadioButtonClicked(View view) {

        // Is the view now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            // Yes shows the details but hides the country field until the second location radio
            // checks it again.
            case R.id.radio_yes:
                if (checked) {
                    viewHideShow.setVisibility(View.VISIBLE);
                }
                autoCompleteTextView7.setVisibility(View.GONE);
                break;

            // No hides and resets every location input and unchecks both location radios, so the
            // buttons then see no location choice and take the No path.
            case R.id.radio_no:
                if (checked) {
                    viewHideShow.setVisibility(View.INVISIBLE);
                }
                linerdistict.setVisibility(View.GONE);
                linearstate.setVisibility(View.GONE);
                linerdistict.setEnabled(false);
                linearstate.setEnabled(false);
                spinner24.setSelection(0);
                autoCompleteTextView.setText("");
                autoCompleteTextView7.setText("");
                rg2.setChecked(false);
                rg1.setChecked(false);
                autoCompleteTextView7.setVisibility(View.GONE);
                break;
        }
    }
}
