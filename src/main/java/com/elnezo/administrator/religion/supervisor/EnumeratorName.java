/*
 * Lets a supervisor pick an enumerator, then downloads that enumerator's EB list and stores it.
 * onCreate styles the screen from preferences and, when online, asks CommonApi for the enumerator
 * list. That list and the later EB download both return through onSuccess, told apart by
 * callingApi. New enumerators are saved and shown through EnumeratorNameAdapter, whose taps call
 * getUserName to start the EB download. The EB response is sorted and written to the database for
 * blocks not yet stored, then SupLocatationEntry opens. The blockNo field links the steps: the EB
 * download sets it and the enumerator filter reads it, so it is null before any download.
 */
package com.elnezo.administrator.religion.supervisor;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnezo.administrator.religion.App;
import com.elnezo.administrator.religion.ApplicatationActivity;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.EbAllotmentResponse;
import com.elnezo.administrator.religion.model.EbDetails;
import com.elnezo.administrator.religion.supervisor.adapter.EnumeratorNameList;
import com.elnezo.administrator.religion.supervisor.adapter.SupervisorEnumList;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EnumeratorName extends ApplicatationActivity implements CommonApi.ApiResponce,
        EnumeratorNameAdapter.UserName {

    EnumeratorNameAdapter enumeratorNameAdapter;
    LinearLayout layoutheader;
    LinearLayout layout1;
    RecyclerView recyclerView;
    TextView header;
    TextView footerOne;
    TextView footerTwo;
    ArrayList<EnumeratorNameList> enumeratorNameLists;
    DatabaseHelper databaseHelper;
    private PESharedPreferences peSharedPreferences;
    /**
     * Overwritten with each EB's block number during a download, ending at the last block after
     * sorting. Read as the key when filtering the enumerator list.
     */
    String blockNo;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enmurator_name);
        databaseHelper = new DatabaseHelper(EnumeratorName.this);
        peSharedPreferences = PESharedPreferences.getInstance(EnumeratorName.this);
        header = findViewById(R.id.txt_header_subHeading);
        layoutheader = findViewById(R.id.layoutheader);
        footerOne = findViewById(R.id.textView4);
        footerTwo = findViewById(R.id.textView6);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        changeLocaleApplicatation(App.sharedPref.getApplicationUpdateLanguage());
        // Color.parseColor throws on a malformed value, so the colour preference must hold a
        // parseable colour string such as "#RRGGBB".
        layoutheader.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        layout1 = findViewById(R.id.layout1);
        layout1.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        header.setText(getResources().getString(R.string.enumaratorName));
        List<String> list = new ArrayList<>();
        list.add("");
        recyclerView = findViewById(R.id.recycle_enumerator_name);
        // The activity serves as both context and ApiResponce, so results arrive in onSuccess or
        // onFailure tagged with the API name.
        CommonApi commonApi = new CommonApi(this, this);
        // Exceptions from the connectivity check or from starting the request are only printed; no
        // message is shown.
        try {
            if (PEUtility.isInternetAvailable(this)) {
                commonApi.getEnumeratorList(peSharedPreferences.getUserId(),
                        peSharedPreferences.getAccessToken(), this);
            } else {
                Toast.makeText(this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(int statusCode, String responce, String callingApi) {
        Gson gson = new Gson();
        // callingApi is compared ignoring case to pick the response type. Status codes other than
        // 200 and 401 fall through with no message.
        if (callingApi.equalsIgnoreCase(ConstantValue.GET_ENUMERATOR_LIST)) {
            if (statusCode == 200) {
                SupervisorEnumList list = gson.fromJson(responce, SupervisorEnumList.class);
                // The list is rebuilt on every response, so a repeated response replaces what the
                // recycler shows rather than adding to it.
                enumeratorNameLists = new ArrayList<>();
                List<EnumeratorNameList> listEnuName = list.getResult();
                for (int i = 0; i < listEnuName.size(); i++) {
                    EnumeratorNameList nameList = list.getResult().get(i);
                    String userId = nameList.getEnumerator();
                    String name = nameList.getName();
                    String mobileNo = nameList.getMobile();
                    // Enumerators whose name already appears in getEnumeratorName(blockNo) are
                    // neither shown nor inserted. For example, if the server returns A and B and A
                    // is stored, only B is listed and saved.
                    if (!databaseHelper.getEnumeratorName(blockNo).contains(name)) {
                        EnumeratorNameList enumeratorNameList = new EnumeratorNameList(name,
                                mobileNo, userId);
                        enumeratorNameLists.add(enumeratorNameList);
                        databaseHelper.insertEnumerator(userId, name, mobileNo);
                    }
                }
                // The activity is passed both as the Activity and as the UserName listener, so row
                // taps come back to getUserName.
                enumeratorNameAdapter = new EnumeratorNameAdapter(enumeratorNameLists,
                        this, peSharedPreferences, databaseHelper, this);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(enumeratorNameAdapter);
            } else if (statusCode == 401) {
                Toast.makeText(this, getResources().getString(R.string.userexist),
                        Toast.LENGTH_SHORT).show();
            }
        }
        if (callingApi.equalsIgnoreCase(ConstantValue.DOWNLOAD_EB_LIST)) {
            if (statusCode == 200) {
                // Parsing, sorting, database writes and starting the next screen all fall under
                // this try; any exception shows something_went_wrong.
                try {
                    EbDetails ebDetails = null;
                    String stateCode;
                    String districtCode;
                    String tehsilCode;
                    String townCode;
                    String wardCode;
                    String blockNumber;
                    String houseHoldNumber;
                    String completedId;
                    String state_language_codes;
                    // Both start empty. After the loop they hold the last EB's values, and mode is
                    // passed to the next screen.
                    String mode = "";
                    String specialCharge = "";
                    EbAllotmentResponse ebAllotmentResponse = gson.fromJson(responce, EbAllotmentResponse.class);
                    List<EbDetails> listDownloadEb = ebAllotmentResponse.getResult();
                    // Block numbers compare as strings, so "10" sorts before "9". A null block
                    // number makes the comparator throw, which ends in the catch below.
                    Collections.sort(listDownloadEb, (block1, block2) -> block1.getBlockno().compareTo(block2.getBlockno()));
                    for (int i = 0; i < listDownloadEb.size(); i++) {
                        ebDetails = ebAllotmentResponse.getResult().get(i);
                        // Each location level is stored as "code-name". For example, code 09 with
                        // name X becomes "09-X"; these joined strings are what the database
                        // receives.
                        stateCode = ebDetails.getStatecode() + "-" + ebDetails.getStatename();
                        districtCode = ebDetails.getDistrictcode() + "-" + ebDetails.getDistrictname();
                        tehsilCode = ebDetails.getTehsilcode() + "-" + ebDetails.getTehsilname();
                        townCode = ebDetails.getTowncode() + "-" + ebDetails.getTownName();
                        wardCode = ebDetails.getWard();
                        blockNumber = ebDetails.getBlockno();
                        blockNo = blockNumber;
                        houseHoldNumber = ebDetails.getSubebno();
                        completedId = ebDetails.getEnumCompletedOn();
                        state_language_codes = ebDetails.getState_language_codes();
                        specialCharge = ebDetails.getSpecialCharge();
                        mode = ebDetails.getMode();
                        String revisionRoundDate = ebDetails.getRevisionRoundDate();
                        String peHouselessDate = ebDetails.getPeHouselessDate();
                        // Only non-empty dates are saved. A later EB's date overwrites an earlier
                        // one, so the last non-empty value in sorted order remains.
                        if (!TextUtils.isEmpty(revisionRoundDate)) {
                            peSharedPreferences.setRevisionRoundDate(revisionRoundDate);
                        }
                        if (!TextUtils.isEmpty(peHouselessDate)) {
                            peSharedPreferences.setHouselessDate(peHouselessDate);
                        }
                        // Rows are written only when no stored, decrypted block number equals this
                        // one. A block already present from an earlier download is skipped
                        // entirely.
                        if (!(gethouseHoldNumberList(blockNumber).contains(blockNumber))) {
                            databaseHelper.insertDatasup(ebDetails.getEnumerator(), stateCode, districtCode, tehsilCode, townCode,
                                    wardCode, blockNumber, houseHoldNumber);
                            databaseHelper.insertDataloc(stateCode, districtCode, tehsilCode, townCode,
                                    wardCode, blockNumber, houseHoldNumber, state_language_codes, completedId, specialCharge, mode);
                            // If checklocid reports false right after the inserts, both inserts
                            // run once more; there is no further check.
                            Boolean aBoolean = databaseHelper.checklocid(stateCode, districtCode, tehsilCode, townCode,
                                    wardCode, blockNumber, houseHoldNumber);
                            if (aBoolean == false) {
                                databaseHelper.insertDatasup(ebDetails.getEnumerator(), stateCode, districtCode, tehsilCode, townCode,
                                        wardCode, blockNumber, houseHoldNumber);
                                databaseHelper.insertDataloc(stateCode, districtCode, tehsilCode, townCode,
                                        wardCode, blockNumber, houseHoldNumber, state_language_codes, completedId, specialCharge, mode);
                            }
                        }
                    }
                    // ebDetails is the last EB of the loop; on an empty result it stays null, the
                    // call below throws, the catch reports it, and nothing opens.
                    Intent intent = new Intent(EnumeratorName.this, SupLocatationEntry.class);
                    intent.putExtra("enumeratorName", ebDetails.getEnumerator());
                    // locd is always sent empty from this screen.
                    intent.putExtra("locd", "");
                    intent.putExtra("mode", mode);
                    startActivity(intent);
                    // Set only after startActivity returns without throwing; an earlier exception
                    // leaves the flag unset.
                    peSharedPreferences.setEbListDownloadedSuccessFully();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } else if (statusCode == 401) {
                Toast.makeText(this, getResources().getString(R.string.userexist),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(int statusCode) {
        // Only 401 and 3001 show a message; any other failure code is silent.
        if (statusCode == 401) {
            Toast.makeText(this, getResources().getString(R.string.userexist),
                    Toast.LENGTH_LONG).show();
        } else if (statusCode == 3001) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the enumerator id, because the adapter passes getEnumerator rather than the display
     * name. The download result returns to onSuccess under DOWNLOAD_EB_LIST. Unlike onCreate, this
     * path has no try around the request.
     */
    @Override
    public void getUserName(String name) {
        CommonApi commonApi = new CommonApi(this, this);
        if (PEUtility.isInternetAvailable(this)) {
            commonApi.startEbListDownloadingProcess(peSharedPreferences.getUserId(),
                    peSharedPreferences.getAccessToken(), this, name);
        } else {
            Toast.makeText(this, getResources().getString(R.string.network_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects column 0 of every row that getblockNumber returns, decrypted, and returns an empty
     * list when there are none. The cursor is closed before returning.
     */
    public ArrayList<String> gethouseHoldNumberList(String blockNo) {
        ArrayList<String> storeHead = new ArrayList<>();
        Cursor cursor1 = databaseHelper.getblockNumber(blockNo);
        if (cursor1.getCount() > 0) {
            while (cursor1.moveToNext()) {
                String blockno = cursor1.getString(0);
                // Stored block numbers are encrypted and must be decrypted before the plain-text
                // contains check in onSuccess.
                blockno = mDatabaseEncryptionWrapper.decryptString(blockno);
                storeHead.add(blockno);
            }
        }
        cursor1.close();
        return storeHead;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run here.
        ExtensionsKt.appExitWithDialog(this);
    }

    @Override
    public void changeLocaleApplicatation(String languageCode) {
        // A null or empty code leaves the current locale untouched.
        if (languageCode == null || languageCode.equalsIgnoreCase("")) {
            return;
        }
        Locale myLocale = new Locale(languageCode);
        // Locale.setDefault is process-wide, so formatting elsewhere in the app follows the new
        // language too.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // The action bar title is reloaded so app_name appears in the newly applied language.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(context.getString(R.string.app_name));
    }
}
