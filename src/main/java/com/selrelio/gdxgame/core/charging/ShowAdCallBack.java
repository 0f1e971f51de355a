package com.selrelio.gdxgame.core.charging;

/**
 * 广告回调: the outcome of a video or interstitial ad.
 */
public interface ShowAdCallBack
{
	void success();

	void fail();

	void cancel();
}
