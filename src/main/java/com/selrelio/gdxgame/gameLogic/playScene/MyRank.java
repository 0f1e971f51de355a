package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyAttributes;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.game.MyPlayerAbility;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 关卡: one run. Builds the map, the role, the HUD (and the tutorial on the first run), runs them
 * each frame, and ends in the results screen (after the chest grab when chests were collected).
 */
public class MyRank extends GScreen {
	public static MyRankMap			playMap;
	public static MyRankUI			rankUI;
	public static MyJudgeTask		judgeTask;
	public static MyGameItem		gameItem;
	/** the failure panel while it is shown */
	public static MyRevive			revive;
	public static MyGeneralModeTask	generalModeTask;
	/** when set, the next pause panel skips its ads once */
	public static boolean			ishidePause;

	/** the role's start, on the ground (y is its feet) */
	private static final float		ROLE_X			= 100, ROLE_Y = 400;
	/** seconds the role runs on after the level end */
	private static final float		END_TIME		= 1.5f;
	/** seconds of the opening flight (item or ability) */
	private static final float		OPEN_FLY_TIME	= 3;

	private MyRoleRun				roleRun;
	private MyIndiana				indiana;
	private float					runSpeed;
	private float					endTime;
	private boolean					isEnd;
	private boolean					isSettlement;
	/** an endless death-fly item: the last death flies on once */
	private boolean					isDeathFly;

	@Override
	public void init() {
		backNum = 0;
		initPlayData();
		initAbility();

		JsonValue level = MyRankMap.readLevel();
		judgeTask = new MyJudgeTask();
		gameItem = new MyGameItem();
		generalModeTask = new MyGeneralModeTask(level);
		revive = null;
		playMap = new MyRankMap(level);

		MyGamePlayData.role = createRole(MyGamePlayData.role_playId);
		MyGamePlayData.role.setPosition(ROLE_X, ROLE_Y);
		GStage.addToLayer(GLayer.sprite, MyGamePlayData.role);
		roleRun = new MyRoleRun();

		rankUI = new MyRankUI(this);
		GStage.addToLayer(GLayer.ui, rankUI);
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID == 1 && !MyData.teach.isPlayGame()) {
			GStage.addToLayer(GLayer.ui, new MyTeach());
		}
		useItems();
	}

	/**
	 * The run state nothing else sets: selection, counters, timers, flags.
	 */
	private void initPlayData() {
		MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
		MyGamePlayData.mount_playId = MyData.gameData.getMountSelectId();
		MyGamePlayData.score = 0;
		MyGamePlayData.distance = 0;
		MyGamePlayData.power = 0;
		MyGamePlayData.baoXiangNum = 0;
		MyGamePlayData.shujiaoFontNum1 = 0;
		MyGamePlayData.shujiaoFontNum2 = 0;
		MyGamePlayData.shujiaoFontNum3 = 0;
		MyGamePlayData.shujiaoFontNum4 = 0;
		MyGamePlayData.hitLightIndex = 0;
		MyGamePlayData.itemTime_big = 0;
		MyGamePlayData.itemTime_rush = 0;
		MyGamePlayData.invincibleTime = 0;
		MyGamePlayData.claerCoinTime = 0;
		MyGamePlayData.isRankOver = false;
		MyGamePlayData.isMoveScreen = false;
		MyGamePlayData.isDeathFlyTime = false;
		MyGamePlayData.isIndianaOver = false;
		MyGamePlayData.isBossBeKill = false;
		MyGamePlayData.item_isShield = false;
		MyGamePlayData.slow = false;
		MyGamePlayData.go = true;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyFail.isPause = false;
		MyGameOver.isRecord = false;
		// The ranks before this run, which the lucky draw and the results compare with.
		MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
		if (MyGamePlayData.endlessRanking <= 0) {
			MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
		}
	}

	/**
	 * MyData.playerAbility from the selected role, mount and pet; hp from the role.
	 */
	private void initAbility() {
		int roleId = MyGamePlayData.role_playId;
		MyPlayerAbility ability = new MyPlayerAbility();
		MyCharacter character = MyCharacter.getCharacter(roleId, MyData.gameData.getRoleLev()[roleId], MyData.gameData.getRoleAdvance()[roleId]);
		addAbility(ability, character);
		ability.setHp(character.getHp());
		int mountId = MyGamePlayData.mount_playId;
		if (mountId != -1) {
			addAbility(ability, MyMount.getMount(mountId, MyData.gameData.getMountLev()[mountId], 0));
		}
		if (MyData.gameData.getPetSelectId() != -1) {
			addAbility(ability, MyPet.petData.get(MyData.gameData.getPetSelectId()));
		}
		MyData.playerAbility = ability;
		MyGamePlayData.hp = ability.getHp();
	}

	/**
	 * Adds the abilities the run reads: switches are or-ed, the rest summed.
	 */
	private static void addAbility(MyPlayerAbility sum, MyAttributes part) {
		sum.setCanGilde(sum.isCanGilde() || part.isCanGilde());
		sum.setCanJumpThice(sum.isCanJumpThice() || part.isCanJumpThice());
		sum.setCanJumpFour(sum.isCanJumpFour() || part.isCanJumpFour());
		sum.setOpenShield(sum.isOpenShield() || part.isOpenShield());
		sum.setOpenFlyLength(sum.getOpenFlyLength() + part.getOpenFlyLength());
		sum.setBounsMultiple((byte) (sum.getBounsMultiple() + part.getBounsMultiple()));
		sum.setKillEnemyMultiple((byte) (sum.getKillEnemyMultiple() + part.getKillEnemyMultiple()));
		sum.setFlyCionMultiple((byte) (sum.getFlyCionMultiple() + part.getFlyCionMultiple()));
		sum.setBigScoreMultiple((byte) (sum.getBigScoreMultiple() + part.getBigScoreMultiple()));
		sum.setGoldMultiple((byte) (sum.getGoldMultiple() + part.getGoldMultiple()));
		sum.setInterceptionObstacleNum((short) (sum.getInterceptionObstacleNum() + part.getInterceptionObstacleNum()));
		sum.setInterceptMissileNum((short) (sum.getInterceptMissileNum() + part.getInterceptMissileNum()));
		sum.setSnatchPercent((short) (sum.getSnatchPercent() + part.getSnatchPercent()));
		sum.setScorePercent((short) (sum.getScorePercent() + part.getScorePercent()));
		sum.setScorePercentEquip((short) (sum.getScorePercentEquip() + part.getScorePercentEquip()));
		sum.setCoinPercent((short) (sum.getCoinPercent() + part.getCoinPercent()));
		sum.setCoinPercentEquip((short) (sum.getCoinPercentEquip() + part.getCoinPercentEquip()));
		sum.setRushTime(sum.getRushTime() + part.getRushTime());
		sum.setMagnetTime(sum.getMagnetTime() + part.getMagnetTime());
		sum.setEscalatorTime(sum.getEscalatorTime() + part.getEscalatorTime());
		sum.setPowerTime(sum.getPowerTime() + part.getPowerTime());
	}

	/**
	 * Opening shield and flight from the abilities; in endless the opening wish and one of each item bought.
	 */
	private void useItems() {
		boolean isOpenFly = MyData.playerAbility.getOpenFlyLength() > 0;
		if (MyData.playerAbility.isOpenShield()) {
			MyGamePlayData.item_isShield = true;
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			if (MyGamePlayData.endLessWishId != -1) {
				MyData.playerAbility.setEquip(MyGamePlayData.endLessWishId, (byte) 1);
				MyGamePlayData.endLessWishId = -1;
			}
			if (MyData.gameData.getItem_shield() > 0) {
				MyData.gameData.addItemShield(-1);
				MyGamePlayData.item_isShield = true;
			}
			if (MyData.gameData.getItem_relay() > 0) {
				MyData.gameData.addItemRelay(-1);
				MyGamePlayData.hp++;
				rankUI.resetHp();
			}
			if (MyData.gameData.getItem_openfly() > 0) {
				MyData.gameData.addItemOpenFly(-1);
				isOpenFly = true;
			}
			if (MyData.gameData.getItem_deathFly() > 0) {
				MyData.gameData.addItemDeathFly(-1);
				isDeathFly = true;
			}
			GRecord.writeRecord(0, MyData.gameData);
		}
		if (isOpenFly) {
			gameItem.rush(OPEN_FLY_TIME);
		}
	}

	private static MyRoleSprite3 createRole(int roleId) {
		String roleSpine = MyUITools.getRoleName(roleId);
		if (MyGamePlayData.mount_playId != -1) {
			return new MyRoleSprite3(roleSpine, MyUITools.mountSpine[MyGamePlayData.mount_playId], true);
		}
		return new MyRoleSprite3(roleSpine, true);
	}

	@Override
	public void run() {
		if (indiana != null) {
			if (MyGamePlayData.isIndianaOver) {
				indiana = null;
				toSettlement();
			}
			return;
		}
		if (isEnd || MyFail.isPause || MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN) {
			return;
		}
		float delta = GStage.getDelta();
		roleRun.runRole(delta);
		gameItem.run(delta);
		playMap.run();
		// A new speed (rush, speed-up) needs the scroll action installed again.
		float speed = playMap.getCurScorllSpeed();
		if (MyGamePlayData.isMoveScreen && speed != runSpeed) {
			roleRun.setRunMap();
			runSpeed = speed;
		}
		judgeTask.setNum(MyJudgeTask.TaskType.juli, MyGamePlayData.distance);
		judgeTask.setNum(MyJudgeTask.TaskType.biaoxianfen, MyGamePlayData.score);

		if (MyGamePlayData.role.getDead()) {
			toDead();
		} else if (MyGamePlayData.isRankOver) {
			endTime += delta;
			if (endTime >= END_TIME) {
				toEnd();
			}
		}
	}

	/**
	 * The last heart is lost: an endless death-fly flies on, otherwise the failure panel (revive or results).
	 */
	private void toDead() {
		if (isDeathFly) {
			isDeathFly = false;
			reBirth(MyGamePlayData.role_playId);
			gameItem.eatItem_rush(4);
			return;
		}
		MyFail.setPause();
		revive = new MyRevive() {
			@Override
			public void toSettlement() {
				MyRank.this.toSettlement();
			}
		};
		GStage.addToLayer(GLayer.ui, revive);
	}

	/**
	 * The level end: the chest grab when chests were collected in a story level, then the results.
	 */
	private void toEnd() {
		isEnd = true;
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.baoXiangNum > 0) {
			MyFail.setPause();
			indiana = new MyIndiana();
		} else {
			toSettlement();
		}
	}

	private void toSettlement() {
		if (!isSettlement) {
			isSettlement = true;
			setScreen(new MySettlementScreen());
		}
	}

	/**
	 * 暂停 (HUD pause button, back key): the pause panel; "menu" there leaves to the main menu.
	 */
	public void toPause() {
		if (isEnd || MyFail.isPause || MyGamePlayData.role.getDead()) {
			return;
		}
		new MyGamePause() {
			@Override
			public void toMean() {
				MyRank.this.setScreen(new MyCoverScreen());
			}
		};
	}

	/**
	 * 震屏: the map and role layers shake count times by px.
	 */
	public static void toShakeScreen(int count, int px) {
		shake(GStage.getLayer(GLayer.map), count, px);
		shake(GStage.getLayer(GLayer.sprite), count, px);
	}

	private static void shake(Group layer, int count, int px) {
		layer.clearActions();
		layer.addAction(Actions.sequence(
				Actions.repeat(count, Actions.sequence(Actions.moveTo(px, 0, 0.02f), Actions.moveTo(-px, 0, 0.02f))),
				Actions.moveTo(0, 0)));
	}

	/**
	 * 复活: a new role for roleId in the air at the start x (the old one and its shadow go), one heart.
	 */
	public static void reBirth(int roleId) {
		MyRoleSprite3 old = MyGamePlayData.role;
		if (old.shadow != null) {
			old.shadow.remove();
		}
		old.free();
		MyGamePlayData.role = createRole(roleId);
		MyGamePlayData.role.setPosition(ROLE_X, 100);
		GStage.addToLayer(GLayer.sprite, MyGamePlayData.role);
		MyGamePlayData.hp = Math.max(1, MyGamePlayData.hp);
		rankUI.resetHp();
		revive = null;
	}

	@Override
	public void dispose() {
		playMap.free();
		GStage.clearAllLayers();
		// a shake cut short would leave the layers out of place
		GStage.getLayer(GLayer.map).setPosition(0, 0);
		GStage.getLayer(GLayer.sprite).setPosition(0, 0);
	}

	@Override
	public void exitAction(boolean isBack) {
		if (isBack) {
			toPause();
		}
	}
}
