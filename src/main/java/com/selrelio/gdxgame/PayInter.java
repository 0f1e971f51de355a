package com.selrelio.gdxgame;

import java.util.Map;

import com.selrelio.gdxgame.core.charging.ShowAdCallBack;

/**
 * 平台接口: billing, ads and the other phone-platform services the game asks for through
 * {@link GMain#payInter}. Stand-ins answer unpaid and no ad.
 */
public interface PayInter
{
	/** Build variant the game branches on (0, 2, 3, 4, 5); fixed for a run. */
	int getAB();

	/** Whether banner ads exist. */
	boolean isAD();

	/** Whether interstitials are shown instead of gift pop-ups. */
	boolean isPopAd();

	void showBanner(int pos);

	void clearBanner();

	/** callback may be null. */
	void showInterstitialAd(ShowAdCallBack callback);

	/** Reward only on callback.success(). */
	void showViodelAd(ShowAdCallBack callback, int place);

	/** SDK hook when the game pauses. */
	void pause();

	/** Leaves the app. */
	void exit();

	void moreGame();

	void call(String phone);

	void updataPlayer();

	void setGDT(int i);

	/** Pending orders, key to pay index as a string. */
	Map<String, String> getSharedPreferences();

	/** Drops the pending order under key. */
	void delete(String key);

	/**
	 * Asks the platform to charge pay point payIndex.
	 * @return true when paid
	 */
	boolean pay(int payIndex);
}
