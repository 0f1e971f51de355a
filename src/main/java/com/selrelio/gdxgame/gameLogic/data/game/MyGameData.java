/*
 * Holds the whole saved game state as private fields with getters, setters and add methods, and
 * its field initializers define a fresh game: 10 power, role 0 owned and selected, every role and
 * mount at level 1, no mount or pet selected (-1), and only the first rank and first adventure
 * level open. The add methods apply the signed argument with no bounds or caps, so a balance goes
 * negative if a caller spends more than it holds. Only addGolds and addDiamonds touch other state,
 * reporting spending into MyData.dailyData, which has to be loaded before either is called with a
 * negative amount.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;

/**
 * 存档数据 (record slot 0). A new instance is a fresh game. Array getters hand out the stored
 * arrays themselves, which callers write through.
 */
public class MyGameData {
	/* 货币 */
	private int gold;
	private int diamond;
	/**
	 * MyData's update service regains one point per 300 seconds only while power is below 10, but
	 * addPower has no cap, so a reward can lift it above 10 and regeneration then waits until it
	 * drops back under.
	 */
	private int power = 10;
	private int roleFrag;
	/* 道具 */
	private int item_relay;
	private int item_shield;
	private int item_deathFly;
	private int item_openfly;
	/* 充值 */
	private int spendRMB;
	private boolean[] fanliGet = new boolean[4];
	/* 角色 0..4, role 0 owned */
	private boolean[] rolePurchased = { true, false, false, false, false };
	/**
	 * Defaults to 0, the one role a fresh game owns.
	 */
	private int roleSelectId;
	private int[] roleLev = { 1, 1, 1, 1, 1 };
	private int[] roleAdvance = new int[5];
	private boolean[] roleDressed = new boolean[5];
	private boolean[] roleBuyDressed = new boolean[5];
	/* 坐骑 0..2, -1 none */
	private boolean[] mountPurchased = new boolean[3];
	private int mountSelectId = -1;
	/**
	 * Levels start at 1 for all three mounts although mountPurchased starts all false.
	 */
	private int[] mountLev = { 1, 1, 1 };
	/* 宠物 0..35, -1 none */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();
	/**
	 * Counted separately from petHave; addPets raises both by one, but setPetSize writes it alone,
	 * so it equals petHave.size() only while callers keep them in step.
	 */
	private int petSize;
	private int petSelectId = -1;
	/** draws today, at most 10 */
	private byte petTimes;
	/* 法宝 0..29 */
	private ArrayList<Integer> magicHave = new ArrayList<Integer>();
	/**
	 * Like petSize, a count that callers set directly; nothing here ties it to magicHave.size().
	 */
	private int magicSize;
	/**
	 * One count per magic id 0..29.
	 */
	private int[] fragmentHave = new int[30];
	/* 闯关地图: 30 ranks, 1 = open; one spare entry for opening past the last rank */
	private int[] rankOpen = { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0 };
	/**
	 * 31 slots to match rankOpen, including the spare one.
	 */
	private int[] rankStar = new int[31];
	private int[] rankScore = new int[31];
	/** gates before ranks 10 and 20 (index 1 and 2) */
	private int[] bigRankOpen = new int[3];
	/* 冒险地图: 30 levels, read up to index 30 */
	private int[] infernoOpen = { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0 };
	private int[] infernoStar = new int[31];
	/**
	 * Same shape as bigRankOpen, for the adventure map.
	 */
	private int[] bigInfernoOpen = new int[3];
	private boolean[] infernoBXopen = new boolean[3];
	/** 无尽最高分 */
	private int maxScore;
	/** deeds claimed, in order */
	private int mainQusetFinishNum;
	/* 签到 */
	private int landingDays;
	/**
	 * The first sign-in date is kept as three separate ints with three separate setters; they form
	 * a consistent date only once all three have been written.
	 */
	private int firstlandingYear;
	private int firstlandingMounth;
	private int firstlandingDay;
	private boolean takenGiftToday;
	/* 周卡, 月卡 */
	private boolean buyWeek;
	private int weekTime;
	private boolean weekGet;
	private boolean buyMonth;
	private int monthTime;
	private boolean monthGet;
	/* 转盘 */
	private int moonFreeTurntable;
	private int moonTurntable;
	private int dailyShowTurntable;
	private int bossEndLessBallNum;
	private boolean updataJCHD;
	/* 礼包 */
	private boolean getFreeLB;
	private boolean getHDLB;
	private boolean getTYLB;
	private boolean CRJJ;
	private boolean indianaTeach;
	private boolean getFreebirth;
	/**
	 * Only grows, one per addReviveNum call; nothing here lowers or resets it.
	 */
	private int reviveNum;
	/* 收集字 */
	private int[] fontShujia = new int[4];
	private int fontReward;
	/* 玩家 */
	private int playerHeadId;
	/**
	 * Default shown name for a fresh game.
	 */
	private String playerName = "你";
	/* 设置 */
	private boolean music = true;
	private boolean sound = true;
	private boolean showButton = true;
	/** true = no particles */
	private boolean fluency;
	private boolean operation = true;

	public int getGold() {
		return gold;
	}

	public void addGold(int num) {
		// Negative amounts here are not counted toward today's gold use; addGolds is the variant
		// that also logs spending.
		gold += num;
	}

	/**
	 * Same as addGold; a negative num (spending) also counts into today's gold use.
	 */
	public void addGolds(int num) {
		gold += num;
		if (num < 0) {
			// Negating turns the spend into a positive count: addGolds(-888) adds 888 to
			// goldUseNum, exactly the target of daily task row 8. A positive num never logs
			// anything.
			MyData.dailyData.addGoldUseNum(-num);
		}
	}

	public int getDiamond() {
		return diamond;
	}

	public void addDiamond(int num) {
		diamond += num;
	}

	/**
	 * Same as addDiamond; a negative num (spending) also counts into today's gouyu use.
	 */
	public void addDiamonds(int num) {
		diamond += num;
		if (num < 0) {
			// addDiamonds(-10) adds 10 to diamondUseNum, the target of daily task row 7; gains
			// leave the counter alone.
			MyData.dailyData.addDiamondUseNum(-num);
		}
	}

	public int getPower() {
		return power;
	}

	public void addPower(int num) {
		power += num;
	}

	/**
	 * Does exactly what addPower does; the same holds for each singular and plural pair below
	 * (role fragments and the four items), none of which log daily use.
	 */
	public void addPowers(int num) {
		power += num;
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public void addRoleFrag(int num) {
		roleFrag += num;
	}

	public void addRoleFrags(int num) {
		roleFrag += num;
	}

	public int getItem_relay() {
		return item_relay;
	}

	public void addItemRelay(int num) {
		item_relay += num;
	}

	public void addItemRelays(int num) {
		item_relay += num;
	}

	public int getItem_shield() {
		return item_shield;
	}

	public void addItemShield(int num) {
		item_shield += num;
	}

	public void addItemShields(int num) {
		item_shield += num;
	}

	public int getItem_deathFly() {
		return item_deathFly;
	}

	public void addItemDeathFly(int num) {
		item_deathFly += num;
	}

	public void addItemDeathFlys(int num) {
		item_deathFly += num;
	}

	public int getItem_openfly() {
		return item_openfly;
	}

	public void addItemOpenFly(int num) {
		item_openfly += num;
	}

	public void addItemOpenFlys(int num) {
		item_openfly += num;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public void addSpendRMBs(int num) {
		// Only accumulates; no method here sets or lowers it.
		spendRMB += num;
	}

	public boolean[] getFanliGet() {
		return fanliGet;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	public void setRolePurchased(int id, boolean purchased) {
		rolePurchased[id] = purchased;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}

	public int[] getRoleLev() {
		return roleLev;
	}

	public void addRoleLevs(int id, int num) {
		// Adds num to the stored level: from the starting 1, addRoleLevs(2, 1) leaves roleLev[2]
		// at 2. No upper limit is enforced here.
		roleLev[id] += num;
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public void addRoleAdvances(int id) {
		// Exactly one step per call, unlike addRoleLevs which takes an amount.
		roleAdvance[id]++;
	}

	public boolean[] getRoleDressed() {
		return roleDressed;
	}

	public void setRoleDressed(int id, boolean dressed) {
		roleDressed[id] = dressed;
	}

	public boolean[] getRoleBuyDressed() {
		return roleBuyDressed;
	}

	public void setRoleBuyDressed(int id, boolean buyDressed) {
		roleBuyDressed[id] = buyDressed;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public void setMountPurchased(int id, boolean purchased) {
		mountPurchased[id] = purchased;
	}

	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}

	public int[] getMountLev() {
		return mountLev;
	}

	public void addMountLevs(int id, int num) {
		// Same rule as addRoleLevs, for mount ids 0..2.
		mountLev[id] += num;
	}

	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public int getPetSize() {
		return petSize;
	}

	public void setPetSize(int petSize) {
		this.petSize = petSize;
	}

	/**
	 * 获得宠物
	 */
	public void addPets(int petId) {
		// The list keeps the order pets were gained in.
		petHave.add(petId);
		petSize++;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}

	public byte getPetTimes() {
		return petTimes;
	}

	/**
	 * A byte easily holds the daily maximum of 10; no check here stops a caller from storing more.
	 */
	public void setPetTimes(byte petTimes) {
		this.petTimes = petTimes;
	}

	public ArrayList<Integer> getMagicHave() {
		return magicHave;
	}

	public int getMagicSize() {
		return magicSize;
	}

	public void setMagicSize(int magicSize) {
		this.magicSize = magicSize;
	}

	public int[] getFragmentHave() {
		return fragmentHave;
	}

	public int[] getRankOpen() {
		// Returns the stored array; writing 1 through it opens a rank. Index 0 is the first rank,
		// open from the start, and index 30 is the spare slot.
		return rankOpen;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public int[] getInfernoOpen() {
		// Same layout as getRankOpen for the adventure levels; changes through the returned array
		// are what get stored.
		return infernoOpen;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	public boolean[] getInfernoBXopen() {
		return infernoBXopen;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		// Overwrites without comparing, so the caller decides whether a new score beats the old
		// best.
		this.maxScore = maxScore;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		// Deeds are claimed in order, so this count is also the index of the next deed to claim.
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
	}

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}

	public void setTakenGiftToday(boolean takenGiftToday) {
		// Plain flag; nothing here clears it when the day changes.
		this.takenGiftToday = takenGiftToday;
	}

	public boolean isBuyWeek() {
		return buyWeek;
	}

	public void setBuyWeek(boolean buyWeek) {
		this.buyWeek = buyWeek;
	}

	public int getWeekTime() {
		return weekTime;
	}

	public void setWeekTime(int weekTime) {
		this.weekTime = weekTime;
	}

	public boolean isWeekGet() {
		return weekGet;
	}

	public void setWeekGet(boolean weekGet) {
		this.weekGet = weekGet;
	}

	public boolean isBuyMonth() {
		return buyMonth;
	}

	public void setBuyMonth(boolean buyMonth) {
		this.buyMonth = buyMonth;
	}

	public int getMonthTime() {
		return monthTime;
	}

	public void setMonthTime(int monthTime) {
		this.monthTime = monthTime;
	}

	public boolean isMonthGet() {
		return monthGet;
	}

	public void setMonthGet(boolean monthGet) {
		this.monthGet = monthGet;
	}

	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public void setMoonFreeTurntable(int moonFreeTurntable) {
		this.moonFreeTurntable = moonFreeTurntable;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public void setMoonTurntable(int moonTurntable) {
		this.moonTurntable = moonTurntable;
	}

	public void setDailyShowTurntable(int dailyShowTurntable) {
		this.dailyShowTurntable = dailyShowTurntable;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public boolean isUpdataJCHD() {
		return updataJCHD;
	}

	public boolean isGetFreeLB() {
		return getFreeLB;
	}

	public void setGetFreeLB(boolean getFreeLB) {
		this.getFreeLB = getFreeLB;
	}

	public boolean isGetHDLB() {
		return getHDLB;
	}

	public void setGetHDLB(boolean getHDLB) {
		this.getHDLB = getHDLB;
	}

	public boolean isGetTYLB() {
		return getTYLB;
	}

	public void setGetTYLB(boolean getTYLB) {
		this.getTYLB = getTYLB;
	}

	public boolean isCRJJ() {
		return CRJJ;
	}

	public void setCRJJ(boolean cRJJ) {
		CRJJ = cRJJ;
	}

	public boolean isIndianaTeach() {
		return indianaTeach;
	}

	public void setIndianaTeach(boolean indianaTeach) {
		this.indianaTeach = indianaTeach;
	}

	public void setGetFreebirth(boolean getFreebirth) {
		this.getFreebirth = getFreebirth;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	public void addReviveNum() {
		reviveNum++;
	}

	public int[] getFontShujia() {
		return fontShujia;
	}

	public int getFontReward() {
		return fontReward;
	}

	public void setFontReward(int fontReward) {
		this.fontReward = fontReward;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		// Stores the given name as is, null included.
		this.playerName = playerName;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}
}
