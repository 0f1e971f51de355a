package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools.ScreenID;

/**
 * From the start (the loading screen loads the assets through MyAssets and
 * GAssetsManager and sets up the particles) to the main menu and on to the story map; unlocking a gated big
 * level with diamonds; opening the challenge map's star boxes. Then the rules they rest on.
 */
public class MenuMapTest extends MenuTestBase
{
	@Test
	public void startReachesTheMainMenuAndItsMenus()
	{
		// start() waited for the loading screen to load the assets and go on to the cover (with warm
		// asset caches it may already have gone on when the game is first looked at)
		assertTrue(firstScreen instanceof MyZhongGaoScreen || firstScreen instanceof MyCoverScreen);
		game.run(() ->
		{
			assertTrue(GAssetsManager.getProgress() >= 100);
			assertNotNull(MyAssets.font);
			assertNotNull(MyAssets.mapObjectsAtlas);
			assertNotNull(MyParticleTools.getUIp(0));
			assertNotNull(MyParticleTools.getGAp(0));
		});
		// come back to the cover as from any menu
		open(new MyCoverScreen());
		for (String button : new String[] { "normal", "inferno", "endless", "pk", "back", "menu", "help", "key", "set" })
		{
			assertNotNull(button, game.findActor(button));
		}
		tap("normal");
		waitForScreen(MyDisplayScreen.class);
		for (String button : new String[] { "character", "pet", "mount", "startgame", "gold", "diamond", "mission" })
		{
			assertNotNull(button, game.findActor(button));
		}
		tap("startgame");
		waitForScreen(MyNormalMapScreen.class);
		assertNotNull(game.findActor("rank0"));
		assertNull(game.findActor("rank1"));
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, ScreenID.MyNoramlMap),
				game.call(() -> new ArrayList<ScreenID>(MyUITools.list_screen)));
	}

	@Test
	public void unlockABigLevelWithDiamonds()
	{
		give(() -> starsAndRanks(20, 100));
		open(new MyNormalMapScreen());
		tap("actor10");
		tap("promptyes");
		MyGameData saved = saved();
		// 8 stars short of 28: 5 diamonds each
		assertEquals(1, saved.getBigRankOpen()[1]);
		assertEquals(60, saved.getDiamond());
		waitGone("groupUnlockAll");
		open(new MyNormalMapScreen());
		assertNull(game.findActor("actor10"));
		assertNotNull(game.findActor("rank10"));
	}

	@Test
	public void openTheChallengeMapStarBoxes()
	{
		give(() -> infernoStars(30));
		open(new MyInfernoMapScreen());
		tap("bx0");
		tap("Sure");
		MyGameData saved = saved();
		assertTrue(saved.getInfernoBXopen()[0]);
		assertTrue(saved.getRolePurchased()[1]);
		assertNull(game.findActor("Sure"));
		// box 1 needs 60 stars: it only shows what it holds
		tap("bx1");
		tap("Sure");
		saved = saved();
		assertFalse(saved.getInfernoBXopen()[1]);
		assertFalse(saved.getRolePurchased()[2]);
		assertFalse(data().getRolePurchased()[2]);
	}

	@Test
	public void gatesChargeFiveDiamondsPerMissingStarOnly()
	{
		// one diamond short: nothing opens, nothing is paid
		give(() -> starsAndRanks(20, 39));
		open(new MyNormalMapScreen());
		String before = dataJson();
		tap("actor10");
		tap("promptyes");
		assertTrue(shows("勾玉不足"));
		assertEquals(before, dataJson());
		assertNotNull(game.findActor("actor10"));
		// "no" closes the panel
		waitGone("groupUnlockAll");
		tap("actor10");
		tap("promptno");
		waitGone("groupUnlockAll");
		assertEquals(before, dataJson());
		// with all the stars the gate opens for nothing, on both maps
		give(() -> starsAndRanks(30, 0));
		open(new MyNormalMapScreen());
		tap("actor10");
		tap("promptyes");
		assertEquals(1, saved().getBigRankOpen()[1]);
		assertEquals(0, saved().getDiamond());
		give(() -> infernoStars(30));
		open(new MyInfernoMapScreen());
		tap("actor10");
		tap("promptyes");
		assertEquals(1, saved().getBigInfernoOpen()[1]);
		assertEquals(0, saved().getDiamond());
	}

	@Test
	public void backRetracesTheScreensCameThrough()
	{
		open(new MyCoverScreen());
		tap("normal");
		waitForScreen(MyDisplayScreen.class);
		tap("character");
		waitForScreen(MyRoleScreen.class);
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, ScreenID.MyRole),
				game.call(() -> new ArrayList<ScreenID>(MyUITools.list_screen)));
		tap("back");
		waitForScreen(MyDisplayScreen.class);
		tap("back");
		waitForScreen(MyCoverScreen.class);
	}

	/** Opens challenge levels 1 to 11 with the given stars on the first ten. */
	private static void infernoStars(int stars)
	{
		for (int i = 0; i <= 10; i++)
		{
			MyData.gameData.getInfernoOpen()[i] = 1;
			MyData.gameData.getInfernoStar()[i] = i < stars / 3 ? 3 : 0;
		}
	}

	/** Opens ranks 1 to 11 with the given stars on the first ten; the player holds the diamonds. */
	private static void starsAndRanks(int stars, int diamonds)
	{
		for (int i = 0; i <= 10; i++)
		{
			MyData.gameData.getRankOpen()[i] = 1;
		}
		for (int i = 0; stars > 0; i++, stars -= 3)
		{
			MyData.gameData.getRankStar()[i] = Math.min(3, stars);
		}
		MyData.gameData.addDiamond(diamonds - MyData.gameData.getDiamond());
	}
}
