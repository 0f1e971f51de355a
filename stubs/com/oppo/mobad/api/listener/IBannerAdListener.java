/*
 * Stand-in for the ad SDK's banner listener (outside code).
 */
package com.oppo.mobad.api.listener;

public interface IBannerAdListener {
	void onAdReady();

	void onAdShow();

	void onAdFailed(String errorMsg);

	void onAdClose();

	void onAdClick();
}
