package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A group whose children are drawn only inside the clip rectangle, given in the group's own coordinates. */
public class GClipGroup extends Group {

	private float clipX, clipY, clipWidth, clipHeight;

	public void setClip(float x, float y, float width, float height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform()) applyTransform(batch, computeTransform());
		batch.flush();
		if (clipBegin(clipX, clipY, clipWidth, clipHeight)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
		if (isTransform()) resetTransform(batch);
	}

	/** Only what is shown can be touched. */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (x < clipX || x >= clipX + clipWidth || y < clipY || y >= clipY + clipHeight) return null;
		return super.hit(x, y, touchable);
	}
}
