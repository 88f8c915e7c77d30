/*
 * Wraps the server calls used for device enlistment and delisting, downloads for enumerators and
 * supervisors, supervisor uploads, the OTP send and SE reference redemption. Each public method
 * shows the shared progress bar, builds a JSON body and starts an HlApiLoader with an endpoint
 * path, credentials, headers and an HlNetworkCallback. That callback hides the progress bar and
 * hands the result to the single ApiResponce given at construction. Successes are tagged with a
 * ConstantValue string so that one listener can tell the calls apart. Several methods write their
 * body into the shared jsonObject field, while others build a local object instead.
 */
package com.elnezo.administrator.religion.util;

import android.app.Activity;
import android.database.Cursor;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.SupervisiorHouseRecord;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonApi {

    /**
     * Held for postAbstractData, which takes no Activity argument; the other methods pass their
     * own Activity to the loader and the header helper.
     */
    Activity activity;
    /**
     * One progress bar serves the whole instance: every method shows it before starting its loader
     * and both callback branches hide it, so overlapping calls share the same indicator.
     */
    ProgressBarHandler progressBarHandler;
    /**
     * Receives every result; a success carries a ConstantValue tag naming the call, while a
     * failure carries only the response code.
     */
    ApiResponce responce;
    /**
     * Body buffer reused across calls. deviceEnrollemnent, getActveDeviceList,
     * uploaddataofSupervisior, changePasswordAPI and checkSERefranceISReddemed replace it with a
     * new object before filling it.
     */
    JsonObject jsonObject;

    /**
     * Singleton used to decrypt the column values read in uploaddataofSupervisior.
     */
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    public CommonApi(Activity activity, ApiResponce responce) {
        this.activity = activity;
        this.progressBarHandler = new ProgressBarHandler(activity,"","");
        this.responce = responce;
        this.jsonObject = new JsonObject();
        mDatabaseEncryptionWrapper =DatabaseEncryptionWrapper.getInstance();
    }

    /**
     * Below method is used for Devcie ENlistement
     *
     * @param activity
     * @param deviceId
     * @param application
     * @param appVersion
     * @param manufacturer
     * @param model
     * @param serialNumber
     * @param osVersion
     * @param osPatch
     * @param username
     * @param password
     */
    public void deviceEnrollemnent(Activity activity, String deviceId, String application, String appVersion, String manufacturer,
                                   String model, String serialNumber, String osVersion, String osPatch, String username, String password) {
        // The body is assembled on a fresh jsonObject, so keys from earlier calls never reach the
        // enlist endpoint. username and password are not put in the body but are passed to the
        // loader as credentials.
        this.progressBarHandler.show();
        jsonObject = new JsonObject();
        jsonObject.addProperty("deviceId", deviceId);
        jsonObject.addProperty("application", application);
        jsonObject.addProperty("appVersion", appVersion);
        jsonObject.addProperty("manufacturer", manufacturer);
        jsonObject.addProperty("model", model);
        jsonObject.addProperty("serialNumber", serialNumber);
        jsonObject.addProperty("osVersion", osVersion);
        jsonObject.addProperty("osPatch", osPatch);
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.ENLIST_API);

            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                // Only this failure branch guards the listener call: an exception thrown by
                // onFailure is printed and dropped instead of escaping the callback.
                try {
                    responce.onFailure(hlResponse.getResponseCode());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Enlist, active and delist build their Content-Type header by hand, whereas the other
        // calls use PEUtility.getRequestHeaders.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        new HlApiLoader(activity, "device/v1/pg/100/enlist", jsonObject.toString(), 1, 3, username, password, headers, networkCallback).startLoader();

    }

    /**
     * This method fetches the list of active devices
     *
     * @param activity
     * @param userName
     * @param password
     */
    public void getActveDeviceList(Activity activity, String userName, String password) {
        this.progressBarHandler.show();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("application", "3");

        // The field jsonObject is reset first, so the body is only
        // {"criteria":{"application":"3"}}.
        jsonObject = new JsonObject();
        jsonObject.add("criteria", jsonObject1);

        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.DEVICE_INFO);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // userName and password are the loader credentials; the reply reaches the listener tagged
        // DEVICE_INFO.
        new HlApiLoader(activity, "device/v1/pg/100/active", jsonObject.toString(), 3, 3, userName, password, headers, networkCallback).startLoader();
    }

    /**
     * This metthod is for DE-Enrollement
     *
     * @param deviceId
     * @param enumeratorId
     * @param password
     * @param activity
     */
    public void deEnrollDevice(String deviceId, String enumeratorId, String password, Activity activity) {
        // Puts deviceId and the string "3" for application into the jsonObject field.
        // enumeratorId, rather than a user name, is the credential passed to the loader.
        this.progressBarHandler.show();
        jsonObject.addProperty("deviceId", deviceId);
        jsonObject.addProperty("application", "3");
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.DEENROLLMENT);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        new HlApiLoader(activity, "device/v1/pg/100/delist", jsonObject.toString(), 2, 3, enumeratorId, password, headers, networkCallback).startLoader();
    }


    /**
     * Unlike the device calls, this one puts enumeratorId into the body and uses the standard
     * request headers.
     */
    public void startEbListDownloadingProcess(String userName, String password, Activity activity, String enumeratorId) {

        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.DOWNLOAD_EB_LIST);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        // A local object shadows the field here, so this call neither reads nor changes
        // jsonObject; the body is {"enumerator":enumeratorId}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("enumerator", enumeratorId);
        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);
        new HlApiLoader(activity, "api/v1/pg/nquery/eballotment/penumerator", jsonObject.toString(), 7, 3, userName, password, headers, networkCallback).startLoader();
    }


    public void getEnumeratorList(String userName, String password, Activity activity) {

        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.GET_ENUMERATOR_LIST);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);
        // Sends the literal body "{}", so apart from the headers the only request inputs are the
        // user name and password.
        new HlApiLoader(activity, "api/v1/pg/nquery/eballotment/suprEnumeratorList", "{}", 7, 3, userName, password, headers, networkCallback).startLoader();
    }


    /**
     * Below API is used for getting HLO data
     *
     * @param userName
     * @param password
     * @param activity
     * @param stateCode
     * @param districtCode
     * @param tehsilCode
     * @param towncode
     * @param wardId
     * @param blockNo
     * @param subEbNo
     */
    public void getPEHLOData(String userName, String password, Activity activity,
                             String stateCode, String districtCode, String tehsilCode,
                             String towncode, String wardId, String blockNo, String subEbNo) {
        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.GET_HLO_DATA);
            }

            @Override
            public void failure(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        // A local body again, nested as {"criteria":{...}}. The four area codes pass through
        // PEUtility.getTwoChar, getThreeChar and getFourChar before sending, while wardId, blockNo
        // and subEbNo go as given.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("statecode", PEUtility.getTwoChar(stateCode));
        jsonObject1.addProperty("districtcode", PEUtility.getTwoChar(districtCode));
        jsonObject1.addProperty("tehsilcode", PEUtility.getThreeChar(tehsilCode));
        jsonObject1.addProperty("towncode", PEUtility.getFourChar(towncode));
        jsonObject1.addProperty("wardid", wardId);
        jsonObject1.addProperty("blockno", blockNo);
        jsonObject1.addProperty("subebno", subEbNo);
        // isDeleted is sent as the literal string "!=2".
        jsonObject1.addProperty("isDeleted", "!=2");
        // Gson's JsonObject.add stores a null value as JsonNull, so the body carries
        // "superRemarks":null instead of dropping the key.
        jsonObject1.add("superRemarks", null);
        jsonObject.add("criteria", jsonObject1);
        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);
        new HlApiLoader(activity, "api/v1/pg/query/pe2021_supr", jsonObject.toString(), 7, 3, userName, password, headers, networkCallback).startLoader();
    }


    /**
     * Below method in used for uploading data to server
     *
     * @param databaseHelper
     * @param supervisorId
     * @param userName
     * @param password
     * @param activity
     * @param enumeratorId
     * @param stateCode
     * @param districtCode
     * @param tehsilCode
     * @param towncode
     * @param wardId
     * @param blockNo
     * @param subEbNo
     * @param remarks
     */

    public void uploaddataofSupervisior(DatabaseHelper databaseHelper, final String supervisorId
            , String userName, String password,
                                        Activity activity, String enumeratorId, String stateCode,
                                        String districtCode, String tehsilCode, String towncode,
                                        String wardId, String blockNo, String subEbNo,
                                        String remarks) {
        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.DATA_UPLOAD_SUCCESS);
            }

            @Override
            public void failure(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        JsonArray jsonArray = new JsonArray();
        // This list grows across every row of every household and is never cleared inside the
        // loops.
        List<SupervisiorHouseRecord> supervisiorHouseRecords = new ArrayList<>();
        // Reset before the loops, so the request sent at the end holds only what this method
        // writes.
        jsonObject = new JsonObject();
        // The outer cursor lists the hhsumid values for this supervisor. Each value is stored
        // encrypted and must be decrypted before it is used as a key for getEBDetail.
        Cursor hhsumidCursor = databaseHelper.gethhsumIdfromSupervisor(supervisorId);
        if (hhsumidCursor != null && hhsumidCursor.moveToFirst()) {
            do {
                String hhsumid = hhsumidCursor.getString(hhsumidCursor.getColumnIndex("hhsumid"));
                hhsumid = mDatabaseEncryptionWrapper.decryptString(hhsumid);
                Cursor ebCursor = databaseHelper.getEBDetail(supervisorId, hhsumid);
                Gson gson = new Gson();
                // A household with no EB rows adds nothing; its cursor is only closed.
                if (ebCursor.moveToFirst()) {
                    do {
                        // Columns are read by position (0, 3, 7, 8, 9), so these indexes must
                        // match the column order of the getEBDetail query. Each value is decrypted
                        // separately.
                        String censusHouseId = mDatabaseEncryptionWrapper.decryptString(ebCursor.getString(0));
                        String censusNumer = mDatabaseEncryptionWrapper.decryptString(ebCursor.getString(3));
                        String houseHoldNumber = mDatabaseEncryptionWrapper.decryptString(ebCursor.getString(7));
                        String houseNumber = mDatabaseEncryptionWrapper.decryptString(ebCursor.getString(8));
                        String members = mDatabaseEncryptionWrapper.decryptString(ebCursor.getString(9));
                        // The first constructor argument is always an empty string, and remarks is
                        // the same method argument for every record.
                        supervisiorHouseRecords.add(new SupervisiorHouseRecord("",houseNumber,houseHoldNumber,censusNumer,members,remarks,censusHouseId));
                        // The area keys are rewritten with identical values on every row. Because
                        // they are written only here, they are absent from the body when no row is
                        // found at all.
                        jsonObject.addProperty("statecode", stateCode);
                        jsonObject.addProperty("districtcode", districtCode);
                        jsonObject.addProperty("tehsilcode", tehsilCode);
                        jsonObject.addProperty("towncode", towncode);
                        jsonObject.addProperty("wardid", wardId);
                        jsonObject.addProperty("blockno", blockNo);
                        jsonObject.addProperty("subebno", subEbNo);
                        // Serialises the whole list collected so far and then replaces "record",
                        // so after the last row it holds every record from all households.
                        // Example: two households with 2 and 3 rows give a final "record" array of
                        // 5 entries.
                        JsonElement supervisiorRecordsJsonArray = gson.toJsonTree(supervisiorHouseRecords, new TypeToken<List<SupervisiorHouseRecord>>() {
                        }.getType());
                        jsonObject.add("record",supervisiorRecordsJsonArray.getAsJsonArray());
                        jsonArray.add(jsonObject);
                    } while (ebCursor.moveToNext());
                }
                // Each inner cursor is closed before moving to the next hhsumid.
                ebCursor.close();

            } while (hhsumidCursor.moveToNext());
        }
        // The null check lets a missing outer cursor skip both the loop and the close.
        if (hhsumidCursor != null) {
            hhsumidCursor.close();
        }

        // The signature bytes are looked up with an empty hhcurno and sent Base64-encoded, or as
        // an empty string when none are stored. PEUtility.isEmptyOrNull wraps the result.
        jsonObject.addProperty("signature",PEUtility.isEmptyOrNull(getHouseHoldSign(supervisorId,"",databaseHelper)));
        // signedOn comes from PEUtility.getFormattedCurrentDate at send time, not from when the
        // signature was stored.
        jsonObject.addProperty("signedOn",PEUtility.getFormattedCurrentDate());
        // Joins the area codes as passed in, with no separators and no padding, then adds the user
        // name and enumerator id after underscores. Example: "09","12","003","0004","5","7","1"
        // with user "u1" and enumerator "e2" give "09120030004571_u1_e2".
        String batchId=stateCode+districtCode+tehsilCode+towncode+wardId+blockNo+subEbNo+"_"+ userName+"_"+enumeratorId;
        jsonObject.addProperty("batchId",batchId);
        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);
        new HlApiLoader(activity, "api/v1/pg/data/pe2021_supr ", jsonObject.toString(), 7, 3, userName, password, headers, networkCallback).startLoader();
    }

    /**
     * Posts the supervisor's household-wise abstract records (PEDataMapping.getHHsegmentationDataforSync)
     * as "hhwise"; the reply goes to the ApiResponce tagged DATA_UPLOAD_SUCCESS.
     */
    public void postAbstractData(JsonArray hhwise) {
        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.DATA_UPLOAD_SUCCESS);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        // The caller's array becomes {"hhwise":[...]}. The credentials come from
        // PESharedPreferences (user id and access token) rather than from method arguments.
        JsonObject request = new JsonObject();
        request.add("hhwise", hhwise);
        PESharedPreferences preferences = PESharedPreferences.getInstance(activity);
        new HlApiLoader(activity, "api/v2/pg/data/pe2021_hhwiseabstract", request.toString(), 14, 3,
                preferences.getUserId(), preferences.getAccessToken(), PEUtility.getRequestHeaders(activity), networkCallback).startLoader();
    }

    /**
     * Fetches the signature blob twice: the first call only tests for null and the second supplies
     * the bytes. NO_WRAP keeps the Base64 text on one line for the JSON field.
     */
    private String getHouseHoldSign(String enum_code,String hhcurno,DatabaseHelper databaseHelper){
        if(databaseHelper.getSignatureOFHouseHold(enum_code,hhcurno)!=null) {
            return Base64.encodeToString(databaseHelper.getSignatureOFHouseHold(enum_code, hhcurno), Base64.NO_WRAP);
        }else{
            return "";
        }
    }


    /**
     * Below APi is used for fetching AHL Data
     * @param userName
     * @param password
     * @param activity
     */
    public void getAHLDATA(String userName, String password, Activity activity) {
        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                // Reuses the GET_HLO_DATA tag of getPEHLOData, so the listener receives the same
                // tag for both calls.
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.GET_HLO_DATA);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);


        // Uses org.json rather than Gson; the body is
        // {"orderBy":["censusHousingNumber","householdNumber"]} with the two field names in that
        // order. If put throws, the exception is printed and whatever was added so far is sent.
        JSONObject jsonObjectRequest = new JSONObject();

        try {

            JSONArray jsonArray = new JSONArray();
            jsonArray.put("censusHousingNumber");
            jsonArray.put("householdNumber");
            jsonObjectRequest.put("orderBy", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HlApiLoader(activity, "api/v1/pg/query/ahldata_enum", jsonObjectRequest.toString(), 7, 3, userName, password, headers, networkCallback).startLoader();

    }

    /**
     * Below Methos is used for downloading PE data
     * @param userName
     * @param password
     * @param activity
     */
    public void getPEUploadedData(String userName, String password, Activity activity) {


        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.PE_DATA_DOWNLOAD_API);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);
        // The body is the literal "{}", so the reply depends only on the credentials and headers.
        new HlApiLoader(activity, "api/v1/pg/query/pe2021_enum", "{}", 6, 3, userName, password, headers, networkCallback).startLoader();
    }


    /**
     * below method is used for changing password
     * @param userName
     * @param oldPassword
     * @param activity
     */
    public void changePasswordAPI(String userName, String oldPassword, Activity activity) {

        progressBarHandler.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.PE_DATA_CHANGE_PASSWORD);
            }

            @Override
            public void failure(HlResponse hlResponse) {
                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };
        // Resets the shared object and adds "reason", so no keys from earlier calls on this
        // instance travel with it. The old password is used only as the loader credential.
        jsonObject = new JsonObject();
        jsonObject.addProperty("reason", "RSTPWD_PE");
        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);
        // The request goes to the otp/send path; a success arrives tagged PE_DATA_CHANGE_PASSWORD.
        new HlApiLoader(activity, "api/v1/pg/exec/otp/send", jsonObject.toString(), 17, 3, userName, oldPassword, headers, networkCallback).startLoader();


    }

    /**
     * Below method checks whether the SE reference IDs are redeemed or not
     * @param activity
     * @param userName
     * @param passowrd
     * @param stateCode
     * @param districtCode
     * @param tehsilCode
     * @param towncode
     * @param wardId
     * @param blockNo
     * @param subEbNo
     * @param seRefIds
     */
    public void checkSERefranceISReddemed(Activity activity,
                                          String userName,
                                          String passowrd,
                                          String stateCode,
                                          String districtCode,
                                          String tehsilCode,
                                          String towncode,
                                          String wardId,
                                          String blockNo,
                                          String subEbNo,
                                          String seRefIds) {
        // A fresh body holding the seven area codes as given, with no padding, plus the cleaned
        // seRefId.
        progressBarHandler.show();
        jsonObject = new JsonObject();
        jsonObject.addProperty("statecode", stateCode);
        jsonObject.addProperty("districtcode", districtCode);
        jsonObject.addProperty("tehsilcode", tehsilCode);
        jsonObject.addProperty("towncode", towncode);
        jsonObject.addProperty("wardid", wardId);
        jsonObject.addProperty("blockno", blockNo);
        jsonObject.addProperty("subebno", subEbNo);
        try{
            // Strips every square bracket and the outer whitespace. Example: "[12, 34]" becomes
            // "12, 34". A null seRefIds throws here; the exception is printed and the body goes
            // without "seRefId".
            seRefIds=seRefIds.replace("[","");
            seRefIds=seRefIds.replace("]","");
            seRefIds=seRefIds.trim();
            jsonObject.addProperty("seRefId", seRefIds);
        }catch (Exception ex){
            ex.printStackTrace();
        }


        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onSuccess(hlResponse.getResponseCode(), hlResponse.getResponse(), ConstantValue.IS_REEDEMED_API_RESPONCE);
            }

            @Override
            public void failure(HlResponse hlResponse) {

                progressBarHandler.hide();
                responce.onFailure(hlResponse.getResponseCode());
            }
        };


        HashMap<String, String> headers = PEUtility.getRequestHeaders(activity);
        new HlApiLoader(activity, "api/v1/pg/exec/sereference_enum/redeemseref", jsonObject.toString(), 3, 3, userName, passowrd, headers, networkCallback).startLoader();

    }


    /**
     * This is the Interdace of the Above class
     */
    public interface ApiResponce {
        /**
         * response is the raw body string from HlResponse, and typeOfApi is one of the
         * ConstantValue tags set by the calling method.
         */
        void onSuccess(int responceCode, String response, String typeOfApi);

        /**
         * Only the response code reaches the listener on failure; the body of the failed response
         * is not passed on.
         */
        void onFailure(int responceCode);
    }
}
