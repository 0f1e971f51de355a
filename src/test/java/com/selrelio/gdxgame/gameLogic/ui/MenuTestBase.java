package com.selrelio.gdxgame.gameLogic.ui;

import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyTeachData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;

/**
 * Shared by the menu tests: one game per class, started and left at the cover screen; before
 * each test a player past the tutorial, with no money, who has signed in today.
 */
public abstract class MenuTestBase
{
	protected static TestPayInter	pay;
	protected static HeadlessGame	game;
	/** The screen the game showed first */
	protected static Screen			firstScreen;

	@BeforeClass
	public static void start()
	{
		pay = new TestPayInter();
		game = new HeadlessGame(pay);
		firstScreen = game.getScreen();
		game.waitUntil(() -> game.getGame().getScreen() instanceof MyCoverScreen, 60000);
	}

	@AfterClass
	public static void stop()
	{
		if (game != null)
		{
			game.stop();
		}
	}

	@Before
	public void freshPlayer()
	{
		game.run(() ->
		{
			MyGameData data = new MyGameData();
			Calendar today = Calendar.getInstance();
			data.setFirstlandingYear(today.get(Calendar.YEAR));
			data.setFirstlandingMounth(today.get(Calendar.MONTH) + 1);
			data.setFirstlandingDay(today.get(Calendar.DAY_OF_MONTH));
			MyData.gameData = data;
			MyTeachData teach = new MyTeachData();
			teach.setPlayGame(true);
			teach.setRoleUp(true);
			teach.setPlaySecondRank(true);
			teach.setMainQuest(true);
			teach.setPet(true);
			teach.setXunbao(true);
			teach.setShop(true);
			MyData.teach = teach;
			MyData.petADtime = 0;
			MyData.shopADtime = 0;
			GRecord.writeRecord(0, data);
		});
	}

	@After
	public void resetSwitches()
	{
		GameSpecial.bestirAd = false;
		game.run(() ->
		{
			MyData.petADtime = 0;
			MyData.shopADtime = 0;
		});
	}

	/** Sets up the player's data on the game thread. */
	protected static void give(Runnable change)
	{
		game.run(change);
	}

	/** Goes straight to a screen, as the menu leading there does, and lets its dialog slide in. */
	protected static void open(GScreen next)
	{
		game.run(() -> ((GScreen) game.getGame().getScreen()).setScreen(next));
		game.waitFrames(20);
	}

	protected static void waitForScreen(Class<?> type)
	{
		game.waitUntil(() -> type.isInstance(game.getGame().getScreen()), 10000);
		game.waitFrames(20);
	}

	/**
	 * Waits until a finger can reach the named actor (on screen, nothing over it, done sliding
	 * in), touches it and lets two frames run.
	 */
	protected static void tap(String name)
	{
		tap(name, () -> GStage.getStage().getRoot().findActor(name), true);
	}

	/** As tap(name), for an actor without a name of its own. */
	protected static void tap(Supplier<Actor> find)
	{
		tap("actor", find, true);
	}

	/** Touches the named actor without asking whether a finger could reach it. */
	protected static void touch(String name)
	{
		tap(name, () -> GStage.getStage().getRoot().findActor(name), false);
	}

	/**
	 * Touches as HeadlessGame.touch does, after waiting, if asked, until a finger could reach the
	 * actor.
	 */
	private static void tap(String what, Supplier<Actor> find, boolean reach)
	{
		try
		{
			game.waitUntil(() -> find.get() != null && find.get().getStage() != null && (!reach || reaches(find.get())), 10000);
		}
		catch (AssertionError e)
		{
			throw new AssertionError("cannot touch " + what, e);
		}
		game.touch(game.call(find::get));
		game.waitFrames(2);
	}

	/** @return whether a finger at the actor's anchor reaches it; on the game thread only */
	private static boolean reaches(Actor actor)
	{
		Actor hit = hit(actor);
		return hit != null && hit.isDescendantOf(actor);
	}

	/**
	 * @return what a finger at the actor's anchor reaches (MyImage draws around its x, y by its
	 *         align code, so the anchor is a button's centre); on the game thread only
	 */
	private static Actor hit(Actor actor)
	{
		Vector2 at = actor.localToStageCoordinates(new Vector2(1, 1));
		return actor.getStage().hit(at.x, at.y, true);
	}

	/** @return the textures the images in the actor draw, in drawing order; on the game thread only */
	protected static List<Texture> textures(Actor actor)
	{
		List<Texture> textures = new ArrayList<Texture>();
		if (actor instanceof MyImage)
		{
			Batch batch = mock(Batch.class);
			actor.draw(batch, 1);
			ArgumentCaptor<TextureRegion> drawn = ArgumentCaptor.forClass(TextureRegion.class);
			verify(batch, atLeast(0)).draw(drawn.capture(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
			for (TextureRegion region : drawn.getAllValues())
			{
				textures.add(region.getTexture());
			}
		}
		if (actor instanceof Group)
		{
			for (Actor child : ((Group) actor).getChildren())
			{
				textures.addAll(textures(child));
			}
		}
		return textures;
	}

	/** @return a copy of the data in memory */
	protected static MyGameData data()
	{
		return game.call(() -> new Json().fromJson(MyGameData.class, new Json().toJson(MyData.gameData)));
	}

	/** @return the data in memory as Json, to compare whole */
	protected static String dataJson()
	{
		return game.call(() -> new Json().toJson(MyData.gameData));
	}

	/** @return the saved main record, read back */
	protected static MyGameData saved()
	{
		return game.call(() -> GRecord.readRecord(0, MyGameData.class));
	}

	/** @return the first actor of that class on the stage, or null */
	protected static <T extends Actor> T find(Class<T> type)
	{
		return game.call(() -> type.cast(search(GStage.getStage().getRoot(), type, null)));
	}

	/** @return whether a label with that text is on the stage (a hint, a dialog text) */
	protected static boolean shows(String text)
	{
		return game.call(() -> search(GStage.getStage().getRoot(), Label.class, text) != null);
	}

	/** @return whether no actor of that name is on the stage; on the game thread only */
	protected static boolean absent(String name)
	{
		return GStage.getStage().getRoot().findActor(name) == null;
	}

	/** @return whether the named actor is on the stage and visible */
	protected static boolean visible(String name)
	{
		return game.call(() -> !absent(name) && GStage.getStage().getRoot().findActor(name).isVisible());
	}

	/** @return what a finger at the named actor's anchor reaches */
	protected static Actor hitAt(String name)
	{
		return game.call(() -> hit(GStage.getStage().getRoot().findActor(name)));
	}

	/** Lets frames run until no actor of that name is on the stage. */
	protected static void waitGone(String name)
	{
		game.waitUntil(() -> absent(name), 10000);
	}

	/** Lets frames run until no actor of that class is on the stage (a dialog closed). */
	protected static void waitGone(Class<? extends Actor> type)
	{
		game.waitUntil(() -> search(GStage.getStage().getRoot(), type, null) == null, 10000);
	}

	private static Actor search(Actor actor, Class<?> type, String text)
	{
		if (type.isInstance(actor) && (text == null || text.equals(((Label) actor).getText().toString())))
		{
			return actor;
		}
		if (actor instanceof Group)
		{
			for (Actor child : ((Group) actor).getChildren())
			{
				Actor found = search(child, type, text);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}
