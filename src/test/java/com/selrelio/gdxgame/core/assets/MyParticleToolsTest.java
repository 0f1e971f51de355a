/*
 * Runs particle systems on a headless game. Class setup sets a test screen and loads both particle
 * lists once, and each test then does its work on the game thread through run. The created
 * particle sits in a one-slot array so that the lambda on the game thread and the waiting test
 * thread share it.
 */
package com.selrelio.gdxgame.core.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.TestScreen;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * Particles start where they are created, in the parent they are given; a finished effect
 * leaves its parent by itself; names find the same systems as indices.
 */
public class MyParticleToolsTest
{
	private static HeadlessGame game;

	@BeforeClass
	public static void start()
	{
		game = new HeadlessGame(new TestPayInter());
		game.run(() ->
		{
			GMain.getGMain().setScreen(new TestScreen());
			MyParticleTools.initUIparticle();
			MyParticleTools.initGAMEparticle();
		});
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
	public void createdParticleStandsInItsParentAndFreesItselfWhenDone()
	{
		final Group parent = new Group();
		final GParticleSprite[] particle = new GParticleSprite[1];
		game.run(() ->
		{
			GStage.addToLayer(GLayer.map, parent);
			// The particle is created inside a parent that is already on the map layer, so it is
			// acted each frame and can finish.
			particle[0] = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(30, 40, parent);
			assertSame(parent, particle[0].getParent());
			assertEquals(30, particle[0].getX(), 0);
			assertEquals(40, particle[0].getY(), 0);
		});
		// The effect leaves its parent on a later frame, not at create, so the test polls here
		// with a 30000 ms limit instead of checking at once.
		game.waitUntil(() -> !particle[0].hasParent(), 30000);
		game.run(() ->
		{
			// Calling free after the effect has already removed itself must leave the parent with
			// no children.
			particle[0].free();
			assertFalse(parent.hasChildren());
		});
	}

	@Test
	public void namesFindTheSystemsOfEitherList()
	{
		game.run(() ->
		{
			// Each name lookup must return the very same instance as the index lookup, once for a
			// game-list name and once for a UI-list name.
			assertSame(MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD), MyParticleTools.getParticleSystem("tread"));
			assertSame(MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR), MyParticleTools.getParticleSystem("bombstar"));
		});
	}
}
