/*
 * Lets a supervisor choose, within one block, a census number and then a household number from the
 * local household summary records, leaving out households whose ids already appear in the
 * supervisor-verify records, and then open the member detail screen for that household. Location
 * fields arrive as intent extras and are passed on unchanged. Choosing a census refills the
 * household spinner, and choosing a household sets the type label, hhsumid and locId, which the
 * fetch button forwards. Once every summary id for the location is verified, the upload button
 * opens a signature screen. A "done" result from it starts an upload through CommonApi, whose
 * callbacks mark the records as synced.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.supervisor.ShowHouseHoldMemberDetail;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.util.PEDataMapping;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CommonApi.ApiResponce so that the upload started in onActivityResult reports back
 * through onSuccess and onFailure below.
 */
public class SupHouseholdFetchData extends ApplicatationActivity implements CommonApi.ApiResponce {
    private TextView txtBlockNumber;
    private Spinner sp_cencusNumber, sp_houseNumber;
    private TextView txt_TypeOfHouseHold;
    private List<String> listCencusNumber;
    private List<String> listHouseHoldNumber;

    /**
     * hhsumid and locId start from the intent, then are overwritten by the cursor loops and
     * spinner selections. Whatever value was written last is what fetch, upload and the sync
     * update use.
     */
    private String hhsumid, locId;

    private Button fetchDetail;
    private Button syndata;
    private DatabaseHelper mdatabasehelper;
    String blockNumber;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * Decrypted hhsum ids already in the supervisor-verify records. Both spinners use this list to
     * hide households that are already verified.
     */
    List<String> getlistofHouseHoldFromSupervisior;
    ArrayList<String> listOfHouseHoldNumberSumId;
    private String state, district, subdistrict, village, ward, subeb;
    CommonApi commonApi;
    PESharedPreferences peSharedPreferences;
    LinearLayout layout1, layoutheader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_housholdentry_sup);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        Intent intent = getIntent();
        blockNumber = intent.getStringExtra("blockNumber");
        locId = getIntent().getStringExtra("locid");
        state = getIntent().getStringExtra("state");
        district = getIntent().getStringExtra("district");
        subdistrict = getIntent().getStringExtra("subdistrict");
        village = getIntent().getStringExtra("village");
        ward = getIntent().getStringExtra("ward");
        subeb = getIntent().getStringExtra("subeb");
        hhsumid = getIntent().getStringExtra("hhsumid");

        sp_cencusNumber = (Spinner) findViewById(R.id.spn_cencus_no);
        sp_houseNumber = (Spinner) findViewById(R.id.spn_household_no);
        txt_TypeOfHouseHold = (TextView) findViewById(R.id.txt_type_house);
        txtBlockNumber = (TextView) findViewById(R.id.txt_householdlist_no);
        fetchDetail = (Button) findViewById(R.id.btn_fetch_detail);
        syndata = (Button) findViewById(R.id.btn_upload_data);
        peSharedPreferences = PESharedPreferences.getInstance(this);
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        // Color.parseColor throws IllegalArgumentException if the stored preference is not a
        // colour string it recognises.
        layout1.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        layoutheader =  (LinearLayout) findViewById(R.id.layoutheader);
        layoutheader.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        commonApi = new CommonApi(this, this);
        mdatabasehelper = new DatabaseHelper(getApplicationContext());

        txtBlockNumber.setText(blockNumber);

        // Rows read below use column 0 as the id compared against the verify list, column 1 as the
        // location id and column 4 as the encrypted census number.
        Cursor cursor = mdatabasehelper.getalldatahhsumbyblockNumber(blockNumber);

        listCencusNumber = new ArrayList<>();
        getlistofHouseHoldFromSupervisior = new ArrayList<>();

        // Computed with the locId from the intent, before the loop below can overwrite locId.
        getlistofHouseHoldFromSupervisior = gethouseHoldSumIdFromSupVerfiy(locId);
        String selectcencus = getResources().getString(R.string.select_Cencus);
        // The prompt sits at index 0, so the spinner opens on it. The fetch button compares
        // against this same string to reject a missing choice.
        listCencusNumber.add(0, selectcencus);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String cencusId = cursor.getString(0);
                if (!getlistofHouseHoldFromSupervisior.contains(cencusId)) {
                    String cencusNumber = mDatabaseEncryptionWrapper.decryptString(cursor.getString(4));
                    // Each unverified row overwrites locId, so after the loop it holds the
                    // location of the last such row.
                    locId = cursor.getString(1);
                    // Several households share a census number. For example, rows with census
                    // "12", "12" and "15" give the list [prompt, "12", "15"].
                    if (!listCencusNumber.contains(cencusNumber)){
                        listCencusNumber.add(cencusNumber);
                    }

                }
            }
        }
        cursor.close();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listCencusNumber);

        sp_cencusNumber.setAdapter(dataAdapter);


        sp_cencusNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedCencus = sp_cencusNumber.getSelectedItem().toString();
                listHouseHoldNumber = new ArrayList<>();
                // In these rows, column 0 is the encrypted hhsum id, column 1 the location id,
                // column 2 the household type and column 3 the encrypted house number.
                Cursor cursor1 = mdatabasehelper.getalldatahhsumbyCencusNumber(selectedCencus);
                String selectcencus = getResources().getString(R.string.select_Cencus);
                // The census prompt string is reused as the household placeholder, and the fetch
                // check depends on both spinners sharing it.
                listHouseHoldNumber.add(selectcencus);

                if (cursor1.getCount() > 0) {
                    while (cursor1.moveToNext()) {

                        String houseNumer = mDatabaseEncryptionWrapper.decryptString(cursor1.getString(3));
                        String typeofHousehold = cursor1.getString(2);

                        // Decrypts the row id before checking it against the verified list, so
                        // verified households never reach the spinner.
                        if (!getlistofHouseHoldFromSupervisior.contains(mDatabaseEncryptionWrapper.decryptString(cursor1.getString(0)))) {
                            if (!listHouseHoldNumber.contains(houseNumer)) {
                                listHouseHoldNumber.add(houseNumer);
                                // locId changes only when a house number is added for the first
                                // time. Repeated numbers leave it alone.
                                locId = cursor1.getString(1);
                            }

                        }
                    }
                }
                cursor1.close();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SupHouseholdFetchData.this,
                        android.R.layout.simple_spinner_item, listHouseHoldNumber);

                // A new adapter replaces the previous census's households, so no house number from
                // an earlier census remains selectable.
                sp_houseNumber.setAdapter(dataAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_houseNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedHouseNumber = sp_houseNumber.getSelectedItem().toString();
                // Column 1 holds the encrypted household type and column 2 the location id. The
                // hhsum id is read by its column name.
                Cursor cursor1 = mdatabasehelper.getalldatahhsumbyhouseholdNumber(selectedHouseNumber);
                if (cursor1.getCount() > 0) {
                    // If several rows share the house number, the last row decides the label,
                    // hhsumid and locId.
                    while (cursor1.moveToNext()) {
                        String typeOfHousehold = mDatabaseEncryptionWrapper.decryptString(cursor1.getString(1));
                        txt_TypeOfHouseHold.setText(PEDataMapping.getTypeHouseHold(typeOfHousehold, SupHouseholdFetchData.this));
                        hhsumid = cursor1.getString(cursor1.getColumnIndex("hhsum_id"));
                        locId = cursor1.getString(2);
                    }
                }
                cursor1.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        fetchDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both selections must be non-empty and neither may be the placeholder; otherwise
                // a toast asks the user to choose a census.
                if (!sp_houseNumber.getSelectedItem().toString().isEmpty() && !sp_cencusNumber.getSelectedItem().toString().isEmpty()) {
                    String cencus = getResources().getString(R.string.select_Cencus);

                    if (!sp_houseNumber.getSelectedItem().toString().equalsIgnoreCase(cencus) && !sp_cencusNumber.getSelectedItem().toString().equalsIgnoreCase(cencus)) {

                        Intent intent = new Intent(SupHouseholdFetchData.this, ShowHouseHoldMemberDetail.class);
                        intent.putExtra("censusNumber", sp_cencusNumber.getSelectedItem().toString());
                        intent.putExtra("houseNumber", sp_houseNumber.getSelectedItem().toString());
                        intent.putExtra("hhsumid", hhsumid);
                        intent.putExtra("locationId", locId);
                        intent.putExtra("blockNumber", blockNumber);
                        intent.putExtra("state", state);
                        intent.putExtra("district", district);
                        intent.putExtra("subdistrict", subdistrict);
                        intent.putExtra("village", village);
                        intent.putExtra("ward", ward);
                        intent.putExtra("subeb", subeb);
                        startActivity(intent);
                        // finish takes this screen off the back stack, so the lists are rebuilt
                        // from the database the next time it is opened.
                        finish();

                    } else {

                        Toast.makeText(SupHouseholdFetchData.this, getResources().getString(R.string.chooseCencus), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        syndata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends locId, an empty hhsumid, the current spinner texts and flag "1". The
                // result comes back to onActivityResult under SIGNATURE_ACTIVITY.
                Intent intent = new Intent(SupHouseholdFetchData.this, CaptureSignature_sup.class);
                Bundle b = new Bundle();
                b.putString("locid", locId);
                b.putString("hhsumid", "");
                b.putString("cencusNumber", sp_cencusNumber.getSelectedItem().toString());
                b.putString("householdNumber", sp_houseNumber.getSelectedItem().toString());
                b.putString("flag", "1");
                intent.putExtras(b);

                startActivityForResult(intent, SIGNATURE_ACTIVITY);
            }
        });

        isSyncButtonEnable();
    }


    /**
     * Request code for the signature screen, checked in onActivityResult.
     */
    public static final int SIGNATURE_ACTIVITY = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case SIGNATURE_ACTIVITY:
                // Only RESULT_OK with a status of "done", compared case-insensitively, leads to an
                // upload. Any other result is ignored. The returned intent is expected to carry
                // extras that include "status".
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String status = bundle.getString("status");

                    if (status.equalsIgnoreCase("done")) {


                        // The upload takes the current locId, user id, access token, locale and
                        // the formatted current date. Because this activity is passed as the
                        // listener, the outcome arrives in onSuccess or onFailure.
                        if (PEUtility.isInternetAvailable(SupHouseholdFetchData.this))
                            commonApi.uploaddataofSupervisior(mdatabasehelper, locId, peSharedPreferences.getUserId(),
                                    peSharedPreferences.getAccessToken(), this, PEUtility.getFormattedCurrentDateSign(), state,
                                    district, subdistrict, village, ward, blockNumber, subeb, peSharedPreferences.getApplicationLocale(locId));


                        else
                            Toast.makeText(SupHouseholdFetchData.this, getResources().
                                    getString(R.string.network_connection), Toast.LENGTH_SHORT).show();

                    }

                }
                break;
        }
    }

    @Override
    public void onSuccess(int responseCode, String responseBody, String url) {
        // Only a 200 response for the DATA_UPLOAD_SUCCESS url counts as success. It marks the
        // supervisor sync for locId and hhsumid, sets the signature bulk-upload flag to "3" and
        // disables the upload button so the same data cannot be sent again.
        if (url.equalsIgnoreCase(ConstantValue.DATA_UPLOAD_SUCCESS) && responseCode == 200) {

            mdatabasehelper.updatedataForSupervisorSync(locId, hhsumid);
            mdatabasehelper.updateSignatureBluckUploadFlag(locId, "3");
            syndata.setEnabled(false);

            Toast.makeText(this, getResources().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int responseCode) {
        // 401 shows the userexist message and 3001 shows the networkSlow message. Every other code
        // falls back to the device_enrollment_failed message.
        if (responseCode == 401) {
            Toast.makeText(this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();

        } else if (responseCode == 3001) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.device_enrollment_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sorting both lists makes the comparison ignore order but still count duplicates. For
     * example, summary ids [B, A] and verified [A, B] are equal, so fetch is disabled and upload
     * is enabled only when getsupervisorIsSyncOrNot returns true. With verified ids [A] only,
     * fetch stays enabled and upload is disabled. If both lists are empty they are also equal,
     * which disables fetch. This runs at the end of onCreate, so it uses locId as the cursor loops
     * left it.
     */
    public void isSyncButtonEnable() {
        ArrayList<String> list1 = gethouseHoldSumIDListFromHHSummary(locId);
        ArrayList<String> list2 = gethouseHoldSumIdFromSupVerfiy(locId);

        Collections.sort(list1);
        Collections.sort(list2);
        boolean isEqualSumId = list1.equals(list2);
        boolean supervisiorVerifySignStatus=mdatabasehelper.getsupervisorIsSyncOrNot(locId);
        if (isEqualSumId) {
            if(supervisiorVerifySignStatus){
                syndata.setEnabled(true);
            }else {
                syndata.setEnabled(false);
            }
            fetchDetail.setEnabled(false);
        } else {
            syndata.setEnabled(false);
            fetchDetail.setEnabled(true);
        }
    }

    /**
     * Stores the decrypted ids in the listOfHouseHoldNumberSumId field as well as returning them,
     * replacing whatever list the field held before.
     */
    public ArrayList<String> gethouseHoldSumIDListFromHHSummary(String locationId) {
        listOfHouseHoldNumberSumId = new ArrayList<>();
        Cursor cursor = mdatabasehelper.gethhsumidfromlocid(locationId);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String hhSumId = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                listOfHouseHoldNumberSumId.add(hhSumId);

            }
        }
        cursor.close();
        return listOfHouseHoldNumberSumId;
    }

    /**
     * The local list shadows the field of the same name, so the field is left untouched here.
     */
    public ArrayList<String> gethouseHoldSumIdFromSupVerfiy(String locationId) {
        ArrayList<String> listOfHouseHoldNumberSumId = new ArrayList<>();
        Cursor cursor = mdatabasehelper.gethhsumidfromsuperverify(locationId);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String hhSumId = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                listOfHouseHoldNumberSumId.add(hhSumId);

            }
        }
        cursor.close();
        return listOfHouseHoldNumberSumId;
    }

}
