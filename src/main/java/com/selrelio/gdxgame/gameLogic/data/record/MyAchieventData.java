/*
 * Keeps lifetime play counters and a shared table of achievement definitions. Counters grow
 * through saveAchievementData, keyed by AchievementType, or through the two treasure adders, and
 * each is read back through its own getter. loadAchievementData fills the table from a data file,
 * one entry per id, independent of any counter instance.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;

import java.util.Map;
import java.util.TreeMap;

/**
 * 成就计数 (record slot 1). One counter per AchievementType; MyTaskDialog judges the achievements
 * in achievenmentData against them.
 */
public class MyAchieventData {
	/*成就表, static so it is not saved with the counters*/
	public static Map<Integer, MyAchievement> achievenmentData = new TreeMap<Integer, MyAchievement>();

	/**
	 * 成就计数类型, the same names in the same order as TargetType.
	 */
	public enum AchievementType {
		GetCopper, GetSilver, GetGold, GetCalabash, TreadMonster, InterceptMissiles, MagnetTime, BiggerTime,
		RushTime, Jump, Squat, DoubleJump, HaveClothes, HaveRole, GetGameCOIN, GetDiamond, GetMount,
		GetPet, GetMaxRole, GetMaxMount, GetBouns, RunLength, SingleScore, StartTreasure, PlunderedTreasure
	}

	/**
	 * Each counter starts at zero and is raised by the matching case in saveAchievementData; they
	 * are plain ints, so a total past Integer.MAX_VALUE wraps negative.
	 */
	private int copperGetNums;
	private int silverGetNums;
	private int goldGetNums;
	private int calabashGetNums;
	private int treadMonsterNums;
	private int interceptMissilesNums;
	private int magnetTime;
	private int biggerTime;
	private int rushTime;
	private int jumpTimes;
	private int squatTimes;
	private int doubleJumpTimes;
	private int clothesHaveNums;
	private int roleHaveNums = 1;//role 0 is owned from the start
	private int coinGetNums;
	private int diamondGetNums;
	private int mountGetNums;
	private int petGetNums;
	private int maxRoleGetNums;
	private int maxMountGetNums;
	private int bounsGetNums;
	private int runLength;
	private int singleScore;
	private int treasureStartTimes;
	private int treasurePlunderedTimes;
	/** per achievement: 2 = reward claimed */
	private int[] achievementGet = new int[30];

	/**
	 * Adds num to type's counter; SingleScore keeps the best score instead.
	 */
	public void saveAchievementData(AchievementType type, int num) {
		// Each of the 25 AchievementType values has its own case here. A value added to the enum
		// without a case would be ignored, since there is no default, and a null type throws
		// NullPointerException.
		switch (type) {
		case GetCopper:
			copperGetNums += num;
			break;
		case GetSilver:
			silverGetNums += num;
			break;
		case GetGold:
			goldGetNums += num;
			break;
		case GetCalabash:
			calabashGetNums += num;
			break;
		case TreadMonster:
			treadMonsterNums += num;
			break;
		case InterceptMissiles:
			interceptMissilesNums += num;
			break;
		case MagnetTime:
			magnetTime += num;
			break;
		case BiggerTime:
			biggerTime += num;
			break;
		case RushTime:
			rushTime += num;
			break;
		case Jump:
			jumpTimes += num;
			break;
		case Squat:
			squatTimes += num;
			break;
		case DoubleJump:
			doubleJumpTimes += num;
			break;
		case HaveClothes:
			clothesHaveNums += num;
			break;
		case HaveRole:
			// Adds to the starting value of 1, so one HaveRole call with num 2 leaves the count at
			// 3.
			roleHaveNums += num;
			break;
		case GetGameCOIN:
			coinGetNums += num;
			break;
		case GetDiamond:
			diamondGetNums += num;
			break;
		case GetMount:
			mountGetNums += num;
			break;
		case GetPet:
			petGetNums += num;
			break;
		case GetMaxRole:
			maxRoleGetNums += num;
			break;
		case GetMaxMount:
			maxMountGetNums += num;
			break;
		case GetBouns:
			bounsGetNums += num;
			break;
		case RunLength:
			// Distances add up across runs, unlike SingleScore below.
			runLength += num;
			break;
		case SingleScore:
			// Keeps the best value rather than a sum: with singleScore at 500, num 300 leaves 500
			// and num 800 sets 800.
			singleScore = Math.max(singleScore, num);
			break;
		case StartTreasure:
			// Unlike addTreasureStartTimes, this path does not add to the daily count in
			// MyData.dailyData.
			treasureStartTimes += num;
			break;
		case PlunderedTreasure:
			treasurePlunderedTimes += num;
			break;
		}
	}

	/**
	 * A started treasure hunt also counts into today's hunts.
	 */
	public void addTreasureStartTimes(int num) {
		treasureStartTimes += num;
		// The same num goes to both the lifetime counter and today's count, so MyData.dailyData
		// must already be set or this throws.
		MyData.dailyData.addTreasureNum(num);
	}

	public void addTreasurePlunderedNum(int num) {
		// Same effect as saveAchievementData with PlunderedTreasure; no daily count is kept for
		// plundering.
		treasurePlunderedTimes += num;
	}

	public int[] getAchievementGet() {
		// Returns the live array, not a copy, so marking an entry changes the state the next save
		// writes. It has 30 slots, so only ids 0 to 29 have a place.
		return achievementGet;
	}

	public int getCopperGetNums() {
		return copperGetNums;
	}

	public int getSilverGetNums() {
		return silverGetNums;
	}

	public int getGoldGetNums() {
		return goldGetNums;
	}

	public int getCalabashGetNums() {
		return calabashGetNums;
	}

	public int getTreadMonsterNums() {
		return treadMonsterNums;
	}

	public int getInterceptMissilesNums() {
		return interceptMissilesNums;
	}

	public int getMagnetTime() {
		return magnetTime;
	}

	public int getBiggerTime() {
		return biggerTime;
	}

	public int getRushTime() {
		return rushTime;
	}

	public int getJumpTimes() {
		return jumpTimes;
	}

	public int getSquatTimes() {
		return squatTimes;
	}

	public int getDoubleJumpTimes() {
		return doubleJumpTimes;
	}

	public int getClothesHaveNums() {
		return clothesHaveNums;
	}

	public int getRoleHaveNums() {
		return roleHaveNums;
	}

	public int getCoinGetNums() {
		return coinGetNums;
	}

	public int getDiamondGetNums() {
		return diamondGetNums;
	}

	public int getMountGetNums() {
		return mountGetNums;
	}

	public int getPetGetNums() {
		return petGetNums;
	}

	public int getMaxRoleGetNums() {
		return maxRoleGetNums;
	}

	public int getMaxMountGetNums() {
		return maxMountGetNums;
	}

	public int getBounsGetNums() {
		return bounsGetNums;
	}

	public int getRunLength() {
		return runLength;
	}

	public int getSingleScore() {
		return singleScore;
	}

	public int getTreasureStartTimes() {
		return treasureStartTimes;
	}

	public int getTreasurePlunderedTimes() {
		return treasurePlunderedTimes;
	}

	/**
	 * Reads <data>.json, an array of {id, rewardType, reward, targetType, target, info}; ids run
	 * 0, 1, 2 ... and targetType is a TargetType position.
	 */
	public static void loadAchievementData(String data) {
		// When the file text is null, nothing is added and the table keeps whatever entries it
		// already had.
		String original = GRes.readTextFile(GRes.getDataPath(data + ".json"));
		JsonReader jsonReader = new JsonReader();
		if (original != null) {
			JsonValue jsonValue = jsonReader.parse(original);
			for (int i = 0; i < jsonValue.size; i++) {
				JsonValue v = jsonValue.get(i);
				int id = v.getInt("id");
				// Both type fields are positions into enum value lists, for example rewardType 2
				// gives RoleFrag. A position past the end throws ArrayIndexOutOfBoundsException
				// and stops the load partway, keeping the entries already put.
				MyAchievement achievement = new MyAchievement(id, MyReward.getReward(v.getInt("rewardType")),
						v.getInt("reward"), TargetType.values()[v.getInt("targetType")], v.getInt("target"),
						v.getString("info"));
				// The TreeMap iterates in ascending id order whatever the file order. A repeated
				// id replaces the earlier entry, and loading again overwrites matching ids but
				// never removes others.
				achievenmentData.put(id, achievement);
			}
		}
	}
}
