/*
 * Stand-in for the ad SDK's reward video listener (outside code).
 */
package com.oppo.mobad.api.listener;

public interface IRewardVideoAdListener {
	void onAdSuccess();

	void onVideoPlayStart();

	void onVideoPlayError(String errorMsg);

	void onVideoPlayComplete();

	void onVideoPlayClose(long playTime);

	void onReward(Object... args);

	void onLandingPageOpen();

	void onLandingPageClose();

	void onAdFailed(String errorMsg);

	void onAdClick(long playTime);
}
