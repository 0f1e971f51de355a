package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.core.actor.MyImage;

/**
 * 地图图片: a still map object (ground, wall, pickup ...). The player code tells map objects apart
 * by class and flag; area is the collision box {dx, dy, width, height} from the position.
 */
public class MyPoolImage extends MyImage
{
	private TextureRegion	region;
	private int				flag;
	private float[]			area;
	private float			score;

	private MyPoolImage(TextureRegion region, float x, float y, int align)
	{
		super(region, x, y, align);
		this.region = region;
	}

	/**
	 * @param region 图片
	 * @param align anchor as MyImage (0 top-left, 4 centre)
	 * @param area collision box {dx, dy, w, h}; null = {0, 0, region width, region height}
	 * @param flag 类型
	 */
	public static MyPoolImage getInstance(TextureRegion region, float x, float y, int align, float[] area, int flag)
	{
		MyPoolImage image = new MyPoolImage(region, x, y, align);
		image.flag = flag;
		image.area = area != null ? area : new float[] { 0, 0, region.getRegionWidth(), region.getRegionHeight() };
		return image;
	}

	public int getFlag()
	{
		return flag;
	}

	public float getArea(int index)
	{
		return area[index];
	}

	public float[] getArea()
	{
		return area;
	}

	public float getScore()
	{
		return score;
	}

	public void setScore(float score)
	{
		this.score = score;
	}

	public TextureRegion getRegion()
	{
		return region;
	}

	/**
	 * 释放: leaves its parent at once
	 */
	public void free()
	{
		clearActions();
		remove();
	}
}
