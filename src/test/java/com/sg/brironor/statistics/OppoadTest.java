/*
 * Exercises Oppoad through the SDK classes, whose loads all end in onAdFailed posted to the main
 * looper. setUp resets the static state and builds a hub whose only config answer is the mutable
 * smskey field. newAdapter() runs initAd, and calling it again on the same activity acts as a
 * restart over the same "oppoTime" preferences. The SDK never shows an ad, so tests fire the kept
 * listener methods directly through reflection, and read the adapter's counters and the stored
 * preferences.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityAdCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Oppoad: banner, interstitial and reward video through the no-ad SDK stand-ins, the
 * reports to the callback, dismiss and destroy, the daily counters in "oppoTime" across a restart
 * and a day change, and isClickMore following "smskey".
 */
@RunWith(RobolectricTestRunner.class)
public class OppoadTest {
	private Activity activity;
	private FrameLayout container;
	/** The hub's "smskey" setting, given through the test's own hub. */
	private String smskey;
	private Unity unity;
	private final List<String> reports = new ArrayList<String>();
	private final UnityAdCallback callback = new UnityAdCallback() {
		@Override
		public void completed() {
			reports.add("completed");
		}

		@Override
		public void failed(String msg) {
			reports.add("failed");
		}

		@Override
		public void close() {
			reports.add("close");
		}

		@Override
		public void click() {
			reports.add("click");
		}
	};

	@Before
	public void setUp() {
		// These statics outlive a test: initAd sets StartActivity.isOne (checked as true below),
		// and Oppoad.activity is cleared so the next initAd sets it afresh.
		StartActivity.isOne = false;
		Oppoad.activity = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		container = new FrameLayout(activity);
		root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		activity.setContentView(root);
		smskey = null;
		// Answers only "smskey", read from the field at call time, so a test can change the
		// setting midway and the same adapter sees it.
		unity = new Unity() {
			@Override
			public String getConfig(String key) {
				return "smskey".equals(key) ? smskey : null;
			}
		};
	}

	private Oppoad newAdapter() {
		Oppoad ad = new Oppoad();
		ad.unity = unity;
		ad.initAd(activity);
		return ad;
	}

	/**
	 * A fresh map on each call, so a value put in one request can't leak into the next.
	 */
	private Map<String, Object> params() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("container", container);
		params.put("activity", activity);
		return params;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void everyAdTypeFailsOnceThenDismissAndDestroy() {
		Oppoad ad = newAdapter();
		assertTrue(StartActivity.isOne);
		for (int type = 0; type <= 2; type++) {
			reports.clear();
			ad.showAd(type, params(), callback);
			idle();
			assertEquals("type " + type, List.of("failed"), reports);
		}
		// The failed banner must leave the container at its starting height of 0.
		assertEquals(0, container.getLayoutParams().height);
		// a banner asked for without a container fails the same way
		reports.clear();
		ad.showAd(0, new HashMap<String, Object>(), callback);
		idle();
		assertEquals(List.of("failed"), reports);

		ad.dismissAd(0);
		idle();
		assertEquals(0, container.getLayoutParams().height);
		ad.destroyAd();
	}

	@Test
	public void interstitialReportsShowClickAndClose() throws Exception {
		Oppoad ad = newAdapter();
		ad.showAd(1, params(), callback);
		idle();
		IInterstitialAdListener listener = (IInterstitialAdListener) field(field(ad, "mInterstitialAd"), "listener");
		// Clearing here drops the "failed" that idle() just delivered from loadAd, so only the
		// listener calls below are counted.
		reports.clear();
		listener.onAdShow();
		listener.onAdClick();
		listener.onAdClose();
		// A clicked interstitial closes as failed.
		assertEquals(List.of("completed", "click", "failed"), reports);
	}

	@Test
	public void countersSurviveRestartAndResetOnNewDay() throws Exception {
		Oppoad ad = newAdapter();
		assertEquals(0, ad.getAdShowTime());
		// One interstitial close, then one landing-page close on the reward video. The first
		// raises the "gdt" count that getAdShowTime returns to 1, and the second raises
		// "videoClickTime" to 1.
		ad.showAd(1, params(), callback);
		idle();
		((IInterstitialAdListener) field(field(ad, "mInterstitialAd"), "listener")).onAdClose();
		ad.showAd(2, params(), callback);
		idle();
		((IRewardVideoAdListener) field(field(ad, "mRewardVideoAd"), "listener")).onLandingPageClose();
		assertEquals(1, ad.getAdShowTime());

		// The month is stored 1-based (Calendar.MONTH + 1), so March is stored as 3.
		SharedPreferences prefs = activity.getSharedPreferences("oppoTime", Context.MODE_PRIVATE);
		Calendar today = Calendar.getInstance();
		assertEquals(1, prefs.getInt("gdt", 0));
		assertEquals(1, prefs.getInt("videoClickTime", 0));
		assertEquals(today.get(Calendar.YEAR), prefs.getInt("gdtyear", 0));
		assertEquals(today.get(Calendar.MONTH) + 1, prefs.getInt("gdtmonth", 0));
		assertEquals(today.get(Calendar.DAY_OF_MONTH), prefs.getInt("gdtday", 0));

		// Restart on the same day: the counters are read back.
		Oppoad restarted = newAdapter();
		// The stored date equals today, so the new adapter keeps both counts instead of zeroing
		// them.
		assertTrue(restarted.isOneDay());
		assertEquals(1, restarted.getAdShowTime());
		assertEquals(1, restarted.videoClickTime);

		// The stored day is yesterday: both counters start again at 0.
		Calendar yesterday = Calendar.getInstance();
		// Calendar.add rolls over month and year, so on 1 March the stored day becomes the last
		// day of February, with month 2.
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// commit() writes synchronously, so the next adapter's initAd reads yesterday's date.
		prefs.edit().putInt("gdtyear", yesterday.get(Calendar.YEAR))
				.putInt("gdtmonth", yesterday.get(Calendar.MONTH) + 1)
				.putInt("gdtday", yesterday.get(Calendar.DAY_OF_MONTH)).commit();
		Oppoad nextDay = newAdapter();
		assertFalse(nextDay.isOneDay());
		assertEquals(0, nextDay.getAdShowTime());
		assertEquals(0, nextDay.videoClickTime);
		// The next write stores the new day's count.
		nextDay.showAd(1, params(), callback);
		idle();
		((IInterstitialAdListener) field(field(nextDay, "mInterstitialAd"), "listener")).onAdClose();
		assertEquals(1, prefs.getInt("gdt", 0));
		// A default of -1 makes sure the key was actually written as 0, not just absent.
		assertEquals(0, prefs.getInt("videoClickTime", -1));
		assertEquals(today.get(Calendar.DAY_OF_MONTH), prefs.getInt("gdtday", 0));
	}

	@Test
	public void isClickMoreFollowsSmskey() throws Exception {
		Oppoad ad = newAdapter();
		// With smskey null the answer is false.
		assertFalse(ad.isClickMore());
		smskey = "2";
		// Setting "2" alone gives false while no landing-page close has been counted yet.
		assertFalse(ad.isClickMore());
		ad.showAd(2, params(), callback);
		idle();
		IRewardVideoAdListener listener = (IRewardVideoAdListener) field(field(ad, "mRewardVideoAd"), "listener");
		listener.onLandingPageClose();
		// After one close it is still false, and after the second it turns true.
		assertFalse(ad.isClickMore());
		listener.onLandingPageClose();
		assertTrue(ad.isClickMore());
		smskey = "0";
		// Setting "0" turns it false again, even though two closes were counted.
		assertFalse(ad.isClickMore());
	}
}
