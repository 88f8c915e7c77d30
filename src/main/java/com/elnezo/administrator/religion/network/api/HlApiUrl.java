/*
 * Holds the server base address and the relative endpoint paths that HlHttpClient appends to it to
 * build request URLs. get prefixes BASE_URL and postHttp prefixes DEFAULT_BASE_URL, while
 * postHttps passes the endpoint to ExtensionsKt.getBaseUrl together with a context. Paths under
 * device/v1 cover device enrolment, delisting, listing, verification and update. Paths under
 * api/v1 and api/v2 cover OTP, query, data and exec calls.
 */
package com.elnezo.administrator.religion.network.api;

public class HlApiUrl {

    /**
     * The address ends with a slash, so the endpoints below are written without a leading one. get
     * joins this value and the endpoint by plain string concatenation.
     */
    public static final String BASE_URL = "https://apidel.census.gov.in/fluwiz/";

    /**
     * Holds the same text as BASE_URL; postHttp reads this constant.
     */
    public static final String DEFAULT_BASE_URL = "https://apidel.census.gov.in/fluwiz/";

    //Endpoints
    public static final String ENDPOINT_ENROLLMENT = "device/v1/pg/100/enlist";

    public static final String ENDPOINT_DE_ENROLLMENT = "device/v1/pg/100/delist";

    public static final String ENDPOINT_ACTIVE_DEVICES = "device/v1/pg/100/active";

    public static final String ENDPOINT_OTP_SEND = "api/v1/pg/exec/otp/send";

    public static final String ENDPOINT_DEVICE_VERIFY = "device/v1/pg/100/verify";


    public static final String ENDPOINT_DOWNLOAD_PE_DATA = "api/v1/pg/query/pe2021_enum";

    public static final String ENDPOINT_DOWNLOAD_AHL_LIST = "api/v1/pg/query/ahldata_enum";

    public static final String ENDPOINT_DOWNLOAD_EB_LIST = "api/v1/pg/nquery/eballotment/penumerator";

    public static final String ENDPOINT_UPDATE_USER_PREFERENCES = "api/v1/pg/data/user_prefs";




    public static final String ENDPOINT_OTP_VERIFY = "api/v1/pg/exec/otp/verify";

    public static final String ENDPOINT_CHANGE_PASSWORD = "api/v1/pg/exec/otp/send";

    public static final String ENDPOINT_DOWNLOAD_PE_SUP_DATA = "api/v1/pg/query/pe2021_supr";
    public static final String ENDPOINT_UPLOAD_PE_SUP_DATA = "api/v1/pg/data/pe2021_supr ";

    public static final String ENDPOINT_MULTIDATA_CENTER_BASE_URL = "api/v1/pg/nquery/multidc/baseurl/first";


    /**
     * The abstract endpoints use the api/v2 prefix, while most other paths here use api/v1.
     */
    public static final String ENDPOINT_UPLOAD_PE_ABSTRACT_DATA_EB_COMPLETE = "api/v2/pg/data/pe2021_abstractComplete";

    public static final String ENDPOINT_UPLOAD_PE_ABSTRACT_DATA = "api/v2/pg/data/pe2021_hhwiseabstract";

    public static final String ENDPOINT_DOWNLOAD_PE_ABSTRACT_DATA = "api/v2/pg/query/pe2021_hhwiseabstract";

    public static final String ENDPOINT_UPLOAD_PE_DATA = "api/v1/pg/data/pe2021_enum";

    public static final String ENDPOINT_UPDATE_DEVICE_INFORMATION = "device/v1/pg/100/update";

    public static final String ENDPOINT_PE_COMPLETION_DATE = "/api/v1/pg/data/peb2021_enum";

    public static final String ENDPOINT_DOWNLOAD_SUPERVISOR_ENUMERATOR_NAME_LIST = "api/v1/pg/nquery/eballotment/suprEnumeratorList";

    public static final String ENDPOINT_DOWNLOAD_SEREFERANCE = "api/v1/pg/exec/sereference_enum/sereflist";

    public static final String ENDPOINT_ISREEDEMED_SEREFERANCE = "api/v1/pg/exec/sereference_enum/redeemseref";
}
