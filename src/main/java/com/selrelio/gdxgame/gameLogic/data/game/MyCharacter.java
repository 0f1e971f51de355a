/*
 * Loads character templates from a JSON data file into the static roleData map and builds per-play
 * character instances from them. loadCharacterData must run before getCharacter. getCharacter
 * copies a template, clamps the requested level, and fills the level-based attributes inherited
 * from MyAttributes through MyUITools. It then applies the equipment ids of one skill list chosen
 * by the advance index. Several getters read the shared MyData.gameData arrays by id, so the
 * reported level cap, level and maximum hp change once a role is dressed, with the cap raised by
 * the matching MyClothe entry.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.Map;
import java.util.TreeMap;

public class MyCharacter extends MyAttributes {
	/**
	 * Templates keyed by character id in ascending order; a repeated id in the data file replaces
	 * the earlier entry.
	 */
	public static Map<Integer, MyCharacter> roleData = new TreeMap<>();
	private String name;//名字
	private int id;//	购买后的角色	
	private int levelMax;//	角色等级上限
	private int buyCost;//购买花费	
	private MyReward.reward buyCostType;//购买资源类型
	private int clothesCost;//换装花费
	private int HpMax;//王血
	private int HpMin;//正常血
	/**
	 * Passed together with HpMin and the level to MyUITools.getHp to derive hp.
	 */
	private int[] HpLevAdd;//血量提升表
	private int[] advance;//	进阶所需
	private int[] skill0;//装备1 初始装备
	private int[] skill1;//装备2 
	private int[] skill2;//装备3
	private int[] skill3;//装备4
	
	public MyCharacter() {
		
	}

	public MyCharacter(String name, int id, int levelMax, int buyCost, MyReward.reward buyCostType, int clothesCost, int hpMax,
			int hpMin, int[] hpLevAdd, int[] advance, int[] skill0, int[] skill1, int[] skill2, int[] skill3) {
		super();
		this.name = name;
		this.id = id;
		this.levelMax = levelMax;
		this.buyCost = buyCost;
		this.buyCostType = buyCostType;
		this.clothesCost = clothesCost;
		HpMax = hpMax;
		HpMin = hpMin;
		HpLevAdd = hpLevAdd;
		this.advance = advance;
		this.skill0 = skill0;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
	}
	
	/**
	 * id -1 yields null without touching roleData; any other id must already be loaded. advance
	 * 0..3 selects skill0..skill3, and any other value applies no equipment. Only that one list is
	 * applied, not the lists of lower advance levels.
	 */
	public static MyCharacter getCharacter(int id, int lev, int advance) {
		
		MyCharacter character = null;
		if (id==-1) {
			return character;
		}
		MyCharacter data = roleData.get(id);
		// The copy passes the raw levelMax and HpMax fields rather than their getters, so the
		// dressed bonuses are not stored but are still added whenever getLevelMax or getHpMax is
		// read. The arrays are passed by reference and stay shared with the template.
		character = new MyCharacter(data.getName(), data.getId(), data.levelMax, data.getBuyCost(),
				data.getBuyCostType(), data.getClothesCost(), data.HpMax, data.getHpMin(), data.getHpLevAdd(),
				data.getAdvance(), data.getSkill0(), data.getSkill1(), data.getSkill2(), data.getSkill3());
		// Undressed roles are capped at their base max level
		if (lev<=character.getLevelMax()||MyData.gameData.getRoleDressed()[id]) {
			
		}else {
			// For example, a base cap of 20 and lev 25 on an undressed role gives lev 20; a
			// dressed role keeps 25.
			lev=character.getLevelMax();
		}
		character.setCoinPercent((short)MyUITools.getGold(id, lev));
		character.setScorePercent((short)MyUITools.getScore(id, lev));
		character.setSnatchPercent((short)MyUITools.getHunt(id, lev));
		character.setMagnetTime(MyUITools.getMagnet(id, lev));
		character.setGoldFrequently((int)MyUITools.getFlyCoin(id, lev));
		character.setPowerTime(MyUITools.getBig(id, lev));
		character.setRushTime(MyUITools.getRush(id, lev));
		character.setEscalatorTime(MyUITools.getEscalator(id, lev));
		character.setHp((short) MyUITools.getHp(character.getHpMin(),character.getHpLevAdd(),lev));
		switch (advance) {
		case 0:
			for (int i = 0; i < data.getSkill0().length; i++) {
				// Each equip is applied with advance 1, so scaled ids get their one-level value;
				// for example id 22 gives scorePercentEquip 5.
				character.setEquip(data.getSkill0()[i],(byte)1);
			}break;
		case 1:
			for (int i = 0; i < data.getSkill1().length; i++) {
				character.setEquip(data.getSkill1()[i],(byte)1);
			}
			break;
		case 2:
			for (int i = 0; i < data.getSkill2().length; i++) {
				character.setEquip(data.getSkill2()[i],(byte)1);
			}
			break;
		case 3:
			for (int i = 0; i < data.getSkill3().length; i++) {
				character.setEquip(data.getSkill3()[i],(byte)1);
			}
			break;

		default:
			break;
		}
		return character;
	}

	public static void loadCharacterData(String filePath) {

		// The .json suffix is appended here, so callers pass the name without it. If the file text
		// is null, nothing is loaded and roleData keeps its previous contents.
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
				int levelMax = curValue.getInt("levelMax");
				int buyCost = curValue.getInt("buyCost");
				MyReward.reward buyCostType = MyReward.getReward(curValue.getInt("buyCostType"));
				int clothesCost = curValue.getInt("clothesCost");
				int HpMax = curValue.getInt("HpMax");
				int HpMin = curValue.getInt("HpMin");
				JsonValue HpLevAdd = curValue.get("HpLevAdd");
				JsonValue temp;
				int[] HpLevAdds = new int[HpLevAdd.size];
				for (int j = 0; j < HpLevAdd.size; j++) {
					HpLevAdds[j] = HpLevAdd.getInt(j);
				}
				temp = curValue.get("advance");
				int[] advance = new int[temp.size];
				for (int j = 0; j < temp.size; j++) {
					advance[j] = temp.getInt(j);
				}
				// The JSON keys lvSkill0..lvSkill3 fill skill0..skill3, the lists getCharacter
				// picks by advance.
				temp = curValue.get("lvSkill0");
				int[] skill0 = new int[temp.size];
				for (int j = 0; j < temp.size; j++) {
					skill0[j] = temp.getInt(j);
				}
				temp = curValue.get("lvSkill1");
				int[] skill1 = new int[temp.size];
				for (int j = 0; j < temp.size; j++) {
					skill1[j] = temp.getInt(j);
				}
				temp = curValue.get("lvSkill2");
				int[] skill2 = new int[temp.size];
				for (int j = 0; j < temp.size; j++) {
					skill2[j] = temp.getInt(j);
				}
				temp = curValue.get("lvSkill3");
				int[] skill3 = new int[temp.size];
				for (int j = 0; j < temp.size; j++) {
					skill3[j] = temp.getInt(j);
				}
				MyCharacter character = new MyCharacter(name, id, levelMax, buyCost, buyCostType, clothesCost, HpMax,
						HpMin, HpLevAdds, advance, skill0, skill1, skill2, skill3);
				roleData.put(id, character);
			}
		}
	}

	public int[] getAdvance() {
		return advance;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}

	public int getClothesCost() {
		return clothesCost;
	}

	public int[] getHpLevAdd() {
		return HpLevAdd;
	}

	public int getHpMax() {
		// Returns the raw field plus one when the role is dressed.
		return MyData.gameData.getRoleDressed()[id] ? HpMax + 1 : HpMax;
	}

	public int getHpMin() {
		return HpMin;
	}

	public int getId() {
		return id;
	}

	public int getLev() {		
		// Dressed roles report their stored level; otherwise the stored level is capped at
		// getLevelMax, so a stored 25 with a cap of 20 reports 20.
		return MyData.gameData.getRoleDressed()[id]?MyData.gameData.getRoleLev()[id]:(MyData.gameData.getRoleLev()[id]>this.getLevelMax()?this.getLevelMax():MyData.gameData.getRoleLev()[id]);
	}

	public int getLevelMax() {
		// When dressed, adds the bonus from the MyClothe entry with the same id, whose getLevelMax
		// returns only that bonus; base 20 plus bonus 10 gives 30. That entry must exist in
		// clotheData for any dressed id.
		return MyData.gameData.getRoleDressed()[id]?this.levelMax+MyClothe.clotheData.get(id).getLevelMax():this.levelMax;
	}

	public String getName() {
		return name;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}

	public void setAdvance(int[] advance) {
		this.advance = advance;
	}

	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}

	public void setBuyCostType(MyReward.reward buyCostType) {
		this.buyCostType = buyCostType;
	}

	public void setClothesCost(int clothesCost) {
		this.clothesCost = clothesCost;
	}

	public void setHpLevAdd(int[] hpLevAdd) {
		HpLevAdd = hpLevAdd;
	}

	public void setHpMax(int hpMax) {
		HpMax = hpMax;
	}

	public void setHpMin(int hpMin) {
		HpMin = hpMin;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSkill0(int[] skill0) {
		this.skill0 = skill0;
	}

	public void setSkill1(int[] skill1) {
		this.skill1 = skill1;
	}

	public void setSkill2(int[] skill2) {
		this.skill2 = skill2;
	}

	public void setSkill3(int[] skill3) {
		this.skill3 = skill3;
	}

	
}
