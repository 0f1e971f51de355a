package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.statistics.Oppoad;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's payInter calls reach the Oppoad adapter and the pay hub, and each ad request
 * comes back to ShowAdCallBack once, on the game's thread. Then the callback mapping. The main
 * activity itself is not started: libGDX's Android backend needs native GL.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPayInterTest {
	private Activity activity;
	private FrameLayout banner;
	private Oppoad adapter;
	private AndroidPayInter payInter;
	/** Runnables posted to the game's thread, run by gameFrame(). */
	private final List<Runnable> gameThread = new ArrayList<Runnable>();
	private final List<String> outcomes = new ArrayList<String>();
	private final ShowAdCallBack cb = new ShowAdCallBack() {
		@Override
		public void success() {
			outcomes.add("success");
		}

		@Override
		public void fail() {
			outcomes.add("fail");
		}

		@Override
		public void cancel() {
			outcomes.add("cancel");
		}
	};

	@Before
	public void setUp() {
		Application app = mock(Application.class);
		doAnswer(inv -> gameThread.add(inv.getArgument(0))).when(app).postRunnable(any(Runnable.class));
		Gdx.app = app;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		banner = new FrameLayout(activity);
		root.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		activity.setContentView(root);
		Unity unity = new Unity();
		adapter = new Oppoad();
		adapter.unity = unity;
		adapter.initAd(activity);
		payInter = new AndroidPayInter(activity, adapter, unity, banner);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		Gdx.app = null;
	}

	/** Lets the UI thread work, then runs what reached the game's thread. */
	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		List<Runnable> posted = new ArrayList<Runnable>(gameThread);
		gameThread.clear();
		for (Runnable r : posted) {
			r.run();
		}
	}

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void adsFailOncePerRequestOnTheGameThread() {
		payInter.showInterstitialAd(cb);
		assertTrue(outcomes.isEmpty());
		settle();
		assertEquals(List.of("fail"), outcomes);

		outcomes.clear();
		payInter.showViodelAd(cb, 2);
		settle();
		assertEquals(List.of("fail"), outcomes);

		// Null callbacks (11 call sites) and the banner: nothing reaches the game.
		payInter.showInterstitialAd(null);
		payInter.showBanner(0);
		payInter.clearBanner();
		settle();
		assertEquals(List.of("fail"), outcomes);
		assertEquals(0, banner.getLayoutParams().height);
	}

	@Test
	public void rewardThenCloseGivesOneSuccess() throws Exception {
		payInter.showViodelAd(cb, 1);
		// The SDK stand-in keeps its listener; answer before its posted failure runs.
		IRewardVideoAdListener video = (IRewardVideoAdListener) field(field(adapter, "mRewardVideoAd"), "listener");
		video.onReward();
		video.onVideoPlayClose(30000L);
		settle();
		assertEquals(List.of("success"), outcomes);
	}

	@Test
	public void clickedInterstitialGivesOneSuccess() throws Exception {
		payInter.showInterstitialAd(cb);
		// The SDK stand-in keeps its listener; answer before its posted failure runs.
		shadowOf(Looper.getMainLooper()).runOneTask();
		IInterstitialAdListener listener = (IInterstitialAdListener) field(field(adapter, "mInterstitialAd"), "listener");
		listener.onAdShow();
		listener.onAdClick();
		listener.onAdClose();
		settle();
		assertEquals(List.of("success"), outcomes);
	}

	@Test
	public void callbackMapping() {
		AndroidPayInter.Request completed = new AndroidPayInter.Request(cb);
		completed.completed();
		completed.close();
		AndroidPayInter.Request failed = new AndroidPayInter.Request(cb);
		failed.click();
		failed.failed("no ad");
		failed.completed();
		AndroidPayInter.Request closed = new AndroidPayInter.Request(cb);
		closed.close();
		new AndroidPayInter.Request(null).completed();
		settle();
		assertEquals(List.of("success", "fail", "cancel"), outcomes);
	}

	@Test
	public void callOpensTheDiallerAndExitFinishes() {
		payInter.call("5550000000");
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550000000", dial.getDataString());

		payInter.exit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPaidHubIsPassedOn() {
		// Only a test sets the billing stand-in to paid.
		Unity paid = new Unity() {
			@Override
			public boolean pay(int payIndex) {
				return true;
			}
		};
		assertTrue(new AndroidPayInter(activity, adapter, paid, banner).pay(3));
	}
}
