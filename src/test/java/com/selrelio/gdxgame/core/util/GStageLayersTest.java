/*
 * Checks the stage's layer groups and its update services on a headless game whose test screen is
 * set once in class setup. Layer order is read from GLayer's declaration order and compared with
 * each group's z index under the stage root. Update services are registered by name with a
 * function of the frame delta. Calls are counted through an atomic or an array written on the game
 * thread and read after waiting for frames.
 */
package com.selrelio.gdxgame.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.TestScreen;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;

/**
 * Layers: one group per GLayer on the stage, later ones on top; clearing frees particles.
 * Update services: run once per frame until they answer true, not while paused.
 */
public class GStageLayersTest
{
	private static HeadlessGame game;

	@BeforeClass
	public static void start()
	{
		game = new HeadlessGame(new TestPayInter());
		game.run(() -> GMain.getGMain().setScreen(new TestScreen()));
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
	public void layersStandOnTheStageInOrder()
	{
		game.run(() ->
		{
			GLayer[] layers = GLayer.values();
			// Declaration order from map to most is the draw order: each later layer's group must
			// have a higher z index than the one before.
			assertEquals(Arrays.asList("map", "sprite", "ui", "top", "most"), names(layers));
			for (int i = 0; i < layers.length; i++)
			{
				GLayerGroup group = GStage.getLayer(layers[i]);
				assertSame(GStage.getStage().getRoot(), group.getParent());
				if (i > 0)
				{
					assertTrue(layers[i] + " draws above " + layers[i - 1], group.getZIndex() > GStage.getLayer(layers[i - 1]).getZIndex());
				}
			}
		});
	}

	@Test
	public void clearingLayersEmptiesThemAndFreesParticles()
	{
		game.run(() ->
		{
			Actor actor = new Actor();
			actor.setName("someActor");
			GStage.addToLayer(GLayer.top, actor);
			assertSame(actor, GStage.getActorAtLayer(GLayer.top, "someActor"));
			MyParticleTools.initUIparticle();
			// A particle is put on the map layer, so clearing must detach it as well as the plain
			// actor on top.
			GParticleSprite particle = MyParticleTools.getUIp(0).create(10, 20, GStage.getLayer(GLayer.map));
			GStage.clearAllLayers();
			for (GLayer layer : GLayer.values())
			{
				assertEquals(0, GStage.getLayer(layer).getChildren().size);
			}
			// Clearing must take the particle out of its parent, not only empty the layer's child
			// list.
			assertFalse(particle.hasParent());
			// freeing again, as a screen keeping the particle may do, changes nothing
			particle.free();
		});
	}

	@Test
	public void updateServicesRunEachFrameUntilTheyAnswerTrue()
	{
		final AtomicInteger runs = new AtomicInteger();
		// Answering true ends the service. It answers true on its third run, so ten frames give
		// exactly three runs.
		game.run(() -> GStage.registerUpdateService("test", delta -> runs.incrementAndGet() >= 3));
		game.waitFrames(10);
		assertEquals(3, runs.get());

		final AtomicInteger paused = new AtomicInteger();
		game.run(() ->
		{
			GStage.setUpdateServicesPause(true);
			// This service always answers false, so it stays registered; while the pause is on it
			// must not run at all.
			GStage.registerUpdateService("paused", delta -> paused.incrementAndGet() < 0);
		});
		game.waitFrames(3);
		assertEquals(0, paused.get());
		game.run(() -> GStage.setUpdateServicesPause(false));
		game.waitFrames(3);
		assertTrue(paused.get() > 0);
		game.run(() -> GStage.registerUpdateService("paused", null));

		// services that are done in the same frame each still run once in it
		final int[] done = new int[20];
		game.run(() ->
		{
			for (int i = 0; i < done.length; i++)
			{
				final int n = i;
				// Each service answers true on its very first call, so all twenty finish in the
				// same pass.
				GStage.registerUpdateService("done" + i, delta -> ++done[n] > 0);
			}
			// Called directly in the same game-thread task that registers them, so the counts
			// reflect a single pass.
			GStage.updateServices(0);
		});
		// Compared as strings: nCopies prints as [1, 1, ...], the same form Arrays.toString gives
		// the int array.
		assertEquals(java.util.Collections.nCopies(20, 1).toString(), java.util.Arrays.toString(done));
	}

	private static java.util.List<String> names(GLayer[] layers)
	{
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (GLayer layer : layers)
		{
			names.add(layer.name());
		}
		return names;
	}
}
