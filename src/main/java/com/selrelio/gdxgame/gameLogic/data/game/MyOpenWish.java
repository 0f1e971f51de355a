package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.core.assets.GRes;

import java.util.ArrayList;

/**
 * 开局奇迹. openWish holds the wishes in id order, so a wish is looked up by its id (a byte in
 * MyPropDialog) as a list position.
 */
public class MyOpenWish {
	public static ArrayList<WishData> openWish = new ArrayList<WishData>();

	public static class WishData {
		private String name;
		/** PAK_ASSETS image index of the icon */
		private int imgName;

		public String getName() {
			return name;
		}

		public int getImgName() {
			return imgName;
		}
	}

	/**
	 * Reads <data>.json, an array of {name, imgName} in id order 0, 1, 2 ...
	 */
	@SuppressWarnings("unchecked")
	public static void loadOpenWishData(String data) {
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		if (original != null) {
			openWish = new Json().fromJson(ArrayList.class, WishData.class, original);
		}
	}
}
