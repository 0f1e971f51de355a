package com.sg.brironor.statistics;

/**
 * The ad settings of this build, filled from com.sg.brironor.oppoad.BuildConfig by
 * StartActivity.initData().
 */
public class Constants {
	public static String APP_ID;
	public static String APP_TITLE;
	public static String APP_DESC;
	public static String MAIN_ACTIVITY;
	public static String SPLASH_POS_ID;
	public static String INTERSTITIAL_POS_ID;
	public static String BANNER_POS_ID;
	public static String RWDVd_POS_ID;
}
