/*
 * Holds the string tags that CommonApi passes to ApiResponce.onSuccess to name the finished call,
 * plus header names, two user-type codes and one app-wide flag. The fields are static and not
 * final, so any code can reassign them at run time.
 */
package com.elnezo.administrator.religion.util;

public class ConstantValue {

    public static String ENLIST_API = "enlist";
    public static String DEVICE_INFO = "deviceinfo";
    public static boolean isNewMemberAddedCount = false;
    public static String  DOWNLOAD_EB_LIST = "downloadEb";
    public static String DEENROLLMENT = "deenroll";
    public static String CONTENT_TYPE = "Content-Type";
    public static String CONTENT_TYPE_JSON = "application/json";
    public static String GET_ENUMERATOR_LIST = "enuList";
    public static String USER_ENUMERATOR="DEO";
    public static String USER_SUPERVISOR="SUP";
    public static  String DATA_UPLOAD_SUCCESS="dataupload";
    public static  String PE_DATA_DOWNLOAD_API="data_download_api";

     public static String GET_HLO_DATA="hlodata";
    public static String PE_DATA_CHANGE_PASSWORD="change_password";
    public static String IS_REEDEMED_API_RESPONCE="isreedmed";



}
