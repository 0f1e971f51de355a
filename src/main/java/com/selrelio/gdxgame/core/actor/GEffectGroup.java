package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;

/** Holds the particle sprites that MyParticleTools creates into it. */
public class GEffectGroup extends Group {

	/** Frees every particle sprite in the group, then empties the group and takes it off its parent. */
	public void free() {
		Actor[] children = getChildren().begin();
		for (int i = 0, n = getChildren().size; i < n; i++) {
			if (children[i] instanceof GParticleSprite) ((GParticleSprite) children[i]).free();
		}
		getChildren().end();
		clear();
		remove();
	}
}
