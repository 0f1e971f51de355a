package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * An image drawn from a region (regions come pre-flipped for the y-down stage and are drawn as given).
 * The position is the anchor point; align says which point of the image sits on it:
 * column * 3 + row, column 0 left / 1 centre / 2 right, row 0 top / 1 middle / 2 bottom
 * (0 top-left, 1 left-middle, 2 bottom-left, 4 centre, 5 bottom-centre ...).
 * The origin (setOrigin) is relative to the image's top-left corner; the hit area is the drawn rectangle.
 */
public class MyImage extends GAnchoredActor {

	private TextureRegion region;
	private boolean flipX, flipY;
	private float drawWidth, drawHeight;

	public MyImage(TextureRegion region, float x, float y, int align) {
		super(align);
		useRegion(region);
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	public MyImage(int imgId, float x, float y, int align) {
		this(MyAssetsTools.getRegion(imgId), x, y, align);
	}

	public MyImage(int imgId, float x, float y, int align, Touchable touchable) {
		this(MyAssetsTools.getRegion(imgId), x, y, align);
		setTouchable(touchable);
	}

	public MyImage(TextureRegion region, float x, float y, String name, int align) {
		this(region, x, y, align);
		setName(name);
	}

	public MyImage(TextureRegion region, float x, float y, String name, int align, Touchable touchable) {
		this(region, x, y, align);
		setName(name);
		setTouchable(touchable);
	}

	/** canDrawOutside changes nothing: nothing is culled. */
	public MyImage(TextureRegion region, float x, float y, int align, boolean canDrawOutside) {
		this(region, x, y, align);
	}

	/** Swaps the art; the anchor stays, the size becomes the new region's. */
	public void setTextureRegion(TextureRegion region) {
		useRegion(region);
	}

	private void useRegion(TextureRegion region) {
		this.region = new TextureRegion(region);
		flipX = region.isFlipX();
		flipY = region.isFlipY();
		drawWidth = region.getRegionWidth();
		drawHeight = region.getRegionHeight();
		setSize(drawWidth, drawHeight);
	}

	/**
	 * Shows only the texture-pixel rectangle (x, y, width, height) of the same texture (y = top edge,
	 * unflipped texture coordinates), flipped like the source region. The actor size stays unchanged.
	 */
	public void setClipArea(float x, float y, float width, float height) {
		Texture texture = region.getTexture();
		float invW = 1f / texture.getWidth(), invH = 1f / texture.getHeight();
		region.setRegion(x * invW, y * invH, (x + width) * invW, (y + height) * invH);
		region.flip(flipX, flipY);
		drawWidth = width;
		drawHeight = height;
	}

	/** Changes nothing: nothing is culled. */
	public void setCanDrawOutside(boolean canDrawOutside) {
	}

	/** Endless attention pulse: scales about the centre to scale and back. */
	public void standOut(float scale) {
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region, getX() - alignOffsetX(), getY() - alignOffsetY(), getOriginX(), getOriginY(),
				drawWidth, drawHeight, getScaleX(), getScaleY(), getRotation());
	}
}
