package kr.or.norlario.portalapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.or.norlario.portalapp";
  public static final String BUILD_TYPE = "release";
  public static final String TAG = "KBL";
  public static final int VERSION_CODE = 4003300;
  public static final String VERSION_NAME = "4.00.33";
}
