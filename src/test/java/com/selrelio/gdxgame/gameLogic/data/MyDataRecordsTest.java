/*
 * Checks the save records and the cover screen's daily roll-over through one headless game shared
 * by all tests. Records go to the "record" preferences and are read back by slot: 0 game data, 1
 * achievements, 2 daily counters, 3 tutorial flags. Each test that reads or writes records empties
 * the store first and reloads with MyData.loadGameData. Date tests set the last login date and
 * then open a new cover screen, which compares that date with today. The cooldown test relies on
 * the timers the loaded data keeps counting each frame.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The save records as the game reads them (MyData.loadGameData), the cover screen's new-day
 * roll-over and the cooldown service loadGameData registers.
 */
public class MyDataRecordsTest
{
	/**
	 * One game serves every test, so state carries across tests. That is why the tests start from
	 * freshLoad.
	 */
	private static HeadlessGame game;

	@BeforeClass
	public static void start()
	{
		// The pay interface is the test one, so no real billing is reached.
		game = new HeadlessGame(new TestPayInter());
		// the loading screen has read the records before the cover shows
		game.waitUntil(() -> game.getGame().getScreen() instanceof MyCoverScreen, 60000);
	}

	@AfterClass
	public static void stop()
	{
		if (game != null)
		{
			game.stop();
		}
	}

	/** Empties the record store and loads as on a fresh install. */
	private static void freshLoad()
	{
		Gdx.app.getPreferences("record").clear();
		// The clear is flushed before loading, so loadGameData finds an empty store and builds the
		// defaults.
		Gdx.app.getPreferences("record").flush();
		MyData.loadGameData();
	}

	@Test
	public void aFreshGameStartsWithRoleZeroAndFullPower()
	{
		game.run(() ->
		{
			freshLoad();
			MyGameData data = MyData.gameData;
			assertEquals(0, data.getGold());
			assertEquals(0, data.getDiamond());
			assertEquals(10, data.getPower());
			// Five roles, of which only role 0 is owned at the start.
			assertArrayEquals(new boolean[] { true, false, false, false, false }, data.getRolePurchased());
			assertEquals(0, data.getRoleSelectId());
			assertEquals(-1, data.getMountSelectId());
			assertEquals(-1, data.getPetSelectId());
			assertTrue(data.getPetHave().isEmpty());
			assertEquals(1, data.getRankOpen()[0]);
			assertEquals(0, data.getRankOpen()[1]);
			assertEquals(1, data.getInfernoOpen()[0]);
			assertTrue(data.isMusic() && data.isSound());
			// the run setup builds the chosen role and mount from these
			assertEquals(1, MyCharacter.getCharacter(0, data.getRoleLev()[0], data.getRoleAdvance()[0]).getLev());
			// Mount id -1 means none is chosen, and the lookup then gives no mount.
			assertNull(MyMount.getMount(data.getMountSelectId(), 1, 0));
			assertEquals(1, MyData.achieventData.getRoleHaveNums());
			assertEquals(0, MyData.achieventData.getJumpTimes());
			assertFalse(MyData.teach.isPlayGame() || MyData.teach.isRoleUp() || MyData.teach.isPet());
			assertEquals(0, MyData.dailyData.getNormalNum() + MyData.dailyData.getLandingNum());
		});
	}

	@Test
	public void savedRecordsComeBackOnTheNextLoad()
	{
		game.run(() ->
		{
			freshLoad();
			MyData.gameData.addGold(321);
			MyData.gameData.setRoleSelectId(2);
			MyData.gameData.addPets(7);
			MyData.gameData.getRankOpen()[4] = 1;
			MyData.gameData.setPetTimes((byte) 3);
			MyData.achieventData.saveAchievementData(AchievementType.Jump, 5);
			MyData.achieventData.saveAchievementData(AchievementType.SingleScore, 900);
			// A lower single score does not replace a higher one, so 900 is kept.
			MyData.achieventData.saveAchievementData(AchievementType.SingleScore, 400);
			MyData.achieventData.getAchievementGet()[2] = 2;
			MyData.teach.setPlayGame(true);
			MyData.teach.setPet(true);
			MyData.dailyData.addNormalNum(2);
			// Slots 0, 1 and 3 are written before the reload. Slot 2 is not written here, yet the
			// daily counter still comes back.
			GRecord.writeRecord(0, MyData.gameData);
			GRecord.writeRecord(1, MyData.achieventData);
			GRecord.writeRecord(3, MyData.teach);
			MyGameData before = MyData.gameData;

			MyData.loadGameData();
			// Loading builds new record objects instead of refilling the old ones.
			assertNotSame(before, MyData.gameData);
			assertEquals(321, MyData.gameData.getGold());
			assertEquals(2, MyData.gameData.getRoleSelectId());
			assertEquals(Arrays.asList(7), MyData.gameData.getPetHave());
			assertEquals(1, MyData.gameData.getPetSize());
			assertEquals(1, MyData.gameData.getRankOpen()[4]);
			// The open-rank array holds 31 entries after the reload.
			assertEquals(31, MyData.gameData.getRankOpen().length);
			assertEquals(3, MyData.gameData.getPetTimes());
			assertEquals(5, MyData.achieventData.getJumpTimes());
			assertEquals(900, MyData.achieventData.getSingleScore());
			assertEquals(2, MyData.achieventData.getAchievementGet()[2]);
			assertTrue(MyData.teach.isPlayGame() && MyData.teach.isPet());
			assertFalse(MyData.teach.isRoleUp());
			// the daily counters are saved along with slot 0
			assertEquals(2, MyData.dailyData.getNormalNum());
		});
	}

	/** Sets the last login to that date and opens the cover screen as the menus do. */
	private static void openCoverAfterLogin(final Calendar last)
	{
		game.run(() ->
		{
			MyData.gameData.setFirstlandingYear(last.get(Calendar.YEAR));
			// Calendar months start at 0, while the record keeps 1 to 12, hence the +1.
			MyData.gameData.setFirstlandingMounth(last.get(Calendar.MONTH) + 1);
			MyData.gameData.setFirstlandingDay(last.get(Calendar.DAY_OF_MONTH));
			// Opening a new cover screen runs the check of the last login against today.
			GMain.getGMain().setScreen(new MyCoverScreen());
		});
	}

	@Test
	public void aNewDayOnTheCoverClearsTheDailyCountersAndCountsTheStreak()
	{
		game.run(() ->
		{
			freshLoad();
			MyData.teach.setPlayGame(true);
			MyData.gameData.setLandingDays(2);
			MyData.gameData.setMonthTime(5);
			MyData.gameData.setBuyMonth(true);
			MyData.gameData.setMonthGet(true);
			MyData.gameData.setWeekTime(1);
			MyData.gameData.setBuyWeek(true);
			MyData.gameData.setPetTimes((byte) 4);
			MyData.gameData.setGetFreeLB(true);
			MyData.dailyData.addNormalNum(2);
			MyData.dailyData.addGoldUseNum(900);
			MyData.dailyData.setDailyGet(0, 2);
		});
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		openCoverAfterLogin(yesterday);
		game.run(() ->
		{
			MyGameData data = MyData.gameData;
			// A login yesterday extends the streak from 2 to 3, and the sign-in dialog is set to
			// day 3.
			assertEquals(3, data.getLandingDays());
			assertEquals(3, MySignInDialog.day);
			assertEquals(0, MyData.dailyData.getNormalNum());
			assertEquals(0, MyData.dailyData.getGoldUseNum());
			assertEquals(0, MyData.dailyData.getDailyGet()[0]);
			assertEquals(1, MyData.dailyData.getLandingNum());
			// Day-based counters step on: the month time goes from 5 to 4 with the purchase kept,
			// while the week time reaches 0 and its purchase is dropped.
			assertEquals(4, data.getMonthTime());
			assertTrue(data.isBuyMonth());
			assertFalse(data.isMonthGet());
			assertEquals(0, data.getWeekTime());
			assertFalse(data.isBuyWeek());
			assertEquals(0, data.getPetTimes());
			assertFalse(data.isGetFreeLB());
			Calendar now = Calendar.getInstance();
			// The last login becomes today, and both it and the cleared counters are already saved
			// in slots 0 and 2.
			assertEquals(now.get(Calendar.DAY_OF_MONTH), data.getFirstlandingDay());
			assertEquals(now.get(Calendar.MONTH) + 1, data.getFirstlandingMounth());
			assertEquals(now.get(Calendar.YEAR), data.getFirstlandingYear());
			assertEquals(3, GRecord.readRecord(0, MyGameData.class).getLandingDays());
			assertEquals(0, GRecord.readRecord(2, MyDailyData.class).getNormalNum());
			MyData.dailyData.addNormalNum(1);
			// the same day again: nothing is cleared, the login still counts
			GMain.getGMain().setScreen(new MyCoverScreen());
			assertEquals(1, MyData.dailyData.getNormalNum());
			assertEquals(2, MyData.dailyData.getLandingNum());
			assertEquals(3, data.getLandingDays());
			assertTrue(data.isTakenGiftToday());
		});
		// a gap of two days or more starts the streak again
		Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.YEAR, -1);
		openCoverAfterLogin(lastYear);
		game.run(() ->
		{
			// A year's gap sets the streak and the sign-in day to 0.
			assertEquals(0, MyData.gameData.getLandingDays());
			assertEquals(0, MySignInDialog.day);
			assertEquals(0, MyData.dailyData.getNormalNum());
		});
		game.waitFrames(3);
	}

	@Test
	public void cooldownsCountDownAndPowerComesBackOverTime()
	{
		game.run(() ->
		{
			freshLoad();
			// Power goes from 10 to 8 and the refill timer is set almost to zero, so one unit
			// comes back within a few frames.
			MyData.gameData.addPower(-2);
			MyData.petADtime = 10;
			MyData.shopADtime = 10;
			MyData.runTime = 0.05f;
		});
		game.waitUntil(() -> MyData.gameData.getPower() == 9, 10000);
		game.run(() ->
		{
			assertTrue(MyData.petADtime < 10 && MyData.shopADtime < 10);
			// After refilling a unit the timer restarts near 300 and has only just begun counting
			// down.
			assertTrue(MyData.runTime > 299);
			// The refilled power is saved at once.
			assertEquals(9, GRecord.readRecord(0, MyGameData.class).getPower());
			MyData.gameData.addPower(1);
			MyData.runTime = 0.05f;
		});
		// at full power the timer waits at its start
		game.waitFrames(10);
		game.run(() ->
		{
			assertEquals(10, MyData.gameData.getPower());
			// At 10 power the timer is reset to 300 and does not count, even though it was set to
			// 0.05.
			assertEquals(300, MyData.runTime, 0.001f);
			MyData.petADtime = 0;
			// The ad cooldowns are zeroed so that later tests do not start with them running.
			MyData.shopADtime = 0;
		});
	}

	@Test
	public void theDayAfterTheLastDayOfFebruaryIsANewDay()
	{
		// The months passed are 1-based (2 is February), unlike Calendar's constants. The result
		// is 1 both after the leap day of 2028 and after 28 February 2027.
		assertEquals(1, MyUITools.checkDay(new GregorianCalendar(2028, Calendar.MARCH, 1), 2028, 2, 29));
		assertEquals(1, MyUITools.checkDay(new GregorianCalendar(2027, Calendar.MARCH, 1), 2027, 2, 28));
	}
}
