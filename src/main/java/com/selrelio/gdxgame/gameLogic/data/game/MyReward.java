package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 奖励
 */
public class MyReward {

	/**
	 * 奖励类型. The data files name a type by its position in this list: 0 Gold, 1 Diamond,
	 * 2 RoleFrag, 3 Power, 4 Shield, 5 Relay, 6 DeathFly, 7 OpenFly.
	 */
	public enum reward {
		Gold("金币"), Diamond("勾玉"), RoleFrag("精魄"), Power("体力"), Shield("护盾"), Relay("生命接力"),
		DeathFly("终极冲刺"), OpenFly("开局冲刺");

		private String name;

		private reward(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return getName();
		}
	}

	/**
	 * @param type position in reward's list
	 */
	public static reward getReward(int type) {
		return reward.values()[type];
	}

	/**
	 * 将奖励添加到数据中
	 */
	public static void addReward(reward type, int num) {
		switch (type) {
		case Gold:
			MyData.gameData.addGolds(num);
			break;
		case Diamond:
			MyData.gameData.addDiamonds(num);
			break;
		case RoleFrag:
			MyData.gameData.addRoleFrags(num);
			break;
		case Power:
			MyData.gameData.addPowers(num);
			break;
		case Shield:
			MyData.gameData.addItemShields(num);
			break;
		case Relay:
			MyData.gameData.addItemRelays(num);
			break;
		case DeathFly:
			MyData.gameData.addItemDeathFlys(num);
			break;
		case OpenFly:
			MyData.gameData.addItemOpenFlys(num);
			break;
		}
	}
}
