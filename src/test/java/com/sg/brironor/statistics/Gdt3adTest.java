/*
 * Builds Gdt3ad on a Robolectric activity and calls showAd for types 0 to 2, letting the main
 * looper run each error the SDK classes post. Each type must report exactly one "failed". Dismiss
 * and destroy are then called. Last, the reward video listener is pulled out by reflection and
 * fired, and the close must reach the callback and be counted in the "gdtTime" preferences.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.finder.ij.h.ADRewardListener;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityAdCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Gdt3ad (not picked in this build, but it must work when a bridge picks it): each ad
 * type fails once through the no-ad stand-in, and a closed video is counted in "gdtTime".
 */
@RunWith(RobolectricTestRunner.class)
public class Gdt3adTest {
	/**
	 * Records each callback call by name, in order, so a test can compare the exact sequence and
	 * catch both missing and repeated reports.
	 */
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

	@Test
	public void everyAdTypeFailsOnceAndVideoClosesAreCounted() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		FrameLayout container = new FrameLayout(activity);
		root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		activity.setContentView(root);
		Gdt3ad ad = new Gdt3ad();
		ad.unity = new Unity();
		ad.initAd(activity);
		// The test expects no APP_ID build setting for the gdt3ad package, so the adapter must
		// start without one.
		assertNull(Unity.getBuildConfig("com.sg.brironor.gdt3ad", "APP_ID"));

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("container", container);
		params.put("video", "fuhuo");
		// Reports are cleared before each type, and idle() runs the posted onError, so each type
		// is checked on its own.
		for (int type = 0; type <= 2; type++) {
			reports.clear();
			ad.showAd(type, params, callback);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("type " + type, List.of("failed"), reports);
		}

		ad.dismissAd(0);
		shadowOf(Looper.getMainLooper()).idle();
		ad.destroyAd();

		// The SDK never shows a video, so the test reaches the private rewardVideoAD field and its
		// package-private listener and calls onClose itself.
		Field f = Gdt3ad.class.getDeclaredField("rewardVideoAD");
		f.setAccessible(true);
		Object video = f.get(ad);
		Field l = video.getClass().getDeclaredField("listener");
		l.setAccessible(true);
		reports.clear();
		((ADRewardListener) l.get(video)).onClose();
		assertEquals(List.of("close"), reports);
		// The default of 0 means a missing write fails the check just as a wrong count does.
		assertEquals(1, activity.getSharedPreferences("gdtTime", 0).getInt("videoClickTime", 0));
	}
}
