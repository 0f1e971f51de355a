/*
 * Drives one running headless game through the RunTestBase helpers. Each test writes static game
 * state on the game thread with run, starts a level with startRun, then reads results back with
 * call or waits on a condition with game.waitUntil. All tests share one game and its MyData, so
 * settings a test changes are put back in finally blocks. The last test calls
 * MyGameOver.gameOverRecord several times inside one run block and clears MyGameOver.isRecord
 * before each later pass. It compares both the in-memory data and the record read back through
 * GRecord.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;

/**
 * What a run rests on besides the role: its start from the selection, its controls as the settings
 * say, its end, and what MyGameOver.gameOverRecord writes.
 */
public class MyRankRulesTest extends RunTestBase
{
	@Test
	public void aRunStartsWithTheSelectedRoleAndMountAndFreshRunState()
	{
		// Seeds stale values (a score of 999 and a rank already over) so the checks below show
		// that starting a run resets them, rather than finding them fresh by chance.
		run(() ->
		{
			MyData.gameData.setRoleSelectId(1);
			MyData.gameData.setMountSelectId(0);
			MyGamePlayData.score = 999;
			MyGamePlayData.isRankOver = true;
		});
		try
		{
			startRun(MyConstant.ModeType.GourdLegend, 3);
			run(() ->
			{
				assertEquals(1, MyGamePlayData.role_playId);
				assertEquals(0, MyGamePlayData.mount_playId);
				// the hulu mount's hit width
				assertEquals(120, MyGamePlayData.role.getW(), 0);
				// The expected hp is role 1's character hp at its current level and advance,
				// raised to at least 1 by Math.max, so a table value of 0 still starts the run
				// with 1.
				assertEquals(Math.max(1, MyCharacter.getCharacter(1, MyData.gameData.getRoleLev()[1], MyData.gameData.getRoleAdvance()[1]).getHp()),
						MyGamePlayData.hp);
				assertEquals(0, MyGamePlayData.score);
				assertFalse(MyGamePlayData.isRankOver);
				assertTrue(MyGamePlayData.go);
			});
			tap("jump");
			// Read straight after the tap, the role's name is already the jump-up animation;
			// waiting for "move" then shows that the jump lands within 10 seconds.
			assertEquals("jump_up", call(() -> MyGamePlayData.role.getName()));
			game.waitUntil(() -> "move".equals(MyGamePlayData.role.getName()), 10000);
		}
		finally
		{
			// Puts back role 0 and no mount (-1), because the next test in this class sees the
			// same MyData.
			run(() ->
			{
				MyData.gameData.setRoleSelectId(0);
				MyData.gameData.setMountSelectId(-1);
			});
		}
	}

	@Test
	public void theButtonsAndControlSettingsShapeTheRunsControls()
	{
		try
		{
			// buttons off: jump and slide are not drawn, and a touch where jump stands still jumps
			run(() -> MyData.gameData.setShowButton(false));
			startRun(MyConstant.ModeType.GourdLegend, 1);
			// With buttons off, both actors still stand at their usual places but at alpha 0, so
			// they are not drawn yet can still be hit.
			assertControls(708, 0, 0);
			// The point lies inside the invisible jump button, so the stage hit test finds it and
			// the touch jumps just as a drawn button would.
			release(press(778, 410));
			assertEquals("jump_up", call(() -> MyGamePlayData.role.getName()));

			// control switched: jump on the left, slide on the right, both drawn
			run(() ->
			{
				MyData.gameData.setShowButton(true);
				MyData.gameData.setOperation(false);
			});
			startRun(MyConstant.ModeType.GourdLegend, 1);
			// Switching the control mirrors the positions (jump at 0, slide at 708), and alpha 1
			// shows that both are drawn again.
			assertControls(0, 708, 1);
		}
		finally
		{
			run(() ->
			{
				MyData.gameData.setShowButton(true);
				MyData.gameData.setOperation(true);
			});
		}
	}

	/**
	 * Positions and alpha are compared with a delta of 0, so the layout must match exactly;
	 * findActor returns null for a missing name, which fails the test.
	 */
	private static void assertControls(float jumpX, float slideX, float alpha)
	{
		run(() ->
		{
			Actor jump = GStage.getStage().getRoot().findActor("jump");
			Actor slide = GStage.getStage().getRoot().findActor("slide");
			assertEquals(jumpX, jump.getX(), 0);
			assertEquals(slideX, slide.getX(), 0);
			assertEquals(alpha, jump.getColor().a, 0);
			assertEquals(alpha, slide.getColor().a, 0);
		});
	}

	@Test
	public void aLevelEndsElevenMetresBeforeItsLengthAndShowsTheResultsAfterARunOut()
	{
		startRun(MyConstant.ModeType.GourdLegend, 1);
		// end is the metre at which the level should finish, 11 short of the task length: a 500 m
		// level would end at 489.
		int end = call(() -> MyRank.generalModeTask.getLength() - 11);
		// Metres are turned into map pixels with PX_PER_METRE; skipTo sets the map X to minus this
		// value, 60 px before the end.
		skipTo(end * MyRankMap.PX_PER_METRE - 60);
		game.waitFrames(2);
		// Two frames after the skip the run is not over yet, which shows the end is not reached
		// early by the jump itself.
		assertFalse(call(() -> MyGamePlayData.isRankOver));
		game.waitUntil(() -> MyGamePlayData.isRankOver, 10000);
		int distance = call(() -> MyGamePlayData.distance);
		// The run may stop on the end metre or one past it, depending on the frame in which the
		// check fires.
		assertTrue(distance == end || distance == end + 1);
		// Twenty frames after the end the run screen is still up; the settlement screen follows
		// within 5 seconds.
		game.waitFrames(20);
		assertTrue(game.getScreen() instanceof MyRank);
		waitScreen(MySettlementScreen.class, 5000);

		// chests taken: the chest grab comes first
		startRun(MyConstant.ModeType.GourdLegend, 2);
		// With one chest taken, reaching the end first pauses on MyFail.isPause and puts a
		// MyIndiana on the UI layer, instead of going straight to the results.
		run(() -> MyGamePlayData.baoXiangNum = 1);
		skipToEnd();
		game.waitUntil(() -> MyFail.isPause, 10000);
		run(() ->
		{
			assertTrue(game.getGame().getScreen() instanceof MyRank);
			boolean isIndiana = false;
			for (Actor actor : GStage.getLayer(GLayer.ui).getChildren())
			{
				isIndiana |= actor instanceof MyIndiana;
			}
			assertTrue(isIndiana);
		});

		// endless has no end
		startRun(MyConstant.ModeType.endLess, 0);
		// 50000 px is far beyond any level length above, yet an endless run never sets isRankOver.
		skipTo(50000);
		game.waitFrames(10);
		assertFalse(call(() -> MyGamePlayData.isRankOver));
	}

	@Test
	public void gameOverRecordWritesWhatTheRunEarnedOnce()
	{
		startRun(MyConstant.ModeType.GourdLegend, 6);
		run(() ->
		{
			// Level id 6 keeps its results at index 5 of the rank arrays, and index 6 is the next
			// level, closed here so that opening it can be seen.
			MyData.gameData.getRankOpen()[5] = 1;
			MyData.gameData.getRankOpen()[6] = 0;
			int gold = MyData.gameData.getGold();
			int runs = MyData.dailyData.getNormalNum();
			MyGamePlayData.score = 300;
			// a score bonus counts in full: 50 % makes 300 worth 450
			short bonus = MyData.playerAbility.getScorePercent(), equip = MyData.playerAbility.getScorePercentEquip();
			// 50 % on 300 gives 450, and each metre of distance adds 12 points; the player's own
			// bonus values are saved here and restored after the check, so the later expectations
			// use them.
			MyData.playerAbility.setScorePercent((short) 50);
			MyData.playerAbility.setScorePercentEquip((short) 0);
			assertEquals(450 + MyGamePlayData.distance * 12, MySettlementData.getScore());
			MyData.playerAbility.setScorePercent(bonus);
			MyData.playerAbility.setScorePercentEquip(equip);
			int score = MySettlementData.getScore();

			// given up before the end: gold and the best score, no stars, nothing opened
			MyGameOver.gameOverRecord();
			// The run's gold, as MySettlementData.getGold reckons it, is added to the wallet held
			// before the call.
			assertEquals(gold + MySettlementData.getGold(), MyData.gameData.getGold());
			assertEquals(score, MyData.gameData.getRankScore()[5]);
			assertEquals(0, MyData.gameData.getRankStar()[5]);
			assertEquals(0, MyData.gameData.getRankOpen()[6]);
			assertEquals(runs + 1, MyData.dailyData.getNormalNum());
			// Reading slot 0 back through GRecord shows the results reached storage, not only
			// MyData.
			MyGameData saved = GRecord.readRecord(0, MyGameData.class);
			assertEquals(MyData.gameData.getGold(), saved.getGold());
			assertEquals(score, saved.getRankScore()[5]);
			// once per run
			MyGameOver.gameOverRecord();
			assertEquals(runs + 1, MyData.dailyData.getNormalNum());
			assertEquals(gold + MySettlementData.getGold(), MyData.gameData.getGold());

			// the end reached with the first extra goal: two stars, the next level opens
			MyGameOver.isRecord = false;
			MyGamePlayData.isRankOver = true;
			MyRankUI.finish1 = MyRankUI.goal1;
			MyRankUI.finish2 = 0;
			MyGameOver.gameOverRecord();
			assertEquals(2, MyData.gameData.getRankStar()[5]);
			assertEquals(1, MyData.gameData.getRankOpen()[6]);
			// The opened next level is in the saved record as well as in memory.
			assertEquals(1, GRecord.readRecord(0, MyGameData.class).getRankOpen()[6]);

			// a poorer run keeps the stars and the best score
			MyGameOver.isRecord = false;
			// A run that did not reach the end and scored 0 must not lower the stars or the best
			// score that the earlier passes stored.
			MyGamePlayData.isRankOver = false;
			MyGamePlayData.score = 0;
			MyGameOver.gameOverRecord();
			assertEquals(2, MyData.gameData.getRankStar()[5]);
			assertEquals(score, MyData.gameData.getRankScore()[5]);

			// endless: the best score and its own run count
			MyGameOver.isRecord = false;
			// In endless mode a stored best of 1 is beaten by any positive score, and getScore is
			// computed for endless so it can be compared directly with the new best.
			MyGamePlayData.modeType = MyConstant.ModeType.endLess;
			MyData.gameData.setMaxScore(1);
			MyGamePlayData.score = 50;
			int endless = MyData.dailyData.getEndlessNum();
			MyGameOver.gameOverRecord();
			assertEquals(MySettlementData.getScore(), MyData.gameData.getMaxScore());
			assertEquals(endless + 1, MyData.dailyData.getEndlessNum());
		});
	}
}
