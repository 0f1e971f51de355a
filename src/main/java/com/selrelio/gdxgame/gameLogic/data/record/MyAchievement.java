/*
 * Holds one achievement as read from the achievement data file: the reward it grants, the counter
 * kind it is judged by, the target to reach and its text. Only the claimed flag can change after
 * construction.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;

/**
 * 成就
 */
public class MyAchievement {
	/* 成就编号id, equal to its position in MyAchieventData.achievenmentData */
	private int id;
	private MyReward.reward rewardType;
	/* 奖励数量 */
	private int rewardNum;
	/* 成就类型 */
	private TargetType targetType;
	/* 成就目标, above 0 */
	private int targetNum;
	/* 成就信息 */
	private String info;
	/**
	 * Starts false because the constructor leaves it unset; setGet is the only way it changes.
	 */
	private boolean isGet;

	public MyAchievement(int id, MyReward.reward rewardType, int rewardNum, TargetType targetType, int targetNum,
			String info) {
		this.id = id;
		this.rewardType = rewardType;
		this.rewardNum = rewardNum;
		this.targetType = targetType;
		this.targetNum = targetNum;
		this.info = info;
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public MyReward.reward getRewardType() {
		return rewardType;
	}

	public int getRewardNum() {
		return rewardNum;
	}

	public TargetType getTargetType() {
		return targetType;
	}

	public int getTargetNum() {
		return targetNum;
	}

	public boolean isGet() {
		return isGet;
	}

	public void setGet(boolean isGet) {
		this.isGet = isGet;
	}
}
