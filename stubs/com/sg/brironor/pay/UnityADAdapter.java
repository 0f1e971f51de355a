/*
 * Stand-in for the pay/ad hub's ad contract (outside code): the base of the ad adapters. Ad types:
 * 0 banner, 1 interstitial, 2 reward video. initAd (with an Activity) must run before any other
 * call, and unity must be set to the hub before isClickMore.
 */
package com.sg.brironor.pay;

import java.util.Map;

public abstract class UnityADAdapter {
	/** The hub (a Unity). */
	public Object unity;

	public abstract void initAd(Object activity);

	public abstract void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

	public abstract void dismissAd(int adType);

	public abstract void destroyAd();

	public abstract boolean isClickMore();

	public abstract int getAdShowTime();

	public abstract long getAdClickTimeMillis();

	public abstract long getAdcurrentTimeMillis();
}
