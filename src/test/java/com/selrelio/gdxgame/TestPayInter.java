package com.selrelio.gdxgame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.selrelio.gdxgame.core.charging.ShowAdCallBack;

/**
 * The platform for tests: unpaid and no ad unless a test says otherwise, counting every call.
 */
public class TestPayInter implements PayInter
{
	/** What pay answers; only tests set it to true. */
	public volatile boolean				paid;
	/** What getAB answers. */
	public volatile int					ab;
	/** Pending orders getSharedPreferences hands out (a copy). */
	public final Map<String, String>	pendingOrders	= new HashMap<String, String>();
	/** The pay points asked for, in order. */
	public final List<Integer>			payIndexes		= new CopyOnWriteArrayList<Integer>();
	private final Map<String, Integer>	calls			= new HashMap<String, Integer>();

	/**
	 * @return how often the method of that name was called
	 */
	public synchronized int calls(String method)
	{
		Integer n = calls.get(method);
		return n == null ? 0 : n;
	}

	private synchronized void count(String method)
	{
		calls.put(method, calls(method) + 1);
	}

	@Override
	public int getAB()
	{
		count("getAB");
		return ab;
	}

	@Override
	public boolean isAD()
	{
		count("isAD");
		return false;
	}

	@Override
	public boolean isPopAd()
	{
		count("isPopAd");
		return false;
	}

	@Override
	public void showBanner(int pos)
	{
		count("showBanner");
	}

	@Override
	public void clearBanner()
	{
		count("clearBanner");
	}

	@Override
	public void showInterstitialAd(ShowAdCallBack cb)
	{
		count("showInterstitialAd");
		if (cb != null)
		{
			cb.fail();
		}
	}

	@Override
	public void showViodelAd(ShowAdCallBack cb, int place)
	{
		count("showViodelAd");
		if (cb != null)
		{
			cb.fail();
		}
	}

	@Override
	public void pause()
	{
		count("pause");
	}

	@Override
	public void exit()
	{
		count("exit");
	}

	@Override
	public void moreGame()
	{
		count("moreGame");
	}

	@Override
	public void call(String phone)
	{
		count("call");
	}

	@Override
	public void updataPlayer()
	{
		count("updataPlayer");
	}

	@Override
	public void setGDT(int i)
	{
		count("setGDT");
	}

	@Override
	public synchronized Map<String, String> getSharedPreferences()
	{
		count("getSharedPreferences");
		return new HashMap<String, String>(pendingOrders);
	}

	@Override
	public synchronized void delete(String key)
	{
		count("delete");
		pendingOrders.remove(key);
	}

	@Override
	public boolean pay(int payIndex)
	{
		count("pay");
		payIndexes.add(payIndex);
		return paid;
	}
}
