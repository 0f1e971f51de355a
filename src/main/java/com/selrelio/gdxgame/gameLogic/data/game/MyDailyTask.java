package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 日常任务. Ten rows in the order MyTaskDialog reads them: 0 normal runs, 1 logins, 2 adventure
 * runs, 3 role upgrades, 4 new pets, 5 treasure hunts, 6 mount upgrades, 7 gouyu spent, 8 gold
 * spent, 9 endless runs. targetNum must match the thresholds in MyTaskDialog.isDone1.
 */
public class MyDailyTask {
	public static String[] infos = { "完成2次闯关模式", "进入游戏1次", "完成2次冒险模式", "角色升级3次", "获得1个新宠物",
			"夺宝1次", "坐骑升级1次", "使用10勾玉", "使用888金币", "完成1次无尽模式" };
	public static int[] targetNum = { 2, 1, 2, 3, 1, 1, 1, 10, 888, 1 };
	public static MyReward.reward[] rewardType = { MyReward.reward.Gold, MyReward.reward.Gold,
			MyReward.reward.Gold, MyReward.reward.Gold, MyReward.reward.Diamond, MyReward.reward.Diamond,
			MyReward.reward.Gold, MyReward.reward.Gold, MyReward.reward.Diamond, MyReward.reward.Gold };
	public static int[] rewardNum = { 500, 200, 500, 500, 5, 5, 500, 300, 5, 500 };
	/** not used by the daily tab */
	public static TargetType[] targetType = new TargetType[10];
}
