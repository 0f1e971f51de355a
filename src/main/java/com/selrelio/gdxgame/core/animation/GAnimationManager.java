package com.selrelio.gdxgame.core.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;

/**
 * 帧动画管理: the frame animations of MyPoolSprite, one pack per file animation/&lt;pack&gt;.json:
 * {"&lt;anim&gt;": {"frames": ["&lt;region&gt;", ...], "fps": 10}, ...}.
 * Frames are regions of the mapObjects atlas, looked up on first use (packs are read before the
 * atlas is loaded).
 */
public class GAnimationManager
{
	private static ObjectMap<String, ObjectMap<String, JsonValue>>			packs		= new ObjectMap<String, ObjectMap<String, JsonValue>>();
	private static ObjectMap<String, ObjectMap<String, Animation<TextureRegion>>>	animations	= new ObjectMap<String, ObjectMap<String, Animation<TextureRegion>>>();

	/**
	 * 加载动画包
	 * @param pack file name with or without ".json", e.g. "mapObjects"
	 */
	public static void load(String pack)
	{
		pack = getPackName(pack);
		if (packs.containsKey(pack))
		{
			return;
		}
		String text = GRes.readTextFile(PAK_ASSETS.ANIMATION_PATH + pack + ".json");
		ObjectMap<String, JsonValue> map = new ObjectMap<String, JsonValue>();
		for (JsonValue anim = new JsonReader().parse(text).child; anim != null; anim = anim.next)
		{
			map.put(anim.name, anim);
		}
		packs.put(pack, map);
		animations.put(pack, new ObjectMap<String, Animation<TextureRegion>>());
	}

	/**
	 * 卸载动画包 (the atlas stays: it belongs to MyAssets)
	 */
	public static void unload(String pack)
	{
		pack = getPackName(pack);
		packs.remove(pack);
		animations.remove(pack);
	}

	/**
	 * @param pack a loaded pack's name, with or without ".json"
	 * @param anim animation name
	 * @return the animation, frame time 1/fps
	 */
	public static Animation<TextureRegion> getAnimation(String pack, String anim)
	{
		pack = getPackName(pack);
		Animation<TextureRegion> animation = animations.get(pack).get(anim);
		if (animation == null)
		{
			JsonValue value = packs.get(pack).get(anim);
			String[] names = value.get("frames").asStringArray();
			Array<TextureRegion> frames = new Array<TextureRegion>();
			for (int i = 0; i < names.length; i++)
			{
				frames.add(MyAssets.mapObjectsAtlas.findRegion(names[i]));
			}
			animation = new Animation<TextureRegion>(1f / value.getFloat("fps", 10), frames);
			animations.get(pack).put(anim, animation);
		}
		return animation;
	}

	private static String getPackName(String pack)
	{
		if (pack.endsWith(".json"))
		{
			return pack.substring(0, pack.length() - ".json".length());
		}
		return pack;
	}
}
