/*
 * Adapts an ad SDK's banner, interstitial and rewarded-video calls to the UnityADAdapter
 * interface, and keeps daily ad counters in SharedPreferences. initAd must run first: it stores
 * the activity, creates the main-thread Handler, reads the saved counters and preloads the reward
 * video. showAd posts its work to that Handler and dispatches on adType 0, 1 or 2, and the SDK
 * listeners report back through the UnityAdCallback supplied with each call. writeRMS stamps the
 * counters with today's date, so that readRMS can zero them once the day changes.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADListener;
import com.finder.ij.h.ADRewardListener;
import com.finder.ij.h.ADShow;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class Gdt3ad extends UnityADAdapter {
	Context context;
	private String[] payPoint;
	private Activity activity;
	private static final int REQUEST_PERMISSIONS_CODE = 100;
	private List<String> mNeedRequestPMSList = new ArrayList<String>();
	String appId, CHANNEL;
	ViewGroup bannerContainer;
	private Handler handler;
	private UnityAdCallback intervalCallback;
	private ADShow.ADRewardNative rewardVideoAD;
	boolean isCallBack;
	boolean isRewarded;
	String videoPosId = "fuhuo";
	private UnityAdCallback nativeCallback;
	FrameLayout.LayoutParams layoutParams;
	/**
	 * 广告点击次数
	 */
	int adClickTime;
	/**
	 * 广告播放完毕次数
	 */
	int videoClickTime;
	int interstitialSuccessCount;
	long clickTimeMillis;
	long lastTime;
	UnityAdCallback sgcallback;
	ADShow.ADBanner bv;
	ADShow.ADInterstitial iad;
	int year, month, day;
	private void destroy() {
	}
	/**
	 * Rounds to the nearest pixel: with density 2.75, 54dp gives 54*2.75+0.5 = 149.0, which is
	 * cast to 149.
	 */
	private int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * Removes any previous banner before the SDK creates a new one on the UI thread. The listener
	 * sets the container's height to 54dp on success and to 0 on close.
	 */
	private ADShow.ADBanner getBanner(final ViewGroup viewGroup, final UnityAdCallback callback)
			throws Exception {
		if (bv != null) {
			try {
				bv.removeBanner();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The cast needs the container to carry FrameLayout layout params; otherwise a
		// ClassCastException is thrown, which showAd's case 0 catches and prints.
		layoutParams = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showTest("addBanner");
				bv = ADShow.getInstance().addBanner(activity, viewGroup,
						true, "GroupIndex", new ADListener() {

							@Override
							public void onClose() {
								callback.close();
								Gdt3ad.showTest("banner onClose::");
								if (bv != null) {
									try {
										layoutParams.height = 0;
										bv.removeBanner();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							public void onError(ADError e) {
								showTest("banner err::"+e);
								callback.failed("banner shibai ");
							}

							@Override
							public void onSuccess() {
								layoutParams.height = dp2px(activity, 54);
								Gdt3ad.showTest("banner onSuccess::");
								callback.completed();
							}
						});
			}
		});

		bv.setRefresh(30); // 30s内切换
		bv.setShowClose(true); // 显示关闭按钮
		return bv;
	}

	/**
	 * Closes and drops any existing interstitial, then requests a new one on the UI thread. The
	 * listener passed in decides what happens once it loads.
	 */
	private ADShow.ADInterstitial getIAD(final ADListener listener) throws Exception {
		if (iad != null) {
			try {
				iad.closeAd();
			} catch (Exception e) {
				e.printStackTrace();
			}
			iad = null;
		}
		if (iad == null) {
			showTest("addInterstitial");
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					iad = ADShow.getInstance().addInterstitial(
							activity,false, listener);
				}
				});
		}
		return iad;
	}

	/**
	 * Reads APP_ID and Channel_ID from another module's build config through Unity.getBuildConfig
	 * and appends a marker to the "sgdebug" system property. It then loads the persisted counters,
	 * which needs the activity that initAd has already set.
	 */
	private void init(Context context) {
		handler = new Handler(Looper.getMainLooper());
		appId = Unity.getBuildConfig("com.sg.brironor.gdt3ad", "APP_ID");
		CHANNEL = Unity.getBuildConfig("com.sg.brironor.gdt3ad", "Channel_ID");
		showTest("appId:"+appId+"    " + CHANNEL);
		try {
			System.setProperty("sgdebug", System.getProperty("sgdebug", "") + "GDT_AD is loaded" + "\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ADShow.setDebug(false);
		this.readRMS();
	}

	/**
	 * Missing keys default to the date 1/1/1 and to zero counts. If the stored date is not today,
	 * both counters are reset in memory only, and the file keeps its old values until the next
	 * writeRMS.
	 */
	private void readRMS() {
		SharedPreferences pre = activity.getSharedPreferences("gdtTime",Context.MODE_PRIVATE);
		adClickTime = pre.getInt("gdt", 0);
		year = pre.getInt("gdtyear", 1);
		month = pre.getInt("gdtmonth", 1);
		day = pre.getInt("gdtday", 1);
		videoClickTime = pre.getInt("videoClickTime", 0);
		if(!isOneDay()){
			adClickTime = 0;
			videoClickTime = 0;
		}
		showTest("isOneDay:"+isOneDay() + "   adClickTime:" + adClickTime+"   videoClickTime:"+videoClickTime);
	}

	/**
	 * onSuccess shows the loaded ad, records lastTime and counts successes. adClickTime rises once
	 * per two successes: after successes 1, 2, 3 and 4 it reads 0, 1, 1 and 2, and it is saved on
	 * each even count.
	 */
	private void showInterstitialAd(Activity activity,final UnityAdCallback callback) throws Exception {
		ADListener adListener = new ADListener() {
			@Override
			public void onClose() {
				callback.close();
				showTest("onClose  :");
				isCallBack = true;
			}

			@Override
			public void onError(ADError error) {
				callback.failed("failed");
				isCallBack = true;
				showTest("onError  :" + error.getErrorMsg()+"   "+error.getErrorCode());
			}

			@Override
			public void onSuccess() {
				iad.show();
				showTest("onSuccess  :");
				isCallBack = true;
				callback.completed();
				lastTime = System.currentTimeMillis();
				interstitialSuccessCount++;
				if(interstitialSuccessCount % 2 == 0){
					adClickTime ++;
					writeRMS();
				}
			}
		};
		showTest("addInterstitial isCallBack:"+isCallBack);
		getIAD(adListener);
		DemoUtil.hideSoftInput(activity);
	}

	public static void showTest(String message) {
		System.err.println("gdt3:" + message);
	}

	/**
	 * Overwrites the stored date with today's date. A count that readRMS reset after a day change
	 * is therefore saved as the new day's count. commit writes synchronously.
	 */
	private void writeRMS() {
		SharedPreferences pre = activity.getSharedPreferences("gdtTime",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		Calendar ca = Calendar.getInstance();
		year = ca.get(Calendar.YEAR);//获取年份
		month=ca.get(Calendar.MONTH)+1;//获取月份
		day=ca.get(Calendar.DATE);//获取日
		// Stores adClickTime through getAdShowTime under the key "gdt".
		editor.putInt("gdt", getAdShowTime());
		editor.putInt("gdtyear", year);
		editor.putInt("gdtmonth", month);
		editor.putInt("gdtday", day);
		editor.putInt("videoClickTime", videoClickTime);
		editor.commit();
		showTest("writeRMS   showTime:"+pre.getInt("gdt", 0) + "     "+pre.getInt("videoClickTime", 0));
	}

	@Override
	public void destroyAd() {
		destroy();
	}

	/**
	 * Handles only type 0, the banner. Removal is posted to the main thread, and any exception it
	 * throws is caught and printed.
	 */
	@Override
	public void dismissAd(final int adType) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					switch (adType) {
						case 0:
							bv.removeBanner();
							break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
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
	public void initAd(Object obj) {
		activity = (Activity) obj;
		context = (Context) obj;
		init(activity);
		this.initgdt();
	}

	/**
	 * Preloads a rewarded video under the fixed position id "fuhuo", and the listener shows it as
	 * soon as the SDK reports a successful load. onReward sets isRewarded. onClose calls click()
	 * on the callback saved by showAd when the user was rewarded and close() otherwise, then
	 * counts the video and persists the count.
	 */
	public void initVideo(){
		showTest("showVideo: videoPosId:"+videoPosId);
		videoPosId = "fuhuo";
		isRewarded = false;
		rewardVideoAD = ADShow.getInstance().adPreVideo(activity,
				videoPosId, new ADRewardListener() {

					@Override
					public void onSuccess() {
						showTest("initVideoAD onSuccess");
						if (rewardVideoAD != null) {
							showTest("initVideoAD showAd");
							rewardVideoAD.showAd();
						}
					}

					@Override
					public void onReward() {
						showTest("initVideoAD onReward");
						isRewarded = true;
					}

					@Override
					public void onError(ADError e) {
						if(Gdt3ad.this.sgcallback != null){
							Gdt3ad.this.sgcallback.failed(e.toString());
						}
						showTest("initVideoAD onError:" + e.getErrorCode() + "    " + e.getErrorMsg());
					}

					@Override
					public void onClose() {
						showTest("initVideoAD onClose:"+isRewarded);
						if(Gdt3ad.this.sgcallback == null){
							showTest("initVideoAD onClosev null null:");
						}
						if(isRewarded){
							sgcallback.click();
						}else{
							sgcallback.close();
						}
						videoClickTime ++;
						writeRMS();
					}
				});
		
	}

	public void initbanner() {
	}
	public void initgdt() {
		ADShow.init(context);
		ADShow.setDebug(false);
		initVideo();
	}

	/**
	 * The limit comes from the "smskey" config string. A null value, or a value of 0 or less,
	 * means no limit. With smskey "3", the method returns true once three videos have been closed
	 * today. A non-numeric value throws NumberFormatException.
	 */
	@Override
	public boolean isClickMore() {
		int maxClicks = 0;
		if(((Unity) unity).getConfig("smskey") != null){
			maxClicks = Integer.parseInt(((Unity) unity).getConfig("smskey"));
		}
		showTest("showGdt time:"+maxClicks +"     getAdShowTime():"+getAdShowTime());
		return maxClicks > 0 ? videoClickTime >= maxClicks : false;
	}

	/**
	 * Compares today's calendar date against the date last loaded or saved, with the month shifted
	 * from 0-based to 1-based.
	 */
	public boolean isOneDay(){ //判断与上一次记录是否为同一天
		Calendar ca = Calendar.getInstance();
		int year=ca.get(Calendar.YEAR);//获取年份
		int month=ca.get(Calendar.MONTH)+1;//获取月份
		int day=ca.get(Calendar.DATE);//获取日
		
		return Gdt3ad.this.year == year && Gdt3ad.this.month == month && Gdt3ad.this.day == day ;
	}
	
	/**
	 * adType 0 reads the "container" ViewGroup and 1 reads "activity". Type 2 reads "video" and
	 * keeps the callback in sgcallback for the video listener. Everything runs on the main thread,
	 * and any other type is ignored.
	 */
	@Override
	public void showAd(final int adType, final Map<String, Object> params, final UnityAdCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				switch (adType) {
				case 0:
					try {
						showTest("banner");
						ViewGroup container = (ViewGroup) params.get("container");
						getBanner(container,callback).loadAd();
					} catch (Exception e) {
						e.printStackTrace();
						showTest("e1::"+e);
					}
					break;
				case 1:
					try {
						Gdt3ad.this.
						showInterstitialAd((Activity) params.get("activity"), callback);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 2:
					videoPosId = (String) params.get("video");
					sgcallback = callback;
					showVideo(callback);
					break;
				default:
					break;
				}
			}
		});

	}

	/**
	 * Does nothing until initVideo has created rewardVideoAD. loadAd triggers the listener's
	 * onSuccess, which then shows the video.
	 */
	public void showVideo(UnityAdCallback callback) {
		if(rewardVideoAD != null){
			showTest("show  video");
			// 每次播放前重置奖励状态
			isRewarded = false;
			rewardVideoAD.loadAd();
		}
	}
}
