/*
 * Keeps one counter per daily task, in the same ten-row order as MyDailyTask, plus the claim state
 * of each row in dailyGet. Game code raises a counter through its add method as the player acts,
 * and MyGameData.addGolds and addDiamonds feed the gold and gouyu counters whenever spending
 * happens.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 日常任务计数 (record slot 2). Cleared on the first start of a new day (MyCoverScreen).
 */
public class MyDailyData {
	private int normalNum;
	private int landingNum;
	private int infernoNum;
	private int roleUpgradeNum;
	private int newPetNum;
	private int treasureNum;
	private int mountUpgradeNum;
	/**
	 * Raised by MyGameData.addDiamonds with the amount spent, made positive.
	 */
	private int diamondUseNum;
	/**
	 * Raised by MyGameData.addGolds with the amount spent, made positive.
	 */
	private int goldUseNum;
	private int endlessNum;
	/** per daily task: 2 = reward claimed */
	private int[] dailyGet = new int[10];

	/**
	 * 新的一天: all counters and claims back to 0
	 */
	public void clearData() {
		normalNum = 0;
		landingNum = 0;
		infernoNum = 0;
		roleUpgradeNum = 0;
		newPetNum = 0;
		treasureNum = 0;
		mountUpgradeNum = 0;
		diamondUseNum = 0;
		goldUseNum = 0;
		endlessNum = 0;
		// A new array rather than zeroing in place, so an array fetched earlier through
		// getDailyGet keeps the previous day's claims and no longer belongs to this object.
		dailyGet = new int[10];
	}

	public int[] getDailyGet() {
		// Returns the live array, so writes through it are stored.
		return dailyGet;
	}

	public void setDailyGet(int index, int state) {
		// index has to be 0..9; anything else throws ArrayIndexOutOfBoundsException.
		dailyGet[index] = state;
	}

	public int getNormalNum() {
		return normalNum;
	}

	public void addNormalNum(int num) {
		// No cap: counts go on past a task's target, and a negative num lowers them.
		normalNum += num;
	}

	public int getLandingNum() {
		return landingNum;
	}

	public void addLandingNum(int num) {
		landingNum += num;
	}

	public int getInfernoNum() {
		return infernoNum;
	}

	public void addInfernoNum(int num) {
		infernoNum += num;
	}

	public int getRoleUpgradeNum() {
		return roleUpgradeNum;
	}

	public void addRoleUpgradeNum(int num) {
		roleUpgradeNum += num;
	}

	public int getNewPetNum() {
		return newPetNum;
	}

	public void addNewPetNum(int num) {
		newPetNum += num;
	}

	public int getTreasureNum() {
		return treasureNum;
	}

	public void addTreasureNum(int num) {
		treasureNum += num;
	}

	public int getMountUpgradeNum() {
		return mountUpgradeNum;
	}

	public void addMountUpgradeNum(int num) {
		mountUpgradeNum += num;
	}

	public int getDiamondUseNum() {
		return diamondUseNum;
	}

	public void addDiamondUseNum(int num) {
		diamondUseNum += num;
	}

	public int getGoldUseNum() {
		return goldUseNum;
	}

	public void addGoldUseNum(int num) {
		goldUseNum += num;
	}

	public int getEndlessNum() {
		return endlessNum;
	}

	public void addEndlessNum(int num) {
		endlessNum += num;
	}
}
