package com.selrelio.gdxgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 游戏主类: sets up the stage and the font, runs the current screen and the stage each frame.
 */
public class GMain extends Game
{
	public static PayInter	payInter;
	public static boolean	isDebug	= PAK_ASSETS.isDebugMode;
	/** The running game, through which GScreen switches screens. */
	private static GMain	gMain;

	public GMain(PayInter payInter)
	{
		GMain.payInter = payInter;
		gMain = this;
	}

	/**
	 * @return the running game
	 */
	public static GMain getGMain()
	{
		return gMain;
	}

	@Override
	public void create()
	{
		GStage.init(MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		MyAssets.font = new BitmapFont(Gdx.files.internal(PAK_ASSETS.FONT_PATH + PAK_ASSETS.FONT_NAME[PAK_ASSETS.FONT_FONT]), true);
		// The back key goes to the current screen's exitAction(true) instead of leaving the app.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		GStage.getStage().addListener(new InputListener()
		{
			@Override
			public boolean keyDown(InputEvent event, int keycode)
			{
				if (keycode == Input.Keys.BACK)
				{
					((GScreen) getScreen()).exitAction(true);
					return true;
				}
				return false;
			}
		});
		setScreen(new MyZhongGaoScreen());
	}

	@Override
	public void render()
	{
		((GScreen) getScreen()).run();
		GStage.render();
	}

	@Override
	public void resize(int width, int height)
	{
		GStage.getStage().getViewport().update(width, height, false);
	}

	@Override
	public void dispose()
	{
		GStage.dispose();
	}
}
