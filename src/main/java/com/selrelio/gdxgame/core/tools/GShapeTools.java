package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/** Draws shapes in the middle of a batch's drawing (debug outlines, GShapeSprite). */
public class GShapeTools {

	private static ShapeRenderer renderer;

	public static void drawRectangle(Batch batch, Color color, float x, float y, float width, float height, boolean filled) {
		begin(batch, filled).setColor(color);
		renderer.rect(x, y, width, height);
		end(batch);
	}

	/**
	 * Pauses the batch and starts the shared shape renderer, blended, with the batch's matrices. Pair
	 * with end(batch).
	 */
	public static ShapeRenderer begin(Batch batch, boolean filled) {
		batch.end();
		if (renderer == null) renderer = new ShapeRenderer();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		return renderer;
	}

	/** Ends the shapes and lets the batch go on. */
	public static void end(Batch batch) {
		renderer.end();
		batch.begin();
	}
}
