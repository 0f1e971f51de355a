package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A transforming group that can be closed with free(). */
public class GGroupEx extends Group {

	public GGroupEx() {
		setTransform(true);
	}

	/** Closes the group: stops its actions, takes it off its parent and drops its children and listeners. */
	public void free() {
		clearActions();
		remove();
		clear();
	}
}
