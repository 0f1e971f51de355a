package com.selrelio.gdxgame.core.tools;

import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 随机名字
 */
public class GetName
{
	/**
	 * @return a random player name (2 to 6 characters)
	 */
	public static String getUserName()
	{
		return MyUITools.getRandomName();
	}
}
