package com.calvonex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.calvonex.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "uat";

  public static final int VERSION_CODE = 3;

  public static final String VERSION_NAME = "1.0.2";

  public static final String ENV = "UAT";
}
