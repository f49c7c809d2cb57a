package com.symenex.gprinter;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.symenex.gprinter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gprinter";
  public static final int VERSION_CODE = 84;
  public static final String VERSION_NAME = "5.2.3";
  public static final String SERVER_URL = "http://server.example:8888";
}
