/*
 * No-ad stand-in for the second ad SDK (outside code, not part of this build). Every ad object it
 * hands out exists, but every load ends in onError, posted to the main looper: the banner on
 * loadAd, the interstitial as soon as it is added (the SDK starts that load itself), the reward
 * video on loadAd. Nothing is ever shown.
 */
package com.finder.ij.h;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class ADShow {
	private static final ADShow INSTANCE = new ADShow();

	public static ADShow getInstance() {
		return INSTANCE;
	}

	public static void init(Context context) {
	}

	public static void setDebug(boolean debug) {
	}

	public ADBanner addBanner(Activity activity, ViewGroup container, boolean flag, String posName,
			ADListener listener) {
		return new ADBanner(listener);
	}

	public ADInterstitial addInterstitial(Activity activity, boolean flag, final ADListener listener) {
		postError(new Runnable() {
			@Override
			public void run() {
				listener.onError(new ADError(-1, "no ad"));
			}
		});
		return new ADInterstitial();
	}

	public ADRewardNative adPreVideo(Activity activity, String posId, ADRewardListener listener) {
		return new ADRewardNative(listener);
	}

	static void postError(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static class ADBanner {
		final ADListener listener;

		ADBanner(ADListener listener) {
			this.listener = listener;
		}

		public void loadAd() {
			postError(new Runnable() {
				@Override
				public void run() {
					listener.onError(new ADError(-1, "no ad"));
				}
			});
		}

		public void removeBanner() {
		}

		public void setRefresh(int seconds) {
		}

		public void setShowClose(boolean show) {
		}
	}

	public static class ADInterstitial {
		public void show() {
		}

		public void closeAd() {
		}
	}

	public static class ADRewardNative {
		final ADRewardListener listener;

		ADRewardNative(ADRewardListener listener) {
			this.listener = listener;
		}

		public void loadAd() {
			postError(new Runnable() {
				@Override
				public void run() {
					listener.onError(new ADError(-1, "no ad"));
				}
			});
		}

		public void showAd() {
		}
	}
}
