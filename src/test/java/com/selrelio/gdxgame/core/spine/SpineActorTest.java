/*
 * Plays spine actors on a headless game and records their animation-state callbacks in a
 * thread-safe list, so the test thread can poll and read what the game thread wrote. Each test
 * builds its actor inside run, attaches a fresh Recorder and adds the actor to a layer so it is
 * acted each frame. It then waits for a named callback and checks order or counts by position in
 * the list. The screen set in class setup stays for all tests, so actors from earlier tests can
 * remain on the layers.
 */
package com.selrelio.gdxgame.core.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonBounds;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.TestScreen;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * Spine actors switch animations and tell their listeners: one-shot entries end when played,
 * events arrive, a role's listener is called once however often it is added, a paused role
 * stands still, and the role's bounding box stands where the game expects it.
 */
public class SpineActorTest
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

	/** Writes "start catch", "event catch", "complete catch", "end catch" ... */
	static class Recorder extends AnimationState.AnimationStateAdapter
	{
		/**
		 * Copy-on-write because the game thread adds entries while the test thread polls contains
		 * and iterates.
		 */
		final List<String> events = new CopyOnWriteArrayList<String>();

		@Override
		public void start(TrackEntry entry)
		{
			events.add("start " + entry.getAnimation().getName());
		}

		@Override
		public void event(TrackEntry entry, Event event)
		{
			events.add("event " + event.getData().getName());
		}

		@Override
		public void complete(TrackEntry entry)
		{
			events.add("complete " + entry.getAnimation().getName());
		}

		@Override
		public void end(TrackEntry entry)
		{
			events.add("end " + entry.getAnimation().getName());
		}

		/**
		 * Counts exact matches, to prove a callback came only once; two "end catch" entries would
		 * give 2 and fail.
		 */
		int count(String event)
		{
			int n = 0;
			for (String e : events)
			{
				n += e.equals(event) ? 1 : 0;
			}
			return n;
		}
	}

	@Test
	public void oneShotAnimationFiresItsEventAndEnds()
	{
		final Recorder recorder = new Recorder();
		game.run(() ->
		{
			SpineActor hand = new SpineActor("hand");
			hand.setPosition(422, 222);
			// Track 0 loops the base pose while track 1 plays the one-shot catch on top, so only
			// the catch entry is expected to end.
			hand.setAnimation(0, "normal", true);
			// The listener is added before catch is set, so the catch start callback is recorded.
			hand.addStateListener(recorder);
			GStage.addToLayer(GLayer.ui, hand);
			hand.setAnimation(1, "catch", false);
		});
		game.waitUntil(() -> recorder.events.contains("end catch"), 10000);
		List<String> events = recorder.events;
		// Positions in the list give the callback order; indexOf returns -1 for a missing entry.
		assertTrue(events.indexOf("start catch") < events.indexOf("event catch"));
		assertTrue(events.indexOf("event catch") < events.indexOf("complete catch"));
		assertTrue(events.indexOf("complete catch") < events.indexOf("end catch"));
		assertEquals(1, recorder.count("end catch"));
	}

	@Test
	public void switchingAnimationEndsTheOldOneAndStartsTheNew()
	{
		final Recorder recorder = new Recorder();
		final SpineActor[] actor = new SpineActor[1];
		game.run(() ->
		{
			actor[0] = new SpineActor("baoxiang");
			actor[0].addStateListener(recorder);
			GStage.addToLayer(GLayer.ui, actor[0]);
			actor[0].setAnimation(0, "move", true);
		});
		game.waitUntil(() -> recorder.events.contains("start move"), 10000);
		// Replacing the looping move on the same track must end move and then start miss.
		game.run(() -> actor[0].setAnimation(0, "miss", false));
		game.waitUntil(() -> recorder.events.contains("end miss"), 10000);
		List<String> events = recorder.events;
		assertTrue(events.indexOf("end move") >= 0);
		assertTrue(events.indexOf("start miss") > events.indexOf("start move"));
		// the looping entry never ends on its own
		assertEquals(1, recorder.count("end move"));
	}

	@Test
	public void swappedSkeletonPlaysItsOwnAnimations()
	{
		final Recorder recorder = new Recorder();
		game.run(() ->
		{
			SpineActor actor = new SpineActor("renwu01");
			actor.addStateListener(recorder);
			// State enum names serve as animation names; track 1 queues the wing animation with a
			// delay of 0.
			actor.setAnimation(0, State.animation.name(), true);
			actor.addAnimation(1, State.withwing.name(), true, 0);
			GStage.addToLayer(GLayer.map, actor);
			// The skeleton is swapped after animations were set on the old one. The new skeleton
			// must take a fresh animation and report its complete to the same recorder.
			actor.setSpine("zuoqi1");
			actor.setAnimation(0, State.animation.name(), true);
		});
		game.waitUntil(() -> recorder.count("complete animation") > 0, 10000);
	}

	@Test
	public void roleListenerAddedTwiceIsCalledOnce()
	{
		final Recorder recorder = new Recorder();
		game.run(() ->
		{
			SpineActorRoleAndMount role = new SpineActorRoleAndMount("qiwaskin0", "hulu");
			role.addStateListener(recorder);
			// The same recorder is added twice; the counts below must still show each callback
			// once.
			role.addStateListener(recorder);
			// Mount and role are driven separately; only the role's huluroll is counted.
			role.setAnimationMount(0, "roll", false);
			role.setAnimationRole(0, "huluroll", false);
			GStage.addToLayer(GLayer.map, role);
		});
		game.waitUntil(() -> recorder.events.contains("end huluroll"), 10000);
		// Two extra frames give a duplicate callback time to arrive before counting.
		game.waitFrames(2);
		assertEquals(1, recorder.count("start huluroll"));
		assertEquals(1, recorder.count("complete huluroll"));
		assertEquals(1, recorder.count("end huluroll"));
	}

	@Test
	public void pausedRoleStandsStill()
	{
		final Recorder recorder = new Recorder();
		final SpineActorRoleAndMount[] role = new SpineActorRoleAndMount[1];
		game.run(() ->
		{
			role[0] = new SpineActorRoleAndMount("qiwaskin0");
			role[0].addStateListener(recorder);
			role[0].setAnimationRole(0, "roll", false);
			role[0].addAction(Actions.moveBy(100, 0, 0.1f));
			// Paused before it joins the stage, so neither the animation nor the move action
			// should advance.
			role[0].setPause(true);
			GStage.addToLayer(GLayer.map, role[0]);
		});
		game.waitFrames(30);
		assertEquals(0, recorder.count("complete roll"));
		// X still at 0 after thirty frames, with the move set to 0.1 s, shows that actions are
		// held as well as the skeleton.
		assertEquals(0f, game.call(() -> role[0].getX()), 0f);
		game.run(() -> role[0].setPause(false));
		game.waitUntil(() -> recorder.events.contains("end roll"), 10000);
		// After unpausing, both the animation and the move action must complete, the move ending
		// at X = 100.
		game.waitUntil(() -> Math.abs(role[0].getX() - 100) < 0.001f, 10000);
	}

	@Test
	public void roleBoundingBoxStandsAboveItsFeet()
	{
		game.run(() ->
		{
			SpineActorRoleAndMount role = new SpineActorRoleAndMount("qiwaskin0");
			SkeletonBounds bounds = new SkeletonBounds();
			// valid straight from the constructor, at the actor's position (0, 0)
			bounds.update(role.getSkeletonRole(), true);
			// At (0, 0) the box runs from x -20 and y -72 up to the origin: 40 wide and 72 tall,
			// with the feet at the actor's position.
			assertEquals(-20, bounds.getMinX(), 0.01f);
			assertEquals(-72, bounds.getMinY(), 0.01f);
			role.setPosition(100, 200);
			role.setAnimationRole(0, "move", true);
			// One act applies the new position to the skeleton. Moved by (100, 200), the box
			// minimum goes from (-20, -72) to (80, 128) and its size stays the same.
			role.act(0.016f);
			bounds.update(role.getSkeletonRole(), true);
			assertEquals(80, bounds.getMinX(), 0.01f);
			assertEquals(128, bounds.getMinY(), 0.01f);
			assertEquals(40, bounds.getWidth(), 0.01f);
			assertEquals(72, bounds.getHeight(), 0.01f);
		});
	}
}
