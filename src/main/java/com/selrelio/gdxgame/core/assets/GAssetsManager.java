package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/**
 * 资源管理: one AssetManager for textures and texture atlases (loaded in the background by
 * update, or at once when asked for), and a cache of spine skeletons by path.
 */
public class GAssetsManager
{
	private static AssetManager							manager;
	/** "spine/&lt;name&gt;.json" to its skeleton data */
	private static ObjectMap<String, SkeletonData>	spineData	= new ObjectMap<String, SkeletonData>();
	/** "spine/&lt;name&gt;.json" to the atlas its skeleton draws from */
	private static ObjectMap<String, TextureAtlas>	spineAtlas	= new ObjectMap<String, TextureAtlas>();

	private static AssetManager getManager()
	{
		if (manager == null)
		{
			manager = new AssetManager();
		}
		return manager;
	}

	/**
	 * 推进后台加载, for up to 16 ms of this frame (one image per frame would take many seconds)
	 */
	public static void update()
	{
		getManager().update(16);
	}

	/**
	 * @return 加载进度, 0 to 100
	 */
	public static float getProgress()
	{
		return getManager().getProgress() * 100;
	}

	/**
	 * 排队加载纹理
	 * @param path internal path
	 */
	static void loadTexture(String path)
	{
		if (!getManager().isLoaded(path))
		{
			getManager().load(path, Texture.class);
		}
	}

	/**
	 * 排队加载纹理集, flipped for the y-down stage
	 * @param name a PAK_ASSETS.TEXTUREATLAS_NAME entry
	 */
	static void loadTextureAtlas(String name)
	{
		String path = PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas";
		if (!getManager().isLoaded(path))
		{
			getManager().load(path, TextureAtlas.class, new TextureAtlasLoader.TextureAtlasParameter(true));
		}
	}

	/**
	 * 获取纹理, loading it now when it is not loaded yet
	 * @param path internal path
	 * @return 纹理
	 */
	static Texture getTexture(String path)
	{
		if (!getManager().isLoaded(path))
		{
			loadTexture(path);
			getManager().finishLoadingAsset(path);
		}
		return getManager().get(path, Texture.class);
	}

	/**
	 * 获取纹理集 (regions flipped), loading it now when it is not loaded yet
	 * @param name a PAK_ASSETS.TEXTUREATLAS_NAME entry, e.g. "mapObjects"
	 * @return 纹理集
	 */
	public static TextureAtlas getTextureAtlas(String name)
	{
		String path = PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas";
		if (!getManager().isLoaded(path))
		{
			loadTextureAtlas(name);
			getManager().finishLoadingAsset(path);
		}
		return getManager().get(path, TextureAtlas.class);
	}

	/**
	 * @param imageFile an image file name, e.g. "qblq.png"
	 * @return the image's flipped region
	 * @see MyAssetsTools#getRegion(String)
	 */
	public static TextureRegion getTextureRegion(String imageFile)
	{
		return MyAssetsTools.getRegion(imageFile);
	}

	/**
	 * @param path e.g. "spine/renwu01.json"
	 * @return whether that skeleton is loaded
	 */
	public static boolean isLoaded(String path)
	{
		return spineData.containsKey(path);
	}

	/**
	 * 获取骨骼数据, loading spine/&lt;name&gt;.json and .atlas now when not cached
	 * @param name a PAK_ASSETS.SPINE_NAME entry
	 * @return 骨骼数据
	 */
	public static SkeletonData getSkeletonData(String name)
	{
		String path = GRes.getSpinePath(name) + ".json";
		SkeletonData data = spineData.get(path);
		if (data == null)
		{
			// Spine atlases are not flipped: the skeleton itself is drawn with a negative y scale.
			TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(GRes.getSpinePath(name) + ".atlas"));
			data = new SkeletonJson(atlas).readSkeletonData(Gdx.files.internal(path));
			spineData.put(path, data);
			spineAtlas.put(path, atlas);
		}
		return data;
	}

	/**
	 * 卸载骨骼: drops the skeleton data and disposes its atlas
	 * @param name a PAK_ASSETS.SPINE_NAME entry
	 */
	public static void unloadSpine(String name)
	{
		String path = GRes.getSpinePath(name) + ".json";
		spineData.remove(path);
		spineAtlas.remove(path).dispose();
	}
}
