package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;

/**
 * 道具: what the items the role picks up do, and their timers.
 */
public class MyGameItem {
	/** rush after losing a heart or reviving, seconds */
	private static final float	REBIRTH_RUSH_TIME	= 2;
	/** a speed zone lasts this long after the role leaves it */
	private static final float	SPEED_ZONE_TIME		= 0.5f;
	/** the magnet pulls coins this far ahead of the role */
	private static final float	MAGNET_RANGE		= 300;

	/** role particle anchor, screen coordinates */
	public float				rolePX, rolePY;
	/** seconds left */
	public float				magnetTime, speedTime;

	/**
	 * 冲刺: the role flies through everything for a while, invincible, pulling the coins to it, and
	 * the map runs twice as fast.
	 * @param kind 0 item1, 1 item2 (half as long again), 4 after a revive, 5 after losing a heart
	 */
	public void eatItem_rush(int kind) {
		float time = REBIRTH_RUSH_TIME;
		if (kind == 0 || kind == 1) {
			time = MyData.playerAbility.getRushTime() * (kind == 1 ? 1.5f : 1);
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RushTime, 1);
		}
		rush(time);
	}

	/**
	 * 冲刺 for time seconds (also the opening flight)
	 */
	public void rush(float time) {
		MyGamePlayData.itemTime_rush = Math.max(MyGamePlayData.itemTime_rush, time);
		MyGamePlayData.invincibleTime = Math.max(MyGamePlayData.invincibleTime, MyGamePlayData.itemTime_rush + 1);
		MyGamePlayData.role.toFly();
	}

	/** 磁铁: coins ahead fly to the role */
	public void eatItem_magnet() {
		magnetTime = Math.max(magnetTime, MyData.playerAbility.getMagnetTime());
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.MagnetTime, 1);
	}

	/** 滑板: the map runs faster for a while */
	public void eatItem_escalator() {
		speedTime = Math.max(speedTime, MyData.playerAbility.getEscalatorTime());
	}

	/** 护盾: takes one hit */
	public void eatItem_shield() {
		MyGamePlayData.item_isShield = true;
	}

	/** 金币变换: the coins now on the map count as changed (a bigger lump bonus) */
	public void eatItem_changeGold() {
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < array.size; i++) {
			if (array.get(i).getClass() == MyPoolSprite.class && ((MyPoolSprite) array.get(i)).getFlag() == 2) {
				((MyPoolSprite) array.get(i)).setChange(true);
			}
		}
	}

	/**
	 * 变大: the role grows and smashes what it runs into
	 */
	public void eatItem_big(int kind, boolean isRush) {
		MyGamePlayData.itemTime_big = Math.max(MyGamePlayData.itemTime_big, MyData.playerAbility.getPowerTime());
		MyGamePlayData.role.setScale(1.5f);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.BiggerTime, 1);
	}

	/**
	 * A broken coin block: five flying coins pop out of it.
	 * @param block the block, a child of map group 1
	 */
	public void eatItem_changeFlyCoin(Actor block) {
		for (int i = 0; i < 5; i++) {
			MyPoolSprite coin = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "coin3", block.getX() + block.getWidth() / 2,
					block.getY() - 10, new float[] { -12, -12, 24, 24 }, 9);
			coin.setScore(3);
			coin.addAction(Actions.moveBy(-60 + i * 40, -40 - (i % 2) * 30, 0.3f, Interpolation.pow2Out));
			MyRank.playMap.getMap().getGroup(1).addActor(coin);
		}
	}

	/** 加速带: called each frame while the role is on it */
	public void eatItem_speed() {
		speedTime = Math.max(speedTime, SPEED_ZONE_TIME);
	}

	/** 首领道具 电球 */
	public void eatBossKilldianqiu() {
		killBoss();
	}

	/** 首领道具 锤子 */
	public void eatBossKillchuizi() {
		killBoss();
	}

	private void killBoss() {
		MyGamePlayData.isBossBeKill = true;
		MyRank.judgeTask.setNum(MyJudgeTask.TaskType.boss, 1);
	}

	/**
	 * Once a frame while the run goes on: counts the timers down and ends what runs out.
	 */
	public void run(float delta) {
		rolePX = MyGamePlayData.role.getX();
		rolePY = MyGamePlayData.role.getY() - 36;

		if (MyGamePlayData.itemTime_rush > 0) {
			MyGamePlayData.itemTime_rush -= delta;
			if (MyGamePlayData.itemTime_rush <= 0) {
				MyGamePlayData.itemTime_rush = 0;
				if (!MyGamePlayData.role.getDead()) {
					MyGamePlayData.role.flyEnd();
				}
			}
		}
		if (MyGamePlayData.itemTime_big > 0) {
			MyGamePlayData.itemTime_big -= delta;
			if (MyGamePlayData.itemTime_big <= 0) {
				MyGamePlayData.itemTime_big = 0;
				MyGamePlayData.role.setScale(1);
			}
		}
		MyGamePlayData.invincibleTime = Math.max(0, MyGamePlayData.invincibleTime - delta);
		MyGamePlayData.claerCoinTime = Math.max(0, MyGamePlayData.claerCoinTime - delta);
		speedTime = Math.max(0, speedTime - delta);
		magnetTime = Math.max(0, magnetTime - delta);
		// The rushing role flies high: the coins come up to it as to a magnet.
		if (magnetTime > 0 || MyGamePlayData.itemTime_rush > 0) {
			magnet();
		}
	}

	/**
	 * Pulls the coins ahead of the role a fifth of the way to it.
	 */
	private void magnet() {
		float roleX = MyGamePlayData.role.getX() + MyRank.playMap.getRunOverX();
		float roleY = MyGamePlayData.role.getY() - 36;
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < array.size; i++) {
			Actor actor = array.get(i);
			if (actor.getClass() == MyPoolSprite.class && (((MyPoolSprite) actor).getFlag() == 2 || ((MyPoolSprite) actor).getFlag() == 9)
					&& actor.getX() > roleX - 50 && actor.getX() < roleX + MAGNET_RANGE) {
				actor.setPosition(actor.getX() + (roleX - actor.getX()) / 5, actor.getY() + (roleY - actor.getY()) / 5);
			}
		}
	}
}
