package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * A number drawn from an image strip: 10 equal cells for '0'..'9', then one cell per character of
 * extraChars, in order. Characters not in the strip are skipped. Glyphs advance by cell width + spacing.
 * Position and align work as in MyImage (the position is the anchor point). Not touchable unless set.
 */
public class GNumSprite extends GAnchoredActor {

	private TextureRegion strip;
	private final TextureRegion glyph = new TextureRegion();
	private String extraChars;
	private int spacing;
	private String text = "";
	private int num;
	private float cellWidth;

	public GNumSprite(TextureRegion strip, int num, String extraChars, int spacing, int align) {
		this(strip, String.valueOf(num), extraChars, spacing, align);
		this.num = num;
	}

	public GNumSprite(TextureRegion strip, String text, String extraChars, int spacing, int align) {
		super(align);
		this.spacing = spacing;
		this.strip = strip;
		this.extraChars = extraChars;
		this.text = text;
		layout();
		setTouchable(Touchable.disabled);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing) {
		this(strip, num, "", spacing, 0);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing, byte align) {
		this(strip, num, "", spacing, align);
	}

	public GNumSprite(int imgId, int num, int spacing, byte align) {
		this(MyAssetsTools.getRegion(imgId), num, "", spacing, align);
	}

	public void setNum(int num) {
		this.num = num;
		this.text = String.valueOf(num);
		layout();
	}

	public void setNum(String text) {
		this.text = text;
		layout();
	}

	/** The last int set. */
	public int getNum() {
		return num;
	}

	/** Swaps the strip and its extra characters. */
	public void setAtlasRegion(TextureRegion strip, String extraChars) {
		this.strip = strip;
		this.extraChars = extraChars;
		layout();
	}

	private int cellOf(char c) {
		if (c >= '0' && c <= '9') return c - '0';
		int k = extraChars.indexOf(c);
		return k < 0 ? -1 : 10 + k;
	}

	private void layout() {
		cellWidth = strip.getRegionWidth() / (float) (10 + extraChars.length());
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			if (cellOf(text.charAt(i)) >= 0) n++;
		}
		setSize(n == 0 ? 0 : n * cellWidth + (n - 1) * spacing, strip.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float left = getX() - alignOffsetX(), top = getY() - alignOffsetY();
		float cells = 10 + extraChars.length();
		float u = strip.getU(), du = (strip.getU2() - u) / cells;
		float offset = 0;
		for (int i = 0; i < text.length(); i++) {
			int cell = cellOf(text.charAt(i));
			if (cell < 0) continue;
			glyph.setTexture(strip.getTexture());
			glyph.setRegion(u + cell * du, strip.getV(), u + (cell + 1) * du, strip.getV2());
			batch.draw(glyph, left + offset, top, getOriginX() - offset, getOriginY(), cellWidth, getHeight(),
					getScaleX(), getScaleY(), getRotation());
			offset += cellWidth + spacing;
		}
	}
}
