package com.selrelio.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Desktop start: an 848x480 LWJGL3 window running the game with the desktop stand-in of the
 * phone platform.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GMain(new DesktopPayInter()), config);
	}
}
