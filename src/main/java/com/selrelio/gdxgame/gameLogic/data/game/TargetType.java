package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 成就目标类型. The achievement data file names a type by its position in this list, and
 * MyAchieventData.AchievementType keeps the same names in the same order.
 */
public enum TargetType {
	GetCopper, GetSilver, GetGold, GetCalabash, TreadMonster, InterceptMissiles, MagnetTime, BiggerTime,
	RushTime, Jump, Squat, DoubleJump, HaveClothes, HaveRole, GetGameCOIN, GetDiamond, GetMount, GetPet,
	GetMaxRole, GetMaxMount, GetBouns, RunLength, SingleScore, StartTreasure, PlunderedTreasure
}
