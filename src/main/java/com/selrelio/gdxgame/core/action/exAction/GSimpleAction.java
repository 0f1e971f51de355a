package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action written in place: subclasses give act(delta), true when done.
 * simpleAction wraps a GActInterface, which gets the action's actor.
 */
public abstract class GSimpleAction extends Action {

	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	public static GSimpleAction simpleAction(final GActInterface actInterface) {
		return new GSimpleAction() {
			public boolean act(float delta) {
				return actInterface.run(delta, getActor());
			}
		};
	}
}
