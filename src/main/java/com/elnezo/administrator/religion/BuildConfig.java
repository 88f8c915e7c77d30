package com.elnezo.administrator.religion;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.elnezo.administrator.religion";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_BASE_URL = "https://api.example/service/";

  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "4.0.4";
  public static final String BASE_URL_APIDEL = "https://api.example/service/";
}
