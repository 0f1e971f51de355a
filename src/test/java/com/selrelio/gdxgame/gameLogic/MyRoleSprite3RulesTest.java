/*
 * Checks the running role's collision and pickup rules on rank 3 of the GourdLegend mode. Each
 * test starts that run and empties map group 1. It then puts pooled sprites into group 1, or block
 * images into group 0, at a screen x turned into map-local x. As the map scrolls those objects
 * reach the role, and the test polls the shared game state with timed waits until the role's own
 * checks have reacted. The helpers touch the scene, so the tests call them inside run or call
 * lambdas.
 */
package com.selrelio.gdxgame.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.RunTestBase;

/**
 * The role's rules on a real run (rank 3, whose first metres hold only ground and coins): objects
 * are put into the map groups next to the role while the map scrolls, and the role's own checks
 * meet them.
 */
public class MyRoleSprite3RulesTest extends RunTestBase
{
	@Before
	public void startRun()
	{
		// Every test begins on a fresh GourdLegend run of rank 3, so the scroll offset and the
		// role are new for each one.
		startRun(MyConstant.ModeType.GourdLegend, 3);
		// what the level itself brings is taken away
		run(() -> MyRank.playMap.getMap().getGroup(1).clearChildren());
	}

	/** map-local x of screen x */
	private static float mapX(float screenX)
	{
		// The map's scroll offset is added so that the object shows at that screen x at this
		// moment. For example, an offset of 1000 and a screen x of 300 give map x 1300. The object
		// then moves toward the role as the map keeps scrolling.
		return MyRank.playMap.getRunOverX() + screenX;
	}

	private static MyPoolSprite sprite(String name, float screenX, float y, float[] area, int flag)
	{
		// The area array gives the hit box as offsets and sizes around the sprite's position. The
		// flag passed is the one each test pairs with a kind of object: 3 for monster, 12 for
		// block, 10 for items and 2 for coins.
		MyPoolSprite sprite = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], name, mapX(screenX), y, area, flag);
		MyRank.playMap.getMap().getGroup(1).addActor(sprite);
		return sprite;
	}

	private static MyPoolImage block(float screenX, float y, float w, float h)
	{
		// The area starts at the image's own position, so y is the block's top. y grows downward:
		// the ground is at 400 and a top at 300 sits 100 above it.
		MyPoolImage block = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("g1"), mapX(screenX), y, 0,
				new float[] { 0, 0, w, h }, 0);
		MyRank.playMap.getMap().getGroup(0).addActor(block);
		return block;
	}

	private static MyRoleSprite3 role()
	{
		// Read afresh on each call instead of being kept, so every check sees whichever role the
		// run holds now.
		return MyGamePlayData.role;
	}

	@Test
	public void aJumpLandsOnALedgeAndRunningOffItFallsBackToTheGround()
	{
		// The ledge is 300 wide with its top at 300, 100 above the ground at 400. A jump from the
		// ground lands on it, the role's y becomes the ledge top, and once the ledge has scrolled
		// past the role falls back to 400.
		run(() -> block(300, 300, 300, 20));
		tap("jump");
		assertEquals("jump_up", call(() -> role().getName()));
		game.waitUntil(() -> "move".equals(role().getName()), 10000);
		assertEquals(300, call(() -> role().getY()), 0);
		game.waitUntil(() -> "jump_down".equals(role().getName()), 10000);
		game.waitUntil(() -> "move".equals(role().getName()), 10000);
		assertEquals(400, call(() -> role().getY()), 0);
	}

	@Test
	public void aWallAheadHoldsTheRoleBackWithoutLettingItClimb()
	{
		// The wall is 50 wide and 100 high, so its top at 300 and its 100 height reach down to the
		// ground at 400. There is nothing to step onto.
		MyPoolImage wall = call(() -> block(300, 300, 50, 100));
		game.waitFrames(20);
		run(() ->
		{
			// The wall's x is map-local, so the map group's own x is added to compare it with the
			// role in screen terms.
			float wallX = wall.getX() + MyRank.playMap.getMap().getX();
			assertTrue(role().getX() < 200);
			// The role's right edge is its x plus its hit-box offset and width. That edge must
			// stay at or left of the wall, with the role still on the ground and alive.
			assertTrue(role().getX() + role().getArea(0) + role().getArea(2) <= wallX);
			assertEquals(400, role().getY(), 0);
			assertFalse(role().getDead());
		});
	}

	@Test
	public void landingOnAMonsterOrABlockStompsItOnceAndBouncesTheRole()
	{
		// The monster is placed only once the role is falling, so the contact comes from above and
		// counts as a stomp, not a side hit.
		tap("jump");
		game.waitUntil(() -> "jump_down".equals(role().getName()), 10000);
		MyPoolSprite monster = call(() ->
		{
			// Its hit box is 44 square, centred on x and reaching 44 up from y = 400, so it stands
			// on the ground.
			MyPoolSprite m = sprite("monster", 250, 400, new float[] { -22, -44, 44, 44 }, 3);
			m.setScore(5);
			return m;
		});
		game.waitUntil(() -> monster.getParent() == null, 10000);
		run(() ->
		{
			assertFalse(role().getDead());
			assertTrue(MyGamePlayData.score >= 5);
			assertEquals(1, MyRank.judgeTask.getNum(MyJudgeTask.TaskType.shaguai));
			// The bounce shows as the role going back to jump_up right after the stomp.
			assertEquals("jump_up", role().getName());
		});
		// a block (its y is its top) breaks under the feet once
		game.waitUntil(() -> "jump_down".equals(role().getName()), 10000);
		// With its top at 340 and 48 high, the block spans 340 to 388, in the path of the falling
		// role.
		MyPoolSprite block = call(() -> sprite("block", 250, 340, new float[] { 0, 0, 48, 48 }, 12));
		game.waitUntil(() -> block.getParent() == null, 10000);
		run(() ->
		{
			assertEquals(1, MyRank.judgeTask.getNum(MyJudgeTask.TaskType.block));
			assertFalse(role().getDead());
		});
	}

	@Test
	public void itemsTouchedTakeEffectAndLeaveTheMap()
	{
		MyPoolSprite last = call(() ->
		{
			for (String item : new String[] { "item5", "item3", "item7" })
			{
				// All four items share one spot in the role's path, so they are met together. The
				// checks below cover the shield, magnet, enlarge (scale 1.5) and rush effects
				// without tying each to one item name.
				sprite(item, 226, 364, new float[] { -20, -20, 40, 40 }, 10);
			}
			return sprite("item1", 226, 364, new float[] { -20, -20, 40, 40 }, 10);
		});
		// Waiting for the fly animation marks the moment the items have taken effect.
		game.waitUntil(() -> "fly".equals(role().getName()), 10000);
		assertNull(last.getParent());
		run(() ->
		{
			assertTrue(MyGamePlayData.item_isShield);
			assertTrue(MyRank.gameItem.magnetTime > 0);
			assertTrue(MyGamePlayData.itemTime_big > 0);
			assertEquals(1.5f, role().getScaleX(), 0);
			assertTrue(MyGamePlayData.itemTime_rush > 0);
		});
	}

	/**
	 * Places count coins at one spot, all of lump l5 under the same lump index. It then waits
	 * until the last one placed has left the map.
	 */
	private static void coins(int count, int lumpIndex, boolean changed)
	{
		MyPoolSprite coin = call(() ->
		{
			MyPoolSprite c = null;
			for (int i = 0; i < count; i++)
			{
				c = sprite("coin1", 226, 364, new float[] { -12, -12, 24, 24 }, 2);
				c.setScore(1);
				c.setCoinLump("l5", lumpIndex);
				c.setChange(changed);
			}
			return c;
		});
		game.waitUntil(() -> coin.getParent() == null, 10000);
	}

	@Test
	public void aWholeCoinLumpEarnsItsBonusDoubledWhenItsCoinsAreChanged()
	{
		// lump "l5": three coins, bonus 3
		int bonus = call(() -> Math.max(1, MyData.playerAbility.getBounsMultiple()));
		int perCoin = call(() -> Math.max(1, MyData.playerAbility.getBigScoreMultiple()));
		coins(2, 100, false);
		assertEquals(2 * perCoin, (int) call(() -> MyGamePlayData.score));
		// a new lump counts from its first coin again
		coins(3, 101, false);
		// For example, with both multiples at 1: two coins of an unfinished lump give 2. A full
		// lump of three adds 3 + 3, making 8. A full changed lump adds 3 + 6, making 17. Eight
		// coins in all count toward the tongbi task.
		assertEquals(5 * perCoin + 3 * bonus, (int) call(() -> MyGamePlayData.score));
		coins(3, 102, true);
		assertEquals(8 * perCoin + 3 * bonus + 6 * bonus, (int) call(() -> MyGamePlayData.score));
		assertEquals(8, (int) call(() -> MyRank.judgeTask.getNum(MyJudgeTask.TaskType.tongbi)));
	}

	@Test
	public void hitsCostTheShieldThenAHeartThenTheRun()
	{
		// a shield takes the hit: the stone goes, the role runs on
		run(() ->
		{
			// Two hearts and a shield, so the three stones below use them up in turn.
			MyGamePlayData.hp = 2;
			MyGamePlayData.item_isShield = true;
		});
		MyPoolSprite stone = placeStone();
		game.waitUntil(() -> !MyGamePlayData.item_isShield, 10000);
		run(() ->
		{
			assertEquals(2, MyGamePlayData.hp);
			assertTrue(MyGamePlayData.invincibleTime > 0);
			assertNull(stone.getParent());
		});
		// then a heart: the role starts again behind, rushing
		game.waitUntil(() -> MyGamePlayData.invincibleTime == 0, 10000);
		// Kept so that the end of the test can show no new role was made when the last heart went.
		MyRoleSprite3 role = call(() -> role());
		placeStone();
		game.waitUntil(() -> MyGamePlayData.hp == 1, 10000);
		run(() ->
		{
			assertFalse(role().getDead());
			assertTrue(MyGamePlayData.itemTime_rush > 0);
			// The first group of rankUI holds one child, matching the one heart left.
			assertEquals(1, ((Group) MyRank.rankUI.getChildren().first()).getChildren().size);
		});
		// the last heart, lost in a gap: the failure panel stops the run
		game.waitUntil(() -> MyGamePlayData.invincibleTime == 0, 10000);
		waitRunning();
		// Removing every ground block opens a gap under the role, which costs the last heart.
		run(() -> MyRank.playMap.getMap().getGroup(0).clearChildren());
		game.waitUntil(() -> MyRank.revive != null, 10000);
		run(() ->
		{
			assertTrue(role().getDead());
			assertEquals(0, MyGamePlayData.hp);
			assertTrue(MyFail.isPause);
			assertTrue(MyRank.revive.getStage() != null);
			assertTrue(role == role());
		});
	}
}
