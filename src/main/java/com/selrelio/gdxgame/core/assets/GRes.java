package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * 资源路径与文本文件
 */
public class GRes
{
	private static final String DATA_PATH = "data/";

	/**
	 * @param fileName e.g. "mount.json"
	 * @return the internal path of a data file, e.g. "data/mount.json"
	 */
	public static String getDataPath(String fileName)
	{
		return DATA_PATH + fileName;
	}

	/**
	 * 读取文本文件
	 * @param path internal path
	 * @return the file's UTF-8 text, null when the file is missing
	 */
	public static String readTextFile(String path)
	{
		FileHandle file = Gdx.files.internal(path);
		if (!file.exists())
		{
			return null;
		}
		return file.readString("UTF-8");
	}

	/**
	 * @param name a PAK_ASSETS.SPINE_NAME entry
	 * @return the spine path without extension, e.g. "spine/renwu01"
	 */
	public static String getSpinePath(String name)
	{
		return PAK_ASSETS.SPINE_PATH + name;
	}

	/**
	 * @return libGDX's built-in font, flipped for the y-down stage
	 */
	public static BitmapFont loadDefaultFont()
	{
		return new BitmapFont(true);
	}
}
