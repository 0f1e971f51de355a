package com.selrelio.gdxgame.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.TestScreen;

/**
 * GMain runs the current screen every frame, switches screens (old dispose before new init) and
 * sends the back key to the current screen.
 */
public class GScreenTest
{
	private static HeadlessGame	game;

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
	public void switchesInOrderAndSendsTheBackKeyToTheCurrentScreen()
	{
		final List<String> calls = new CopyOnWriteArrayList<String>();
		final TestScreen a = new TestScreen("a", calls);
		final TestScreen b = new TestScreen("b", calls);
		game.run(() -> GMain.getGMain().setScreen(a));
		game.waitFrames(2);
		// a screen switches itself, as the game's screens do
		game.run(() -> a.setScreen(b));
		game.waitFrames(2);
		assertSame(b, game.getScreen());
		assertEquals(Arrays.asList("a init", "a run", "a dispose", "b init", "b run"), calls);

		game.run(() -> GStage.getStage().keyDown(Input.Keys.BACK));
		assertTrue(calls.contains("b exitAction true"));
	}
}
