package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.Map;
import java.util.TreeMap;

/**
 * 坐骑数据
 * 
 */
public class MyMount extends MyAttributes {
	/*坐骑表*/
	static public Map<Integer, MyMount> mountData = new TreeMap<Integer, MyMount>();

	private int id;
	private String name;
	private int levelMax;
	private int buyCost;
	private MyReward.reward buyCostType;
	/**
	 * Holds skill ids that getMount hands to setEquip. The constructor stores the array reference,
	 * so the table entry and its copies share this array.
	 */
	private int[] lvSkill0;

	/**
	 * 获取当前数据 (未装备时的属性)
	 * 
	 * @param id
	 *            坐骑编号
	 * @param level
	 * @param index
	 * @return
	 */
	static public MyMount getMount(int id, int level, int index) {
		// An id of -1 returns null. Any other id must already be in mountData, or the getter call
		// throws NullPointerException. level goes straight to MyUITools, and this method does not
		// compare it with levelMax.
		MyMount mount = null;
		if (id != -1) {
			MyMount oldMount = mountData.get(id);
			MyMount newMount = new MyMount(oldMount.getId(), oldMount.getName(),
					oldMount.getLevelMax(), oldMount.getBuyCost(),
					oldMount.getBuyCostType(), oldMount.getLvSkill0());
			// Each attribute is looked up by the pair (id, level), not copied from the table
			// entry. The coin and score results are cast to short to fit their setters.
			newMount.setCoinPercent((short) MyUITools.getGold(id,level));
			newMount.setScorePercent((short) MyUITools.getScore(id,level));
			newMount.setMagnetTime(MyUITools.getMountMagnet(id,level));	
			newMount.setGoldFrequently((int) MyUITools.getMountFlyCoin(id,level));
			newMount.setPowerTime(MyUITools.getMountBig(id,level));
			newMount.setRushTime(MyUITools.getMountRush(id,level));
			newMount.setEscalatorTime(MyUITools.getMountEscalator(id,level));
			// The factor is always 1 here. Unlike getMagic, no role bonus applies.
			for (int i = 0; i < oldMount.getLvSkill0().length; i++) {
				newMount.setEquip(oldMount.getLvSkill0()[i], (byte) 1);
			}
			mount = newMount;
		}
		return mount;
	}

	/**
	 * 坐骑属性
	 * 
	 * @param id
	 *            坐骑编号
	 * @param name
	 *            坐骑名字
	 * @param levelMax
	 *            坐骑等级上限
	 * @param buyCost
	 *            坐骑购买花费
	 * @param buyCostType
	 *            坐骑购买货币类型
	 * @param lvSkill0
	 *            坐骑技能
	 */
	public MyMount(int id, String name, int levelMax, int buyCost,
			MyReward.reward buyCostType, int[] lvSkill0) {
		super();
		this.id = id;
		this.name = name;
		this.levelMax = levelMax;
		this.buyCost = buyCost;
		this.buyCostType = buyCostType;
		this.lvSkill0 = lvSkill0;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}

	public int getId() {
		return id;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int[] getLvSkill0() {
		return lvSkill0;
	}

	public String getName() {
		return name;
	}

	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}

	public void setBuyCostType(MyReward.reward buyCostType) {
		this.buyCostType = buyCostType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}

	public void setLvSkill0(int[] lvSkill0) {
		this.lvSkill0 = lvSkill0;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 装入坐骑id编号（数据）
	 * 
	 * @param data
	 */
	public static void loadMountData(String data) {
		// Reads the file named data plus ".json". Each object needs the keys id, name, levelMax,
		// buyCost, buyCostType and a lvSkill0 array. An entry with an id already in the table
		// replaces the earlier one.
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		JsonReader jsonReader = new JsonReader();
		if (original != null) {
			JsonValue jsonValue = jsonReader.parse(original);
			for (int i = 0; i < jsonValue.size; i++) {
				JsonValue v = jsonValue.get(i);
				int id = v.getInt("id");
				String name = v.getString("name");
				int levelMax = v.getInt("levelMax");
				int buyCost = v.getInt("buyCost");
				// This integer is turned into a reward constant by MyReward.getReward when the
				// mount is built below.
				int buyCostType = v.getInt("buyCostType");
				JsonValue lvSkill0ValueArray = v.get("lvSkill0");
				// Copies the JSON numbers one by one into a new int array of the same length. An
				// empty array leaves the mount with no skills to equip.
				int[] lvSkill0 = new int[lvSkill0ValueArray.size];
				for (int j = 0; j < lvSkill0ValueArray.size; j++) {
					lvSkill0[j] = lvSkill0ValueArray.getInt(j);
				}

				MyMount mount = new MyMount(id, name, levelMax, buyCost,
						MyReward.getReward(buyCostType), lvSkill0);
				mountData.put(id, mount);
			}
		}

	}
}
