package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * 图片工具: the images of PAK_ASSETS.imageNameStr (one file each under image/) as regions of the
 * whole texture, flipped for the y-down stage. An image not loaded yet is loaded on the spot.
 * The regions are shared: copy one before changing it.
 */
public class MyAssetsTools
{
	private static final String				IMAGE_PATH	= "image/";
	private static TextureRegion[]	regions		= new TextureRegion[PAK_ASSETS.imageNameStr.length];

	static String getImagePath(int index)
	{
		return IMAGE_PATH + PAK_ASSETS.imageNameStr[index];
	}

	/**
	 * @param index PAK_ASSETS.imageNameStr index (an IMG_ constant)
	 * @return the image's flipped region
	 */
	public static TextureRegion getRegion(int index)
	{
		if (regions[index] == null)
		{
			TextureRegion region = new TextureRegion(GAssetsManager.getTexture(getImagePath(index)));
			region.flip(false, true);
			regions[index] = region;
		}
		return regions[index];
	}

	/**
	 * @param fileName an imageNameStr entry with its extension, e.g. "guanggao7.png"
	 * @return the image's flipped region
	 */
	public static TextureRegion getRegion(String fileName)
	{
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++)
		{
			if (PAK_ASSETS.imageNameStr[i].equals(fileName))
			{
				return getRegion(i);
			}
		}
		throw new GdxRuntimeException("image not in PAK_ASSETS: " + fileName);
	}
}
