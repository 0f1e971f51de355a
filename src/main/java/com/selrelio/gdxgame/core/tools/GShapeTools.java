package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/** Draws shapes in the middle of a batch's drawing (debug outlines). */
public class GShapeTools {

	private static ShapeRenderer renderer;

	public static void drawRectangle(Batch batch, Color color, float x, float y, float width, float height, boolean filled) {
		batch.end();
		if (renderer == null) renderer = new ShapeRenderer();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		renderer.setColor(color);
		renderer.rect(x, y, width, height);
		renderer.end();
		batch.begin();
	}
}
