/*
 * Exercises the billing sender against a test pay interface: the tests set its paid flag and ab,
 * and read the pay indexes it was asked for, its pending orders and its call counts. One headless
 * game serves every test; class setup waits up to a minute for the cover screen, and reset clears
 * the pay flags and the static gift and lucky-draw flags after each test so that no test leaks
 * into the next. Grants are checked by comparing wallet snapshots taken before and after each send
 * on the game thread.
 */
package com.selrelio.gdxgame.core.charging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.TestPayInter;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * The billing sender: what each pay point grants when the platform answers paid (set here, in the
 * test only), the unpaid path, the gift dialog's hooks and the pending orders the cover delivers.
 */
public class GMessageTest
{
	/**
	 * Ten-second limit for the waits in these tests.
	 */
	private static final long		T		= 10000;
	/** per pay point: gold, diamonds, power, fragments, shield, relay, deathFly, openFly, yuan spent */
	private static final int[][]	GRANT	= {
			{ 0, 20, 0, 0, 0, 0, 0, 0, 2 }, { 0, 65, 0, 0, 0, 0, 0, 0, 5 }, { 0, 300, 0, 0, 0, 0, 0, 0, 20 },
			{ 8888, 300, 10, 0, 10, 5, 10, 0, 25 }, { 0, 400, 0, 100, 0, 0, 0, 0, 30 },
			{ 1500, 15, 0, 0, 1, 0, 0, 0, 0 }, { 6888, 150, 0, 0, 5, 2, 5, 0, 15 }, { 0, 0, 0, 0, 1, 0, 1, 0, 0 },
			{ 0, 10, 0, 0, 0, 1, 1, 0, 2 }, { 0, 50, 0, 0, 2, 1, 1, 0, 8 }, { 5000, 200, 0, 0, 5, 0, 5, 10, 20 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 10 }, { 0, 0, 0, 0, 0, 0, 0, 0, 24 }, { 2888, 150, 0, 0, 0, 2, 5, 0, 15 },
			{ 5888, 250, 0, 0, 5, 0, 5, 10, 21 }, { 8888, 400, 10, 0, 10, 10, 10, 0, 28 },
			{ 8888, 300, 10, 0, 10, 5, 10, 0, 25 } };

	private static TestPayInter		pay;
	private static HeadlessGame		game;

	@BeforeClass
	public static void start()
	{
		pay = new TestPayInter();
		game = new HeadlessGame(pay);
		game.waitUntil(() -> game.getGame().getScreen() instanceof MyCoverScreen, 60000);
	}

	@AfterClass
	public static void stop()
	{
		game.stop();
	}

	@After
	public void reset()
	{
		// With paid false the platform answers unpaid, which is the state the unpaid test relies
		// on.
		pay.paid = false;
		pay.ab = 0;
		GameSpecial.isHuaWei = false;
		MyLuckyDrawScreen.isGuoGuanGift = false;
		MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = false;
		MyLuckyDrawScreen.isLuckGiftBuySuccess = false;
		MyZhongGaoScreen.jifeiSuccess = false;
	}

	/**
	 * Same order as GRANT's columns, so index k of the before/after difference is compared with
	 * GRANT[i][k].
	 */
	private static int[] wallet(MyGameData d)
	{
		return new int[] { d.getGold(), d.getDiamond(), d.getPower(), d.getRoleFrag(), d.getItem_shield(),
				d.getItem_relay(), d.getItem_deathFly(), d.getItem_openfly(), d.getSpendRMB() };
	}

	@Test
	public void eachPayPointGrantsItsGoodsWhenPaid()
	{
		pay.paid = true;
		pay.ab = 2;
		game.run(() ->
		{
			MyGameData d = MyData.gameData;
			// Every pay point is sent in turn on the same game data, so the effects pile up. The
			// role and flag checks therefore use i >= n: once granted they stay true, so from i =
			// 3 on role 1 is owned for every later point.
			for (int i = 0; i < GRANT.length; i++)
			{
				int[] before = wallet(d);
				int revives = d.getReviveNum();
				int magic = d.getMagicHave().size();
				GMessage.send(i);
				int[] after = wallet(d);
				for (int k = 0; k < before.length; k++)
				{
					assertEquals("pay point " + i + ", item " + k, GRANT[i][k], after[k] - before[k]);
				}
				// Only points 7 to 9 add a revive, and only point 6 adds a treasure to the magic
				// list.
				assertEquals("revive pack " + i, i >= 7 && i <= 9 ? 1 : 0, d.getReviveNum() - revives);
				assertEquals("treasure " + i, i == 6 ? 1 : 0, d.getMagicHave().size() - magic);
				// roles: value pack the first missing one, supreme pack role 3, role pack roles 1 and 2
				assertEquals(i >= 3, d.getRolePurchased()[1]);
				assertEquals(i >= 15, d.getRolePurchased()[3]);
				assertEquals(i >= 16, d.getRolePurchased()[2]);
				assertEquals(i >= 4, d.getMountPurchased()[1]);
				assertEquals(i >= 5, d.isGetTYLB());
				assertEquals(i >= 10, MyLuckyDrawScreen.isLuckGiftBuySuccess);
				// Week time is 15 from point 11 on and month time 30 from point 12 on; later
				// points leave them alone, so plain equality holds for every later i.
				assertEquals(i >= 11 ? 15 : 0, d.getWeekTime());
				assertEquals(i >= 12 ? 30 : 0, d.getMonthTime());
			}
			assertTrue(d.isBuyWeek() && d.isBuyMonth() && MyZhongGaoScreen.jifeiSuccess);
			// The record in slot 0 must equal the live wallet, so the grants must be saved and not
			// only applied in memory.
			assertArrayEquals(wallet(d), wallet(GRecord.readRecord(0, MyGameData.class)));
		});
		List<Integer> asked = new ArrayList<Integer>();
		for (int i = 0; i < GRANT.length; i++)
		{
			asked.add(i);
		}
		// The pay interface must have been asked once per point, in send order 0 to 16.
		assertEquals(asked, pay.payIndexes);
		// a purchase holds the gift pop-ups back until giftTime runs out
		game.run(() -> MyZhongGaoScreen.giftTime = 0.05f);
		// Lowering giftTime lets jifeiSuccess clear within the ten-second wait; afterwards
		// giftTime must be back at giftTimeDelta.
		game.waitUntil(() -> !MyZhongGaoScreen.jifeiSuccess, T);
		game.run(() -> assertEquals(MyZhongGaoScreen.giftTimeDelta, MyZhongGaoScreen.giftTime, 0));
	}

	@Test
	public void unpaidGrantsNothingTellsTheGiftAndLetsItClose()
	{
		final int[] told = new int[2];
		game.run(() ->
		{
			// Serialising the whole game data before and after means any change made by an unpaid
			// send fails the test, not only a change to the wallet fields.
			String before = new Json().toJson(MyData.gameData);
			MyLuckyDrawScreen.isGuoGuanGift = true;
			for (int i = 0; i <= 16; i++)
			{
				GMessage.send(i);
			}
			assertEquals(before, new Json().toJson(MyData.gameData));
			assertFalse(MyLuckyDrawScreen.isLuckGiftBuySuccess);
			// the lucky draw's pass gift (pay point 15) goes on, paid or not
			assertTrue(MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess);
			assertFalse(MyLuckyDrawScreen.isGuoGuanGift);
			// The gift is added on the game thread; the touches below go through the headless game
			// using the names of its buttons.
			GStage.addToLayer(GLayer.top, gift(told).getGift(MyGift.gift.hllb));
		});
		game.touch("giftBuyhllb");
		// An unpaid buy reports one failure and no success, and the dialog stays open until cancel
		// is touched.
		assertEquals(1, told[0]);
		assertEquals(0, told[1]);
		assertTrue(game.call(() -> MyGift.isOpen()));
		game.touch("giftCancel");
		game.waitUntil(() -> !MyGift.isOpen(), T);
	}

	@Test
	public void paidFromAGiftClosesItAndTellsItsOwner()
	{
		final int[] told = new int[2];
		pay.paid = true;
		// call returns a value computed on the game thread, here the diamond count before buying.
		int diamonds = game.call(() ->
		{
			GStage.addToLayer(GLayer.top, gift(told).getGift(MyGift.gift.hllb));
			return MyData.gameData.getDiamond();
		});
		game.touch("giftBuyhllb");
		game.waitUntil(() -> !MyGift.isOpen(), T);
		assertEquals(0, told[0]);
		assertEquals(1, told[1]);
		// The paid hllb gift must add 150 diamonds and close itself, calling only the success
		// hook.
		assertEquals(diamonds + 150, (int) game.call(() -> MyData.gameData.getDiamond()));
	}

	/** Counts the gift's failure and success hooks: told[0] fails, told[1] successes. */
	private static MyGift gift(final int[] told)
	{
		// The anonymous subclass overrides only the two hooks; the counters live in the final
		// array parameter so the hooks can update them.
		return new MyGift()
		{
			@Override
			public void sendFail()
			{
				told[0]++;
			}

			@Override
			public void sendSuccess()
			{
				told[1]++;
			}
		};
	}

	@Test
	public void coverDeliversPendingOrders()
	{
		// The HuaWei flag is set before the cover screen is created below, because the cover is
		// expected to deliver pending orders from the pay interface.
		GameSpecial.isHuaWei = true;
		pay.pendingOrders.put("order1", "1");
		// The order with no valid pay point must still be deleted but grant nothing; order1 names
		// point 1, worth 65 diamonds by GRANT.
		pay.pendingOrders.put("order2", "not a pay point");
		int diamonds = game.call(() ->
		{
			int before = MyData.gameData.getDiamond();
			GMain.getGMain().setScreen(new MyCoverScreen());
			return before;
		});
		// Read from the saved record, so the delivered diamonds must also be written to storage.
		game.run(() -> assertEquals(diamonds + 65, GRecord.readRecord(0, MyGameData.class).getDiamond()));
		assertTrue(pay.pendingOrders.isEmpty());
		// Both orders are deleted, the invalid one included.
		assertEquals(2, pay.calls("delete"));
	}
}
