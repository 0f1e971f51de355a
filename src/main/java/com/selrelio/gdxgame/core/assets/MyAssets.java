package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/**
 * 游戏资源: the font, the map objects atlas and the bulk load started by the loading screen
 */
public class MyAssets
{
	/** font/font.fnt, flipped; loaded by GMain.create */
	public static BitmapFont	font;
	/** textureAtlas/mapObjects.atlas, set when the bulk load is done */
	public static TextureAtlas	mapObjectsAtlas;

	/**
	 * 加载动画
	 * @param names animation file names, e.g. PAK_ASSETS.ANIMATION_NAME ("mapObjects.json")
	 */
	public static void loadAnimation(String[] names)
	{
		for (int i = 0; i < names.length; i++)
		{
			GAnimationManager.load(names[i]);
		}
	}

	/**
	 * 加载游戏数据 (records and tables)
	 */
	public static void loadGameData()
	{
		MyData.loadGameData();
	}

	/**
	 * 排队加载游戏资源: every image and texture atlas; GAssetsManager.update loads them
	 */
	public static void loadGameAssets()
	{
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++)
		{
			GAssetsManager.loadTexture(MyAssetsTools.getImagePath(i));
		}
		for (int i = 0; i < PAK_ASSETS.TEXTUREATLAS_NAME.length; i++)
		{
			GAssetsManager.loadTextureAtlas(PAK_ASSETS.TEXTUREATLAS_NAME[i]);
		}
	}
}
