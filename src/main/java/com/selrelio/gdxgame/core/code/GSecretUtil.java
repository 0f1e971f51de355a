package com.selrelio.gdxgame.core.code;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * 激活码: checks a code and remembers which gifts were already redeemed.<br>
 * No code list or key exists, so every code is invalid.
 */
public class GSecretUtil
{
	private static final String PREFERENCES = "secret";

	/**
	 * @param code the code the player typed
	 * @return the gift index the code opens, or -1 when it is invalid (always)
	 */
	public static int checkNum(String code)
	{
		return -1;
	}

	/**
	 * @return whether the gift index was already redeemed
	 */
	public static boolean isGiftGet(int index)
	{
		return getPreferences().getBoolean("gift" + index, false);
	}

	/**
	 * 记录礼包已兑换
	 */
	public static void setGiftGet(int index)
	{
		Preferences preferences = getPreferences();
		preferences.putBoolean("gift" + index, true);
		preferences.flush();
	}

	private static Preferences getPreferences()
	{
		return Gdx.app.getPreferences(PREFERENCES);
	}
}
