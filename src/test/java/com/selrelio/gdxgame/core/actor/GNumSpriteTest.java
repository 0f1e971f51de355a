package com.selrelio.gdxgame.core.actor;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Number sprites and clipped images, drawn into a recording batch: a number maps each digit and
 * extra character to its strip cell; a clip shows part of the image at the same actor size.
 */
public class GNumSpriteTest
{
	/** Each draw call as {u, v, u2, v2, x, y, width, height}. */
	private final List<float[]> draws = new ArrayList<float[]>();

	private Batch recordingBatch()
	{
		Batch batch = mock(Batch.class);
		doAnswer(call ->
		{
			TextureRegion r = call.getArgument(0);
			draws.add(new float[] { r.getU(), r.getV(), r.getU2(), r.getV2(), call.getArgument(1), call.getArgument(2),
					call.getArgument(5), call.getArgument(6) });
			return null;
		}).when(batch).draw(any(TextureRegion.class), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
				anyFloat(), anyFloat(), anyFloat());
		return batch;
	}

	private static TextureRegion region(int width, int height)
	{
		Texture texture = mock(Texture.class);
		when(texture.getWidth()).thenReturn(width);
		when(texture.getHeight()).thenReturn(height);
		TextureRegion region = new TextureRegion(texture);
		region.flip(false, true);
		return region;
	}

	@Test
	public void digitsAndExtraCharactersDrawTheirCells()
	{
		// 12 cells of 10 px: '0'..'9', '.', '/'
		GNumSprite num = new GNumSprite(region(120, 20), "10/3.x", "./", 2, 4);
		num.setPosition(100, 50);
		// 5 glyphs ('x' is not in the strip), 4 gaps
		assertEquals(58, num.getWidth(), 0.001f);
		assertEquals(20, num.getHeight(), 0.001f);
		num.draw(recordingBatch(), 1);
		int[] cells = { 1, 0, 11, 3, 10 };
		assertEquals(cells.length, draws.size());
		for (int i = 0; i < cells.length; i++)
		{
			float[] d = draws.get(i);
			assertEquals("u of glyph " + i, cells[i] / 12f, d[0], 0.0001f);
			assertEquals("u2 of glyph " + i, (cells[i] + 1) / 12f, d[2], 0.0001f);
			// the strip's flip is kept
			assertEquals(1, d[1], 0.0001f);
			// centred on the anchor, glyphs 12 px apart
			assertEquals(100 - 29 + 12 * i, d[4], 0.001f);
			assertEquals(40, d[5], 0.001f);
			assertEquals(10, d[6], 0.001f);
		}

		num.setNum(7);
		assertEquals(7, num.getNum());
		assertEquals(10, num.getWidth(), 0.001f);
		num.setNum(2048);
		assertEquals(46, num.getWidth(), 0.001f);
		draws.clear();
		num.draw(recordingBatch(), 1);
		assertEquals(Arrays.asList(2 / 12f, 0f, 4 / 12f, 8 / 12f), Arrays.asList(draws.get(0)[0], draws.get(1)[0],
				draws.get(2)[0], draws.get(3)[0]));
		num.setNum("");
		assertEquals(0, num.getWidth(), 0.001f);
	}

	@Test
	public void clipAreaShowsPartOfTheImageAtTheSameActorSize()
	{
		MyImage bar = new MyImage(region(100, 50), 10, 20, 0);
		// as the treasure hunt's bar does each frame: a share of the full width
		for (int frame = 0; frame < 2; frame++)
		{
			bar.setClipArea(0, 0, 0.4f * bar.getWidth(), bar.getHeight());
		}
		assertEquals(100, bar.getWidth(), 0.001f);
		assertEquals(50, bar.getHeight(), 0.001f);
		bar.setClipArea(20, 10, 30, 25);
		assertEquals(100, bar.getWidth(), 0.001f);
		bar.draw(recordingBatch(), 1);
		float[] d = draws.get(0);
		// texture pixels 20..50 x 10..35, flipped like the source
		assertEquals(0.2f, d[0], 0.0001f);
		assertEquals(0.5f, d[2], 0.0001f);
		assertEquals(0.7f, d[1], 0.0001f);
		assertEquals(0.2f, d[3], 0.0001f);
		assertEquals(10, d[4], 0.001f);
		assertEquals(20, d[5], 0.001f);
		assertEquals(30, d[6], 0.001f);
		assertEquals(25, d[7], 0.001f);
	}
}
