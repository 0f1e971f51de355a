/*
 * Shows a splash ad before the app's main activity: onCreate loads Constants, initializes the OPPO
 * SDK and builds a SplashAd with this activity as its listener. The activity starts the class
 * named by Constants.MAIN_ACTIVITY and finishes when the ad is dismissed, fails, or cannot be
 * created. mCanJump holds the move after dismissal until the activity has resumed, so a dismissal
 * while paused waits for onResume. Oppoad also calls the static initData and initAd, and isOne
 * records that the SDK was initialized.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends Activity implements ISplashAdListener {
	/**
	 * Passed to SplashAdParams as the fetch timeout in milliseconds.
	 */
	private static final int FETCH_TIME_OUT = 3000; // 拉取广告的超时时长：3秒（应用可以自行设置，从拉取广告开始计时）
	/**
	 * Set by initAd; Oppoad checks it so the SDK is not initialized a second time.
	 */
	public static boolean isOne;
	private static final int REQUEST_PERMISSIONS_CODE = 100;// 权限申请
	private static final String TAG = "SplashActivity";

	/**
	 * False while paused. next() and onResume together make the jump happen only while the
	 * activity is resumed.
	 */
	private boolean mCanJump = false; // 点击或者倒计时结束后，进入主界面（而不是启动页）
	private SplashAd mSplashAd; // 开屏广告对象
	private List<String> mNeedRequestPMSList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(com.sg.brironor.oppoad.R.layout.activity_splash);
		initData();
		initAd(StartActivity.this);
		fetchSplashAd();
		showTest("onCreate");

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 屏蔽返回键与主页键
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
			return true;

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 开屏页暂停时，触发为不可跳转状态
		mCanJump = false;
	}

	@Override
	protected void onResume() {

		super.onResume();
		// A flag set by next() while paused makes this resume perform the jump. A plain pause and
		// resume only re-arms it.
		if (mCanJump) {
			// 如果为可跳转状态，直接进入主页
			next();
		}
		// 设定为可跳转状态
		mCanJump = true;
	}

	@Override
	protected void onDestroy() {
		if (mSplashAd != null) {
			mSplashAd.destroyAd(); // 关闭广告
		}
		super.onDestroy();
	}

	private void next() {
		// When called while paused, this only arms the flag, and the next onResume performs the
		// jump.
		if (mCanJump) {
			Intent intent = new Intent();
			intent.setClassName(this, Constants.MAIN_ACTIVITY);
			startActivity(intent);

			this.finish();
		} else {
			mCanJump = true;
		}
	}

	private void fetchSplashAd() {
		try {
			SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT)
					.setTitle(Constants.APP_TITLE).setDesc(Constants.APP_DESC).build();
			// This activity is passed as the listener, so the splash callbacks below receive the
			// ad's events; no separate load call is made here.
			mSplashAd = new SplashAd(this, Constants.SPLASH_POS_ID, this, splashAdParams);
		} catch (Exception e) {
			Log.w(TAG, "", e);
			Intent intent = new Intent();
			intent.setClassName(this, Constants.MAIN_ACTIVITY);
			startActivity(intent);
			this.finish();
		}
	}

	/* ========================================== 广告生命周期回调 ============================================= */
	@Override
	public void onAdShow() {
		Log.d(TAG, "onAdShow");
	}

	@Override
	public void onAdDismissed() {
		Log.d(TAG, "onAdDismissed");
		next();
	}

	@Override
	public void onAdFailed(String msg) {
		Log.d(TAG, "onAdFailed" + " errMsg=" + (msg == null ? "null" : msg));

		// A failed splash goes straight to the main activity, without checking mCanJump.
		Intent intent = new Intent();
		intent.setClassName(this, Constants.MAIN_ACTIVITY);
		startActivity(intent);
		StartActivity.this.finish();
	}

	@Override
	public void onAdClick() {
		Log.d(TAG, "onAdClick");
	}

	/* ========================================== 私有方法 ============================================= */
	/**
	 * 跳过启动屏，直接进入主屏
	 */
	private void skipScreen() {
		Intent intent = new Intent();
		intent.setClassName(this, Constants.MAIN_ACTIVITY);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Fills Constants from the BuildConfig of com.sg.brironor.oppoad by reflection. The first missing
	 * field aborts the rest, so later constants keep their previous values. Each call appends
	 * another line to the "sgdebug" system property.
	 */
	public static void initData() {

		System.setProperty("sgdebug", System.getProperty("sgdebug", "") + "OPPO_AD is loaded" + "\n");
		try {
			Constants.APP_ID = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig").getField("APP_ID").get(null);
			Constants.APP_TITLE = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig").getField("APP_TITLE")
					.get(null);
			Constants.APP_DESC = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig").getField("APP_DESC")
					.get(null);
			Constants.MAIN_ACTIVITY = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig")
					.getField("MAIN_ACTIVITY").get(null);
			Constants.SPLASH_POS_ID = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig")
					.getField("SPLASH_POS_ID").get(null);
			Constants.INTERSTITIAL_POS_ID = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig")
					.getField("INTERSTITIAL_POS_ID").get(null);
			Constants.BANNER_POS_ID = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig").getField("BANNER_POS_ID")
					.get(null);
			Constants.RWDVd_POS_ID = (String) Class.forName("com.sg.brironor.oppoad.BuildConfig").getField("RWDVd_POS_ID")
					.get(null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		showTest("init     Constants.APP_ID:" + Constants.APP_ID + "      INTERSTITIAL_POS_ID:"
				+ Constants.INTERSTITIAL_POS_ID + "     " + Constants.BANNER_POS_ID + "  RWDVd_POS_ID:"
				+ Constants.RWDVd_POS_ID);
	}

	public static void showTest(final String message) {
		System.err.println("oppo AD Start:" + message);
	}

	/**
	 * 初始化oppoad
	 */

	public static void initAd(final Activity activity) {
		showTest("initAd in");
		InitParams initParams = new InitParams.Builder()
				.setDebug(false) // 厂商可以选择传入自己的测试开关
				.build();
		// OPPO联盟广告SDK初始化入口
		MobAdManager.getInstance().init(activity, Constants.APP_ID, initParams);
		// Reached only if SDK init returned without throwing.
		isOne = true;
		showTest("initAd end");
	}
}
