/*
 * Plays runs the way a player does and follows the screens before and after them. The base class
 * supplies the helpers that tap actors by name, press screen points, start runs, skip to a level's
 * end and wait for screens. Each test drives the menus or starts a run directly, then checks the
 * shared play state and the saved records. Record slot 0 holds game data, 2 the daily counters and
 * 3 the tutorial flags.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyTeachData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyGamePrepareScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRankingScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;

/**
 * A run, each part as a player does it: from the menus into MyRank, touches on the HUD,
 * through to the screens after the run.
 */
public class MyRankPlayTest extends RunTestBase
{
	@Test
	public void tutorialRunPromptsSquatAndJumpThenCountsAsPlayed()
	{
		run(() ->
		{
			// With the tutorial not yet played, the normal button goes straight into rank 1 with
			// no map screen.
			MyData.teach.setPlayGame(false);
			open(new MyCoverScreen());
		});
		waitScreen(MyCoverScreen.class, 5000);
		tap("normal");
		waitScreen(MyRank.class, 10000);
		assertEquals(1, (int) call(() -> MyGamePlayData.generalModeRankID));

		// squat prompt: the run stops until the lower left is held
		game.waitUntil(() -> MyTeach.isShowSquat && MyFail.isPause, 30000);
		// A held press at the lower left answers the squat prompt: the run resumes and the role
		// squats while the press lasts.
		Actor zone = press(85, 425);
		game.waitFrames(10);
		assertFalse(call(() -> MyFail.isPause));
		assertEquals("squat", call(() -> MyGamePlayData.role.getName()));
		game.waitFrames(30);
		release(zone);

		// jump prompt: a tap on the lower right jumps
		game.waitUntil(() -> MyTeach.isShowJump && MyFail.isPause, 30000);
		// A tap at the lower right answers the jump prompt.
		zone = press(760, 425);
		assertEquals("jump_up", call(() -> MyGamePlayData.role.getName()));
		release(zone);
		// two more jump prompts, then the level ends
		for (int i = 0; i < 2; i++)
		{
			game.waitUntil(() -> MyFail.isPause, 30000);
			release(press(760, 425));
		}
		waitScreen(MySettlementScreen.class, 30000);
		run(() ->
		{
			// Finishing marks the tutorial as played, saves that to slot 3 and opens rank 2.
			assertTrue(MyData.teach.isPlayGame());
			assertTrue(GRecord.readRecord(3, MyTeachData.class).isPlayGame());
			assertEquals(1, MyData.gameData.getRankOpen()[1]);
		});
	}

	/** From the cover through the mode's display screen to its map (or item) screen. */
	private static void toMapScreen(String mode, int openRanks)
	{
		run(() ->
		{
			// With the tutorial marked as played, the cover's mode buttons lead to the display
			// screen. The loop opens the first openRanks entries.
			MyData.teach.setPlayGame(true);
			for (int i = 0; i < openRanks; i++)
			{
				MyData.gameData.getRankOpen()[i] = 1;
			}
			open(new MyCoverScreen());
		});
		waitScreen(MyCoverScreen.class, 5000);
		tap(mode);
		waitScreen(MyDisplayScreen.class, 5000);
		tap("startgame");
	}

	@Test
	public void storyLevelChosenOnTheMapStartsFromThePrepareScreen()
	{
		toMapScreen("normal", 2);
		waitScreen(MyNormalMapScreen.class, 5000);
		int power = call(() -> MyData.gameData.getPower());
		// The map buttons count from 0 while rank ids count from 1, so rank1 starts rank 2.
		// Starting it costs one power.
		tap("rank1");
		waitScreen(MyGamePrepareScreen.class, 5000);
		tap("start");
		waitScreen(MyRank.class, 10000);
		waitRunning();
		run(() ->
		{
			assertEquals(2, MyGamePlayData.generalModeRankID);
			assertEquals(540, MyRank.generalModeTask.getLength());
			assertEquals(power - 1, MyData.gameData.getPower());
		});
		// the HUD controls: hold slide to squat, tap jump to jump
		Actor slide = press("slide");
		game.waitFrames(5);
		assertEquals("squat", call(() -> MyGamePlayData.role.getName()));
		release(slide);
		game.waitUntil(() -> "move".equals(MyGamePlayData.role.getName()), 10000);
		tap("jump");
		assertEquals("jump_up", call(() -> MyGamePlayData.role.getName()));
		game.waitUntil(() -> MyGamePlayData.distance >= 30, 10000);
		assertFalse(call(() -> MyGamePlayData.role.getDead()));
	}

	@Test
	public void infernoLevelIsPlayedToItsEndOpensTheNextAndIsPlayedAgain()
	{
		toMapScreen("inferno", 4);
		waitScreen(MyInfernoMapScreen.class, 5000);
		int runs = call(() -> MyData.dailyData.getInfernoNum());
		tap("inferno0");
		waitScreen(MyGamePrepareScreen.class, 5000);
		tap("start");
		waitScreen(MyRank.class, 10000);
		waitRunning();
		// Inferno level 0 is 615 long.
		assertEquals(615, (int) call(() -> MyRank.generalModeTask.getLength()));
		skipToEnd();
		waitScreen(MySettlementScreen.class, 5000);
		run(() ->
		{
			// Ending it opens the next inferno level, gives at least one star and adds one to the
			// day's inferno count.
			assertEquals(1, MyData.gameData.getInfernoOpen()[1]);
			assertTrue(MyData.gameData.getInfernoStar()[0] >= 1);
			assertEquals(runs + 1, MyData.dailyData.getInfernoNum());
		});
		// again: the same level at once, without the loading screen
		tap("again");
		// "again" goes straight back into the level, with no loading screen in between.
		waitScreen(MyRank.class, 5000);
		waitRunning();
		assertEquals(615, (int) call(() -> MyRank.generalModeTask.getLength()));
	}

	/** No endless items held (a lucky card may have given some). */
	private static void clearItems()
	{
		MyGameData d = MyData.gameData;
		// Each count is zeroed by adding its own negative.
		d.addItemShield(-d.getItem_shield());
		d.addItemRelay(-d.getItem_relay());
		d.addItemOpenFly(-d.getItem_openfly());
		d.addItemDeathFly(-d.getItem_deathFly());
	}

	@Test
	public void endlessUsesTheItemsBoughtAndTheOpeningWish()
	{
		run(() ->
		{
			clearItems();
			// Gold is topped up to exactly 10000 so that all five purchases go through.
			MyData.gameData.addGold(10000 - MyData.gameData.getGold());
		});
		toMapScreen("endless", 6);
		waitScreen(MyPropScreen.class, 5000);
		int gold = call(() -> MyData.gameData.getGold());
		for (String button : new String[] { "button2", "button3", "button4", "button5", "button6" })
		{
			tap(button);
		}
		run(() ->
		{
			// The five buttons cost 400, 3000, 200, 800 and 500, which is 4900 in all.
			assertEquals(gold - 400 - 3000 - 200 - 800 - 500, MyData.gameData.getGold());
			assertTrue(MyGamePlayData.endLessWishId != -1);
			// the wish drawn is random: make it one the role lacks (glide)
			assertFalse(MyCharacter.getCharacter(0, MyData.gameData.getRoleLev()[0], MyData.gameData.getRoleAdvance()[0]).isCanGilde());
			// Wish 0 is forced because it gives glide, which role 0 lacks, so its effect can be
			// seen.
			MyGamePlayData.endLessWishId = 0;
		});
		tap("start");
		waitScreen(MyRank.class, 10000);
		run(() ->
		{
			// Starting the run uses up the wish and the bought items. The role gets glide, a
			// shield, a rush and one extra heart.
			assertEquals(-1, MyGamePlayData.endLessWishId);
			assertTrue(MyData.playerAbility.isCanGilde());
			assertTrue(MyGamePlayData.item_isShield);
			assertTrue(MyGamePlayData.itemTime_rush > 0);
			assertEquals(MyData.playerAbility.getHp() + 1, MyGamePlayData.hp);
			MyGameData saved = GRecord.readRecord(0, MyGameData.class);
			for (MyGameData d : new MyGameData[] { MyData.gameData, saved })
			{
				// The held item counts are back to zero both in memory and in slot 0.
				assertEquals(0, d.getItem_shield() + d.getItem_relay() + d.getItem_openfly() + d.getItem_deathFly());
			}
		});
	}

	@Test
	public void pauseResumesAndQuitsToTheMenu()
	{
		// the day's first visit to the cover (it clears the daily counters) is over before the run
		run(() ->
		{
			MyData.teach.setPlayGame(true);
			open(new MyCoverScreen());
		});
		waitScreen(MyCoverScreen.class, 5000);
		startRun(MyConstant.ModeType.GourdLegend, 2);
		int runs = call(() -> MyData.dailyData.getNormalNum());
		tap("pause");
		// The scroll offset recorded while paused must not move until "go" is tapped.
		float at = call(() -> MyRank.playMap.getRunOverX());
		game.waitFrames(20);
		run(() ->
		{
			assertTrue(MyFail.isPause);
			assertEquals(at, MyRank.playMap.getRunOverX(), 0);
		});
		tap("go");
		game.waitUntil(() -> !MyFail.isPause, 10000);
		game.waitFrames(10);
		assertTrue(call(() -> MyRank.playMap.getRunOverX()) > at);

		tap("pause");
		MyConstant.MyInterface face = call(() -> MyGamePlayData.face);
		tap("menu");
		// not leaving after all: the run is no longer taken for the leave prompt
		tap("no");
		// Tapping "no" in the leave prompt puts the interface state back as it was before "menu".
		assertEquals(face, call(() -> MyGamePlayData.face));
		tap("menu");
		tap("yes");
		waitScreen(MyCoverScreen.class, 5000);
		run(() ->
		{
			assertFalse(MyFail.isPause);
			// Leaving the run still counts it as played, both in memory and in slot 2.
			assertEquals(runs + 1, MyData.dailyData.getNormalNum());
			assertEquals(runs + 1, GRecord.readRecord(2, MyDailyData.class).getNormalNum());
		});
	}

	@Test
	public void aHeldDeathFlyRevivesTheLastDeathOnceThenUnpaidRevivalEndsInResults()
	{
		run(() ->
		{
			clearItems();
			MyData.gameData.addItemDeathFly(1);
		});
		startRun(MyConstant.ModeType.endLess, 0);
		MyRoleSprite3 first = call(() -> MyGamePlayData.role);
		// One heart left, so the stone causes the last death.
		run(() -> MyGamePlayData.hp = 1);
		placeStone();
		// A held death fly revives by making a new role object. The old role and its shadow leave
		// the stage, and no revive panel is shown.
		game.waitUntil(() -> MyGamePlayData.role != first, 10000);
		run(() ->
		{
			assertFalse(MyGamePlayData.role.getDead());
			assertTrue(MyGamePlayData.itemTime_rush > 0);
			assertEquals(null, MyRank.revive);
			assertEquals(null, first.getStage());
			assertEquals(null, first.shadow.getStage());
		});
		// the next last death: the failure panel; the revive pack is asked for, billing says unpaid
		game.waitUntil(() -> MyGamePlayData.invincibleTime == 0, 10000);
		waitRunning();
		placeStone();
		game.waitUntil(() -> MyRank.revive != null, 10000);
		// This time no item is held, so the run pauses on the failure panel with the role dead.
		assertTrue(call(() -> MyFail.isPause && MyGamePlayData.role.getDead()));
		tap("revive");
		tap("giftBuyscfh");
		// The revive pack asks billing for pay index 7. The test pay interface leaves it unpaid,
		// so the role stays dead.
		assertEquals(Arrays.asList(7), pay.payIndexes);
		assertTrue(call(() -> MyGamePlayData.role.getDead()));
		// Whichever close button this panel has is tapped, and the run then ends in the results
		// screen.
		tap(game.findActor("giftX") != null ? "giftX" : "giftCancel");
		waitScreen(MySettlementScreen.class, 15000);
	}

	/** Plays rank id from its start and skips to its end: the results screen. */
	private static void finishRank(int id)
	{
		// Rank ids are 1-based and the open array is 0-based, so index id - 1 opens rank id.
		run(() -> MyData.gameData.getRankOpen()[id - 1] = 1);
		startRun(MyConstant.ModeType.GourdLegend, id);
		game.waitFrames(30);
		skipToEnd();
		waitScreen(MySettlementScreen.class, 5000);
	}

	@Test
	public void resultsAddGoldAndStarsOpenTheNextLevelAndAreSaved()
	{
		int gold = call(() -> MyData.gameData.getGold());
		finishRank(4);
		run(() ->
		{
			assertTrue(MySettlementData.getGold() > 0);
			// The results gold is added to the player's gold, and the stars and score go to index
			// 3 for rank 4.
			assertEquals(gold + MySettlementData.getGold(), MyData.gameData.getGold());
			assertTrue(MyData.gameData.getRankStar()[3] >= 1);
			assertEquals(MySettlementData.getScore(), MyData.gameData.getRankScore()[3]);
			// Index 4, which is rank 5, opens. Gold, the open flag and the stars are all saved in
			// slot 0.
			assertEquals(1, MyData.gameData.getRankOpen()[4]);
			MyGameData saved = GRecord.readRecord(0, MyGameData.class);
			assertEquals(MyData.gameData.getGold(), saved.getGold());
			assertEquals(1, saved.getRankOpen()[4]);
			assertEquals(MyData.gameData.getRankStar()[3], saved.getRankStar()[3]);
		});
		tap("next");
		waitScreen(MyLuckyDrawScreen.class, 5000);
	}

	@Test
	public void aLuckyCardPickedAfterALevelGivesItsRewardAndSavesIt()
	{
		finishRank(5);
		tap("next");
		waitScreen(MyLuckyDrawScreen.class, 5000);
		Json json = new Json();
		// A JSON snapshot of the game data shows when the card's reward has been applied.
		String before = call(() -> json.toJson(MyData.gameData));
		tap("3");
		// no second card can be picked while the first turns
		assertEquals(Touchable.disabled, call(() -> GStage.getStage().getRoot().findActor("4").getTouchable()));
		game.waitUntil(() -> !json.toJson(MyData.gameData).equals(before), 10000);
		run(() ->
		{
			// The reward is saved at once, so memory and slot 0 serialize alike.
			assertEquals(json.toJson(MyData.gameData), json.toJson(GRecord.readRecord(0, MyGameData.class)));
			assertEquals(Touchable.disabled, GStage.getStage().getRoot().findActor("5").getTouchable());
		});
		// a better overall rank shows the ranking on the way back
		tap("undo");
		waitScreen(MyRankingScreen.class, 5000);
		// the next visit, with no better rank (the ranking draws at random, so none can beat 1),
		// goes back where it came from
		run(() -> MyGamePlayData.generalRanking = 1);
		MyLuckyDrawScreen.backID = 1;
		open(new MyLuckyDrawScreen());
		tap("3");
		game.waitUntil(() -> GStage.getStage().getRoot().findActor("undo") != null, 10000);
		tap("undo");
		waitScreen(MyNormalMapScreen.class, 5000);
	}

	@Test
	public void aBetterEndlessRankShowsTheRankingAfterTheRun()
	{
		run(() ->
		{
			clearItems();
			// With the best score at 0 and no endless rank held, any run ranks better.
			MyData.gameData.setMaxScore(0);
			MyGamePlayData.endlessRanking = 0;
		});
		startRun(MyConstant.ModeType.endLess, 0);
		game.waitUntil(() -> MyGamePlayData.distance >= 20, 10000);
		run(() -> MyGamePlayData.hp = 1);
		placeStone();
		waitScreen(MySettlementScreen.class, 15000);
		tap("next");
		waitScreen(MyRankingScreen.class, 5000);
		// The ranking screen is opened in its endless form, and "sure" then leads back to the item
		// screen.
		assertFalse(call(() -> MyRankingScreen.isGeneralOrEndless));
		tap("sure");
		waitScreen(MyPropScreen.class, 5000);
	}
}
