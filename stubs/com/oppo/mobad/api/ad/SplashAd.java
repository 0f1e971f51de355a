/*
 * No-ad stand-in for the ad SDK's splash ad (outside code). Like the SDK, the constructor starts
 * the fetch; it always ends in onAdFailed, posted to the main looper, so the splash moves on.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class SplashAd {
	public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdFailed("no ad");
			}
		});
	}

	public void destroyAd() {
	}
}
