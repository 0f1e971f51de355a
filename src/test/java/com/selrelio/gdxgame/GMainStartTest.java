package com.selrelio.gdxgame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * The game starts on the loading screen, which loads the assets through MyAssets and
 * GAssetsManager, sets up the particles and goes on to the cover screen.
 */
public class GMainStartTest
{
	private static HeadlessGame game;

	@BeforeClass
	public static void start()
	{
		game = new HeadlessGame(new TestPayInter());
	}

	@AfterClass
	public static void stop()
	{
		if (game != null)
		{
			game.stop();
		}
	}

	@Test
	public void loadingScreenLoadsTheAssetsThenShowsTheCover()
	{
		assertTrue(game.getScreen() instanceof MyZhongGaoScreen || game.getScreen() instanceof MyCoverScreen);
		game.waitUntil(() -> game.getGame().getScreen() instanceof MyCoverScreen, 60000);
		game.run(() ->
		{
			assertTrue(GAssetsManager.getProgress() >= 100);
			assertNotNull(MyAssets.font);
			assertNotNull(MyAssets.mapObjectsAtlas);
			assertNotNull(MyParticleTools.getUIp(0));
			assertNotNull(MyParticleTools.getGAp(0));
		});
		game.waitFrames(10);
	}
}
