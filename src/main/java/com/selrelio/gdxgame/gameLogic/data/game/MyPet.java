package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;

import java.util.Map;
import java.util.TreeMap;

/**
 * 宠物数据. Ids 0..35, six per kind: id / 6 is the kind in MyPetDialog.getPetNum order and the
 * name must say the same kind.
 */
public class MyPet extends MyAttributes {
	/*宠物表*/
	static public Map<Integer, MyPet> petData = new TreeMap<Integer, MyPet>();

	private int id;
	/** kind: mifeng, chuanshanjia, ciwei, maotouying, jiuselu or jiuweihu */
	private String name;
	/** 0..5 */
	private int lv;
	private int star;

	public MyPet(int id, String name, int lv, int star) {
		super();
		this.id = id;
		this.name = name;
		this.lv = lv;
		this.star = star;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLv() {
		return lv;
	}

	public int getStar() {
		return star;
	}

	/**
	 * Reads <data>.json, an array of pet objects; a missing effect key counts as 0 (row hidden).
	 */
	public static void loadPetData(String data) {
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		JsonReader jsonReader = new JsonReader();
		if (original != null) {
			JsonValue jsonValue = jsonReader.parse(original);
			for (int i = 0; i < jsonValue.size; i++) {
				JsonValue v = jsonValue.get(i);
				MyPet pet = new MyPet(v.getInt("id"), v.getString("name"), v.getInt("lv"), v.getInt("star"));
				pet.setMagnetTime(v.getFloat("magnetTime", 0));
				pet.setFlyCionMultiple((byte) v.getInt("flyCionMultiple", 0));
				pet.setPowerTime(v.getFloat("powerTime", 0));
				pet.setEscalatorTime(v.getFloat("escalatorTime", 0));
				pet.setRushTime(v.getFloat("rushTime", 0));
				pet.setScorePercent((short) v.getInt("scorePercent", 0));
				pet.setCoinPercent((short) v.getInt("coinPercent", 0));
				petData.put(pet.getId(), pet);
			}
		}
	}
}
