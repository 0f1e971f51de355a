/*
 * Loads clothing entries from a JSON data file into the static clotheData map, keyed by the same
 * id as the character they belong to. MyClothe reuses the MyCharacter type but keeps its own
 * private copies of name, id, level bonus, cost, cost type and skill list. It overrides the
 * matching getters and setters so they read and write these copies instead of the inherited
 * fields.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;

import java.util.Map;
import java.util.TreeMap;

public class MyClothe extends MyCharacter{
	/**
	 * Entries keyed by id in ascending order; a repeated id replaces the earlier one.
	 * MyCharacter.getLevelMax looks entries up here by role id.
	 */
	public static Map<Integer, MyClothe> clotheData = new TreeMap<>();
	private String name;//名字
	private int id;//衣服id
	private int levelMax;//衣服增加角色等级上限
	private int buyCost;//购买花费
	private MyReward.reward buyCostType;
	private int[] skill0;//衣服装备
	public MyClothe(String name, int id, int levelMax, int buyCost, MyReward.reward buyCostType, int[] skill0) {
		super();
		this.name = name;
		this.id = id;
		this.levelMax = levelMax;
		this.buyCost = buyCost;
		this.buyCostType = buyCostType;
		this.skill0 = skill0;
	}
	public static void loadClotheData(String filePath) {

		filePath = filePath + ".json";
		String filename = GRes.getDataPath(filePath);
		JsonReader jsonReader = new JsonReader();
		String text = GRes.readTextFile(filename);
		if (text != null) {
			JsonValue data = jsonReader.parse(text);
			for (int i = 0; i < data.size; i++) {
				JsonValue curValue = data.get(i);
				int id = curValue.getInt("id");
				String name = curValue.getString("name");
				// The levelMaxAdd key is stored in levelMax, so getLevelMax here returns the bonus
				// that MyCharacter.getLevelMax adds to a dressed role's base cap.
				int levelMax = curValue.getInt("levelMaxAdd");
				int buyCost = curValue.getInt("buyCost");
				MyReward.reward buyCostType = MyReward.getReward(curValue.getInt("buyCostType"));
				JsonValue temp;
				temp = curValue.get("lvSkill0");
				int[] skill0 = new int[temp.size];
				for (int j = 0; j < temp.size; j++) {
					skill0[j] = temp.getInt(j);
				}
				// Only one skill list is read; the inherited skill1..skill3 and hp fields stay at
				// their defaults.
				MyClothe clothe = new MyClothe(name, id, levelMax, buyCost, buyCostType, skill0);
				clotheData.put(id, clothe);
			}
		}
	}
	@Override
	public int getBuyCost() {
		return buyCost;
	}
	@Override
	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}
	@Override
	public int getId() {
		return id;
	}
	/**
	 * Returns the field directly, without the dressed-role lookup that the inherited version
	 * performs.
	 */
	@Override
	public int getLevelMax() {
		return levelMax;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public int[] getSkill0() {
		return skill0;
	}

	@Override
	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}
	@Override
	public void setBuyCostType(MyReward.reward buyCostType) {
		this.buyCostType = buyCostType;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	@Override
	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}
	@Override
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public void setSkill0(int[] skill0) {
		this.skill0 = skill0;
	}


}
