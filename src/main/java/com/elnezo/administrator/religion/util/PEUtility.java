package com.elnezo.administrator.religion.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elnezo.administrator.religion.App;
import com.elnezo.administrator.religion.BirthPlace;
import com.elnezo.administrator.religion.BirthPlaceRev;
import com.elnezo.administrator.religion.CasteRev;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.DisabilityRev;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.Fertility1Rev;
import com.elnezo.administrator.religion.LiteracyRev;
import com.elnezo.administrator.religion.MemberSummary;
import com.elnezo.administrator.religion.MemberSummary_rev;
import com.elnezo.administrator.religion.MotherTongue;
import com.elnezo.administrator.religion.MotherTongueRev;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.ReligionRev;
import com.elnezo.administrator.religion.SelectmemberRev;
import com.elnezo.administrator.religion.WorkedAnytimeRev;
import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.adapter.ActiveDeviceAdapter;
import com.elnezo.administrator.religion.caste;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.disability;
import com.elnezo.administrator.religion.fertility1;
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface;
import com.elnezo.administrator.religion.literacy;
import com.elnezo.administrator.religion.marital;
import com.elnezo.administrator.religion.model.Eblist;
import com.elnezo.administrator.religion.model.HouseholdSummary;
import com.elnezo.administrator.religion.model.ListAllDevicesResponse;
import com.elnezo.administrator.religion.religion;
import com.elnezo.administrator.religion.selectmember;
import com.elnezo.administrator.religion.workedanytime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.Locale;

public class PEUtility {
    private static String english_language = "[\\u0000-\\u007F|@#$%^&*()\\-/@_,.<>\\/? ]+";
    private static String hindi_language = "[\\u0900-\\u097F |@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String gujarati_language = "[\\u0A80-\\u0AFF |@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String punjabi_lanuage = "[\\u0A00-\\u0A7F|@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String kannada_language = "[\\u0C80-\\u0CFF|@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String urdhu_language = "(?s).*[\\u0600-\\u06FF\\u0750-\\u077F\\uFB50-\\uFDFF\\uFE70\\u200C\\u200B-\\uFEFF].*";
    private static String tamil_language = "[\\u0B80-\\u0BFF |@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String bengali_language = "[\\u0980-\\u09FF|@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String teluge_language = "[\\u0C00-\\u0C7F |@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String malayalam_language = "[\\u0D00-\\u0D7F |@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    private static String oriya_language = "[\\u0B00-\\u0B7F |@#$%^&*()\\-/@_,.<>\\/?/^([+-]?[1-9]\\d*|0)$/ ]+";
    boolean currentHLBRemoved = false;
    CommonApi commonApi;
    PESharedPreferences peSharedPreferences;
    DatabaseHelper databaseHelper;
    private Activity activity;
    // The user whose EBs getEBListFromServer asked for: on the supervisor's screen the enumerator
    private String ebListUserId;
    public static final String EMPTY_STRING = "";

    public PEUtility() {
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
    }

    public PEUtility(Activity activity, DatabaseHelper databaseHelper, PESharedPreferences pesharedPreferences) {
        this.activity = activity;
        this.databaseHelper = databaseHelper;
        this.peSharedPreferences = pesharedPreferences;
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
    }

    public static String isEmptyOrNull(String text) {
        if (TextUtils.isEmpty(text))
            return EMPTY_STRING;
        else
            return text;
    }

    public static String isNull(String text) {
        if (TextUtils.isEmpty(text))
            return null;
        else
            return text;
    }

    public static String convertIntegerToString(Integer value) {
        if (value == null)
            return EMPTY_STRING;
        return Integer.toString(value);
    }

    public static int getPreviousSavedColorIndex(String key) {
        switch (key) {
            case ColorsDefinitionInHashCode.COLOR_WHITE:
                return 6;
            case ColorsDefinitionInHashCode.COLOR_YELLOW:
                return 1;
            case ColorsDefinitionInHashCode.COLOR_PINK:
                return 2;
            case ColorsDefinitionInHashCode.COLOR_GREEN:
                return 3;
            case ColorsDefinitionInHashCode.COLOR_BLUE:
                return 4;
            case ColorsDefinitionInHashCode.COLOR_PEACH:
                return 5;
            default: //return default
                return 0;
        }
    }

    public static String getColorFromHashCode(int key) {
        String Defaultcolor = StringsColorMapping.COLOR_DEFAULT;
        switch (key) {
            case DbColorMapping.COLOR_WHITE:
                Defaultcolor = StringsColorMapping.COLOR_WHITE;
                break;
            case DbColorMapping.COLOR_YELLOW:
                Defaultcolor = StringsColorMapping.COLOR_YELLOW;
                break;
            case DbColorMapping.COLOR_PINK:
                Defaultcolor = StringsColorMapping.COLOR_PINK;
                break;
            case DbColorMapping.COLOR_GREEN:
                Defaultcolor = StringsColorMapping.COLOR_GREEN;
                break;
            case DbColorMapping.COLOR_BLUE:
                Defaultcolor = StringsColorMapping.COLOR_BLUE;
                break;
            case DbColorMapping.COLOR_PEACH:
                Defaultcolor = StringsColorMapping.COLOR_PEACH;
                break;

        }

        if (Defaultcolor.length() > 20)
            Defaultcolor = Defaultcolor.substring(0, 20);
        return Defaultcolor;
    }

    public static int getPreviouslySavedColorIndex(int key) {
        String color = getColorFromHashCode(key);
        switch (color) {
            case StringsColorMapping.COLOR_WHITE:
                return 6;
            case StringsColorMapping.COLOR_YELLOW:
                return 1;
            case StringsColorMapping.COLOR_PINK:
                return 2;
            case StringsColorMapping.COLOR_GREEN:
                return 3;
            case StringsColorMapping.COLOR_BLUE:
                return 4;
            case StringsColorMapping.COLOR_PEACH:
                return 5;
            default: //return default
                return 0;
        }
    }

    public static String splitString(String string, String seprator) {
        String[] str = string.split(seprator);
        return str[0];
    }

    public static String getSpinnerItemID(String string) {
        String[] str = string.contains("-") ? string.split("-") : new String[]{string};
        return str[0];
    }

    public static String getFormattedCurrentDate() {
        @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date = new Date();
        return formatter.format(date);
    }

    public static String trimZeroFromBeginning(String text) {
        return String.valueOf(Integer.valueOf(text));
    }

    public static String convertImageInBase64(byte[] data) {
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }

    public static boolean getLanguage(String content, String languageCode) {

        try {
            String arbitraryString = content.trim();

            if (languageCode.equalsIgnoreCase("hi") || languageCode.equalsIgnoreCase("ne") || languageCode.equalsIgnoreCase("kok") || languageCode.equalsIgnoreCase("mr")) {
                if (arbitraryString.matches(hindi_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("en")) {
                if (arbitraryString.matches(english_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("ur")) {
                if (arbitraryString.matches(urdhu_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("pa")) {
                if (arbitraryString.matches(punjabi_lanuage) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("bn") || languageCode.equalsIgnoreCase("as") || languageCode.equalsIgnoreCase("mni")) {
                if (arbitraryString.matches(bengali_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("ta")) {
                if (arbitraryString.matches(tamil_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("kn")) {
                if (arbitraryString.matches(kannada_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("te")) {
                if (arbitraryString.matches(teluge_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("gu")) {
                if (arbitraryString.matches(gujarati_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("or")) {
                if (arbitraryString.matches(oriya_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            } else if (languageCode.equalsIgnoreCase("ml")) {
                if (arbitraryString.matches(malayalam_language) || arbitraryString.isEmpty()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean validateNumbers(char any) {
        return Character.isDigit(any);
    }

    public static void limitScreenshotAndVideo(Context context) {
        Window window = ((Activity) context).getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (Network network : cm.getAllNetworks()) {
                if (cm.getNetworkInfo(network).getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (cm != null) {
                NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
                if (allNetworkInfo != null)
                    for (NetworkInfo mNetworkInfo : allNetworkInfo) {
                        if (mNetworkInfo.getState() == NetworkInfo.State.CONNECTED) return true;
                    }
            }
        }
        return false;
    }

    public static String getMaskedMobileNumber(String number) {
        if (TextUtils.isEmpty(number))
            return "";
        StringBuffer maskednumber = new StringBuffer();
        for (int i = 0; i < number.length(); i++) {
            if (i < 2 || i > 6) {
                maskednumber.append(number.charAt(i));
            } else {
                maskednumber.append("*");
            }
        }
        return maskednumber.toString();
    }

    public static HashMap<String, String> getRequestHeaders(Context context) {
        HashMap<String, String> headerList = new HashMap<String, String>();
        headerList.put("X-Palmyra-device", App.sharedPref.getDeviceId());
        headerList.put("X-Palmyra-Application", "3");
        headerList.put("Content-Type", "application/json");

        return headerList;

    }

    public static String byteArrayToString(byte data[]) {
        return new String(data);
    }

    public static byte[] stringToByteArray(String data) {
        return data.getBytes();
    }

    public static String getHouseHoldType(String value1, String value2) {
        String hhtype = "1";
        if (value1.equalsIgnoreCase("999") && value2.equalsIgnoreCase("1")) {
            hhtype = "2";
        } else {
            hhtype = "1";
        }
        return hhtype;
    }

    public static String getGender(String value) {
        String gender = "3";
        if (value.equalsIgnoreCase("1")) {
            gender = "1";
        } else if (value.equalsIgnoreCase("2")) {
            gender = "2";
        } else {
            gender = "3";
        }
        return gender;
    }

    public static String getSCST(String value, Activity activity) {
        String scst = value;
        if (value.equalsIgnoreCase("1")) {
            scst = activity.getResources().getString(R.string.sc);
        } else if (value.equalsIgnoreCase("2")) {
            scst = activity.getResources().getString(R.string.st);
        } else if (value.equalsIgnoreCase("3")) {
            scst = activity.getResources().getString(R.string.no);
        }
        return scst;
    }

    public static void loadIMEI(PESharedPreferences pesharedPreferences, Context context) {
        @SuppressLint("HardwareIds") String uniquePhoneIdentifier = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        pesharedPreferences.setDeviceId(uniquePhoneIdentifier);

    }

    public static String getTwoChar(final String str) {
        return str.length() >= 2 ? str.substring(0, 2) : str;
    }

    public static String getThreeChar(final String str) {
        return str.length() >= 3 ? str.substring(0, 3) : str;
    }

    public static String getFourChar(final String str) {
        return str.length() >= 4 ? str.substring(0, 4) : str;
    }

    public static String replaceNull(String input) {
        return input == null ? EMPTY_STRING : input.trim();
    }

    public static String replaceblankfromzero(String input) {
        if (TextUtils.isEmpty(input)) {
            String output = "0";
            return output;
        } else {
            return input;
        }
    }

    public static String replaceZerobyBlank(String input) {
        if (input.equalsIgnoreCase("0")) {
            String output = "";
            return output;
        } else {
            return input;
        }
    }

    public static class HlHouseStatus {
        public static final String COMPLETED = "1";
        public static final String DELETED = "2";
        public static final String SYNCED = "3";
        public static final String BLANK = "";

    }

    public static class HlHouseHoldAction {
        public static final String EDIT = "Edit";
        public static final String DELETED = "Deleted";
        public static final String START = "Started";
        public static final String COMPLETED = "Completed";
        public static final String SYNCED = "Synced";
        public static final String EB_COMPLETED = "Eb_Completed";

    }

    public static class ColorsDefinitionInHashCode {
        public static final String COLOR_DEFAULT = "#0099CC";
        public static final String COLOR_WHITE = "#FFFFFF";
        public static final String COLOR_YELLOW = "#FBFFD8";
        public static final String COLOR_PINK = "#FDE6FF";
        public static final String COLOR_GREEN = "#E0FFDA";
        public static final String COLOR_BLUE = "#C9EEFF";
        public static final String COLOR_PEACH = "#FFDD79";

    }

    static class DbColorMapping {
        static final int COLOR_DEFAULT = 0xFFF2FF80;
        static final int COLOR_WHITE = 0xFFFFFFFF;
        static final int COLOR_YELLOW = 0xFFFBFFD8;
        static final int COLOR_PINK = 0xFFFDE6FF;
        static final int COLOR_GREEN = 0xFFE0FFDA;
        static final int COLOR_BLUE = 0xFFC9EEFF;
        static final int COLOR_PEACH = 0xFFFFDD79;

    }

    public static class StringsColorMapping {
        public static final String COLOR_DEFAULT = "Default";
        public static final String COLOR_WHITE = "White";
        public static final String COLOR_YELLOW = "Yellow";
        public static final String COLOR_PINK = "Pink";
        public static final String COLOR_GREEN = "Green";
        public static final String COLOR_BLUE = "Blue";
        public static final String COLOR_PEACH = "Peach";

    }

    public static void showAllDevicesAlertDialog(List<ListAllDevicesResponse> devicesList, Activity activity, String username, String password) {
        android.app.AlertDialog.Builder alertDialogBuilder;
        CommonApi commonApi = new CommonApi(activity, (CommonApi.ApiResponce) activity);

        alertDialogBuilder = new android.app.AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();

        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.all_active_devices));
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.already_active_devices_message));
        View dialogView = inflater.inflate(R.layout.alert_dialog_get_all_devices_layout, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.alert_rv_all_devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ActiveDeviceAdapter adapter = new ActiveDeviceAdapter(devicesList, activity);
        adapter.setOnClickListener(new ActiveDeviceAdapter.OnClickListener() {
            @Override
            public void onDeEnrollButtonClick(String deviceId) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                commonApi.deEnrollDevice(deviceId, username, password, activity);
            }
        });
        recyclerView.setAdapter(adapter);
        alertDialogBuilder.setView(dialogView);

        alertDialogBuilder.setNegativeButton("Cancel",
                (dialog, id) -> dialog.dismiss());

        alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Member counts per gender (m = male, f = female, tg = transgender):
    // total, aged under seven (0), code "1" (l) and code "2" (i)
    static int m, f, tg;
    static int m0, f0, tg0;
    static int ml, fl, tgl;
    static int mi, fi, tgi;

    public static void changeLocale(String languageCode, Context context) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources()
                .getDisplayMetrics());
    }

    public void getEBListFromServer(CommonApi api, PESharedPreferences preferences, String module, Activity activity, DatabaseHelper databaseHelper) {
        this.activity = activity;
        this.databaseHelper = databaseHelper;
        this.ebListUserId = module;
        if (activity != null) {
            if (isInternetAvailable(activity)) {
                api.startEbListDownloadingProcess(preferences.getUserId(), preferences.getAccessToken(), activity, module);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ArrayList<String> getEBListFromDatabasetoCompare() {
        ArrayList<String> ebList = new ArrayList<>();
        Cursor resultSet = databaseHelper.getlocideb();
        if (resultSet.getCount() > 0) {
            while (resultSet.moveToNext()) {
                String stateUT = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(1));
                String district = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(2));
                String tehsil = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(3));
                String town = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(4));
                String wardNo = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(5));
                String hhNo = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(6));
                String evel = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(7));

                ebList.add((PEUtility.getTwoChar(stateUT) + PEUtility.getTwoChar(district) +
                        PEUtility.getThreeChar(tehsil) +
                        PEUtility.getFourChar(town) +
                        wardNo + hhNo +
                        evel));
            }

        }

        resultSet.close();

        return ebList;
    }

    public ArrayList<Eblist> getEBListFromDatabase() {
        ArrayList<Eblist> ebList = new ArrayList<>();
        Cursor resultSet = databaseHelper.getlocideb();
        if (resultSet.getCount() > 0) {
            while (resultSet.moveToNext()) {
                String stateUT = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(1));
                String district = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(2));
                String tehsil = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(3));
                String town = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(4));
                String wardNo = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(5));
                String hhNo = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(6));
                String evel = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(7));
                String language = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(8));
                String isEbCompleted = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(9));
                String specialChar = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(10));
                String modeOpt = mDatabaseEncryptionWrapper.decryptString(resultSet.getString(11));
                Eblist evbls = new Eblist(stateUT, district, tehsil, town, wardNo, hhNo, evel, isEbCompleted, language, specialChar, modeOpt);
                ebList.add(evbls);

            }

        }

        resultSet.close();


        return ebList;
    }
    public boolean getSyncronizedDownloadedEB(ArrayList<String> ebListFromDatabaseToCompare, ArrayList<Eblist> ebListFromDatabase, ArrayList<String> ebListFromServerToCompare, ArrayList<Eblist> ebListFromServer, DatabaseHelper helper, String module) {
        boolean isEBSynced = false;
        //to add new ebs

        for (int i = 0; i < ebListFromServerToCompare.size(); i++) {
            if (ebListFromDatabaseToCompare.contains(ebListFromServerToCompare.get(i))) {
                //no action
            } else if (!ebListFromDatabaseToCompare.contains(ebListFromServerToCompare.get(i))) {
                //new eb found from remote database and needs to add in local database
                currentHLBRemoved = false;
                if (module.equalsIgnoreCase("enu")) {
                    boolean isEnuEBCheck = databaseHelper.insertDatauser(peSharedPreferences.getUserId(), ebListFromServer.get(i).getStateName()
                            , ebListFromServer.get(i).getDistrictName(), ebListFromServer.get(i).getTehsilName(), ebListFromServer.get(i).getTownName(),
                            ebListFromServer.get(i).getWardNo(), ebListFromServer.get(i).getBlockNo(), ebListFromServer.get(i).getSubebNo());

                    boolean isLocCheck = databaseHelper.insertDataloc(ebListFromServer.get(i).getStateName()
                            , ebListFromServer.get(i).getDistrictName(), ebListFromServer.get(i).getTehsilName(), ebListFromServer.get(i).getTownName(),
                            ebListFromServer.get(i).getWardNo(), ebListFromServer.get(i).getBlockNo(), ebListFromServer.get(i).getSubebNo(), ebListFromServer.get(i).getStatelanguage(),
                            ebListFromServer.get(i).getEbCompleted(), ebListFromServer.get(i).getSpecialCharge(), ebListFromServer.get(i).getModeOpt());

                    if (!isLocCheck && !isEnuEBCheck) {
                        databaseHelper.insertDatauser(peSharedPreferences.getUserId(), ebListFromServer.get(i).getStateName()
                                , ebListFromServer.get(i).getDistrictName(), ebListFromServer.get(i).getTehsilName(), ebListFromServer.get(i).getTownName(),
                                ebListFromServer.get(i).getWardNo(), ebListFromServer.get(i).getBlockNo(), ebListFromServer.get(i).getSubebNo());
                        databaseHelper.insertDataloc(ebListFromServer.get(i).getStateName()
                                , ebListFromServer.get(i).getDistrictName(), ebListFromServer.get(i).getTehsilName(), ebListFromServer.get(i).getTownName(),
                                ebListFromServer.get(i).getWardNo(), ebListFromServer.get(i).getBlockNo(), ebListFromServer.get(i).getSubebNo(), ebListFromServer.get(i).getStatelanguage(),
                                ebListFromServer.get(i).getEbCompleted(), ebListFromServer.get(i).getSpecialCharge(), ebListFromServer.get(i).getModeOpt());

                    }
                } else {
                    databaseHelper.insertDatasup(ebListUserId, ebListFromServer.get(i).getStateName()
                            , ebListFromServer.get(i).getDistrictName(), ebListFromServer.get(i).getTehsilName(), ebListFromServer.get(i).getTownName(),
                            ebListFromServer.get(i).getWardNo(), ebListFromServer.get(i).getBlockNo(), ebListFromServer.get(i).getSubebNo());
                    boolean isLocCheck = databaseHelper.checklocid(ebListFromServer.get(i).getStateName()
                            , ebListFromServer.get(i).getDistrictName(), ebListFromServer.get(i).getTehsilName(), ebListFromServer.get(i).getTownName(),
                            ebListFromServer.get(i).getWardNo(), ebListFromServer.get(i).getBlockNo(), ebListFromServer.get(i).getSubebNo());
                    if (!isLocCheck) {
                        databaseHelper.insertDataloc(ebListFromServer.get(i).getStateName()
                                , ebListFromServer.get(i).getDistrictName(), ebListFromServer.get(i).getTehsilName(), ebListFromServer.get(i).getTownName(),
                                ebListFromServer.get(i).getWardNo(), ebListFromServer.get(i).getBlockNo(), ebListFromServer.get(i).getSubebNo(), ebListFromServer.get(i).getStatelanguage(),
                                ebListFromServer.get(i).getEbCompleted(), ebListFromServer.get(i).getSpecialCharge(), ebListFromServer.get(i).getModeOpt());
                    }
                }

                isEBSynced = true;
            }
        }

        //to remove old ebs
        for (int i = 0; i < ebListFromDatabaseToCompare.size(); i++) {
            if (!ebListFromServerToCompare.contains(ebListFromDatabaseToCompare.get(i))) {
                //old eb removed from server and old ebs related details need to remove from local database
                currentHLBRemoved = true;
                if (module.equalsIgnoreCase("enu")) {
                    helper.deleteRecordEnumarator(ebListFromDatabase.get(i).getBlockNo(), ebListFromDatabase.get(i).getSubebNo());

                } else {
                    helper.deleteRecordSupervisor(ebListFromDatabase.get(i).getBlockNo(), ebListFromDatabase.get(i).getSubebNo());
                }
                isEBSynced = true;
            }
        }

        if (isEBSynced) {
            if (currentHLBRemoved) {
                Toast.makeText(activity, "data sync successfully.", Toast.LENGTH_SHORT).show();
            }
        }

        return isEBSynced;
    }

    public int getCountryList(String languageCode) {
        if (!languageCode.equalsIgnoreCase("en") && !languageCode.equalsIgnoreCase("hi") && !languageCode.equalsIgnoreCase("kok")
                && !languageCode.equalsIgnoreCase("mr") && !languageCode.equalsIgnoreCase("ne") && !languageCode.equalsIgnoreCase("pa")
                && !languageCode.equalsIgnoreCase("bn") && !languageCode.equalsIgnoreCase("as") && !languageCode.equalsIgnoreCase("ta")
                && !languageCode.equalsIgnoreCase("kn") && !languageCode.equalsIgnoreCase("te") && !languageCode.equalsIgnoreCase("gu")
                && !languageCode.equalsIgnoreCase("or")) {
            languageCode.equalsIgnoreCase("ml");
        }
        return 0;
    }

    public static String getDeviceUniqueID(Activity activity) {

        return Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    private static android.app.AlertDialog alertDialog;

    public static void getSelectedMenuOptation(String locid, String hhsumid, String slNo, String noofpeople, String pname, DatabaseHelper myDb, MenuItem item, Activity actvity) {
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        boolean result = false;
        if (item.getTitle().equals(actvity.getResources().getString(R.string.marital_particulars))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(5)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extrax = new Bundle();
                extrax.putString("locid", locid);
                extrax.putString("hhsumid", hhsumid);
                extrax.putString("nomembers", noofpeople);
                extrax.putString("namep", pname);
                Intent imrev = new Intent(actvity.getApplicationContext(), marital.class);
                imrev.putExtras(extrax);
                actvity.finish();
                actvity.startActivity(imrev);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.religion))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(7)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent rel = new Intent(actvity.getApplicationContext(), religion.class);
                rel.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                rel.putExtras(extras);
                actvity.startActivity(rel);
                actvity.finish();
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }

        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.question8))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(9)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent cast = new Intent(actvity.getApplicationContext(), caste.class);
                cast.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                cast.putExtras(extras);
                actvity.finish();
                actvity.startActivity(cast);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.questation9))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(11)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent disability = new Intent(actvity.getApplicationContext(), disability.class);
                disability.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                disability.putExtras(extras);
                actvity.startActivity(disability);
                actvity.finish();
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.ques10))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(16)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();

            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent mother = new Intent(actvity.getApplicationContext(), MotherTongue.class);
                mother.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mother.putExtras(extras);
                actvity.finish();
                actvity.startActivity(mother);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.ques11))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(19)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent lateracy = new Intent(actvity.getApplicationContext(), literacy.class);
                lateracy.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                lateracy.putExtras(extras);
                actvity.startActivity(lateracy);
                actvity.finish();
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.ques14))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(23)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent workanytime = new Intent(actvity.getApplicationContext(), workedanytime.class);
                workanytime.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                workanytime.putExtras(extras);
                actvity.finish();
                actvity.startActivity(workanytime);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.ques22))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(34)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent workanytime = new Intent(actvity.getApplicationContext(), BirthPlace.class);
                workanytime.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                workanytime.putExtras(extras);
                actvity.finish();
                actvity.startActivity(workanytime);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.ques26))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(45)).length() >= 1 || mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(46)).length() >= 1) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent workanytime = new Intent(actvity.getApplicationContext(), fertility1.class);
                workanytime.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                workanytime.putExtras(extras);
                actvity.finish();
                actvity.startActivity(workanytime);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.selectedmember))) {
            Bundle b2 = new Bundle();
            b2.putString("locid", locid);
            b2.putString("hhsumid", hhsumid);
            b2.putString("nomembers", noofpeople);
            b2.putString("namep", "00");

            Intent resp = new Intent(actvity.getApplicationContext(), selectmember.class);
            resp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resp.putExtras(b2);
            actvity.finish();
            actvity.startActivity(resp);

        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.membersummary))) {

            Bundle b6 = new Bundle();
            b6.putString("locid", locid);
            b6.putString("hhsumid", hhsumid);
            b6.putString("nomembers", noofpeople);
            String cencus = ExtensionsKt.getCensus();
            String hhno = ExtensionsKt.getHouseHoldNumber();
            String typeOFhh = ExtensionsKt.getTypeofHouseHold();
            String hlbNo = ExtensionsKt.getHlbNo();
            String insName = ExtensionsKt.getInstitutionalName();

            b6.putString("cencus", cencus);
            b6.putString("hhno", hhno);
            b6.putString("typeOFhh", typeOFhh);
            b6.putString("hlbNo", hlbNo);
            b6.putString("insName", insName);

            Intent msr = new Intent(actvity.getApplicationContext(), MemberSummary.class);
            msr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            msr.putExtras(b6);
            actvity.finish();
            actvity.startActivity(msr);
        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.householdentryForMenu))) {
            Intent msr1 = new Intent(actvity.getApplicationContext(), HouseHoldsEntryActivity.class);
            msr1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            msr1.putExtra("extra", locid);
            msr1.putExtra("isRevisionRound", false);
            actvity.finish();
            actvity.startActivity(msr1);

        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.exitapp))) {
            clearStack(actvity);
        }

    }

    public static void getSelectedMenuOptationRev(String locid, String hhsumid, String slNo, String noofpeople, String pname, DatabaseHelper myDb, MenuItem item, Activity actvity, boolean hlbCompetd) {

        boolean result = false;
        if (item.getTitle().equals(actvity.getResources().getString(R.string.marital_particulars))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(5)).length() > 0) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent imrev = new Intent(actvity.getApplicationContext(), marital.class);
                imrev.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                imrev.putExtras(extras);
                actvity.finish();
                actvity.startActivity(imrev);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }
        }

        if (hlbCompetd) {
            Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
        } else {
            if (item.getTitle().equals(actvity.getResources().getString(R.string.religion))) {

                Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
                if (resultdmemd1.getCount() > 0) {
                    resultdmemd1.moveToNext();
                    if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(7)).length() > 0) {
                        result = true;
                    }
                }
                resultdmemd1.close();
                if (result) {
                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", noofpeople);
                    extras.putString("namep", pname);
                    Intent rel = new Intent(actvity.getApplicationContext(), ReligionRev.class);
                    rel.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    rel.putExtras(extras);
                    actvity.startActivity(rel);
                    actvity.finish();
                } else {
                    Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
                }

            }
            if (item.getTitle().equals(actvity.getResources().getString(R.string.question8))) {

                Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
                if (resultdmemd1.getCount() > 0) {
                    resultdmemd1.moveToNext();
                    if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(9)).length() > 0) {
                        result = true;
                    }
                }
                resultdmemd1.close();
                if (result) {
                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", noofpeople);
                    extras.putString("namep", pname);
                    Intent cast = new Intent(actvity.getApplicationContext(), CasteRev.class);
                    cast.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    cast.putExtras(extras);
                    actvity.startActivity(cast);
                    actvity.finish();
                } else {
                    Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
                }
            }

            if (item.getTitle().equals(actvity.getResources().getString(R.string.questation9))) {

                Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
                if (resultdmemd1.getCount() > 0) {
                    resultdmemd1.moveToNext();
                    if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(11)).length() > 0) {
                        result = true;
                    }
                }
                resultdmemd1.close();
                if (result) {
                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", noofpeople);
                    extras.putString("namep", pname);
                    Intent disabilityrev = new Intent(actvity.getApplicationContext(), DisabilityRev.class);
                    disabilityrev.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    disabilityrev.putExtras(extras);
                    actvity.startActivity(disabilityrev);
                    actvity.finish();
                } else {
                    Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
                }
            }

            if (item.getTitle().equals(actvity.getResources().getString(R.string.ques10))) {
                Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
                if (resultdmemd1.getCount() > 0) {
                    resultdmemd1.moveToNext();
                    if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(16)).length() >= 2) {
                        result = true;
                    }
                }
                resultdmemd1.close();

                if (result) {
                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", noofpeople);
                    extras.putString("namep", pname);
                    Intent mother = new Intent(actvity.getApplicationContext(), MotherTongueRev.class);
                    mother.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mother.putExtras(extras);
                    actvity.finish();
                    actvity.startActivity(mother);
                } else {
                    Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
                }
            }
            if (item.getTitle().equals(actvity.getResources().getString(R.string.ques11))) {
                Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
                if (resultdmemd1.getCount() > 0) {
                    resultdmemd1.moveToNext();
                    if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(19)).length() > 0) {
                        result = true;
                    }
                }
                resultdmemd1.close();
                if (result) {

                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", noofpeople);
                    extras.putString("namep", pname);
                    Intent lit = new Intent(actvity.getApplicationContext(), LiteracyRev.class);
                    lit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    lit.putExtras(extras);
                    actvity.finish();
                    actvity.startActivity(lit);
                } else {
                    Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
                }
            }

            if (item.getTitle().equals(actvity.getResources().getString(R.string.ques14))) {

                Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
                if (resultdmemd1.getCount() > 0) {
                    resultdmemd1.moveToNext();
                    if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(23)).length() > 0) {
                        result = true;
                    }
                }
                resultdmemd1.close();
                if (result) {

                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", noofpeople);
                    extras.putString("namep", pname);
                    Intent lit1 = new Intent(actvity.getApplicationContext(), WorkedAnytimeRev.class);
                    lit1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    lit1.putExtras(extras);
                    actvity.finish();
                    actvity.startActivity(lit1);
                } else {
                    Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
                }
            }

            if (item.getTitle().equals(actvity.getResources().getString(R.string.ques22))) {

                Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
                if (resultdmemd1.getCount() > 0) {
                    resultdmemd1.moveToNext();
                    if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(34)).length() > 0) {
                        result = true;
                    }
                }
                resultdmemd1.close();
                if (result) {
                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", noofpeople);
                    extras.putString("namep", pname);
                    Intent birthrev = new Intent(actvity.getApplicationContext(), BirthPlaceRev.class);
                    birthrev.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    birthrev.putExtras(extras);
                    actvity.startActivity(birthrev);
                    actvity.finish();
                } else {
                    Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
                }
            }

        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.ques26))) {

            Cursor resultdmemd1 = myDb.getAllDatamemd(locid, hhsumid, slNo);
            if (resultdmemd1.getCount() > 0) {
                resultdmemd1.moveToNext();
                if (mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(45)).length() >= 1 || mDatabaseEncryptionWrapper.decryptString(resultdmemd1.getString(46)).length() >= 1) {
                    result = true;
                }
            }
            resultdmemd1.close();
            if (result) {
                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", noofpeople);
                extras.putString("namep", pname);
                Intent rem = new Intent(actvity.getApplicationContext(), Fertility1Rev.class);
                rem.putExtras(extras);
                actvity.finish();

                actvity.startActivity(rem);
            } else {
                Toast.makeText(actvity.getBaseContext(), actvity.getResources().getString(R.string.cantnotjump), Toast.LENGTH_SHORT).show();
            }

        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.selectedmember))) {
            Bundle b2 = new Bundle();
            b2.putString("locid", locid);
            b2.putString("hhsumid", hhsumid);
            b2.putString("nomembers", noofpeople);
            b2.putString("namep", "00");
            Intent resp = new Intent(actvity.getApplicationContext(), SelectmemberRev.class);
            resp.putExtras(b2);

            actvity.finish();
            actvity.startActivity(resp);

        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.membersummary))) {
            Bundle b6 = new Bundle();
            b6.putString("locid", locid);
            b6.putString("hhsumid", hhsumid);
            b6.putString("nomembers", noofpeople);
            String cencus = ExtensionsKt.getCensus();
            String hhno = ExtensionsKt.getHouseHoldNumber();
            String typeOFhh = ExtensionsKt.getTypeofHouseHold();
            String hlbNo = ExtensionsKt.getHlbNo();
            String insName = ExtensionsKt.getInstitutionalName();

            b6.putString("cencus", cencus);
            b6.putString("hhno", hhno);
            b6.putString("typeOFhh", typeOFhh);
            b6.putString("hlbNo", hlbNo);
            b6.putString("insName", insName);

            Intent msr = new Intent(actvity.getApplicationContext(), MemberSummary_rev.class);
            msr.putExtras(b6);
            actvity.finish();
            actvity.startActivity(msr);
        }

        if (item.getTitle().equals(actvity.getResources().getString(R.string.householdentryForMenu))) {
            Intent msr1 = new Intent(actvity.getApplicationContext(), HouseHoldsEntryActivity.class);
            msr1.putExtra("isRevisionRound", true);
            msr1.putExtra("extra", locid);
            actvity.finish();
            actvity.startActivity(msr1);
        }
        if (item.getTitle().equals(actvity.getResources().getString(R.string.exitapp))) {
            clearStack(actvity);
        }
    }

    public static void clearStack(Activity activity) {
        ExtensionsKt.appExitWithDialog(activity);
    }


    public static String getRightSplitValue(String string, String which) {
        try {
            String str = "";
            if (!string.isEmpty() && !string.equalsIgnoreCase("")) {
                String[] seprate = string.split("-");
                if (which.equalsIgnoreCase("right")) {
                    if (!seprate[0].isEmpty())
                        str = seprate[0];
                    else
                        str = string;
                } else {
                    str = seprate[1];
                }
                return str;
            } else {
                return string;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return string;
        }
    }

    public static String getCommaSeprateValue(String string, String which) {
        try {
            String str = "";
            if (!string.isEmpty() && !string.equalsIgnoreCase("")) {
                String[] seprate = string.split(",");
                if (which.equalsIgnoreCase("right")) {
                    if (!seprate[0].isEmpty())
                        str = seprate[0];
                    else
                        str = string;

                    return str;
                } else {
                    return seprate[1];
                }
            } else {
                return string;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return string;
        }
    }

    public static String getLanguageValue(String string, Activity activity) {
        String[] language = activity.getResources().getStringArray(R.array.language);
        String mm = string;
        for (String country : language) {
            String state = PEUtility.getRightSplitValue(country, "left");
            if (state.equalsIgnoreCase(string)) {
                mm = country;
            }
        }
        return mm;
    }

    public static Integer getLanguageValueIndex(String string, Activity activity) {
        String[] language = activity.getResources().getStringArray(R.array.language);
        if (ExtensionsKt.isNullorEmpty(string)) {
            return 0;
        }
        int count = 0;
        for (int i = 1; i < language.length - 1; i++) {
            String state = PEUtility.getRightSplitValue(language[i], "left");
            if (state.equalsIgnoreCase(string)) {
                count = i;
                return count;
            }
        }

        return language.length - 1;
    }

    public static String getIndustryValue(String string, Activity activity) {
        String[] language = activity.getResources().getStringArray(R.array.industry);
        String mm = string;
        for (String country : language) {
            String state = PEUtility.getRightSplitValue(country, "left");
            if (state.equalsIgnoreCase(string)) {
                mm = country;
            }
        }
        return mm;
    }

    public static Boolean isLanguagePresent(String string, Activity activity) {
        String[] language = activity.getResources().getStringArray(R.array.language);
        if (ExtensionsKt.isNullorEmpty(string)) {
            return false;
        }

        for (int i = 1; i < language.length - 1; i++) {
            String state = PEUtility.getRightSplitValue(language[i], "left");
            if (state.equals(string)) {
                return true;
            }
        }

        return false;
    }

    public static String getCountryValue(String string, Activity activity) {
        String[] country = activity.getResources().getStringArray(R.array.country);

        for (String mployee : country) {
            String state = PEUtility.getCommaSeprateValue(mployee, "left");
            if (state.equalsIgnoreCase(string)) {
                return PEUtility.getCommaSeprateValue(mployee, "right");
            }
        }
        return string;
    }

    public static String getCountryID(String string, Activity activity) {
        String[] country = activity.getResources().getStringArray(R.array.country);

        for (String mployee : country) {
            String state = PEUtility.getCommaSeprateValue(mployee, "right");
            if (state.equalsIgnoreCase(string.trim())) {
                return PEUtility.getCommaSeprateValue(mployee, "left");
            }
        }
        return string;
    }

    public static String getStateValue(String string, Activity activity) {
        String str = string.trim();
        String[] state1 = activity.getResources().getStringArray(R.array.state1);

        for (String mployee : state1) {
            String state = PEUtility.getCommaSeprateValue(mployee, "left");
            if (state.equalsIgnoreCase(string.trim())) {
                return PEUtility.getCommaSeprateValue(mployee, "right");
            }
        }
        return str;
    }

    public static String getDistictValue(String stateid, String districtid, Activity activity) {

        String[] district = activity.getResources().getStringArray(R.array.district);

        for (String disritcName : district) {
            String[] inputDistrict = disritcName.split(",");
            String inputState = inputDistrict[0].trim();
            String districtN = inputDistrict[1].trim();

            String tempDistrictID = getRightSplitValue(districtN, "left");
            String tempStateID = inputState;
            if (tempStateID.equalsIgnoreCase(stateid.trim()) && tempDistrictID.equalsIgnoreCase(districtid.trim())) {
                return districtN;
            }
        }
        return districtid;
    }

    public static String getIdFromArray(String[] arry, String value) {
        String mme = value.trim();
        for (String disritcName : arry) {
            String[] inputDistrict = disritcName.split(",");
            String inputState = inputDistrict[0].trim();
            String districtN = inputDistrict[1];
            if (inputState.equalsIgnoreCase(value)) {
                return districtN;
            }
        }
        return mme;
    }

    public static String getValueFromArray(String[] arry, String value) {
        String mme = value;
        for (String disritcName : arry) {
            String[] inputDistrict = disritcName.split(",");
            String inputState = inputDistrict[0];
            String districtN = inputDistrict[1];
            if (districtN.equalsIgnoreCase(value)) {
                mme = inputState;
            }
        }
        return mme;
    }

    public static String[] getSc(int value, Activity activity) {
        return ExtensionsKt.getScList(activity, value);
    }

    public static String[] getSt(int value, Activity activity) {
        return ExtensionsKt.getSTList(activity, value);
    }

    public static String getSCST(String[] arry, String value, String scstName) {
        try {
            for (String disritcName : arry) {
                if (PEUtility.getCommaSeprateValue(disritcName, "left").equalsIgnoreCase(value)) {
                    return PEUtility.getCommaSeprateValue(disritcName, "right");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getSCSTID(String[] arry, String value) {
        try {
            for (String disritcName : arry) {
                if (PEUtility.getCommaSeprateValue(disritcName, "right").equalsIgnoreCase(value)) {
                    return PEUtility.getCommaSeprateValue(disritcName, "left");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String iscontainNumber(String str) {
        char[] ch = str.toCharArray();

        StringBuilder digitsOnly = new StringBuilder();
        String mm = "";
        for (char c : ch) {
            if (Character.isDigit(c)) {
                digitsOnly.append(c);
                mm = digitsOnly.toString();
            } else {
                return "Code not found.";
            }
        }
        return mm;
    }

    public static String getFormattedCurrentDateSign() {
        @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        Date date = new Date();
        return formatter.format(date);
    }

    @SuppressLint("InlinedApi")
    public static void disableCopyPaste(EditText... myEditTexts) {
        if (myEditTexts != null) {
            for (int i = 0; i < myEditTexts.length; i++) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    myEditTexts[i].setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                        @Override
                        public void onCreateContextMenu(ContextMenu menu, View v,
                                                        ContextMenu.ContextMenuInfo menuInfo) {
                            menu.clear();
                        }
                    });

                } else {
                    //for Android 6.0+
                    myEditTexts[i].setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        public void onDestroyActionMode(ActionMode mode) {
                        }

                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            return false;
                        }
                    });
                }
            }
        }
    }

    public static boolean anyConsecutiveFiveCharactersAreSame(String str) {
        return ((str.charAt(0) == str.charAt(1)) && (str.charAt(1) == str.charAt(2)) && (str.charAt(2) == str.charAt(3))
                && (str.charAt(3) == (str.charAt(4))));
    }

    public static String getHouseHoldSign(String hhno, String locid, DatabaseHelper myDb) {

        return myDb.getSignatureOFHouseHold(hhno, locid) != null ? Base64.encodeToString(myDb.getSignatureOFHouseHold(hhno, locid), Base64.NO_WRAP) : "";

    }

    public static void showMultiButtonAlertDialog(Activity mContext, String title, String message, String btn1label, String btn2label, AlertDialogInterface result) {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.showMultiButtonAlertDialog(mContext, title, message, btn1label, btn2label, result);
    }

    public static boolean checkAnySpecialChar(String text) {
        return text.contains(";") || text.contains("~") || text.contains("^") || text.contains("|") || text.contains("&")
                || text.contains("@") || text.contains("#") || text.contains("*") || text.contains("!") || text.contains("_")
                || text.contains("+") || text.contains("-") || text.contains("$") || text.contains("%") || text.contains("?")
                || text.contains("/") || text.contains("{") || text.contains("}") || text.contains("[") || text.contains("]")
                || text.contains("(") || text.contains(")") || text.contains(",") || text.contains(":") || text.contains("=")
                || text.contains(">") || text.contains("<") || text.contains("\\") || text.contains("\"");
    }

    // Only the last five characters are checked
    public static boolean checkCharIsRepeatingMoreThanFourTime(String text) {
        if (text.length() > 4) {
            String lastFive = text.substring(text.length() - 5);
            text.substring(text.length() - 4);
            if (anyConsecutiveFiveCharactersAreSame(lastFive)) {
                return true;
            }
        }
        return false;
    }

    public static List<HouseholdSummary> getSummaryHousehold(String locid, String hhsumid, DatabaseHelper myDb, String locKey, Activity activity) {
        Cursor memberCursor = myDb.getAllDatamem(locid, hhsumid);
        List<HouseholdSummary> summaryList = new ArrayList<>();
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        while (memberCursor.moveToNext()) {
            HouseholdSummary summary = new HouseholdSummary();
            summary.setSlno(mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(2)));
            summary.setName(mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(3)));
            summary.setSex(PEDataMapping.getGenderStatus(mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(4)), activity));
            summary.setAge(mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(5)));
            summary.setDob(mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(6)));
            summary.setIsDeleted(mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(8)));
            summary.setRelatationship(PEDataMapping.getRelatationStatus(mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(4)),
                    mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(7)), activity));

            Cursor detailCursor = myDb.getAllDatamemd(locid, hhsumid, mDatabaseEncryptionWrapper.decryptString(memberCursor.getString(2)));
            if (detailCursor.getCount() == 0) {
                detailCursor.close();
                Toast.makeText(App.context, App.context.getResources().getString(R.string.norecord), Toast.LENGTH_LONG).show();
                break;
            }
            detailCursor.moveToLast();
            summary.setMarriageStatus(PEDataMapping.getMaritialStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(5)), activity));
            summary.setAgeatmarriage(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(6)));
            summary.setReligion(PEDataMapping.getReligionStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(7)), activity));
            summary.setReligiondesc(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(8)));
            summary.setScst(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(9)));
            summary.setScstdes(getSCSTVALUE(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(9)),
                    mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(10)), myDb, locKey, activity));
            summary.setDisable(PEDataMapping.getIsDisble(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(11)), activity));
            summary.setMultipledisable(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(12)), activity));
            summary.setDisablecodeOne(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(13)), activity));
            summary.setDisablecodeTwo(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(14)), activity));
            summary.setDisablecodeThree(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(15)), activity));
            summary.setMothertounge(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(16)), activity));
            summary.setMothertoungeOne(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(17)), activity));
            summary.setMothertoungeTwo(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(18)), activity));
            summary.setLiterate(PEDataMapping.getLiterateStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(19)), activity));
            summary.setDigitallyliterate(PEDataMapping.getIsDigitallyLiterate(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(52)), activity));
            summary.setStatusattended(PEDataMapping.getAttendanceStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(20)), activity));
            summary.setHighEducatation(PEDataMapping.getHighestLevelStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(21)), activity));
            summary.setHigesteducatationSteam(PEDataMapping.getDisplineStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(22)), activity));
            summary.setBankAccount(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(53)));
            summary.setWorkanytime(PEDataMapping.getWorkerNonWorkerStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(23)), activity));
            summary.setCatworker(PEDataMapping.getCategoryOfEconomicStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(24)), activity));
            summary.setOccuptation(PEDataMapping.getOccupatationStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(25)), activity));
            summary.setIndustry(PEDataMapping.getNatureOfIndustryStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(26)), activity));
            summary.setWorkerclass(PEDataMapping.getClassOfWorkerStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(27)), activity));
            summary.setNoneconomicactivity(PEDataMapping.getNonEconomicActivityStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(28)), activity));
            summary.setSeekingavail(PEDataMapping.getSeekingAvailableWorkStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(29)), activity));
            summary.setDistancetowork(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(30)));
            summary.setTimetowork(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(31)));
            summary.setTimetokm(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(detailCursor.getColumnIndex("ttoworkm"))));
            summary.setModeoftravel(PEDataMapping.getModeOFTravelStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(33)), activity));
            summary.setBithindia(PEDataMapping.getBirthMigratation(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(34)), activity));
            summary.setBirthstate(PEDataMapping.getBirthPlacekStateStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(35)), activity));
            summary.setBirthdistict(PEDataMapping.getBirthPlacekdistictStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(36)),
                    mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(35)), activity));
            summary.setBirthcountry(PEDataMapping.getBirthPlacekCountryStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(37)), activity));
            summary.setLastresidence(PEDataMapping.getBirthMigratation(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(38)), activity));
            if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekStateStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(39)), activity))) {
                summary.setLastresidencestate(PEDataMapping.getBirthPlacekStateStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(39)), activity));
            }
            if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekdistictStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(40)),
                    mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(39)), activity))) {
                summary.setLastresidencedistict(PEDataMapping.getBirthPlacekdistictStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(40)),
                        mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(39)), activity));
            }
            if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekCountryStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(41)), activity))) {
                summary.setLastresidencecountry(PEDataMapping.getBirthPlacekCountryStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(41)), activity));
            }
            if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMigratationStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(42)), activity))) {
                summary.setRuralurban(PEDataMapping.getMigratationStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(42)), activity));
            }
            if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMigratationReasonStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(43)), activity))) {
                summary.setResionOfmigratation(PEDataMapping.getMigratationReasonStatus(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(43)), activity));
            }
            if (!ExtensionsKt.isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(44)))) {
                summary.setDuratation(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(44)));
            }
            if (!ExtensionsKt.isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(45)))) {
                summary.setSurvingdaughter(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(45)));
            }
            if (!ExtensionsKt.isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(46)))) {
                summary.setSurvingson(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(46)));
            }
            if (!ExtensionsKt.isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(47)))) {
                summary.setEverborndaughter(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(47)));
            }
            if (!ExtensionsKt.isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(48)))) {
                summary.setEverbornson(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(48)));
            }
            if (!ExtensionsKt.isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(49)))) {
                summary.setLastyeardaughterAlive(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(49)));
            }
            if (!ExtensionsKt.isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(50)))) {
                summary.setLastyearsonAlive(mDatabaseEncryptionWrapper.decryptString(detailCursor.getString(50)));
            }
            detailCursor.close();
            summaryList.add(summary);
        }
        memberCursor.close();
        m = 0;
        f = 0;
        tg = 0;
        m0 = 0;
        f0 = 0;
        tg0 = 0;
        ml = 0;
        fl = 0;
        tgl = 0;
        mi = 0;
        fi = 0;
        tgi = 0;
        calcsummary(myDb, locid, hhsumid);
        return summaryList;
    }

    public static void calcsummary(DatabaseHelper myDb, String locid, String hhsumid) {
        Cursor records = myDb.getallrecords(locid, hhsumid);
        if (records.getCount() > 0) {
            while (records.moveToNext()) {
                String gender = mDatabaseEncryptionWrapper.decryptString(records.getString(4));
                String age = mDatabaseEncryptionWrapper.decryptString(records.getString(5));
                String code = mDatabaseEncryptionWrapper.decryptString(records.getString(30));
                if (gender.equals("1")) {
                    m++;
                    if (Integer.parseInt(age) < 7) {
                        m0++;
                    }
                    if (code.equals("1")) {
                        ml++;
                    }
                    if (code.equals("2")) {
                        mi++;
                    }
                }
                if (gender.equals("2")) {
                    f++;
                    if (Integer.parseInt(age) < 7) {
                        f0++;
                    }
                    if (code.equals("1")) {
                        fl++;
                    }
                    if (code.equals("2")) {
                        fi++;
                    }
                }
                if (gender.equals("3")) {
                    tg++;
                    if (Integer.parseInt(age) < 7) {
                        tg0++;
                    }
                    if (code.equals("1")) {
                        tgl++;
                    }
                    if (code.equals("2")) {
                        tgi++;
                    }
                }
            }
        }
        records.close();
    }

    private static String getSCSTVALUE(String scstType, String scstCode, DatabaseHelper myDb, String locKey, Activity activity) {
        Cursor locCursor = myDb.getlocdetails(locKey);
        String stateCode;
        if (locCursor.getCount() > 0) {
            locCursor.moveToNext();
            stateCode = mDatabaseEncryptionWrapper.decryptString(locCursor.getString(1)).substring(0, 2);
        } else {
            stateCode = null;
        }
        locCursor.close();
        int stateId = Integer.parseInt(stateCode);
        if (scstType.equalsIgnoreCase("1")) {
            return getSCST(getSc(stateId, activity), scstCode, String.valueOf(stateId));
        }
        if (scstType.equalsIgnoreCase("2")) {
            return getSCST(getSt(stateId, activity), scstCode, String.valueOf(stateId));
        }
        return scstCode;
    }

    public static void snakeBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static String getReglionValue(String[] arry, String value) {
        try {
            for (String religionItem : arry) {
                if (getRightSplitValue(religionItem, "left").equalsIgnoreCase(value)) {
                    return getRightSplitValue(religionItem, "right");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getTypeofHH(String[] arry, String value, String mode) {
        try {
            for (String hhType : arry) {
                if (getRightSplitValue(hhType, "right").equalsIgnoreCase(value)) {
                    if (mode.equalsIgnoreCase("1")) {
                        return getRightSplitValue(hhType, "left");
                    }
                    return hhType;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getReligion(String value, Context context) {
        String[] otherReligion = context.getResources().getStringArray(R.array.other_religion);
        if (otherReligion.length > 0) {
            String[] parts = otherReligion[0].split("-");
            String religionId = parts[0].trim();
            String religionName = parts[1].trim();
            if (religionName.equalsIgnoreCase(value.trim()) && getRightSplitValue(religionName, "right").equalsIgnoreCase(value.trim())) {
                return religionId;
            }
        }
        return value;
    }

    public static String getMemberAge(DatabaseHelper myDb, String slNo) {
        return null;
    }

    /** A new random id for an uploaded record. */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /** The household numbers offered in the abstract's serial-number spinner. */
    public static List<String> getHouseNo(List<String> houseNumbers) {
        return new ArrayList<>(houseNumbers);
    }
}
