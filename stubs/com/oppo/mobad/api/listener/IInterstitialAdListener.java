/*
 * Stand-in for the ad SDK's interstitial listener (outside code).
 */
package com.oppo.mobad.api.listener;

public interface IInterstitialAdListener {
	void onAdReady();

	void onAdShow();

	void onAdFailed(String errorMsg);

	void onAdClose();

	void onAdClick();
}
