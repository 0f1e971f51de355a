/*
 * Checks the asset tables against the real loaders on one headless game, started in class setup
 * and stopped after all tests; each test puts its work on the game thread through run. Images are
 * looked up by index and by name and must come back as the same region, and the packs must cover
 * the index range without gaps. The bulk load is polled until its progress reaches 100. The
 * particle and spine tests set a fresh test screen first, so their actors go onto layers cleared
 * by the previous screen's dispose.
 */
package com.selrelio.gdxgame.core.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.TestScreen;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * The placeholder assets load through the framework: every image by PAK_ASSETS index (and every
 * pack's range) into flipped regions, the bulk load to 100 %, the flipped font and atlases, every
 * particle effect and every spine skeleton.
 */
public class PlaceholderAssetsTest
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
	public void everyImageLoadsByIndexIntoAFlippedRegion()
	{
		game.run(() ->
		{
			for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++)
			{
				TextureRegion region = MyAssetsTools.getRegion(i);
				assertTrue(PAK_ASSETS.imageNameStr[i], region.isFlipY());
				// Asking twice, and asking by name, must return the same object, not an equal
				// copy.
				assertSame(region, MyAssetsTools.getRegion(i));
				assertSame(region, MyAssetsTools.getRegion(PAK_ASSETS.imageNameStr[i]));
			}
			TextureRegion bg = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG);
			// The background is expected at 848 by 480 pixels, the size whose centre (424, 240)
			// the spine test uses below.
			assertEquals(848, bg.getRegionWidth());
			assertEquals(480, bg.getRegionHeight());
			assertSame(MyAssetsTools.getRegion("qblq.png"), GAssetsManager.getTextureRegion("qblq.png"));
		});
	}

	@Test
	public void everyPackRangeLoads()
	{
		game.run(() ->
		{
			int next = 0;
			for (String[] pack : PAK_ASSETS.packNameStr)
			{
				// Each pack row holds start, exclusive end and name as strings. The packs must
				// follow each other: packs 0..12 then 12..30 pass, but a second pack starting at
				// 13 fails the check.
				int start = Integer.parseInt(pack[0]);
				int end = Integer.parseInt(pack[1]);
				assertEquals(pack[2] + " starts where the last pack ended", next, start);
				for (int i = start; i < end; i++)
				{
					assertTrue(MyAssetsTools.getRegion(i).isFlipY());
				}
				next = end;
			}
		});
	}

	@Test
	public void unknownImageNameIsNamedInTheError()
	{
		game.run(() ->
		{
			try
			{
				// An unknown name must throw GdxRuntimeException with the name in its message. If
				// the call returns normally, fail() throws an AssertionError, which this catch
				// does not take.
				MyAssetsTools.getRegion("nothing.png");
				fail();
			}
			catch (GdxRuntimeException e)
			{
				assertTrue(e.getMessage().contains("nothing.png"));
			}
		});
	}

	@Test
	public void bulkLoadReachesAHundredPercent()
	{
		// The poll itself calls update so that the queued loads advance; the wait allows up to
		// 120000 ms.
		game.run(() -> MyAssets.loadGameAssets());
		game.waitUntil(() ->
		{
			GAssetsManager.update();
			return GAssetsManager.getProgress() >= 100;
		}, 120000);
	}

	@Test
	public void fontAndAtlasesAreFlipped()
	{
		game.run(() ->
		{
			// The font and every atlas region must be flipped like the image regions. An atlas
			// with no regions also fails, so an empty pack cannot pass the flip loop without
			// checking anything.
			assertTrue(MyAssets.font.isFlipped());
			for (String name : PAK_ASSETS.TEXTUREATLAS_NAME)
			{
				TextureAtlas atlas = GAssetsManager.getTextureAtlas(name);
				assertTrue(name, atlas.getRegions().size > 0);
				for (TextureAtlas.AtlasRegion region : atlas.getRegions())
				{
					assertTrue(name + " " + region.name, region.isFlipY());
				}
			}
			TextureAtlas mapObjects = GAssetsManager.getTextureAtlas("mapObjects");
			// These are region names the game looks up by string; findRegion returns null for a
			// missing name, which fails assertNotNull.
			for (String region : new String[] { "054", "056", "068", "074", "075", "076", "077", "bonus", "great", "perfect", "number1" })
			{
				assertNotNull(region, mapObjects.findRegion(region));
			}
		});
	}

	@Test
	public void everyParticleEffectStarts()
	{
		game.run(() ->
		{
			// A fresh screen first, so the effects go onto layers the previous screen's dispose
			// has cleared.
			GMain.getGMain().setScreen(new TestScreen());
			MyParticleTools.initUIparticle();
			MyParticleTools.initGAMEparticle();
			Group group = new Group();
			GStage.addToLayer(GLayer.top, group);
			for (int i = 0; i < PAK_ASSETS.UIPARTICLE_NAME.length; i++)
			{
				MyParticleTools.getUIp(i).create(10, 20, group);
			}
			for (int i = 0; i < PAK_ASSETS.GAMEPARTICLE_NAME.length; i++)
			{
				MyParticleTools.getGAp(i).create(10, 20, group);
			}
			// One child per create call: every system in both lists must yield a sprite in the
			// group.
			assertEquals(PAK_ASSETS.UIPARTICLE_NAME.length + PAK_ASSETS.GAMEPARTICLE_NAME.length, group.getChildren().size);
			assertTrue(group.getChildren().get(0) instanceof GParticleSprite);
		});
		// Five frames let each new effect update on the game thread after creation.
		game.waitFrames(5);
	}

	@Test
	public void everySpineSkeletonLoadsAndDraws()
	{
		game.run(() ->
		{
			GMain.getGMain().setScreen(new TestScreen());
			for (String name : PAK_ASSETS.SPINE_NAME)
			{
				SpineActor actor = new SpineActor(name);
				actor.setPosition(424, 240);
				GStage.addToLayer(GLayer.map, actor);
				// Creating the actor must have loaded the skeleton's json through the asset
				// manager, at the path GRes builds from the name.
				assertTrue(name, GAssetsManager.isLoaded(GRes.getSpinePath(name) + ".json"));
			}
		});
		game.waitFrames(5);
	}
}
