package com.selrelio.hlw3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;
import com.selrelio.gdxgame.PayInter;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's platform interface on Android: ads through the ad adapter, billing through the pay
 * hub. Calls come on the game's thread; ad work goes to the UI thread and every outcome goes back
 * to the game's thread, one per request.
 */
public class AndroidPayInter implements PayInter {
	private final Activity activity;
	private final UnityADAdapter adapter;
	private final Unity unity;
	/** The banner's place: a child of a FrameLayout, height 0 until an ad shows. */
	private final ViewGroup bannerContainer;

	public AndroidPayInter(Activity activity, UnityADAdapter adapter, Unity unity, ViewGroup bannerContainer) {
		this.activity = activity;
		this.adapter = adapter;
		this.unity = unity;
		this.bannerContainer = bannerContainer;
	}

	/**
	 * The build variant from the hub's "ab" setting, 0 when it has none.
	 */
	@Override
	public int getAB() {
		String ab = unity.getConfig("ab");
		return ab == null ? 0 : Integer.parseInt(ab);
	}

	@Override
	public boolean isAD() {
		return adapter != null;
	}

	@Override
	public boolean isPopAd() {
		return unity.isPopAd();
	}

	@Override
	public void showBanner(int pos) {
		showAd(0, null);
	}

	@Override
	public void clearBanner() {
		adapter.dismissAd(0);
	}

	@Override
	public void showInterstitialAd(ShowAdCallBack callback) {
		showAd(1, callback);
	}

	@Override
	public void showViodelAd(ShowAdCallBack callback, int place) {
		showAd(2, callback);
	}

	@Override
	public void pause() {
		unity.pause();
	}

	/**
	 * Closes the main activity; its onDestroy releases the ads.
	 */
	@Override
	public void exit() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	@Override
	public void moreGame() {
		unity.moreGame();
	}

	/**
	 * Opens the dialler with the number filled in (no call permission needed).
	 */
	@Override
	public void call(final String phone) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			}
		});
	}

	@Override
	public void updataPlayer() {
		unity.updataPlayer();
	}

	@Override
	public void setGDT(int i) {
		unity.setGDT(i);
	}

	/**
	 * The hub's pending orders.
	 */
	@Override
	public Map<String, String> getSharedPreferences() {
		return unity.getSharedPreferences();
	}

	@Override
	public void delete(String key) {
		unity.delete(key);
	}

	@Override
	public boolean pay(int payIndex) {
		return unity.pay(payIndex);
	}

	/**
	 * Asks the adapter for an ad of the given type on the UI thread. The params serve both
	 * adapters: the banner container, the activity and the video position.
	 */
	private void showAd(final int adType, ShowAdCallBack callback) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("container", bannerContainer);
		params.put("activity", activity);
		params.put("video", "fuhuo");
		final Request request = new Request(callback);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.showAd(adType, params, request);
			}
		});
	}

	/**
	 * One ad request: maps the adapter's reports to the game's callback (completed to success,
	 * failed to fail, close to cancel; a click is no outcome) and passes on only the first outcome,
	 * since an adapter may report completed and then close or failed for the same ad.
	 */
	static class Request implements UnityAdCallback {
		private final ShowAdCallBack callback;
		private boolean done;

		Request(ShowAdCallBack callback) {
			this.callback = callback;
		}

		@Override
		public void completed() {
			deliver(0);
		}

		@Override
		public void failed(String msg) {
			deliver(1);
		}

		@Override
		public void close() {
			deliver(2);
		}

		@Override
		public void click() {
		}

		private synchronized void deliver(final int outcome) {
			if (done) {
				return;
			}
			done = true;
			if (callback == null) {
				return;
			}
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					if (outcome == 0) {
						callback.success();
					} else if (outcome == 1) {
						callback.fail();
					} else {
						callback.cancel();
					}
				}
			});
		}
	}
}
