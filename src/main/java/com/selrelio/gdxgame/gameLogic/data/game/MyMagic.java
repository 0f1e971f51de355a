package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 魔法数据
 * 
 */
public class MyMagic extends MyAttributes {
	/*魔法表*/
	static public Map<Integer, MyMagic> magicData = new TreeMap<Integer, MyMagic>();

	private int id;

	private String name;
	private String imgName;

	/**
	 * Holds skill ids that getMagic hands to setEquip. The constructor stores the array reference,
	 * so the table entry and its copies share this array.
	 */
	private int[] skill;

	private int level;
	/**
	 * getMagic compares this with its playerIndex argument to choose the factor.
	 */
	private int belongRoleID;
	private int flag;

	/**
	 * 获取当前数据
	 * 
	 * @param id
	 *            魔法id
	 * @param playerIndex
	 *            当前角色id
	 * @return
	 */
	static public MyMagic getMagic(int id, int playerIndex) {
		MyMagic myMagic = null;
		if (id != -1) {
			MyMagic oldMyMagic = magicData.get(id);
			MyMagic newMyMagic = new MyMagic(oldMyMagic.getId(),
					oldMyMagic.getName(), oldMyMagic.getImgName(),
					oldMyMagic.getSkill(), oldMyMagic.getLevel(),
					oldMyMagic.getBelongRoleID(), oldMyMagic.getFlag());
			/*如果当前角色是这个魔法的专属角色，属性有双倍加成*/
			boolean isOwnRole = newMyMagic.getBelongRoleID() == playerIndex;
			// The factor is 2 for the role that owns the magic and 1 for any other role. For
			// example, a coinPercent of 30 becomes 60 for the owning role and stays 30 for others.
			// The three percent values are cast back to short after the multiplication.
			byte effect = (byte) (isOwnRole ? 2 : 1);
			newMyMagic.setCoinPercent((short) (oldMyMagic.getCoinPercent() * effect));
			newMyMagic.setScorePercent((short) (oldMyMagic.getScorePercent() * effect));
			newMyMagic.setSnatchPercent((short) (oldMyMagic.getSnatchPercent() * effect));
			newMyMagic.setMagnetTime(oldMyMagic.getMagnetTime() * effect);
			newMyMagic.setGoldFrequently(oldMyMagic.getGoldFrequently() * effect);
			newMyMagic.setPowerTime(oldMyMagic.getPowerTime() * effect);
			newMyMagic.setRushTime(oldMyMagic.getRushTime() * effect);
			newMyMagic.setEscalatorTime(oldMyMagic.getEscalatorTime() * effect);
			// Each skill id is applied once through setEquip, with 2 for the owning role and 1
			// otherwise. An empty skill array applies nothing.
			for (int i = 0; i < newMyMagic.getSkill().length; i++) {
				newMyMagic.setEquip(newMyMagic.getSkill()[i], effect);
			}
			myMagic = newMyMagic;
		}
		return myMagic;
	}

	/**
	 * 魔法属性
	 * 
	 * @param id
	 *            魔法id
	 * @param name
	 *            魔法名称
	 * @param imgName
	 *            魔法效果图
	 * @param skill
	 *            魔法技能
	 * @param level
	 *            魔法等级
	 * @param belongRoleID
	 *            魔法适用于何种角色
	 */
	public MyMagic(int id, String name, String imgName, int[] skill, int level,
			int belongRoleID, int flag) {
		super();
		this.id = id;
		this.name = name;
		this.imgName = imgName;
		this.skill = skill;
		this.level = level;
		this.belongRoleID = belongRoleID;
		this.flag = flag;
	}

	public int getBelongRoleID() {
		return belongRoleID;
	}

	public int getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public String getImgName() {
		return imgName;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public int[] getSkill() {
		return skill;
	}

	public void setBelongRoleID(int belongRoleID) {
		this.belongRoleID = belongRoleID;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSkill(int[] skill) {
		this.skill = skill;
	}

	/**
	 * 装入魔法id编号（数据）
	 * 
	 * @param data
	 */
	public static void loadMagicData(String data) {
		// Reads the file named data plus ".json". Each object must hold the keys id, name,
		// imgName, a skill array, lev, belongRoleID and flag. An entry with an id already in the
		// table replaces the earlier one.
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		JsonReader jsonReader = new JsonReader();
		if (original != null) {
			JsonValue jsonValue = jsonReader.parse(original);
			for (int i = 0; i < jsonValue.size; i++) {
				JsonValue v = jsonValue.get(i);
				int id = v.getInt("id");
				String name = v.getString("name");
				try {
					// Encodes the name to UTF-8 and decodes it with the same charset. If that
					// throws, the name becomes null and loading goes on.
					name = new String(name.getBytes("UTF-8"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					name = null;
					e.printStackTrace();
				}
				String imgName = v.getString("imgName");
				JsonValue skillValueArray = v.get("skill");
				// Copies the JSON numbers one by one into a new int array of the same length.
				int[] skill = new int[skillValueArray.size];
				for (int j = 0; j < skillValueArray.size; j++) {
					skill[j] = skillValueArray.getInt(j);
				}
				int lv = v.getInt("lev");
				int belongRoleID = v.getInt("belongRoleID");
				int flag = v.getInt("flag");
				MyMagic magic = new MyMagic(id, name, imgName, skill, lv,
						belongRoleID, flag);
				magicData.put(id, magic);
			}
		}

	}

}
