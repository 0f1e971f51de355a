/*
 * Stand-in (not the real platform): the desktop stand-in of the phone platform that GMain.payInter
 * stands for. Billing answers unpaid (pay returns false), ads answer no ad (callbacks get fail()),
 * there are no pending orders, and the other platform services do nothing except exit, which
 * leaves the app. getAB() comes from the system property "ab" (e.g. -Dab=3), default 0.
 */
package com.selrelio.gdxgame.desktop;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.PayInter;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;

public class DesktopPayInter implements PayInter
{
	private final int ab = Integer.getInteger("ab", 0);

	@Override
	public int getAB()
	{
		return ab;
	}

	@Override
	public boolean isAD()
	{
		return false;
	}

	@Override
	public boolean isPopAd()
	{
		return false;
	}

	@Override
	public void showBanner(int pos)
	{
	}

	@Override
	public void clearBanner()
	{
	}

	@Override
	public void showInterstitialAd(ShowAdCallBack callback)
	{
		if (callback != null)
		{
			callback.fail();
		}
	}

	@Override
	public void showViodelAd(ShowAdCallBack callback, int place)
	{
		if (callback != null)
		{
			callback.fail();
		}
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void exit()
	{
		Gdx.app.exit();
	}

	@Override
	public void moreGame()
	{
	}

	@Override
	public void call(String phone)
	{
	}

	@Override
	public void updataPlayer()
	{
	}

	@Override
	public void setGDT(int i)
	{
	}

	@Override
	public Map<String, String> getSharedPreferences()
	{
		return new HashMap<String, String>();
	}

	@Override
	public void delete(String key)
	{
	}

	@Override
	public boolean pay(int payIndex)
	{
		return false;
	}
}
