/*
 * Handles the step after an enumerator signs. It opens the signature screen at start, and once
 * that screen returns "done" it uploads household and member data for the location in the intent,
 * then refreshes local tables from the server. onActivityResult starts the chain: an SE reference
 * check whose reply leads to the EB allotment download (or that download directly), a
 * user-preference upload, and a device-info update when the OS level changed. The EB download
 * syncs the local EB list and may start the PE-data and AHL-data downloads, whose replies return
 * through onSuccess. It then either posts EB start and completion dates before uploading PE data,
 * or uploads at once. Three static counters track requests, responses and successes, and
 * informUserOnCompletionOfAllApis shows the result and resets them once requests and responses
 * match.
 */
package com.elnezo.administrator.religion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.AHLAllotmentResponce;
import com.elnezo.administrator.religion.model.AHLResponce;
import com.elnezo.administrator.religion.model.EbAllotmentResponse;
import com.elnezo.administrator.religion.model.EbDetails;
import com.elnezo.administrator.religion.model.Eblist;
import com.elnezo.administrator.religion.model.PEDataDownload;
import com.elnezo.administrator.religion.model.PEDownload;
import com.elnezo.administrator.religion.model.SeRefranceDownload;
import com.elnezo.administrator.religion.model.UploadDataRecord;
import com.elnezo.administrator.religion.model.UploadMemberData;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.ProgressBarHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UploadDataActivity extends ApplicatationActivity implements CommonApi.ApiResponce {

    private static final String TAG = UploadDataActivity.class.getSimpleName();
    /**
     * Counts requests started by the loaders in this class. informUserOnCompletionOfAllApis
     * compares it with the two counters below. The counts are static, so every instance of this
     * activity shares them until that method resets all three to zero.
     */
    private static int TOTAL_REQUEST_TRACK_COUNTER = 0;
    /**
     * Counts callbacks that ended as a success. A 409 reply from the EB completion call also
     * counts here, because that case is treated as a success.
     */
    private static int TOTAL_SUCCESS_REQUEST_TRACK_COUNTER = 0;
    /**
     * Counts every callback, success or failure. When it equals the request count, the batch is
     * treated as finished and the final message is shown.
     */
    private static int TOTAL_RESPONSE_TRACK_COUNTER = 0;
    private final String userID = "";

    public static final int SIGNATURE_ACTIVITY = 1;
    /**
     * Request code passed to startActivityForResult by CaptureSignature and matched again in
     * onActivityResult to recognise the signature screen's reply.
     */
    public static final int SIGNATURE_ENUMERATOR = 2;
    /**
     * Set to the newest instance in onCreate. The field is static, so it keeps a reference to that
     * activity until another instance overwrites it.
     */
    public static Activity uploadActivityInstance;
    /**
     * getUploadedMemberDataWithHouseHold overwrites the location parts for each household row, so
     * after its loop they hold the last row's values; the batch id and getHouseHoldData read them
     * from there. subeb is also set by updatePEStartDate and checkisSERefrenceIsReedmed and is
     * forwarded by the next button. hhsumidOne is the household id from the intent.
     */
    private String locid, eb, subeb, state, distict, subdistict, village, ward, hhsumid, currentDateandTime, hhsumidOne;
    private PESharedPreferences peSharedPreferences;
    private PEUtility peUtility;
    private ProgressBarHandler mprogress;
    private TextView textv1, textv2;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    private DatabaseHelper db;
    /**
     * Intent flag that picks the upload scope. "1" sends only household hhsumidOne, and only if it
     * has a signature. "2" sends every household of the location. Any other value sends the signed
     * households of the location. After success, only hhsumidOne is marked for "1" and "2", and
     * every signed household for the rest.
     */
    private String screenFalg = "";
    private CommonApi commonApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syncdata);
        // Stored in the static field so code outside this class can reach the running screen.
        uploadActivityInstance = this;
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        // One progress handler is shared by every request below; each callback hides it again.
        mprogress = new ProgressBarHandler(UploadDataActivity.this, "Please Wait", "Loading..");
        db = new DatabaseHelper(getApplicationContext());
        textv1 = (TextView) findViewById(R.id.textv1);
        Button next = (Button) findViewById(R.id.button7);
        textv2 = (TextView) findViewById(R.id.textv2);
        ((RelativeLayout) findViewById(R.id.layout)).setBackgroundColor(db.getcolor());
        // Intent extras: "extra" is the location id, "flag" selects revision mode for the next
        // button, "extra1" is the single household id, and "screenflag" is the upload scope. "msg"
        // is only forwarded to the signature screen.
        locid = this.getIntent().getStringExtra("extra");
        final String flag = this.getIntent().getStringExtra("flag");
        hhsumidOne = this.getIntent().getStringExtra("extra1");
        screenFalg = this.getIntent().getStringExtra("screenflag");
        String msg = this.getIntent().getStringExtra("msg");

        peSharedPreferences = PESharedPreferences.getInstance(UploadDataActivity.this);
        // Taken once when the screen is created, in day, month, four-digit year, underscore, then
        // hours, minutes, seconds form.
        currentDateandTime = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());

        // Bound to this database and preferences; startEbListDownloadingProcess uses it to compare
        // the downloaded EB list with the local one.
        peUtility = new PEUtility(this, db, peSharedPreferences);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A flag of "rev" returns to household entry in revision mode. Any other value
                // also passes subeb, which is filled only after one of the upload steps has read
                // the location, so a tap before that sends null. Both branches clear the task and
                // finish, so this screen does not stay on the back stack.
                if (flag.equalsIgnoreCase("rev")) {
                    Intent intent = new Intent(UploadDataActivity.this, HouseHoldsEntryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("extra", locid);
                    intent.putExtra("isRevisionRound", true);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(UploadDataActivity.this, HouseHoldsEntryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("extra", locid);
                    intent.putExtra("subeb",subeb);
                    intent.putExtra("isRevisionRound", false);
                    startActivity(intent);
                    finish();
                }

            }
        });
        // The signature screen opens at once. No upload starts until it returns a result to
        // onActivityResult.
        CaptureSignature(msg);

        // CommonApi gets this activity as its listener, so its download replies arrive in
        // onSuccess and onFailure below.
        commonApi = new CommonApi(this, this);
    }

    /**
     * Builds the JSON upload body: one object per household with its members nested, plus
     * batch-level batchId, signature and signedOn. With networkCall "1" only houseHoldID is
     * queried; if its signature is missing, a toast shows, the cursor stays null, and the body
     * carries an empty household array. Otherwise every household of the location is queried and
     * filtered row by row inside the loop.
     */
    private String getUploadedMemberDataWithHouseHold(String locID, String houseHoldID, String networkCall) {


        JsonArray householdsArray = new JsonArray();
        JsonObject uploadPEData = new JsonObject();
        Cursor hhIterator = null;
        //Get Household records first
        if (networkCall.equalsIgnoreCase("1")) {
            if (getHouseHoldSign(locID, houseHoldID) == null || getHouseHoldSign(locID, houseHoldID).isEmpty()) {
                Toast.makeText(UploadDataActivity.this, "Enumerator Sign Missing.", Toast.LENGTH_SHORT).show();
            } else {
                hhIterator = db.getParticularHouseDetails(locID, houseHoldID);
            }
        } else {
            hhIterator = db.getHouseDetails(locID);
        }
        // A null or empty cursor skips the loop, but the batch-level fields are still written from
        // whatever the location fields already hold.
        if (hhIterator != null && hhIterator.moveToFirst()) {
            do {
                //Household Object
                JsonObject householdsObject = new JsonObject();

                // locID is replaced by each row's own location id, so the batch signature lookup
                // after the loop uses the last row's location.
                locID = hhIterator.getString(0);
                // State, district, sub-district and village are decrypted and passed through
                // getTwoChar, getTwoChar, getThreeChar and getFourChar. They are stored in fields
                // rather than locals, which is how the batch id and getHouseHoldData see them
                // later.
                state = PEUtility.getTwoChar(mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(1)));
                distict = PEUtility.getTwoChar(mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(2)));
                subdistict = PEUtility.getThreeChar(mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(3)));
                village = PEUtility.getFourChar(mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(4)));
                ward = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(5));
                eb = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(6));
                subeb = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(7));
                String remarkHHID = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(8));
                // Column 10 holds the house number and column 9 the household number, the reverse
                // of the order in which they are added to the JSON.
                String houseNumber = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(10));
                String houseHoldNumber = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(9));
                String houseHoldType = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(11));

                String profession = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(12));
                String houseHoldMember = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(13));
                // From here, columns are looked up by name rather than by fixed index.
                String language = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(hhIterator.getColumnIndex("language")));

                // hhsumid, seReference, buildingNumber and respondent_name are used exactly as
                // stored, without decryption.
                hhsumid = hhIterator.getString(14);
                String seReference = hhIterator.getString(hhIterator.getColumnIndex("seReference"));
                String buildingNumber = hhIterator.getString(hhIterator.getColumnIndex("buildingNumber"));

                String slno = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(hhIterator.getColumnIndex("slno")));
                String typehhstatus = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(hhIterator.getColumnIndex("typehhstatus")));
                String respondentName = hhIterator.getString(hhIterator.getColumnIndex("respondent_name"));



                // && binds tighter than ||. A row is therefore included when networkCall is "2",
                // or when that household has a non-empty signature. With "1" the single
                // household's signature was already checked before the query.
                if (networkCall.equalsIgnoreCase("2") || getHouseHoldSign(locID, hhsumid) != null && !getHouseHoldSign(locID, hhsumid).isEmpty()) {

                    householdsObject.addProperty("statecode", state);
                    householdsObject.addProperty("districtcode", distict);
                    householdsObject.addProperty("tehsilcode", subdistict);
                    householdsObject.addProperty("towncode", village);
                    householdsObject.addProperty("wardid", ward);
                    householdsObject.addProperty("censusHousingNumber", houseNumber);
                    householdsObject.addProperty("blockno", eb);
                    householdsObject.addProperty("subebno", subeb);
                    householdsObject.addProperty("householdNumber", houseHoldNumber);
                    householdsObject.addProperty("householdType", houseHoldType);
                    householdsObject.addProperty("householdTypeDetail", profession);
                    householdsObject.addProperty("numberOfMembers", houseHoldMember);
                    householdsObject.addProperty("seReference", seReference);
                    householdsObject.addProperty("hhsumid", hhsumid);
                    // The remark comes from the not-enumerated records, matched on the decrypted
                    // column-8 id, the house number and the household number.
                    householdsObject.addProperty("remark", db.getRemarkFromNotEnumerated(locID, remarkHHID, houseNumber, houseHoldNumber));
                    // enumeratedOn is the moment this body is built, not a time stored with the
                    // household.
                    householdsObject.addProperty("enumeratedOn", PEUtility.getFormattedCurrentDateSign());
                    householdsObject.addProperty("memberSignature", PEUtility.isEmptyOrNull(getHouseHoldSign(locID, hhsumid)));
                    householdsObject.addProperty("buildingNumber", buildingNumber);
                    householdsObject.addProperty("hhType", typehhstatus);
                    householdsObject.addProperty("hhslno", slno);
                    householdsObject.addProperty("language", language);
                    householdsObject.addProperty("respondentName", respondentName);

                    //Members Here
                    householdsObject.add("members", getMemberDetailsPerHouse(locID, hhsumid));
                    householdsArray.add(householdsObject);
                }
            } while (hhIterator.moveToNext());
        }
        // Example: codes "09", "12", "345", "6789", ward "01", EB "0042", user "u1" and signature
        // timestamp T give "09123456789010042_u1_T". updatePEStartDate builds its batch id with
        // the same layout.
        uploadPEData.addProperty("batchId", state + distict + subdistict + village + ward + eb + "_" + db.getuser() + "_" + peSharedPreferences.getEnumSignatureTimestamp());
        // The batch-level signature is the stored one for the location, looked up with an empty
        // household id and Base64-encoded by getHouseHoldSign.
        uploadPEData.addProperty("signature", PEUtility.isEmptyOrNull(getHouseHoldSign(locID, "")));
        // signedOn is the current time when the body is built, not the time the signature was
        // captured.
        uploadPEData.addProperty("signedOn", PEUtility.getFormattedCurrentDate());
        uploadPEData.add("household", householdsArray);
        // Returned as a compact JSON string; uploadPEData sends it as the request body.
        return uploadPEData.toString();
    }

    /**
     * Turns one household's member records into a JsonArray through Gson. The TypeToken supplies
     * the generic List type, so each UploadMemberData is serialised field by field. A null or
     * empty list gives an empty array. A tree that is not an array gives null, which the caller's
     * JsonObject.add stores as JSON null under "members".
     */
    private JsonArray getMemberDetailsPerHouse(String locid, String hhsumid) {

        JsonArray memberArray = new JsonArray();
        ArrayList<UploadMemberData> members = getMemberRecord(this.locid, hhsumid);
        if (members != null && members.size() > 0) {
            Gson gson = new Gson();
            JsonElement memberJsonElement = gson.toJsonTree(members, new TypeToken<List<UploadMemberData>>() {
            }.getType());
            if (!memberJsonElement.isJsonArray()) {

                // not a JSON array
                return null;

            }
            memberArray = memberJsonElement.getAsJsonArray();
        }
        return memberArray;
    }

    /**
     * Sends the device id, application code, app version name, OS level and security patch to the
     * device endpoint. It is a counted request, so its callbacks bump the counters and call
     * informUserOnCompletionOfAllApis like the other uploads.
     */
    private void updateDeviceInformation() {

        JsonObject deviceInfo = new JsonObject();
        /**
         * Getting Application Version and Device version Here
         * */
        String versionName = "";
        int versionCode = 0;
        // If the package lookup fails, the version name stays empty and the request is still sent.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceInfo.addProperty("deviceId", peSharedPreferences.getDeviceId()); //unique device id
        deviceInfo.addProperty("application", String.valueOf(3)); // application code
        deviceInfo.addProperty("appVersion", versionName); //Application version name
        deviceInfo.addProperty("osVersion", android.os.Build.VERSION.SDK_INT); // device OS version
        // Build.VERSION.SECURITY_PATCH exists only from API 23, so older systems send a fixed
        // string instead.
        if (Build.VERSION.SDK_INT >= 23) {
            deviceInfo.addProperty("osPatch", Build.VERSION.SECURITY_PATCH);
        } else {
            deviceInfo.addProperty("osPatch", "Nov2019");
        }
        // Both callbacks count a response, but only success counts a success. A failed device
        // update therefore turns the final toast into the failure message.
        HlNetworkCallback hlNetworkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {

                TOTAL_SUCCESS_REQUEST_TRACK_COUNTER++;
                TOTAL_RESPONSE_TRACK_COUNTER++;
                informUserOnCompletionOfAllApis();
            }

            @Override
            public void failure(HlResponse response) {

                TOTAL_RESPONSE_TRACK_COUNTER++;
                informUserOnCompletionOfAllApis();
            }
        };

        // This call builds its own Content-Type header and authenticates with the user id and the
        // local random value. The other requests use PEUtility headers and the stored access
        // token.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        String random = "YOUR_DEVICE_API_PASSWORD";
        String userName = peSharedPreferences.getUserId();
        HlApiLoader levelCApiLoader = new HlApiLoader(
                this,
                "device/v1/pg/100/update",
                deviceInfo.toString(),
                16,
                3,
                userName,
                random,
                headers,
                hlNetworkCallback
        );
        // Counted before startLoader, so the pending request is already included when its callback
        // compares the counters.
        TOTAL_REQUEST_TRACK_COUNTER++;
        levelCApiLoader.startLoader();
    }

    /**
     * To inform the user on completion of all the APIs.
     */

    private void informUserOnCompletionOfAllApis() {

        // If all the request are not completed, just escape the control
        if (TOTAL_REQUEST_TRACK_COUNTER != TOTAL_RESPONSE_TRACK_COUNTER) {
            // Example: with three requests started and two answered, the counts are 3 and 2, so
            // the method leaves here and waits for the last callback.
            return;
        }

        // If all the request are success, inform user with success message
        if (TOTAL_SUCCESS_REQUEST_TRACK_COUNTER == TOTAL_REQUEST_TRACK_COUNTER) {
            // The success text appears only when every counted request succeeded. With 4 requests
            // and 3 successes, the msg35 text is shown instead.
            Toast.makeText(UploadDataActivity.this, getResources().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.msg35), Toast.LENGTH_SHORT).show();
        }

        // Clears the status line that uploadPEData set to its success or failure text.
        textv1.setText("");
        // All three counters go back to zero so the next batch starts fresh. Because they are
        // static, this also resets them for any other instance.
        TOTAL_REQUEST_TRACK_COUNTER = 0;
        TOTAL_RESPONSE_TRACK_COUNTER = 0;
        TOTAL_SUCCESS_REQUEST_TRACK_COUNTER = 0;
    }

    /**
     * Shows progress, builds the body for the current scope and posts it to the PE enumeration
     * endpoint with the database user and the stored access token. On success, each uploaded
     * household gets signature flag "3", the iscompleted sync mark and completion status "3". On
     * failure, the status line shows the failure text.
     */
    private void uploadPEData(String locId) {
        mprogress.show();
        // hhsumidOne and screenFalg come from the intent and decide which households go into the
        // body.
        String jsonString = getUploadedMemberDataWithHouseHold(locId, hhsumidOne, screenFalg);
        HlNetworkCallback hlNetworkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {
                mprogress.hide();
                TOTAL_RESPONSE_TRACK_COUNTER++;
                TOTAL_SUCCESS_REQUEST_TRACK_COUNTER++;

                if (screenFalg.equalsIgnoreCase("1") || screenFalg.equalsIgnoreCase("2")) {
                    // If call is from within the Household - Then update only specific HouseHoldID
                    db.updateSignatureFlag(locid, hhsumidOne, "3");
                    db.markAnEntryAsSyncedInPETable(locid, "iscompleted", hhsumidOne);
                    db.updateIsCompletedHHSumID(hhsumidOne, "3");
                } else {
                    // If call is from within the EB itself - Then update all the HouseHolds
                    List<String> listOfHouseHolds = db.getHhsumIDSignatureOFHouseHold(locid);
                    for (int i = 0; i < listOfHouseHolds.size(); i++) {
                        db.updateSignatureFlag(locid, listOfHouseHolds.get(i), "3");
                        db.markAnEntryAsSyncedInPETable(locid, "iscompleted", listOfHouseHolds.get(i));
                        db.updateIsCompletedHHSumID(listOfHouseHolds.get(i), "3");
                    }
                }
                textv1.setText(getResources().getString(R.string.Successfully));

                informUserOnCompletionOfAllApis();
            }

            @Override
            public void failure(HlResponse response) {
                mprogress.hide();
                TOTAL_RESPONSE_TRACK_COUNTER++;
                textv1.setText(getResources().getString(R.string.failed));
            }
        };

        // Header
        HashMap<String, String> headers = PEUtility.getRequestHeaders(this);

        // Loader arguments are, in order: the endpoint path, the JSON body, two numeric codes
        // passed as they stand, the user, the access token, the headers and the callback.
        HlApiLoader levelCApiLoader = new HlApiLoader(
                this,
                "api/v1/pg/data/pe2021_enum",
                jsonString,
                14,
                3,
                db.getuser(),
                peSharedPreferences.getAccessToken(),
                headers,
                hlNetworkCallback
        );
        TOTAL_REQUEST_TRACK_COUNTER++;
        levelCApiLoader.startLoader();
    }

    /**
     * Reads the location row for locid and builds the EB body with the PE start date, the EB
     * completion date and a batch id. It then hands the body to sendRequestForPECompletionDate,
     * whose callbacks go on to uploadPEData.
     */
    private void updatePEStartDate() {
        mprogress.show();
        Cursor locIdCursor = db.getlocideb(locid);
        // With no location row, nothing is sent and the chain toward uploadPEData stops here.
        if (locIdCursor.getCount() == 0) {
            return;
        }
        locIdCursor.moveToFirst();
        String locId = locIdCursor.getString(locIdCursor.getColumnIndex("location_id"));
        // State, district, sub-district and village are decrypted and passed through
        // PEUtility.splitString with "-". Ward, EB and sub-EB are used as decrypted.
        String statecode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(locIdCursor.getString(locIdCursor.getColumnIndex("state"))), "-");
        String districtCode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(locIdCursor.getString(locIdCursor.getColumnIndex("district"))), "-");
        String tehsilCode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(locIdCursor.getString(locIdCursor.getColumnIndex("subdistrict"))), "-");
        String townCode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(locIdCursor.getString(locIdCursor.getColumnIndex("villtown"))), "-");
        String wardId = mDatabaseEncryptionWrapper.decryptString(locIdCursor.getString(locIdCursor.getColumnIndex("ward")));
        String eb = mDatabaseEncryptionWrapper.decryptString(locIdCursor.getString(locIdCursor.getColumnIndex("eb")));
        // subeb is written to the field rather than a local, so the next button can forward it.
        subeb = mDatabaseEncryptionWrapper.decryptString(locIdCursor.getString(locIdCursor.getColumnIndex("subeb")));
        // Same layout as the batchId in the upload body: location codes, ward and EB, then the
        // database user and the signature timestamp, joined by underscores.
        String mbatchId = statecode + districtCode + tehsilCode + townCode + wardId + eb + "_" + db.getuser() + "_"
                + peSharedPreferences.getEnumSignatureTimestamp();
        JsonObject ebJsonObject = new JsonObject();
        ebJsonObject.addProperty("statecode", statecode);
        ebJsonObject.addProperty("districtcode", districtCode);
        ebJsonObject.addProperty("tehsilcode", tehsilCode);
        ebJsonObject.addProperty("towncode", townCode);
        ebJsonObject.addProperty("wardid", wardId);
        ebJsonObject.addProperty("peEnumStarted", db.getPEStartDate());
        ebJsonObject.addProperty("peEnumCompletion", db.getEBCompleteDate(locid));
        ebJsonObject.addProperty("subebno", subeb);
        ebJsonObject.addProperty("blockno", eb);
        ebJsonObject.addProperty("batchId", mbatchId);
        // The cursor is closed only after every value has been read, and before the request is
        // built.
        locIdCursor.close();
        // The batch id travels inside the JSON body; the empty string only fills the method's
        // batchId parameter.
        sendRequestForPECompletionDate(locId, "", eb, ebJsonObject);
    }

    /**
     * Posts the EB start and completion body. Success saves the start date to preferences and
     * uploads PE data. A 409 reply is counted as a success and also leads to the upload. A 401 or
     * any other code only shows a message. Success does not call informUserOnCompletionOfAllApis
     * itself; the following upload does that.
     */
    private void sendRequestForPECompletionDate(String locId, String batchId, String eb, JsonObject ebJsonObject) {
        HlNetworkCallback hlNetworkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {
                mprogress.hide();
                TOTAL_RESPONSE_TRACK_COUNTER++;
                TOTAL_SUCCESS_REQUEST_TRACK_COUNTER++;
                // The start date is copied to preferences only after the server has accepted it.
                peSharedPreferences.setHlStartDateEbDetails(db.getPEStartDate());

                try {
                    // uploadPEData shows the progress dialog and changes the status text, so it is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadPEData(locid);

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(HlResponse response) {
                mprogress.hide();
                TOTAL_RESPONSE_TRACK_COUNTER++;
                // If eb Enumeration completed code is 409, start data upload
                if (response != null && response.getResponseCode() == 409) {
                    TOTAL_SUCCESS_REQUEST_TRACK_COUNTER++;

                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadPEData(locid);

                            }
                        });
                    } catch (Exception e) {

                    }
                } else if (response.getResponseCode() == 401) {
                    // A 401 shows the userexist text; any other code shows msg36. No upload
                    // follows either one.
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UploadDataActivity.this, getResources().getString(R.string.msg36), Toast.LENGTH_LONG).show();
                }
                // Reached by every failure branch, including 409, so the final message can appear
                // once the counts match.
                informUserOnCompletionOfAllApis();
            }
        };

        // Headers
        HashMap<String, String> headers = PEUtility.getRequestHeaders(this);
        HlApiLoader levelCApiLoader = new HlApiLoader(
                this,
                "/api/v1/pg/data/peb2021_enum",
                ebJsonObject.toString(),
                12,
                3,
                peSharedPreferences.getUserId(),
                peSharedPreferences.getAccessToken(),
                headers,
                hlNetworkCallback
        );
        levelCApiLoader.startLoader();
    }

    /**
     * Uploads the user's colour choice as a counted request. PEUtility.getColorFromHashCode
     * converts the stored colour value, and changedOn is set to the current time.
     */
    private void uploadUserPreferences() {
        mprogress.show();
        String userColorCode = PEUtility.getColorFromHashCode(db.getcolor());
        JsonObject colorJsonObject = new JsonObject();
        colorJsonObject.addProperty("colorCode", userColorCode);
        colorJsonObject.addProperty("changedOn", PEUtility.getFormattedCurrentDate());
        HlNetworkCallback hlNetworkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {
                mprogress.hide();
                TOTAL_SUCCESS_REQUEST_TRACK_COUNTER++;
                TOTAL_RESPONSE_TRACK_COUNTER++;

                informUserOnCompletionOfAllApis();
            }

            @Override
            public void failure(HlResponse response) {
                mprogress.hide();
                TOTAL_RESPONSE_TRACK_COUNTER++;

                // A 401 adds the userexist message. Every failure still counts as a response, so
                // completion can be reported.
                if (response.getResponseCode() == 401) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
                }

                informUserOnCompletionOfAllApis();
            }
        };
        // Headers
        HashMap<String, String> headers = PEUtility.getRequestHeaders(this);
        HlApiLoader levelCApiLoader = new HlApiLoader(
                this,
                "api/v1/pg/data/user_prefs",
                colorJsonObject.toString(),
                8,
                3,
                peSharedPreferences.getUserId(),
                peSharedPreferences.getAccessToken(),
                headers,
                hlNetworkCallback
        );
        TOTAL_REQUEST_TRACK_COUNTER++;
        levelCApiLoader.startLoader();
    }

    /**
     * Fetches the enumerator's EB allotment with an empty JSON body. It then syncs the local EB
     * list, may start the PE and AHL downloads, and moves on either to posting the EB dates or
     * straight to uploading PE data.
     */
    private void startEbListDownloadingProcess() {

        mprogress.show();

        String mUID = peSharedPreferences.getUserId();

        HlNetworkCallback hlNetworkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {
                mprogress.hide();
                try {
                    TOTAL_RESPONSE_TRACK_COUNTER++;
                    TOTAL_SUCCESS_REQUEST_TRACK_COUNTER++;

                    // All is well start converting the JSON to POJO, and then read details from it.
                    Gson gson = new Gson();
                    ArrayList<String> allStringCombinedLocIds = new ArrayList<>();
                    ArrayList<Eblist> allObjectsToBeInserted = new ArrayList<>();
                    // Any parse failure, or a null result list, falls into the outer catch, which
                    // hides progress and ends the chain.
                    EbAllotmentResponse ebAllotmentResponse = gson.fromJson(response.getResponse(), EbAllotmentResponse.class);

                    List<EbDetails> sortedEbList = ebAllotmentResponse.getResult();
                    // Block numbers are compared as strings, so the order is lexicographic. For
                    // example, "10" sorts before "9" because '1' comes before '9'.
                    Collections.sort(sortedEbList, new Comparator<EbDetails>() {
                        public int compare(EbDetails obj1, EbDetails obj2){
                            return obj1.getBlockno().compareTo(obj2.getBlockno());
                        }
                    });

                    for (int tempIterator = 0; tempIterator < sortedEbList.size(); tempIterator++) {

                        // Build the EB entries item by item
                        EbDetails ebDetails = ebAllotmentResponse.getResult().get(tempIterator);
                        // Each location level is kept as its code and name joined by "-", for
                        // example "09-" followed by the state name.
                        String statecode = ebDetails.getStatecode() + "-" + ebDetails.getStatename();
                        String districtcode = ebDetails.getDistrictcode() + "-" + ebDetails.getDistrictname();
                        String tehsilcode = ebDetails.getTehsilcode() + "-" + ebDetails.getTehsilname();
                        String towncode = ebDetails.getTowncode() + "-" + ebDetails.getTownName();
                        String ward = ebDetails.getWard();
                        String eb = ebDetails.getBlockno();
                        String subebno = ebDetails.getSubebno();
                        String languages = ebDetails.getState_language_codes();
                        String mode = ebDetails.getMode();
                        // An EB counts as completed, stored as "1", only when the server sent a
                        // non-empty completion date; otherwise the value stays "".
                        String isCompleted = "";
                        if (!TextUtils.isEmpty(ebDetails.getEnumCompletedOn())) {
                            isCompleted = "1";
                        }
                        String specialCharge = ebDetails.getSpecialCharge();

                        String revisionRoundDate = ebDetails.getRevisionRoundDate();
                        String hhLessDate = ebDetails.getPeHouselessDate();
                        // Dates are saved only when present, so the last non-empty value across
                        // the loop is the one kept.
                        if (!TextUtils.isEmpty(revisionRoundDate)) {
                            peSharedPreferences.setRevisionRoundDate(revisionRoundDate);
                        }
                        if (!TextUtils.isEmpty(hhLessDate)) {
                            peSharedPreferences.setHouselessDate(hhLessDate);
                        }

                        // A flat comparison key from the code parts, passed through getTwoChar,
                        // getThreeChar and getFourChar, plus ward, EB and sub-EB. It is added in
                        // the same iteration as its Eblist object, so both lists line up index by
                        // index.
                        String combinedString = PEUtility.getTwoChar(statecode) + PEUtility.getTwoChar(districtcode) + PEUtility.getThreeChar(tehsilcode) + PEUtility.getFourChar(towncode) + ward + eb + subebno;
                        allStringCombinedLocIds.add(combinedString);

                        allObjectsToBeInserted.add(new Eblist(statecode, districtcode, tehsilcode, towncode, ward, eb, subebno, languages, isCompleted, specialCharge, mode));

                    }
                    // getSyncronizedDownloadedEB compares the local EB lists with the downloaded
                    // keys and objects. Only when it returns true are the PE-data and AHL-data
                    // downloads started, with their replies arriving in onSuccess, and the sync
                    // toast shown.
                    if (peUtility.getSyncronizedDownloadedEB(peUtility.getEBListFromDatabasetoCompare(), peUtility.getEBListFromDatabase(), allStringCombinedLocIds, allObjectsToBeInserted, db, "enu")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    commonApi.getPEUploadedData(peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), UploadDataActivity.this);
                                    commonApi.getAHLDATA(peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), UploadDataActivity.this);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        Toast.makeText(UploadDataActivity.this, "Eb sync Successfully .", Toast.LENGTH_SHORT).show();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // With no stored PE start date, or when the EB is already
                                // completed, the dates are posted first and uploadPEData follows
                                // from that call's callback. Otherwise the upload starts at once.
                                if (TextUtils.isEmpty(db.getPEStartDate()) || db.isEbCompleted(locid)) {
                                    updatePEStartDate();
                                    informUserOnCompletionOfAllApis();
                                } else {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadPEData(locid);

                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                }
                            } catch (Exception e) {
                                // Any error while choosing the next step only hides progress; no
                                // upload is started.
                                mprogress.hide();
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    mprogress.hide();
                }

            }

            @Override
            public void failure(HlResponse response) {
                mprogress.hide();
                TOTAL_RESPONSE_TRACK_COUNTER++;
                // A failure shows userexist for 401 and servererror for any other code; nothing
                // further is started.
                if (response.getResponseCode() == 401) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.servererror), Toast.LENGTH_SHORT).show();
                }
            }
        };
        HashMap<String, String> headers = PEUtility.getRequestHeaders(this);
        // The request body is the literal "{}"; the allotment is selected by the user and token
        // sent with it.
        HlApiLoader levelCApiLoader = new HlApiLoader(
                this,
                "api/v1/pg/nquery/eballotment/penumerator",
                "{}",
                7,
                3,
                peSharedPreferences.getUserId(),
                peSharedPreferences.getAccessToken(),
                headers,
                hlNetworkCallback
        );

        levelCApiLoader.startLoader();
    }

    @Override
    public void onBackPressed() {

        // Back does not leave directly. A dialog that cannot be dismissed by tapping outside asks
        // first: Yes finishes only this activity, and No closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                UploadDataActivity.this.finish();
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private String getHouseHoldSign(String locId, String hhsumId) {
        // Returns the stored signature bytes as Base64 without line breaks, or "" when none is
        // stored. For example, the bytes 01 02 03 become "AQID". The database is queried twice,
        // once to test for null and once to encode.
        return (db.getSignatureOFHouseHold(locId, hhsumId) != null)
                ? Base64.encodeToString(db.getSignatureOFHouseHold(locId, hhsumId), Base64.NO_WRAP)
                : "";
    }


    /**
     * Builds one UploadDataRecord per household summary row of the location. The location parts
     * come from the fields last set by getUploadedMemberDataWithHouseHold, and the fixed "1" and
     * "" values are passed as they stand. The decrypted house number serves as the key for the
     * signature and member lookups. An empty cursor gives an empty list, and the cursor is closed
     * in both cases.
     */
    public ArrayList<UploadDataRecord> getHouseHoldData(String locid) {
        Cursor hhIterator = db.getalldatahhsumbyloc(locid);
        ArrayList<UploadDataRecord> houseHolds = new ArrayList<>();
        if (hhIterator.moveToFirst()) {
            do {
                String houseNumberDecrypted = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(0));
                // Building and floor numbers are read as stored, without decryption.
                String buildingNumber = hhIterator.getString(1);
                String floorNumber = hhIterator.getString(2);

                String houseHoldNumber = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(3));
                String houseHoldType = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(4));
                String profession = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(5));
                String houseHoldMember = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(6));
                String language = mDatabaseEncryptionWrapper.decryptString(hhIterator.getString(7));

                houseHolds.add(new UploadDataRecord(state, distict, subdistict, village, ward, eb, subeb, "1", houseHoldNumber, houseHoldType, profession, houseHoldMember, language, "", getHouseHoldSign(locid, houseNumberDecrypted), getMemberRecord(locid, houseNumberDecrypted)));
            } while (hhIterator.moveToNext());
        }
        hhIterator.close();

        return houseHolds;
    }

    public ArrayList<UploadMemberData> getMemberRecord(String locid, String hhsumid) {
        // Member rows for one household come straight from the database helper;
        // getMemberDetailsPerHouse converts them to JSON.
        return db.getCompleteMemberDataFromEb(locid, hhsumid);

    }

    //Capture Signature
    private void CaptureSignature(String msg) {
        // Opens the enumerator signature screen with the location, the single household id, an
        // empty flag and the message from the intent. Its reply returns with request code
        // SIGNATURE_ENUMERATOR.
        Intent ins_upd = new Intent(getApplicationContext(),
                CaptureSignature_enum.class);
        Bundle bundle = new Bundle();
        bundle.putString("locid", locid);
        bundle.putString("hhsumid", hhsumidOne);
        bundle.putString("flag", "");
        bundle.putString("msg", msg);
        ins_upd.putExtras(bundle);
        startActivityForResult(ins_upd, SIGNATURE_ENUMERATOR);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SIGNATURE_ENUMERATOR) {
            // Only an OK result whose status extra is "done" starts the upload chain. A cancelled
            // signature or any other status leaves the screen idle.
            if (resultCode == Activity.RESULT_OK) {

                String status = data.getExtras().getString("status");

                if (status.equalsIgnoreCase("done")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the location has SE references marked "1", the redemption check
                            // runs first, and its reply in onSuccess starts the EB download. So
                            // the EB download happens on both paths.
                            if (db.isSERefranceIDPresentInHHSummary(locid, "1")) {
                                checkisSERefrenceIsReedmed();
                            } else {
                                startEbListDownloadingProcess();
                            }
                            // The preference upload is sent every time a signature is accepted,
                            // alongside the EB chain.
                            uploadUserPreferences();
                            // The stored OS version is compared as text with the current SDK
                            // level, for example "29" against "30". The device update is sent only
                            // when they differ.
                            if (!peSharedPreferences.getAndroidOSVersion().equalsIgnoreCase(String.valueOf(Build.VERSION.SDK_INT))) {
                                updateDeviceInformation();
                            }
                        }
                    });

                }
            }

        }
    }

    @Override
    public void onSuccess(int callType, String result, String apiName) {
        Gson gson = new Gson();

        if (apiName.equalsIgnoreCase(ConstantValue.GET_HLO_DATA)) {
            // Each AHL entry is one row. Location codes are passed through the same 2, 2, 3 and 4
            // character helpers used elsewhere before being used.
            AHLAllotmentResponce responseObj = gson.fromJson(result, AHLAllotmentResponce.class);
            for (AHLResponce each : responseObj.getResult()) {

                String censusHousingNumber = each.getCensusHousingNumber();
                String householdNumber = each.getHouseholdNumber();
                String name = each.getName();
                String genderid = each.getGenderid();
                String person = each.getPerson();
                String actUse = each.getActUse();
                String statecode = PEUtility.getTwoChar(each.getStatecode());
                String districtcode = PEUtility.getTwoChar(each.getDistrictcode());
                String tehsilcode = PEUtility.getThreeChar(each.getTehsilcode());
                String towncode = PEUtility.getFourChar(each.getTowncode());
                String ward = each.getWardid();
                String blockno = each.getBlockno();
                String subebno = each.getSubebno();
                String buildingNumber = each.getBuildingNumber();
                String locked = each.getLocked();
                int institution = ExtensionsKt.nullIntToZero(each.getInstitution());
                String typeOfHh = each.getTypeOfHh();
                String seReference = each.getSeReference();

                String slno = each.getSlno();
                boolean isInsertedSuccess = false;
                // The local location id is found from the block number and sub-EB of the entry.
                String ahlLocId = db.getlocidfromLocation(blockno, subebno);

                // The && short-circuits, so the insert is attempted only when no row already
                // matches the household number, census housing number and slno. Duplicates are
                // skipped without error.
                if (db.isRecordsExsitsAHLDATA(householdNumber, censusHousingNumber, slno) <= 0 && db.insertAhldataWithSlno(ahlLocId, censusHousingNumber, householdNumber, name, genderid, PEUtility.isEmptyOrNull(person), PEUtility.isEmptyOrNull(actUse), buildingNumber,typeOfHh,locked,seReference,slno,institution)) {
                    isInsertedSuccess = true;
                }

                // The completion check runs after each successful insert, so with matching counts
                // the final message can appear during the AHL download.
                if (isInsertedSuccess) {
                    informUserOnCompletionOfAllApis();

                }

            }

        } else if (apiName.equalsIgnoreCase(ConstantValue.PE_DATA_DOWNLOAD_API)) {
            // Each PE entry is one member row that repeats its household's fields. Most text
            // values go through replaceNull; duration, the location codes, language and building
            // number are used as received.
            PEDownload responseObj = gson.fromJson(result, PEDownload.class);
            for (PEDataDownload each : responseObj.getResult()) {
                try {
                    String blockno = PEUtility.replaceNull(each.getBlockno());
                    String censusHousingNumber = PEUtility.replaceNull(each.getCensusHousingNumber());
                    String householdTypeDetail = PEUtility.replaceNull(each.getHouseholdTypeDetail());
                    String numberOfMembers = PEUtility.replaceNull(each.getNumberOfMembers());
                    String householdNumber = PEUtility.replaceNull(each.getHouseholdNumber());
                    String householdType = PEUtility.replaceNull(each.getHouseholdType());
                    String members_slno = PEUtility.replaceNull(each.getSlno());
                    String name_mem = PEUtility.replaceNull(each.getName());
                    String sex_mem = PEUtility.replaceNull(each.getSex());
                    int age_mem = each.getAge();
                    String dob_mem = PEUtility.replaceNull(each.getDob());
                    String relationship_mem = PEUtility.replaceNull(each.getRelationship());
                    int deleted_mem = each.getDeleted();
                    String maritalStatus_mem = PEUtility.replaceNull(each.getMaritalStatus());
                    String ageOfMarriage_mem = PEUtility.replaceNull(each.getAgeOfMarraige());
                    String religion_memd = PEUtility.replaceNull(each.getReligion());
                    String religionDesc_memd = PEUtility.replaceNull(each.getReligionDesc());
                    String scst_memd = PEUtility.replaceNull(each.getScst());
                    String scstDesc_memd = PEUtility.replaceNull(each.getScstDesc());
                    String hasMultiDisability_memd = PEUtility.replaceNull(each.getHasMultiDisability());
                    String disabilityCode_memd = PEUtility.replaceNull(each.getDisabilityCode());
                    String disabilityNo1_memd = PEUtility.replaceNull(each.getDisabilityNo1());
                    String disabilityNo2_memd = PEUtility.replaceNull(each.getDisabilityNo2());
                    String disabilityNo3_memd = PEUtility.replaceNull(each.getDisabilityNo3());
                    String motherTongue_memd = PEUtility.replaceNull(each.getMotherTongue());
                    String otherMotherTongue1_memd = PEUtility.replaceNull(each.getOtherMotherTongue1());
                    String otherMotherTongue2_memd = PEUtility.replaceNull(each.getOtherMotherTongue2());
                    String literacyStatus_memd = PEUtility.replaceNull(each.getLiteracyStatus());
                    String statusAttend_memd = PEUtility.replaceNull(each.getStatusAttend());
                    String higherEducation_memd = PEUtility.replaceNull(each.getHigherEducation());
                    String higherEducationStream_memd = PEUtility.replaceNull(each.getHigherEducationStream());
                    String wanytime_memd = PEUtility.replaceNull(each.getWanytime());
                    String categoryOfWorker_memd = PEUtility.replaceNull(each.getCategoryOfWorker());
                    String nco_memd = PEUtility.replaceNull(each.getNco());
                    String nic_memd = PEUtility.replaceNull(each.getNic());
                    String classOfWorker_memd = PEUtility.replaceNull(each.getClassOfWorker());

                    String noneco_memd = PEUtility.replaceNull(each.getNoneco());

                    String seekAvail_memd = PEUtility.replaceNull(each.getSeekavail());
                    String distanceToWork_memd = PEUtility.replaceNull(each.getDistanceToWork());
                    String timeToWorkHour_memd = PEUtility.replaceNull(each.getTimeToWorkHour());
                    String timeToWorkMinute_memd = PEUtility.replaceNull(each.getTimeToWorkMinute());
                    String modeOfTravel_memd = PEUtility.replaceNull(each.getModeOfTravel());
                    String isBirthWithinIndia_memd = PEUtility.replaceNull(each.getIsBirthWithinIndia());
                    String birthState_memd = PEUtility.replaceNull(each.getBirthState());
                    String birthDistrict_memd = PEUtility.replaceNull(each.getBirthDisdrict());
                    String birthCountry_memd = PEUtility.replaceNull(each.getBirthCountry());
                    String lastPlaceOfMigWithinIndia_memd = PEUtility.replaceNull(each.getLastPlaceOfMigWithinIndia());
                    String lastPlaceState_memd = PEUtility.replaceNull(each.getLastPlaceState());
                    String lastPlaceDisdrict_memd = PEUtility.replaceNull(each.getLastPlaceDisdrict());
                    String lastPlaceCountry_memd = PEUtility.replaceNull(each.getLastPlaceCountry());
                    String isRural_memd = PEUtility.replaceNull(each.getIsRural());
                    String reason_memd = PEUtility.replaceNull(each.getReason());
                    String duration_memd = each.getDuration();

                    String noOfDaughterAliveLastYear_memd = PEUtility.replaceNull(each.getNoOfDaughterLiving());
                    String noOfSonAliveLastYear_memd = PEUtility.replaceNull(each.getNoOfSonLiving());
                    String noOfDaughterAlive_memd = PEUtility.replaceNull(each.getNoOfDaughterAlive());
                    String noOfSonAlive_memd = PEUtility.replaceNull(each.getNoOfSonAlive());
                    String noOfDaughterAliveLastYear_memd1 = PEUtility.replaceNull(each.getNoOfDaughterAliveLastyear());
                    String noOfSonAliveLastYear_memd1 = PEUtility.replaceNull(each.getNoOfSonAliveLastyear());

                    String remarksmemd = PEUtility.replaceNull(each.getRemark());
                    String seRefrance_memd = PEUtility.replaceNull(each.getSeReference());
                    String digiliterasy_memd = PEUtility.replaceNull(each.getIsDigitallyLiterate());
                    String statecode = each.getStatecode();
                    String districtcode = each.getDistrictcode();
                    String tehsilcode = each.getTehsilcode();
                    String towncode = each.getTowncode();
                    String ward = each.getWardid();

                    String subebno = each.getSubebno();
                    String language = each.getLanguage();
                    String locid = db.getlocidfromLocation(blockno, subebno);
                    String buildingNumber = each.getBuildingNumber();

                    String noofba = PEUtility.replaceNull(each.getNoofbankaccounts());

                    db.gethhsumid(locid, blockno, householdNumber, censusHousingNumber, householdType, householdTypeDetail, numberOfMembers);

                    String hhsumid;
                    // For a relationship code "01" whose household already has an AHL record, the
                    // existing summary is updated. Any other row inserts a summary, and a remark
                    // also adds a not-enumerated record with status "3". The hhsumid is re-read
                    // after either step.
                    if (relationship_mem.equalsIgnoreCase("01") && db.isRecordExistInAHLTable(locid, censusHousingNumber, householdNumber)) {
                        db.updatehhsummary(locid, blockno, householdNumber, censusHousingNumber, householdType, householdTypeDetail, numberOfMembers);
                        hhsumid = db.gethhsumid(locid, blockno, householdNumber, censusHousingNumber, householdType, householdTypeDetail, numberOfMembers);

                    } else {
                        db.insertDatahhsum(locid, blockno, householdNumber, censusHousingNumber, householdType, householdTypeDetail, numberOfMembers, seRefrance_memd, language, buildingNumber);
                        hhsumid = db.gethhsumid(locid, blockno, householdNumber, censusHousingNumber, householdType, householdTypeDetail, numberOfMembers);

                        if (remarksmemd != null && !remarksmemd.isEmpty()) {
                            db.insertnotenum(locid, blockno, censusHousingNumber, householdNumber, remarksmemd, PEUtility.getFormattedCurrentDateSign(), "3");
                        }

                    }


                    // Members are stored only when the location and hhsumid are non-empty and the
                    // row carries no remark, so remarked households get a summary but no members.
                    if (locid != null && !locid.isEmpty() && !hhsumid.isEmpty() && (remarksmemd == null || remarksmemd.isEmpty())) {

                        // A member slno already present for the household is skipped, so repeated
                        // downloads do not duplicate members.
                        if (!db.isRecordExistInMemberDetailTable(locid, hhsumid, members_slno)) {

                            db.insertDatamem(locid, hhsumid, members_slno, name_mem, sex_mem, String.valueOf(age_mem), dob_mem, relationship_mem, String.valueOf(deleted_mem), maritalStatus_mem, ageOfMarriage_mem);

                            db.insertDatamemd(locid, hhsumid, members_slno, name_mem, relationship_mem, maritalStatus_mem, ageOfMarriage_mem, religion_memd, religionDesc_memd, scst_memd, scstDesc_memd, hasMultiDisability_memd, disabilityCode_memd, disabilityNo1_memd, disabilityNo2_memd, disabilityNo3_memd, motherTongue_memd, otherMotherTongue1_memd, otherMotherTongue2_memd, literacyStatus_memd, statusAttend_memd, higherEducation_memd, higherEducationStream_memd, wanytime_memd, categoryOfWorker_memd, nco_memd, nic_memd, classOfWorker_memd, noneco_memd, seekAvail_memd, distanceToWork_memd, timeToWorkHour_memd, timeToWorkMinute_memd, modeOfTravel_memd, isBirthWithinIndia_memd, birthState_memd, birthDistrict_memd, birthCountry_memd, lastPlaceOfMigWithinIndia_memd, lastPlaceState_memd, lastPlaceDisdrict_memd, lastPlaceCountry_memd, isRural_memd, reason_memd, duration_memd, noOfDaughterAliveLastYear_memd, noOfSonAliveLastYear_memd, noOfDaughterAlive_memd, noOfSonAlive_memd, noOfDaughterAliveLastYear_memd1, noOfSonAliveLastYear_memd1, "3", digiliterasy_memd, noofba);

                            // An AHL record is added only when the household has none, using this
                            // member's name and sex.
                            if (!db.isRecordExistInAHLTable(locid, censusHousingNumber, householdNumber)) {
                                db.insertahldata(locid, censusHousingNumber, householdNumber, name_mem, sex_mem, numberOfMembers, householdTypeDetail);

                            }

                        }

                    }
                    informUserOnCompletionOfAllApis();
                } catch (Exception e) {
                    // A failing row is only logged; the loop continues with the next row.
                    e.printStackTrace();
                }

            }
        } else if (apiName.equalsIgnoreCase(ConstantValue.IS_REEDEMED_API_RESPONCE)) {
            SeRefranceDownload seRefranceDownload = gson.fromJson(result, SeRefranceDownload.class);
            // The result is a list of SE codes. Each one is marked complete locally, and a null or
            // empty list marks nothing.
            List<Integer> downloadedSecodes = seRefranceDownload.getResult();
            if (downloadedSecodes != null && !downloadedSecodes.isEmpty()) {
                for (int i = 0; i < downloadedSecodes.size(); i++) {
                    db.updatedatIsCompleteonSENumber(String.valueOf(downloadedSecodes.get(i)));
                }

            }
            // The EB download starts after the SE update whatever the list held, continuing the
            // chain begun in onActivityResult.
            startEbListDownloadingProcess();

        }

    }

    @Override
    public void onFailure(int callType) {
        // Only a 401 shows a message; any other failure code is silent.
        if (callType == 401) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the location row for locid and sends its codes, together with the location's SE
     * numbers marked "1", to CommonApi for the redemption check. The reply arrives in onSuccess
     * under IS_REEDEMED_API_RESPONCE.
     */
    private void checkisSERefrenceIsReedmed() {

        Cursor locIdCursor = db.getlocideb(locid);
        // With no location row, no request is sent, so the EB download that the reply would start
        // does not run either.
        if (locIdCursor.getCount() == 0) {
            return;
        }
        locIdCursor.moveToFirst();
        // location_id is decrypted here, unlike in updatePEStartDate, where it is read as stored.
        String locId = mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("location_id")));
        String statecode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("state"))), "-");
        String districtCode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("district"))), "-");
        String tehsilCode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("subdistrict"))), "-");
        String townCode = PEUtility.splitString(mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("villtown"))), "-");
        String wardId = mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("ward")));
        String eb = mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("eb")));
        // subeb is written to the field so the next button can forward it.
        subeb = mDatabaseEncryptionWrapper.decryptString(
                locIdCursor.getString(locIdCursor.getColumnIndex("subeb")));

        {
            commonApi.checkSERefranceISReddemed(UploadDataActivity.this, peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), statecode, districtCode, tehsilCode, townCode, wardId, eb, subeb, db.getSENumberList(locid, "1"));
        }
    }

}
