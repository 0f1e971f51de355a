/*
 * Converts the values of a finished run into settlement results. The score combines bonus-scaled
 * points with distance, and gold is derived from that score. The three task checks compare
 * `MyRankUI` goal and finish counters or the rank-over flag.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class MySettlementData{
	/**
	 * 分数为  得分 * 分数加成 + 路程 * 12
	 */
	public static int getScore(){
		// Score 200, bonus 150, distance 30 gives 200*2.5 + 360 = 860; bonus 50 gives 200*1.5.
		return (int)(MyGamePlayData.score*(MyData.playerAbility.getScoreBonus()/100.0f+1))+MyGamePlayData.distance*12;
	}
	
	
	/**
	 * 金币为  分数 / 100 * 金币加成 * 金币倍数
	 */
	public static int getGold() {
		// `getScore() / 100` is integer division, so 860 gives 8. With a gold bonus of 50 and
		// multiple 0, which `max` lifts to 1, the result is (int)(8 * 1.5 * 1) = 12.
		return (int)(getScore() / 100 *  ( 1  +  MyData.playerAbility.getGoldBonus() / 100.0f ) *  Math.max( 1 , MyData.playerAbility.getGoldMultiple()));
	}
	
	/**
	 * 判断第一个任务是否完成
	 */
	public static boolean isGourdLegendTask1finish(){
		// The first task counts as done exactly when the rank was finished.
		return MyGamePlayData.isRankOver;
	}
	
	/**
	 * 根据  普通模式当前任务长度 获取当前任务的 第一个需要完成的目标   为当前长度减11
	 */
	public static int getGourdLegendTask1Goal(){
		// The goal is the task length minus 11; for example, a length of 40 gives 29.
		return MyRank.generalModeTask.getLength() - 11;
	}
	
	/**
	 * 判断第二个任务是否完成
	 */
	public static boolean isGourdLegendTask2finish(){
		// Done once the finished count reaches the goal; an equal count counts as done.
		return MyRankUI.goal1 <= MyRankUI.finish1;
	}
	
	/**
	 * 获取第二个任务需要完成的目标
	 */
	public static int getGourdLegendTask2Goal(){
		return MyRankUI.goal1;
	}
	
	/**
	 * 判断第三个任务是否完成
	 */
	public static boolean isGourdLegendTask3finish(){
		return MyRankUI.goal2 <= MyRankUI.finish2;
	}
	
	public static int getGourdLegendTask3Goal(){
		return MyRankUI.goal2;
	}
	
}
