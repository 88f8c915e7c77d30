/*
 * Lets an enumerator pick one member of a household, identified by the locid and hhsumid extras,
 * and either open the religion entry screen for that member or finish the household once its
 * records are complete. onCreate reads the extras and counts total, completed and deleted records
 * through DatabaseHelper. From those counts it sets flag, which decides whether the member spinner
 * is shown or the summary dialog and signature icon. Member rows arrive with encrypted columns
 * that are decrypted through DatabaseEncryptionWrapper before they are parsed or displayed.
 * showMessage builds the summary dialog from PEUtility rows plus the counters filled by
 * calcsummary, and its buttons lead to adding a member, signing and uploading, or editing again.
 * Most screens opened from here receive the household extras and start with CLEAR_TOP and
 * CLEAR_TASK before this activity finishes.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.adapter.DividerSpineerAdapter;
import com.elnezo.administrator.religion.adapter.Summaryofhousehold;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.HouseholdSummary;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is held in fields so that the click listeners and dialog callbacks created in
 * onCreate and showMessage can read and change it after onCreate has returned.
 */
public class selectmember extends ApplicatationActivity {

    Button btnAddData, btnAddData1;
    Button btnjump, btnview;

    /**
     * Decrypts the column values read from member cursors; every status, number, age and code
     * comparison below works on the decrypted text.
     */
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * Parts of namep split on "-"; only the first part is kept, as idp, which showAlert uses as
     * the member id.
     */
    String[] data;
    String namep;

    String idp;
    /**
     * Member count as received in the extras; it is parsed into pp, and the Add button of the
     * summary dialog stores it plus one.
     */
    String nomem;
    /**
     * Spinner entries of the form "number-NAME", or "number-" plus the deleted label for rows with
     * status "2"; fillspin and fillspinedit clear and refill it.
     */
    List<String> listnew;
    Integer pp;
    DatabaseHelper myDb;
    /**
     * Row counts of the cursors returned for this household; only totrecords and comprecords
     * influence flag.
     */
    int delrecords = 0, comprecords = 0, totrecords = 0;

    // household summary counters, filled by calcsummary()
    int maleCount = 0, femaleCount = 0, transgenderCount = 0;
    /**
     * Counted only for members whose decrypted age parses below 7, that is ages 0 to 6.
     */
    int maleUnderSevenCount = 0, femaleUnderSevenCount = 0, transgenderUnderSevenCount = 0;
    /**
     * The code 1 and code 2 counters compare the decrypted column 30 of each record with "1" and
     * "2" respectively.
     */
    int maleCode1Count = 0, femaleCode1Count = 0, transgenderCode1Count = 0;
    int maleCode2Count = 0, femaleCode2Count = 0, transgenderCode2Count = 0;

    DividerSpineerAdapter adapter1;
    TextView textview15;
    TextView textview;

    private Spinner spinner28;

    ImageView imgv4;
    String locid;
    String hhsumid;

    String myuser;

    RelativeLayout rellay;

    private String cencus;

    private String householdNumber;

    private String typeofHouseHold;

    private String hlbNo;
    private String buildingNumber;
    private String hloSLno;

    private String institutionalName;
    /**
     * 1 when every record of the household is complete: btnAddData then returns to household
     * entry. 0 means btnAddData opens the religion form for the spinner's selection, and both Edit
     * buttons reset it to 0.
     */
    private int flag = 0;
    /**
     * Member number to preselect; it is compared with the text before the first "-" of each
     * spinner entry.
     */
    private String selectedMember;

    Summaryofhousehold summaryofhousehold;

    /**
     * Request code used when starting CaptureSignature and checked again in onActivityResult.
     */
    public static final int SIGNATURE_ACTIVITY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selectmember);

        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        myDb = new DatabaseHelper(getApplicationContext());
        rellay = findViewById(R.id.rellay);

        // The background colour comes from the database, so it follows whatever colour is stored
        // there.
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);

        // The extras must include namep with a numeric part before "-" and a numeric nomembers;
        // otherwise the parsing below throws.
        Bundle bundle = getIntent().getExtras();

        locid = bundle.getString("locid");

        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");

        namep = bundle.getString("namep");

        cencus = bundle.getString("cencus");
        householdNumber = bundle.getString("hhno");
        typeofHouseHold = bundle.getString("typeOFhh");
        hlbNo = bundle.getString("hlbNo");
        buildingNumber = bundle.getString("buildingNumber");
        hloSLno = bundle.getString("hloSLno");
        institutionalName = bundle.getString("insName");
        selectedMember = bundle.getString("selectedMember");
        // When cencus is null or empty, census, household number, type, hlbNo and institutional
        // name are taken from ExtensionsKt instead, while buildingNumber and hloSLno keep their
        // extra values.
        if (ExtensionsKt.isNullorEmpty(cencus)) {
            cencus = ExtensionsKt.getCensus();
            householdNumber = ExtensionsKt.getHouseHoldNumber();
            typeofHouseHold = ExtensionsKt.getTypeofHouseHold();
            hlbNo = ExtensionsKt.getHlbNo();
            institutionalName = ExtensionsKt.getInstitutionalName();
        }
        // For example, namep "3-NAME" splits into "3" and "NAME", so idp becomes "3".
        data = namep.split("-");
        idp = data[0].toString();
        String totalMembers = nomem;
        pp = Integer.parseInt(totalMembers);
        spinner28 = findViewById(R.id.spinner28);
        listnew = new ArrayList<String>();
        btnAddData = findViewById(R.id.button_add);
        btnAddData1 = findViewById(R.id.button_add1);
        btnjump = findViewById(R.id.backmsum);
        btnview = findViewById(R.id.button_view);

        textview15 = findViewById(R.id.textView15);
        textview = findViewById(R.id.textView);
        textview15.setText("");

        myuser = myDb.getuser();

        imgv4=findViewById(R.id.imageView4);

        imgv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),CaptureSignature.class);
                Bundle bundle=new Bundle();
                bundle.putString("locid",locid);
                bundle.putString("hhsumid",hhsumid);
                bundle.putString("serefranceMessage","0");
                i.putExtras(bundle);
                startActivityForResult(i,SIGNATURE_ACTIVITY);
            }
        });

        // The signature icon starts hidden and disabled; only the flag == 1 branch or a summary
        // dialog button shows it.
        imgv4.setEnabled(false);
        imgv4.setVisibility(View.INVISIBLE);

        Cursor resh = null;
        String stats = "";
        int counttot = 0;

        // Number of the member passed in namep, compared with each row's member number and with
        // pp.
        int tmp = Integer.parseInt(namep.split("-")[0]);
        flag = 0;
        // counttot counts rows that are neither deleted (decrypted column 8 equal to 2) nor the
        // current member (decrypted column 2); zero means the current member is the only live one.
        Cursor resaa = myDb.getAllDatamem(locid, hhsumid);
        if (resaa.getCount() != 0) {
            while (resaa.moveToNext()) {

                stats = mDatabaseEncryptionWrapper.decryptString(resaa.getString(8));
                int currentmem = Integer.parseInt(mDatabaseEncryptionWrapper.decryptString(resaa.getString(2)));

                if (Integer.parseInt(stats) == 2 || currentmem == tmp) {
                } else {
                    counttot += 1;
                }
            }
            if (counttot == 0) {
                flag = 1;
            }
        }
        resaa.close();

        resh = myDb.getcomprecords(locid, hhsumid);
        comprecords = resh.getCount();
        resh.close();

        resh = myDb.getdelrecords(locid, hhsumid);
        delrecords = resh.getCount();
        resh.close();

        resh = myDb.gettotrecords(locid, hhsumid);
        totrecords = resh.getCount();
        resh.close();

        // True when the passed member number equals the member count, for example member 4 of 4.
        if (tmp == pp) {
            flag = 1;
        }

        // This comparison assigns flag in both branches, so the value used below depends only on
        // whether the completed count equals the total: total 4 with 4 completed gives 1, while
        // total 4 with 3 completed gives 0.
        if (totrecords == comprecords) {
            flag = 1;
        } else {
            flag = 0;
        }


        // When complete, showHouseHoldSummary marks the household completed and opens the summary
        // dialog straight away, while the spinner and its label are hidden.
        if (flag == 1) {

            imgv4.setEnabled(true);
            imgv4.setVisibility(View.VISIBLE);
            showHouseHoldSummary();

            // With pp 4 the button reads "All  4 " followed by the memberFinished string.
            btnAddData.setText("All  " + pp.toString() + " " + getResources().getString(R.string.memberFinished));
            btnview.setEnabled(false);
            spinner28.setVisibility(View.INVISIBLE);
            textview.setVisibility(View.INVISIBLE);
        } else {
            spinner28.setVisibility(View.VISIBLE);
            textview.setVisibility(View.VISIBLE);
            imgv4.setEnabled(false);
            imgv4.setVisibility(View.INVISIBLE);
        }


        // Returns to household entry whatever flag holds; "extra" and "locid" both carry locid.
        btnAddData1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                Bundle bundle = new Bundle();
                bundle.putString("extra", locid);
                bundle.putString("locid", locid);
                bundle.putString("hhsumid", hhsumid);
                bundle.putString("nomembers", nomem);
                bundle.putString("cencus", cencus);
                bundle.putString("hhno", householdNumber);
                bundle.putString("typeOFhh", typeofHouseHold);
                bundle.putString("hlbNo", hlbNo);
                bundle.putString("insName", institutionalName);
                bundle.putString("buildingNumber", buildingNumber);
                bundle.putString("hloSLno", hloSLno);

                i.putExtras(bundle);

                startActivity(i);

                finish();
            }

        });


        // Lists the members whose details are still pending, or shows the household summary when
        // the household has no member rows.
        btnview.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Cursor res = null;
                Cursor resd = null;
                res = myDb.getAllDatamem(locid, hhsumid);
                String stats;
                if (res.getCount() == 0) {
                    showMessage(getResources().getString(R.string.msgError), PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser, selectmember.this));
                    res.close();
                    return;
                }

                StringBuffer buffer = new StringBuffer();
                // Deleted rows are skipped. For each remaining row, a detail row is looked up by
                // the raw, undecrypted column 2 value, and the member counts as pending when no
                // detail row exists or its decrypted column 51 is neither "1" nor "3".
                while (res.moveToNext()) {

                    stats = mDatabaseEncryptionWrapper.decryptString(res.getString(8));
                    if (stats.equals("2")) {
                        continue;
                    }
                    resd = myDb.getAllDatamemd(locid, hhsumid, res.getString(2));
                    if (resd.getCount() > 0) {
                        resd.moveToNext();
                        if (mDatabaseEncryptionWrapper.decryptString(resd.getString(51)).equals("1") || mDatabaseEncryptionWrapper.decryptString(resd.getString(51)).equals("3")) {

                        } else {
                            buffer.append(getResources().getString(R.string.member) + mDatabaseEncryptionWrapper.decryptString(res.getString(2)) + "-"
                                    + mDatabaseEncryptionWrapper.decryptString(res.getString(3)) + "\n");
                        }
                    } else {
                        buffer.append(getResources().getString(R.string.member) + mDatabaseEncryptionWrapper.decryptString(res.getString(2)) + "-"
                                + mDatabaseEncryptionWrapper.decryptString(res.getString(3)) + "\n");
                    }
                    // A new detail cursor is opened for every row, so each one is closed inside
                    // the loop.
                    resd.close();
                }
                res.close();

                // Show pending members
                showMessagep(getResources().getString(R.string.pendingMember), buffer.toString());

            }
        });


        // Fills the spinner before btnAddData's listener is attached; fillspin returns early and
        // leaves the spinner empty when the household has no rows.
        fillspin();

        btnAddData.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // flag is read at click time, so an Edit button that has reset it to 0 turns this
                // button into the member form launcher.
                if (flag == 1) {

                    Intent i = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    Bundle bundle = new Bundle();
                    bundle.putString("extra", locid);
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("cencus", cencus);
                    bundle.putString("hhno", householdNumber);
                    bundle.putString("typeOFhh", typeofHouseHold);
                    bundle.putString("hlbNo", hlbNo);
                    bundle.putString("insName", institutionalName);
                    bundle.putString("buildingNumber", buildingNumber);
                    bundle.putString("hloSLno", hloSLno);

                    i.putExtras(bundle);

                    startActivity(i);
                    finish();
                } else {
                    // Checks the visible entry text; deleted rows carry the deleted label, and
                    // this branch catches them only when that label contains "Deleted".
                    if (spinner28.getSelectedItem() != null && spinner28.getSelectedItem().toString().contains("Deleted")) {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.deletedRecord), Toast.LENGTH_LONG).show();

                    } else {
                        Intent viewForm = new Intent(getApplicationContext(), religion.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("locid", locid);
                        bundle.putString("hhsumid", hhsumid);
                        // totalMembers holds the same string as nomem, captured when onCreate ran.
                        bundle.putString("nomembers", totalMembers);
                        // The chosen entry text, for example "2-NAME", becomes namep for the next
                        // screen, which then reads the member number from it the same way onCreate
                        // does.
                        bundle.putString("namep", spinner28.getSelectedItem().toString());
                        bundle.putString("cencus", cencus);
                        bundle.putString("hhno", householdNumber);
                        bundle.putString("typeOFhh", typeofHouseHold);
                        bundle.putString("hlbNo", hlbNo);
                        bundle.putString("insName", institutionalName);
                        bundle.putString("buildingNumber", buildingNumber);
                        bundle.putString("hloSLno", hloSLno);
                        viewForm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        viewForm.putExtras(bundle);

                        startActivity(viewForm);

                        finish();
                    }
                }
            }


        });


        // Goes back to MemberSummary with the household extras, clearing the task.
        btnjump.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Bundle bundle = new Bundle();
                bundle.putString("locid", locid);
                bundle.putString("hhsumid", hhsumid);
                bundle.putString("nomembers", nomem);
                bundle.putString("cencus", cencus);
                bundle.putString("hhno", householdNumber);
                bundle.putString("typeOFhh", typeofHouseHold);
                bundle.putString("hlbNo", hlbNo);
                bundle.putString("insName", institutionalName);
                bundle.putString("buildingNumber", buildingNumber);
                bundle.putString("hloSLno", hloSLno);

                Intent viewForm = new Intent(getApplicationContext(), MemberSummary.class);
                viewForm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                viewForm.putExtras(bundle);
                startActivity(viewForm);
                finish();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Back press goes through the exit dialog instead of the default back navigation.
        ExtensionsKt.appExitWithDialog(this);
    }

    //fill the member list
    public void fillspin() {
        // Builds listnew from the household's member rows. With no rows it shows the summary under
        // the NO title and returns without touching the adapter. Otherwise it preselects the entry
        // matching selectedMember.
        Cursor res = null;
        res = myDb.getAllDatamem(locid, hhsumid);
        if (res.getCount() == 0) {

            showMessage(getResources().getString(R.string.NO), PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser, selectmember.this));
            res.close();
            return;
        }
        listnew.clear();
        String stats;
        while (res.moveToNext()) {


            String membername1 = res.getString(2).toUpperCase();
            String membername2 = res.getString(3).toUpperCase();

            final int mno = Integer.parseInt(mDatabaseEncryptionWrapper.decryptString(res.getString(2)));

            stats = mDatabaseEncryptionWrapper.decryptString(res.getString(8));


            int tmp = Integer.parseInt(namep.split("-")[0]);
            final List<String> lis = new ArrayList<String>();
            if (stats.equals("2")) {

                // For example, member 3 with status "2" is listed as "3-" followed by the deleted
                // label instead of the name.
                listnew.add(mDatabaseEncryptionWrapper.decryptString(res.getString(2)).toUpperCase() + "-" + getResources().getString(R.string.deleted));
            } else {
                listnew.add(mDatabaseEncryptionWrapper.decryptString(res.getString(2)).toUpperCase() + "-" + mDatabaseEncryptionWrapper.decryptString(res.getString(3)).toUpperCase());
            }
        }
        res.close();
        adapter1 = new DividerSpineerAdapter(getBaseContext(), android.R.layout.simple_spinner_item, listnew);
        spinner28.setAdapter(adapter1);
        spinner28.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // Only the first matching entry is selected; a null or unmatched selectedMember leaves the
        // adapter's default selection.
        for (int i = 0; i < listnew.size(); i++) {
            if (listnew.get(i).split("-")[0].equals(selectedMember)) {
                spinner28.setSelection(i);
                break;
            }
        }
    }

    /**
     * Same list building and preselection as fillspin, except that the empty case uses the literal
     * "Error" title; the Edit button of the summary dialog calls this one.
     */
    public void fillspinedit() {

        String stats;

        Cursor res = null;
        res = myDb.getAllDatamem(locid, hhsumid);
        if (res.getCount() == 0) {
            showMessage("Error", PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser, selectmember.this));
            res.close();
            return;
        }
        listnew.clear();
        while (res.moveToNext()) {


            String membername1 = res.getString(2).toUpperCase();
            String membername2 = res.getString(3).toUpperCase();

            final int mno = Integer.parseInt(mDatabaseEncryptionWrapper.decryptString(res.getString(2)));

            stats = mDatabaseEncryptionWrapper.decryptString(res.getString(8));


            int tmp = Integer.parseInt(namep.split("-")[0]);

            if (stats.equals("2")) {
                listnew.add(mDatabaseEncryptionWrapper.decryptString(res.getString(2)).toUpperCase() + "-" + getResources().getString(R.string.deleted));
            } else {
                listnew.add(mDatabaseEncryptionWrapper.decryptString(res.getString(2)).toUpperCase() + "-" + mDatabaseEncryptionWrapper.decryptString(res.getString(3)).toUpperCase());


            }
        }
        res.close();
        adapter1 = new DividerSpineerAdapter(getBaseContext(), android.R.layout.simple_spinner_item, listnew);
        spinner28.setAdapter(adapter1);
        spinner28.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        for (int i = 0; i < listnew.size(); i++) {
            if (listnew.get(i).split("-")[0].equals(selectedMember)) {
                spinner28.setSelection(i);
                break;
            }
        }
    }

    // mark the household as completed and show its summary
    public void showHouseHoldSummary() {
        // Writes the completed marker "1" before reading the summary, and does so every time this
        // runs, including from Finish House.
        App.db.updateIsCompletedHHSummary(locid, hhsumid, "1");
        List<HouseholdSummary> houseHolds = PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser, selectmember.this);
        showMessage(getResources().getString(R.string.wantToAddEdit), houseHolds);
    }

    /**
     * Dialog with the household rows in a RecyclerView and twelve counter values. Add increases
     * the member count, Sign & Finish moves on to signature or upload, and Edit reopens member
     * selection.
     */
    public void showMessage(String title, List<HouseholdSummary> houseHolds) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_summary_household, null);
        builder.setView(view);
        builder.setCancelable(true);
        builder.setTitle(title);

        RecyclerView rcList = view.findViewById(R.id.list_household_record);
        rcList.setNestedScrollingEnabled(false);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        summaryofhousehold = new Summaryofhousehold(houseHolds, this);
        rcList.setAdapter(summaryofhousehold);

        // calcsummary zeroes the counter fields and counts this household's members again.
        calcsummary();

        TextView txt_totalmale_val = view.findViewById(R.id.txt_totalmale_val);
        TextView txt_totalfemale_val = view.findViewById(R.id.txt_totalfemale_val);
        TextView txt_totaltrans_val = view.findViewById(R.id.txt_totaltransgender_val);
        TextView txt_total0to6male_val = view.findViewById(R.id.txt_total0to6male_val);
        TextView txt_total0to6fem_val = view.findViewById(R.id.txt_total0to6female_val);
        TextView txt_total0to6trans_val = view.findViewById(R.id.txt_total0to6trans_val);
        TextView txt_totallitteratemale_val = view.findViewById(R.id.txt_totallitteratemale_val);
        TextView txt_totalliteratefemale_val = view.findViewById(R.id.txt_totalliteratefemale_val);
        TextView txt_totalliteratetransgender_val = view.findViewById(R.id.txt_totalliteratetransgender_val);
        TextView txt_totalillitteratemale_val = view.findViewById(R.id.txt_totalillitteratemale_val);
        TextView txt_totalillitteratefemale_val = view.findViewById(R.id.txt_totalillitteratefemale_val);
        TextView txt_totalillitteratemaletransgender_val = view.findViewById(R.id.txt_totaltotalillitteratemaletransgender_val);

        txt_totalmale_val.setText(String.valueOf(maleCount));
        txt_totalfemale_val.setText(String.valueOf(femaleCount));
        txt_totaltrans_val.setText(String.valueOf(transgenderCount));
        txt_total0to6male_val.setText(String.valueOf(maleUnderSevenCount));
        txt_total0to6fem_val.setText(String.valueOf(femaleUnderSevenCount));
        txt_total0to6trans_val.setText(String.valueOf(transgenderUnderSevenCount));
        txt_totallitteratemale_val.setText(String.valueOf(maleCode1Count));
        txt_totalliteratefemale_val.setText(String.valueOf(femaleCode1Count));
        txt_totalliteratetransgender_val.setText(String.valueOf(transgenderCode1Count));
        txt_totalillitteratemale_val.setText(String.valueOf(maleCode2Count));
        txt_totalillitteratefemale_val.setText(String.valueOf(femaleCode2Count));
        txt_totalillitteratemaletransgender_val.setText(String.valueOf(transgenderCode2Count));

        builder.setPositiveButton(getResources().getString(R.string.add), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // nomem "4" gives 5, which is stored as the household's nomembers and passed on to
                // MemberSummary.
                int count = Integer.parseInt(nomem) + 1;

                myDb.updatehhsummembers(locid, hhsumid, "nomembers", String.valueOf(count));


                Intent _intent = new Intent(getApplicationContext(), MemberSummary.class);
                Bundle bundle = new Bundle();
                bundle.putString("locid", locid);
                bundle.putString("hhsumid", hhsumid);
                bundle.putString("nomembers", String.valueOf(count));
                bundle.putString("cencus", cencus);
                bundle.putString("hhno", householdNumber);
                bundle.putString("typeOFhh", typeofHouseHold);
                bundle.putString("hlbNo", hlbNo);
                bundle.putString("buildingNumber", buildingNumber);
                bundle.putString("hloSLno", hloSLno);
                bundle.putString("insName", institutionalName);
                _intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                _intent.putExtras(bundle);

                startActivity(_intent);

                finish();
            }
        });

        // Switches the screen to its finished state, then goes to upload if a signature is already
        // stored, or to CaptureSignature for a result otherwise.
        builder.setNeutralButton("Sign & Finish", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                btnAddData.setText(getResources().getString(R.string.all) + " " + pp.toString() + " " + getResources().getString(R.string.memberFinished));
                imgv4.setEnabled(true);
                btnview.setEnabled(false);
                textview15.setText("Please Sync Now");
                spinner28.setVisibility(View.INVISIBLE);
                textview.setVisibility(View.INVISIBLE);
                imgv4.setVisibility(View.VISIBLE);

                // A null or empty stored signature counts as not yet signed.
                if (PEUtility.getHouseHoldSign(locid, hhsumid, myDb) != null && !PEUtility.getHouseHoldSign(locid, hhsumid, myDb).isEmpty()) {
                    Intent pushdataintent = new Intent(getApplicationContext(), UploadDataActivity.class);
                    pushdataintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    pushdataintent.putExtra("extra", locid);
                    pushdataintent.putExtra("extra1", hhsumid);
                    pushdataintent.putExtra("flag", "NoRev");
                    pushdataintent.putExtra("screenflag", "1");
                    pushdataintent.putExtra("msg", getResources().getString(R.string.signaturesenumeratorforparticularhouse));
                    startActivity(pushdataintent);

                    finish();
                } else {
                    Intent i = new Intent(getApplicationContext(), CaptureSignature.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("serefranceMessage", "0");
                    i.putExtras(bundle);
                    startActivityForResult(i, SIGNATURE_ACTIVITY);
                }


            }
        });

        // Refills the spinner and sets flag to 0, so btnAddData opens the religion form for the
        // selected member again.
        builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                fillspinedit();
                flag = 0;

                btnAddData.setText(getResources().getString(R.string.adddetailforthismember));
                imgv4.setEnabled(false);
                btnview.setEnabled(true);

                spinner28.setVisibility(View.VISIBLE);
                textview.setVisibility(View.VISIBLE);
                imgv4.setVisibility(View.INVISIBLE);
                dialog.dismiss();

            }
        });

        builder.show();
    }

    /**
     * Edit Member refills the spinner and sets flag to 0. Finish House switches to the finished
     * state and then calls showHouseHoldSummary, which also marks the household completed.
     */
    public void showMessagebeforesync(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);

        builder.setPositiveButton("Edit Member", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                fillspin();
                flag = 0;

                dialog.dismiss();


            }
        });

        builder.setNegativeButton("Finish House", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                btnAddData.setText(getResources().getString(R.string.all) + " " + pp.toString() + " " + getResources().getString(R.string.memberFinished));
                imgv4.setEnabled(true);
                btnview.setEnabled(false);
                textview15.setText(getResources().getString(R.string.pleasesyncNow));
                spinner28.setVisibility(View.INVISIBLE);
                textview.setVisibility(View.INVISIBLE);
                imgv4.setVisibility(View.VISIBLE);

                dialog.dismiss();
                showHouseHoldSummary();

            }
        });

        builder.show();
    }

    /**
     * Plain message dialog with a single OK button, used by btnview for the pending member list.
     */
    public void showMessagep(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Only a RESULT_OK reply to SIGNATURE_ACTIVITY whose status is "done", compared without regard
     * to case, leads to UploadDataActivity; any other reply leaves this screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGNATURE_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String status = bundle.getString("status");
                if (status != null && status.equalsIgnoreCase("done")) {
                    Intent pushdataintent = new Intent(getApplicationContext(), UploadDataActivity.class);
                    pushdataintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    pushdataintent.putExtra("extra", locid);
                    pushdataintent.putExtra("extra1", hhsumid);
                    pushdataintent.putExtra("flag", "NoRev");
                    pushdataintent.putExtra("screenflag", "1");
                    pushdataintent.putExtra("msg", getResources().getString(R.string.signaturesenumeratorforparticularhouse));
                    startActivity(pushdataintent);
                    finish();
                }
            }
        }
    }

    /**
     * Zeroes all twelve counters and then counts every household record. Decrypted column 4
     * selects the "1", "2" or "3" branch, column 5 is the age and column 30 the code. For example,
     * a row "2", "5", "1" adds one to femaleCount, femaleUnderSevenCount and femaleCode1Count.
     */
    public void calcsummary() {
        Cursor res = null;
        maleCount = femaleCount = transgenderCount = 0;
        maleUnderSevenCount = femaleUnderSevenCount = transgenderUnderSevenCount = 0;
        maleCode1Count = femaleCode1Count = transgenderCode1Count = 0;
        maleCode2Count = femaleCode2Count = transgenderCode2Count = 0;

        res = myDb.getallrecords(locid, hhsumid);

        if (res.getCount() > 0) {
            while (res.moveToNext()) {

                String g = mDatabaseEncryptionWrapper.decryptString(res.getString(4));
                String ag = mDatabaseEncryptionWrapper.decryptString(res.getString(5));
                String literacy = mDatabaseEncryptionWrapper.decryptString(res.getString(30));

                if (g.equals("1")) {
                    maleCount += 1;
                    // The age is parsed only inside a matched branch, so rows with another value
                    // in column 4 never parse it; a non-numeric age in a matched row throws.
                    int age = Integer.parseInt(ag);
                    if (age < 7) {
                        maleUnderSevenCount += 1;
                    }
                    if (literacy.equals("1")) {
                        maleCode1Count += 1;
                    }
                    if (literacy.equals("2")) {
                        maleCode2Count += 1;
                    }
                }
                if (g.equals("2")) {
                    femaleCount += 1;
                    int age = Integer.parseInt(ag);
                    if (age < 7) {
                        femaleUnderSevenCount += 1;
                    }
                    if (literacy.equals("1")) {
                        femaleCode1Count += 1;
                    }
                    if (literacy.equals("2")) {
                        femaleCode2Count += 1;
                    }
                }
                if (g.equals("3")) {
                    transgenderCount += 1;
                    int age = Integer.parseInt(ag);
                    if (age < 7) {
                        transgenderUnderSevenCount += 1;
                    }
                    if (literacy.equals("1")) {
                        transgenderCode1Count += 1;
                    }
                    if (literacy.equals("2")) {
                        transgenderCode2Count += 1;
                    }
                }
            }
        }
        // The cursor is closed whether or not it had rows.
        res.close();
    }

    /**
     * Confirmation dialog that cannot be cancelled; its parameter flag hides the field of the same
     * name inside this method. Yes with "men" clears two values for each slno member and opens
     * CaptureSignature, while any other flag sets iscompleted to "0" for member idp.
     */
    public void showAlert(String message, String title, final String flag, final ArrayList<String> slno) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder
                .setMessage(title + message)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // equalsIgnoreCase means "MEN" or "Men" take this branch as well.
                                if (flag.equalsIgnoreCase("men")) {
                                    for (int i = 0; i < slno.size(); i++) {
                                        myDb.updateDatamemforMen(locid, hhsumid, slno.get(i), "", "");
                                    }

                                    Intent i = new Intent(getApplicationContext(), CaptureSignature.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("locid", locid);
                                    bundle.putString("hhsumid", hhsumid);
                                    bundle.putString("serefranceMessage", "0");
                                    i.putExtras(bundle);
                                    startActivityForResult(i, SIGNATURE_ACTIVITY);
                                    finish();

                                } else
                                    myDb.updateDatamemdcommon(locid, hhsumid,
                                            idp,
                                            "iscompleted", "0");

                            }
                        });
        AlertDialog alert = builder.create();


        alert.show();
    }

}
