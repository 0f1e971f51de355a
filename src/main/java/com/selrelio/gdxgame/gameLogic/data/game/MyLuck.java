package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.tools.GTools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 幸运转盘 数据
 * 
 */

public class MyLuck {
	/*抽奖物品表*/
	static public Map<Integer, MyLuck> luckData = new TreeMap<Integer, MyLuck>();

	private int id;
	private MyReward.reward type;
	private String info;
	/**
	 * rp is the weight this entry adds to the total in getLuck.
	 */
	private int rp;
	private int num;
	private String image;
	/**
	 * These form the half-open range [min, max) that getLuck writes on each draw. They are not
	 * loaded from JSON.
	 */
	private int min;
	private int max;
	
	/**
	 * 获取id对应的幸运转盘
	 * @param id
	 * @return
	 */
	static public MyLuck getMyLuck(int id) {
		MyLuck luck = null;
		if (id != -1) {
			MyLuck oldMyLuck = luckData.get(id);
			MyLuck newMyLuck = new MyLuck(oldMyLuck.getId(),
					oldMyLuck.getType(), oldMyLuck.getInfo(),
					oldMyLuck.getRp(), oldMyLuck.getNum(),
					oldMyLuck.getImage());
			luck = newMyLuck;
		}
		return luck;
	}
	/**
	 * 在需要显示在幸运转盘上的所有id中抽取一个幸运转盘
	 * 	根据概率rp，计算出获得区间，然后获取随机的一个区间
	 * @param showLucks 需要显示在幸运转盘上的所有id
	 * @return
	 */
	static public MyLuck getLuck(int[] showLucks) {
		int allRp = 0;
		ArrayList<MyLuck> lucks = new ArrayList<MyLuck>();
		for (int i = 0; i < showLucks.length; i++) {
			MyLuck luck = luckData.get(showLucks[i]);
			luck.setMin(allRp);
			allRp += luck.getRp();
			luck.setMax(allRp);
			lucks.add(luck);
		}

		int rad = GTools.getRandom(0, allRp - 1);
		for (int j = 0; j < lucks.size(); j++) {
			if (rad >= lucks.get(j).getMin() && rad < lucks.get(j).getMax()) {
				// rad is reused to hold the matching list index, which the return statement below
				// uses.
				rad = j;
				break;
			}
		}
		return lucks.get(rad);
	}

	public MyLuck(int id, MyReward.reward type, String info, int rp, int num,
			String image) {
		this.id = id;
		this.type = type;
		this.info = info;
		this.rp = rp;
		this.num = num;
		this.image = image;
	}

	/**
	 * 将json格式的数据转换成具体的数据
	 */
	public static void loadLuckData(String data) {
		// Reads the file named data plus ".json". It must hold an array of objects with the keys
		// id, type, info, rp, num and image.
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		JsonReader jsonReader = new JsonReader();
		JsonValue jsonValue = jsonReader.parse(original);
		for (int i = 0; i < jsonValue.size; i++) {
			JsonValue v = jsonValue.get(i);
			int id = v.getInt("id");
			// The integer type is turned into a reward constant by MyReward.getReward.
			MyReward.reward type = MyReward.getReward(v.getInt("type"));
			String info = v.getString("info");
			try {
				// Encodes the text to UTF-8 and decodes it with the same charset. If that throws,
				// info becomes null and loading goes on.
				info = new String(info.getBytes("UTF-8"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				info = null;
				e.printStackTrace();
			}

			int rp = v.getInt("rp");
			int num = v.getInt("num");
			String image = v.getString("image");
			MyLuck luck = new MyLuck(id, type, info, rp, num, image);
			luckData.put(id, luck);
		}
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getInfo() {
		return info;
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public int getNum() {
		return num;
	}

	public int getRp() {
		return rp;
	}

	public MyReward.reward getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setRp(int rp) {
		this.rp = rp;
	}

	public void setType(MyReward.reward type) {
		this.type = type;
	}

}
