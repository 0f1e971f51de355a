package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;

/**
 * 游戏结束: records what a run earned, once per run.
 */
public class MyGameOver {
	/** set once the run is recorded; MyRank clears it when a run starts */
	static boolean isRecord;

	/**
	 * @return stars of a story or inferno level: 1 for reaching the end, 1 for each extra goal (none when the end was not reached)
	 */
	public static int getStar() {
		if (!MySettlementData.isGourdLegendTask1finish()) {
			return 0;
		}
		int star = 1;
		if (MySettlementData.isGourdLegendTask2finish()) {
			star++;
		}
		if (MySettlementData.isGourdLegendTask3finish()) {
			star++;
		}
		return star;
	}

	/**
	 * Adds the run's gold, keeps the best score and stars, opens the next level, counts the daily
	 * runs and the run achievements, marks the tutorial played, and saves.
	 */
	public static void gameOverRecord() {
		if (isRecord) {
			return;
		}
		isRecord = true;

		int score = MySettlementData.getScore();
		int gold = MySettlementData.getGold();
		MyData.gameData.addGold(gold);

		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			int id = MyGamePlayData.generalModeRankID;
			int[] open = MyData.gameData.getRankOpen();
			int[] star = MyData.gameData.getRankStar();
			int[] best = MyData.gameData.getRankScore();
			if (MyGamePlayData.isRankOver) {
				open[id] = 1;
			}
			star[id - 1] = Math.max(star[id - 1], getStar());
			best[id - 1] = Math.max(best[id - 1], score);
			MyData.dailyData.addNormalNum(1);
			if (id == 1 && MyGamePlayData.isRankOver) {
				MyData.teach.setPlayGame(true);
			}
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			int id = MyGamePlayData.infernoRankID;
			int[] open = MyData.gameData.getInfernoOpen();
			int[] star = MyData.gameData.getInfernoStar();
			if (MyGamePlayData.isRankOver) {
				open[id] = 1;
			}
			star[id - 1] = Math.max(star[id - 1], getStar());
			MyData.dailyData.addInfernoNum(1);
		} else {
			MyData.gameData.setMaxScore(Math.max(MyData.gameData.getMaxScore(), score));
			MyData.dailyData.addEndlessNum(1);
		}

		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, score);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetGameCOIN, gold);

		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.achieventData);
		GRecord.writeRecord(2, MyData.dailyData);
		GRecord.writeRecord(3, MyData.teach);
	}
}
