/*
 * Records where one household member was born. A checkbox says whether the question applies, and a
 * pair of radio buttons chooses between a state spinner with a district search field and a country
 * search field. onCreate reads the member keys from the intent extras, then loads the member's age
 * and stored answer row from DatabaseHelper. It restores the widgets from that row and then
 * attaches the listeners. The Next and Previous buttons first write the current answer through
 * upddata and then validate it. Next goes on to LastresRev; Previous goes back to a screen chosen
 * from the member's age and from which earlier answer was filled.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuInflater;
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

import com.elnezo.administrator.religion.search.SearchDialog;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class BirthPlaceRev extends ApplicatationActivity {
DatabaseHelper myDb;
String[] data;
/**
 * locid, hhsumid and idp together are the key for every database read and write here; nomem and
 * namep are only passed on unchanged to the next screen.
 */
String locid, nomem, namep, hhsumid, idp, nmp;
private ArrayAdapter<String> nicadapter2;
private RadioGroup rgb;
private RadioButton rgbutt, rg1, rg2;
private AutoCompleteTextView autoCompleteTextView, autoCompleteTextView7;
/**
 * litst and litdt hold the stored state and district values, trimmed, and stay empty when no row
 * exists; the spinner listener compares the selected state with litst to decide whether to keep
 * the district text.
 */
private String litst = "";
private String litdt = "";
SearchDialog searchDialogCaste;
RelativeLayout rellay;
ScrollView scr1;
private CheckBox mCheckBoxIsPersonBorn;
/**
 * These four earlier answers are read only to work out prevflg and are never written back.
 */
String travelModeAnswer="";
String seekingAvailability="";
String classworkerAnswer="";
String cateconAnswer="";
LinearLayout linearstate,linerdistict;
/**
 * Holds the column index (33, 29, 27 or 24) of the latest filled earlier answer, and Previous uses
 * it to pick its target; it stays 0 when no stored row exists, and then Previous starts no screen
 * unless flag is 3.
 */
int prevflg=0;
/**
 * Set to 1 when the first radio is chosen and 2 when the second is, by the restore code, the radio
 * listener and the final sync at the end of onCreate; this value is written to the "bwindia"
 * column.
 */
private int birth_place_index;
private int pos;
String agethis="";
/**
 * Reset to 0 on each Next or Previous click: 1 marks missing input and 4 marks country text
 * shorter than two characters, and because 4 is set later it overrides 1.
 */
private int validationFlag=0;

/**
 * dataexist becomes 1 only when a stored details row is found, which is the only case in which
 * upddata writes; flag becomes 3 for members aged 4 or younger and sends Previous to NonEconRev.
 */
private int dataexist=0,flag=0;
/**
 * When true, the checkbox starts unchecked and validation failures no longer stop navigation.
 */
private boolean isSkipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_place);

        myDb = new DatabaseHelper(getApplicationContext());

        rellay=(RelativeLayout)findViewById(R.id.rellay);
        Button bnext = (Button) findViewById(R.id.nextbut);
        Button bprev = (Button) findViewById(R.id.prevbut);
        final Button skipBtn = (Button) findViewById(R.id.jumpbut);
        linearstate = (LinearLayout)findViewById(R.id.layout_state);
        linerdistict = (LinearLayout)findViewById(R.id.layout_distict);
        scr1=(ScrollView) findViewById(R.id.scr1);

        // The colour read from the database is applied to both the root layout and the scroll view
        // so the whole screen matches.
        int colour= myDb.getcolor();
        rellay.setBackgroundColor(colour);
        scr1.setBackgroundColor(colour);
        Bundle bundle = getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");


         // namep must have the form "id-name", for example "3-Name" gives idp "3" and nmp "Name";
         // a value without "-" makes data[1] throw ArrayIndexOutOfBoundsException.
         data = namep.split("-");
         idp= data[0].toString();
         nmp= data[1].toString();
        Integer cnm=Integer.parseInt(nomem);


        isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, idp);

        TextView nametext=(TextView)findViewById(R.id.nametext);
        mCheckBoxIsPersonBorn=(CheckBox)findViewById(R.id.chlmul1);

        // This is only the starting state; a stored birth place code further down can still check
        // or uncheck the box.
        if (isSkipped){
            mCheckBoxIsPersonBorn.setChecked(false);
        }else {
            mCheckBoxIsPersonBorn.setChecked(true);
        }

        // Names longer than 16 characters get a smaller text size so the label fits.
        if (namep.length() > 16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + " " + namep);
        rgb = (RadioGroup)findViewById(R.id.radgrp1);
        rg1 = (RadioButton)findViewById(R.id.radioButton);
        rg2 = (RadioButton)findViewById(R.id.radioButton2);
        autoCompleteTextView7 = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView7);
        final Spinner spinner24 = (Spinner) findViewById(R.id.spinner24);
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        // Both search fields start disabled; the restore code, the radio listener and the spinner
        // listener re-enable them depending on the choice.
        ExtensionsKt.enable(autoCompleteTextView7, false);
        ExtensionsKt.enable(autoCompleteTextView, false);

        autoCompleteTextView7.setEnabled(false);



        // Unchecking also unchecks both radios, so getCheckedRadioButtonId returns -1 and Next and
        // Previous skip the per-choice writes; the country field is hidden in both branches and is
        // shown again only by the radio listener.
        mCheckBoxIsPersonBorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked){
                    rgb.getChildAt(0).setEnabled(true);
                    rgb.getChildAt(1).setEnabled(true);
                    linerdistict.setVisibility(View.VISIBLE);
                    linearstate.setVisibility(View.VISIBLE);
                    linerdistict.setEnabled(true);
                    linearstate.setEnabled(true);
                    autoCompleteTextView7.setVisibility(View.GONE);
                }else{
                    ((RadioButton)rgb.getChildAt(0)).setChecked(false);
                    ((RadioButton)rgb.getChildAt(1)).setChecked(false);
                    rgb.getChildAt(0).setEnabled(false);
                    rgb.getChildAt(1).setEnabled(false);
                    linerdistict.setVisibility(View.GONE);
                    linearstate.setVisibility(View.GONE);
                    linerdistict.setEnabled(false);
                    linearstate.setEnabled(false);
                    autoCompleteTextView7.setVisibility(View.GONE);
                }
            }
        });

        // The member's age comes from column 5 of the last matching row; if no row exists agethis
        // stays empty and the parseInt below throws NumberFormatException.
        Cursor memt=myDb.getAllDatamembysl(locid,hhsumid,idp);
        if(memt.getCount()>0) {
            memt.moveToLast();
            agethis = memt.getString(5);
        }
        memt.close();

        // For example, age "3" sets flag to 3, and Previous then opens NonEconRev whatever prevflg
        // holds.
        if (Integer.parseInt(agethis)<=4)
        {
            flag=3;
        }
        // Columns 34 to 37 of the latest details row hold the birth place code, state, district
        // and country; finding any row switches on database writes through dataexist.
        Cursor memC=myDb.getAllDatamemd(locid,hhsumid,idp);
        if(memC.getCount()>0) {
            memC.moveToLast();
            dataexist=1;
            String birth_p=memC.getString(34);
            litst = memC.getString(35).trim();
            litdt = memC.getString(36).trim();
            String bcountry = memC.getString(37);

            // Example: travel mode empty and seeking availability filled gives prevflg 29, so
            // Previous opens SeekingavRev.
            cateconAnswer=memC.getString(24);
            classworkerAnswer=memC.getString(27);
            seekingAvailability=memC.getString(29);
            travelModeAnswer=memC.getString(33);

            // the previous screen is the last one that holds an answer
            if (!travelModeAnswer.equals(""))
            {
                prevflg=33;
            }else if (!seekingAvailability.equals("")) {
                prevflg = 29;
            } else if (!classworkerAnswer.equals("")) {
                prevflg = 27;
            } else {
                prevflg = 24;
            }

            // An empty code leaves the defaults; "3" is what the buttons store when the checkbox
            // is unchecked, so everything is cleared and locked, while "1" and "2" reselect the
            // matching radio.
            if(!birth_p.isEmpty())
            {
            if(birth_p.equals("3"))
            {
                mCheckBoxIsPersonBorn.setChecked(false);
                ((RadioButton)rgb.getChildAt(0)).setChecked(false);
                ((RadioButton)rgb.getChildAt(1)).setChecked(false);
                rgb.getChildAt(0).setEnabled(false);
                rgb.getChildAt(1).setEnabled(false);
                spinner24.setSelection(0);
                spinner24.setEnabled(false);
                autoCompleteTextView.setText(getResources().getString(R.string.selectdistict));
                autoCompleteTextView.setEnabled(false);
                autoCompleteTextView7.setText("");
                autoCompleteTextView7.setEnabled(false);
            }
            else
            {
                rgb.getChildAt(0).setEnabled(true);
                rgb.getChildAt(1).setEnabled(true);
                mCheckBoxIsPersonBorn.setChecked(true);
                if(birth_p!=null){
                    if(birth_p.equals("1"))
                    {
                        ((RadioButton)rgb.getChildAt(0)).setChecked(true);
                        spinner24.setEnabled(true);
                        spinner24.setSelection(0);
                        autoCompleteTextView.setEnabled(true);
                        autoCompleteTextView7.setEnabled(false);
                        birth_place_index=1;
                    }
                }
                if(birth_p!=null){
                    if(birth_p.equals("2"))
                    {
                        ((RadioButton)rgb.getChildAt(1)).setChecked(true);
                        // The stored country value is passed through PEUtility.getCountryValue
                        // before being shown in the country field.
                        autoCompleteTextView7.setText(PEUtility.getCountryValue(bcountry, this));
                        spinner24.setEnabled(false);
                        autoCompleteTextView.setEnabled(false);
                        autoCompleteTextView7.setEnabled(true);
                        birth_place_index=2;
                    }
                }
            }

                }
        }
        memC.close();

        // Each country array entry is split on commas, and only the part before the first comma is
        // offered in the search list.
        List<String> list = new ArrayList<>();
        String[] foods1 = getResources().getStringArray(R.array.country);

        for (String s : foods1) {
            String[] tokens = s.split(",");
            list.add(tokens[0]);
        }

        openSCSTSearchDialog(list, "Select Country ", autoCompleteTextView7);


        // As with countries, only the first comma-separated token of each state entry becomes a
        // spinner label.
        List<String> list1 = new ArrayList<>();
        String[] foods2 = getResources().getStringArray(R.array.state1);
        for (String s : foods2) {
            String[] tokens = s.split(",");

            list1.add(tokens[0]);
        }


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, list1);
        spinner24.setAdapter(dataAdapter);

        spinner24.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The last two characters of the selected state label are the key for districts: a
                // district entry is included when its first token equals those two characters, and
                // its second token is added to the list.
                String hihihi = spinner24.getSelectedItem().toString();
                String badak =hihihi.substring(hihihi.length() - 2);
                List<String> list = new ArrayList<>();

                if(spinner24.getSelectedItem().toString().equals( R.string.selectstate )){
                    list.add(getResources().getString(R.string.selectdistict));
                }
                // A placeholder heads the district list when no district was stored for this
                // member.
                if(litdt.isEmpty())
                {
                    list.add(getResources().getString(R.string.selectdistict));
                }
                String[] foods1dis = getResources().getStringArray(R.array.district);
                for (String s : foods1dis)
                {
                    String[] spilt = s.split(",");
                    if(spilt[0].equals(badak)){
                        list.add(spilt[1]);
                    }
                }
                // The list is never empty, so the search dialog always has at least the
                // placeholder to offer.
                if(list.isEmpty()) {list.add(getResources().getString(R.string.selectdistict));}

                // Every state selection builds a new district dialog and click listener, replacing
                // the ones bound for the previous state.
                opendistictSearchDialog(list, "", autoCompleteTextView);

                // When the selected state differs from the stored one, the district text is
                // cleared so a district of another state is not kept; when the restored state is
                // selected, the restored district text survives.
                if(!PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString().trim(),"left").trim().equalsIgnoreCase(litst.trim()))
                {
                    autoCompleteTextView.setText("");
                }
                // The district field is unlocked only while the spinner itself is enabled, so a
                // locked form stays locked.
                if(spinner24.isEnabled()){
                    autoCompleteTextView.setEnabled(true);
                }

            }


            @Override public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });

        // With no stored row the first radio is checked before the listener exists; the sync block
        // at the end of onCreate then sets birth_place_index to 1.
        if(dataexist==0){
            rgbutt = (RadioButton) findViewById(R.id.radioButton);
            rgbutt.setChecked(true);
        }
        // Each choice hides and clears the other kind of location: the first radio empties the
        // country text, and the second resets the spinner to index 0 and empties the district
        // text.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgb, int checkedId) {
                int selectedId = rgb.getCheckedRadioButtonId();
                if (checkedId == R.id.radioButton)
                {
                    rg1.setChecked(true);
                    linearstate.setVisibility(View.VISIBLE);
                    linearstate.setEnabled(true);
                    linerdistict.setEnabled(true);
                    linerdistict.setVisibility(View.VISIBLE);
                    autoCompleteTextView7.setVisibility(View.GONE);
                    autoCompleteTextView7.setEnabled(false);
                    autoCompleteTextView7.setText("");
                    spinner24.setEnabled(true);
                    autoCompleteTextView.setEnabled(true);
                    birth_place_index=1;

                }else
                {
                    linearstate.setVisibility(View.GONE);
                    linerdistict.setVisibility(View.GONE);
                    autoCompleteTextView7.setVisibility(View.VISIBLE);
                    autoCompleteTextView7.setEnabled(true);
                    linearstate.setEnabled(false);
                    linerdistict.setEnabled(false);
                    spinner24.setEnabled(false);
                    spinner24.setSelection(0);
                    autoCompleteTextView.setEnabled(false);
                    autoCompleteTextView.setText("");
                    birth_place_index=2;
                }
            }
        });

        // With no stored state, a state must be picked before the district field opens, because
        // onItemSelected is what enables it.
        if(litst.isEmpty())
        {
            spinner24.setEnabled(true);
            autoCompleteTextView.setEnabled(false);
        }
        else{
            if(dataexist==1){
                // The spinner position is looked up from the stored state through
                // PEUtility.getStateValue, and the district label is rebuilt from the stored state
                // and district codes.
                spinner24.setSelection(dataAdapter.getPosition(PEUtility.getStateValue(litst,this)));
                autoCompleteTextView.setText(PEUtility.getDistictValue(litst,litdt,this));
            }
        }

        // The country field is usable at this point only if it already holds restored text.
        if(autoCompleteTextView7.getText().length()>0)
        {
            autoCompleteTextView7.setEnabled(true);
        }
        else {
            autoCompleteTextView7.setEnabled(false);
        }

        // With neither radio checked, both state inputs stay locked until a radio is chosen.
        if(!rg1.isChecked() && !rg2.isChecked())
        {
            spinner24.setEnabled(false);
            autoCompleteTextView.setEnabled(false);
        }

        // The popup offers the jump menu without item eight; the chosen item goes to
        // PEUtility.getSelectedMenuOptation with the member keys, and exceptions are printed and
        // swallowed so the click always counts as handled.
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(BirthPlaceRev.this, skipBtn);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.getMenu().removeItem(R.id.eight);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid,idp,nomem,namep,myDb,item,BirthPlaceRev.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

        // The answer is written before validation, so even when a Toast blocks navigation the
        // partial answer is already stored whenever dataexist is 1.
        bnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validationFlag=0;
                    int selectedId = rgb.getCheckedRadioButtonId();
                    if(selectedId>=0)
                    {
                        upddata(locid, hhsumid, idp, "bwindia", String.valueOf(birth_place_index));

                        if(birth_place_index==1)
                        {
                            // For the state choice only the state placeholder is checked here; the
                            // district is checked later, just before navigating.
                            if (spinner24.getSelectedItem().toString().equals( getResources().getString(R.string.selectstate ))&& mCheckBoxIsPersonBorn.isChecked()==true) {
                                validationFlag =1;
                            }
                            upddata(locid, hhsumid, idp, "bstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(),"left"));
                            upddata(locid, hhsumid, idp, "bdisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString(),"left"));
                            upddata(locid, hhsumid, idp, "bcountry", "");
                        }
                        if(birth_place_index==2) {
                            if(autoCompleteTextView7.getText().toString().equals("")&& mCheckBoxIsPersonBorn.isChecked()==true)
                            {
                                validationFlag=1;
                            }
                            // Empty text has length 0, so it sets 1 and then 4; for example, an
                            // empty country gives validationFlag 4 and the errorcountry message.
                            if(autoCompleteTextView7.getText().length()<2 && mCheckBoxIsPersonBorn.isChecked()==true)
                            {
                                validationFlag=4;
                            }
                            // Storing a country blanks state and district, and storing a state
                            // blanks the country, so only one kind of location is kept per member.
                            upddata(locid, hhsumid, idp, "bcountry", PEUtility.getCountryID( autoCompleteTextView7.getText().toString(), BirthPlaceRev.this));
                            upddata(locid, hhsumid, idp, "bstate", "");
                            upddata(locid, hhsumid, idp, "bdisdrict", "");
                        }
                    }

                // A checked box with no radio chosen counts as incomplete input.
                if(mCheckBoxIsPersonBorn.isChecked())
                {
                    if(selectedId<0){
                        validationFlag=1;
                    }
                }

                // For skipped members any validation failure is ignored and the navigation branch
                // below runs anyway.
                if(validationFlag!=0 && !isSkipped)
                {
                    if(validationFlag==4){
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    // An unchecked box overwrites the row with code "3" and empty location columns
                    // before moving to LastresRev with the same member extras.
                    if (!mCheckBoxIsPersonBorn.isChecked())
                    {
                        upddata(locid, hhsumid, idp, "bwindia", "3");
                        upddata(locid, hhsumid, idp, "bcountry", "");
                        upddata(locid, hhsumid, idp, "bstate", "");
                        upddata(locid, hhsumid, idp, "bdisdrict", "");

                        Bundle bn = new Bundle();
                        bn.putString("locid", locid);
                        bn.putString("hhsumid", hhsumid);
                        bn.putString("nomembers", nomem);
                        bn.putString("namep", namep);
                        Intent in = new Intent(getApplicationContext(), LastresRev.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        in.putExtras(bn);
                        startActivity(in);
                        finish();
                    }
                    else if (rg1.isChecked()) {
                        // A placeholder state leads to no navigation and no message here; only a
                        // real state plus a non-placeholder district moves on.
                        if (spinner24.getSelectedItem() != null && !spinner24.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectstate)))
                        {
                            if (autoCompleteTextView.getText().toString().trim().length() > 0  && !autoCompleteTextView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.selectdistict)))
                            {
                                Bundle bn = new Bundle();
                                bn.putString("locid", locid);
                                bn.putString("hhsumid", hhsumid);
                                bn.putString("nomembers", nomem);
                                bn.putString("namep", namep);
                                Intent in = new Intent(getApplicationContext(), LastresRev.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                in.putExtras(bn);
                                startActivity(in);
                                finish();
                            } else {
                                Toast.makeText(getBaseContext(), getResources().getString(R.string.distictError),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                   else if (rg2.isChecked()) {
                        // An empty country also leads to no navigation and no message in this
                        // branch.
                        if (!autoCompleteTextView7.getText().toString().isEmpty()) {
                            Bundle bn = new Bundle();
                            bn.putString("locid", locid);
                            bn.putString("hhsumid", hhsumid);
                            bn.putString("nomembers", nomem);
                            bn.putString("namep", namep);
                            Intent in = new Intent(getApplicationContext(), LastresRev.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtras(bn);
                            startActivity(in);
                            finish();
                        }
                    } else {
                        // Reached only for skipped members who checked the box but chose neither
                        // radio, since otherwise validation already showed a message.
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.selectCountry), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Performs the same writes and validation as Next, but an unchecked box here only sets
        // "bwindia" to "3" and leaves the other columns as they were.
        bprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validationFlag=0;

                int selectedId = rgb.getCheckedRadioButtonId();
                if(selectedId>=0)
                {
                    upddata(locid, hhsumid, idp, "bwindia", String.valueOf(birth_place_index));

                    if(birth_place_index==1)
                    {
                        if (spinner24.getSelectedItem().toString().equals( getResources().getString(R.string.selectstate ))&& mCheckBoxIsPersonBorn.isChecked()==true) {

                            validationFlag =1;
                        }
                        upddata(locid, hhsumid, idp, "bstate", PEUtility.getRightSplitValue(spinner24.getSelectedItem().toString(),"left"));
                        upddata(locid, hhsumid, idp, "bdisdrict", PEUtility.getRightSplitValue(autoCompleteTextView.getText().toString(),"left"));
                        upddata(locid, hhsumid, idp, "bcountry", "");
                    }
                    if(birth_place_index==2)
                    {
                        if(autoCompleteTextView7.getText().toString().equals("") && mCheckBoxIsPersonBorn.isChecked()==true)
                        {
                            validationFlag=1;
                        }
                        if(autoCompleteTextView7.getText().length()<2 && mCheckBoxIsPersonBorn.isChecked()==true)
                        {
                            validationFlag=4;
                        }
                        upddata(locid, hhsumid, idp, "bcountry", PEUtility.getCountryID(autoCompleteTextView7.getText().toString(), BirthPlaceRev.this));
                        upddata(locid, hhsumid, idp, "bstate", "");
                        upddata(locid, hhsumid, idp, "bdisdrict", "");
                    }
                }

                if(mCheckBoxIsPersonBorn.isChecked())
                {
                    if(selectedId<0){
                        validationFlag=1;
                    }
                }

                if(validationFlag!=0 && !isSkipped)
                {
                    if(validationFlag==4){
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.errorcountry), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    if (!mCheckBoxIsPersonBorn.isChecked())
                    {
                        upddata(locid, hhsumid, idp, "bwindia", "3");
                    }

                    // The age rule takes priority over prevflg: young members always return to
                    // NonEconRev.
                    if(flag==3)
                    {
                        Bundle bn = new Bundle();
                        bn.putString("locid",locid);
                        bn.putString("hhsumid",hhsumid);
                        bn.putString("nomembers",nomem);
                        bn.putString("namep",namep);
                        Intent in = new Intent(getApplicationContext(),NonEconRev.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        in.putExtras(bn);
                        startActivity(in);
                        finish();
                    }
                    else
                    {
                        Bundle bn = new Bundle();
                        bn.putString("locid",locid);
                        bn.putString("hhsumid",hhsumid);
                        bn.putString("nomembers",nomem);
                        bn.putString("namep",namep);
                        // prevflg holds exactly one of these values, or 0, so at most one of the
                        // following screens is started.
                        if (prevflg == 24) {
                            Intent in = new Intent(getApplicationContext(), CateconRev.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtras(bn);
                            startActivity(in);
                            finish();
                        }

                        if(prevflg==27)
                        {
                            Intent in = new Intent(getApplicationContext(),ClassworkerRev.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtras(bn);
                            startActivity(in);
                            finish();
                        }
                        if(prevflg==29)
                        {
                            Intent in = new Intent(getApplicationContext(),SeekingavRev.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtras(bn);
                            startActivity(in);
                            finish();
                        }
                        if(prevflg==33)
                        {
                            Intent in = new Intent(getApplicationContext(),TravelModeRev.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in.putExtras(bn);
                            startActivity(in);
                            finish();
                        }
                    }
                }
            }
        });

        EditText[] etArray = {autoCompleteTextView, autoCompleteTextView7};
           PEUtility.disableCopyPaste(etArray);

        // Syncs the layouts and birth_place_index with whichever radio ended up checked, since the
        // radios checked during restore or by default did so before the listener was attached.
        if (rg1.isChecked())
        {
            linearstate.setVisibility(View.VISIBLE);
            linerdistict.setVisibility(View.VISIBLE);
            linearstate.setEnabled(true);
            linerdistict.setEnabled(true);
            autoCompleteTextView7.setVisibility(View.GONE);
            autoCompleteTextView7.setEnabled(false);
            birth_place_index=1;
        }
        else if(rg2.isChecked())
        {
            linearstate.setVisibility(View.GONE);
            linerdistict.setVisibility(View.GONE);
            autoCompleteTextView7.setEnabled(true);
            linearstate.setEnabled(false);
            linerdistict.setEnabled(false);
            autoCompleteTextView7.setVisibility(View.VISIBLE);
            autoCompleteTextView7.setEnabled(true);
            birth_place_index=2;
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous question; it hands control to the app's exit
        // dialog.
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Writes happen only when a stored details row existed at load time; with dataexist 0 every
     * call is dropped and the answer is not saved.
     */
    public void upddata(String locid, String hhsumid, String idp, String columname, String columnvalue) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp, columname, columnvalue);
        }
    }

    /**
     * Each call creates a new SearchDialog bound to the given field, and the list passes through
     * ExtensionsKt.getCountryList on every click; picking an item with an empty id clears the
     * field and leaves the dialog open.
     */
    public void openSCSTSearchDialog(final List<String> options, String title, final AutoCompleteTextView textView) {
        textView.setTextColor(Color.BLACK);

        final SearchDialog searchDialog = new SearchDialog(BirthPlaceRev.this, title);
        textView.setOnClickListener(new SingleClickListener(view -> {
            searchDialog.addData(ExtensionsKt.getCountryList(BirthPlaceRev.this, options));
            searchDialog.show();
        }));
        searchDialog.setOnItemSelected((button, caser) -> {
            if (!ExtensionsKt.isNullorEmpty(caser.getId())) {
                searchDialog.dismiss();
                textView.setText(caser.getTitle());
            } else textView.setText(null);
        });
    }

    /**
     * Works like the country dialog but builds its entries with ExtensionsKt.getList, and it is
     * rebuilt on every state selection so the district choices follow the current state.
     */
    public void opendistictSearchDialog(final List<String> options, String title, final AutoCompleteTextView textView) {
        textView.setTextColor(Color.BLACK);

        final SearchDialog searchDialog = new SearchDialog(BirthPlaceRev.this, title);
        textView.setOnClickListener(new SingleClickListener(view -> {
            searchDialog.addData(ExtensionsKt.getList(BirthPlaceRev.this, options));
            searchDialog.show();
        }));
        searchDialog.setOnItemSelected((button, caser) -> {
            if (!ExtensionsKt.isNullorEmpty(caser.getId())) {
                searchDialog.dismiss();
                textView.setText(caser.getTitle());
            } else textView.setText(null);
        });
    }

}
