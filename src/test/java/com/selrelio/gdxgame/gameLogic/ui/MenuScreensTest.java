/*
 * Runs its own headless game with the Platform subclass of TestPayInter, so a video ad can be made
 * to finish. @Before resets the platform's paid, ab and adOk fields and the static screen flags,
 * marks the tutorial done, sets the last start to today and shows a fresh cover. @After turns off
 * the GameSpecial switches. Results are read from the record through GRecord: slot 0 holds the
 * game data, 1 the achievements and 2 the daily data. Wallets are compared as four numbers (gold,
 * diamonds, role fragments, shields). Statics the class changes are put back in @AfterClass for
 * later classes in the same JVM.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools.ScreenID;

/**
 * Menus played through the screens (cards, task rewards, sign-in, hub gifts, gift packs,
 * activation code, settings, help, quit), then the back stack and what a new day renews. Every
 * test starts on a fresh cover screen with the tutorial done; the platform is unpaid and shows no
 * ad unless the test says otherwise.
 */
public class MenuScreensTest
{
	/**
	 * Timeout in milliseconds for every wait on the screens.
	 */
	private static final long	T	= 10000;

	/** The test platform; adOk makes a video ad play to its end. */
	static class Platform extends TestPayInter
	{
		/**
		 * Written by the test thread and read wherever showViodelAd runs; volatile makes the new
		 * value visible there.
		 */
		volatile boolean adOk;

		@Override
		public void showViodelAd(ShowAdCallBack cb, int place)
		{
			// super is still called so pay.calls counts the request; with adOk it gets null, so
			// only the line below reports success, and it does so once.
			super.showViodelAd(adOk ? null : cb, place);
			if (adOk)
			{
				cb.success();
			}
		}
	}

	private static Platform		pay;
	private static HeadlessGame	game;
	/**
	 * The value from before this class, put back in stop().
	 */
	private static boolean		teachFinished;

	@BeforeClass
	public static void start()
	{
		teachFinished = MyUITools.isTeachFinished;
		pay = new Platform();
		game = new HeadlessGame(pay);
		// 60 seconds covers the first asset load before the cover appears.
		game.waitUntil(() -> game.getGame().getScreen() instanceof MyCoverScreen, 60000);
	}

	@AfterClass
	public static void stop()
	{
		MyUITools.isTeachFinished = teachFinished;
		// Clears the statics that the tests set, so later classes in the same JVM start from
		// defaults.
		MyCoverScreen.showNum = 0;
		MyCoverScreen.isCanback = false;
		MySignInDialog.isSignin = false;
		game.stop();
	}

	@Before
	public void toCover()
	{
		// Each test starts unpaid, with AB value 0 and ads that never finish.
		pay.paid = false;
		pay.ab = 0;
		pay.adOk = false;
		game.run(() ->
		{
			MyCoverScreen.showNum = 0;
			MyCoverScreen.isCanback = false;
			MySignInDialog.isSignin = false;
			MyUITools.isTeachFinished = true;
			MyData.teach.setPlayGame(true);
			MyData.teach.removeTeach();
			// Today as the last start means the cover opened next counts no new day.
			landed(0);
		});
		// Each test starts on a new cover screen, so its buttons and dialogs are fresh.
		show(() -> new MyCoverScreen());
	}

	@After
	public void resetSwitches()
	{
		GameSpecial.bestirAd = false;
		GameSpecial.isExit = false;
		GameSpecial.isMoreGame = false;
		// made only while video offers are on
		MyFunctionBar.particle_freelilb = null;
		MyZhongGaoScreen.jifeiSuccess = false;
	}

	/** Sets the last start of the game to days ago, as the game counts days (February has 28). */
	private static void landed(int days)
	{
		// Takes the calendar date days back. If MyUITools.checkDay counts fewer days than asked,
		// the loop moves the day back one at a time until the game's own count reaches days.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -days);
		int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
		while (MyUITools.checkDay(Calendar.getInstance(), y, m, d) < days)
		{
			d--;
		}
		MyData.gameData.setFirstlandingYear(y);
		MyData.gameData.setFirstlandingMounth(m);
		MyData.gameData.setFirstlandingDay(d);
	}

	private static void show(Callable<GScreen> screen)
	{
		game.run(() ->
		{
			try
			{
				// The screen is built on the game thread; checked exceptions from the supplier
				// come out wrapped in a RuntimeException.
				GMain.getGMain().setScreen(screen.call());
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		// Two frames let the new screen lay out its actors before the test looks for them.
		game.waitFrames(2);
	}

	private static void waitFor(Class<?> screen)
	{
		game.waitUntil(() -> screen.isInstance(game.getGame().getScreen()), T);
	}

	private static MyGameData record()
	{
		return game.call(() -> GRecord.readRecord(0, MyGameData.class));
	}

	private static int[] wallet(MyGameData d)
	{
		// Order gold, diamonds, role fragments, shields; plus adds to them in this order.
		return new int[] { d.getGold(), d.getDiamond(), d.getRoleFrag(), d.getItem_shield() };
	}

	private static int[] wallet()
	{
		return game.call(() -> wallet(MyData.gameData));
	}

	/**
	 * Adds b to the first b.length entries of a copy and leaves the rest: plus({10,5,0,0}, 0, 20)
	 * gives {10,25,0,0}. b may be no longer than a.
	 */
	private static int[] plus(int[] a, int... b)
	{
		int[] sum = a.clone();
		for (int i = 0; i < b.length; i++)
		{
			sum[i] += b[i];
		}
		return sum;
	}

	private static void assertWallet(int[] expected, MyGameData d)
	{
		// Compares the string forms, so a failure prints both full wallets.
		assertEquals(Arrays.toString(expected), Arrays.toString(wallet(d)));
	}

	/** @return the first label on the stage whose text holds part, or null */
	private static Label label(Group group, String part)
	{
		// Depth first in child order: a label inside an earlier group is found before a later
		// sibling.
		for (Actor a : group.getChildren())
		{
			if (a instanceof Label && ((Label) a).getText().toString().contains(part))
			{
				return (Label) a;
			}
			if (a instanceof Group)
			{
				Label l = label((Group) a, part);
				if (l != null)
				{
					return l;
				}
			}
		}
		return null;
	}

	/**
	 * Counts every actor named name below group at any depth; group itself is not counted.
	 */
	private static int count(Group group, String name)
	{
		int n = 0;
		for (Actor a : group.getChildren())
		{
			n += (name.equals(a.getName()) ? 1 : 0) + (a instanceof Group ? count((Group) a, name) : 0);
		}
		return n;
	}

	private static void tap(String name)
	{
		game.touch(name);
	}

	private static void backKey()
	{
		// Sends BACK to the stage as a hardware back key would.
		game.run(() -> GStage.getStage().keyDown(Input.Keys.BACK));
	}

	@Test
	public void weekAndMonthCardsAndTheirDailyClaim()
	{
		// Neither card is bought, so both offers are shown.
		game.run(() ->
		{
			MyData.gameData.setBuyWeek(false);
			MyData.gameData.setBuyMonth(false);
		});
		show(() -> new MyCornucopiaScreen());
		int[] start = wallet();
		// unpaid: the confirm dialog asks for pay point 11, closes, and nothing is granted
		tap("week");
		tap("promptyes");
		// Waits until pay point 11 was asked for and the confirm dialog has closed.
		game.waitUntil(() -> pay.payIndexes.contains(11) && GStage.getStage().getRoot().findActor("promptyes") == null, T);
		assertFalse(game.call(() -> MyData.gameData.isBuyWeek()));
		pay.paid = true;
		tap("month");
		tap("promptyes");
		game.waitUntil(() -> MyData.gameData.isBuyMonth(), T);
		// A month card runs for 30 days.
		assertEquals(30, record().getMonthTime());
		// the card's button turns into today's claim
		tap("monthGet");
		MyGameData saved = record();
		assertTrue(saved.isMonthGet());
		// Today's month-card claim is 1888 gold, 100 diamonds and 5 role fragments.
		assertWallet(plus(start, 1888, 100, 5), saved);
		tap("monthGot");
		// A tap on the claimed button pays nothing more.
		assertWallet(plus(start, 1888, 100, 5), game.call(() -> MyData.gameData));
	}

	@Test
	public void claimDeedDailyAndAchievementRewards()
	{
		game.run(() ->
		{
			// Opening the rank at index 1 meets deed 0, and 100 copper meets achievement 0.
			MyData.gameData.getRankOpen()[1] = 1;
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetCopper, 100);
		});
		show(() -> new MyTaskScreen());
		int gold = wallet()[0];
		// deed 0: pass rank 1
		tap("get0");
		assertEquals(1, record().getMainQusetFinishNum());
		assertEquals(gold + 500, record().getGold());
		// daily 1: start the game once
		tap("shadow1");
		tap("get1");
		// 2 in the daily record marks task 1 as claimed, and its button goes away.
		assertEquals(2, game.call(() -> GRecord.readRecord(2, MyDailyData.class)).getDailyGet()[1]);
		assertNull(game.findActor("get1"));
		// achievement 0: 100 copper coins
		tap("shadow2");
		tap("get0");
		assertEquals(2, game.call(() -> GRecord.readRecord(1, MyAchieventData.class)).getAchievementGet()[0]);
		// The three claims bring 1700 gold in all, 500 of it from the deed.
		assertEquals(gold + 1700, record().getGold());
	}

	@Test
	public void dailySignInDoubledByVideo()
	{
		// The AB value 3 and finishing ads let the sign-in be doubled by a video.
		pay.ab = 3;
		pay.adOk = true;
		GameSpecial.bestirAd = true;
		int[] start = wallet();
		int ads = pay.calls("showViodelAd");
		game.run(() ->
		{
			// One day of streak plus a last start yesterday makes today the second day in a row.
			MyData.gameData.setLandingDays(1);
			landed(1);
		});
		show(() -> new MyCoverScreen());
		// the second day in a row gives 20 diamonds on opening
		assertEquals(2, MySignInDialog.day);
		assertWallet(plus(start, 0, 20), record());
		tap("signGet");
		assertNull(game.findActor("signGet"));
		assertEquals(ads + 1, pay.calls("showViodelAd"));
		// The video doubles the day's 20 diamonds, 40 in all, with one ad request.
		assertWallet(plus(start, 0, 40), record());
		// once a day
		show(() -> new MyCoverScreen());
		assertNull(game.findActor("signGet"));
		assertWallet(plus(start, 0, 40), record());
	}

	@Test
	public void hubFreeGiftByVideo()
	{
		GameSpecial.bestirAd = true;
		game.run(() -> MyData.gameData.setGetFreeLB(false));
		show(() -> new MyDisplayScreen());
		int[] start = wallet();
		int ads = pay.calls("showViodelAd");
		// The ad does not finish this time: no reward, and the button stays.
		tap("freelilb");
		assertNotNull(game.findActor("freelilb"));
		assertWallet(start, game.call(() -> MyData.gameData));
		pay.adOk = true;
		tap("freelilb");
		MyGameData saved = record();
		assertTrue(saved.isGetFreeLB());
		// The finished ad gives 50 diamonds and marks the gift taken, so the button stays gone
		// after reopening; two ad requests in all.
		assertWallet(plus(start, 0, 50), saved);
		assertNull(game.findActor("freelilb"));
		show(() -> new MyDisplayScreen());
		assertNull(game.findActor("freelilb"));
		assertEquals(ads + 2, pay.calls("showViodelAd"));
	}

	@Test
	public void giftPacksFromTheHubAndPopups()
	{
		show(() -> new MyDisplayScreen());
		int[] start = wallet();
		// the trial pack, unpaid: nothing granted, the dialog stays until closed
		tap("tiyanlb");
		tap("giftBuytylb");
		// The trial pack asks for pay point 5.
		assertEquals(5, (int) pay.payIndexes.get(pay.payIndexes.size() - 1));
		assertTrue(game.call(() -> MyGift.isOpen()));
		tap("giftCancel");
		game.waitUntil(() -> !MyGift.isOpen(), T);
		assertWallet(start, game.call(() -> MyData.gameData));
		pay.paid = true;
		tap("tiyanlb");
		tap("giftBuytylb");
		game.waitUntil(() -> !MyGift.isOpen(), T);
		MyGameData saved = record();
		assertTrue(saved.isGetTYLB());
		// The trial pack, paid, gives 1500 gold, 15 diamonds and 1 shield.
		assertWallet(plus(start, 1500, 15, 0, 1), saved);
		assertNull(game.findActor("tiyanlb"));
		// the role pack pops up on the cover's third showing (AB != 0) and holds the back key
		pay.ab = 2;
		game.run(() -> MyCoverScreen.showNum = 2);
		show(() -> new MyCoverScreen());
		assertTrue(MyCoverScreen.isCanback);
		tap("giftBuyjsdlb");
		game.waitUntil(() -> !MyGift.isOpen(), T);
		saved = record();
		assertTrue(saved.getRolePurchased()[1] && saved.getRolePurchased()[2]);
		// The role pack gives roles 1 and 2, 8888 gold, 300 diamonds and 10 shields on top of the
		// trial pack.
		assertWallet(plus(start, 1500 + 8888, 15 + 300, 0, 1 + 10), saved);
		assertFalse(MyCoverScreen.isCanback);
	}

	@Test
	public void activationCodeNeverPasses()
	{
		final Input input = Gdx.input;
		int layer = game.call(() ->
		{
			// Replaces Gdx.input so the code prompt answers at once with a fixed code; the finally
			// below puts the real input back on the game thread.
			Gdx.input = new MockInput()
			{
				@Override
				public void getTextInput(TextInputListener listener, String title, String text, String hint)
				{
					listener.input("20240101");
				}
			};
			// The map layer's child count is compared afterwards, so the failed code leaves
			// nothing behind on it.
			return GStage.getLayer(GLayer.map).getChildren().size;
		});
		String before = game.call(() -> new Json().toJson(MyData.gameData));
		try
		{
			tap("key");
		}
		finally
		{
			game.run(() -> Gdx.input = input);
		}
		game.waitUntil(() -> label(GStage.getStage().getRoot(), "激活码不正确") != null, T);
		// The whole game data as JSON must be unchanged by the wrong code.
		assertEquals(before, game.call(() -> new Json().toJson(MyData.gameData)));
		assertEquals(layer, (int) game.call(() -> GStage.getLayer(GLayer.map).getChildren().size));
	}

	@Test
	public void settingsAreSaved()
	{
		tap("set");
		// Each button is tapped once, which flips its setting: sound, music and buttons go off,
		// fluency goes on, and the control is switched.
		for (String button : new String[] { "sound", "music", "show", "fluency", "mode" })
		{
			tap(button);
		}
		tap("sure");
		game.waitUntil(() -> GStage.getStage().getRoot().findActor("fluency") == null, T);
		MyGameData saved = record();
		assertFalse(saved.isSound());
		assertFalse(saved.isMusic());
		assertFalse(saved.isShowButton());
		assertTrue(saved.isFluency());
		assertFalse(saved.isOperation());
		// the dialog opens on the saved state; switching back is saved too
		tap("set");
		tap("sound");
		tap("music");
		// Cancel closes the dialog, yet sound and music, turned back on, are saved all the same,
		// and the button setting stays off.
		tap("cancel");
		game.waitUntil(() -> GStage.getStage().getRoot().findActor("fluency") == null, T);
		saved = record();
		assertTrue(saved.isSound() && saved.isMusic());
		assertFalse(saved.isShowButton());
	}

	@Test
	public void helpAndAbout()
	{
		tap("help");
		// One label from the about page and one from the help page; their parents' visibility
		// shows which page is open.
		Label about = game.call(() -> label(GStage.getStage().getRoot(), "游戏类型"));
		Label help = game.call(() -> label(GStage.getStage().getRoot(), "下铲"));
		assertFalse(about.getParent().isVisible());
		assertTrue(help.getParent().isVisible());
		tap("about");
		assertTrue(about.getParent().isVisible());
		assertFalse(help.getParent().isVisible());
		tap("ghelp");
		assertTrue(help.getParent().isVisible());
		tap("cancel");
		// The dialog is gone once its labels have left the stage.
		game.waitUntil(() -> about.getStage() == null, T);
	}

	@Test
	public void quitPromptAndMoreGames()
	{
		tap("back");
		assertNotNull(game.findActor("promptDialog"));
		assertNotNull(game.call(() -> label(GStage.getStage().getRoot(), "是否退出游戏")));
		tap("promptno");
		game.waitUntil(() -> GStage.getStage().getRoot().findActor("promptDialog") == null, T);
		// the back key asks the same, once
		backKey();
		// A second press while the prompt is open adds no second prompt.
		backKey();
		assertNotNull(game.findActor("promptDialog"));
		assertEquals(1, (int) game.call(() -> count(GStage.getStage().getRoot(), "promptDialog")));
		tap("promptcancel");
		game.waitUntil(() -> GStage.getStage().getRoot().findActor("promptDialog") == null, T);
		assertTrue(game.getScreen() instanceof MyCoverScreen);
		// a platform with its own exit dialog gets the back key instead
		GameSpecial.isExit = true;
		backKey();
		// With isExit set, the back key calls the platform's exit and opens no prompt of the
		// game's own.
		assertEquals(1, pay.calls("exit"));
		assertNull(game.findActor("promptDialog"));
		GameSpecial.isMoreGame = true;
		// The cover is rebuilt so the more-games button appears with isMoreGame on.
		show(() -> new MyCoverScreen());
		tap("moreGame");
		assertEquals(1, pay.calls("moreGame"));
	}

	/** Goes from the cover through the hub and the treasure bowl to the tasks. */
	private static void coverToTasks()
	{
		tap("normal");
		waitFor(MyDisplayScreen.class);
		tap("cornucopia");
		waitFor(MyCornucopiaScreen.class);
		tap("mission");
		waitFor(MyTaskScreen.class);
	}

	@Test
	public void backStackOfScreens()
	{
		coverToTasks();
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, ScreenID.MyCornucopia, ScreenID.MyTask),
				game.call(() -> new ArrayList<ScreenID>(MyUITools.list_screen)));
		backKey();
		waitFor(MyCornucopiaScreen.class);
		// two presses before the screen has left go back one screen only
		backKey();
		backKey();
		waitFor(MyDisplayScreen.class);
		// Sixty more frames show that no second step back comes late.
		game.waitFrames(60);
		assertTrue(game.getScreen() instanceof MyDisplayScreen);
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay),
				game.call(() -> new ArrayList<ScreenID>(MyUITools.list_screen)));
		tap("back");
		waitFor(MyCoverScreen.class);
		// Back on the cover, the stack holds only the cover.
		assertEquals(Arrays.asList(ScreenID.MyCover), game.call(() -> new ArrayList<ScreenID>(MyUITools.list_screen)));
		// so do two taps on the back button
		coverToTasks();
		tap("back");
		tap("back");
		waitFor(MyCornucopiaScreen.class);
		game.waitFrames(60);
		assertTrue(game.getScreen() instanceof MyCornucopiaScreen);
		assertEquals(Arrays.asList(ScreenID.MyCover, ScreenID.Mydisplay, ScreenID.MyCornucopia),
				game.call(() -> new ArrayList<ScreenID>(MyUITools.list_screen)));
	}

	@Test
	public void aNewDayRenewsDailyClaimsAndCountsDownTheCards()
	{
		game.run(() ->
		{
			MyGameData d = MyData.gameData;
			d.setBuyWeek(true);
			// A week card with 1 day left expires on the new day. The month card drops from 30 to
			// 29, daily claims and pet times reset, and a streak of 8 stays at 8.
			d.setWeekTime(1);
			d.setWeekGet(true);
			d.setBuyMonth(true);
			d.setMonthTime(30);
			d.setMonthGet(true);
			d.setGetFreeLB(true);
			d.setPetTimes((byte) 10);
			d.setLandingDays(8);
			MyData.dailyData.setDailyGet(1, 2);
			landed(1);
		});
		show(() -> new MyCoverScreen());
		MyGameData saved = record();
		assertFalse(saved.isBuyWeek());
		assertFalse(saved.isWeekGet());
		assertEquals(0, saved.getWeekTime());
		assertTrue(saved.isBuyMonth());
		assertFalse(saved.isMonthGet());
		assertEquals(29, saved.getMonthTime());
		assertFalse(saved.isGetFreeLB());
		assertEquals(0, saved.getPetTimes());
		// 0 in the daily record means task 1 can be claimed again.
		assertEquals(0, game.call(() -> GRecord.readRecord(2, MyDailyData.class)).getDailyGet()[1]);
		// the sign-in streak stops at 8 days
		assertEquals(8, MySignInDialog.day);
		// the same day again renews nothing
		game.run(() -> MyData.gameData.setMonthGet(true));
		show(() -> new MyCoverScreen());
		// A second showing on the same day leaves the claim taken and the month at 29.
		assertTrue(game.call(() -> MyData.gameData.isMonthGet() && MyData.gameData.getMonthTime() == 29));
		// two days or more away start the streak again
		game.run(() ->
		{
			// Clearing isSignin lets the sign-in check run again, as at a new start.
			MySignInDialog.isSignin = false;
			landed(3);
		});
		show(() -> new MyCoverScreen());
		assertEquals(0, MySignInDialog.day);
		// Three days away take three days off the month card, from 29 to 26, and the streak starts
		// from 0.
		assertEquals(26, record().getMonthTime());
	}

	@Test
	public void powerAndAdCooldownsRunDown()
	{
		game.run(() ->
		{
			// Power is set to 9 by adding the difference, and the 0.1 s timers run out within a
			// few frames.
			MyData.gameData.addPower(9 - MyData.gameData.getPower());
			MyData.runTime = 0.1f;
			MyData.petADtime = 0.1f;
			MyData.shopADtime = 0.1f;
		});
		game.waitUntil(() -> MyData.gameData.getPower() == 10, T);
		assertEquals(10, record().getPower());
		game.waitFrames(10);
		game.run(() ->
		{
			assertEquals(10, MyData.gameData.getPower());
			// Ten frames later power is still 10, and both ad cooldowns have reached 0 or below.
			assertTrue(MyData.petADtime <= 0 && MyData.shopADtime <= 0);
		});
	}
}
