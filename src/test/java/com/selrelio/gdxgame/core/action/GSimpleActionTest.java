package com.selrelio.gdxgame.core.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;

/**
 * simpleAction runs its function with the actor every act until the function answers true, also
 * inside Actions.repeat as the screens use it.
 */
public class GSimpleActionTest
{
	@Test
	public void runsWithItsActorUntilTheFunctionAnswersTrue()
	{
		final Actor actor = new Actor();
		final List<Actor> seen = new ArrayList<Actor>();
		actor.addAction(GSimpleAction.simpleAction((delta, a) ->
		{
			seen.add(a);
			return seen.size() == 3;
		}));
		for (int i = 0; i < 5; i++)
		{
			actor.act(0.1f);
		}
		assertEquals(3, seen.size());
		assertSame(actor, seen.get(2));
		assertEquals(0, actor.getActions().size);
	}

	@Test
	public void repeatRunsItAgainEachTimeItIsDone()
	{
		final Actor actor = new Actor();
		final List<Actor> seen = new ArrayList<Actor>();
		// done every second call; repeated 3 times
		actor.addAction(Actions.repeat(3, GSimpleAction.simpleAction((delta, a) ->
		{
			seen.add(a);
			return seen.size() % 2 == 0;
		})));
		for (int i = 0; i < 10; i++)
		{
			actor.act(0.1f);
		}
		assertEquals(6, seen.size());
		assertSame(actor, seen.get(0));
		assertSame(actor, seen.get(5));
		assertEquals(0, actor.getActions().size);
	}
}
