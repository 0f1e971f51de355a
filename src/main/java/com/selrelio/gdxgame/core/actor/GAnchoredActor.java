package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * An actor whose position is an anchor point; align says which point of its rectangle sits on it
 * (column * 3 + row, as MyImage describes). The origin is taken from the rectangle's top-left
 * corner, and touches hit the rectangle.
 */
abstract class GAnchoredActor extends Actor {

	private final int align;

	GAnchoredActor(int align) {
		this.align = align;
	}

	public int getAlign() {
		return align;
	}

	/** Offset of the drawn rectangle's left edge from the anchor. */
	float alignOffsetX() {
		return (align / 3) * 0.5f * getWidth();
	}

	float alignOffsetY() {
		return (align % 3) * 0.5f * getHeight();
	}

	/** Pivot as in draw: the origin is taken from the drawn rectangle's corner. */
	@Override
	public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
		float dx = alignOffsetX(), dy = alignOffsetY();
		parentCoords.add(dx, dy);
		super.parentToLocalCoordinates(parentCoords);
		return parentCoords.sub(dx, dy);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled) return null;
		if (!isVisible()) return null;
		float left = -alignOffsetX(), top = -alignOffsetY();
		return x >= left && x < left + getWidth() && y >= top && y < top + getHeight() ? this : null;
	}
}
