/*
 * Shows the location particulars of the enumeration blocks allotted to the signed-in supervisor,
 * one record at a time, and starts the download of review data for the record on screen. onCreate
 * reads the intent extras and calls showEbOnScreen, which fills the seven location fields from
 * decrypted database columns; the next button moves the shared locid position through the records
 * cyclically. The review button takes one of two paths. When mode is "2",
 * getPEAbstractDataFromServer stores abstract rows and opens SupervisorFormSeeding; otherwise
 * CommonApi fetches household data, and onSuccess stores it and opens SupHouseholdFetchData.
 * Language changes go dialogSelectedLanguage, then the HlDialog confirm with request code 4, then
 * dialogConfirmClick, then updateMenuTitles, which needs the optionMenu captured in
 * onCreateOptionsMenu.
 */
package com.elnezo.administrator.religion.supervisor;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.elnezo.administrator.religion.App;
import com.elnezo.administrator.religion.ApplicatationActivity;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.SupHouseholdFetchData;
import com.elnezo.administrator.religion.activity.SupervisorFormSeeding;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.databinding.ActivityLocationEntrySupBinding;
import com.elnezo.administrator.religion.model.AbstractDownloadingModel;
import com.elnezo.administrator.religion.model.EbAllotmentResponse;
import com.elnezo.administrator.religion.model.EbDetails;
import com.elnezo.administrator.religion.model.Eblist;
import com.elnezo.administrator.religion.model.PEDataDownload;
import com.elnezo.administrator.religion.model.PEDownload;
import com.elnezo.administrator.religion.model.Result;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.util.HlDialog;
import com.elnezo.administrator.religion.util.PELanguageSpinnerDialog;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.ProgressBarHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three callback interfaces: CommonApi results arrive in onSuccess and onFailure, the
 * language picker reports through dialogSelectedLanguage, and the confirmation dialog reports
 * through dialogConfirmClick and dialogCancelClick.
 */
public class SupLocatationEntry extends ApplicatationActivity implements CommonApi.ApiResponce, PELanguageSpinnerDialog.DialogActions, HlDialog.DialogActions {
    ActivityLocationEntrySupBinding activityLocationEntryBinding;
    CommonApi commonApi;
    /**
     * Number of rows returned for this supervisor by getlocdetailsSupervisor, set in
     * showEbOnScreen; the next button uses it as the upper bound before wrapping back to 1.
     */
    private int totlocallotted=0;
    /**
     * Taken from the "mode" intent extra; the value "2" sends the review button to the abstract
     * download, and any other value, including null or empty, uses the CommonApi household
     * request.
     */
    String mode;
    private DatabaseHelper databaseHelper;
    LinearLayout layoutheader;
    TextView txt_header_subHeading;
    /**
     * 1-based position of the displayed record, kept as a String and compared with String.valueOf
     * results, so it must stay in plain decimal form without padding, e.g. "2" and not "02".
     */
    private String locid;
    /**
     * A second DatabaseHelper alongside databaseHelper; both are used for reads and inserts below.
     */
    DatabaseHelper mDatabaseHelper;
    /**
     * Result of the last EB list synchronisation; true makes onSuccess reload the screen from the
     * database.
     */
    boolean isUpdatedEb;
    private String userId;
    PESharedPreferences peSharedPreferences;
    ConstraintLayout layout;
    /**
     * Household summary id carried between records in onSuccess and passed on to the next screen;
     * the abstract path passes it unchanged, so there it holds whatever an earlier household
     * download left, initially "".
     */
    String hhsum_id="";
    /**
     * Assigned only when the refresh menu item is chosen; the EB-list branch of onSuccess calls
     * it, so that branch relies on refresh having run first, and a null here is caught by that
     * branch's catch block.
     */
    PEUtility peUtility;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    TextView footerOne,footerTwo;
    /**
     * Id handed to PELanguageSpinnerDialog when the language picker is opened.
     */
    int DIALOG_ID_LANGUAGE_SELECT = 1;
    /**
     * Language code chosen in the picker; held until the user confirms, then applied in
     * dialogConfirmClick.
     */
    private String selected_lang="en";
    /**
     * Captured in onCreateOptionsMenu; updateMenuTitles looks items up in it, so it must not be
     * called before the menu exists.
     */
    Menu optionMenu;
    String blockNumber;


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Binding gives typed access to the layout's views; some views are also looked up with
        // findViewById below.
        activityLocationEntryBinding =   DataBindingUtil.setContentView(this, R.layout.activity_location_entry_sup);
        databaseHelper = new DatabaseHelper(this);
        // The "enumeratorName" extra is used as the user id for every database lookup of allotted
        // locations.
        userId = getIntent().getStringExtra("enumeratorName");
        locid = getIntent().getStringExtra("locd");
        mode = getIntent().getStringExtra("mode");
        txt_header_subHeading=findViewById(R.id.txt_header_subHeading);
        layoutheader= findViewById(R.id.layoutheader);
        footerOne=findViewById(R.id.txt_proceed);
        footerTwo=findViewById(R.id.textView6);
        // An empty position extra falls back to the first record; "1" matches the header case in
        // showEbOnScreen.
        if(locid.equals("")){
            locid=String.valueOf(1);
        }
        layout = findViewById(R.id.layout1);
        peSharedPreferences = PESharedPreferences.getInstance(SupLocatationEntry.this);
        mDatabaseHelper = new DatabaseHelper(this);
        // The stored colour preference must be a string Color.parseColor accepts, such as
        // "#RRGGBB", or parseColor throws IllegalArgumentException and the screen fails to start.
        activityLocationEntryBinding.layout1.setBackgroundColor(Color.parseColor((peSharedPreferences.getPeColourPrefrence())));
        activityLocationEntryBinding.scrollViewLocationEntrySupervisor.setBackgroundColor(Color.parseColor((peSharedPreferences.getPeColourPrefrence())));
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        // Fields are filled from the database before any network object exists; the screen works
        // offline up to this point.
        showEbOnScreen();
        // The activity is passed as the ApiResponce listener, so the household request's result
        // comes back in onSuccess or onFailure.
        commonApi=new CommonApi(SupLocatationEntry.this,SupLocatationEntry.this);

        activityLocationEntryBinding.btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {

                // Without a connection only a toast is shown and no request is made.
                if(PEUtility.isInternetAvailable(SupLocatationEntry.this)) {
                    if(!TextUtils.isEmpty(mode)&& mode.equalsIgnoreCase("2")){
                        getPEAbstractDataFromServer();
                    }else {
                        // Sends the seven location values exactly as displayed (decrypted text);
                        // onSuccess handles the reply under the GET_HLO_DATA request name.
                        commonApi.getPEHLOData(peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), SupLocatationEntry.this, activityLocationEntryBinding.txtState.getText().toString(),
                                activityLocationEntryBinding.txtDistrict.getText().toString(),
                                activityLocationEntryBinding.txtSubDistict.getText().toString(),
                                activityLocationEntryBinding.txtVillageTown.getText().toString(),
                                activityLocationEntryBinding.txtWard.getText().toString(),
                                activityLocationEntryBinding.txtEbNo.getText().toString(),
                                activityLocationEntryBinding.txtSubEb.getText().toString());
                    }

                }else{
                    Toast.makeText(SupLocatationEntry.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                }

            }
        });
        activityLocationEntryBinding.nexteb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps around: with 3 records, locid "3" becomes "1" and "2" becomes "3". The
                // String comparison only matches when locid is written the same way as
                // String.valueOf(totlocallotted).
                if(locid.equals(String.valueOf(totlocallotted))) {
                    locid=String.valueOf(1);
                }else {
                    locid=String.valueOf(Integer.parseInt(locid)+1);
                }
                // updateMenuTitles, called a few lines below, rewrites this heading again with the
                // same position and count.
                txt_header_subHeading.setText(getResources().getString(R.string.locatation_particular) + " (" + locid + "/" + totlocallotted + ")");
                // Loads the record for the new position; columns 1 to 7 hold state, district,
                // sub-district, village or town, ward, EB number and sub-EB, each stored
                // encrypted. Only the first row is read, and when the cursor is empty the fields
                // keep the previous record's values.
                Cursor c = databaseHelper.getlocideb(locid);
                if (c.getCount() > 0) {
                    c.moveToNext();
                    activityLocationEntryBinding.txtState.setText((mDatabaseEncryptionWrapper.decryptString(c.getString(1))));
                    activityLocationEntryBinding.txtDistrict.setText((mDatabaseEncryptionWrapper.decryptString(c.getString(2))));
                    activityLocationEntryBinding.txtSubDistict.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(3)));
                    activityLocationEntryBinding.txtVillageTown.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(4)));
                    activityLocationEntryBinding.txtWard.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(5)));
                    activityLocationEntryBinding.txtEbNo.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(6)));
                    activityLocationEntryBinding.txtSubEb.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(7)));
                }
                c.close();
                // Each location keeps its own language, so moving to another record switches the
                // app locale to that record's stored language before the labels are redrawn.
                String previousLanguageSteeATHlo = databaseHelper.getExistingLanguage(locid);
                PEUtility.changeLocale(previousLanguageSteeATHlo, SupLocatationEntry.this);
                updateMenuTitles(previousLanguageSteeATHlo);
                // Saves the language both per location and as the current app language so later
                // lookups agree with what is shown.
                peSharedPreferences.setApplicationLocale(previousLanguageSteeATHlo,locid);
                peSharedPreferences.setApplicationUpdateLanguage(peSharedPreferences.getApplicationLocale(locid));
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(context.getString(R.string.app_name));
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Stored before any updateMenuTitles call, which dereferences optionMenu.
        optionMenu = menu;
        getMenuInflater().inflate(R.menu.eb_refresh_menu, menu);
        // previousLanguageSteeATHlo is resolved from the database's default language for this
        // location; it is used only when the stored preference is "en".
        String defaultLg = databaseHelper.getNewLanguageSet(locid);
        String previousLanguageSteeATHlo = databaseHelper.getCurrentLanguageSet(defaultLg,locid);
        String applicationLanguageCode = peSharedPreferences.getApplicationLocale(locid);
        // The preference value is applied as the locale; for example a stored non-"en" code labels
        // the menu with that code, while a stored "en" labels it with the database language set.
        PEUtility.changeLocale(applicationLanguageCode, SupLocatationEntry.this);
        peSharedPreferences.setApplicationLocale(applicationLanguageCode,locid);
        peSharedPreferences.setApplicationUpdateLanguage(applicationLanguageCode);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(context.getString(R.string.app_name));
        }

        // Update menu titles
        if (!applicationLanguageCode.equals("en")) {
            updateMenuTitles(applicationLanguageCode);
        } else {
            updateMenuTitles(previousLanguageSteeATHlo);
        }
        // Returning the superclass result keeps the menu shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Built here rather than in onCreate; onSuccess uses this same instance to compare
                // the downloaded EB list with the database.
                peUtility = new PEUtility
                        (SupLocatationEntry.this, databaseHelper, peSharedPreferences);
                // Requests the allotted EB list from the server, passing this activity as the
                // response target.
                peUtility.getEBListFromServer
                        (commonApi, peSharedPreferences
                                , userId, SupLocatationEntry.this, databaseHelper);

                // Returning true consumes the event; the language branch below instead falls
                // through to the superclass.
                return true;

            case R.id.spinner_lang:
                // Looks up the language codes of the location by the seven displayed values, then
                // getCurrentLanguageSet narrows them for this locid to pick the language
                // preselected in the picker.
                String defaultLg = databaseHelper.getStateLangCodesByHLB( activityLocationEntryBinding.txtState.getText().toString(),
                        activityLocationEntryBinding.txtDistrict.getText().toString(),
                        activityLocationEntryBinding.txtSubDistict.getText().toString(),
                        activityLocationEntryBinding.txtVillageTown.getText().toString(),
                        activityLocationEntryBinding.txtWard.getText().toString(),
                        activityLocationEntryBinding.txtEbNo.getText().toString(),
                        activityLocationEntryBinding.txtSubEb.getText().toString());
                defaultLg = databaseHelper.getCurrentLanguageSet(defaultLg,locid);
                // The chosen language comes back through dialogSelectedLanguage; nothing changes
                // until the user confirms.
                new PELanguageSpinnerDialog(this, -1, -1, defaultLg, DIALOG_ID_LANGUAGE_SELECT, PELanguageSpinnerDialog.DIALOG_TYPE.DEFAULT, this,
                        locid).showDialog();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Loads every allotted location for the user, stores the count in totlocallotted, sets the
     * heading and next button, and fills the fields.
     */
    public void showEbOnScreen(){
        Cursor c = databaseHelper.getlocdetailsSupervisor(userId);
        totlocallotted=c.getCount();
        // With 0 or 1 record the next button is disabled and a fixed English heading of 1/1 is
        // shown; with 2 or more the heading shows locid over the count, e.g. 2/5.
        if(c.getCount()>=2){
            activityLocationEntryBinding.nexteb.setEnabled(true);
            if(locid.equals("1")){
                txt_header_subHeading.setText(getResources().getString(R.string.locatation_particular) + "(" + 1 + "/"+c.getCount()+")");
            }else {
                txt_header_subHeading.setText(getResources().getString(R.string.locatation_particular) + " (" +locid + "/" + c.getCount() + ")");
            }
        }else{
            activityLocationEntryBinding.nexteb.setEnabled(false);
            txt_header_subHeading.setText("LOCATION PARTICULARS - EB (1/1)");
        }

        // The fields always come from the cursor's first row, whatever locid holds; an empty
        // result leaves them unchanged.
        if (c.getCount() > 0) {
            c.moveToNext();
            activityLocationEntryBinding.txtState.setText((mDatabaseEncryptionWrapper.decryptString(c.getString(1))));
            activityLocationEntryBinding.txtDistrict.setText((mDatabaseEncryptionWrapper.decryptString(c.getString(2))));
            activityLocationEntryBinding.txtSubDistict.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(3)));
            activityLocationEntryBinding.txtVillageTown.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(4)));
            activityLocationEntryBinding.txtWard.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(5)));
            activityLocationEntryBinding.txtEbNo.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(6)));
            activityLocationEntryBinding.txtSubEb.setText(mDatabaseEncryptionWrapper.decryptString(c.getString(7)));
        }
        // Closed after reading so the cursor is not held open for the activity's lifetime.
        c.close();
    }

    @Override
    public void onSuccess(int code, String response, String requestName) {

        Gson gson = new Gson();
        try {
            if (code == 200) {
                if (requestName.equalsIgnoreCase(ConstantValue.DOWNLOAD_EB_LIST)) {
                    try {
                        ArrayList<String> ebListdownloaded = new ArrayList<>();
                        ArrayList<Eblist> eblistdetails = new ArrayList<>();
                        // Parses the allotment response into EbDetails entries; any failure in
                        // this branch is caught below and only logged.
                        EbAllotmentResponse ebAllotmentResponse = gson.fromJson(response, EbAllotmentResponse.class);
                        List<EbDetails> entryList = ebAllotmentResponse.getResult();
                        // Sorts by block number as text, so "10" comes before "9" unless the
                        // numbers share a fixed width.
                        Collections.sort(entryList, (entry1, entry2) -> entry1.getBlockno().compareTo(entry2.getBlockno()));
                        for (int j = 0; j < entryList.size(); j++) {
                            EbDetails ebDetails = ebAllotmentResponse.getResult().get(j);
                            // State, district, tehsil and town are each stored as "code-name",
                            // e.g. code 09 and name X give "09-X".
                            String statecodename = ebDetails.getStatecode() + "-" + ebDetails.getStatename();
                            String state = statecodename;
                            String distname = ebDetails.getDistrictcode() + "-" + ebDetails.getDistrictname();
                            String subdistt = ebDetails.getTehsilcode() + "-" + ebDetails.getTehsilname();
                            String subdisttree = ebDetails.getTowncode() + "-" + ebDetails.getTownName();
                            String subwardt = ebDetails.getWard();
                            String EBNo = ebDetails.getBlockno();
                            String SUBEBNo = ebDetails.getSubebno();
                            String languageCodesSelected = ebDetails.getState_language_codes();
                            String isEbCompleted = "";
                            String revisionRoundDate = ebDetails.getRevisionRoundDate();
                            String peHouselessDate=ebDetails.getPeHouselessDate();
                            // An entry is flagged "1" as completed when any enumeration completion
                            // value is present, and "" otherwise.
                            if (!TextUtils.isEmpty(ebDetails.getEnumCompletedOn())) {
                                isEbCompleted = "1";
                            }
                            // The dates are global preferences, so when several entries carry one,
                            // the last non-empty value in the sorted list is kept.
                            if (!TextUtils.isEmpty(revisionRoundDate)) {
                                peSharedPreferences.setRevisionRoundDate(revisionRoundDate);
                            }

                            if (!TextUtils.isEmpty(peHouselessDate)){
                                peSharedPreferences.setHouselessDate(peHouselessDate);
                            }

                            String specialCharge = ebDetails.getSpecialCharge();
                            // This local mode is the entry's own mode and hides the activity field
                            // of the same name inside the loop.
                            String mode = ebDetails.getMode();
                            // Builds a comparison key from shortened state, district, tehsil and
                            // town codes followed by ward, EB and sub-EB; the same key form must
                            // be produced from database rows for the sync comparison to match.
                            String ebListdetails = PEUtility.getTwoChar(state) + PEUtility.getTwoChar(distname) + PEUtility.getThreeChar(subdistt) + PEUtility.getFourChar(subdisttree) + subwardt + EBNo + SUBEBNo;
                            eblistdetails.add(new Eblist(statecodename, distname, subdistt, subdisttree, subwardt, EBNo, SUBEBNo, languageCodesSelected, isEbCompleted, specialCharge, mode));
                            ebListdownloaded.add(ebListdetails);
                        }

                        // Compares the stored EB lists with the downloaded keys and details under
                        // the "sup" role; a true result means the database changed and the screen
                        // is refilled.
                        isUpdatedEb = peUtility.getSyncronizedDownloadedEB(peUtility.getEBListFromDatabasetoCompare(), peUtility.getEBListFromDatabase(), ebListdownloaded, eblistdetails, databaseHelper,"sup");
                        if (isUpdatedEb) {
                            showEbOnScreen();
                        } else {
                            Toast.makeText(this, "eb updated successfully", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (requestName.equalsIgnoreCase(ConstantValue.GET_HLO_DATA)) {

                    // Household download: each result row is one member, with its household fields
                    // repeated on every row.
                    PEDownload peDownload = gson.fromJson(response, PEDownload.class);

                    List<PEDataDownload> pedatareview = peDownload.getResult();

                    // An empty or missing result shows a toast and returns before anything is
                    // stored or opened.
                    if(pedatareview ==null || pedatareview.size()==0){
                        Toast.makeText(this, getResources().getString(R.string.recordNotFound), Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        for(PEDataDownload pereviewlist: pedatareview){

                            try {
                                // Starts from the server's summary id; it is replaced below only
                                // when a new household row is inserted.
                                hhsum_id = pereviewlist.getHhsumid();
                                String blockNumber = pereviewlist.getBlockno();
                                String subebnumber = pereviewlist.getSubebno();
                                // replaceNull is applied to most text fields before storage;
                                // duration, further down, is stored as received.
                                String hhnumber = PEUtility.replaceNull(pereviewlist.getCensusHousingNumber());
                                String householdwatrtigarataneridetail = PEUtility.replaceNull(pereviewlist.getHouseholdTypeDetail());
                                String noofmemberinfohousehold = PEUtility.replaceNull(pereviewlist.getNumberOfMembers());


                                String NoteTextRequired = PEUtility.replaceNull(pereviewlist.getRemark());
                                String digitalLight = PEUtility.replaceNull(pereviewlist.getIsDigitallyLiterate());
                                String blocknumber = PEUtility.replaceNull(pereviewlist.getBlockno());
                                String housenumber = PEUtility.replaceNull(pereviewlist.getHouseholdNumber());
                                String householdwaterAccessType = PEUtility.replaceNull(pereviewlist.getHouseholdType());
                                String membernumber = PEUtility.replaceNull(pereviewlist.getSlno());
                                String name = PEUtility.replaceNull(pereviewlist.getName());
                                String gender = PEUtility.replaceNull(pereviewlist.getSex());
                                int age = pereviewlist.getAge();
                                String dob = PEUtility.replaceNull(pereviewlist.getDob());
                                // The literal date pattern is treated as no date and stored as an
                                // empty string.
                                if (dob.equalsIgnoreCase("DD-MM-YYYY")) {
                                    dob = "";
                                }
                                String relation = PEUtility.replaceNull(pereviewlist.getRelationship());
                                int deleted = pereviewlist.getDeleted();
                                String martialstatus = PEUtility.replaceNull(pereviewlist.getMaritalStatus());
                                String ageofmarriage = PEUtility.replaceNull(pereviewlist.getAgeOfMarraige());


                                String religion = PEUtility.replaceNull(pereviewlist.getReligion());
                                String religionSpecify = PEUtility.replaceNull(pereviewlist.getReligionDesc());
                                String isScheduledCasteTribe = PEUtility.replaceNull(pereviewlist.getScst());
                                String isSpecifyScheduledCasteTribe = PEUtility.replaceNull(pereviewlist.getScstDesc());
                                String isPwd = PEUtility.replaceNull(pereviewlist.getDisabilityCode());
                                String isMultipleDisability = PEUtility.replaceNull(pereviewlist.getHasMultiDisability());

                                String firstSpecifyDisability = PEUtility.replaceNull(pereviewlist.getDisabilityNo1());
                                String secondSpecifyDisability = PEUtility.replaceNull(pereviewlist.getDisabilityNo2());
                                String thirdSpecifyDisability = PEUtility.replaceNull(pereviewlist.getDisabilityNo3());

                                String motherTongue = PEUtility.replaceNull(pereviewlist.getMotherTongue());
                                String firstOtherTongue = PEUtility.replaceNull(pereviewlist.getOtherMotherTongue1());
                                String secondOtherTongue = PEUtility.replaceNull(pereviewlist.getOtherMotherTongue2());


                                String statusOfliteracy = PEUtility.replaceNull(pereviewlist.getLiteracyStatus());
                                String presentlyAttendTechnical = PEUtility.replaceNull(pereviewlist.getStatusAttend());
                                String highestLevelEducation = PEUtility.replaceNull(pereviewlist.getHigherEducation());
                                String stream = PEUtility.replaceNull(pereviewlist.getHigherEducationStream());
                                String workoutside = PEUtility.replaceNull(pereviewlist.getWanytime());
                                String doyouregularly = PEUtility.replaceNull(pereviewlist.getCategoryOfWorker());
                                String mainOccupation = PEUtility.replaceNull(pereviewlist.getNco());
                                String natureOfWork = PEUtility.replaceNull(pereviewlist.getNic());
                                String classOfWorker = PEUtility.replaceNull(pereviewlist.getClassOfWorker());
                                String nonEconomic = PEUtility.replaceNull(pereviewlist.getNoneco());
                                String wouldLikeToacquireAdditional = PEUtility.replaceNull(pereviewlist.getSeekavail());

                                String distanceFromHome = PEUtility.replaceNull(pereviewlist.getDistanceToWork());
                                String hours = PEUtility.replaceNull(pereviewlist.getTimeToWorkHour());
                                String minute = PEUtility.replaceNull(pereviewlist.getTimeToWorkMinute());
                                String modeOfTransport = PEUtility.replaceNull(pereviewlist.getModeOfTravel());

                                String birthWithIn = PEUtility.replaceNull(pereviewlist.getIsBirthWithinIndia());
                                String birthState = PEUtility.replaceNull(pereviewlist.getBirthState());
                                String birthDistrict = PEUtility.replaceNull(pereviewlist.getBirthDisdrict());
                                String birthCountry = PEUtility.replaceNull(pereviewlist.getBirthCountry());
                                String last = PEUtility.replaceNull(pereviewlist.getLastPlaceState());
                                String understandingEnglish = PEUtility.replaceNull(pereviewlist.getLastPlaceOfMigWithinIndia());

                                String smartPhone = PEUtility.replaceNull(pereviewlist.getLastPlaceDisdrict());
                                String haveaccess = PEUtility.replaceNull(pereviewlist.getLastPlaceCountry());


                                String lasttwoleadingyears = PEUtility.replaceNull(pereviewlist.getIsRural());
                                String reason = PEUtility.replaceNull(pereviewlist.getReason());
                                String duration = pereviewlist.getDuration();

                                String noDaughterLiving = PEUtility.replaceNull(pereviewlist.getNoOfDaughterLiving());
                                String noOfSon = PEUtility.replaceNull(pereviewlist.getNoOfSonLiving());
                                String noDaughterAlive = PEUtility.replaceNull(pereviewlist.getNoOfDaughterAlive());

                                String noOfSonAlive = PEUtility.replaceNull(pereviewlist.getNoOfSonAlive());
                                String noDaughterYearAlive = PEUtility.replaceNull(pereviewlist.getNoOfDaughterAliveLastyear());
                                String noOfSonYearAlive = PEUtility.replaceNull(pereviewlist.getNoOfSonAliveLastyear());


                                String language = PEUtility.replaceNull(pereviewlist.getLanguage());
                                String noofbank = PEUtility.replaceNull(pereviewlist.getNoofbankaccounts());

                                // Maps the server's block and sub-EB numbers to the local location
                                // id that all inserts below use.
                                String locationid=mDatabaseHelper.getlocidfromLocation(blockNumber, subebnumber);
                                boolean isinserthsummary;

                                // Check if the record already exists in the database
                                boolean isRecordExist = mDatabaseHelper.isRecordExistInHouseHoldTable(locationid, blocknumber, housenumber, hhnumber, householdwaterAccessType, householdwatrtigarataneridetail, noofmemberinfohousehold);

                                if (!isRecordExist) {
                                    // Record doesn't exist, proceed with the insertion logic
                                    isinserthsummary = mDatabaseHelper.insertDatahhsummarySupervisor(hhsum_id, locationid, blocknumber, housenumber, hhnumber, householdwaterAccessType, householdwatrtigarataneridetail, noofmemberinfohousehold);

                                    try {
                                        if (isinserthsummary) {
                                            hhsum_id = mDatabaseHelper.gethhsumid(locationid, blocknumber, housenumber, hhnumber, householdwaterAccessType, householdwatrtigarataneridetail, noofmemberinfohousehold);
                                        }
                                        // A household remark is saved as a note with flag "3" and
                                        // a time stamp; a failure here is logged without stopping
                                        // the member step.
                                        if (NoteTextRequired != null && !NoteTextRequired.isEmpty()) {
                                            String Ebno = blocknumber;
                                            String cuttentDateTime = PEUtility.getFormattedCurrentDateSign();
                                            String noteflag = "3";
                                            mDatabaseHelper.insertnotenum(locationid, Ebno, hhnumber, housenumber, NoteTextRequired, cuttentDateTime, noteflag);
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // For an existing household hhsum_id keeps the server value
                                    // set above, and the success toast below cannot appear.
                                    isinserthsummary = false;
                                }

                                // Member rows are stored only when the record has no remark, and
                                // only if the member number is not already stored for this
                                // location and household id.
                                if (TextUtils.isEmpty(NoteTextRequired)) {
                                    if (!databaseHelper.isRecordExistInMemberDetailTable(locationid, hhsum_id, membernumber)) {
                                        // Writes the member summary and then the full member
                                        // detail; the detail row carries "3" in the same position
                                        // as the note flag used above.
                                        boolean isInserted = mDatabaseHelper.insertDatamem(locationid, hhsum_id, membernumber, name, gender, String.valueOf(age), dob, relation, String.valueOf(deleted), martialstatus, ageofmarriage);
                                        boolean memdinserted = mDatabaseHelper.insertDatamemd(locationid, hhsum_id, membernumber, name, relation, martialstatus,
                                                ageofmarriage, religion, religionSpecify, isScheduledCasteTribe, isSpecifyScheduledCasteTribe, isPwd, isMultipleDisability,
                                                firstSpecifyDisability, secondSpecifyDisability, thirdSpecifyDisability, motherTongue, firstOtherTongue, secondOtherTongue,
                                                statusOfliteracy, presentlyAttendTechnical, highestLevelEducation, stream, workoutside, doyouregularly, mainOccupation,
                                                natureOfWork, classOfWorker, nonEconomic, wouldLikeToacquireAdditional, distanceFromHome, hours, minute, modeOfTransport,
                                                birthWithIn, birthState, birthDistrict, birthCountry, understandingEnglish, last, smartPhone, haveaccess,
                                                lasttwoleadingyears, reason, duration, noDaughterLiving, noOfSon, noDaughterAlive,
                                                noOfSonAlive, noDaughterYearAlive, noOfSonYearAlive, "3",digitalLight, noofbank);

                                        // The success toast needs a newly inserted household plus
                                        // both member inserts; a member added to an existing
                                        // household is stored without a toast.
                                        if (isinserthsummary && isInserted && memdinserted) {
                                            Toast.makeText(this, getResources().getString(R.string.recordStoredSuccessfull), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure on one record is logged and the loop continues with
                                // the next.
                                e.printStackTrace();
                            }
                        }


                        // After storing, the next screen is chosen from the EB currently
                        // displayed, not from the downloaded rows.
                        String locationdid=mDatabaseHelper.getlocidfromLocation(activityLocationEntryBinding.txtEbNo.getText().toString(), activityLocationEntryBinding.txtSubEb.getText().toString());
                        Cursor hs_summaCursor = mDatabaseHelper.getalldatahhsumbyblockNumber(activityLocationEntryBinding.txtEbNo.getText().toString());
                        if(hs_summaCursor!=null) {
                            // Opens the household screen only when the location has at least one
                            // completed member detail; the cursor is only checked for null and
                            // closed.
                            long count = mDatabaseHelper.getMemberDetailDataCompletedCount(locationdid);
                            hs_summaCursor.close();
                            if (count > 0) {
                                Intent intent1 = new Intent(SupLocatationEntry.this, SupHouseholdFetchData.class);
                                // Location codes are shortened to the same widths used in the
                                // abstract request below; hhsum_id is the value left by the last
                                // processed record.
                                intent1.putExtra("state", PEUtility.getTwoChar(activityLocationEntryBinding.txtState.getText().toString()));
                                intent1.putExtra("district", PEUtility.getTwoChar(activityLocationEntryBinding.txtDistrict.getText().toString()));
                                intent1.putExtra("subdistrict", PEUtility.getThreeChar(activityLocationEntryBinding.txtSubDistict.getText().toString()));
                                intent1.putExtra("village", PEUtility.getFourChar(activityLocationEntryBinding.txtVillageTown.getText().toString()));
                                intent1.putExtra("ward", PEUtility.getFourChar(activityLocationEntryBinding.txtWard.getText().toString()));
                                intent1.putExtra("blockNumber", PEUtility.getFourChar(activityLocationEntryBinding.txtEbNo.getText().toString()));
                                intent1.putExtra("subeb", PEUtility.getTwoChar(activityLocationEntryBinding.txtSubEb.getText().toString()));
                                intent1.putExtra("locid", locationdid);
                                intent1.putExtra("hhsumid", hhsum_id);
                                startActivity(intent1);
                            } else {
                                Toast.makeText(SupLocatationEntry.this, "Record Not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            Toast.makeText(SupLocatationEntry.this, "Record Not Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            } else if (code == 401) {
                Toast.makeText(this, getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code) {
        if (code == 401) {
            Toast.makeText(this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();
        } else if (code == 3001) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.device_enrollment_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the decrypted household numbers stored for a block, in cursor order; an empty cursor
     * gives an empty list.
     */
    public ArrayList<String> gethouseHoldNumberList(String BlockNumber){
        Cursor cursor=mDatabaseHelper.gethhnofromblock(BlockNumber);
        ArrayList<String> houseHoldNumberList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                houseHoldNumberList.add(mDatabaseEncryptionWrapper.decryptString(cursor.getString(0)));
            }
        }
        cursor.close();
        return houseHoldNumberList;

    }
    /**
     * Relabels the language item and every label from resources of the current locale, so it must
     * run after PEUtility.changeLocale; optionMenu must already be set.
     */
    private void updateMenuTitles(String language) {
        MenuItem refresh = optionMenu.findItem(R.id.spinner_lang);
        refresh.setTitle(ExtensionsKt.returnLanguage(language));
        activityLocationEntryBinding.txtLanguage.setText(ExtensionsKt.returnLanguage(language));
        MenuItem item = optionMenu.findItem(R.id.action_refresh);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(context.getString(R.string.app_name));
        }
        // This heading is replaced a few lines below by the counted version, using the same rule
        // as showEbOnScreen.
        txt_header_subHeading.setText(getResources().getString(R.string.locatationParticular));
        activityLocationEntryBinding.txtStateText.setText(getResources().getString(R.string.state_ut));
        activityLocationEntryBinding.txtdistict.setText(getResources().getString(R.string.district));
        activityLocationEntryBinding.txtsubdistict.setText(getResources().getString(R.string.subDistrict));
        activityLocationEntryBinding.txtvillagetown.setText(getResources().getString(R.string.villagetown));
        activityLocationEntryBinding.txtward.setText(getResources().getString(R.string.ward));
        activityLocationEntryBinding.txteb.setText(getResources().getString(R.string.eb));
        activityLocationEntryBinding.txtsubeb.setText(getResources().getString(R.string.subeb));
        activityLocationEntryBinding.nexteb.setText(getResources().getString(R.string.nexteb));
        activityLocationEntryBinding.btnReview.setText(getResources().getString(R.string.click_check));
        footerOne.setText(getResources().getString(R.string.txt_heading_two));
        footerTwo.setText(getResources().getString(R.string.txt_heading_one));
        activityLocationEntryBinding.textView1.setText(getResources().getString(R.string.Capt));
        // Re-queries the allotted locations only for the heading and next button; totlocallotted
        // and the fields are not touched here.
        Cursor c = databaseHelper.getlocdetailsSupervisor(userId);
        if(c.getCount()>=2){
            activityLocationEntryBinding.nexteb.setEnabled(true);
            if(locid.equals("1")){
                txt_header_subHeading.setText(getResources().getString(R.string.locatation_particular) + "(" + 1 + "/"+c.getCount()+")");
            }else {
                txt_header_subHeading.setText(getResources().getString(R.string.locatation_particular) + " (" +locid + "/" + c.getCount() + ")");
            }
        }else{
            activityLocationEntryBinding.nexteb.setEnabled(false);
            txt_header_subHeading.setText("LOCATION PARTICULARS - EB (1/1)");
        }
        c.close();
    }

    @Override
    public void dialogCancelClick(int requestCode) {

    }

    @Override
    public void dialogConfirmClick(int requesrCode) {
        // Request code 4 is the one given to HlDialog in dialogSelectedLanguage; other codes do
        // nothing.
        if(requesrCode==4){
            // Applies the confirmed language globally and for the current location, then redraws
            // the labels in it.
            PEUtility.changeLocale(selected_lang, SupLocatationEntry.this);
            peSharedPreferences.setApplicationUpdateLanguage(selected_lang);
            peSharedPreferences.setApplicationLocale(selected_lang,locid);
            updateMenuTitles(selected_lang);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(context.getString(R.string.app_name));
            }
        }
    }

    @Override
    public void dialogSelectedLanguage(int id, String selectedLang) {
        // The choice is stored first so dialogConfirmClick can apply it later.
        selected_lang=selectedLang;
        // Confirmation is asked only when no language is stored for this location or the choice
        // differs ignoring case; with "en" stored, choosing "EN" does nothing.
        if(TextUtils.isEmpty(peSharedPreferences.getApplicationLocale(locid)) || !peSharedPreferences.getApplicationLocale(locid).equalsIgnoreCase(selected_lang)){
            new HlDialog(this, R.string.alert, 1111, R.string.yes, R.string.cancel, 4, 0,ExtensionsKt.returnLanguage(selected_lang),HlDialog.DIALOG_TYPE.DEFAULT, this).showDialog();
        }

    }




    /**
     * Downloads household abstract data for the displayed EB, stores rows not already present,
     * then opens SupervisorFormSeeding; a progress dialog is shown until the call returns.
     */
    private void getPEAbstractDataFromServer(){
        ProgressBarHandler mprogress = new ProgressBarHandler(this, "Downloading data ..", "Please wait .");
        mprogress.show();
        JsonObject jsonObject =new JsonObject();
        JsonObject jsonObjectCriteria =new JsonObject();
        // Criteria use the displayed values shortened to fixed widths: four characters for block,
        // town and ward, three for tehsil, two for sub-EB, state and district.
        jsonObjectCriteria.addProperty("blocknoHl", PEUtility.getFourChar(activityLocationEntryBinding.txtEbNo.getText().toString()));
        jsonObjectCriteria.addProperty("subebnoHl", PEUtility.getTwoChar(activityLocationEntryBinding.txtSubEb.getText().toString()));
        jsonObjectCriteria.addProperty("application", "3");
        jsonObjectCriteria.addProperty("statecode", PEUtility.getTwoChar(activityLocationEntryBinding.txtState.getText().toString()));
        jsonObjectCriteria.addProperty("districtcode", PEUtility.getTwoChar(activityLocationEntryBinding.txtDistrict.getText().toString()));
        jsonObjectCriteria.addProperty("tehsilcode", PEUtility.getThreeChar(activityLocationEntryBinding.txtSubDistict.getText().toString()));
        jsonObjectCriteria.addProperty("towncode", PEUtility.getFourChar(activityLocationEntryBinding.txtVillageTown.getText().toString()));
        jsonObjectCriteria.addProperty("wardidHl", PEUtility.getFourChar(activityLocationEntryBinding.txtWard.getText().toString()));

        // The server expects the filter fields nested under "criteria".
        jsonObject.add("criteria",jsonObjectCriteria);

        HlNetworkCallback callback = new HlNetworkCallback() {
            @Override
            public void success (HlResponse response) {
                Gson gson = new Gson();
                try {
                    // A parse failure skips storage and navigation, and the progress dialog is
                    // still hidden at the end.
                    AbstractDownloadingModel abstractDownloadingModel = gson.fromJson((response.getResponse()), AbstractDownloadingModel.class);
                    List<Result> resultList = abstractDownloadingModel.getResult();
                    for (Result resultitem: resultList){
                        try {
                            // Counts are converted to trimmed strings so they compare the same way
                            // in the presence check and in the insert.
                            String mhhtype=String.valueOf(resultitem.getHouseholdType()).trim();
                            String hhsumid=resultitem.getSlnohh().trim();
                            String mSerial=resultitem.getSeRefranceId().trim();
                            String mResidence_male=String.valueOf(resultitem.getTtlPopMale()).trim();
                            String mResidence_female=String.valueOf(resultitem.getTtlPopFemale()).trim();
                            String mreaidence_others=String.valueOf(resultitem.getTtlPopOther()).trim();
                            String mlit_male=String.valueOf(resultitem.getTtlLitMale()).trim();
                            String mlit_female=String.valueOf(resultitem.getTtlLitFemale()).trim();
                            String mlit_others=String.valueOf(resultitem.getTtlLitOther()).trim();
                            String mclit_male=String.valueOf(resultitem.getTtlChildMale()).trim();
                            String mclit_female=String.valueOf(resultitem.getTtlChildFemale()).trim();
                            String mclit_others=String.valueOf(resultitem.getTtlChildOther()).trim();


                            // Inserts only rows not already stored for this locid with the same
                            // values, so repeated downloads do not duplicate abstract rows.
                            if (!mDatabaseHelper.isDataPresentinAbstractSeeding(locid, mhhtype, hhsumid, mSerial, mResidence_male, mResidence_female, mreaidence_others, mclit_male, mclit_female, mclit_others,
                                    mlit_male, mlit_female, mlit_others)) {
                                // Stored with the fixed values "1" and "3" as the last two
                                // arguments.
                                mDatabaseHelper.insertAbstractSeedingData(locid.trim(), hhsumid.trim(), mhhtype, mSerial, mResidence_male, mResidence_female, mreaidence_others, mclit_male, mclit_female, mclit_others,
                                        mlit_male, mlit_female, mlit_others, "1", "3");
                            }


                        } catch (Exception e) {
                            // A bad row is logged and skipped; the remaining rows are still
                            // processed.
                            e.printStackTrace();
                        }
                    }
                    // The seeding screen opens once the loop finishes, even when no rows were
                    // inserted or the result list was empty.
                    Intent intent = new Intent(SupLocatationEntry.this, SupervisorFormSeeding.class);
                    intent.putExtra("state", PEUtility.getTwoChar(activityLocationEntryBinding.txtState.getText().toString()));
                    intent.putExtra("district", PEUtility.getTwoChar(activityLocationEntryBinding.txtDistrict.getText().toString()));
                    intent.putExtra("subdistrict", PEUtility.getThreeChar(activityLocationEntryBinding.txtSubDistict.getText().toString()));
                    intent.putExtra("village", PEUtility.getFourChar(activityLocationEntryBinding.txtVillageTown.getText().toString()));
                    intent.putExtra("ward", PEUtility.getFourChar(activityLocationEntryBinding.txtWard.getText().toString()));
                    intent.putExtra("blockNumber", PEUtility.getFourChar(activityLocationEntryBinding.txtEbNo.getText().toString()));
                    intent.putExtra("subeb", PEUtility.getTwoChar(activityLocationEntryBinding.txtSubEb.getText().toString()));
                    // Passes this screen's locid position directly; the household path instead
                    // looks the location id up from EB and sub-EB.
                    intent.putExtra("locid", locid);
                    intent.putExtra("hhsumid", hhsum_id);
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
                mprogress.hide();
            }

            @Override
            public void failure (HlResponse response) {
                // On failure only the progress dialog is hidden; no message is shown and no screen
                // opens.
                mprogress.hide();
            }
        };
        HashMap<String, String> mHeaderMap1 = new HashMap<>();
        mHeaderMap1.put("Content-Type", "application/json");
        // Relative endpoint path; HlApiLoader receives it along with the JSON body.
        String triUrl = "api/v2/pg/query/pe2021_hhwiseabstract";
        // Credentials here come from App.sharedPref rather than the activity's
        // peSharedPreferences, with request headers built by PEUtility.
        HlApiLoader h = new HlApiLoader(this, triUrl,jsonObject.toString(), 3, 3, App.sharedPref.getUserId(),App.sharedPref.getAccessToken(), PEUtility.getRequestHeaders(this), callback);
        // Starts the request; the result is delivered to the callback defined above.
        h.startLoader ();
    }
}
