/*
 * Integer constants that label kinds of server request, such as enrolment, OTP, downloads, uploads
 * and device updates, numbered from 1. They are plain values with no link to the endpoint paths in
 * HlApiUrl, so the code that uses them decides which call each id stands for.
 */
package com.elnezo.administrator.religion.network.api;

public class HlRequestIds {

    public static final int REQUEST_ID_ENROLLMENT = 1;
    public static final int REQUEST_ID_DE_ENROLLMENT = 2;
    public static final int REQUEST_ID_LIST_OF_ACTIVE_DEVICES = 3;
    public static final int REQUEST_ID_SEND_OTP = 4;
    public static final int REQUEST_ID_DEVICE_VERIFY = 5;
    public static final int REQUEST_ID_DOWNLOAD_PE_DATA = 6;
    public static final int REQUEST_ID_DOWNLOAD_EB_LIST = 7;
    public static final int REQUEST_ID_UPDATE_USER_PREFERENCES = 8;
    public static final int REQUEST_ID_UPDATE_USER_ACTIVITIES = 9;
    public static final int REQUEST_ID_UPDATE_EXPECTED_HOUSEHOLD = 10;

    /**
     * Ids 11 to 14 form a group for HL start, completion, history and data requests.
     */
    public static final int REQUEST_ID_HL_START_DATE = 11;
    public static final int REQUEST_ID_HL_COMPLETION_DATE = 12;
    public static final int REQUEST_ID_UPLOAD_HL_HISTORY = 13;
    public static final int REQUEST_ID_UPLOAD_HL_DATA = 14;

    public static final int REQUEST_ID_OTP_VERIFY = 15;
    public static final int REQUEST_ID_UPDATE_DEVICE_INFORMATION = 16;
    public static final int REQUEST_ID_DOWNLOAD_SUPERVISOR_DATA = 17;
    public static final int REQUEST_CHNAGE_PASSWORD = 17;
}
