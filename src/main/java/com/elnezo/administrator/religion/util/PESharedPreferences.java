/*
 * Holds one app-wide store of key–value settings: login and device state, download flags,
 * per-location UI locale, survey dates and security-error markers. The private constructor opens
 * an EncryptedSharedPreferences file named "pe-pref" under an AES-256-GCM master key on API levels
 * above 22, and the default shared preferences on older ones. It also takes one editor that every
 * setter shares. getInstance creates the single instance on the first call. Each setter puts a
 * value and calls commit, which writes it synchronously before returning. Each getter reads with a
 * fixed default when the key is absent. Three nested classes carry location and block details for
 * data downloads.
 */
package com.elnezo.administrator.religion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * Singleton wrapper around the app's (encrypted where supported) shared preferences.
 */

public class PESharedPreferences {

    /**
     * Public so that other classes can name the key that records a security breach;
     * setHasSecurityBreached writes it and isSecurityBreached reads it through
     * hasSecurityBreachedPreviously.
     */
    public static final String KEY_SECURITY_ERROR_PERSIST = "SECURITY_ERROR_PERSIST";
    public static final String KEY_ANDROID_OS_VERSION = "key_android_os_version";


    private static final String PREF_NAME = "hl_Shared_prefs";

    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_EMAIL_ID = "email_id";
    private static final String KEY_PHONE_NUMBER = "phone_number";

    private static final String KEY_DEVICE_ENROLLMENT_STATUS = "device_enrolled_status";
    private static final String KEY_FIRST_TIME_LOGIN = "first_time_login";
    private static final String KEY_EB_LIST_DOWNLOADED = "is_eb_list_downloaded";
    private static final String KEY_AHL_LIST_DOWNLOADED = "is_ahl_list_downloaded";
    private static final String KEY_OTP_VERIFICATION_STATUS = "otp_verification_status";
    /**
     * Prefix only: the stored key is this text followed by the location id, e.g. locid "12" gives
     * "application_locale12".
     */
    private static final String KEY_APPLICATION_LOCALE = "application_locale";
    /**
     * A single app-wide language value that is separate from the per-location locale keys above.
     */
    private static final String KEY_APPLICATION_LOCALE_LANG = "application_locale_lang";

    private static final String KEY_APPLICATION_PE_LOGIN_DATE = "app_login_date";
    private static final String KEY_APPLICATION_Start_Date = "app_start_date";
    private static final String KEY_APPLICATION_End_Date = "app_end_date";
    private static final String KEY_APPLICATION_Buffer_Date = "app_buffer_date";
    private static final String KEY_APPLICATION_PE_Buffer_DATE_Passed = "app_buffer_date";
    private static final String KEY_APPLICATION_PE_Revision_Round_Date = "app_revision_date";
    private static final String KEY_APPLICATION_PE_Houseless_Date = "app_houseless_date";
    private static final String KEY_APPLICATION_SEREFRANCE = "device_seRefrance_status";


    private static final String KEY_HL_START_DATE_EB_DETAILS = "hl_start_date_eb_details";
    private static final String KEY_HL_START_DATE_SENT_TO_SERVER = "hl_start_date_sent_to_server";
    private static final String KEY_HL_ENUM_SIGNATURE_TIMESTAMP = "enum_signature_timestamp";
    private static final String KEY_PE_COLOUR = "colour";

    private static final String KEY_HL_EB_LIST_FROM_DOWNLOAD_DATA_API = "hl_eb_list_from_download_data_api";

    private static final String KEY_HL_IS_HL_MASTER_TABLE_DATA_DOWNLOADED = "is_hl_master_table_data_downloaded";
    private static final String KEY_ACCESS_INTERNET_ON_MOBILE = "access_internet_on_mobile";
    private static final String KEY_LISTEN_RADIO_ON_MOBILE = "listen_radio_on_mobile";

    private static final int PRIVATE_MODE = 0;

    private static final String KEY_IS_VOS_READY = "is_vos_ready";

    private static final String KEY_SECURITY_ERROR = "security_error";
    private static final String KEY_LONG_SECURITY_ERROR = "long_security_error";
    private static final String KEY_MULTI_DATA_URL = "multidataUrl";

    /**
     * The one editor shared by every setter and by storeDefaultValues and clearPreferences; values
     * put on it stay pending until the next commit.
     */
    private SharedPreferences.Editor mEditor;
    String multiDataURL;
    private SharedPreferences sharedPreferences = null;

    /**
     * Set once by getInstance and reused for the life of the process.
     */
    private static PESharedPreferences instance;
    private Context mContext;

    /**
     * Private, so getInstance is the only way to build the store; the preference file and editor
     * are opened once here.
     */
    private PESharedPreferences(Context pContext) {
        mContext = pContext;

        WeakReference<Context> context_wk = new WeakReference<>(mContext);
        // The reference holds the same context just stored, so this is false only when pContext is
        // null, and then sharedPreferences and mEditor both stay null.
        if (context_wk.get() != null) {
            MasterKey masterKey;

            // API 23 and above get the encrypted file; API 22 and below use the plain default
            // preferences file.
            if (Build.VERSION.SDK_INT > 22) {
                try {
                    // Gets or creates the default master key with the AES-256-GCM scheme;
                    // EncryptedSharedPreferences then encrypts keys with AES-256-SIV and values
                    // with AES-256-GCM in the "pe-pref" file.
                    masterKey = new MasterKey.Builder(pContext, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build();
                    sharedPreferences = EncryptedSharedPreferences.create(
                            context_wk.get(),
                            "pe-pref",
                            masterKey, // calling the automatically generated key
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context_wk.get());
            }

            // The editor is taken once and kept, so every later write goes through this same
            // object.
            this.mEditor = sharedPreferences.edit();

        }

    }


    /**
     * Synchronized so that two threads calling at the same time cannot each build an instance;
     * only the context from the first call is used, and later arguments are ignored.
     */
    public static synchronized PESharedPreferences getInstance(Context pContext) {
        if (instance == null) {
            instance = new PESharedPreferences(pContext);
        }
        return instance;
    }

    public String getEnumSignatureTimestamp() {
        return sharedPreferences.getString(KEY_HL_ENUM_SIGNATURE_TIMESTAMP, "");
    }

    public void setEnumSignatureTimestamp(final String enum_sign_ts) {
        mEditor.putString(KEY_HL_ENUM_SIGNATURE_TIMESTAMP, enum_sign_ts);
        mEditor.commit();
    }

    public String getDeviceId() {
        return sharedPreferences.getString(KEY_DEVICE_ID, "");
    }

    public void setDeviceId(final String deviceId) {
        mEditor.putString(KEY_DEVICE_ID, deviceId);
        mEditor.commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(final String accessToken) {
        mEditor.putString(KEY_ACCESS_TOKEN, accessToken);
        mEditor.commit();
    }

    public String getUserId() {
        return sharedPreferences.getString(KEY_USER_ID, "");
    }

    public void setUserId(final String userId) {
        mEditor.putString(KEY_USER_ID, userId);
        mEditor.commit();
    }


    public String getEmailId() {
        return sharedPreferences.getString(KEY_EMAIL_ID, "");
    }

    public void setEmailId(final String emailId) {
        mEditor.putString(KEY_EMAIL_ID, emailId);
        mEditor.commit();
    }

    public String getPhoneNumber() {
        return sharedPreferences.getString(KEY_PHONE_NUMBER, "");
    }

    public void setPhoneNumber(final String phoneNumber) {
        mEditor.putString(KEY_PHONE_NUMBER, phoneNumber);
        mEditor.commit();
    }

    /**
     * Stores false under the first-login key, which isFirstTimeLogin reads with a default of true,
     * so a fresh install reports a first login until this runs.
     */
    public void setFirstTimeLoginSuccess() {
        mEditor.putBoolean(KEY_FIRST_TIME_LOGIN, false);
        mEditor.commit();
    }

    public void setPeColourPrefrence(String colour) {
        mEditor.putString(KEY_PE_COLOUR, colour);
        mEditor.commit();
    }

    public String getPeColourPrefrence() {
        return sharedPreferences.getString(KEY_PE_COLOUR, "");
    }

    public boolean isFirstTimeLogin() {
        return sharedPreferences.getBoolean(KEY_FIRST_TIME_LOGIN, true);
    }

    public void setEbListDownloadedSuccessFully() {
        mEditor.putBoolean(KEY_EB_LIST_DOWNLOADED, true);
        mEditor.commit();
    }

    public boolean isEbListDownloaded() {
        return sharedPreferences.getBoolean(KEY_EB_LIST_DOWNLOADED, false);
    }

    public void setDeviceEnrolledSuccessFully() {
        mEditor.putBoolean(KEY_DEVICE_ENROLLMENT_STATUS, true);
        mEditor.commit();
    }

    public boolean isDeviceEnrolled() {
        return sharedPreferences.getBoolean(KEY_DEVICE_ENROLLMENT_STATUS, false);
    }

    public void setOtpVerificationDoneSuccessfully() {
        mEditor.putBoolean(KEY_OTP_VERIFICATION_STATUS, true);
        mEditor.commit();
    }

    public void setAHLDataInsertSuccessfully() {

        mEditor.putBoolean(KEY_AHL_LIST_DOWNLOADED, true);
        mEditor.commit();
    }

    public boolean getAHLDataInsertSuccessfully() {

        return sharedPreferences.getBoolean(KEY_AHL_LIST_DOWNLOADED, false);
    }

    public boolean isOtpVerificationComplete() {
        return sharedPreferences.getBoolean(KEY_OTP_VERIFICATION_STATUS, false);
    }

    /**
     * Reads the per-location locale, returning "en" when nothing has been stored for that location
     * id.
     */
    public String getApplicationLocale(String locid) {
        return sharedPreferences.getString(KEY_APPLICATION_LOCALE + locid, "en");
    }

    public void setApplicationLocale(final String localeLang, String locid) {
        mEditor.putString(KEY_APPLICATION_LOCALE + locid, localeLang);
        mEditor.commit();
    }

    public String getHlStartDateEbDetails() {
        return sharedPreferences.getString(KEY_HL_START_DATE_EB_DETAILS, "");
    }

    public void setHlStartDateEbDetails(String hlEbListForStartDate) {
        mEditor.putString(KEY_HL_START_DATE_EB_DETAILS, hlEbListForStartDate);
        mEditor.commit();
    }

    public boolean isHlStartDateSentToServer() {
        return sharedPreferences.getBoolean(KEY_HL_START_DATE_SENT_TO_SERVER, false);
    }

    public void setHlStartDateSentToServerSuccessStatus() {
        mEditor.putBoolean(KEY_HL_START_DATE_SENT_TO_SERVER, true);
        mEditor.commit();
    }

    /**
     * Unlike most string getters here, the default is null, so callers must handle a null when no
     * list has been saved.
     */
    public String getEbListFromDownLoadDataApi() {
        return sharedPreferences.getString(KEY_HL_EB_LIST_FROM_DOWNLOAD_DATA_API, null);
    }

    public void saveEbListFromDownLoadDataApi(String downloadDataApiEbListJson) {
        mEditor.putString(KEY_HL_EB_LIST_FROM_DOWNLOAD_DATA_API, downloadDataApiEbListJson);
        mEditor.commit();
    }

    public boolean isHlMasterTableDataDownloaded() {
        return sharedPreferences.getBoolean(KEY_HL_IS_HL_MASTER_TABLE_DATA_DOWNLOADED, false);
    }

    public void setHlMasterTableDataDownloadedSuccessFully() {
        mEditor.putBoolean(KEY_HL_IS_HL_MASTER_TABLE_DATA_DOWNLOADED, true);
        mEditor.commit();
    }


    public boolean hasAccessToInternetOnMobile() {
        return sharedPreferences.getBoolean(KEY_ACCESS_INTERNET_ON_MOBILE, false);
    }

    public void setHasAccessToInternetOnMobile(boolean hasAccessToInternetOnMobile) {
        mEditor.putBoolean(KEY_ACCESS_INTERNET_ON_MOBILE, hasAccessToInternetOnMobile);
        mEditor.commit();
    }

    public boolean hasAccessToRadioOnMobile() {
        return sharedPreferences.getBoolean(KEY_LISTEN_RADIO_ON_MOBILE, false);
    }

    public void setHasAccessToRadioOnMobile(boolean hasAccessToRadioOnMobile) {
        mEditor.putBoolean(KEY_LISTEN_RADIO_ON_MOBILE, hasAccessToRadioOnMobile);
        mEditor.commit();
    }

    /**
     * When no value has been stored, returns the running device's SDK_INT as a string, e.g. "30"
     * on API 30.
     */
    public String getAndroidOSVersion() {
        return sharedPreferences.getString(KEY_ANDROID_OS_VERSION, String.valueOf(Build.VERSION.SDK_INT));
    }

    public void setAndroidOSVersion(final String osVersion) {
        mEditor.putString(KEY_ANDROID_OS_VERSION, osVersion);
        mEditor.commit();
    }

    public boolean isVosReady() {
        return sharedPreferences.getBoolean(KEY_IS_VOS_READY, false);
    }

    public void setIsVosReady(boolean isVosReady) {
        mEditor.putBoolean(KEY_IS_VOS_READY, isVosReady);
        mEditor.commit();
    }

    public String getSecurityError() {
        return sharedPreferences.getString(KEY_SECURITY_ERROR, "");
    }

    public void setSecurityError(final String securityError) {
        mEditor.putString(KEY_SECURITY_ERROR, securityError);
        mEditor.commit();
    }

    /**
     * Returns a boxed Long, defaulting to 0 when the key is absent.
     */
    public Long getLongSecurityError() {
        return sharedPreferences.getLong(KEY_LONG_SECURITY_ERROR, 0);
    }

    public void setLongSecurityError(final long longSecurityError) {
        mEditor.putLong(KEY_LONG_SECURITY_ERROR, longSecurityError);
        mEditor.commit();
    }

    /**
     * True if any of three markers is set: a non-empty error text, a non-zero long error, or the
     * persisted breach flag. With "", 0 and false it returns false; any one of them set makes it
     * true.
     */
    public boolean isSecurityBreached() {
        return !getSecurityError().isEmpty() || !getLongSecurityError().equals(0L) ||
                hasSecurityBreachedPreviously();
    }

    public boolean hasSecurityBreachedPreviously() {
        return sharedPreferences.getBoolean(KEY_SECURITY_ERROR_PERSIST, false);
    }

    public void setHasSecurityBreached(boolean check) {
        mEditor.putBoolean(KEY_SECURITY_ERROR_PERSIST, check);
        mEditor.commit();
    }

    /**
     * Resets five settings (start-date sent flag, signature timestamp, start-date details, radio
     * and internet flags) in one commit and leaves every other key untouched.
     */
    public void storeDefaultValues() {
        mEditor.putBoolean(KEY_HL_START_DATE_SENT_TO_SERVER, false);
        mEditor.putString(KEY_HL_ENUM_SIGNATURE_TIMESTAMP, "");
        mEditor.putString(KEY_HL_START_DATE_EB_DETAILS, "");
        mEditor.putBoolean(KEY_LISTEN_RADIO_ON_MOBILE, false);
        mEditor.putBoolean(KEY_ACCESS_INTERNET_ON_MOBILE, false);
        mEditor.commit();
    }

    /**
     * Removes every key in the preference file, including per-location locales and security
     * markers, in a single commit.
     */
    public void clearPreferences() {
        mEditor.clear();
        mEditor.commit();
    }


    /**
     * Value holder for one block's location codes together with its id, as stored in an EbDetails
     * list from download data.
     */
    public static class HlEbDetailsFromDownLoadData {
        public String id;
        public String stateCode;
        public String districtCode;
        public String tehsilCode;
        public String townCode;
        public String wardId;
        public String blockNo;

        public HlEbDetailsFromDownLoadData(String id, String stateCode, String districtCode, String tehsilCode,
                                           String townCode, String wardId, String blockNo) {
            this.id = id;
            this.stateCode = stateCode;
            this.districtCode = districtCode;
            this.tehsilCode = tehsilCode;
            this.townCode = townCode;
            this.wardId = wardId;
            this.blockNo = blockNo;
        }
    }

    /**
     * Same location codes as HlEbDetailsFromDownLoadData but without an id.
     */
    public static class PEStartDateEbDetails {
        public String stateCode;
        public String districtCode;
        public String tehsilCode;
        public String townCode;
        public String wardId;
        public String blockNo;

        public PEStartDateEbDetails(String stateCode, String districtCode, String tehsilCode, String townCode,
                                    String wardId, String blockNo) {

            this.stateCode = stateCode;
            this.districtCode = districtCode;
            this.tehsilCode = tehsilCode;
            this.townCode = townCode;
            this.wardId = wardId;
            this.blockNo = blockNo;
        }
    }

    /**
     * Collects block details keyed by block id, with at most one entry per id.
     */
    public static class PEEbDetailsListFromDownLoadData {
        HashMap<String, HlEbDetailsFromDownLoadData> ebListMap = new HashMap<>();

        public HashMap<String, HlEbDetailsFromDownLoadData> getEbDetailsMap() {
            return ebListMap;
        }

        /**
         * Keeps the first entry stored for an id; later calls with the same id are ignored rather
         * than replacing it.
         */
        public void addEbIfMissing(String ebId, HlEbDetailsFromDownLoadData hlEbDetailsFromDownLoadData) {
            if (!ebListMap.containsKey(ebId)) {
                ebListMap.put(ebId, hlEbDetailsFromDownLoadData);
            }
        }

        public int getEbListSize() {
            return ebListMap.size();
        }
    }


    public String getMultiDataURL() {
        return sharedPreferences.getString(KEY_MULTI_DATA_URL, "");
    }

    public void setMultiDataURL(final String multiDataURL) {
        mEditor.putString(KEY_MULTI_DATA_URL, multiDataURL);
        mEditor.commit();
    }

    public void setApplicationUpdateLanguage(final String language) {
        mEditor.putString(KEY_APPLICATION_LOCALE_LANG, language);
        mEditor.commit();
    }

    public String getApplicationUpdateLanguage() {
        return sharedPreferences.getString(KEY_APPLICATION_LOCALE_LANG, "");
    }

    public void setPeBufferDate(final String spinnerDate) {
        mEditor.putString(KEY_APPLICATION_Buffer_Date, spinnerDate);
        mEditor.commit();
    }

    public String getPeBufferDate() {
        return sharedPreferences.getString(KEY_APPLICATION_Buffer_Date, "");
    }

    public void setPeStartDate(final String startDate) {
        mEditor.putString(KEY_APPLICATION_Start_Date, startDate);
        mEditor.commit();
    }

    public String getPeStartDate() {
        return sharedPreferences.getString(KEY_APPLICATION_Start_Date, "");
    }

    public void setPeEndDate(final String enddate) {
        mEditor.putString(KEY_APPLICATION_End_Date, enddate);
        mEditor.commit();
    }

    public String getPeEndDate() {
        return sharedPreferences.getString(KEY_APPLICATION_End_Date, "");
    }

    public void setloginDate(final String loginDate) {
        mEditor.putString(KEY_APPLICATION_PE_LOGIN_DATE, loginDate);
        mEditor.commit();
    }

    public String getloginDate() {
        return sharedPreferences.getString(KEY_APPLICATION_PE_LOGIN_DATE, "");
    }

    public void setIsBufferDatePassed(final String bufferdatePassed) {
        mEditor.putString(KEY_APPLICATION_Buffer_Date, bufferdatePassed);
        mEditor.commit();
    }

    public String getIsBufferDatePassed() {
        return sharedPreferences.getString(KEY_APPLICATION_Buffer_Date, "");
    }

    public String getRevisionRoundDate() {
        return sharedPreferences.getString(KEY_APPLICATION_PE_Revision_Round_Date, "en");
    }

    public void setRevisionRoundDate(final String dateFromRevision) {
        mEditor.putString(KEY_APPLICATION_PE_Revision_Round_Date, dateFromRevision);
        mEditor.commit();
    }

    public String getHouselessDate() {
        return sharedPreferences.getString(KEY_APPLICATION_PE_Houseless_Date, "en");
    }

    public void setHouselessDate(final String enddate) {
        mEditor.putString(KEY_APPLICATION_PE_Houseless_Date, enddate);
        mEditor.commit();
    }

    public void setSERefranceisSuccess() {
        mEditor.putBoolean(KEY_APPLICATION_SEREFRANCE, true);
        mEditor.commit();
    }

    public boolean isSERefranceisSuccess() {
        return sharedPreferences.getBoolean(KEY_APPLICATION_SEREFRANCE, false);
    }

}
