/*
 * Runs one survey screen that records where a household member was born and saves the answer into
 * the member's encrypted detail record. A Yes/No group decides whether the location panel is
 * shown. Inside it, a second radio group chooses between a state spinner with a searchable
 * district field and a searchable country field. Next writes the chosen columns through upddata,
 * validates the input and opens lastres. Previous saves the same way, then returns to the earlier
 * screen chosen by the member's age or by the latest earlier answer found in the record.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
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

public class BirthPlace extends ApplicatationActivity {

    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    private RadioGroup mCheckBoxIsPersonBorn;
    private RadioButton radioButtonYes, radioButtonNo, rg1, rg2;
    private LinearLayout viewHideShow;
    private int pos;
    /**
     * Reset to 0 at the start of each Next or Previous click; 1 means required input is missing
     * and 4 means the country text is shorter than two characters.
     */
    private int validationState = 0;
    private AutoCompleteTextView autoCompleteTextView, autoCompleteTextView7;
    private ArrayAdapter<String> nicadapter2;
    private Spinner spinner24;
    private RadioButton rgbutt;
    private RadioGroup rgb;
    /**
     * Set to 1 only when a detail row for this member exists; it enables the prefill in onCreate
     * and every write in upddata.
     */
    private int dataexist = 0;
    /**
     * Saved state and district values, decrypted and trimmed; an empty litst means no state was
     * saved, and an empty litdt adds a placeholder to the district list.
     */
    private String litst = "", litdt = "";
    LinearLayout linearstate, linerdistict;
    /**
     * When true, No is preselected and the Next and Previous validation toasts are skipped, so the
     * screen can be passed without filling in a location.
     */
    private boolean isSkipped;
    String travelModeValue = "", seekingValue = "", classValue = "", categoryValue = "";
    // Column index of the last answered earlier question, used to pick the previous screen
    int prevflg = 0;
    String agethis = "";
    /**
     * Set to 3 when the member's age is 4 or less, which sends Previous to nonecon instead of the
     * prevflg screens.
     */
    private int flag = 0;
    /**
     * 1 for the state/district branch and 2 for the country branch; this is the value written to
     * the bwindia column, while No writes 3 directly.
     */
    private int birth_place_index;
    DatabaseHelper myDb;
    /**
     * Taken from the launching intent and passed unchanged to every screen this one opens.
     */
    String locid, hhsumid, nomem, namep, personId, personSurname;
    /**
     * namep split on "-": "12-Kumar" gives personId "12" and personSurname "Kumar", so namep must
     * contain at least one dash or reading data[1] throws.
     */
    String[] data;

    SearchDialog searchDialogCaste;

    RelativeLayout rellay;
    ScrollView scrollView;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_place);
        myDb = new DatabaseHelper(this.getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = findViewById(R.id.rellay);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);
        linearstate = (LinearLayout) findViewById(R.id.layout_state);
        linerdistict = (LinearLayout) findViewById(R.id.layout_distict);
        scrollView = findViewById(R.id.scr1);
        // One stored colour fills both the outer layout and the scroll view, so the screen has a
        // single background.
        int colorval = myDb.getcolor();
        rellay.setBackgroundColor(colorval);
        scrollView.setBackgroundColor(colorval);

        // The intent must carry extras named locid, hhsumid, nomembers and namep; all are read
        // here without fallbacks.
        Bundle bundle1 = getIntent().getExtras();
        locid = bundle1.getString("locid");
        hhsumid = bundle1.getString("hhsumid");
        nomem = bundle1.getString("nomembers");
        namep = bundle1.getString("namep");
        data = namep.split("-");
        personId = data[0].toString();
        personSurname = data[1].toString();
        Integer.parseInt(nomem);

        isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, personId);

        TextView nametext = findViewById(R.id.nametext);
        mCheckBoxIsPersonBorn = findViewById(R.id.radioGroupYesNo);
        radioButtonYes = findViewById(R.id.radio_yes);
        radioButtonNo = findViewById(R.id.radio_no);
        radioButtonYes.setOnClickListener(this::onRadioButtonClicked);
        radioButtonNo.setOnClickListener(this::onRadioButtonClicked);
        viewHideShow = findViewById(R.id.viewHideShow);
        spinner24 = findViewById(R.id.spinner24);

        // A skipped question starts as No with the location panel hidden; a saved answer read
        // below can still override this.
        if (isSkipped) {
            radioButtonNo.setChecked(true);
            viewHideShow.setVisibility(View.INVISIBLE);
        }

        // Names longer than 16 characters get a smaller text size so they fit.
        if (namep.length() > 16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + " " + namep);

        rgb = findViewById(R.id.radgrp1);
        rg1 = findViewById(R.id.radioButton);
        rg2 = findViewById(R.id.radioButton2);

        autoCompleteTextView7 = findViewById(R.id.autoCompleteTextView7);

        autoCompleteTextView = findViewById(R.id.autoCompleteTextView);
        // Both search fields start disabled and are enabled again below, depending on the saved
        // answer and the checked radio button.
        ExtensionsKt.enable(autoCompleteTextView7, false);
        ExtensionsKt.enable(autoCompleteTextView, false);

        autoCompleteTextView7.setEnabled(false);
        // Column 5 of the last member row is decrypted as the age. With no rows agethis stays
        // empty, and the parseInt below throws.
        Cursor cs13 = myDb.getAllDatamembysl(locid, hhsumid, personId);
        if (cs13.getCount() > 0) {
            cs13.moveToLast();
            agethis = mDatabaseEncryptionWrapper.decryptString(cs13.getString(5));
        }
        cs13.close();
        int ageth = Integer.parseInt(agethis);
        if (ageth <= 4) {
            flag = 3;
        }

        // The last detail row supplies the saved answer code (34), state (35), district (36) and
        // country (37), plus the earlier answers (24, 27, 29, 33) that choose the Previous target.
        Cursor cs1 = myDb.getAllDatamemd(locid, hhsumid, personId);
        if (cs1.getCount() > 0) {
            cs1.moveToLast();
            dataexist = 1;
            String today = mDatabaseEncryptionWrapper.decryptString(cs1.getString(34));
            litst = mDatabaseEncryptionWrapper.decryptString(cs1.getString(35)).trim();
            litdt = mDatabaseEncryptionWrapper.decryptString(cs1.getString(36)).trim();
            String country = mDatabaseEncryptionWrapper.decryptString(cs1.getString(37));

            categoryValue = mDatabaseEncryptionWrapper.decryptString(cs1.getString(24));
            classValue = mDatabaseEncryptionWrapper.decryptString(cs1.getString(27));
            seekingValue = mDatabaseEncryptionWrapper.decryptString(cs1.getString(29));
            travelModeValue = mDatabaseEncryptionWrapper.decryptString(cs1.getString(33));


            // The latest non-empty earlier answer wins: with an empty travel mode and a non-empty
            // seeking value, prevflg becomes 29 and Previous opens seekingav.
            if (!travelModeValue.equals("")) {
                prevflg = 33;
            } else if (!seekingValue.equals("")) {
                prevflg = 29;
            } else if (!classValue.equals("")) {
                prevflg = 27;
            } else {
                prevflg = 24;
            }


            // Saved code "3" restores No and clears the panel, "1" restores the state branch and
            // "2" restores the country branch with its display name; an empty code leaves the
            // defaults.
            if (!today.isEmpty()) {
                if (today.equals("3")) {
                    radioButtonNo.setChecked(true);
                    viewHideShow.setVisibility(View.INVISIBLE);
                    ((RadioButton) rgb.getChildAt(0)).setChecked(false);
                    ((RadioButton) rgb.getChildAt(1)).setChecked(false);
                    spinner24.setSelection(0);
                    spinner24.setEnabled(false);
                    autoCompleteTextView.setText(getResources().getString(R.string.selectdistict));
                    autoCompleteTextView.setEnabled(false);
                    autoCompleteTextView7.setText("");
                    autoCompleteTextView7.setEnabled(false);

                } else {
                    radioButtonYes.setChecked(true);
                    viewHideShow.setVisibility(View.VISIBLE);
                    if (today != null && today.equals("1")) {
                        ((RadioButton) rgb.getChildAt(0)).setChecked(true);
                        spinner24.setEnabled(true);
                        spinner24.setSelection(0);
                        autoCompleteTextView.setEnabled(true);
                        autoCompleteTextView7.setEnabled(false);
                        birth_place_index = 1;
                    }
                    if (today != null && today.equals("2")) {
                        ((RadioButton) rgb.getChildAt(1)).setChecked(true);
                        autoCompleteTextView7.setText(PEUtility.getCountryValue(country, BirthPlace.this));
                        spinner24.setEnabled(false);
                        autoCompleteTextView.setEnabled(false);
                        autoCompleteTextView7.setEnabled(true);
                        birth_place_index = 2;
                    }
                }
            }

        }
        cs1.close();
        // Only the text before the first comma of each country entry is shown in the country
        // search dialog.
        List<String> countryList = new ArrayList<>();
        String[] country = getResources().getStringArray(R.array.country);
        for (String c : country) {
            countryList.add(c.split(",")[0]);
        }
        openSCSTSearchDialog(countryList, "Select Country ", autoCompleteTextView7);

        // Spinner entries are the text before the first comma of each state entry; the district
        // lookup below depends on the last two characters of that text.
        List<String> state = new ArrayList<>();
        String[] cat = getResources().getStringArray(R.array.state1);
        for (String c : cat) {
            state.add(c.split(",")[0]);
        }

        ArrayAdapter adp5 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, state);
        spinner24.setAdapter(adp5);


        // Runs on every selection, including the programmatic setSelection calls in onCreate and
        // the radio handlers, and rebuilds the district list each time.
        spinner24.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String data = spinner24.getSelectedItem().toString();
                // The last two characters of the selected item serve as the key, so every state
                // entry must be at least two characters long or substring throws.
                data = data.substring(data.length() - 2);

                List<String> distict = new ArrayList<>();
                if (spinner24.getSelectedItem().toString().equals(R.string.selectstate)) {
                    distict.add(getResources().getString(R.string.selectdistict));
                }
                // With no saved district, a select-district placeholder heads the list so nothing
                // looks chosen.
                if (litdt.isEmpty()) {
                    distict.add(getResources().getString(R.string.selectdistict));
                }

                String[] c_code = getResources().getStringArray(R.array.district);

                // District entries are "key,name" pairs: a spinner item ending in "AB" collects
                // the name of every district entry whose first field is "AB".
                for (String s : c_code) {
                    String[] s1 = s.split(",");

                    if (s1[0].equals(data)) {
                        distict.add(s1[1]);
                    }
                }
                // Keeps the dialog list non-empty when no district matches the key.
                if (distict.isEmpty()) {
                    distict.add(getResources().getString(R.string.selectdistict));
                }
                // Each call builds a new dialog and replaces the field's click listener, so the
                // field always searches the current state's districts.
                opendistictSearchDialog(distict, "", autoCompleteTextView);
                // Clears the district only when the selected state differs from the saved one, so
                // the district restored from the record survives the spinner's first selection
                // event.
                if (!PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString().trim(), "left").trim().equalsIgnoreCase(litst.trim())
                ) {
                    autoCompleteTextView.setText("");
                }
                // The district field follows the spinner: it is enabled here only while the
                // spinner is enabled.
                if (spinner24.isEnabled()) {
                    autoCompleteTextView.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A member without a detail row starts on the state branch. The group listener is
        // registered after this line, so this check does not run it; the block at the end of
        // onCreate applies the matching layout instead.
        if (dataexist == 0) {
            rgbutt = (RadioButton) findViewById(R.id.radioButton);
            rgbutt.setChecked(true);
        }
        // Reacts only while Yes is checked. The unchecking done by onRadioButtonClicked for No
        // therefore changes nothing here.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rgb.getCheckedRadioButtonId();
                //checkedId is the RadioButton selected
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
                    birth_place_index = 1;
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
                    birth_place_index = 2;
                }
            }
        });

        // With no saved state, the spinner is usable and the district field waits for a choice.
        // Otherwise the saved state is selected and its district name is filled in for an existing
        // record.
        if (litst.isEmpty()) {
            spinner24.setEnabled(true);
            autoCompleteTextView.setEnabled(false);
        } else if (dataexist == 1) {
            spinner24.setSelection(adp5.getPosition(PEUtility.getStateValue(litst, BirthPlace.this)));
            autoCompleteTextView.setText(PEUtility.getDistictValue(litst, litdt, BirthPlace.this));
        }

        // The country field stays enabled only if a saved country name was filled in above.
        if (autoCompleteTextView7.getText().length() > 0) {
            autoCompleteTextView7.setEnabled(true);
        } else {
            autoCompleteTextView7.setEnabled(false);
        }

        // If neither location radio button is checked, the state spinner and district field stay
        // locked.
        if (!((rg1.isChecked()) || (rg2.isChecked()))) {
            spinner24.setEnabled(false);
            autoCompleteTextView.setEnabled(false);
        }


        // Jump menu: item eight is removed, and any other pick is handed to
        // PEUtility.getSelectedMenuOptation. Exceptions are only printed, and the click is always
        // reported as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(BirthPlace.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.popup_menu, popup.getMenu());

                popup.getMenu().removeItem(R.id.eight);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(
                        new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                try {
                                    PEUtility.getSelectedMenuOptation(locid, hhsumid, personId, nomem, namep, myDb, item, BirthPlace.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        }
                );

                popup.show(); //showing popup menu
            }
        });


        final Button nextbut = (Button) findViewById(R.id.nextbut);

        nextbut.setOnClickListener(new View.OnClickListener() {

            // Saves first and validates afterwards, so the current values reach the record even
            // when a toast then blocks navigation.
            public void onClick(View view) {
                validationState = 0;
                final int checkedRadio = rgb.getCheckedRadioButtonId();

                // getCheckedRadioButtonId returns -1 when no location button is checked, so
                // nothing is written in that case.
                if (checkedRadio >= 0) {
                    // Each branch writes its own columns and blanks the other branch's columns, so
                    // only one kind of location stays stored.
                    upddata(locid, hhsumid, personId, "bwindia", String.valueOf(birth_place_index));
                    if (birth_place_index == 1) {
                        if (spinner24.getSelectedItem().toString().equals(getResources().getString(R.string.selectstate)) && radioButtonYes.isChecked()) {
                            validationState = 1;
                        }
                        upddata(locid, hhsumid, personId, "bstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left"));
                        upddata(locid, hhsumid, personId, "bdisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString(), "left"));
                        upddata(locid, hhsumid, personId, "bcountry", "");
                    }
                    if (birth_place_index == 2) {
                        if (autoCompleteTextView7.getText().toString().equals("") && radioButtonYes.isChecked()) {
                            validationState = 1;
                        }
                        // Also true for empty text, so an empty country first sets 1 and then 4,
                        // and the errorcountry message is shown.
                        if ((autoCompleteTextView7.getText().length()) < 2 && radioButtonYes.isChecked()) {
                            validationState = 4;
                        }
                        upddata(locid, hhsumid, personId, "bcountry", PEUtility.getCountryID(autoCompleteTextView7.getText().toString(), BirthPlace.this));
                        upddata(locid, hhsumid, personId, "bstate", "");
                        upddata(locid, hhsumid, personId, "bdisdrict", "");
                    }
                }

                // Yes without a chosen location type counts as missing input.
                if (radioButtonYes.isChecked() && checkedRadio < 0) {
                    validationState = 1;
                }

                // With neither Yes nor No chosen, a toast is shown and the screen stays open, even
                // for a skipped question.
                if (!radioButtonYes.isChecked() && !radioButtonNo.isChecked()) {
                    // The duration argument 1 is Toast.LENGTH_LONG.
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), 1);
                    toast.show();

                } else if (validationState != 0 && !isSkipped) {
                    if (validationState == 4) {
                        Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), 1);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), 1);
                        toast.show();
                    }
                } else if (!radioButtonYes.isChecked()) {
                    upddata(locid, hhsumid, personId, "bwindia", "3");
                    upddata(locid, hhsumid, personId, "bcountry", "");
                    upddata(locid, hhsumid, personId, "bstate", "");
                    upddata(locid, hhsumid, personId, "bdisdrict", "");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("locid", locid);
                    bundle1.putString("hhsumid", hhsumid);
                    bundle1.putString("nomembers", nomem);
                    bundle1.putString("namep", namep);
                    Intent intent1 = new Intent(getApplicationContext(), lastres.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    finish();
                } else if (checkedRadio >= 0) {
                    if (rg1.isChecked()) {
                        // If the placeholder state is still selected, nothing happens here; the
                        // validation above has already shown a toast unless the question is
                        // skipped.
                        if (spinner24.getSelectedItem() != null && !spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate))) {

                            if (autoCompleteTextView.getText().toString().trim().length() > 0 && (!autoCompleteTextView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.selectdistict)))) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("locid", locid);
                                bundle1.putString("hhsumid", hhsumid);
                                bundle1.putString("nomembers", nomem);
                                bundle1.putString("namep", namep);
                                Intent intent1 = new Intent(getApplicationContext(), lastres.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent1.putExtras(bundle1);
                                startActivity(intent1);
                                finish();
                            } else {
                                Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.distictError), 1);
                                toast.show();
                            }
                        }
                    } else if (rg2.isChecked()) {
                        if (!autoCompleteTextView7.getText().toString().isEmpty()) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("locid", locid);
                            bundle1.putString("hhsumid", hhsumid);
                            bundle1.putString("nomembers", nomem);
                            bundle1.putString("namep", namep);

                            Intent intent1 = new Intent(getApplicationContext(), lastres.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                            finish();
                        }
                    } else {
                        Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.selectCountry), 1);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), 1);
                    toast.show();
                }
            }
        });
        final Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {

            // Same saving and validation as Next, without the neither-Yes-nor-No check; unlike
            // Next, a No answer here rewrites only bwindia.
            public void onClick(View view) {
                validationState = 0;
                final int checkedRadio = rgb.getCheckedRadioButtonId();
                if (checkedRadio >= 0) {
                    upddata(locid, hhsumid, personId, "bwindia", String.valueOf(birth_place_index));
                    if (birth_place_index == 1) {
                        if (spinner24.getSelectedItem().toString().equals(getResources().getString(R.string.selectstate)) && radioButtonYes.isChecked()) {
                            validationState = 1;
                        }
                        upddata(locid, hhsumid, personId, "bstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(), "left"));
                        upddata(locid, hhsumid, personId, "bdisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString(), "left"));
                        upddata(locid, hhsumid, personId, "bcountry", "");
                    }
                    if (birth_place_index == 2) {
                        if (autoCompleteTextView7.getText().toString().equals("") && radioButtonYes.isChecked()) {
                            validationState = 1;
                        }
                        if ((autoCompleteTextView7.getText().length()) < 2 && radioButtonYes.isChecked()) {
                            validationState = 4;
                        }
                        upddata(locid, hhsumid, personId, "bcountry", PEUtility.getCountryID(autoCompleteTextView7.getText().toString(), BirthPlace.this));
                        upddata(locid, hhsumid, personId, "bstate", "");
                        upddata(locid, hhsumid, personId, "bdisdrict", "");
                    }
                }

                if (radioButtonYes.isChecked() && checkedRadio < 0) {
                    validationState = 1;
                }

                if (validationState != 0 && !isSkipped) {
                    if (validationState == 4) {
                        Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), 1);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), 1);
                        toast.show();
                    }
                } else {

                    // Also true when neither Yes nor No is checked, so that case is stored as 3
                    // too.
                    if (!radioButtonYes.isChecked()) {
                        upddata(locid, hhsumid, personId, "bwindia", "3");
                    }
                    // Members aged 4 or less return to nonecon regardless of prevflg.
                    if (flag == 3) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("locid", locid);
                        bundle1.putString("hhsumid", hhsumid);
                        bundle1.putString("nomembers", nomem);
                        bundle1.putString("namep", namep);
                        Intent intent1 = new Intent(getApplicationContext(), nonecon.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        finish();
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("locid", locid);
                        bundle1.putString("hhsumid", hhsumid);
                        bundle1.putString("nomembers", nomem);
                        bundle1.putString("namep", namep);


                        // prevflg stays 0 when no detail row was found; then none of these four
                        // branches opens a screen and the click only saves nothing and stays.
                        if (prevflg == 24) {
                            Intent intent1 = new Intent(getApplicationContext(), catecon.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                            finish();
                        }
                        if (prevflg == 27) {
                            Intent intent1 = new Intent(getApplicationContext(), classworker.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                            finish();
                        }
                        if (prevflg == 29) {
                            Intent intent1 = new Intent(getApplicationContext(), seekingav.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                            finish();
                        }
                        if (prevflg == 33) {
                            Intent intent1 = new Intent(getApplicationContext(), travelmode.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                            finish();
                        }
                    }
                }
            }
        });

        // Both search fields are filled only through the dialogs, and copy and paste are disabled
        // on them.
        PEUtility.disableCopyPaste(new EditText[]{autoCompleteTextView, autoCompleteTextView7});


        // Applies the layout for whichever location button is checked after all prefill. This also
        // covers the preselection for new members, which the group listener did not see.
        if(rg1.isChecked()) {
            linearstate.setVisibility(View.VISIBLE);
            linerdistict.setVisibility(View.VISIBLE);
            linearstate.setEnabled(true);
            linerdistict.setEnabled(true);
            autoCompleteTextView7.setVisibility(View.GONE);
            autoCompleteTextView7.setEnabled(false);
            birth_place_index = 1;
        }
        else if(rg2.isChecked()) {
            linearstate.setVisibility(View.GONE);
            linerdistict.setVisibility(View.GONE);
            autoCompleteTextView7.setEnabled(true);
            linearstate.setEnabled(false);
            linerdistict.setEnabled(false);
            autoCompleteTextView7.setVisibility(View.VISIBLE);
            autoCompleteTextView7.setEnabled(true);
            birth_place_index = 2;
        }

    }

    @Override
    public void onBackPressed() {
        // Back always goes through the exit dialog instead of returning to the previous screen.
        ExtensionsKt.appExitWithDialog(BirthPlace.this);
    }

    /**
     * A no-op unless a detail row was found in onCreate, so members without one never get these
     * columns written. Callers pass locid, hhsumid and personId in that order as the first three
     * arguments.
     */
    public void upddata(String id, String locid, String memberid, String columnname, String value) {

        if (dataexist == 1) {
            myDb.updateDatamemdcommon(id, locid, memberid, columnname, value);
        }
    }

    /**
     * One dialog per call. Each click on the field rebuilds the list with
     * ExtensionsKt.getCountryList before showing it, so items are added on every opening.
     */
    public void openSCSTSearchDialog(List<String> listData, String title, AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setTextColor(Color.BLACK);
        SearchDialog sd = new SearchDialog(this, title);
        autoCompleteTextView.setOnClickListener(new SingleClickListener(v ->
        {
            sd.addData(ExtensionsKt.getCountryList(BirthPlace.this, listData));
            sd.show();
        }));


        sd.setOnItemSelected((isPosition, item) ->
        {
            // An item with a non-empty id fills the field and closes the dialog; any other item
            // clears the field and leaves the dialog open.
            if (!ExtensionsKt.isNullorEmpty(item.getId())) {
                sd.dismiss();
                autoCompleteTextView.setText(item.getTitle());
            } else {
                autoCompleteTextView.setText(null);
            }

        });
    }

    /**
     * Same pattern as the country dialog, but the list comes from ExtensionsKt.getList. It is
     * called again on every spinner selection, and the newest dialog replaces the field's
     * listener.
     */
    public void opendistictSearchDialog(List<String> listData, String title, AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setTextColor(Color.BLACK);
        SearchDialog sd = new SearchDialog(this, title);
        autoCompleteTextView.setOnClickListener(new SingleClickListener(v ->
        {
            sd.addData(ExtensionsKt.getList(BirthPlace.this, listData));
            sd.show();
        }));

        sd.setOnItemSelected((isPosition, item) ->
        {
            if (!ExtensionsKt.isNullorEmpty(item.getId())) {
                sd.dismiss();
                autoCompleteTextView.setText(item.getTitle());
            } else {
                autoCompleteTextView.setText(null);
            }

        });
    }

    /**
     * Handles the Yes/No buttons; only the first statement of each case depends on the checked
     * flag, and the remaining lines run on every click.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.radio_yes:
                if (checked)
                    viewHideShow.setVisibility(View.VISIBLE);
                // The country field is hidden on Yes until the country location button is chosen
                // again.
                autoCompleteTextView7.setVisibility(View.GONE);
                break;
            case R.id.radio_no:
                if (checked)
                    viewHideShow.setVisibility(View.INVISIBLE);
                linerdistict.setVisibility(View.GONE);
                linearstate.setVisibility(View.GONE);
                linerdistict.setEnabled(false);
                linearstate.setEnabled(false);
                // No resets the spinner to its first item and clears both text fields, so a later
                // Yes starts from an empty location.
                spinner24.setSelection(0);
                autoCompleteTextView.setText("");
                autoCompleteTextView7.setText("");
                // Unchecking both location buttons leaves the group with no checked button, so a
                // later Yes needs a new location choice before Next passes validation.
                rg2.setChecked(false);
                rg1.setChecked(false);
                autoCompleteTextView7.setVisibility(View.GONE);
                break;
        }
    }
}
