/*
 * Records one household member's class-of-worker answer in a survey and decides which question
 * screen comes next. onCreate reads the location, household, member count and an "id-name" label
 * from the intent. It preselects a radio option from the member's occupation code or a previously
 * saved answer, and sets nextflag and q22flag from saved answers q14 and q15. Next and Previous
 * both save the selection through upddata, which writes only when a stored row for the member was
 * found at load. Next then goes to travel, BirthPlace or nonecon depending on the flags, blanking
 * answers of skipped branches; Previous goes to industry.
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

public class classworker extends ApplicatationActivity {
    private RadioGroup radioGroup;
    private RadioButton selectedRadioButton;
    DatabaseHelper myDb;
    /**
     * Set to 1 when a click handler finds a checked option; never reset, so it keeps its value
     * between taps.
     */
    int selectionMade = 0;
    RelativeLayout rellay;
    ScrollView scrollView;
    private EditText edittext1;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * Decrypted column 23 of the member's last stored row; "1" sends Next down the working path,
     * anything else to nonecon.
     */
    String q14 = "";
    String  locationId;
    String householdId;
    String noMembers;
    String personId;
    String personName;
    String memberName;
    String[]nameParts;
    int nextflag=0;
    /**
     * Becomes 1 only when getAllDatamemd returned at least one row. Every write in upddata depends
     * on it.
     */
    int dataexist=0;
    /**
     * Derived from q15val: 1 means the travel questions are skipped, 0 means they follow.
     */
    int q22flag=0;
    String q15val = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classworker);
        myDb= new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scrollView=(ScrollView)findViewById(R.id.scr1);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        int getcolor=myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        scrollView.setBackgroundColor(getcolor);
        Bundle bundle;
        bundle = this.getIntent().getExtras();
        locationId = bundle.getString("locid");
        householdId = bundle.getString("hhsumid");
        noMembers = bundle.getString("nomembers");
        personName = bundle.getString("namep");
        // The label is expected as "id-name". For example, "3-Asha" gives personId "3" and
        // memberName "Asha". A label without a dash throws ArrayIndexOutOfBoundsException on index
        // 1.
        nameParts =  personName.split("-");
        personId = nameParts[0].toString();
        memberName = nameParts[1].toString();
        // parseInt throws NumberFormatException if the nomembers extra is not a whole number.
        final int totmemb = Integer.valueOf(Integer.parseInt(noMembers));
        TextView nametext = (TextView) this.findViewById(R.id.nametext);
        // Labels longer than 16 characters get a smaller text size so they fit.
        if (personName.length() > 16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember)+personName);
        radioGroup = (RadioGroup) findViewById(R.id.rad1);
        // The stored occupation code under "nco" drives the first preselection: occupationContains
        // checks the first option and "186001" checks the third. The saved answer read below can
        // replace this, since the group keeps only one checked button.
        final String categoryv = myDb.getAnsCode(locationId, householdId, personId, "nco");
        if (ExtensionsKt.occupationContains(categoryv)) {
            final RadioButton ratbut = (RadioButton) radioGroup.getChildAt(0);
            ratbut.setChecked(true);
        }

        if (categoryv.equals("186001") ) {
            final RadioButton ratbut = (RadioButton) radioGroup.getChildAt(2);
            ratbut.setChecked(true);
        }
        // When several rows exist, only the last one is used. Columns 27, 23 and 24 are decrypted
        // into the saved class, q14 and q15.
        Cursor cursor1 = myDb.getAllDatamemd(locationId, householdId, personId);
        if (cursor1.getCount() > 0) {

            cursor1.moveToLast();
            dataexist = 1;
            final String occ_val;
            occ_val = mDatabaseEncryptionWrapper.decryptString(cursor1.getString(27));
            q14 =  mDatabaseEncryptionWrapper.decryptString(cursor1.getString(23));
            q15val=  mDatabaseEncryptionWrapper.decryptString(cursor1.getString(24));
            // When skipQuestion holds for this member, the second option is forced whatever was
            // saved.
            if (ExtensionsKt.skipQuestion(locationId, householdId, personId)) {
                RadioButton ratbut = (RadioButton) radioGroup.getChildAt(1);
                ratbut.setChecked(true);
            } else if (!occ_val.isEmpty()) {
                // Saved values "1" to "4" map to children 0 to 3, so "3" checks the third button.
                // Any other non-empty value leaves the earlier preselection in place.
                if (occ_val.equals("1")) {
                    final RadioButton ratbut = (RadioButton) radioGroup.getChildAt(0);
                    ratbut.setChecked(true);
                }
                if (occ_val.equals("2")) {
                    final RadioButton ratbut = (RadioButton) radioGroup.getChildAt(1);
                    ratbut.setChecked(true);
                }
                if (occ_val.equals("3")) {
                    final RadioButton ratbut = (RadioButton) radioGroup.getChildAt(2);
                    ratbut.setChecked(true);
                }
                if (occ_val.equals("4")) {
                    final RadioButton ratbut = (RadioButton) radioGroup.getChildAt(3);
                    ratbut.setChecked(true);
                }
            }
        }
        cursor1.close();

        // With no stored row q14 stays empty, so nextflag is 0 and Next goes to nonecon.
        if(q14.equalsIgnoreCase("1")){
            nextflag=1;
        }else{
            nextflag=0;//for nonecon
        }
        // q15 values "1", "2" or "3" skip travel. Anything else, including empty when no row
        // exists, keeps the travel questions.
        if(!q15val.equalsIgnoreCase("1")&&!q15val.equalsIgnoreCase("2")&&!q15val.equalsIgnoreCase("3")){
            q22flag=0;//travel questions follow
        }else{
            q22flag=1;//travel questions are skipped
        }

        jumpbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(classworker.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        try {
                            // Navigation for the chosen menu item is delegated to PEUtility with
                            // this member's keys. Exceptions are printed and swallowed, and the
                            // item is still reported as handled.
                            PEUtility.getSelectedMenuOptation(locationId, householdId, personId,
                                    noMembers, personName, myDb, item,classworker.this );

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        return true;
                    }
                });
                popup.show();//showing popup menu
            }

        });//closing the setOnClickListener method

        Button button = (Button) findViewById(R.id.nextbut);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // get selected radio button from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is checked, so a non-negative id
                // means a choice exists.
                if(selectedId >= 0)
                {
                    selectionMade = 1;
                    selectedRadioButton = (RadioButton) findViewById(selectedId);
                    String kk = selectedRadioButton.getText().toString();
                    // The stored value is the right-hand part of the button label as split by
                    // PEUtility.getRightSplitValue, not the whole label.
                    String wclas = PEUtility.getRightSplitValue(kk, "right");
                    upddata(locationId, householdId, personId, "wclass", wclas);
                }
                if (selectionMade == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locationId);
                    bundle.putString("hhsumid", householdId);
                    bundle.putString("nomembers",noMembers);
                    bundle.putString("namep",personName);
                    if(nextflag==1){

                        // On the travel path only noneco and seekavail are blanked. When travel is
                        // skipped, the four travel answers are blanked too before going to
                        // BirthPlace, so stale answers from skipped branches do not stay in the
                        // record.
                        if(q22flag==0){
                            upddata(locationId, householdId, personId, "noneco", "");
                            upddata(locationId, householdId, personId, "seekavail", "");

                            Intent i6 = new Intent(getApplicationContext(), travel.class);
                            i6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i6.putExtras(bundle);
                            startActivity(i6);
                            finish();

                        }else {

                            upddata(locationId, householdId, personId, "noneco", "");
                            upddata(locationId, householdId, personId, "seekavail", "");
                            upddata(locationId, householdId, personId, "dtowork", "");
                            upddata(locationId, householdId, personId, "ttoworkh", "");
                            upddata(locationId, householdId, personId, "ttoworkm", "");
                            upddata(locationId, householdId, personId, "modet", "");
                            Intent intent = new Intent(getApplicationContext(), BirthPlace.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }else {
                        // On the non-economic path no columns are blanked before moving to
                        // nonecon.
                        Intent intent = new Intent(getApplicationContext(), nonecon.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                } else
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();


            }
        });

        // Previous saves the selection the same way and also refuses to move until some option is
        // checked, then returns to industry.
        Button button1 = (Button)findViewById(R.id.prevbut);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // get selected radio button from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if(selectedId >= 0)
                {
                    selectionMade = 1;
                    selectedRadioButton = (RadioButton) findViewById(selectedId);
                    String kk = selectedRadioButton.getText().toString();
                    String wclas = PEUtility.getRightSplitValue(kk, "right");
                    upddata(locationId, householdId, personId, "wclass", wclas);
                }
                if (selectionMade == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locationId);
                    bundle.putString("hhsumid", householdId);
                    bundle.putString("nomembers",noMembers);
                    bundle.putString("namep",personName);
                    Intent ik = new Intent(getApplicationContext(),industry.class);
                    ik.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ik.putExtras(bundle);
                    startActivity(ik);
                    finish();
                } else
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();


            }
        });


    }

    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Updates one column for this member only when dataexist is 1. When no row was found at load,
     * it does nothing, so answers on this screen are not stored.
     */
    public void upddata(String locationId,String householdId,String perid,String column,String value) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locationId, householdId, perid, column, value);
        }

    }
}
