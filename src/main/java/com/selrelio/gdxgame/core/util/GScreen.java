package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Screen;
import com.selrelio.gdxgame.GMain;

/**
 * 屏幕基类<br>
 * init builds the screen when it becomes current, run is called once per frame, dispose leaves it
 * and exitAction handles the back key.
 */
public abstract class GScreen implements Screen
{
	/** Back presses counted by exitAction; every init resets it. */
	protected int backNum;

	/**
	 * 初始化, called after the previous screen's dispose
	 */
	public abstract void init();

	/**
	 * 每帧运行
	 */
	public abstract void run();

	/**
	 * 离开屏幕
	 */
	public abstract void dispose();

	/**
	 * 退出动作
	 * @param isBack true when the back key asked for it
	 */
	public abstract void exitAction(boolean isBack);

	/**
	 * 切换屏幕: this screen's dispose runs, then the next screen's init.
	 * @param next 下一个屏幕
	 */
	public void setScreen(GScreen next)
	{
		GMain.getGMain().setScreen(next);
	}

	@Override
	public void show()
	{
		init();
	}

	@Override
	public void hide()
	{
		dispose();
	}

	@Override
	public void render(float delta)
	{
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}
}
