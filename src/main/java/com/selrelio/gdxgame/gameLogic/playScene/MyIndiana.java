/*
 * Runs a timed claw-grab minigame over the play scene. A claw loops through a fixed list of screen
 * points, and releasing a touch makes it catch. The catch point is graded against three nested
 * rectangles, and each hit lowers the chest's health bar. When health reaches zero, a drag starts
 * the chest-taking animation. Spine animation callbacks drive the flow: the end of the hand's
 * track 1 judges a catch, and the end of track 3 finishes a taken chest. The round ends when time
 * runs out, attempts are used up or the chest is taken, either at once or after a gift popup.
 * First-time players get a teaching mode that pauses at the great and perfect zones.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import java.text.DecimalFormat;

//奇遇夺宝
public class MyIndiana extends GGroupEx {

	/**
	 * Set true only in checkTYPE once health is gone; from then on the timer stops, releases no
	 * longer catch, and drags start the grab.
	 */
	private boolean canGetBX;// 是否可以抓宝箱
	/**
	 * Blocks a second catch while one is playing; cleared only by the delayed step in resetAction,
	 * so releases during that 0.4 s pause do nothing.
	 */
	private boolean isCatch;// 是否已经抓到
	private boolean isPause;

	/**
	 * Each zone is {x, y, width, height}. perfect lies inside great, which lies inside good, and
	 * check tries perfect first, so the highest grade wins; e.g. the claw at (400, 200) is
	 * perfect.
	 */
	private int[] perfectXY = { 345, 155, 80, 70 };
	private int[] greatXY = { 292, 130, 193, 113 };
	private int[] goodXY = { 200, 110, 397, 250 };
	private final int ST_PERFECT = 0;
	private final int ST_GREAT = 1;
	private final int ST_GOOD = 2;
	private final int ST_FAIL = 3;

	/**
	 * Seconds left, reduced by delta in act; the initial value is also what the counter shows
	 * first ("20.0").
	 */
	private float time = 20;
	private int catchTimes = 5;
	private GNumSprite timeGNumSprite;// 时间

	private MyImage par;
	/**
	 * Set in the constructor to max(100, rankID * 15 + 30); e.g. rank 3 gives 75, so 100, and rank
	 * 10 gives 180.
	 */
	private float parHpMAX;// 血量
	/**
	 * Reduced in catchFinish and may go below zero; act clamps it to zero for drawing.
	 */
	private float parHp;

	private SpineActor zhuabx;// 抓的宝箱
	private SpineActor hand;// 抓的爪子
	private GGroupEx shouGroup;// 剩余抓的次数
	/**
	 * Track 1 on the chest only carries the one-shot "miss" from catchFinish, so when it ends the
	 * looping "move" is restarted on track 0.
	 */
	AnimationState.AnimationStateAdapter zhuabxelAdapter = new AnimationState.AnimationStateAdapter() {
		public void end(AnimationState.TrackEntry entry) {
			int trackIndex = entry.getTrackIndex();
			if (trackIndex == 1) {
				zhuabx.setAnimation(0, "move", true);
			}
		}
	};
	/**
	 * The hand's track 1 is the catch started by addRightImg; track 3 is the "finish" started by
	 * addgetBXAction.
	 */
	AnimationState.AnimationStateAdapter handAdapter = new AnimationState.AnimationStateAdapter() {
		public void end(AnimationState.TrackEntry entry) {
			int trackIndex = entry.getTrackIndex();
			if (trackIndex == 1) {
				hand.setAnimation(0, "normal", true);
				// Once either teaching step has run, every later catch removes the step overlay
				// and the light and restarts the timer that the step paused. The catch is judged
				// after that, so a gift that the last attempt opens keeps the timer paused.
				if (isMoveToGreatPlace || isMoveToPerfectPlace) {
					groupTouch.removeActor(groupExStepUI);
					light.setVisible(false);
					isPause = false;
				}
				catchFinish(check());
			}
			if (trackIndex == 3) {//夺宝结束
				if (GameSpecial.autoPop && !MyZhongGaoScreen.jifeiSuccess) {
					isPause = true;
					// giftID tells sendGiftOver and MyInputListener which ending opened the gift:
					// 0 means the treasure was taken, 1 means time ran out, 2 means the attempts
					// were used up. It is set first, since popGift may end the round at once.
					giftID = 0;
					popGift();
				} else {
					duobaojieshu();
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);
					addRewardUI(getReward());
				}
				MyData.achieventData.addTreasurePlunderedNum(1);
			}
		}

		// Whenever a hand animation fires an event named "catch", the chest's damage loop on track
		// 2 is replaced by "part5".
		public void event(AnimationState.TrackEntry entry, Event e) {
			if (e.getData().getName().equals("catch")) {
				zhuabx.addAnimation(2, "part5", true, 0);
			}
		}
	};

	/**
	 * Grants the reward for the luck ID and shows its icon; after 0.7 s the icon flies to (730,
	 * 30) while shrinking, and a particle effect is created there on arrival.
	 */
	private void addRewardUI(MyLuck luck) {

		MyImage img = null;
		switch (luck.getId()) {
		case 88:// 随机获得精魄X2
			img = new MyImage(PAK_ASSETS.IMG_SHOP23, 424, 150, 4);
			MyData.gameData.addRoleFrag(2);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得精魄X2", Color.WHITE, 75);
			break;
		case 9:
			img = new MyImage(PAK_ASSETS.IMG_SHOP17, 424, 150, 4);
			MyData.gameData.addDiamond(38);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得勾玉X38", Color.WHITE, 75);
			break;
		case 3:// 随机获得金币X1000
			img = new MyImage(PAK_ASSETS.IMG_SHOP14, 424, 150, 4);
			MyData.gameData.addGold(1000);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得金币X1000", Color.WHITE, 75);
			break;
		default:
			break;
		}
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		// Scales so the larger side becomes 55 px; e.g. a 110×80 icon gives min(0.5, 0.6875) =
		// 0.5.
		float scale = 55f / img.getWidth();
		float scaleY = 55f / img.getHeight();
		scale = Math.min(scale, scaleY);
		Action flyToSlot = Actions.moveTo(730, 30, 0.3f, Interpolation.pow3Out);
		Action slotParticle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				MyParticleTools
						.getGAp(59)
						.create(730, 28,
								MyRankMap.group_particle1_stop);
				return true;
			}
		});

		Action shrink = Actions.scaleTo(scale, scale, 0.3f, Interpolation.sine);
		img.addAction(Actions.sequence(Actions.delay(0.7f),
				Actions.parallel(Actions.sequence(flyToSlot, slotParticle), shrink)));
		// The icon goes on MyRank.rankUI rather than on this group; every caller runs the round
		// ending just before this.
		MyRank.rankUI.addActor(img);

		// 加宝箱奖励结束
	}

	/**
	 * Replaced on each restart; the hand's actions are cleared before a new one is added.
	 */
	private Action handMoveAction;// 抓爪移动动作
	/**
	 * 34 points visited in order; changeMoveArray only rotates where the walk starts.
	 */
	private final int[][] move = { { 533, 230 }, { 653, 360 }, { 433, 63 },
			{ 243, 359 }, { 569, 365 }, { 286, 237 }, { 598, 241 },
			{ 283, 360 }, { 325, 77 }, { 428, 381 }, { 554, 176 },
			{ 225, 330 }, { 309, 98 }, { 390, 381 }, { 517, 180 },
			{ 166, 393 }, { 664, 294 }, { 355, 398 }, { 337, 104 },
			{ 391, 106 }, { 260, 405 }, { 164, 129 }, { 647, 237 },
			{ 317, 389 }, { 557, 112 }, { 253, 237 }, { 291, 320 },
			{ 363, 156 }, { 323, 416 }, { 281, 161 }, { 232, 389 },
			{ 361, 328 }, { 232, 389 }, { 449, 115 } };// 乱序抓爪路径
	/**
	 * Off to the right of the play area; each lap starts here instantly and returns here at the
	 * end.
	 */
	private final int[] firstXY = { 803, 239 };

	// 从随机位置开始轮转路径，新手教学时从头开始
	private int[][] changeMoveArray() {
		// Teaching rounds (isCanTouch false) always start at index 0, so the path the tutorial
		// pauses on is the same every time; e.g. i = 32 otherwise yields points 32, 33, 0 … 31.
		int i = GTools.getRandom(0, move.length - 1);
		if (!isCanTouch) {
			i = 0;
		}
		Array<Object> arr = new Array<Object>();
		for (int j = i; j < move.length; j++) {
			arr.add(move[j]);
		}
		for (int j = 0; j < i; j++) {
			arr.add(move[j]);
		}
		int[][] rotated = new int[arr.size][2];
		for (int j = 0; j < rotated.length; j++) {
			rotated[j] = (int[]) arr.get(j);
		}
		return rotated;
	}

	/**
	 * Builds one lap: an instant jump to firstXY, 34 moves of 0.5 s each, then a 1 s return, about
	 * 18 s in total. The start is chosen once per build and then repeated forever.
	 */
	private Action getMoveAction() {
		int[][] moveArray = changeMoveArray();

		Array<Action> arr = new Array<Action>();
		arr.add(Actions.moveTo(firstXY[0], firstXY[1]));
		for (int i = 0; i < moveArray.length; i++) {
			arr.add(getMoveStep(moveArray[i]));
		}
		arr.add(Actions.moveTo(firstXY[0], firstXY[1], 1));
		return Actions.sequence(arr.toArray(Action.class));
	}

	private Action getMoveStep(int[] xy) {
		return Actions.moveTo(xy[0], xy[1], 0.5f);
	}

	/**
	 * Endless pulse: grows to 1.2× while fading to full alpha over 0.5 s, then back to 1× at 0.8
	 * alpha.
	 */
	private Action getAction() {
		return Actions.repeat(
				RepeatAction.FOREVER,
				Actions.sequence(
						Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 0.5f),
								Actions.alpha(1, 0.5f)),
						Actions.parallel(Actions.scaleTo(1, 1, 0.5f),
								Actions.alpha(0.8f, 0.5f))));
	}

	/**
	 * Only starts the catch animation on track 1; grading happens later when that track ends, in
	 * handAdapter.
	 */
	private void addRightImg() {
		if (!isCatch) {
			isCatch = true;
			hand.setAnimation(1, "catch", false);
		}
	}

	/**
	 * Tests only the claw's 1×1 point at its current position, so the grade depends on where the
	 * claw was stopped.
	 */
	private int check() {
		int result = ST_FAIL;
		if (isHit(perfectXY[0], perfectXY[1], perfectXY[2], perfectXY[3])) {
			result = ST_PERFECT;
		} else if (isHit(greatXY[0], greatXY[1], greatXY[2], greatXY[3])) {
			result = ST_GREAT;
		} else if (isHit(goodXY[0], goodXY[1], goodXY[2], goodXY[3])) {
			result = ST_GOOD;
		} else {
			result = ST_FAIL;
		}
		return result;
	}

	/**
	 * Health loss scales with the grade; e.g. a snatch percent of 30 removes 30 for perfect, 20
	 * for great and 15 for good. A fail plays the chest's "miss", whose end restores its "move"
	 * loop.
	 */
	private void catchFinish(int result) {
		MyImage img = null;
		switch (result) {
		case ST_PERFECT:
			img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG008, hand.getX() + 150, hand.getY(), 4);
			parHp -= MyData.playerAbility.getSnatchPercent();
			GSound.playSound(PAK_ASSETS.SOUND_CHAOZAN);
			break;
		case ST_GREAT:
			img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG007, hand.getX() + 150, hand.getY(), 4);
			parHp -= MyData.playerAbility.getSnatchPercent() * 2 / 3;
			GSound.playSound(PAK_ASSETS.SOUND_HAOBANG);
			break;
		case ST_GOOD:
			img = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG009, hand.getX() + 150, hand.getY(), 4);
			parHp -= MyData.playerAbility.getSnatchPercent() / 2;
			GSound.playSound(PAK_ASSETS.SOUND_NICE);
			break;
		case ST_FAIL:
			zhuabx.addAnimation(1, "miss", false, 0);
			break;
		default:
			break;
		}
		Action a1 = Actions.delay(1);
		if (img != null) {
			img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.addAction(Actions.sequence(
					a1,
					Actions.parallel(
							Actions.moveTo(1148, -200, 0.5f, Interpolation.swingIn),
							Actions.alpha(0, 0.6f))));
			addActor(img);
		}
		// Must run before the attempt is counted: a catch that empties health sets canGetBX, so it
		// neither uses an attempt nor restarts the path.
		checkTYPE();
		if (!canGetBX) {
			catchTimes--;
			if (catchTimes <= 0) {
				if (!canGetBX) {
					// Setting isPause before the popup stops act's countdown while the gift is
					// open.
					if (GameSpecial.autoPop && !MyZhongGaoScreen.jifeiSuccess) {
						isPause = true;
						giftID = 2;
						popGift();
					} else {
						duobaojieshu();
					}
				}
			}
			// Runs even after the last attempt, so the icon row ends empty and the path restarts.
			refreshShouGroup();
			resetAction();
		}
	}

	/**
	 * Clears the claw's actions, waits 0.4 s, lets catches happen again, then loops a freshly
	 * built path with a new random start.
	 */
	private void resetAction() {
		hand.clearActions();
		handMoveAction = Actions.sequence(Actions.delay(0.4f),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						isCatch = false;
						return true;
					}
				}), Actions.repeat(RepeatAction.FOREVER, getMoveAction()));
		hand.addAction(handMoveAction);
	}

	/**
	 * First path only: no delay, since isCatch starts false.
	 */
	private void duobaoAction() {
		handMoveAction = Actions.repeat(RepeatAction.FOREVER, getMoveAction());
		hand.addAction(handMoveAction);
	}

	public void act(float delta) {
		super.act(delta);
		// The bar's clip width is proportional to remaining health; e.g. 50 of 100 shows half the
		// bar.
		if (par != null) {
			par.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionX(), MyAssetsTools
					.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionY()
					- par.getHeight(),
					Math.max(0, parHp) / parHpMAX * par.getWidth(),
					par.getHeight());
		}
		if (timeGNumSprite != null) {
			if (!canGetBX) {
				if (!isPause) {
					time -= delta;
					// The counter shows two decimals and may go slightly negative on the last
					// frame.
					DecimalFormat df = new DecimalFormat("0.00");
					timeGNumSprite.setNum(df.format(time));
					if (time <= 0) {
						// isPause is set before the popup opens so that later frames do not open
						// the gift again.
						if (GameSpecial.autoPop && !MyZhongGaoScreen.jifeiSuccess) {
							isPause = true;
							giftID = 1;
							popGift();
						} else {
							duobaojieshu();
						}
					}
				}
			}
		}
		if (hand != null) {
			// Called every frame to show hints or trigger teaching steps as the claw passes the
			// zones.
			addTS();
		}
	}

	/**
	 * Clears isIndiana, sets isIndianaOver, resumes the scene through setALLRun and frees this
	 * group. It also marks teaching as done, so initTeach makes the next round a normal one.
	 */
	private void duobaojieshu() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
	}

	/**
	 * Same ending steps as duobaojieshu; this is the ending sendGiftOver uses after a gift popup.
	 */
	private void duobaojieshuBuyLibaoFail() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
	}

	private void duobaojieshuBuyLibaoSuccess() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
	}

	private MyLuck getReward() {
		// These three IDs are the only ones addRewardUI handles; MyLuck chooses among them.
		int[] luckIDs = new int[] { 3, 9, 88 };
		return MyLuck.getLuck(luckIDs);
	}

	/**
	 * Chooses the chest's damage loop from the health ratio: above 0.6 part1, above 0.3 part2,
	 * above 0 part3. E.g. 45 of 100 gives 0.45, so part2. At zero or below, the claw stops and
	 * hides at (422, 222), a finger points at the chest and grabbing is enabled.
	 */
	private void checkTYPE() {
		if (parHp / parHpMAX > 0.6f) {
			zhuabx.addAnimation(2, "part1", true, 0);
		} else if (parHp / parHpMAX > 0.3f && parHp / parHpMAX <= 0.6f) {
			zhuabx.addAnimation(2, "part2", true, 0);
		} else if (parHp / parHpMAX > 0 && parHp / parHpMAX <= 0.3f) {
			zhuabx.addAnimation(2, "part3", true, 0);
		} else {
			zhuabx.addAnimation(2, "part4", true, 0);
			hand.clearActions();
			hand.setPosition(422, 222);
			hand.setAnimation(2, "catch", true);
			hand.setVisible(false);
			finger = new SpineActor("finger");
			finger.setAnimation(0, State.animation.name(), true);
			finger.setPosition(422, 222);
			addActor(finger);
			canGetBX = true;
		}
	}

	private boolean isHit(float x, float y, float w, float h) {
		return GTools
				.hit(hand.getX(), hand.getY(), 1, 1, x, y, w, h);
	}

	/**
	 * False in teaching mode: no free-play click box is added, and the step click boxes are the
	 * only input.
	 */
	private boolean isCanTouch;// 是否可以触屏操作

	/**
	 * groupTouch must exist before initTS and the touch setup add to it. Children are added in
	 * draw order, so groupTouch comes last and the claw, hints and overlays sit on top.
	 */
	public void init() {
		MyData.achieventData.addTreasureStartTimes(1);
		MyImage kuang = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG011, 220, 2, 0);
		MyImage col = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG013, 250, 20, 0);
		par = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG014, 250, 12, 0);

		MyImage kuang2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG012, 573, 2, 0);

		timeGNumSprite = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG002), time + "", ".", 0,
				4);
		MyImage miao = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG001, 30, 85, 0);
		timeGNumSprite.setPosition(miao.getX() + 50,
				miao.getY() + miao.getHeight() / 2);

		MyImage guang = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG005, 424, 425, 4);
		zhuabx = new SpineActor("baoxiang");
		zhuabx.setPosition(424, 240);
		zhuabx.setAnimation(0, "move", true);
		zhuabx.addStateListener(zhuabxelAdapter);

		hand = new SpineActor("hand") {
			public void act(float delta) {
				super.act(delta);
			}
		};

		duobaoAction();

		hand.setAnimation(0, "normal", true);
		hand.addStateListener(handAdapter);

		GStage.addToLayer(GLayer.ui, this);
		addActor(zhuabx);
		addActor(col);
		addActor(par);
		addActor(kuang2);
		addActor(kuang);
		addActor(miao);
		addActor(timeGNumSprite);
		addActor(guang);
		shouGroup = new GGroupEx();
		addActor(shouGroup);
		groupTouch = new GGroupEx();
		addActor(groupTouch);
		groupTouch.addActor(hand);
		refreshShouGroup();
		initTS();
		if (isCanTouch) {
			addTouch();
		} else {
			// Pulsing prompt shown only in teaching mode; each step hides it, and the step-two
			// release shows it again.
			wait = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG018, 424, 85, 4);
			wait.setOrigin(wait.getWidth() / 2, wait.getHeight() / 2);
			wait.setColor(1, 1, 1, 0.8f);
			wait.addAction(getAction());
			groupTouch.addActor(wait);
		}
	}

	/**
	 * One icon per remaining attempt, 52 px apart; e.g. 3 left gives icons at x 317, 369 and 421.
	 */
	private void refreshShouGroup() {
		if (shouGroup.getChildren() != null) {
			shouGroup.clearChildren();
		}
		for (int i = 0; i < catchTimes; i++) {
			MyImage head = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG006,
					317 + i * 52, 425, 4);
			shouGroup.addActor(head);
		}
	}

	/**
	 * initTeach must run before init, because init reads isCanTouch for the input setup and the
	 * first path. The static isGetIndianaBX is reset so a new round can take the chest again.
	 */
	public MyIndiana() {
		isIndiana = true;
		initTeach();
		parHpMAX = Math.max(100,
				(MyGamePlayData.generalModeRankID * 15 + 30) * 1f);
		parHp = parHpMAX;
		isGetIndianaBX = false;
		init();
		addListener(new MyInputListener());
	}

	private void initTeach() {
		isTeach = !MyData.gameData.isIndianaTeach();
		if (isTeach) {
			isCanTouch = false;
		} else {
			isCanTouch = true;
		}
	}

	/**
	 * While true, addTS does nothing; XHTipsAdapter clears it when the hint animation completes.
	 */
	private boolean isfinishTs;
	private SpineActor light;
	/**
	 * On completion the hint is re-armed; outside teaching it is also hidden, so it flashes once
	 * per pass through the perfect zone.
	 */
	AnimationState.AnimationStateAdapter XHTipsAdapter = new AnimationState.AnimationStateAdapter() {
		public void complete(AnimationState.TrackEntry entry) {
			isfinishTs = false;
			if (!isTeach) {
				light.setVisible(false);
			}

		}
	};

	private void initTS() {
		light = new SpineActor("XHTips");
		light.addStateListener(XHTipsAdapter);
		light.setDefaultMix(0);
		light.setAnimation(0, State.animation.name(), false);
		// Centers the hint on the perfect zone: (345 + 40, 155 + 35) = (385, 190).
		light.setPosition(perfectXY[0] + perfectXY[2] / 2,
				perfectXY[1] + perfectXY[3] / 2);
		light.setVisible(false);
		groupTouch.addActor(light);
	}

	private MyImage wait;

	/**
	 * Teaching mode checks both steps each frame; each fires once, on the claw's first entry into
	 * its zone. Normal mode flashes the hint whenever the claw is in the perfect zone.
	 */
	private void addTS() {
		if (!isfinishTs) {
			if (isTeach) {
				addStep2();
				addStep3();
			} else {
				if (check() == ST_PERFECT && !canGetBX) {
					isfinishTs = true;
					light.setVisible(true);
					light.setAnimation(0, State.animation.name(), false);
				}
			}
		}
	}

	private boolean isMoveToPerfectPlace;
	private boolean isMoveToGreatPlace;
	private boolean isTeach;// 是否是新手-正对抓爪
	private GGroupEx groupExStepUI;

	private void addStep2() {
		// Because check returns perfect first, this fires only in the great ring outside perfect.
		// The claw is frozen in place and the timer paused until the tap.
		if (check() == ST_GREAT && !isMoveToGreatPlace) {
			isMoveToGreatPlace = true;
			isPause = true;
			hand.clearActions();
			isfinishTs = true;
			light.setVisible(true);
			light.setAnimation(0, State.animation.name(), true);
			light.setPosition(hand.getX(), hand.getY());
			wait.setVisible(false);
			addStepUI(551);
			addTouchStep2();
		}
	}

	/**
	 * Builds a half-transparent black full-screen cover, a pulsing tip using the given image ID,
	 * and two bobbing hands. It is inserted at index 0 of groupTouch so the claw and light draw
	 * above it.
	 */
	private void addStepUI(int uiBG) {
		groupExStepUI = new GGroupEx();
		GShapeSprite shape = new GShapeSprite();
		shape.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH,
				MyUITools.SCREEN_HEIGHT);
		shape.setColor(0, 0, 0, 0.5f);
		MyImage tipsUI = new MyImage(uiBG, 330, 90, 4);
		tipsUI.setOrigin(tipsUI.getWidth() / 2, tipsUI.getHeight() / 2);
		tipsUI.addAction(getAction());
		MyImage hand1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 125, 280, 4);
		hand1.setOrigin(hand1.getWidth() / 2, hand1.getHeight() / 2);
		hand1.setRotation(30);
		hand1.addAction(getHand1Action());
		MyImage hand2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 695, 280, 4);
		hand2.setOrigin(hand2.getWidth() / 2, hand2.getHeight() / 2);
		hand2.setRotation(-30);
		hand2.addAction(getHand2Action());
		groupExStepUI.addActor(shape);
		groupExStepUI.addActor(tipsUI);
		groupExStepUI.addActor(hand1);
		groupExStepUI.addActor(hand2);
		groupTouch.addActorAt(0, groupExStepUI);
	}

	/**
	 * Bobs 15 px left and 20 px up and back every 0.8 s; getHand2Action mirrors it horizontally.
	 */
	private Action getHand1Action() {
		return Actions.repeat(
				RepeatAction.FOREVER,
				Actions.sequence(Actions.moveBy(-15, 20, 0.4f,
						Interpolation.sineOut),
						Actions.moveBy(15, -20, 0.4f, Interpolation.sineIn)));
	}

	private Action getHand2Action() {
		return Actions.repeat(
				RepeatAction.FOREVER,
				Actions.sequence(Actions.moveBy(15, 20, 0.4f,
						Interpolation.sineOut),
						Actions.moveBy(-15, -20, 0.4f, Interpolation.sineIn)));
	}

	private void addStep3() {
		// Same freeze as addStep2 but in the perfect zone; its click box is never removed, so it
		// stays the input for the rest of the round, including the drag grab.
		if (check() == ST_PERFECT && !isMoveToPerfectPlace) {
			isMoveToPerfectPlace = true;
			isPause = true;
			hand.clearActions();
			isfinishTs = true;
			light.setVisible(true);
			light.setAnimation(0, State.animation.name(), true);
			light.setPosition(hand.getX(), hand.getY());
			wait.setVisible(false);
			addStepUI(549);
			addTouchStep3();
		}
	}

	/**
	 * touchDown returns true so the box keeps receiving drag and release events. A release stops
	 * the path unless a catch is already running, so the claw is graded where it was let go.
	 */
	private void addTouch() {
		MyImage left = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage right = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);
		Actor clickBox = new Actor();
		clickBox.setBounds(0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		clickBox.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if (canGetBX) {
					addgetBXAction();
				}
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!canGetBX) {
					if (!isCatch) {
						hand.clearActions();
					}
					addRightImg();
				}
			}
		});
		groupTouch.addActor(left);
		groupTouch.addActor(right);
		groupTouch.addActor(clickBox);
	}

	/**
	 * One-shot input for the great step: the release catches, restores the waiting prompt and
	 * removes the box. The arrows pop in from 0.1× and then pulse.
	 */
	private void addTouchStep2() {
		MyImage left = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage right = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);
		Actor clickBox = new Actor();
		clickBox.setBounds(0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		clickBox.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!canGetBX) {
					addRightImg();
				}
				wait.setVisible(true);
				clickBox.remove();
			}
		});
		left.setOrigin(left.getWidth() / 2, left.getHeight() / 2);
		right.setOrigin(right.getWidth() / 2, right.getHeight() / 2);
		left.setScale(0.1f);
		right.setScale(0.1f);
		RepeatAction repeat1 = (Actions.repeat(
				RepeatAction.FOREVER,
				Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f,
						Interpolation.sineOut),
						Actions.scaleTo(1, 1, 0.4f, Interpolation.sineIn))));
		RepeatAction repeat2 = (Actions.repeat(
				RepeatAction.FOREVER,
				Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f,
						Interpolation.sineOut),
						Actions.scaleTo(1, 1, 0.4f, Interpolation.sineIn))));
		left.addAction(Actions.sequence(
				Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut), repeat1));
		right.addAction(Actions.sequence(
				Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut), repeat2));
		groupTouch.addActor(left);
		groupTouch.addActor(right);
		groupTouch.addActor(clickBox);
	}

	private void addTouchStep3() {
		Actor clickBox = new Actor();
		clickBox.setBounds(0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		clickBox.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if (canGetBX) {
					addgetBXAction();
				}
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!canGetBX) {
					addRightImg();
				}
				MyImage image = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG019, 424, 100, 4);
				image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
				image.addAction(getAction());
				addActor(image);
			}
		});
		groupTouch.addActor(clickBox);
	}

	/**
	 * Exists only between the chest breaking and the drag that takes it.
	 */
	private SpineActor finger;// 胜利后指着宝箱
	/**
	 * Static, so other code can see that the minigame is running; cleared by every ending.
	 */
	public static boolean isIndiana;
	/**
	 * Static guard so the grab starts only once per round even though drags call addgetBXAction
	 * repeatedly.
	 */
	public static boolean isGetIndianaBX;
	private int giftID;

	private GGroupEx groupTouch;

	/**
	 * Frees the finger, shows the claw again and plays "finish" on track 3 at half speed; the end
	 * of that track in handAdapter ends the round.
	 */
	private void addgetBXAction() {
		if (!isGetIndianaBX) {
			finger.free();
			finger = null;
			hand.setVisible(true);
			isGetIndianaBX = true;
			hand.setPosition(420, 200);
			hand.setAnimation(3, "finish", false);
			hand.setTimeScale(0.5f);
		}
	}

	/**
	 * Attached to this whole group, so it receives releases on the gift popup's children, matched
	 * by the actor names giftCancel and giftX. Only pointers 0 and 1 count.
	 */
	class MyInputListener extends InputListener {
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor target = event.getTarget();
			if (target.getName() != null && pointer <= 1) {
				if (target.getName().equals("giftCancel")
						|| target.getName().equals("giftX")) {
					//多宝逻辑结束
					switch (giftID) {
					// Only the chest-taken ending grants a reward.
					case 0:
						//奇遇夺宝逻辑结束
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);
						duobaojieshu();
						addRewardUI(getReward());
						break;
					case 1://时间到结束逻辑
						duobaojieshu();
						break;
					case 2://抓完宝箱逻辑结束
						duobaojieshu();
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Picks the gift type from the ad state flags; when neither kind applies, the round ends at
	 * once through sendGiftOver. Success and failure of the gift both lead to the same ending.
	 */
	private void popGift() {
		if (MyUITools.isNoAandBestirAd()) {
			MyGift gift = new MyGift() {

				public void sendSuccess() {
					sendGiftOver();
				}

				public void sendFail() {
					sendGiftOver();
				}
			};
			addActor(gift.getGift(MyGift.gift.xylb));
		} else {
			if (!MyUITools.isNoAandAD()) {
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true;
				MyGift gift = new MyGift() {

					public void sendSuccess() {
						sendGiftOver();
					}

					public void sendFail() {
						sendGiftOver();
					}
				};
				addActor(gift.getGift(MyGift.gift.jsdlb));
			} else {
				sendGiftOver();
			}
		}
	}

	/**
	 * giftID was set by the caller before popGift, so it selects the ending that matches how the
	 * round finished.
	 */
	private void sendGiftOver() {
		switch (giftID) {
		case 0:
			//奇遇夺宝逻辑结束
			duobaojieshuBuyLibaoFail();
			addRewardUI(getReward());
			break;
		case 1://时间到结束逻辑
			duobaojieshuBuyLibaoFail();
			
			break;
		case 2://抓完宝箱逻辑结束
			duobaojieshuBuyLibaoFail();
			
			break;
		default:
			break;
		}
	}
}
