/*
 * Adapts the OPPO mobile ad SDK to the UnityADAdapter interface, sending showAd by type code to a
 * banner (0), an interstitial (1) or a rewarded video (2) and passing SDK events on to the
 * caller's UnityAdCallback. initAd must run first: it loads the config constants, initializes the
 * SDK if that has not been done, creates the main-thread Handler and the banner and interstitial
 * objects, and reads daily counters from SharedPreferences. Banner and interstitial work is posted
 * to the main looper. Interstitial closes and video landing-page closes raise per-day counters,
 * which writeRMS saves with today's date; readRMS zeroes them when the stored date is not today.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;

import java.util.Calendar;
import java.util.Map;
import java.util.Timer;

public class Oppoad extends UnityADAdapter {
	/**
	 * Interstitial close count for the stored day, reported by getAdShowTime and saved under the
	 * key gdt.
	 */
	int adClickTime;
	/**
	 * Date of the last write (year, 1-based month, day), which isOneDay compares with today.
	 */
	int year;
	int month;
	int day;
	/**
	 * Landing-page closes from rewarded video today, compared with the smskey limit in
	 * isClickMore.
	 */
	int videoClickTime;
	Timer timer = new Timer();

	/**
	 * Set by the click callbacks of either ad type, but cleared only when an interstitial is
	 * requested.
	 */
	boolean isClick;
	UnityAdCallback callback;
	/**
	 * Time of the last interstitial close that followed a click on it.
	 */
	long clickTimeMillis;
	/**
	 * Set when an interstitial request is issued, not when the ad appears, because showInsert only
	 * posts the work.
	 */
	long lastTime = 0;
	/**
	 * Shared with the banner view: the listener sets its height to 54 dp on show and to 0 on close
	 * or dismiss.
	 */
	FrameLayout.LayoutParams layoutParams;

	@Override
	public void destroyAd() {
		destroy();
	}

	@Override
	public void dismissAd(int adType) {
		switch (adType) {
			case 0:
				// Runs on the main thread because it touches view params. If no banner was ever
				// shown, layoutParams is null; the exception is caught, so dismiss does not crash.
				handler.post(new Runnable() {

					@Override
					public void run() {
						try {
							layoutParams.height=0;
							mBannerAd.destroyAd();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				break;
		}
	}

	@Override
	public long getAdClickTimeMillis() {
		return clickTimeMillis;
	}

	@Override
	public int getAdShowTime() {
		return adClickTime;
	}

	@Override
	public long getAdcurrentTimeMillis() {
		return lastTime;
	}

	@Override
	public void initAd(Object activity) {
		init((Activity) activity);
	}

	@Override
	public boolean isClickMore() {
		// A missing or non-positive smskey means no limit. For example, smskey "3" with
		// videoClickTime 3 returns true, and with 2 returns false. A non-numeric value makes
		// parseInt throw.
		int maxClicks = 0;
		if (((Unity) unity).getConfig("smskey") == null) {
			maxClicks = 0;
		} else {
			maxClicks = Integer.parseInt(((Unity) unity).getConfig("smskey"));
		}
		showTest("showGdt time:" + maxClicks + "     getAdShowTime():" + getAdShowTime());
		if (maxClicks <= 0) {
			return false;
		}

		if (videoClickTime >= maxClicks) {
			return true;
		}

		return false;
	}

	@Override
	public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
		this.callback = callback;
		switch (adType) {
			case 0:
				showBanner((ViewGroup) params.get("container"), callback);
				break;
			case 1:
				showInsert(callback);
				lastTime = System.currentTimeMillis();
				break;
			case 2:
				showVideoAd((Activity) params.get("activity"), callback);
				break;
		}
	}

	private Handler handler;
	public static Activity activity;
	private BannerAd mBannerAd; // 声明广告对象
	private InterstitialAd mInterstitialAd; // 声明广告对象
	private RewardVideoAd mRewardVideoAd;
	StartActivity splashActivity;

	/**
	 * Releases the banner, the interstitial and the video ad, and exits the SDK for the stored
	 * activity.
	 */
	private void destroy() {
		mBannerAd.destroyAd();
		if (mInterstitialAd != null) {
			mInterstitialAd.destroyAd();
		}
		MobAdManager.getInstance().exit(activity);
		if (mRewardVideoAd != null) {
			mRewardVideoAd.destroyAd();
		}
	}

	public static void showTest(final String message) {

		System.err.println("oppo AD:" + message);
	}

	private int dp2px(Context context, float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 54 dp at density
		// 2.0 gives (int) 108.5 = 108 px.
		return (int) (0.5F + dpValue * context.getResources().getDisplayMetrics().density);
	}

	private void init(Activity activity) {
		// Constants must be loaded before the position IDs below are read. SDK init is skipped
		// when the splash screen has already done it.
		StartActivity.initData();
		if (!StartActivity.isOne) {
			StartActivity.initAd(activity);
		}
		handler = new Handler(Looper.getMainLooper());

		// Static so that readRMS, writeRMS and the ad listeners all reach the same activity for
		// prefs and views.
		Oppoad.activity = activity;
		mBannerAd = new BannerAd(activity, Constants.BANNER_POS_ID);
		mInterstitialAd = new InterstitialAd(activity, Constants.INTERSTITIAL_POS_ID);

		readRMS();
	}

	private void readRMS() {
		SharedPreferences settings = activity.getSharedPreferences("oppoTime", Context.MODE_PRIVATE);
		adClickTime = settings.getInt("gdt", 0);
		year = settings.getInt("gdtyear", 1);
		month = settings.getInt("gdtmonth", 1);
		day = settings.getInt("gdtday", 1);
		videoClickTime = settings.getInt("videoClickTime", 0);
		// Counters from an earlier day start again from zero in memory; the reset reaches storage
		// on the next writeRMS.
		if (!isOneDay()) {
			adClickTime = 0;
			videoClickTime = 0;
		}
		showTest("isOneDay:" + isOneDay() + "   adClickTime:" + adClickTime + "   videoClickTime:" + videoClickTime);
	}

	/**
	 * 展示旗帜广告
	 *
	 * @param container
	 * @param callback
	 */
	private void showBanner(final ViewGroup container, final UnityAdCallback callback) {
		showTest("showBanner");
		// 尽量保证此方法在主线程中运行，否则可能会回调失败
		handler.post(new Runnable() {
			@Override
			public void run() {
				// 实例化广告对象

				mBannerAd.destroyAd();
				// A fresh BannerAd is built on each call, after the previous one is destroyed.
				mBannerAd = new BannerAd(activity, Constants.BANNER_POS_ID);
				// 若广告在同一位置二次展示，请先清除原广告（或重复利用原广告view），再进行操作
				if (container != null) {
					container.removeAllViews();
				}
				// The container must sit in a FrameLayout for this cast to work; without one the
				// banner goes full width at the bottom. The same params object is given to the ad
				// view and is resized by the listener below.
				layoutParams = container != null ? (FrameLayout.LayoutParams) container.getLayoutParams()
						: new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM);
				// The callbacks resize the shared layoutParams: show opens a 54 dp slot and close
				// collapses it.
				mBannerAd.setAdListener(new IBannerAdListener() {
					@Override
					public void onAdReady() {
						showTest("banner onAdReady:");
					}

					@Override
					public void onAdShow() {
						layoutParams.height = dp2px(activity, 54);
						showTest("banner onAdLoaded layoutParams.width:" + layoutParams.width + "     "
								+ layoutParams.height);
						callback.completed();

					}

					@Override
					public void onAdFailed(String errorMsg) {
						showTest(errorMsg);
						showTest("banner onAdFailed:" + errorMsg);
						callback.failed("banner failed");
						// 广告加载失败
					}

					@Override
					public void onAdClose() {
						layoutParams.height = 0;
						showTest("banner onAdClose:");
						callback.close();
					}

					@Override
					public void onAdClick() {
						showTest("banner onAdClick");
						// 广告被点击
					}

				});
				View adView = mBannerAd.getAdView();
				if (adView != null) {
					// The ad view is added to the activity content with the same params object
					// that the listener resizes.
					activity.addContentView(adView, layoutParams);
				}
				mBannerAd.loadAd();
			}
		});
	}

	/**
	 * 展示插屏广告
	 *
	 * @param callback
	 */
	private void showInsert(final UnityAdCallback callback) {
		showTest("showInsert");
		// Cleared for each request so that onAdClose can tell whether this interstitial was
		// clicked.
		isClick = false;
		// 尽量保证此方法在主线程中运行，否则可能会回调失败
		handler.post(new Runnable() {
			@Override
			public void run() {
				mInterstitialAd.setAdListener(new IInterstitialAdListener() {

					@Override
					public void onAdReady() {
						// Shows as soon as the ad is ready, so the loadAd call below is the only
						// trigger needed.
						mInterstitialAd.showAd();
						showTest("onAdReady:");
					}

					@Override
					public void onAdShow() {
						showTest("onAdShow:");
						callback.completed();
					}

					@Override
					public void onAdFailed(String errorMsg) {
						callback.failed(errorMsg);
						showTest("onAdFailed:" + errorMsg);
						// 广告加载失败
					}

					@Override
					public void onAdClose() {
						// A clicked interstitial is reported as failed, and its close time is
						// kept; an unclicked one is reported as closed. In both cases the daily
						// count rises and is saved.
						if (isClick) {
							callback.failed("failed");
							clickTimeMillis = System.currentTimeMillis();
						} else {
							callback.close();
						}
						adClickTime++;
						writeRMS();
						showTest("onAdClose:");
						// 广告被关闭
					}

					@Override
					public void onAdClick() {
						callback.click();
						isClick = true;
						showTest("onAdClick");
						// 广告被点击
					}

				});
				mInterstitialAd.loadAd(); // 加载广告
			}
		});

	}

	private void showVideoAd(Activity activity, UnityAdCallback callback) {
		showTest("Constants.RWDVd_POS_ID::" + Constants.RWDVd_POS_ID);
		showTest("初始化视频广告");

		// A new RewardVideoAd is built on each call and shows itself from onAdSuccess once it is
		// ready.
		mRewardVideoAd = new RewardVideoAd(activity, Constants.RWDVd_POS_ID, new IRewardVideoAdListener() {

			@Override
			public void onAdSuccess() {
				showTest("请求视频广告成功");
				if (mRewardVideoAd.isReady()) {
					// 广告拉取成功后，用户可以根据自己的需求在合适的时机对广告进行展示
					showTest("播放视频广告");
					mRewardVideoAd.showAd();

				}
			}

			@Override
			public void onVideoPlayStart() {
				showTest("视频开始播放");
			}

			@Override
			public void onVideoPlayError(String errorMsg) {
				showTest("视频播放错误，错误信息=" + errorMsg);
				callback.failed("播放错误:" + errorMsg);
			}

			@Override
			public void onVideoPlayComplete() {
				showTest("视频广告播放完成");
			}

			@Override
			public void onVideoPlayClose(long playTime) {
				showTest("视频广告被关闭，当前播放进度:" + playTime);
				callback.close();

			}

			@Override
			public void onReward(Object... args) {
				showTest("给用户发放奖励");
				callback.completed();
			}

			@Override
			public void onLandingPageOpen() {
				showTest("视频广告落地页打开");
			}

			@Override
			public void onLandingPageClose() {
				showTest("视频广告落地页关闭");
				// A return from the landing page counts toward the daily limit that isClickMore
				// checks, and the count is saved at once.
				isClick = true;
				callback.click();
				videoClickTime++;
				writeRMS();
			}

			@Override
			public void onAdFailed(String errorMsg) {
				showTest("请求视频广告失败:" + errorMsg);
				callback.failed("请求视频广告失败:" + errorMsg);
			}

			@Override
			public void onAdClick(long playTime) {
				showTest("视频广告被点击，当前播放进度:" + playTime);
				isClick = true;
				callback.click();

			}
		});
		RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
				.setFetchTimeout(3000L).build();
		showTest("show rewardVideoAdParams");
		mRewardVideoAd.loadAd(rewardVideoAdParams); // 加载广告
	}

	/**
	 * 写RMS
	 */
	private void writeRMS() {
		SharedPreferences settings = activity.getSharedPreferences("oppoTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		Calendar calendar = Calendar.getInstance();
		// Stamps today's date beside the counters, so readRMS keeps them only on the same day.
		year = calendar.get(Calendar.YEAR); // 获取年
		month = calendar.get(Calendar.MONTH) + 1;// 获取月份，0表示1月份
		day = calendar.get(Calendar.DAY_OF_MONTH); // 获取当前天数

		editor.putInt("gdt", getAdShowTime());
		editor.putInt("gdtyear", year);
		editor.putInt("gdtmonth", month);
		editor.putInt("gdtday", day);
		editor.putInt("videoClickTime", videoClickTime);

		// commit writes synchronously, so the read-back in the log line below sees the new values.
		editor.commit();
		showTest("writeRMS   showTime:" + settings.getInt("gdt", 0) + "     " + settings.getInt("videoClickTime", 0));
	}

	/**
	 * True only when year, month and day each equal today's. The defaults of 1 for all three never
	 * match a real current date.
	 */
	public boolean isOneDay() {
		Calendar calendar = Calendar.getInstance();
		int years = calendar.get(Calendar.YEAR); // 获取年

		int months = calendar.get(Calendar.MONTH) + 1;// 获取月份，0表示1月份

		int days = calendar.get(Calendar.DAY_OF_MONTH); // 获取当前天数
		if (year == years && month == months && day == days) {
			return true;
		}
		return false;
	}
}
