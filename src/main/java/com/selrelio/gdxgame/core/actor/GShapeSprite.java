package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.tools.GShapeTools;

/**
 * A filled (or outlined) shape in the actor's colour, read at draw time. A rectangle takes the actor's
 * bounds (so a full-screen mask catches touches); circle and triangle points are relative to the actor position.
 */
public class GShapeSprite extends Actor {

	private static final int RECTANGLE = 0, CIRCLE = 1, TRIANGLE = 2;

	private int type;
	private boolean filled;
	private float[] points;

	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		type = RECTANGLE;
		this.filled = filled;
		setBounds(x, y, width, height);
	}

	public void createCircle(boolean filled, float x, float y, float radius) {
		type = CIRCLE;
		this.filled = filled;
		points = new float[] { x, y, radius };
	}

	public void createTriangle(boolean filled, float x1, float y1, float x2, float y2, float x3, float y3) {
		type = TRIANGLE;
		this.filled = filled;
		points = new float[] { x1, y1, x2, y2, x3, y3 };
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		ShapeRenderer renderer = GShapeTools.begin(batch, filled);
		Color c = getColor();
		renderer.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = getX(), y = getY();
		switch (type) {
		case RECTANGLE:
			renderer.rect(x, y, getWidth(), getHeight());
			break;
		case CIRCLE:
			renderer.circle(x + points[0], y + points[1], points[2]);
			break;
		case TRIANGLE:
			renderer.triangle(x + points[0], y + points[1], x + points[2], y + points[3], x + points[4], y + points[5]);
			break;
		}
		GShapeTools.end(batch);
	}
}
