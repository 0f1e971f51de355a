/*
 * Drives the side panels of the cover and hub screens in a headless game by tapping their buttons
 * and checking the player's data afterwards. Each test opens a screen with open(), taps through
 * tap() and then either compares dataJson() snapshots to prove nothing changed or reads the record
 * back with saved(). pay.ab decides which cover buttons exist: at 0 the notice board shows and the
 * collection, rebate and wheel buttons do not, while at 1 all of them can be reached. The
 * tree-walking helpers read the stage, so they run only inside game.call or a tap supplier.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.HeadlessGame;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.ui.group.ChongZhi;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;

/**
 * The cover's and the hub's side panels, opened by their buttons: notice board, word
 * collection, spend rebate, wheel (cover, at AB 1), customer service and role gift (hub).
 */
public class MenuSidePanelsTest extends MenuTestBase
{
	/** Each test shows the cover as for the first time (its third showing at AB 1 pops a gift pack). */
	@After
	public void firstShowing()
	{
		// The switch lives on the test-side pay object, but the screen's static fields are reset
		// through game.run so they change on the game thread.
		pay.ab = 0;
		game.run(() ->
		{
			// Zeroing the count makes the next opening count as the first, so no gift pack pops up
			// over the buttons.
			MyCoverScreen.showNum = 0;
			MyCoverScreen.isCanback = false;
		});
	}

	@Test
	public void noticeBoardTurnsItsPagesAndCloses()
	{
		pay.ab = 0;
		open(new MyCoverScreen());
		assertNotNull(game.findActor("announcement"));
		for (String button : new String[] { "collectFont", "reward", "turntable" })
		{
			assertNull(button, game.findActor(button));
		}
		// Reopening the cover after raising the switch rebuilds it with the three extra buttons.
		pay.ab = 1;
		open(new MyCoverScreen());
		tap("announcement");
		assertNotNull(find(MyNoticeDialog.class));
		assertEquals(MyAssetsTools.getRegion(511).getTexture(), page());
		// One drag turns the page, so the drawn texture changes from region 511 to region 380.
		drag("text");
		assertEquals(MyAssetsTools.getRegion(380).getTexture(), page());
		tap("cancel");
		waitGone(MyNoticeDialog.class);
	}

	@Test
	public void wordCollectionPaysJadeForCollectedGlyphsAndSaves()
	{
		pay.ab = 1;
		// Writes the glyph counts 2, 1, 0, 1; claiming row 0 spends one glyph 0 (2 becomes 1) and
		// pays 30 diamonds to a player who starts with none.
		give(() -> System.arraycopy(new int[] { 2, 1, 0, 1 }, 0, MyData.gameData.getFontShujia(), 0, 4));
		open(new MyCoverScreen());
		tap("collectFont");
		tap(() -> row(ShuJiaFont.class, 0));
		MyGameData saved = saved();
		assertEquals(30, saved.getDiamond());
		assertEquals("[1, 1, 0, 1]", Arrays.toString(saved.getFontShujia()));
		// glyph 2 is missing: nothing changes
		String before = dataJson();
		// Glyph 2 has a count of 0, so the claim must be refused.
		tap(() -> row(ShuJiaFont.class, 2));
		assertTrue(shows("还没收集到这个字哦~~"));
		assertEquals(before, dataJson());
		tap("close");
		waitGone(ShuJiaFont.class);
	}

	@Test
	public void spendRebatePaysEachReachedRowOnce()
	{
		pay.ab = 1;
		open(new MyCoverScreen());
		tap("reward");
		String before = dataJson();
		tap(() -> row(ChongZhi.class, 0));
		assertTrue(shows("还没达到要求哦~~"));
		assertEquals(before, dataJson());
		// 30 spent reaches row 0's requirement; the panel is closed and reopened before the retry.
		give(() -> MyData.gameData.addSpendRMBs(30));
		tap("close");
		waitGone(ChongZhi.class);
		tap("reward");
		tap(() -> row(ChongZhi.class, 0));
		MyGameData saved = saved();
		assertEquals(5000, saved.getGold());
		assertTrue(saved.getFanliGet()[0]);
		// A second claim on the same row shows the claimed hint, and gold stays at 5000.
		tap(() -> row(ChongZhi.class, 0));
		assertTrue(shows("已领取"));
		assertEquals(5000, data().getGold());
		// 50 not reached
		tap(() -> row(ChongZhi.class, 1));
		assertFalse(data().getFanliGet()[1]);
	}

	@Test
	public void wheelPaysTheSectorItStopsOnThenWantsAPaidChance()
	{
		pay.ab = 1;
		open(new MyCoverScreen());
		tap("turntable");
		Turntable wheel = find(Turntable.class);
		tap(() -> spinArea(wheel));
		// Waits up to 20 seconds for getMoonFreeTurntable() to read 1, which marks the spin as
		// finished.
		game.waitUntil(() -> MyData.gameData.getMoonFreeTurntable() == 1, 20000);
		MyGameData data = data();
		float rotation = game.call(() -> pointer(wheel).getRotation());
		// Eight sectors of 45 degrees with a 23-degree offset; for example a rotation of 158 gives
		// (158 - 23 + 0.5) / 45 = 3.01, which makes sector 3 and a prize of 20 diamonds.
		int sector = (int) ((rotation - 23 + 0.5f) / 45) % 8;
		int[] prize = { data.getGold(), data.getDiamond(), data.getItem_relay() };
		int[][] prizes = { null, null, { 1000, 0, 0 }, { 0, 20, 0 }, { 0, 0, 10 }, null, { 1000, 0, 0 } };
		assertEquals(Arrays.toString(prizes[sector]), Arrays.toString(prize));
		String before = dataJson();
		tap(() -> spinArea(wheel));
		assertTrue(shows("消费任意一次即可获得一次抽奖机会！"));
		// Thirty frames give any late spin the time to show up in the data.
		game.waitFrames(30);
		assertEquals(before, dataJson());
	}

	@Test
	public void customerServiceCallsTheNumberAndCloses()
	{
		open(new MyDisplayScreen());
		int calls = pay.calls("call");
		tap("customer");
		// the number is shown
		MyCustomerDialog dialog = find(MyCustomerDialog.class);
		assertTrue(game.call(() -> textures(dialog)).contains(MyAssetsTools.getRegion(378).getTexture()));
		tap("connect");
		assertEquals(calls + 1, pay.calls("call"));
		tap("sure");
		waitGone(MyCustomerDialog.class);
	}

	@Test
	public void roleGiftFromTheHubIsUnpaid()
	{
		open(new MyDisplayScreen());
		String before = dataJson();
		tap("juesedalibao");
		assertTrue(game.call(() -> MyGift.isOpen()));
		tap("giftBuyjsdlb");
		assertFalse(pay.payIndexes.isEmpty());
		tap("giftCancel");
		game.waitUntil(() -> !MyGift.isOpen(), 10000);
		assertEquals(before, dataJson());
	}

	/** @return the texture the notice board's page draws */
	private static Texture page()
	{
		// The page actor's first texture in drawing order.
		return game.call(() -> textures(root().findActor("text")).get(0));
	}

	private static Group root()
	{
		return GStage.getStage().getRoot();
	}

	/** @return the claim button of the panel's row (the row's only image button); on the game thread */
	private static Actor row(Class<? extends Group> panel, int row)
	{
		List<Actor> buttons = new ArrayList<Actor>();
		// Depth-first order makes row 0 the panel's topmost claim button; when a row is missing
		// the method returns null, and tap keeps waiting.
		collect(root(), panel, false, buttons);
		return buttons.size() > row ? buttons.get(row) : null;
	}

	private static void collect(Actor actor, Class<?> panel, boolean inside, List<Actor> buttons)
	{
		// Once the panel is reached, every actor below it counts as inside.
		inside |= panel.isInstance(actor);
		if (inside && actor instanceof MyImgButton && !"close".equals(actor.getName()))
		{
			buttons.add(actor);
		}
		if (actor instanceof Group)
		{
			for (Actor child : ((Group) actor).getChildren())
			{
				collect(child, panel, inside, buttons);
			}
		}
	}

	/** @return the wheel's touch area over its spin buttons (its one plain actor); on the game thread */
	private static Actor spinArea(Turntable wheel)
	{
		// The exact class test leaves out subclasses such as images and buttons.
		return wheelPart(wheel, a -> a.getClass() == Actor.class);
	}

	/** @return the wheel's pointer, the one child that turns */
	private static Actor pointer(Turntable wheel)
	{
		return wheelPart(wheel, a -> a.getRotation() != 0);
	}

	/** @return the first actor of the wheel's panel that is the part asked for; on the game thread */
	private static Actor wheelPart(Turntable wheel, Predicate<Actor> part)
	{
		// peek() gives the wheel's last child, the group that holds its parts.
		for (Actor a : ((Group) wheel.getChildren().peek()).getChildren())
		{
			if (part.test(a))
			{
				return a;
			}
		}
		return null;
	}

	/** A finger goes down on the named actor, moves and lifts. */
	private static void drag(String name)
	{
		game.run(() ->
		{
			Actor target = root().findActor(name);
			// Starts at the actor's centre; each event lies 40 units further right, so the down,
			// drag and up events fall at x, x + 40 and x + 80.
			Vector2 at = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
			for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchDragged, InputEvent.Type.touchUp })
			{
				HeadlessGame.fire(target, type, at);
				at.x += 40;
			}
		});
		// Two frames let the panel act on the drag before the test looks at the page.
		game.waitFrames(2);
	}
}
