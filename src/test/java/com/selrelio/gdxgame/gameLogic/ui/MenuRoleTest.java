/*
 * Plays the role and mount screens as a finger would, through the MenuTestBase helpers give, open,
 * tap, touch, find and waitGone, and checks each purchase in saved() and data(). Most tests fund
 * the wallet with the exact price of what they buy, so a wallet of 0 afterwards proves what each
 * step cost. The failure tests take a dataJson snapshot first and compare it after a row of
 * refused buys to show that nothing changed.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;

/**
 * Roles (buy, choose, try on, wings, dress), upgrade, advance, skill info; mounts
 * (buy, choose, upgrade). Then the rules they rest on. Role 1 costs 200 diamonds and its wings
 * 150 (role.json, clothe.json); mount 0 costs 20000 gold.
 */
public class MenuRoleTest extends MenuTestBase
{
	@Test
	public void buyChooseTryAndDressARoleAndBuyItsWings()
	{
		// 350 diamonds are role 1 at 200 plus its wings at 150, so 150 are left after the role and
		// 0 after the wings.
		give(() -> MyData.gameData.addDiamond(350));
		open(new MyRoleScreen());
		// a tap on the big role keeps the role shown
		tap("touchArea");
		game.waitFrames(30);
		// After 30 frames role 0 is still the one shown, so the tap on the big figure did not
		// switch roles.
		assertEquals(0, (int) game.call(() -> MyRoleDiaog.roleID));
		tap("headRole1");
		tap("buy");
		assertTrue(saved().getRolePurchased()[1]);
		assertEquals(150, saved().getDiamond());
		tap("Sure");
		tap("use");
		assertEquals(1, saved().getRoleSelectId());
		// a 3 second fitting of the wings
		tap("try");
		// The fitting dresses the role only in memory; within 15 seconds isTryClothe ends and the
		// dress comes off again.
		assertTrue(data().getRoleDressed()[1]);
		game.waitUntil(() -> !MyRoleDiaog.isTryClothe, 15000);
		assertFalse(data().getRoleDressed()[1]);
		tap("unclock");
		tap("promptyes");
		assertTrue(saved().getRoleBuyDressed()[1]);
		assertEquals(0, saved().getDiamond());
		// The dress button appears only some frames after the wings are bought, so the test waits
		// up to 10 seconds for it.
		game.waitUntil(() -> !absent("dress"), 10000);
		tap("dress");
		MyGameData saved = saved();
		assertTrue(saved.getRoleDressed()[1]);
		assertTrue(saved.getRolePurchased()[1]);
		assertEquals(1, saved.getRoleSelectId());
	}

	@Test
	public void upgradeARole()
	{
		// 300 gold pays exactly two upgrades from level 1 to 3, 100 and then 200, leaving 0.
		give(() -> MyData.gameData.addGold(300));
		open(new MyRoleScreen());
		tap("upgrade");
		assertNotNull(find(MyRoleUpgradeDialog.class));
		// level n costs n * 100 gold
		tap("upbygold");
		tap("upbygold");
		assertEquals(3, saved().getRoleLev()[0]);
		assertEquals(0, saved().getGold());
		tap("upgradeCancel");
		waitGone(MyRoleUpgradeDialog.class);
	}

	@Test
	public void advanceARole()
	{
		give(() ->
		{
			// An advance takes exactly 2000 gold and 10 fragments, since both are 0 afterwards.
			MyData.gameData.addGold(2000);
			MyData.gameData.addRoleFrag(10);
		});
		open(new MyRoleScreen());
		tap("advance");
		tap("advanceUpgrade");
		MyGameData saved = saved();
		assertEquals(1, saved.getRoleAdvance()[0]);
		assertEquals(0, saved.getGold());
		assertEquals(0, saved.getRoleFrag());
		tap("cancel");
		waitGone(MyAdvanceDialog.class);
	}

	@Test
	public void readSkillInfo()
	{
		open(new MyRoleScreen());
		// the first skill of role 0 with an icon
		int skill = game.call(() ->
		{
			for (int id : MyCharacter.roleData.get(0).getSkill3())
			{
				if (!"0".equals(MyData.roleSkillData.get(id).getImgName()))
				{
					return id;
				}
			}
			return -1;
		});
		// the next icon's placeholder art is 300 px wide and lies over this one
		touch("skill" + skill);
		assertNotNull(find(MySkillInfoDialog.class));
		// The dialog must show the info text of that very skill.
		assertTrue(shows(game.call(() -> MyData.roleSkillData.get(skill).getInfo())));
		tap("sure");
		waitGone(MySkillInfoDialog.class);
	}

	@Test
	public void buyChooseAndUpgradeAMount()
	{
		// 20100 gold is mount 0 at 20000 plus one upgrade to level 2 at 100.
		give(() -> MyData.gameData.addGold(20100));
		open(new MyMountScreen());
		// a tap on the big mount keeps the mount shown
		int shown = game.call(() -> MyMountDialog.mountID);
		tap("test");
		game.waitFrames(30);
		assertEquals(shown, (int) game.call(() -> MyMountDialog.mountID));
		tap("buy");
		assertTrue(saved().getMountPurchased()[0]);
		assertEquals(100, saved().getGold());
		tap("Sure");
		tap("use");
		assertEquals(0, saved().getMountSelectId());
		tap("upgrade");
		tap("upbygold");
		assertEquals(2, saved().getMountLev()[0]);
		assertEquals(0, saved().getGold());
		tap("upgradeCancel");
		waitGone(MyMountUpgradeDialog.class);
		// the chosen mount's button now takes it off
		tap("mountCancel");
		// -1 means no mount is chosen.
		assertEquals(-1, saved().getMountSelectId());
	}

	@Test
	public void notEnoughDiamondsOrGoldBuysNothing()
	{
		give(() ->
		{
			// 99 of each is below every price tried: a gold upgrade, wings at 100, role 1 at 200,
			// and mount 0 at 20000. The 10 fragments do not allow an advance without its gold.
			MyData.gameData.addDiamond(99);
			MyData.gameData.addGold(99);
			MyData.gameData.addRoleFrag(10);
		});
		open(new MyRoleScreen());
		String before = dataJson();
		tap("upgrade");
		tap("upbygold");
		assertTrue(shows("金币不足"));
		tap("upgradeCancel");
		tap("advance");
		tap("advanceUpgrade");
		tap("cancel");
		// wings of role 0 cost 100
		tap("unclock");
		tap("promptyes");
		assertTrue(shows("勾玉不足"));
		tap("headRole1");
		tap("buy");
		assertEquals(before, dataJson());
		open(new MyMountScreen());
		// The same refused buys on the mount screen must also leave the data untouched.
		tap("buy");
		tap("headRole1");
		tap("buy");
		assertEquals(before, dataJson());
	}

	@Test
	public void maxLevelStopsUpgradesUntilTheWingsRaiseIt()
	{
		give(() ->
		{
			// Level 60 is the top without wings, so the upgrade tap opens no dialog.
			MyData.gameData.getRoleLev()[0] = 60;
			MyData.gameData.addGold(2500);
			MyData.gameData.addDiamond(20);
		});
		open(new MyRoleScreen());
		tap("upgrade");
		assertNull(find(MyRoleUpgradeDialog.class));
		// at the top level the wings are free
		tap("unclock");
		tap("promptyes");
		assertTrue(saved().getRoleBuyDressed()[0]);
		// The wings cost nothing at the top level; the 20 diamonds stay in the wallet for level
		// 62.
		assertEquals(20, saved().getDiamond());
		game.waitUntil(() -> !absent("dress"), 10000);
		tap("dress");
		// dressed, the role goes on to 80: level 61 for 2500 gold, then 20 diamonds a level
		tap("upgrade");
		Texture diamond = MyAssetsTools.getRegion(119).getTexture();
		MyRoleUpgradeDialog dialog = find(MyRoleUpgradeDialog.class);
		// Level 61 is paid in gold, so the dialog must not show the texture used for the diamond
		// price.
		assertFalse(game.call(() -> textures(dialog)).contains(diamond));
		tap("upbygold");
		tap("upbygold");
		MyGameData saved = saved();
		// Two upgrades from 60 use exactly 2500 gold and 20 diamonds, ending at 62 with an empty
		// wallet.
		assertEquals(62, saved.getRoleLev()[0]);
		assertEquals(0, saved.getGold());
		assertEquals(0, saved.getDiamond());
	}

	@Test
	public void videoRoleGivesNothingWithoutAnAd()
	{
		// With video offers on, role 1 shows the watch button "kan" in place of "buy".
		GameSpecial.bestirAd = true;
		open(new MyRoleScreen());
		tap("headRole1");
		assertFalse(visible("buy"));
		assertTrue(visible("kan"));
		int ads = pay.calls("showViodelAd");
		tap("kan");
		// The ad is asked for exactly once, yet role 1 is not bought, neither in memory nor in the
		// record.
		assertEquals(ads + 1, pay.calls("showViodelAd"));
		assertFalse(data().getRolePurchased()[1]);
		assertFalse(saved().getRolePurchased()[1]);
	}
}
