package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 当前一局的角色能力 (role, mount, pet and magic together), read by the run and the settlement.
 */
public class MyPlayerAbility extends MyAttributes {

	/**
	 * @return score bonus in percent
	 */
	public int getScoreBonus() {
		return getScorePercent() + getScorePercentEquip();
	}

	/**
	 * @return gold bonus in percent
	 */
	public int getGoldBonus() {
		return getCoinPercent() + getCoinPercentEquip();
	}
}
