package com.sg.brironor.oppoad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sg.brironor.oppoad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
  public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
  public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
  public static final String RWDVd_POS_ID = "YOUR_RWDVD_POS_ID";
  public static final String APP_DESC = "葫芦娃-酷跑金刚新版";
  public static final String APP_TITLE = "葫芦娃-酷跑金刚新版";
  public static final String MAIN_ACTIVITY = "com.selrelio.hlw3.Mainaaaa";
}
