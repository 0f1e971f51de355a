package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 游戏数据: the saved records, the tables read from data/*.json and the cooldowns. Filled by
 * loadGameData before the cover screen.
 */
public class MyData {
	/** power is regained one point per this many seconds while below 10 */
	private static final float POWER_TIME = 300;

	public static MyGameData gameData;
	public static MyAchieventData achieventData;
	public static MyTeachData teach;
	public static MyDailyData dailyData;
	/** 当前一局的能力; the run setup replaces it */
	public static MyPlayerAbility playerAbility = new MyPlayerAbility();
	/** skill descriptions by equip id 0..51 */
	public static Map<Integer, RoleSkill> roleSkillData = new TreeMap<Integer, RoleSkill>();
	/** the 30 adventure map buttons in level order */
	public static ArrayList<InfernoPlace> infernoMapPlace = new ArrayList<InfernoPlace>();
	public static Map<String, CoinLump> coinLumpData = new HashMap<String, CoinLump>();
	public static Map<Integer, BGData> bgData = new TreeMap<Integer, BGData>();
	/** seconds until the next pet ad, shop ad and power point */
	public static float petADtime, shopADtime, runTime = POWER_TIME;

	/** 技能 */
	public static class RoleSkill {
		private int id;
		/** image name without ".png"; "0" = no icon */
		private String imgName;
		private String info;

		public int getId() {
			return id;
		}

		public String getImgName() {
			return imgName;
		}

		public String getInfo() {
			return info;
		}
	}

	/** 冒险地图关卡按钮 */
	public static class InfernoPlace {
		/** "0", "1" or "2": which button image */
		private String imgName;
		private int x;
		private int y;

		public String getImgName() {
			return imgName;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

	/** 金币块: coins collected together for a bonus */
	public static class CoinLump {
		public String name;
		/** one [x, y] offset per coin */
		public int[][] coinData;
		public int score;
	}

	/** 背景 */
	public static class BGData {
		public int id;
		public String animationPack;
		public BGElement[] bgElement;
	}

	public static class BGElement {
		/** 0 image, 1 animation, 2 particle */
		public int type;
		/** distance of one loop; negative scrolls left */
		public int loopLength;
		public int loopNum;
		public float loopTime;
		public float x;
		public float y;
		public String imageName;
	}

	/** 剧情 */
	public static class PlotData {
		public PlotElement[] plotElement;
	}

	public static class PlotElement {
		/** 0 role (MyUITools.roleInset), else pet (MyUITools.petInset) */
		public byte imgtype;
		/** index into that table, as text */
		public String imgname;
		/** 0 left, else right */
		public byte weizhi;
		public String name;
		public String font;
	}

	/**
	 * Reads the records (a fresh game where none is saved), loads every table and starts the
	 * cooldown service.
	 */
	public static void loadGameData() {
		gameData = GRecord.readRecord(0, MyGameData.class);
		if (gameData == null) {
			gameData = new MyGameData();
		}
		achieventData = GRecord.readRecord(1, MyAchieventData.class);
		if (achieventData == null) {
			achieventData = new MyAchieventData();
		}
		dailyData = GRecord.readRecord(2, MyDailyData.class);
		if (dailyData == null) {
			dailyData = new MyDailyData();
		}
		teach = GRecord.readRecord(3, MyTeachData.class);
		if (teach == null) {
			teach = new MyTeachData();
		}

		MyCharacter.loadCharacterData("role");
		MyClothe.loadClotheData("clothe");
		MyMount.loadMountData("mount");
		MyMagic.loadMagicData("magic");
		MyLuck.loadLuckData("luck");
		MyMainQuest.loadMainQuestData("mainQuest");
		MyPet.loadPetData("pet");
		MyAchieventData.loadAchievementData("achievement");
		MyOpenWish.loadOpenWishData("openWish");
		loadRoleSkillData("roleSkill");
		loadInfernoMapPlace("infernoMapPlace");
		loadCoinLumpData("coinLump");
		loadBGData("bg");

		GStage.registerUpdateService("data", new GStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				if (petADtime > 0) {
					petADtime -= delta;
				}
				if (shopADtime > 0) {
					shopADtime -= delta;
				}
				// 体力恢复
				if (gameData.getPower() < 10) {
					runTime -= delta;
					if (runTime <= 0) {
						gameData.addPower(1);
						runTime = POWER_TIME;
						GRecord.writeRecord(0, gameData);
					}
				} else {
					runTime = POWER_TIME;
				}
				return false;
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static void loadRoleSkillData(String data) {
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		if (original != null) {
			ArrayList<RoleSkill> list = new Json().fromJson(ArrayList.class, RoleSkill.class, original);
			for (RoleSkill skill : list) {
				roleSkillData.put(skill.getId(), skill);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void loadInfernoMapPlace(String data) {
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		if (original != null) {
			infernoMapPlace = new Json().fromJson(ArrayList.class, InfernoPlace.class, original);
		}
	}

	@SuppressWarnings("unchecked")
	private static void loadCoinLumpData(String data) {
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		if (original != null) {
			ArrayList<CoinLump> list = new Json().fromJson(ArrayList.class, CoinLump.class, original);
			for (CoinLump lump : list) {
				coinLumpData.put(lump.name, lump);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void loadBGData(String data) {
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		if (original != null) {
			ArrayList<BGData> list = new Json().fromJson(ArrayList.class, BGData.class, original);
			for (BGData bg : list) {
				bgData.put(bg.id, bg);
			}
		}
	}
}
