/*
 * No-ad stand-in for the ad SDK's banner (outside code): there is no ad view, and every load ends
 * in onAdFailed, posted to the main looper.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

public class BannerAd {
	IBannerAdListener listener;

	public BannerAd(Activity activity, String posId) {
	}

	public void setAdListener(IBannerAdListener listener) {
		this.listener = listener;
	}

	public View getAdView() {
		return null;
	}

	public void loadAd() {
		final IBannerAdListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onAdFailed("no ad");
			}
		});
	}

	public void destroyAd() {
	}
}
