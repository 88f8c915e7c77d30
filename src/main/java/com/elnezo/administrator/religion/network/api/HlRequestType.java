package com.elnezo.administrator.religion.network.api;

/**
 * Class consists of all type (Request Type)
 * for request call to server.
 */

public class HlRequestType {

    /**
     * The constant REQUEST_ID_GET.
     */
    public static final int REQUEST_ID_GET = 1;
    /**
     * The constant REQUEST_ID_PUT.
     */
    public static final int REQUEST_ID_PUT = 2;
    /**
     * The constant REQUEST_ID_POST.
     */
    public static final int REQUEST_ID_POST = 3;
    /**
     * The constant REQUEST_ID_DELETE.
     */
    public static final int REQUEST_ID_DELETE = 4;

}
