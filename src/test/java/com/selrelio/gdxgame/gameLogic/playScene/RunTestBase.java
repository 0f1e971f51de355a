package com.selrelio.gdxgame.gameLogic.playScene;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;

/**
 * One game per test class, on the cover screen, and the steps the run tests share: start a run,
 * touch at a spot of the screen as a finger would, skip to a point of the level.
 */
public abstract class RunTestBase
{
	protected static HeadlessGame	game;
	protected static TestPayInter	pay;

	@BeforeClass
	public static void startGame()
	{
		pay = new TestPayInter();
		game = new HeadlessGame(pay);
		waitScreen(MyCoverScreen.class, 60000);
	}

	@AfterClass
	public static void stopGame()
	{
		if (game != null)
		{
			game.stop();
		}
	}

	protected static <T> T call(Callable<T> code)
	{
		return game.call(code);
	}

	protected static void run(Runnable code)
	{
		game.run(code);
	}

	protected static void waitScreen(Class<?> type, long timeoutMs)
	{
		game.waitUntil(() -> type.isInstance(game.getGame().getScreen()), timeoutMs);
	}

	/** Opens next from the current screen, as a button of that screen would. */
	protected static void open(GScreen next)
	{
		((GScreen) game.getGame().getScreen()).setScreen(next);
	}

	/**
	 * Starts a run of the mode and level (tutorial already played) through the loading screen and
	 * waits until the map scrolls with the role on the ground.
	 */
	protected static void startRun(MyConstant.ModeType mode, int id)
	{
		run(() ->
		{
			MyData.teach.setPlayGame(true);
			MyGamePlayData.modeType = mode;
			MyGamePlayData.generalModeRankID = id;
			MyGamePlayData.infernoRankID = id;
			open(new MyloadingScreen());
		});
		waitScreen(MyRank.class, 10000);
		waitRunning();
	}

	/** Waits until the map scrolls and the role runs on the ground. */
	protected static void waitRunning()
	{
		game.waitUntil(() -> MyGamePlayData.isMoveScreen && "move".equals(MyGamePlayData.role.getName()), 10000);
	}

	/** Moves the map on to runOverX (objects on the way are placed and left behind). */
	protected static void skipTo(float runOverX)
	{
		run(() -> MyRank.playMap.getMap().setX(-runOverX));
	}

	/** Skips to 30 px before the end of the level. */
	protected static void skipToEnd()
	{
		skipTo((MyRank.generalModeTask.getLength() - 11) * MyRankMap.PX_PER_METRE - 30);
	}

	/** Puts a stone (flag 4, deadly from the side) on the ground just ahead of the role. */
	protected static MyPoolSprite placeStone()
	{
		return call(() ->
		{
			MyPoolSprite stone = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "stone",
					MyRank.playMap.getRunOverX() + MyGamePlayData.role.getX() + 30, 400, new float[] { -25, -60, 50, 60 }, 4);
			MyRank.playMap.getMap().getGroup(1).addActor(stone);
			return stone;
		});
	}

	/** A finger down at (x, y) of the stage, on whatever it hits there. */
	protected static Actor press(float x, float y)
	{
		return call(() ->
		{
			Actor target = GStage.getStage().hit(x, y, true);
			if (target == null)
			{
				throw new AssertionError("nothing to touch at " + x + "," + y);
			}
			fire(target, InputEvent.Type.touchDown);
			return target;
		});
	}

	/** A finger down on the named actor, held until {@link #release}. */
	protected static Actor press(String name)
	{
		return call(() ->
		{
			Actor target = GStage.getStage().getRoot().findActor(name);
			if (target == null)
			{
				throw new AssertionError("no actor named " + name);
			}
			fire(target, InputEvent.Type.touchDown);
			return target;
		});
	}

	/** The finger that pressed target lifts. */
	protected static void release(Actor target)
	{
		run(() -> fire(target, InputEvent.Type.touchUp));
	}

	/** Touches the named actor and lets go. */
	protected static void tap(String name)
	{
		release(press(name));
	}

	/**
	 * Fires a touch at target's centre. The touch down leaves no touch focus on the stage (only
	 * Stage.touchUp would end it, and a focus left behind replays the touch up when its actor goes).
	 */
	private static void fire(Actor target, InputEvent.Type type)
	{
		Vector2 at = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(GStage.getStage());
		event.setStageX(at.x);
		event.setStageY(at.y);
		event.setButton(Input.Buttons.LEFT);
		event.setTouchFocus(false);
		target.fire(event);
	}
}
