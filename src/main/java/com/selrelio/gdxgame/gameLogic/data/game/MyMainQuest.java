package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 *主线任务
 */
public class MyMainQuest {
	/*主线任务表*/
	static public Map<Integer, MyMainQuest> mainQuestData = new HashMap<Integer, MyMainQuest>();

	/**
	 * Maps each position in Type.values() to its constant. getTargetTye fills it.
	 */
	private static Map<Integer, Type> typeData = new HashMap<Integer, Type>();
	/* 主线任务编号id */
	int id;
	MyReward.reward rewardType;
	/* 奖励数量 */
	int rewardNum;
	/* 任务类型 */
	Type targetType;
	/* 任务目标 */
	int targetNum;
	/* 任务信息 */
	String info;

	/**
	 * Both flags start as false and change only through setDone and setGet.
	 */
	boolean isDone;
	boolean isGet;

	public MyMainQuest(int id, MyReward.reward rewardType, int rewardNum,
			Type targetType, int targetNum, String info) {
		super();
		this.id = id;
		this.rewardType = rewardType;
		this.rewardNum = rewardNum;
		this.targetType = targetType;
		this.targetNum = targetNum;
		this.info = info;
	}
	//新建mainQuest对象
	public MyMainQuest() {
	}
	/**
	 * 获取当前数据
	 * 
	 * @param id
	 *            主线任务编号id
	 * @return
	 */
	static public MyMainQuest getMainQuest(int id) {
		// An id of -1 returns null. Any other id must already be in mainQuestData, or the getter
		// call throws NullPointerException. The copy does not carry isDone or isGet.
		MyMainQuest myMainQuest = null;
		if (id != -1) {
			MyMainQuest oldMyMainQuest = mainQuestData.get(id);
			MyMainQuest newMyMainQuest = new MyMainQuest(
					oldMyMainQuest.getId(), oldMyMainQuest.getRewardType(),
					oldMyMainQuest.getRewardNum(),
					oldMyMainQuest.getTargetType(),
					oldMyMainQuest.getTargetNum(), oldMyMainQuest.getInfo());
			myMainQuest = newMyMainQuest;
		}
		return myMainQuest;
	}

	/**
	 * Refills typeData with the same position-to-constant pairs on every call, then looks the
	 * argument up. For example, 3 gives Type3. Any value outside 0 to 7 returns null.
	 */
	public static Type getTargetTye(int type) {
		for (int i = 0; i < Type.values().length; i++) {
			typeData.put(i, Type.values()[i]);
		}
		return typeData.get(type);
	}

	/**
	 * 将json格式的数据转换成具体的数据
	 */
	public static void loadMainQuestData(String data) {
		// Reads the file named data plus ".json" and skips loading if the text is null. Each
		// object needs the keys id, rewardType, reward, targetType, target and info. An entry with
		// an id already in the table replaces the earlier one.
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		JsonReader jsonReader = new JsonReader();
		if (original != null) {
			JsonValue jsonValue = jsonReader.parse(original);
			for (int i = 0; i < jsonValue.size; i++) {
				JsonValue v = jsonValue.get(i);
				int id = v.getInt("id");
				MyReward.reward rewardType = MyReward.getReward(v.getInt("rewardType"));
				int rewardNum = v.getInt("reward");
				Type targetType = getTargetTye(v.getInt("targetType"));
				int targetNum = v.getInt("target");
				String info = v.getString("info");
				try {
					// Encodes the text to UTF-8 and decodes it with the same charset. If that
					// throws, info becomes null and loading goes on.
					info = new String(info.getBytes("UTF-8"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					info = null;
					e.printStackTrace();
				}

				MyMainQuest mainQuest = new MyMainQuest(id, rewardType,
						rewardNum, targetType, targetNum, info);
				mainQuestData.put(id, mainQuest);
			}
		}
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public int getRewardNum() {
		return rewardNum;
	}

	public MyReward.reward getRewardType() {
		return rewardType;
	}

	public int getTargetNum() {
		return targetNum;
	}

	public Type getTargetType() {
		return targetType;
	}

	public boolean isDone() {
		return isDone;
	}

	public boolean isGet() {
		return isGet;
	}

	public void setDone(boolean isDone) {
		this.isDone = isDone;
	}

	public void setGet(boolean isGet) {
		this.isGet = isGet;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setRewardNum(int rewardNum) {
		this.rewardNum = rewardNum;
	}

	public void setRewardType(MyReward.reward rewardType) {
		this.rewardType = rewardType;
	}

	public void setTargetNum(int targetNum) {
		this.targetNum = targetNum;
	}

	public void setTargetType(Type targetType) {
		this.targetType = targetType;
	}

	/** 主线任务类别 */
	public enum Type {
		/**
		 * Each constant's id equals its position in the enum, so the position lookup in
		 * getTargetTye gives the constant whose getID() matches the JSON value. The name is a text
		 * with X where the number goes, and toString returns it.
		 */
		Type0("通过闯关模式第X关", 0),
		Type1("通过冒险模式第X关", 1),
		Type2("任意角色升到X级", 2),
		Type3("任意坐骑升到X级", 3),
		Type4("闯关模式X关解锁", 4),
		Type5("解锁冒险模式第X关", 5),
		Type6("任意角色进阶X次", 6),
		Type7("成功夺宝X次", 7);

		private String name;
		private int id;

		private Type(String name, int id) {
			this.name = name;
			this.id = id;
		}

		public int getID() {
			return id;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return getName();
		}
	}
}
