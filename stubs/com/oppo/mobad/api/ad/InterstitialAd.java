/*
 * No-ad stand-in for the ad SDK's interstitial (outside code): every load ends in onAdFailed,
 * posted to the main looper, so showAd is never reached.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
	IInterstitialAdListener listener;

	public InterstitialAd(Activity activity, String posId) {
	}

	public void setAdListener(IInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		final IInterstitialAdListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onAdFailed("no ad");
			}
		});
	}

	public void showAd() {
	}

	public void destroyAd() {
	}
}
