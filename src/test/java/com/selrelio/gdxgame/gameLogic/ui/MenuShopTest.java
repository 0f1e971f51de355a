package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.MyTeachData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;

/**
 * Pets (gold and diamond draws, the free pet by video, choosing one); the shop
 * (gold and power for diamonds, diamond packs through billing, the video gift); the treasure hunt.
 * Then the rules they rest on. The stand-ins pay nothing and show no ad.
 */
public class MenuShopTest extends MenuTestBase
{
	@Test
	public void getPetsByDrawOrVideoAndChooseOne()
	{
		give(() ->
		{
			MyData.gameData.addGold(3000);
			MyData.gameData.addDiamond(50);
		});
		open(new MyPetScreen());
		tap("goldPet");
		// the reveal covers the draw buttons until it is closed
		assertEquals("mengban", hitAt("goldPet").getName());
		closeReveal();
		assertEquals("goldPet", hitAt("goldPet").getName());
		tap("diamondPet");
		closeReveal();
		MyGameData saved = saved();
		assertEquals(Arrays.asList(0, 27), saved.getPetHave());
		assertEquals(0, saved.getGold());
		assertEquals(0, saved.getDiamond());
		assertEquals(2, saved.getPetTimes());
		// the free pet (its button stands over the diamond draw): no ad, no pet, no cooldown
		GameSpecial.bestirAd = true;
		open(new MyPetScreen());
		int ads = pay.calls("showViodelAd");
		tap("diam");
		assertEquals(ads + 1, pay.calls("showViodelAd"));
		assertEquals(2, data().getPetHave().size());
		assertEquals(0, game.call(() -> MyData.petADtime), 0);
		tap("petPosition27");
		assertEquals(27, saved().getPetSelectId());
		// touching the chosen pet again sends it away
		tap("petPosition27");
		assertEquals(-1, saved().getPetSelectId());
	}

	@Test
	public void shopGoldAndPowerForDiamondsPacksAndVideoGift()
	{
		give(() -> MyData.gameData.addDiamond(35));
		MyShopDialog.positionID = 0;
		open(new MyShopScreen());
		tap("2");
		// 20 diamonds through billing: confirmed, asked for, not paid, nothing given
		String before = dataJson();
		int pays = pay.payIndexes.size();
		tap("4");
		tap("promptyes");
		game.waitUntil(() -> pay.payIndexes.size() > pays, 10000);
		assertEquals(Integer.valueOf(0), pay.payIndexes.get(pays));
		waitGone(MySureDialog.class);
		assertEquals(before, dataJson());
		scrollToTheEnd();
		tap("7");
		MyGameData saved = saved();
		assertEquals(5000, saved.getGold());
		assertEquals(20, saved.getPower());
		assertEquals(0, saved.getDiamond());
		// the video gift: no ad, no gift, no cooldown
		GameSpecial.bestirAd = true;
		open(new MyShopScreen());
		before = dataJson();
		int ads = pay.calls("showViodelAd");
		tap(MenuShopTest::videoButton);
		assertEquals(ads + 1, pay.calls("showViodelAd"));
		assertEquals(before, dataJson());
		assertEquals(0, game.call(() -> MyData.shopADtime), 0);
		// opened at the power packs, the left arrow moves the cards one step right
		MyShopDialog.positionID = 2;
		open(new MyShopScreen());
		float at = cardX("4");
		tap("left");
		assertEquals(at + 184, cardX("4"), 0);
		MyShopDialog.positionID = 0;
	}

	/** @return where the named card's button is on the screen */
	private static float cardX(String name)
	{
		return game.call(() -> GStage.getStage().getRoot().findActor(name).localToStageCoordinates(new Vector2()).x);
	}

	@Test
	public void treasureHuntNormalAndRare()
	{
		give(() -> MyData.gameData.addDiamond(300));
		open(new MyTreasureScreen());
		hunt("treasure", 30, 1);
		MyTreausureDisplay display = find(MyTreausureDisplay.class);
		tap(() -> display.findActor(""));
		waitGone(MyTreausureDisplay.class);
		hunt("rareTreasure", 270, 10);
	}

	@Test
	public void petDrawsStopAtTenADayOrWhenShort()
	{
		give(() ->
		{
			MyData.gameData.addGold(3000);
			MyData.gameData.addDiamond(50);
			MyData.gameData.setPetTimes((byte) 10);
		});
		open(new MyPetScreen());
		String before = dataJson();
		tap("goldPet");
		tap("diamondPet");
		assertTrue(shows("已超限次"));
		assertEquals(before, dataJson());
		give(() ->
		{
			MyData.gameData.setPetTimes((byte) 0);
			MyData.gameData.addGold(-1);
			MyData.gameData.addDiamond(-1);
		});
		before = dataJson();
		tap("goldPet");
		tap("diamondPet");
		assertEquals(before, dataJson());
		// every diamond pet owned: nothing left to draw, nothing paid
		give(() ->
		{
			MyData.gameData.addDiamond(1);
			for (int pet = 24; pet < 36; pet++)
			{
				MyData.gameData.addPets(pet);
			}
		});
		open(new MyPetScreen());
		before = dataJson();
		tap("diamondPet");
		assertTrue(shows("你已获得该等级所有宠物"));
		assertEquals(before, dataJson());
	}

	@Test
	public void videoOffersWaitOutTheirCooldowns()
	{
		GameSpecial.bestirAd = true;
		give(() ->
		{
			MyData.shopADtime = 3600;
			MyData.petADtime = 3 * 3600;
		});
		MyShopDialog.positionID = 0;
		open(new MyShopScreen());
		assertEquals(Touchable.disabled, game.call(() -> videoButton().getTouchable()));
		open(new MyPetScreen());
		assertNull(game.findActor("diam"));
		game.waitFrames(30);
		float shop = game.call(() -> MyData.shopADtime);
		float pet = game.call(() -> MyData.petADtime);
		assertTrue(shop < 3600 && shop > 3590);
		assertTrue(pet < 3 * 3600 && pet > 3 * 3600 - 10);
	}

	@Test
	public void shortDiamondsBuyNothingInShopOrHunt()
	{
		give(() -> MyData.gameData.addDiamond(14));
		MyShopDialog.positionID = 0;
		open(new MyShopScreen());
		String before = dataJson();
		tap("2");
		tap("3");
		scrollToTheEnd();
		tap("7");
		tap("8");
		assertTrue(shows("勾玉不足"));
		assertEquals(before, dataJson());
		give(() -> MyData.gameData.addDiamond(15));
		open(new MyTreasureScreen());
		before = dataJson();
		tap("treasure");
		assertNull(find(MyTreausureDisplay.class));
		assertEquals(before, dataJson());
		give(() -> MyData.gameData.addDiamond(240));
		String rich = dataJson();
		tap("rareTreasure");
		assertNull(find(MyTreausureDisplay.class));
		assertEquals(rich, dataJson());
	}

	@Test
	public void firstHuntIsFreeDuringTheTutorial()
	{
		give(() -> MyData.teach.setXunbao(false));
		open(new MyTreasureScreen());
		hunt("treasure", 0, 1);
		assertTrue(game.call(() -> GRecord.readRecord(3, MyTeachData.class)).isXunbao());
	}

	/** Waits for the pet reveal's button, then closes the reveal. */
	private static void closeReveal()
	{
		game.waitUntil(() -> !absent("sure") && GStage.getStage().getRoot().findActor("sure").isVisible(), 10000);
		tap("sure");
	}

	/** Scrolls the shop's cards to the last ones (power for diamonds). */
	private static void scrollToTheEnd()
	{
		for (int i = 0; i < 3; i++)
		{
			tap("right");
		}
	}

	/** The shop's video button, which has no name of its own. */
	private static Actor videoButton()
	{
		return ((Group) GStage.getStage().getRoot().findActor("shopDialog")).findActor("");
	}

	/**
	 * Hunts by the named button for cost diamonds, and checks that the finds shown are the ones
	 * given and saved: every kind shown grew, no other changed.
	 */
	private static void hunt(String button, int cost, int finds)
	{
		int[] before = wallet(data());
		tap(button);
		MyTreausureDisplay display = find(MyTreausureDisplay.class);
		assertNotNull(display);
		List<String> shown = game.call(() ->
		{
			List<String> names = new ArrayList<String>();
			for (Actor actor : ((Group) display.getChildren().peek()).getChildren())
			{
				if (actor instanceof Label)
				{
					names.add(((Label) actor).getText().toString());
				}
			}
			return names;
		});
		assertEquals(finds, shown.size());
		int[] after = wallet(saved());
		assertEquals(Arrays.toString(after), Arrays.toString(wallet(data())));
		for (MyReward.reward kind : MyReward.reward.values())
		{
			int i = kind.ordinal();
			int gain = after[i] - before[i] + (kind == MyReward.reward.Diamond ? cost : 0);
			assertEquals(kind.getName(), shown.contains(kind.getName()), gain > 0);
			assertFalse(kind.getName(), gain < 0);
		}
	}

	/** @return the counters a reward adds to, in MyReward.reward's order */
	private static int[] wallet(MyGameData data)
	{
		return new int[] { data.getGold(), data.getDiamond(), data.getRoleFrag(), data.getPower(), data.getItem_shield(),
				data.getItem_relay(), data.getItem_deathFly(), data.getItem_openfly() };
	}
}
