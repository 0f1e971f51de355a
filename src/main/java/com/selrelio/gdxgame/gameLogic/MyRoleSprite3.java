/*
 * Runs the player's runner character: a Spine role skeleton, with an optional mount skeleton,
 * moved by scene2d action sequences for jumps, springs, flight, falls and glides. A check action
 * added in the constructor repeats forever and, on each act, tests the role box against the map's
 * two object groups and the upper layer for head, foot, forward and timing hits. Afterwards it
 * keeps the role near screen x 220 and ends the run when the role drops below the screen. The
 * current animation name is the state: getName() returns it, and input methods, landing and
 * animation-complete events move it between running, squatting, jumping, gliding and flying. Every
 * new movement first calls removeJumpAction so two motion chains never add up. isDead, isJump and
 * checkAction are static, so all instances share them; y grows downward here, since rises use
 * negative offsets and passing SCREEN_HEIGHT counts as falling off.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActorRoleAndMount;
import com.selrelio.gdxgame.core.tools.GShapeTools;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankMap;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.SkeletonBounds;

/** 精灵角色动画角色类 */

public class MyRoleSprite3 extends SpineActorRoleAndMount {
	/**向上跳高度 */
	private static final int JUMPUP_HEIGHT = -138;
	
	/**向上跳时间 */
	private static final float JUMPUP_TIME = 0.265F;

	/**二段跳高度 */
	private static final int JUMPUP2_HEIGHT = -81;

	/**二段跳时间 */
	private static final float JUMPUP2_TIME = 0.21F;

	/**三段跳高度 */
	private static final int JUMPUP3_HEIGHT = -65;

	/**三段跳时间 */
	private static final float JUMPUP3_TIME = 0.25F;

	/**向下跳距离 */
	private static final int JUMPDOWN_HEIGHT = 580;

	/**向下跳时间 */
	private static final float JUMPDOWN_TIME = 0.6F;
	/**
	 * Fall time used only by the double jump: the same 580 px drop as the other jumps, 0.02 s
	 * shorter.
	 */
	private static final float JUMPDOWN_TIME2 = 0.58F;

	/**飞到指定高度 */
	private static final int FLY_HEIGHT = 175;

	/**飞到指定高度时间 */
	private static final float FLYTO_TIME = 0.15F;
	
	/**跳跃高度 */
	private static final int SPRING_HEIGHT = -170;
	
	/**弹簧跳时间 */
	private static final float SPRING_TIME = 0.32F;

	/**弹簧跳初始降落时间 */
	private static final float SPRINGDOWN_TIME = 0.7F;
	
	/**
	 * Bounce after stomping a flag-3 monster in hitObject_down: 75 px up in 0.166 s, then the
	 * common 580 px fall.
	 */
	private static final int TREAD_HEIGHT = -75;
	private static final float TREAD_TIME = 0.166F;
	/**
	 * Smaller bounce after crushing a flag 27, 12 or 13 sprite from above: 50 px up in 0.166 s.
	 */
	private static final int DIAMONDS_HEIGHT = -50;
	private static final float DIAMONDS_TIME = 0.166F;


	/**跑 */
	public static final String ST_MOVE = "move";

	/**死 */
	public static final String ST_DEAD = "dead";

	/**滑翔 */
	public static final String ST_GLIDE = "glide";

	/**滚 */
	public static final String ST_ROLL = "roll";

	/**二段跳起 */
	public static final String ST_JUMP2_UP = "jump2_up";

	/**二段跳降 */
	public static final String ST_JUMP2_DOWN = "jump2_down";

	/**三段跳起 */
	public static final String ST_JUMP3_UP = "jump2_up";

	/**三段跳降 */
	public static final String ST_JUMP3_DOWN = "jump2_down";

	/**四段跳起 */
	public static final String ST_JUMP4_UP = "jump2_up";

	/**四段跳降 */
	public static final String ST_JUMP4_DOWN = "jump2_down";

	/**蹲 */
	public static final String ST_SQUAT = "squat";

	/**
	 * Looping animation the fly sequence switches to after reaching its height; while it is
	 * current, toSquat and addMoveToFocusAction do nothing.
	 */
	public static final String ST_FLY = "fly";

	/**跳起 */
	public static final String ST_JUMP_UP = "jump_up";

	/**跳降 */
	public static final String ST_JUMP_DOWN = "jump_down";

	/**大笑 */
	public static final String ST_LAUGH = "laugh";

	/**哭 */
	public static final String ST_WEEP = "weep";

	public static final String ST_NORMAL = "normal";

	/** 笑 */
	public static int face_Laugh = 0x01;

	/** 哭 */
	public static int face_Weep = 0x02;

	/**正常 */
	public static int face_Normal = 0x00;

	/**是否死亡 */
	private static boolean isDead;

	/** 是否跳跃 */
	private static boolean isJump = false;

	/**
	 * The forever-repeating collision check; being static, the sprite built last replaces it for
	 * every caller of getCheckAction.
	 */
	private static Action checkAction;

	public static int FaceType;

	/** 下落 */
	private Action downAction;

	/**
	 * Set by addDownAction when a drop starts from a squat. It stops fall() from restarting that
	 * drop, turns the next toJump into a double jump, and is cleared by land, toMove and head
	 * bumps.
	 */
	public boolean isSquatDown = false;

	/** 跳跃 */
	private Action jumpAction;

	/** 飞行 */
	private Action flyAction;

	/** 二段跳 */
	private Action jump2Action;

	/**
	 * Third and fourth jump sequences; removeJumpAction cancels them along with the others.
	 */
	private Action jump3Action;
	private Action jump4Action;

	/** 阴影 */
	public MyImage shadow;

	/**
	 * The latest nudge queued by addMoveToFocusAction; removed once the role passes x 220.
	 */
	private Action moveToFocusAction;

	/** 获取区域盒子 */
	private float area[];

	/**
	 * Scratch box shared by the collision branches and addMountOffset. Each branch seeds the parts
	 * it reads just before calling addMountOffset, so values left from an earlier branch never
	 * matter.
	 */
	private float tempW, tempH;
	private float tempX, tempY;

	/** 是否动画播放完 */
	private boolean animationComplete;

	/** 是否可以飞行 */
	public static boolean canFly = false;

	private boolean isDrawShadow = true;

	/**
	 * Bare name of the current animation, even when the skeleton plays a mount-prefixed one;
	 * getName() returns it and every state test compares against it.
	 */
	private String actionName;
	private Action glideDownAction;

	/**
	 * The single bonus popup on the map layer; addBonus removes an older one before building a new
	 * one.
	 */
	private GGroupEx bonusGroup;
	/**
	 * Coin-lump tracking for flag-2 coins: which lump is being eaten and how many of its coins,
	 * and how many changed ones, were picked up so far.
	 */
	private int lastCoinLumpIndex;
	private int eatenCoinNum;
	private int changedCoinNum;
	private String lastCoinlumpName;
	/**
	 * Set by any forward wall pushback during a check pass, read by addMoveToFocusAction in the
	 * same pass, and cleared at the end of the pass.
	 */
	private boolean isBlockStop;
	public int face;

	/**
	 * True only when built with a mount; it gates the mount mix defaults and the prefixed names
	 * the animation listener compares.
	 */
	private boolean isHaveMount;

	/**
	 * Mount version: runs the shared setup and also gives the mount skeleton its zero-mix pairs.
	 * The group field initializer runs before this body and reads MyRank.playMap, so a map must
	 * exist before any sprite is built.
	 */
	public MyRoleSprite3(String roleName, String mountName, boolean isDrawShadow) {

		super(roleName,mountName);
		this.roleName = roleName;
		this. mountName = mountName;
		isHaveMount = true;
		
		//获取区域盒子
		setArea(-20, -72, 40, 72);

		// setDead(false) takes its last branch: it clears the shared static isDead and unpauses,
		// so a new sprite starts alive even after an earlier one died.
		setDead(false);

		setIsDrawShadow(isDrawShadow);
		if (getIsDrawShadow()) {
			initShadow();
		}
		
		// The repeated check action is the only driver of collision handling; it runs as part of
		// this actor's own act.
		setCheckAction(Actions.repeat(RepeatAction.FOREVER, check()));
		addAction(checkAction);

		// Starting in the running animation also sets actionName, which getName() returns; the
		// state tests in check would fail on a null name.
		changeAnimation(ST_MOVE, true);

		setFace(2);

		initRoleMix();
		initMountMix();
	}
	
	private String roleName;
	private String mountName;


	/**
	 * @param roleName 角色名字
	 * @param isDrawShadow 是否画阴影
	 */
	public MyRoleSprite3(String roleName, boolean isDrawShadow) {
		// Without a mount, mountName stays null. addMountOffset, getW and getH use their no-mount values,
		// and only the role skeleton gets mix rules.
		super(roleName);
		this.roleName = roleName;
		//获取区域盒子
		setArea(-20, -72, 40, 72);

		setDead(false);

		setIsDrawShadow(isDrawShadow);
		if (getIsDrawShadow()) {
			initShadow();
		}
		
		setCheckAction(Actions.repeat(RepeatAction.FOREVER, check()));
		addAction(checkAction);

		changeAnimation(ST_MOVE, true);

		setFace(2);
		
		initRoleMix();
	}

	/**获取碰撞结果后的状态 */
	private Action check() {
		// One collision pass per act. Order matters: head contacts first, so a bump can cancel the
		// jump before the foot test chooses between landing and falling; forward contacts before
		// checkScreen, since they may set isBlockStop, which the focus nudge reads.
		return Actions.run(new Runnable() {
			@Override
			public void run() {

				if (!getDead()) {

					// Converts map-local child x into screen x for this frame: minus the distance
					// already run and minus this frame's scroll step. With runOverX 1000 and speed
					// 8, offX is -1008.
					float offX = -MyRank.playMap.getRunOverX() - MyRank.playMap.getCurScorllSpeed();
					
					hitObject_up(group, offX);
					hitObject_down(group, offX);
					hitObject_right(group, offX);
					hitGreatOrPerfect(group, offX);
					hit_rightMapUp(offX);
					checkScreen();
					// Cleared after each pass so one blocked frame doesn't stop the nudges in
					// later frames.
					isBlockStop = false;

				} else {
					// While dead, all movement sequences are cancelled on every pass, so the body
					// stops where it died.
					removeJumpAction();
				}

			}
		});
	}

	/**
	 * Keeps the role at screen column 220 and detects falling off the bottom; both are skipped
	 * after the rank is over and during rush.
	 */
	private void checkScreen() {
		
		if (MyGamePlayData.isRankOver) {
			return;
		} else if (MyGamePlayData.itemTime_rush > 0) {
			return;
		}

		// Left of 220 the role gets one nudge per pass; right of it, it is clamped back and the
		// pending nudge removed, so 220 is where it settles.
		if (getX() < 220) {
			addMoveToFocusAction();
		}
		if (getX() > 220) {
			setX(220);
			removeMoveToFocusAction();
		}

		// With a positive box height the threshold is SCREEN_HEIGHT + height; the role is pinned
		// there and setDead chooses between respawn and death. With the initial box (offset -72,
		// height 72) the box top then sits exactly on the screen's bottom edge.
		if (getY() >= Math.max(MyUITools.SCREEN_HEIGHT, MyUITools.SCREEN_HEIGHT + getArea(3))) {
			setY(MyUITools.SCREEN_HEIGHT + getArea(3));
			setDead(true);
			
		}

	}

	private void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}

	/**
	 * Nothing is queued while flying, dead, or pushed back by a wall in this pass.
	 */
	private void addMoveToFocusAction() {
		if (getName().equals(ST_FLY) || getDead() || isBlockStop) {
			return;
		}
		Action delayAction = Actions.delay(1.0F);
		// Each call queues one instant moveBy: half the current scroll speed, or 1 px when the
		// screen itself moves. Scroll speed 8 gives 4 px per pass.
		float stepX = !MyGamePlayData.isMoveScreen ? MyRank.playMap.getCurScorllSpeed() / 2 : 1;

		moveToFocusAction = Actions.moveBy(stepX, 0);
		// Outside endless mode, without a moving screen and with no open-fly length, the first
		// nudge waits 1 s; isBegin makes that delay happen once per sprite.
		if (!(MyGamePlayData.modeType == MyConstant.ModeType.endLess) && !MyGamePlayData.isMoveScreen && !(MyData.playerAbility.getOpenFlyLength() > 0)
				&& !isBegin) {
			addAction(Actions.sequence(delayAction, moveToFocusAction));
			isBegin = true;
		} else {
			addAction(moveToFocusAction);
		}
	}
	/**
	 * Set after the one delayed nudge; never reset in this class.
	 */
	private boolean isBegin;

	/**
	 * 显示奖励
	 * @param score
	 */
	private void addBonus(int score) {

		// An earlier popup is taken off the map layer and emptied at once; its queued slide-back
		// has no visible effect after removal.
		if (bonusGroup != null) {
			bonusGroup.addAction(Actions.moveTo(0, 0, 0.1F));
			GStage.removeActor(GLayer.map, bonusGroup);
			bonusGroup.remove();
			bonusGroup.clear();
		}

		GSound.playSound(PAK_ASSETS.SOUND_R_BONUS);

		bonusGroup = new GGroupEx();


		MyImage ribbon = new MyImage(MyAssets.mapObjectsAtlas.findRegion("077"), 7, 87, 0);
		MyImage light = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bonus"), -60, 80, 0, true);

		GNumSprite score_num = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("076"), score, 0, (byte) 0);
		score_num.setPosition(30, 87);

		// score / 10 is integer division, so the multiplier sign moves 23 px right per tens digit:
		// score 7 puts it at x 55, score 25 at 101, and its number 12 px further right.
		MyImage multiple = new MyImage(MyAssets.mapObjectsAtlas.findRegion("074"), 55 + score / 10 * 23, 89, 0);

		GNumSprite multiple_num = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("075"), 
				MyData.playerAbility.getBounsMultiple(), 0, (byte) 0);
		multiple_num.setPosition(67 + score / 10 * 23, 88);


		bonusGroup.addActor(ribbon);
		bonusGroup.addActor(light);
		bonusGroup.addActor(score_num);

		// The multiplier sign and number are shown only for a positive bonus multiple.
		if (MyData.playerAbility.getBounsMultiple() > 0) {
			bonusGroup.addActor(multiple);
			bonusGroup.addActor(multiple_num);
		}

		GStage.addToLayer(GLayer.map, bonusGroup);

		// Slides in to x 80 in 0.1 s, holds for 2 s, slides back in 0.1 s, then removes and
		// empties itself.
		SequenceAction action = Actions.sequence(
				Actions.moveTo(80F, 0, 0.1F), 
				Actions.delay(2F), 
				Actions.moveTo(0, 0, 0.1F),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float dt, Actor actor) {

						bonusGroup.remove();
						bonusGroup.clear();
						

						return true;
					}
				}));
		bonusGroup.addAction(action);

		// Only task and achievement counters here; the caller adds the bonus to the score.
		MyRank.judgeTask.setNum(MyJudgeTask.TaskType.bonus, 1);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetBouns, 1);

	}
	
	/**
	 * 跳跃
	 */
	private void addJumpAction(float jumpH, float jumpT, boolean isJump1) {
		
		// isJump blocks a restart while a rise is under way. The rise's end clears it, and fall()
		// and land() clear it too.
		if (isJump) {
			return;
		}

		changeFace();

		removeJumpAction();

		isJump = true;

		// isJump1 marks stomp bounces; only a player jump while big and not invincible shakes the
		// floor.
		if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
			if (!isJump1) {
				floorFloating();
			}
		}

		// Rise jumpH (negative, so upward) over jumpT with sineOut, clear isJump at the top,
		// switch to jump_down, then drop 580 px in 0.6 s. Landing cuts the drop short, because
		// land() calls removeJumpAction. A normal jump rises 138 px in 0.265 s.
		jumpAction = Actions.sequence(
				changeAnimationAction(ST_JUMP_UP, false),
				Actions.moveBy(0, jumpH, jumpT, Interpolation.sineOut), 
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float dt, Actor actor) {
						isJump = false;
						return true;
					}
				}), changeAnimationAction(ST_JUMP_DOWN, false),
				Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn));
		addAction(jumpAction);

		// Every call counts as a Jump achievement, including stomp and crush bounces.
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.Jump, 1);

		if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
			GSound.playSound(PAK_ASSETS.SOUND_R_JUMP_BIG);
		} else {
			GSound.playSound(PAK_ASSETS.SOUND_R_JUMP);
		}
	}

	/** 弹簧跳 */
	private void addSpringAction() {

		// Unlike addJumpAction it ignores isJump and leaves it untouched, so a spring always
		// launches unless the role is flying.
		if (isFly) {
			return;
		}

		changeFace();

		removeJumpAction();

		// Sharper rise than a jump: 170 px with pow3Out in 0.32 s, then a slower 0.7 s drop.
		// Afterwards the state is jump_up or jump_down, so toJump still allows the double jump.
		jumpAction = Actions.sequence(changeAnimationAction(ST_JUMP_UP, false),
				Actions.moveBy(0, SPRING_HEIGHT, SPRING_TIME, Interpolation.pow3Out), 
				changeAnimationAction(ST_JUMP_DOWN, false),
				Actions.moveBy(0, JUMPDOWN_HEIGHT, SPRINGDOWN_TIME, Interpolation.sineIn));
		addAction(jumpAction);


		if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
			GSound.playSound(PAK_ASSETS.SOUND_R_JUMP_BIG);
		} else {
			GSound.playSound(PAK_ASSETS.SOUND_R_JUMP);
		}

	}

	/**
	 * 跳两下
	 * 
	 */
	private void addJump2Action() {
		
		// Nothing happens unless MyGamePlayData.go is set, not even the isJump change.
		if (MyGamePlayData.go) {
			changeFace();

			isJump = true;
			
			//粒子效果
			if (!MyData.gameData.isFluency()) {
				// Skipped in fluency mode; adding runOverX turns the screen x into group_move
				// coordinates.
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_JUMP2).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
			}

			removeJumpAction();
				
			// No down-animation step here. autoChangeAnimation switches to jump2_down once
			// jump2_up finishes and glide isn't held, which leaves a window for toGlide. The rise
			// is 81 px in 0.21 s, then 580 px in 0.58 s.
			jump2Action = Actions.sequence(
					changeAnimationAction(ST_JUMP2_UP, false), 
					Actions.moveBy(0, JUMPUP2_HEIGHT, JUMPUP2_TIME, Interpolation.sineOut), 
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float dt, Actor actor) {
							isJump = false;
							return true;
						}
					}), Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME2, Interpolation.sineIn));
			addAction(jump2Action);

			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.DoubleJump, 1);

			if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
				GSound.playSound(PAK_ASSETS.SOUND_R_SECOND_JUMP_GIRL);
			} else {
				GSound.playSound(PAK_ASSETS.SOUND_R_SECOND_JUMP_BOY);
			}
		}
	}

	/**
	 * ST_JUMP3_UP and ST_JUMP3_DOWN hold the double jump's strings. Afterwards getName() reports
	 * jump2_up or jump2_down, so autoChangeAnimation, toGlide, land and toJump treat this jump
	 * like a double jump.
	 */
	private void addJump3Action() {
		if (MyGamePlayData.go) {
			isJump = true;
			
			//粒子
			if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_JUMP2).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
			}

			removeJumpAction();

			// Lets toJump grant this jump once per airtime; land() clears it.
			hasJump3 = true;

			jump3Action = Actions.sequence(
					changeAnimationAction(ST_JUMP3_UP, false), 
					Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut), 
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float dt, Actor actor) {
							isJump = false;
							return true;
						}
					}), changeAnimationAction(ST_JUMP3_DOWN, false),
					Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn));

			addAction(jump3Action);

			// Counted as a plain Jump achievement, not DoubleJump.
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.Jump, 1);

			if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
				GSound.playSound(PAK_ASSETS.SOUND_R_SECOND_JUMP_GIRL);
			} else {
				GSound.playSound(PAK_ASSETS.SOUND_R_SECOND_JUMP_BOY);
			}
		}

	}

	/**
	 * Same as the third jump, using the same 65 px, 0.25 s rise constants; hasJump4 limits it to
	 * once per airtime.
	 */
	private void addJump4Action() {
		if (MyGamePlayData.go) {
			isJump = true;
			
			//粒子
			if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_JUMP2).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
			}

			removeJumpAction();

			hasJump4 = true;

			jump4Action = Actions.sequence(
					changeAnimationAction(ST_JUMP4_UP, false), 
					Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut), 
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float dt, Actor actor) {
							isJump = false;
							return true;
						}
					}), changeAnimationAction(ST_JUMP4_DOWN, false),
					Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn));

			addAction(jump4Action);

			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.Jump, 1);

			if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
				GSound.playSound(PAK_ASSETS.SOUND_R_SECOND_JUMP_GIRL);
			} else {
				GSound.playSound(PAK_ASSETS.SOUND_R_SECOND_JUMP_BOY);
			}
		}

	}

	/**
	 * 飞行
	 */
	private void addFlyAction() {

		changeFace();

		// isFly blocks toJump, toSquat, addSpringAction and addDownAction. It is cleared by
		// removeFlyAction and by head bumps; removeJumpAction alone leaves it set.
		isFly = true;
		isSquatDown = false;

		removeJumpAction();

		// Move to absolute (220, 175) in 0.15 s, switch to the looping fly animation, then bob
		// forever: up 40, down 40, down 40, up 40 at 0.4 s each, a 1.6 s cycle between y 135 and
		// 215. Only removing flyAction stops it.
		flyAction = Actions.sequence(
				changeAnimationAction(ST_JUMP_UP, false), 
				Actions.moveTo(220, FLY_HEIGHT, FLYTO_TIME, Interpolation.pow2Out),
				changeAnimationAction(ST_FLY, true),

				Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, -40, 0.4F, Interpolation.sineOut), 
				Actions.moveBy(0, 40, 0.4F, Interpolation.sineIn), 
				Actions.moveBy(0, 40, 0.4F, Interpolation.sineOut),
				Actions.moveBy(0, -40, 0.4F, Interpolation.sineIn))));

		addAction(flyAction);
	}

	/**
	 * The role stays where the bob left it; with the running animation set, the next foot check
	 * either lands it or has fall() start a drop.
	 */
	private void removeFlyAction() {
		isFly = false;
		removeAction(flyAction);
		changeAnimation(ST_MOVE, true);
	}

	public void flyEnd() {
		removeFlyAction();
	}

	/** 获取碰撞区 */
	public float getArea(int index) {
		// Index 0 and 1 are the box offsets from the position, 2 and 3 its width and height; any
		// other index throws.
		return this.area[index];
	}

	/**
	 * Returns the live array; setArea replaces it on every act, so a held reference keeps the
	 * older values.
	 */
	public float[] getArea() {
		return this.area;
	}

	/**
	 * Reads the static flag, so every instance reports the same value.
	 */
	public boolean getDead() {
		return isDead;
	}

	/**
	 * Probes above the head for low ceilings: group-0 images with flag 1 and group-1 sprites with
	 * flag 25. mapX, the map's x, moves obstacle x into the role's screen space. Returns true when
	 * group 0 is null and whenever the role is big.
	 */
	private boolean canJumpUp(float mapX, boolean isSquat) {
		GGroupEx group = MyRank.playMap.getMap().getGroup(0);

		boolean canJump = true;
		if (group != null) {

			if (MyGamePlayData.itemTime_big > 0) {//变大时不判断矮柱
				return true;
			}
			
			float x2 = getX() + getArea(0);
			// The probe starts 30 px above the box top and is as tall as the box. Standing up from
			// a squat uses twice the box width, a jump uses half, and the flag-25 test halves that
			// again. Box width 40 gives 80 or 20 px, and 40 or 10 against flag 25.
			float y2 = getY() + getArea(1) - 30;
			float w2 = getArea(2) * 2;
			float h2 = getArea(3);

			if (!isSquat) {
				x2 = getX() + getArea(0);
				w2 = getArea(2) / 2;
			}

			{
				// The class comparison counts only exact MyPoolImage children; subclasses are
				// passed over.
				SnapshotArray<Actor> array = group.getChildren();
				for (int index = 0; index < array.size; ++index) {
					if (array.get(index).getClass() == MyPoolImage.class) {

						MyPoolImage image = (MyPoolImage) array.get(index);
						int flag = image.getFlag();
						switch (flag) {

						case 1:
							float x3 = image.getX() + image.getArea(0) + mapX;
							float y3 = image.getY() + image.getArea(1);
							float w3 = image.getArea(2);
							float h3 = image.getArea(3);

							if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {

								canJump = false;
								return canJump;

							}
							break;
						}
					}
				}
			}
			
			{
				// Second pass over group 1, for flag-25 sprites only.
				SnapshotArray<Actor> array = MyRank.playMap.getMap()
						.getGroup(1).getChildren();
				for (int index = 0; index < array.size; ++index) {
					if (array.get(index).getClass() == MyPoolSprite.class) {

						MyPoolSprite sprite = (MyPoolSprite) array.get(index);
						int flag = sprite.getFlag();
						switch (flag) {

						case 25:
							float x3 = sprite.getX() + sprite.getArea(0) + mapX;
							float y3 = sprite.getY() + sprite.getArea(1);
							float w3 = sprite.getArea(2);
							float h3 = sprite.getArea(3);

							if (GTools.hit(x2, y2, w2 / 2, h2, x3, y3, w3, h3)) {
								
								canJump = false;
								return canJump;

							}
							break;
						}
					}
				}
			}
		}
		return canJump;
	}

	/**
	 * Role height used by the flag-4 forward test while big: 150 with the hulu or xiongmao mount,
	 * 160 with qilin, 110 with any other mount or none.
	 */
	public float getH() {

		float h = 150;
		if (mountName != null) {
			if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_HULU])
					|| mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_XIONGMAO])) {
				h = 150;
			} else if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_QILIN])) {
				h = 160;
			} else {
				h = 110;
			}
		} else {
			h = 110;
		}

		return h;
	}

	public boolean getIsDrawShadow() {
		return this.isDrawShadow;
	}

	/**
	 * Matching width: 120 for hulu, 160 for xiongmao, 200 for qilin, 110 otherwise.
	 */
	public float getW() {

		float w = 110;

		if (mountName != null) {
			if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_HULU])) {
				w = 120;
			} else if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_XIONGMAO])) {
				w = 160;
			} else if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_QILIN])) {
				w = 200;
			}
		}
		
		return w;

	}
    
	/**
	 * 初始化角色动画融合
	 */
	public void initRoleMix() {
		// Zero-length mixes for the jump-to-double-jump, double-to-double and double-jump-to-glide
		// pairs. Spine uses a pair's own mix over the default, so these switches snap instead of
		// blending over the 0.1 s that changeAnimation sets as default.
		getAnimationStateDataRole().setMix("jump_up", "jump2_up", 0f);
		getAnimationStateDataRole().setMix("jump_down", "jump2_up", 0f);
		
		getAnimationStateDataRole().setMix("jump2_up", "jump2_up", 0f);
		getAnimationStateDataRole().setMix("jump2_down", "jump2_up", 0f);

		//滑翔与跳跃的融合
		getAnimationStateDataRole().setMix("jump2_up", "glide", 0f);
		getAnimationStateDataRole().setMix("jump2_down", "glide", 0f);
	}
	
	/**
	 * 初始化坐骑动画融合
	 */
	public void initMountMix() {
		// Same pairs for the mount skeleton; only the mount constructor calls this.
		getAnimationStateDataMount().setMix("jump_up", "jump2_up", 0f);
		getAnimationStateDataMount().setMix("jump_down", "jump2_up", 0f);
		
		getAnimationStateDataMount().setMix("jump2_up", "jump2_up", 0f);
		getAnimationStateDataMount().setMix("jump2_down", "jump2_up", 0f);

		//滑翔与跳跃的融合
		getAnimationStateDataMount().setMix("jump2_up", "glide", 0f);
		getAnimationStateDataMount().setMix("jump2_down", "glide", 0f);
		
	}

	/**
	 * 移除所有跳跃相关动作
	 */
	public void removeJumpAction() {

		// Cancels every stored movement sequence so a new one can start without two moveBy chains
		// adding up. isJump, isFly and isSquatDown are left unchanged. Actions not kept in these
		// fields, such as the death-fly drop in hitObject_down and the focus nudges, keep running.
		removeAction(flyAction);
		removeAction(downAction);
		removeAction(jumpAction);
		removeAction(jump2Action);
		removeAction(jump3Action);
		removeAction(jump4Action);
		
		removeAction(glideDownAction);
	}

	/**
	 * 跳跃状态掉落
	 */
	private void fall() {
		
		// Called by hitObject_down when no surface caught the role in this pass. A set isJump is
		// only cleared, so a rise doesn't start a drop. Only running, squatting and rolling start
		// one; the other states move by their own sequence or, when gliding, sink through toGlide.
		if (isJump) {
			isJump = false;
		} else if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT) || getName().equals(ST_ROLL)) {
			addDownAction();
		}
	}

	/**
	 * 地板上下浮动
	 */
	private void floorFloating() {

		// Bobs the floor when a big role jumps or lands.
		MyMap map = MyRank.playMap.getMap();

		// Every group-0 child is cast to MyPoolImage, so that group must hold nothing else.
		SnapshotArray<Actor> array = map.getGroup(0).getChildren();

		for (int index = 0; index < array.size; ++index) {

			MyPoolImage image = (MyPoolImage) array.get(index);
			int flag = image.getFlag();
			switch (flag) {
			case 0:
			case 18:
			case 17:
			case 8:
			case 30:
				// Fixed window x -100 to 3400, y 0 to 480; each floor image of flag 0, 8, 17, 18
				// or 30 overlapping it moves 7 px and back over 0.2 s.
				float x2 = -100;
				float y2 = 0;
				float w2 = 3500;
				float h2 = 480;

				float x3 = image.getX() + map.getX() + image.getArea(0);
				float y3 = image.getY() + image.getArea(1);
				float w3 = image.getArea(2);
				float h3 = image.getArea(3);

				if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {
					Action action = Actions.sequence(Actions.moveBy(0, 7, 0.1f), Actions.moveBy(0, -7, 0.1f));
					image.addAction(action);
				}
				break;
			}
		}
	}
	
	/**
	 * 跳跃状态降落
	 */
	private void land() {

		// Any foot contact resets the one-glide allowance and the extra-jump flags, whatever the
		// state.
		MyRankUI.glideOneTime = true;
		hasJump3 = false;
		hasJump4 = false;

		// Landing from jump_down does nothing while isJump is set. Otherwise: switch to running,
		// dust unless in fluency mode, cancel the rest of the drop, shake the floor when big and
		// not invincible, and play the landing sound.
		if (getName().equals(ST_JUMP_DOWN)) {
			if(isJump){
				return;
			}
			
			changeAnimation(ST_MOVE, true);

			if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_MOVEFOG).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
			}

			removeJumpAction();

			if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
				floorFloating();
			}

			if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
				GSound.playSound(PAK_ASSETS.SOUND_R_LANDING_BIG);
			} else {
				GSound.playSound(PAK_ASSETS.SOUND_R_LANDING);
			}

		} else if (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_GLIDE)) {
			// From jump2_down or glide, which includes the third and fourth jumps, the role lands
			// into a non-looping roll, and autoChangeAnimation turns it back into running when it
			// finishes. The dust here ignores fluency mode.
			removeJumpAction();

			changeAnimation(ST_ROLL, false);
			
			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_MOVEFOG).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);

			if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
				floorFloating();
			}

			if (MyGamePlayData.itemTime_big > 0 && !(MyGamePlayData.invincibleTime > 0)) {
				GSound.playSound(PAK_ASSETS.SOUND_R_LANDING_BIG);
			} else {
				GSound.playSound(PAK_ASSETS.SOUND_R_LANDING);
			}

		} else if (getName().equals(ST_SQUAT) && isSquatDown) {
			// A squat drop just stops falling and keeps the squat animation.
			removeAction(downAction);
		}

		// Cleared in every case, so the next toJump from the ground starts a normal jump, not a
		// double one.
		isSquatDown = false;
		isJump = false;
	}
	
	/** 是否撞到头顶障碍 */
	boolean isHeadHit = false;

	/** 是否在飞 */
	public boolean isFly = false;

	/** 跳动后降落 */
	private void addDownAction() {
		// fall() calls this on every unsupported pass while squatting, because the squat name
		// stays; isSquatDown stops those calls from restarting the drop.
		if (isFly || isSquatDown) {
			return;
		}

		removeJumpAction();

		Action animationAction = null;
		// A squatting role keeps squatting while it drops and is marked isSquatDown; any other
		// role switches to jump_down.
		if (getName().equals(ST_SQUAT)) {
			animationAction = changeAnimationAction(ST_SQUAT, true);
			isSquatDown = true;
		} else {
			animationAction = changeAnimationAction(ST_JUMP_DOWN, false);
		}

		// After a head bump (isHeadHit, cleared by toJump) the 580 px drop is linear over 0.7 s,
		// so it moves at full speed at once; otherwise it eases in with sineIn over 0.6 s.
		if (isHeadHit) {
			downAction = Actions.sequence(animationAction, Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME + 0.1F));
		} else {
			downAction = Actions.sequence(animationAction, 
					Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn));
		}
		addAction(downAction);
	}

	/**
	 * Both map groups are captured once, when the sprite is built. check keeps scanning these two,
	 * even if the map later returns different groups.
	 */
	private GGroupEx[] group = new GGroupEx[] { MyRank.playMap.getMap()
			.getGroup(0), MyRank.playMap.getMap().getGroup(1) };
    
	/**
	 * @param animation 动作名称
	 * @param loop 循环播放？
	 */
	public void changeAnimation(String animation, boolean loop) {

		//动作间的融合（0.1秒过渡）
		getAnimationStateDataRole().setDefaultMix(0.1F);
	
		// Blend length between animations; the mount skeleton gets the same default only when
		// built with a mount.
		if(isHaveMount)
			getAnimationStateDataMount().setDefaultMix(0.1F);
		
		// Parsed as (leaving squat) or (entering squat). move→squat, squat→move and squat→squat
		// switch with no blend; move→jump_up blends over 0.1 s.
		if (ST_SQUAT.equals(actionName) && !animation.equals(ST_SQUAT) || animation.equals(ST_SQUAT)) {
			getAnimationStateDataRole().setDefaultMix(0f);//蹲下与起身时不做过渡
		
			if(isHaveMount)
				getAnimationStateDataMount().setDefaultMix(0f);
		}
		
		// Stores the bare name before the skeleton call, so getName() is right even while a
		// mount-prefixed animation plays.
		actionName = animation;

		// The listener is registered on every call. animationComplete is reset, so callers wait
		// for the new animation's own complete or end event.
		addStateListener(animationListener);
		animationComplete = false;

		//表示坐骑存在
		if(MyGamePlayData.mount_playId != -1){
			// When mount_playId isn't -1, the role track plays mountName + animation and the mount
			// track the bare name; otherwise only the role track changes. This test is separate
			// from isHaveMount.
			setAnimationRole(0, mountName+animation, loop);
			
			setAnimationMount(0, animation, loop);

		}else{
			setAnimationRole(0, animation, loop);
		}
	}

	/**
	 * 动画接口监听
	 */
	AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
		// complete also fires at the end of each loop, so for looping animations
		// getAnimationComplete turns true after the first cycle. In spine 3.8 an animation
		// replaced with a mix ends after the next one has started, so only the current
		// animation's events count.
		@Override
		public void complete(AnimationState.TrackEntry entry) {
			if (entry.getAnimation().getName().equals(isHaveMount ? mountName + actionName : actionName))
				setAnimationComplete(true);
		}

		@Override
		public void end(AnimationState.TrackEntry entry) {
			if (entry.getAnimation().getName().equals(isHaveMount ? mountName + actionName : actionName))
				setAnimationComplete(true);
		}

		@Override
		public void start(AnimationState.TrackEntry entry) {
			// Any entry starting, including the one just set, clears the flag, so only a later
			// complete or end event of the current name sets it again.
			setAnimationComplete(false); 
		}
	};

	public void changeFace() {
	}

	/**
	 * 获取当前动画是否播放完
	 */
	public boolean getAnimationComplete() {
		return animationComplete;
	}

	/**
	 * 设置当前动画是否播放完
	 */
	public void setAnimationComplete(boolean f) {
		animationComplete = f;
	}

	public void setArea(float x, float y, float w, float h) {
		// A fresh array on each call (act calls this every frame), so arrays handed out by
		// getArea() are never changed afterwards.
		this.area = new float[] { x, y, w, h };
	}

	/**
	 * 设置是否死亡
	 */
	public void setDead(boolean isDead) {

		// GourdLegend rank 1 outside the teaching run: a death becomes a respawn at (100, 100)
		// with a rush and a screen shake, and hp is untouched. The respawn moves
		// MyGamePlayData.role, not necessarily this instance.
		if (isDead && MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID == 1 && !MyData.teach.isPlayGame()) {
			MyGamePlayData.role.setPosition(100, 100);
			MyRank.gameItem.eatItem_rush(5);
			MyRank.toShakeScreen(10, 5);
		} else if (isDead) {
			// Elsewhere a death costs one hp. With hp 2 or more the role respawns as above, so hp
			// 3 becomes 2. With hp 1 the shared isDead is set and the sprite paused, then hp drops
			// to 0.
			if (MyGamePlayData.hp - 1 >= 1) {
				MyGamePlayData.role.setPosition(100, 100);
				MyRank.gameItem.eatItem_rush(5);
				MyRank.toShakeScreen(10, 5);
			} else {
				MyRoleSprite3.isDead = isDead;
				setPause(isDead);
			}
			MyGamePlayData.hp--;
			MyRank.rankUI.resetHp();

		} else {
			// setDead(false) only clears the flag and unpauses; it neither moves the role nor
			// restores hp.
			MyRoleSprite3.isDead = isDead;
			setPause(isDead);
		}
	}

	public void setFace(int index) {
		this.face = index;
	}

	public void setIsDrawShadow(boolean isDrawShadow) {
		this.isDrawShadow = isDrawShadow;
	}

	/**
	 * Drops from the air with the double-jump fall animation; circleIn starts very slowly and
	 * speeds up sharply. Ignored while dead.
	 */
	public void toDown() {
		if (!getDead()) {
			removeJumpAction();

			glideDownAction = Actions
					.sequence(changeAnimationAction(ST_JUMP2_DOWN, false),
							Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn));
			addAction(glideDownAction);
		}
	}

	/**
	 * addFlyAction cancels motion again itself, so the two cancel calls have no extra effect.
	 */
	public void toFly() {
		if (!getDead()) {
			removeJumpAction();
			addFlyAction();
		}
	}
	
	/**
	 * Ignored while dead or rushing.
	 */
	public void toGlide() {
		if (!getDead() && !(MyGamePlayData.itemTime_rush > 0)) {

			// && binds before ||: glide starts from a finished jump2_up or from jump2_down, which
			// includes the third and fourth jumps sharing those names. Cancelling the drop means a
			// gliding role sinks only the 0.5 px added on each call.
			if (ST_JUMP2_UP.equals(getName()) && getAnimationComplete() || ST_JUMP2_DOWN.equals(getName())) {
				removeJumpAction();
				// The switch is queued as an action not kept in a field, so getName() reports
				// glide only after it runs in the next act.
				addAction(changeAnimationAction(ST_GLIDE, true));

				setPosition(getX(), getY() + 0.5F);

			} else if (ST_GLIDE.equals(getName())) {
				setPosition(getX(), getY() + 0.5F);
			}
		}
	}

	/**
	 * 弹起
	 */
	public void toJump() {

		// No jump when dead, flying or rushing, or when canJumpUp's narrow probe finds a low
		// ceiling.
		if (getDead() || isFly || MyGamePlayData.itemTime_rush > 0
				|| !canJumpUp(MyRank.playMap.getMap().getX(), false)) {
			return;
		}
		
		isHeadHit = false;
		
		// From the ground: a normal jump, except a role dropping while squatting, which gets the
		// double jump. From jump_up or jump_down, including after a spring, the double jump
		// follows.
		if ((ST_MOVE.equals(getName()) || ST_SQUAT.equals(getName()) || getName().equals(ST_ROLL))) {
			
				if (isSquatDown) {
					addJump2Action();
				} else {
					addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME, false);
				}		
		} else if (ST_JUMP_UP.equals(getName()) || ST_JUMP_DOWN.equals(getName())) {
			addJump2Action();
		} else {
			// From jump2_up or jump2_down: the third jump if the ability allows and it's unused;
			// failing that, the fourth. With both abilities the third press gives jump 3 and the
			// fourth press jump 4; with only the four-jump ability the third press already gives
			// jump 4. A gliding role gets nothing.
			if (MyData.playerAbility.isCanJumpThice() && !hasJump3) {
				if (ST_JUMP2_UP.equals(getName()) || ST_JUMP2_DOWN.equals(getName())) {
					addJump3Action();
				}
			} else if (MyData.playerAbility.isCanJumpFour() && !hasJump4) {
				if (ST_JUMP2_UP.equals(getName()) || ST_JUMP2_DOWN.equals(getName())) {
					addJump4Action();
				}
			}			
		}
	}

	/**
	 * 从下蹲恢复为跑
	 */
	public void toMove() {
		// Ignored while dead or rushing.
		if (getDead()) {
			return;
		}
		
		if (MyGamePlayData.itemTime_rush > 0) {
			return;
		}

		// Standing up needs the wide squat probe of canJumpUp to be free; under a low ceiling the
		// role stays squatting.
		if (getName().equals(ST_SQUAT) && canJumpUp(MyRank.playMap.getMap().getX(), true)) {
			changeFace();
			changeAnimation(ST_MOVE, true);
			isSquatDown = false;
		}
	}

	/**
	 * 下蹲
	 */
	public void toSquat() {
		
		// In the air the name is a jump name, so only running or rolling roles squat; each squat
		// counts an achievement.
		if (getDead() || isFly || MyGamePlayData.itemTime_rush > 0 || ST_FLY.equals(getName())) {
			return;
		}

		if (ST_MOVE.equals(getName()) || ST_ROLL.equals(getName())) {
			changeAnimation(ST_SQUAT, true);
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.Squat, 1);
		}
	}

	/**
	 * Foot contacts. It finds the first surface or stompable sprite under the feet, snaps y to it
	 * and lands, and returns; stomps bounce the role and the scan goes on. If nothing returned
	 * early, fall() runs at the end, so it also runs after a stomp.
	 */
	private void hitObject_down(GGroupEx[] group, float offX) {//脚下的碰撞
		
		if (group == null) {
			return;
		}

		// During death-fly time nothing can be landed on: a running or squatting role gets a free
		// drop, kept in no field, and the method returns before fall().
		if (MyGamePlayData.isDeathFlyTime) {
			if ((getName().equals(ST_MOVE) || getName().equals(ST_SQUAT)) && !isFly && !isSquatDown) {
				addAction(Actions.sequence(changeAnimationAction(ST_JUMP2_DOWN, false),
						Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn)));
			}
			return;
		}

		for (int ngroup = 0; ngroup < group.length; ++ngroup) {
			if (group[ngroup] == null) {
				continue;
			}

			float treadY = 0;

			SnapshotArray<Actor> array = group[ngroup].getChildren();

			for (int index = 0; index < array.size; ++index) {
				// Only children left of mid-screen are tested, unless the rank is over.
				if (array.get(index).getX() + offX >= MyUITools.SCREEN_WIDTH / 2 && !MyGamePlayData.isRankOver) {
					continue;
				}

				// Foot box: the role box moved 5 px down and 5 px narrower and shorter.
				float x2 = getX() + getArea(0);
				float y2 = getY() + getArea(1) + 5;

				float w2 = getArea(2) - 5;
				float h2 = getArea(3) - 5;

				// 20 px off the height while rising and 20 added otherwise: height 72 gives 47
				// while rising and 87 otherwise.
				if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP2_UP)) {
					h2 -= 20;
				} else {
					h2 += 20;
				}

				if (array.get(index).getClass() == MyPoolImage.class) {

					MyPoolImage image = (MyPoolImage) array.get(index);

					int flag = image.getFlag();

					switch (flag) {
					// Flat surfaces keep the foot box; flag 17 uses a 10 px strip just above the
					// feet; flag 30 is a slope; any other image flag is passed over.
					case 0:
					case 8:
					case 18:
					case 19:
					case 26:
						break;
					case 17:
						x2 = getX() + getArea(0);
						y2 = getY() - 10;
						w2 = getArea(2) - 5;
						h2 = 10;
						break;
					case 30: {
						//斜坡
						float x3 = image.getX() + offX;
						float y3 = image.getY() + image.getArea(1);
						float w3 = image.getArea(2);
						float h3 = image.getArea(3);
						// tempW starts from the foot width and gains the mount extra: 5 with no
						// mount, 8 hulu, 10 xiongmao, 25 qilin, none for other mounts. The test
						// then takes 15 px off: width 35 with no mount tests 25.
						tempW = w2;
						addMountOffset(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 8, 0 }, new float[] { 0, 0, 10, 0 },
								new float[] { 0, 0, 25, 0 }, new float[] { 0, 0, 25, 0 });

						// tempW gets the mount's extra width from addMountOffset, and the test uses 15 px
						// less. Without a mount that makes the width w2 + 5 - 15.
						if (MyGamePlayData.itemTime_rush > 0 || !GTools.hit(x2, y2, tempW - 15, h2, x3, y3, w3, h3)) {
							continue;
						}

						// The ground under the role sits 0.18333334 px higher per px into the
						// slope, e.g. 60 px in gives image y - 11. The role is snapped and landed
						// only while no jump is rising.
						float slopeY = image.getY() - 0.18333334F * (x2 - x3);
						if (!isJump) {
							setY(slopeY);
							land();
						}
						// Returning here also skips fall() and every later child.
						return;
					}
					default:
						continue;
					}

					// Flat surfaces are tested at their raw position, without their area offsets.
					float x5 = image.getX() + offX;
					float y5 = image.getY();
					float w5 = image.getArea(2);
					float h5 = image.getArea(3);

					tempW = w2;
					addMountOffset(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 8, 0 }, new float[] { 0, 0, 10, 0 },
							new float[] { 0, 0, 25, 0 }, new float[] { 0, 0, 25, 0 });

					// Feet snapped to the surface top, then land(). During rush nothing here lands
					// the role.
					if (!(MyGamePlayData.itemTime_rush > 0) && GTools.hit(x2, y2, tempW - 15, h2, x5, y5, w5, h5)) {
						setY(image.getY());
						land();
						return;
					}

				} else if (array.get(index).getClass() == MyPoolSprite.class) {

					MyPoolSprite sprite = (MyPoolSprite) array.get(index);
					int flag = sprite.getFlag();

					switch (flag) {

					case 3:// 怪物

						// Monsters are stomped only outside AttackMode; the box starts 5 px
						// further left, gains 5 px plus the mount extra (10, 20, 30 or 40) in
						// width and 15 px in height.
						if (MyGamePlayData.playMode != MyConstant.PlayMode.AttackMode) {
							tempW = w2;
							addMountOffset(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },
									new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 40, 0 },
									new float[] { 0, 0, 40, 0 });

							float x3 = sprite.getX() + offX + sprite.getArea(0);
							float y3 = sprite.getY() + sprite.getArea(1);
							float w3 = sprite.getArea(2);
							float h3 = sprite.getArea(3);

							if (GTools.hit(x2 - 5, y2, 5 + tempW, h2 + 15, x3, y3,
									w3, h3)) {

								MyRankUI.glideOneTime = true;
								// treadY puts the role 10 px beyond the monster's box edge; it is
								// applied after the whole group has been scanned.
								treadY = sprite.getY() - sprite.getArea(3) - 10;
								
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
											sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
								}

								MyRank.playMap.flyThing(sprite, MyUITools.SCREEN_HEIGHT + 280);
								addScoreNumber(sprite, offX);
								addScoreBig(sprite.getX() + offX + sprite.getArea(0), 
										sprite.getY() - sprite.getHeight() / 2,
										MyData.playerAbility.getInterceptionObstacleNum());

								MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.TreadMonster, 1);

								if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
								}

								// index-- makes the loop revisit this slot in case free removes
								// the sprite from the group.
								sprite.free();
								index--;

								// Normal size bounces with a small jump; big and not rushing lifts
								// the role 30 px instead; big while rushing leaves it as is.
								if (!(MyGamePlayData.itemTime_big > 0)) {
									addJumpAction(TREAD_HEIGHT, TREAD_TIME, true);
								} else if (!(MyGamePlayData.itemTime_rush > 0)) {
									setPosition(getX(), getY() - 30);
								}

								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							}
						}
						break;
					// Spring: feet snapped to its top, map flag isSpring set, spring jump started;
					// the return skips fall() and the remaining children.
					case 7: {// 弹簧
						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (!(MyGamePlayData.itemTime_rush > 0) && GTools.hit(x2, y2, w2 - 10, h2, x3, y3, w3, h3)) {
							MyRankUI.glideOneTime = true;
							setY(sprite.getY() - sprite.getArea(3));
							MyRank.playMap.isSpring = true;
							addSpringAction();
							GSound.playSound(PAK_ASSETS.SOUND_R_SPRING);
							return;
						}
						break;
					}
					case 27:

						// Crushed from above: the test box starts 25 px lower and, after the mount
						// extra, is 20 px narrower.
						if (!(MyGamePlayData.itemTime_rush > 0)) {
							tempW = w2;
							addMountOffset(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 10, 0 },
									new float[] { 0, 0, 15, 0 }, new float[] { 0, 0, 20, 0 },
									new float[] { 0, 0, 20, 0 });

							float x3 = sprite.getX() + offX + sprite.getArea(0);
							float y3 = sprite.getY() + sprite.getArea(1);
							float w3 = sprite.getArea(2);
							float h3 = sprite.getArea(3);

							if (GTools.hit(x2, y2 + 25, tempW - 20, h2 - 25, x3, y3, w3, h3)) {
								MyRankUI.glideOneTime = true;
								// Shifted by its height with the origin set at that edge, so the
								// 0.8 y-scale squashes it around that edge.
								sprite.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight());
								sprite.setOriginY(sprite.getHeight());

								Action scaleAction = Actions.scaleTo(1F, 0.8F, 0.07F, Interpolation.swingOut);
								Action actionAddScore = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float dt, Actor actor) {

										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(actor.getX() + offX + MyRank.playMap.getRunOverX(),
													actor.getY() - h3 / 2, MyRankMap.group_move);
										}

										// After the 0.07 s squash the sprite becomes flying coins
										// and is freed.
										MyRank.gameItem.eatItem_changeFlyCoin(actor);

										((MyPoolSprite) actor).free();
										GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
										return true;
									}
								});

								// A zero area keeps later passes from hitting it again while it
								// squashes.
								sprite.setArea(0, 0, 0, 0);

								sprite.addAction(Actions.sequence(scaleAction, actionAddScore));

								addJumpAction(DIAMONDS_HEIGHT, DIAMONDS_TIME, true);

								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							}
						}
						break;
					// Blocks crushed from above: same test and squash as flag 27, but they fly off
					// with a score label, add the interception score after the squash and count
					// for the block task.
					case 12:
					case 13:

						if (!(MyGamePlayData.itemTime_rush > 0)) {
							tempW = w2;
							addMountOffset(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 10, 0 },
									new float[] { 0, 0, 15, 0 }, new float[] { 0, 0, 20, 0 },
									new float[] { 0, 0, 20, 0 });

							float x3 = sprite.getX() + offX + sprite.getArea(0);
							float y3 = sprite.getY() + sprite.getArea(1);
							float w3 = sprite.getArea(2);
							float h3 = sprite.getArea(3);

							if (GTools.hit(x2, y2 + 25, tempW - 20, h2 - 25, x3, y3, w3, h3)) {
								MyRankUI.glideOneTime = true;
								MyRank.playMap.flyThing(sprite, MyUITools.SCREEN_HEIGHT + 280);
								addScoreNumber(sprite, offX);
								sprite.setPosition(sprite.getX(),
										sprite.getY() + sprite.getHeight());
								sprite.setOriginY(sprite.getHeight());

								Action scaleAction = Actions.scaleTo(1F, 0.8F, 0.07F, Interpolation.swingOut);
								Action actionAddScore = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float dt, Actor actor) {

										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(actor.getX() + offX + MyRank.playMap.getRunOverX(),
													actor.getY() - h3 / 2, MyRankMap.group_move);
										}

										addScoreBig(actor.getX() + offX, 
												actor.getY() - actor.getHeight() / 2,
												MyData.playerAbility.getInterceptionObstacleNum());

										((MyPoolSprite) actor).free();
										GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
										return true;
									}
								});

								sprite.setArea(0, 0, 0, 0);

								sprite.addAction(Actions.sequence(scaleAction, actionAddScore));

								MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1);

								addJumpAction(DIAMONDS_HEIGHT, DIAMONDS_TIME, true);

								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							}
						}
						break;
					// Platform top: a 10 px strip at the far end of the role box, 20 px narrower
					// and then 15 px narrower after the mount extra, tested against the sprite's
					// raw position.
					case 25: {
						float x3 = sprite.getX() + offX;
						float y3 = sprite.getY();
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						float role_x1 = getX() + getArea(0);
						float role_y1 = getY() + getArea(1) + getArea(3);
						float role_w1 = getArea(2) - 20;
						float role_h1 = 10;
						tempW = role_w1;
						addMountOffset(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 8, 0 }, new float[] { 0, 0, 10, 0 },
								new float[] { 0, 0, 25, 0 }, new float[] { 0, 0, 25, 0 });
						
						if (!(MyGamePlayData.itemTime_rush > 0) && GTools.hit(role_x1, role_y1, tempW - 15, role_h1, x3, y3, w3, h3)) {
							setY(sprite.getY());
							land();
							return;
						}
						break;
					}
					}
				}

			}

			// A stomp in this group moves the role to the saved height after the scan.
			if (treadY != 0) {
				setY(treadY);
			}
		}

		// Reached only when no surface returned early.
		fall();
	}

	/**
	 * 增积分效果
	 * @param point 加多少分
	 */
	public static void addScoreBig(float x, float y, int point) {
		// Zero or negative points do nothing. Otherwise a "+point" label appears up to 50 px off
		// in each direction, waits 0.4 s, fades over 0.4 s and removes itself. The points go
		// straight into the score with no multiplier.
		if (point > 0) {
			GNumSprite bonus = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("number1"), 
					"+" + point, "+", -5, 0);
			bonus.setPosition(GTools.getRandom(-50, 50) + x, GTools.getRandom(-50, 50) + y);
			MyRank.rankUI.addActor(bonus);

			Action action = Actions.sequence(
					Actions.delay(0.4F), 
					Actions.alpha(0, 0.4F),
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float dt, Actor actor) {
							bonus.remove();
							bonus.clear();

							return true;
						}
					}));
			bonus.addAction(action);

			MyGamePlayData.score += point;
		}
	}
	
	/**
	 * 显示得分及倍数
	 */
	public static void addScoreNumber(MyPoolSprite sprite, float offX) {
		// The multiplier comes from the flag. Monsters and blocks (3, 12, 13) use the kill-enemy
		// multiple, at least 1; flying coins (9) use the fly-coin multiple plus 1. Any other flag
		// gets 0, so its label shows but adds nothing.
		int multiple = 0;

		switch (sprite.getFlag()) {
		case 3:
		case 12:
		case 13:
			multiple = Math.max(1, MyData.playerAbility.getKillEnemyMultiple());
			break;
		case 9://飞行金币
			multiple = MyData.playerAbility.getFlyCionMultiple() + 1;
			break;
		}

		// One random shift of up to 30 px is shared by all four labels so they stay in one row;
		// during rush the row is fixed at y 150.
		int ran = GTools.getRandom(-30, 30);
		float sprite_x = sprite.getX() + offX + sprite.getArea(0);
		float sprite_y = sprite.getY() + sprite.getArea(1);

		if (MyGamePlayData.itemTime_rush > 0) {
			sprite_y = 150;
		}

		MyImage tip = new MyImage(MyAssets.mapObjectsAtlas.findRegion("077"), sprite_x + 22, sprite_y - 50 - ran, 0);
		GNumSprite sprite_num = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("076"), (int) sprite.getScore(), 0);
		sprite_num.setPosition(sprite_x + 55, sprite_y - 50 - ran);

		MyImage multiple_x = new MyImage(MyAssets.mapObjectsAtlas.findRegion("074"), sprite_x + 102, sprite_y - 48 - ran, 0);
		GNumSprite multiple_num = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("075"), multiple, 0);
		multiple_num.setPosition(sprite_x + 115, sprite_y - 49 - ran);

		// Multiplier sign and number are shown only above x1.
		if (multiple > 1) {
			MyRank.rankUI.addActor(multiple_x);
			MyRank.rankUI.addActor(multiple_num);
		}
		MyRank.rankUI.addActor(tip);
		MyRank.rankUI.addActor(sprite_num);

		Action fadeAction = Actions.delay(0.4F);
		Action fadeAction1 = Actions.delay(0.4F);
		final Action disAction1 = Actions.alpha(0, 0.4F);
		final Action disAction2 = Actions.alpha(0, 0.4F);
		final Action disAction3 = Actions.alpha(0, 0.4F);
		final Action disAction4 = Actions.alpha(0, 0.4F);

		// Runs on rankUI: after 0.4 s the labels start a 0.4 s fade, and after another 0.4 s they
		// are removed from the top layer and from rankUI.
		SequenceAction allAction = Actions.sequence(fadeAction,
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float dt, Actor actor) {

						tip.addAction(disAction1);
						sprite_num.addAction(disAction2);

						if (multiple_x != null) {
							multiple_x.addAction(disAction3);
							multiple_num.addAction(disAction4);
						}
						return true;
					}
				}), fadeAction1,

				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float dt, Actor actor) {

						GStage.removeActor(GLayer.top, tip);
						GStage.removeActor(GLayer.top, sprite_num);

						if (multiple_x != null) {
							GStage.removeActor(GLayer.top, multiple_x);
							GStage.removeActor(GLayer.top, multiple_num);
						}

						if (multiple_x != null) {
							MyRank.rankUI.removeActor(multiple_x);
							MyRank.rankUI.removeActor(multiple_num);
						}

						MyRank.rankUI.removeActor(tip);
						MyRank.rankUI.removeActor(sprite_num);
						return true;
					}
				}));

		MyRank.rankUI.addAction(allAction);

		//实际运算要乘以倍数
		MyGamePlayData.score += sprite.getScore() * multiple;
	}
	

    /**
     * Set by the third and fourth jumps and cleared by land(), so each happens at most once per
     * airtime.
     */
    boolean hasJump3 = false;
    private boolean hasJump4 = false;

	/**
	 * Head contacts; the first contact found ends the scan. A bump pins the role under the
	 * obstacle, cancels motion, sets running and clears the jump, fly and squat flags. isHeadHit
	 * keeps a lasting overlap from repeating this and makes the following drop linear.
	 */
	private void hitObject_up(GGroupEx[] group, float offX) {//头顶的碰撞
		
		if (group == null) {
			return;
		}

		// Head probe: a strip 10 px beyond the box top, 20 px narrower, at most 5 px tall; height
		// 72 gives min(14.4, 5) = 5.
		float x2 = getX() + getArea(0);
		float y2 = getY() + getArea(1) - 10;

		float w2 = getArea(2) - 20;
		float h2 = Math.min(getArea(3) / 5, 5);

		for (int ngroup = 0; ngroup < group.length; ++ngroup) {
			if (group[ngroup] == null) {
				continue;
			}
			SnapshotArray<Actor> array = group[ngroup].getChildren();
			for (int index = 0; index < array.size; ++index) {
				// Only children left of mid-screen are tested, even after the rank is over.
				if (array.get(index).getX() + offX >= MyUITools.SCREEN_WIDTH / 2) {
					continue;
				}
				
				if (array.get(index).getClass() == MyPoolImage.class) {

					MyPoolImage image = (MyPoolImage) array.get(index);
					int flag = image.getFlag();
					float x3 = image.getX() + offX;
					float y3 = image.getY();
					float w3 = image.getArea(2);
					float h3 = image.getArea(3);

					switch (flag) {
					// Flag-1 ceiling images stop the role only while not rushing.
					case 1:
						if (!(MyGamePlayData.itemTime_rush > 0)) {
							tempW = getArea(2) - 20;
							
							if (GTools.hit(x2, y2, tempW, h2, x3, y3, w3, h3)) {
								// New y is obstacle y + role height + obstacle height + 4:
								// obstacle y 200, role height 72 and obstacle height 40 give 316.
								float newY = image.getY() + getArea(3) + h3 + 4;
								if (!isHeadHit) {//避免未离开时重复处理
									setY(newY);
									removeJumpAction();
									isHeadHit = true;
									changeAnimation(ST_MOVE, true);

									isSquatDown = false;
									isFly = false;
									isJump = false;
								}
								return;
							}
						}
						break;
					}
				} else if (array.get(index).getClass() == MyPoolSprite.class) {

					MyPoolSprite sprite = (MyPoolSprite) array.get(index);
					int flag = sprite.getFlag();

					switch (flag) {
					case 12:
					case 13: {
						// The probe for blocks 12/13 is moved outward and lengthened by the mount:
						// 10 px with no mount, 20 hulu, 30 xiongmao, 40 qilin, none for other
						// mounts.
						tempY = y2;
						tempH = h2;
						addMountOffset(new float[] { 0, -10, 0, 10 }, new float[] { 0, -20, 0, 20 },
								new float[] { 0, -30, 0, 30 }, new float[] { 0, -40, 0, 40 },
								new float[] { 0, -40, 0, 40 });

						float x4 = sprite.getX() + offX + sprite.getArea(0);
						float y4 = sprite.getY() + sprite.getArea(1);
						float w4 = sprite.getArea(2);
						float h4 = sprite.getArea(3);

						if (GTools.hit(x2, tempY, w2, tempH, x4, y4, w4, h4)) {
							float newY = sprite.getY() + getArea(3) + h4 + 4;
							if (!isHeadHit) {
								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
								setY(newY);
								removeJumpAction();
								isHeadHit = true;
								changeAnimation(ST_MOVE, true);

								isSquatDown = false;
								isFly = false;
								isJump = false;

								// The block flies off and shows its score, then is stretched to
								// 1.2 in y over 0.07 s; after that isHeadHit clears, the
								// interception score is added and the block is freed.
								MyRank.playMap.flyThing(sprite, MyUITools.SCREEN_HEIGHT + 280);
								addScoreNumber(sprite, offX);

								sprite.setPosition(sprite.getX(),
										sprite.getY() + sprite.getHeight() - 20);
								sprite.setOriginY(sprite.getHeight());
								// A zero area stops this sprite from being hit again while its
								// squash plays. isHeadHit is cleared when the sprite is freed.
								sprite.setArea(0, 0, 0, 0);

								Action scaleAction = Actions.scaleTo(1F, 1.2F, 0.07F, Interpolation.swingOut);
								Action actionAddScore = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float dt, Actor actor) {

										isHeadHit = false;

										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(actor.getX() + actor.getWidth() / 2,
													actor.getY() - actor.getHeight() / 2, MyRankMap.group_move);
										}

										addScoreBig(actor.getX() + offX,
												actor.getY() - actor.getHeight() / 2,
												MyData.playerAbility.getInterceptionObstacleNum());
										((MyPoolSprite) actor).free();
										return true;
									}
								});

								MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1);
								sprite.addAction(Actions.sequence(scaleAction, actionAddScore));
							}
							return;
						}
						break;
					}
					// Flag-25 sprites act as a plain ceiling while not rushing; nothing else
					// happens to them.
					case 25:
						if (!(MyGamePlayData.itemTime_rush > 0)) {
							float x3 = sprite.getX() + offX + sprite.getArea(0);
							float y3 = sprite.getY() + sprite.getArea(1);
							float w3 = sprite.getArea(2);
							float h3 = sprite.getArea(3);

							if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {
								float newY = sprite.getY() + getArea(3) + h3 + 4;
								if (!isHeadHit) {
									setY(newY);
									removeJumpAction();
									isHeadHit = true;
									changeAnimation(ST_MOVE, true);

									isSquatDown = false;
									isFly = false;
									isJump = false;
								}
								return;
							}
						}
						break;

					// Bumped from below like 12/13, with no score label; it turns into flying
					// coins after the stretch.
					case 27: {
						tempY = y2;
						tempH = h2;
						addMountOffset(new float[] { 0, -10, 0, 10 }, new float[] { 0, -20, 0, 20 },
								new float[] { 0, -30, 0, 30 }, new float[] { 0, -40, 0, 40 },
								new float[] { 0, -40, 0, 40 });

						float x4 = sprite.getX() + offX + sprite.getArea(0);
						float y4 = sprite.getY() + sprite.getArea(1);
						float w4 = sprite.getArea(2);
						float h4 = sprite.getArea(3);

						if (GTools.hit(x2, tempY, w2, tempH, x4, y4, w4, h4)) {
							float newY = sprite.getY() + getArea(3) + h4 + 4;
							if (!isHeadHit) {
								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
								setY(newY);
								removeJumpAction();
								isHeadHit = true;
								changeAnimation(ST_MOVE, true);

								isSquatDown = false;
								isFly = false;
								isJump = false;

								sprite.setPosition(sprite.getX(),
										sprite.getY() + sprite.getHeight() - 20);
								sprite.setOriginY(sprite.getHeight());
								sprite.setArea(0, 0, 0, 0);

								Action scaleAction = Actions.scaleTo(1F, 1.2F, 0.07F, Interpolation.swingOut);
								Action actionAddScore = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float dt, Actor actor) {

										isHeadHit = false;

										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(actor.getX() + actor.getWidth() / 2,
													actor.getY() - actor.getHeight() / 2, MyRankMap.group_move);
										}

										MyRank.gameItem.eatItem_changeFlyCoin(actor);
										((MyPoolSprite) actor).free();
										return true;
									}
								});

								sprite.addAction(Actions.sequence(scaleAction, actionAddScore));
							}
							return;
						}
						break;
					}

					default:
						break;
					}
				}

			}
		}
	}
	
	/**
	 * Attack-mode timing hits, tested only while alive, not rushing and hitLightIndex is positive.
	 * Each child is tested against a near window ("perfect") and then one further ahead ("great");
	 * the first hit goes to refreshGreat and the scan ends.
	 */
	private void hitGreatOrPerfect(GGroupEx[] group, float offX) {
		if (getDead() || MyGamePlayData.playMode != MyConstant.PlayMode.AttackMode || MyGamePlayData.hitLightIndex <= 0 
				|| MyGamePlayData.itemTime_rush > 0 || group == null) {
			return;
		}

		// With area x -20, y -72, width 40 and height 72, the near window starts at x + 20, its
		// top at y - 115.2, and is 80 wide and 139 tall.
		float x2 = getX() - getArea(0);
		float y2 = getY() + getArea(1) * 1.6F;

		float w2 = getArea(2) * 2;
		float h2 = getArea(3) * 2 - 5;

		for (int ngroup = 0; ngroup < group.length; ++ngroup) {
			if (group[ngroup] == null) {
				continue;
			}

			SnapshotArray<Actor> array = group[ngroup].getChildren();

			for (int index = 0; index < array.size; ++index) {
				if (array.get(index).getX() + offX >= MyUITools.SCREEN_WIDTH / 2) {
					continue;
				}

				// The great window starts -area0 + 10 px further right: with area x -20 that is x
				// + 50 against x + 20.
				float x22 = getX() - getArea(0) * 2 + 10;
				if (array.get(index).getClass() == MyPoolSprite.class) {

					MyPoolSprite sprite = (MyPoolSprite) array.get(index);
					int flag = sprite.getFlag();
					switch (flag) {//按怪物类型分别做碰撞处理
					// Monsters: width grows by the mount extra (10, 20 or 30), height is 13 px
					// short; the hit also counts for the kill task.
					case 3:
						tempW = w2;
						addMountOffset(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },
								new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 30, 0 },
								new float[] { 0, 0, 30, 0 });

						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (GTools.hit(x2, y2, tempW, h2 - 13, x3, y3,
								w3, h3)) {

							refreshGreat(sprite, offX, false);

							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
							index--;
							return;

						} else if (GTools.hit(x22, y2, tempW, h2 - 13,
								x3, y3, w3, h3)) {
							refreshGreat(sprite, offX, true);

							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
							index--;
							return;
						
						}
						break;
					// Flag 4 also adds the interception score. Flags 4, 6 and 15 use a box 15 px
					// further in and 30 px shorter.
					case 4:
						x3 = sprite.getX() + offX + sprite.getArea(0);
						y3 = sprite.getY() + sprite.getArea(1);
						w3 = sprite.getArea(2);
						h3 = sprite.getArea(3);

						if (GTools.hit(x2 + 15, y2, w2 - 15, h2 - 30, x3,
								y3, w3, h3)) {

							addScoreBig(sprite.getX() + offX + sprite.getArea(0), 
									sprite.getY() - sprite.getHeight() / 2,
									MyData.playerAbility.getInterceptionObstacleNum());
							refreshGreat(sprite, offX, false);
							index--;
							return;

						} else if (GTools.hit(x22 + 15, y2, w2 - 15,
								h2 - 30, x3, y3, w3, h3)) {

							addScoreBig(sprite.getX() + offX + sprite.getArea(0), 
									sprite.getY() - sprite.getHeight() / 2,
									MyData.playerAbility.getInterceptionObstacleNum());
							refreshGreat(sprite, offX, true);
							index--;
							return;

						}
						break;
					case 6:
					case 15:
						x3 = sprite.getX() + offX + sprite.getArea(0);
						y3 = sprite.getY() + sprite.getArea(1);
						w3 = sprite.getArea(2);
						h3 = sprite.getArea(3);

						if (GTools.hit(x2 + 15, y2, w2 - 15, h2 - 30, x3,
								y3, w3, h3)) {
							
							refreshGreat(sprite, offX, false);

							index--;
							return;

						} else if (GTools.hit(x22 + 15, y2, w2 - 15,
								h2 - 30, x3, y3, w3, h3)) {
							
							refreshGreat(sprite, offX, true);

							index--;
							return;

						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Checks only flag-21 fireballs on the upper layer MyRankMap.group_mapUp; the map groups are
	 * handled by hitObject_right.
	 */
	private void hit_rightMapUp(float offX) {

		SnapshotArray<Actor> array = MyRankMap.group_mapUp.getChildren();
		for (int index = 0; index < array.size; ++index) {
			if (array.get(index).getX() + offX >= MyUITools.SCREEN_WIDTH / 2) {
				continue;
			}

			float x2 = getX() + getArea(0);
			float y2 = getY() + getArea(1);

			float w2 = getArea(2);
			float h2 = getArea(3) - 5;

			if (array.get(index).getClass() == MyPoolImage.class) {

				MyPoolImage image = (MyPoolImage) array.get(index);

				int flag = image.getFlag();

				float x5 = image.getX() + offX;
				float y5 = image.getY();
				float w5 = image.getArea(2);
				float h5 = image.getArea(3);

				switch (flag) {
				case 21:

					if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0) && !(MyGamePlayData.itemTime_big > 0)) {
						// Only the central half of the role box counts: a 40 × 67 box tests 20 ×
						// 33.5, a quarter in from each edge.
						if (GTools.hit(x2 + w2 / 4, y2 + h2 / 4, w2 / 2,
								h2 / 2, x5, y5, w5, h5)) {
							// Ignored during invincibility. A shield absorbs the hit and gives 2.5
							// s of invincibility; without one, setDead chooses between respawn and
							// death. Death-fly time, rush and big size make the role immune.
							if (!(MyGamePlayData.invincibleTime > 0)) {

								if (!MyGamePlayData.item_isShield) {
									setDead(true);
								} else {
									GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);

									MyGamePlayData.item_isShield = false;
									MyGamePlayData.invincibleTime = 2.5F;
								}

							}
						}
					}
					break;

				}
			}
		}

	}

	/**
	 * Forward contacts in both map groups. Walls push the role back and set isBlockStop, pickups
	 * are collected and freed, and hazards kill or are smashed, depending on big size, rush,
	 * shield and invincibility. Several branches return at once, so later children wait for the
	 * next pass.
	 */
	private void hitObject_right(GGroupEx[] group, float offX) {
		if (group == null) {
			return;
		}

		for (int ngroup = 0; ngroup < group.length; ++ngroup) {
			if (group[ngroup] == null) {
				continue;
			}

			SnapshotArray<Actor> array = group[ngroup].getChildren();
			for (int index = 0; index < array.size; ++index) {
				// This scan reaches the screen's right edge, not mid-screen like the others, so
				// pickups with large boxes are caught early.
				if (array.get(index).getX() + offX >= MyUITools.SCREEN_WIDTH) {
					continue;
				}

				float x2 = getX() + getArea(0);
				float y2 = getY() + getArea(1);

				float w2 = getArea(2);
				float h2 = getArea(3) - 5;

				if (array.get(index).getClass() == MyPoolImage.class) {

					MyPoolImage image = (MyPoolImage) array.get(index);

					int flag = image.getFlag();

					float x3 = image.getX() + offX;
					float y3 = image.getY();
					float w3 = image.getArea(2);
					float h3 = image.getArea(3);

					switch (flag) {
					// Wall: the pushback puts the box's right edge, widened by the mount extra
					// (10, 20, 30 or 40), on the wall's left edge. With wall x 300, tempW 50 and
					// area x -20, x becomes 270.
					case 0:

						tempW = w2;
						addMountOffset(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },
								new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 40, 0 },
								new float[] { 0, 0, 40, 0 });

						if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0) && GTools.hit(x2, y2, tempW, h2 - 10, x3, y3, w3, h3)) {
							float temp_x = image.getX() + offX - tempW - getArea(0);
							isBlockStop = true;
							setX(temp_x);
						}
						break;
					// Low pillar: when big or rushing it is smashed, with a 10 px pushback that
					// never goes left of 120 and is skipped during rush; otherwise it blocks like
					// a wall using the plain box width.
					case 1:

						if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {
							if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) {

								if (!(MyGamePlayData.itemTime_rush > 0)) {
									setPosition(Math.max(getX() - 10, 120), getY());
								}

								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(
											image.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(),
											image.getY() + image.getArea(3) / 4, MyRankMap.group_move);
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(
											image.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(),
											image.getY() + image.getArea(3) / 2, MyRankMap.group_move);
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(
											image.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(),
											image.getY() + image.getArea(3) / 4 * 3, MyRankMap.group_move);
								}

								addScoreBig(image.getX() + offX + image.getArea(0),
										image.getY() + image.getHeight() / 2,
										MyData.playerAbility.getInterceptionObstacleNum());

								image.free();
								// Keeps the loop on this slot in case free removes the image from
								// the group.
								index--;

								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							} else {

								float temp_x = image.getX() + offX - getArea(2) - getArea(0);
								isBlockStop = true;
								setX(temp_x);
							}
						}
						break;
					case 21:// 火球
						if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0) && !(MyGamePlayData.itemTime_big > 0)) {
							if (GTools.hit(x2 + w2 / 4, y2 + h2 / 4, w2 / 2,
									h2 / 2, x3, y3, w3, h3)) {
								if (!(MyGamePlayData.invincibleTime > 0)) {

									if (!MyGamePlayData.item_isShield) {
										setDead(true);
									} else {
										GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);

										MyGamePlayData.item_isShield = false;
										MyGamePlayData.invincibleTime = 2.5F;
									}

								}
							}
						}
						break;
					// Flag 22 counts for the fire-ring task as soon as it overlaps and is freed.
					case 22:
						if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {
							
							image.free();
							index--;
							
							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.chuanhuoquan, 1);
						}

						break;
					// Pickup box grows by the mount offsets, times 1.5 while big; hulu adds 70 px
					// left, 70 up and 140 wide, or 105, 105 and 210 while big. The image's own
					// score is added through addScoreBig.
					case 29: {
						tempX = x2;
						tempY = y2;
						tempW = w2;
						tempH = h2;

						float offSet = 1;
						if (MyGamePlayData.itemTime_big > 0) {
							offSet = 1.5F;
						}

						addMountOffset(new float[] { -30 * offSet, -40 * offSet, 60 * offSet, 40 * offSet },
								new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
								new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
								new float[] { -100 * offSet, -100 * offSet, 200 * offSet, 100 * offSet },
								new float[] { -60 * offSet, -50 * offSet, 120 * offSet, 50 * offSet });

						if (GTools.hit(tempX, tempY, tempW, tempH, x3, y3, w3, h3)) {

							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.superhulu, 1);
							
							addScoreBig(image.getX() + offX + image.getArea(0), 
									image.getY() + image.getArea(1), (int)image.getScore());

							image.free();
							index--;

						}
						break;
					}
					case 31:
						if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {

							// Sets claerCoinTime to 5 and frees the item.
							MyGamePlayData.claerCoinTime = 5;

							image.free();
							index--;

						}
						break;
					// The box grows with the mount, and another 20 px outward while big or
					// rushing.
					case 32: {
						tempX = x2;
						tempY = y2;
						tempW = w2;
						tempH = h2;

						addMountOffset(new float[] { -20, -20, 40, 20 }, new float[] { -30, -20, 60, 20 }, new float[] { -40, -30, 80, 30 },
								new float[] { -50, -50, 110, 50 }, new float[] { -50, -50, 110, 50 });

						float minus = 20;
						float hitY = tempY;
						float hitH = tempH;
						if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) {
							hitY = tempY - minus;
							hitH = tempH + minus;
						}

						float x5 = image.getX() + offX + image.getArea(0);
						float y5 = image.getY() + image.getArea(1);
						float w5 = image.getArea(2);
						float h5 = image.getArea(3);

						if (GTools.hit(tempX, hitY, tempW, hitH, x5, y5,
								w5, h5)) {
							
							GSound.playSound(PAK_ASSETS.SOUND_R_GET_FLYSTAR);
							
							float roll = 0;
							
							// roll stays 0, so the item just flies off, outside distance
							// 300..8000. It also stays 0 once the collected total weighs 300: the
							// first pair counts 30 each and the second pair 40, so 6 and 3 give 6
							// * 30 + 3 * 40 = 300. Otherwise the item gets a 40% chance (random >=
							// 0.6) to fly to its slot.
							if (MyGamePlayData.distance > 300 && MyGamePlayData.distance <= 8000) {
								//分数的计算
								float fontNum = MyData.gameData.getFontShujia()[0] + MyGamePlayData.shujiaoFontNum1 
										+ (MyData.gameData.getFontShujia()[1] + MyGamePlayData.shujiaoFontNum2);
								float fontNum2 = MyData.gameData.getFontShujia()[2] + MyGamePlayData.shujiaoFontNum3 
										+ (MyData.gameData.getFontShujia()[3] + MyGamePlayData.shujiaoFontNum4);
								
								if (fontNum * 30 + fontNum2 * 40 + MyData.gameData.getFontReward() >= 300) {
									roll = 0;
								} else {
									roll = (float) Math.random();
								}
							}
							
							// Below 0.6, always the case when roll stays 0, the item just flies
							// off. Otherwise a copy flies to slot x (num - 1) × 70 + 550 at y 70;
							// num 3 goes to 690.
							if(roll < 0.6){
								MyRank.playMap.flyThing(image, MyUITools.SCREEN_HEIGHT + 280);
							}else{
								
								final int num = (int)image.getScore();
								final MyPoolImage tempImage = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas
										.findRegion("sj" + (int)image.getScore()), image.getX(), image.getY(), 4, null, 32);
								// Subtracting runOverX puts the copy into rankUI's screen space.
								tempImage.setPosition(tempImage.getX() - MyRank.playMap.getRunOverX(), tempImage.getY());
								
								Action action = Actions.sequence(Actions.moveTo((num - 1) * 70 + 550, 70, 0.6f, 
										Interpolation.sineIn), 
								GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									@Override
									public boolean run(float dt, Actor actor) {
										MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG).create((num - 1) * 70 + 550, 70, MyRankMap.group_particle1_stop);
										
										// On arrival the copy bumps both the run counter and the
										// saved counter for slots 1 to 4; any other score bumps
										// none.
										switch (num) {
										case 1:
											MyGamePlayData.shujiaoFontNum1++;
											MyData.gameData.getFontShujia()[0]++;
											break;
										case 2:
											MyGamePlayData.shujiaoFontNum2++;
											MyData.gameData.getFontShujia()[1]++;
											break;
										case 3:
											MyGamePlayData.shujiaoFontNum3++;
											MyData.gameData.getFontShujia()[2]++;
											break;
										case 4:
											MyGamePlayData.shujiaoFontNum4++;
											MyData.gameData.getFontShujia()[3]++;
											break;
										}

										tempImage.free();

										return true;
									}
								}));
								tempImage.addAction(action);
								
								MyRank.rankUI.addActor(tempImage);
							}

							image.free();
							index--;
						}
						break;
					}
					// Both role-head icons of the map move by (-400, -300) over 3 s while spinning
					// -720° and shrinking to 0.1 in 0.5 s.
					case 99:
						if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {
							final float rotation = 720;
							final float scale = 0.1F;
							final float time = 0.5F;
							final float moveTime = 3F;

							MoveByAction action = Actions.moveBy(-400, -300, moveTime, Interpolation.pow2Out);
							RotateByAction rotaAction = Actions.rotateBy(-rotation, time, Interpolation.pow3Out);
							MoveByAction action1 = Actions.moveBy(-400, -300, moveTime, Interpolation.pow2Out);
							RotateByAction rotaAction1 = Actions.rotateBy(-rotation, time, Interpolation.pow3Out);
							ScaleToAction scaleToAction = Actions.scaleTo(scale, scale, time);
							ScaleToAction scaleToAction1 = Actions.scaleTo(scale, scale, time);
							ParallelAction par = Actions.parallel(action, rotaAction, scaleToAction);
							ParallelAction par1 = Actions.parallel(action1, rotaAction1, scaleToAction1);

							MyRank.playMap.getMap().getRoleHead().addAction(par);
							MyRank.playMap.getMap().getRoleHeadbase().addAction(par1);

							image.free();
							index--;
						}

						break;
					// The map's chest moves into rankUI, shifted by -runOverX, then scales to
					// 0.296 while flying to the slot of the highest chest flag set, and a particle
					// plays at the end.
					case 100:
						if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {

							MyRank.playMap.getMap().getBaoXiang().setPosition(MyRank.playMap.getMap().getBaoXiang().getX() - MyRank.playMap.getRunOverX(), MyRank.playMap.getMap().getBaoXiang().getY());
							MyRank.rankUI.addActor(MyRank.playMap.getMap().getBaoXiang());


							// Flag 3 set → (720, 15); flag 2 → (637, 15); flag 1 → (553, 14); each
							// also sets which arrows show. chestX and chestY are fields because
							// the particle callback reads them when the 0.3 s flight ends; with no
							// flag set they keep their last values.
							if (MyRank.playMap.getMap().isAddBaoXiang3()) {
								chestX = 800 - 80;
								chestY = 15;
								MyRankUI.bxJianTou1.setVisible(true);
								MyRankUI.bxJianTou2.setVisible(true);
								MyRankUI.bxJianTou3.setVisible(true);
								MyRankUI.jianTouSprite.setVisible(false);
								
							} else if (MyRank.playMap.getMap().isAddBaoXiang2()) {
								chestX = 717 - 80;
								chestY = 15;
								MyRankUI.bxJianTou1.setVisible(true);
								MyRankUI.bxJianTou2.setVisible(true);
								MyRankUI.bxJianTou3.setVisible(false);
								MyRankUI.jianTouSprite.setPosition(MyRankUI.bxJianTou3.getX() + MyRankUI.bxJianTou3.getWidth() / 2, 
										MyRankUI.bxJianTou3.getY() + MyRankUI.bxJianTou3.getHeight() / 2);
								
							} else if (MyRank.playMap.getMap().isAddBaoXiang1()) {
								chestX = 633 - 80;
								chestY = 14;
								MyRankUI.bxJianTou1.setVisible(true);
								MyRankUI.bxJianTou2.setVisible(false);
								MyRankUI.bxJianTou3.setVisible(true);
								MyRankUI.jianTouSprite.setPosition(MyRankUI.bxJianTou2.getX() + MyRankUI.bxJianTou2.getWidth() / 2, 
										MyRankUI.bxJianTou2.getY() + MyRankUI.bxJianTou2.getHeight() / 2);

							}

							MoveToAction moveAction = Actions.moveTo(chestX, chestY, 0.3f, Interpolation.sineIn);
							ScaleToAction scaleAction = Actions.scaleTo(0.296F, 0.296F, 0.3f, Interpolation.sineIn);

							Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float dt, Actor actor) {
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG).create(chestX + 20, chestY + 18, MyRankMap.group_particle1_stop);
									return true;
								}
							});

							MyRank.playMap.getMap().getBaoXiang().addAction(Actions.sequence(Actions.parallel(moveAction, scaleAction), act));

							image.free();
							// Counts collected chests for the run.
							MyGamePlayData.baoXiangNum++;

							index--;
						}

						break;
					default:
						break;
					}
				} else if (array.get(index).getClass() == MyPoolSprite.class) {

					MyPoolSprite sprite = (MyPoolSprite) array.get(index);

					switch (sprite.getFlag()) {
					case 2:
					// Coins (2) and flying coins (9) use a pickup box grown by the mount offsets,
					// times 1.5 while big.
					case 9: {
						tempX = x2;
						tempY = y2;
						tempW = w2;
						tempH = h2;

						float offSet = 1;
						if (MyGamePlayData.itemTime_big > 0) {
							offSet = 1.5F;
						}

						addMountOffset(new float[] { -30 * offSet, -40 * offSet, 60 * offSet, 40 * offSet },
								new float[] { -80 * offSet, -70 * offSet, 160 * offSet, 70 * offSet },
								new float[] { -130 * offSet, -130 * offSet, 260 * offSet, 130 * offSet },
								new float[] { -80 * offSet, -115 * offSet, 160 * offSet, 115 * offSet },
								new float[] { -60 * offSet, -50 * offSet, 120 * offSet, 50 * offSet });

						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (GTools.hit(tempX, tempY, tempW, tempH, x3, y3, w3, h3)) {
							// Coins belong to lumps; meeting a different lump index restarts both
							// counts before this coin is counted.
							if (sprite.getFlag() == 2) {
								//换了金币块则重新计数
								if (lastCoinlumpName != null && sprite.getCoinLumpIndex() != lastCoinLumpIndex) {
									eatenCoinNum = 0;
									changedCoinNum = 0;
								}
								lastCoinlumpName = sprite.getCoinLumpName();
								lastCoinLumpIndex = sprite.getCoinLumpIndex();
								eatenCoinNum++;
								if (sprite.isChange()) {
									changedCoinNum++;
								}
								// When the count reaches the lump's coin total, bonus = lump score
								// × (1 + changed / eaten), truncated: lump score 5 with 10 coins,
								// 4 changed, gives 5 × 1.4 = 7.
								if (eatenCoinNum == MyData.coinLumpData.get(sprite.getCoinLumpName()).coinData.length) {
									float rate = 1.0F + (float) changedCoinNum / eatenCoinNum;
									int bonus = (int) (MyData.coinLumpData.get(sprite.getCoinLumpName()).score * rate);
									if (bonus > 6 && bonus < 10) {
										// Bonuses 7–9 and 10 or more each pick one of three voice
										// sounds: the first with 40% chance, the second 36% (60% ×
										// 60%), the third 24%.
										if (Math.random() > 0.6) {
											GSound.playSound(PAK_ASSETS.SOUND_NICE);
										} else if (Math.random() > 0.4) {
											GSound.playSound(PAK_ASSETS.SOUND_COOL);
										} else {
											GSound.playSound(PAK_ASSETS.SOUND_ZAN);
										}
									} else if (bonus > 9) {
										if (Math.random() > 0.6) {
											GSound.playSound(PAK_ASSETS.SOUND_HAOBANG);
										} else if (Math.random() > 0.4) {
											GSound.playSound(PAK_ASSETS.SOUND_CHAOZAN);
										} else {
											GSound.playSound(PAK_ASSETS.SOUND_SHUAIDAILE);
										}
									}
									addBonus(bonus);
									eatenCoinNum = 0;
									// The lump bonus adds max(1, bonus multiple) × bonus.
									MyGamePlayData.score += Math.max(1, MyData.playerAbility.getBounsMultiple()) * bonus;
								}
							}

							float particleX = sprite.getX() + offX + MyRank.playMap.getRunOverX();
							float particleY = sprite.getY();
							if (!MyData.gameData.isFluency()) {
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COINDISAPPEAR).create(particleX, particleY, MyRankMap.group_move);
							}
							// Power rises only on ground maps.
							if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
								MyGamePlayData.power++;
							}

							// Ordinary coins add score × max(1, big-score multiple), play a sound
							// by value 1 to 6, and count tasks by value (above 9; 1 or 4; 2 or 5;
							// 3 or 6). break ends only this switch, so the scan goes on.
							if (sprite.getFlag() != 9) {
								MyGamePlayData.score = (int) (MyGamePlayData.score + sprite.getScore()
										* Math.max(1, MyData.playerAbility.getBigScoreMultiple()));
								if (sprite.getScore() == 1) {
									GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_01);
								} else if (sprite.getScore() == 2) {
									GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_02);
								} else if (sprite.getScore() == 3) {
									GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_03);
								} else if (sprite.getScore() == 4) {
									GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_04);
								} else if (sprite.getScore() == 5) {
									GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_05);
								} else if (sprite.getScore() == 6) {
									GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_06);
								} else {
									GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_PET);
								}

								if (sprite.getScore() > 9) {
									MyRank.judgeTask.setNum(MyJudgeTask.TaskType.hulu, 1);
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetCalabash, 1);
								} else if (sprite.getScore() == 1 || sprite.getScore() == 4) {
									MyRank.judgeTask.setNum(MyJudgeTask.TaskType.tongbi, 1);
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetCopper, 1);
								} else if (sprite.getScore() == 2 || sprite.getScore() == 5) {
									MyRank.judgeTask.setNum(MyJudgeTask.TaskType.yinbi, 1);
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetSilver, 1);
								} else if (sprite.getScore() == 3 || sprite.getScore() == 6) {
									MyRank.judgeTask.setNum(MyJudgeTask.TaskType.jinbi, 1);
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetGold, 1);
								}
								sprite.free();
								index--;
								break;
							}

							// Flying coins are taken only once marked edible, through
							// addScoreNumber, which adds score × (fly-coin multiple + 1).
							if (sprite.isCanEat()) {
								addScoreNumber(sprite, offX);
								GSound.playSound(PAK_ASSETS.SOUND_R_GET_FLYSTAR);
								MyRank.judgeTask.setNum(MyJudgeTask.TaskType.flyCoin, 1);
								sprite.free();
								index--;
							}
						}
						break;
					}
					// Monster from the side, ignored while invincible. Not big and no shield:
					// setDead. Shield: the monster is killed, the shield used up and 2.5 s of
					// invincibility given. Big: smashed, with the 10 px pushback (never left of
					// 120, none during rush).
					case 3:
						if (GTools.hit(x2, y2, w2 + 15, h2 - 13,
								sprite.getX() + offX + sprite.getArea(0),
								sprite.getY() + sprite.getArea(1), sprite.getArea(2), sprite.getArea(3))
								&& !(MyGamePlayData.invincibleTime > 0)) {
							if (!(MyGamePlayData.itemTime_big > 0) && !MyGamePlayData.item_isShield) {
								setDead(true);
								return;
							}
							if (!(MyGamePlayData.itemTime_big > 0) && MyGamePlayData.item_isShield) {
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
											sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
								}
								MyRank.playMap.flyThing(sprite, MyUITools.SCREEN_HEIGHT + 280);
								addScoreNumber(sprite, offX);
								MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
								addScoreBig(sprite.getX() + offX + sprite.getArea(0),
										sprite.getY() - sprite.getHeight() / 2,
										MyData.playerAbility.getInterceptionObstacleNum());
								sprite.free();
								MyGamePlayData.item_isShield = false;
								MyGamePlayData.invincibleTime = 2.5F;
								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
								return;
							}
							if (!(MyGamePlayData.itemTime_rush > 0)) {
								setPosition(Math.max(getX() - 10, 120), getY());
							}
							if (!MyData.gameData.isFluency()) {
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
										sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
							}
							MyRank.playMap.flyThing(sprite, MyUITools.SCREEN_HEIGHT + 280);
							addScoreNumber(sprite, offX);
							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
							addScoreBig(sprite.getX() + offX + sprite.getArea(0),
									sprite.getY() - sprite.getHeight() / 2,
									MyData.playerAbility.getInterceptionObstacleNum());
							sprite.free();
							GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							return;
						}
						break;
					// During rush a flag-4 sprite ends the whole scan at once. A hit returns
					// whatever its outcome, including during invincibility.
					case 4: {
						if (!(MyGamePlayData.itemTime_rush > 0)) {
							float x3 = sprite.getX() + offX + sprite.getArea(0);
							float y3 = sprite.getY() + sprite.getArea(1);
							float w3 = sprite.getArea(2);
							float h3 = sprite.getArea(3);
							tempW = w2;
							tempH = h2;
							// While big the test uses getW and getH in place of the box size.
							if (MyGamePlayData.itemTime_big > 0) {
								tempW = getW();
								tempH = getH();
							}
							if (GTools.hit(x2 + 15, y2, tempW - 15, tempH - 30, x3, y3, w3, h3)) {
								if (!(MyGamePlayData.invincibleTime > 0)) {
									if (!(MyGamePlayData.itemTime_big > 0) && !MyGamePlayData.item_isShield) {
										setDead(true);
										return;
									}
									if (!(MyGamePlayData.itemTime_big > 0) && MyGamePlayData.item_isShield) {
										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
													sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
										}
										if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
										}
										addScoreBig(sprite.getX() + offX + sprite.getArea(0),
												sprite.getY() - sprite.getHeight() / 2,
												MyData.playerAbility.getInterceptionObstacleNum());
										sprite.free();
										GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
										MyGamePlayData.item_isShield = false;
										MyGamePlayData.invincibleTime = 2.5F;
										return;
									}
									if (!(MyGamePlayData.itemTime_rush > 0)) {
										setPosition(Math.max(getX() - 10, 120), getY());
									}
									if (!MyData.gameData.isFluency()) {
										MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
												sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
									}
									addScoreBig(sprite.getX() + offX + sprite.getArea(0),
											sprite.getY() - sprite.getHeight() / 2,
											MyData.playerAbility.getInterceptionObstacleNum());
									sprite.free();
									GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
								}
								return;
							}
							break;
						}
						return;
					}
					case 5: {
						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);
						//靠近时切换动画
						if (x3 <= getX() + 400) {
							// Within 400 px the sprite's animation advances by its last character:
							// "…0" becomes "…1" at once, and "…1" becomes "…2" once it has
							// finished.
							String name = sprite.getName();
							String lastChar = name.substring(name.length() - 1, name.length());
							String baseName = name.substring(0, name.length() - 1);
							if (lastChar.equals("0")) {
								sprite.changeAnimation(sprite.getAnimationPack(), baseName + "1", (byte) 0, false);
							} else if (lastChar.equals("1") && sprite.getAnimationComplete()) {
								sprite.changeAnimation(sprite.getAnimationPack(), baseName + "2", (byte) 0, false);
							}
						}
						// Same outcomes as flag 4, with a box 15 px further down, 15 px narrower
						// and 20 px shorter; rush doesn't stop it.
						if (GTools.hit(x2, y2 + 15, w2 - 15, h2 - 20, x3, y3, w3, h3)) {
							if (!(MyGamePlayData.invincibleTime > 0)) {
								if (!(MyGamePlayData.itemTime_big > 0) && !MyGamePlayData.item_isShield) {
									setDead(true);
									return;
								}
								if (!(MyGamePlayData.itemTime_big > 0) && MyGamePlayData.item_isShield) {
									if (!MyData.gameData.isFluency()) {
										MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
												sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
									}
									addScoreBig(sprite.getX() + offX + sprite.getArea(0),
											sprite.getY() - sprite.getHeight() / 2,
											MyData.playerAbility.getInterceptionObstacleNum());
									sprite.free();
									MyGamePlayData.item_isShield = false;
									MyGamePlayData.invincibleTime = 2.5F;
									GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
									return;
								}
								if (!(MyGamePlayData.itemTime_rush > 0)) {
									setPosition(Math.max(getX() - 10, 120), getY());
								}
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
											sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
								}
								addScoreBig(sprite.getX() + offX + sprite.getArea(0),
										sprite.getY() - sprite.getHeight() / 2,
										MyData.playerAbility.getInterceptionObstacleNum());
								sprite.free();
								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							}
							return;
						}
						break;
					}
					// Missiles (6) and flag 15, handled only while not rushing; with a rush the
					// scan ends here.
					case 6:
					case 15:
						if (!(MyGamePlayData.itemTime_rush > 0)) {
							if (GTools.hit(x2 + 15, y2, w2 - 15, h2 - 30,
									sprite.getX() + offX + sprite.getArea(0),
									sprite.getY() + sprite.getArea(1), sprite.getArea(2),
									sprite.getArea(3))) {
								if (!(MyGamePlayData.invincibleTime > 0)) {
									if (!(MyGamePlayData.itemTime_big > 0) && !MyGamePlayData.item_isShield) {
										setDead(true);
										// Clearing its actions stops the sprite that caused the
										// death.
										sprite.clearActions();
										return;
									}
									if (!(MyGamePlayData.itemTime_big > 0) && MyGamePlayData.item_isShield) {
										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
													sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
										}
										// Only flag 6 pays the interception bonus and counts for
										// that task; both flags count the achievement.
										if (sprite.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) {
											MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
											MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_GET1K).create(108, 34, MyRank.rankUI);
											MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
										}
										MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.InterceptMissiles, 1);
										sprite.free();
										MyGamePlayData.item_isShield = false;
										MyGamePlayData.invincibleTime = 2.5F;
										GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
										return;
									}
									if (!(MyGamePlayData.itemTime_rush > 0)) {
										setPosition(Math.max(getX() - 10, 120), getY());
									}
									if (!MyData.gameData.isFluency()) {
										MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(),
												sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);
									}
									if (sprite.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) {
										MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
										MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_GET1K).create(108, 34, MyRank.rankUI);
										MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
									}
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.InterceptMissiles, 1);
									sprite.free();
									GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
								}
								return;
							}
							break;
						}
						return;
					// Wall-like sprites: the test width adds the mount extra (10, 50, 70 or 90);
					// the pushback uses the plain w2.
					case 7:
					case 26: {
						tempW = w2;
						addMountOffset(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 50, 0 },
								new float[] { 0, 0, 70, 0 }, new float[] { 0, 0, 90, 0 },
								new float[] { 0, 0, 40, 0 });

						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (GTools.hit(x2, y2, tempW, h2 - 15, x3, y3, w3, h3)) {
							float temp_x = sprite.getX() + offX + sprite.getArea(0) - w2 - getArea(0);
							isBlockStop = true;
							setX(temp_x);
						}
						break;
					}
					// Ground items; the box grows like the coins'. The name picks the effect:
					// item1 and item2 rush with argument 0 and 1, item3 magnet, item4 escalator,
					// item5 shield, item6 gold change, item7 big. Any other name only shows the
					// title.
					case 10: {
						tempX = x2;
						tempY = y2;
						tempW = w2;
						tempH = h2;

						float offSet = 1;
						if (MyGamePlayData.itemTime_big > 0) {
							offSet = 1.5F;
						}

						addMountOffset(new float[] { -30 * offSet, -40 * offSet, 60 * offSet, 40 * offSet },
								new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
								new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
								new float[] { -100 * offSet, -100 * offSet, 200 * offSet, 100 * offSet },
								new float[] { -60 * offSet, -50 * offSet, 120 * offSet, 50 * offSet });

						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (GTools.hit(tempX, tempY, tempW, tempH, x3, y3, w3, h3) && !MyGamePlayData.isRankOver) {
							MyRank.rankUI.addItemTitle(1, sprite);

							// item1 and item2 are freed before the effect, the others after.
							if (sprite.getName().equals("item1")) {
								sprite.free();
								MyRank.gameItem.eatItem_rush(0);
								return;
							}
							if (sprite.getName().equals("item2")) {
								sprite.free();
								MyRank.gameItem.eatItem_rush(1);
								return;
							}
							if (sprite.getName().equals("item3")) {
								MyRank.gameItem.eatItem_magnet();
								sprite.free();
								return;
							}
							if (sprite.getName().equals("item4")) {
								MyRank.gameItem.eatItem_escalator();
								sprite.free();
								return;
							}
							if (sprite.getName().equals("item5")) {
								MyRank.gameItem.eatItem_shield();
								sprite.free();
								return;
							}
							if (sprite.getName().equals("item6")) {
								MyRank.gameItem.eatItem_changeGold();
								sprite.free();
								return;
							}
							if (sprite.getName().equals("item7")) {
								MyRank.gameItem.eatItem_big(0, false);
								sprite.free();
								return;
							}
						}
						break;
					}
					// Flying items: the same mapping by "flyitem" names, taken only when edible
					// and not after the rank is over, with a pickup sound.
					case 11: {
						tempX = x2;
						tempY = y2;
						tempW = w2;
						tempH = h2;

						float offSet = 1;
						if (MyGamePlayData.itemTime_big > 0) {
							offSet = 1.5F;
						}

						addMountOffset(new float[] { -30 * offSet, -40 * offSet, 60 * offSet, 40 * offSet },
								new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
								new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
								new float[] { -100 * offSet, -100 * offSet, 200 * offSet, 100 * offSet },
								new float[] { -60 * offSet, -50 * offSet, 120 * offSet, 50 * offSet });

						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						// While big the box starts 20 px further out and is 20 px taller.
						if (GTools.hit(tempX, MyGamePlayData.itemTime_big > 0 ? tempY - 20 : tempY, tempW,
								MyGamePlayData.itemTime_big > 0 ? tempH + 20 : tempH, x3, y3, w3, h3)
								&& !MyGamePlayData.isRankOver && sprite.isCanEat()) {

							MyRank.rankUI.addItemTitle(1, sprite);

							GSound.playSound(PAK_ASSETS.SOUND_R_GET_ITEM);

							if (sprite.getName().equals("flyitem1")) {
								MyRank.gameItem.eatItem_rush(0);

								sprite.free();
								return;
							}
							if (sprite.getName().equals("flyitem2")) {
								MyRank.gameItem.eatItem_rush(1);

								sprite.free();
								return;
							}
							if (sprite.getName().equals("flyitem3")) {
								MyRank.gameItem.eatItem_magnet();

								sprite.free();
								return;
							}
							if (sprite.getName().equals("flyitem4")) {
								MyRank.gameItem.eatItem_escalator();

								sprite.free();
								return;
							}
							if (sprite.getName().equals("flyitem5")) {
								MyRank.gameItem.eatItem_shield();

								sprite.free();
								return;
							}
							if (sprite.getName().equals("flyitem6")) {
								MyRank.gameItem.eatItem_changeGold();

								sprite.free();
								return;
							}
							if (sprite.getName().equals("flyitem7")) {
								MyRank.gameItem.eatItem_big(0, false);

								sprite.free();
								return;
							}
						}
						break;
					}
					// Blocks from the side. The box is y2 to h2 - 15 while big, otherwise 20 px in
					// and h2 - 40 tall.
					case 12:
					case 13: {
						tempW = w2;
						addMountOffset(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },
								new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 40, 0 },
								new float[] { 0, 0, 40, 0 });

						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (GTools.hit(x2, MyGamePlayData.itemTime_big > 0 ? y2 : y2 + 20, tempW,
								MyGamePlayData.itemTime_big > 0 ? h2 - 15 : h2 - 40, x3, y3, w3, h3)) {
							// Normal size, not rushing: the block acts as a wall and break leaves
							// only the switch. Otherwise it is smashed with particles, the block
							// task and the interception score.
							if (!(MyGamePlayData.itemTime_big > 0) && !(MyGamePlayData.itemTime_rush > 0)) {
								float temp_x = sprite.getX() + offX - getArea(2) - getArea(0);
								isBlockStop = true;
								setX(temp_x);
								break;
							}
							if (!(MyGamePlayData.itemTime_rush > 0)) {
								setPosition(Math.max(getX() - 10, 120), getY());
							}
							if (!MyData.gameData.isFluency()) {
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(
										sprite.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(),
										sprite.getY() + sprite.getArea(3) / 4, MyRankMap.group_move);
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(
										sprite.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(),
										sprite.getY() + sprite.getArea(3) / 2, MyRankMap.group_move);
								MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(
										sprite.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(),
										sprite.getY() + sprite.getArea(3) / 4 * 3, MyRankMap.group_move);
							}
							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1);
							addScoreBig(sprite.getX() + offX,
									sprite.getY() - sprite.getHeight() / 2,
									MyData.playerAbility.getInterceptionObstacleNum());
							sprite.free();
							index--;
							GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
						}
						break;
					}
					// Boss-kill items, with the mount's box; item9 and item8 each start their
					// attack. Once the boss is dead, any of them is just freed after the title and
					// particle.
					case 16: {
						tempX = x2;
						tempY = y2;
						tempW = w2;
						tempH = h2;

						addMountOffset(new float[] { -20, -40, 40, 40 }, new float[] { -50, -80, 100, 80 }, new float[] { -70, -80, 140, 80 },
								new float[] { -90, -90, 180, 90 }, new float[] { -90, -90, 180, 90 });

						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (GTools.hit(tempX, MyGamePlayData.itemTime_big > 0 ? tempY - 20 : tempY, tempW,
								MyGamePlayData.itemTime_big > 0 ? tempH + 20 : tempH, x3, y3, w3, h3)
								&& !MyGamePlayData.isRankOver) {

							MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ULTRAMANCHIDAOJV).create(MyRank.gameItem.rolePX, MyRank.gameItem.rolePY, MyRankMap.group_particle1_Role);
							MyRank.rankUI.addItemTitle(1, sprite);
							// The particle and title show even when the boss is already dead.
							if (MyGamePlayData.isBossBeKill) {
								sprite.free();
								return;
							}
							if (sprite.getName().equals("item9")) {
								MyRank.gameItem.eatBossKilldianqiu();
								sprite.free();
								return;
							}

							if (sprite.getName().equals("item8")) {
								MyRank.gameItem.eatBossKillchuizi();

								sprite.free();
								return;
							}

						}
						break;
					}
					// While big, smashed with the enlarged box. Otherwise contact kills, ignoring
					// shield and invincibility.
					case 23:
					case 24: {
						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						if (MyGamePlayData.itemTime_big > 0) {
							tempX = x2;
							tempY = y2;
							tempW = w2;
							tempH = h2;

							float offSet = 1.5F;
							addMountOffset(new float[] { -30 * offSet, -40 * offSet, 60 * offSet, 40 * offSet },
									new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
									new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
									new float[] { -100 * offSet, -100 * offSet, 200 * offSet, 100 * offSet },
									new float[] { -60 * offSet, -50 * offSet, 120 * offSet, 50 * offSet });

							if (GTools.hit(tempX, tempY, tempW, tempH, x3, y3, w3, h3)) {

								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + sprite.getArea(2) / 2
											+ MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), 
											sprite.getY() + sprite.getArea(3) / 2, MyRankMap.group_move);
								}
								addScoreBig(sprite.getX() + offX + sprite.getArea(0),
										sprite.getY() + sprite.getHeight() / 2,
										MyData.playerAbility.getInterceptionObstacleNum());
								sprite.free();
								index--;
								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							}
							break;
						}

						if (GTools.hit(x2, y2, w2, h2, x3, y3, w3, h3)) {

							// After a fatal contact, every 23/24 sprite in group 1 loses its
							// actions and stops at its current frame.
							setDead(true);
							for (int i = 0; i < MyRank.playMap.getMap().getGroup(1).getChildren().size; i++) {
								if (MyRank.playMap.getMap().getGroup(1).getChildren().get(i).getClass() == MyPoolSprite.class) {
									MyPoolSprite sprite_m = (MyPoolSprite) MyRank.playMap.getMap().getGroup(1).getChildren().get(i);
									switch (sprite_m.getFlag()) {
									case 23:
									case 24:
										sprite_m.clearActions();
										sprite_m.stopAnimation(sprite_m.getAnimationFrameIndex());
										break;
									}
								}
							}

						}
						break;
					}
					case 25: {
						float x3 = sprite.getX() + offX + sprite.getArea(0);
						float y3 = sprite.getY() + sprite.getArea(1);
						float w3 = sprite.getArea(2);
						float h3 = sprite.getArea(3);

						// Same box as the blue debug outline in draw: 20 px in, 10 px narrower and
						// shorter.
						float role_x = getX() + getArea(0) + 20;
						float role_y = getY() + getArea(1);
						float role_w = getArea(2) - 10;
						float role_h = getArea(3) - 10;

						//靠近时切换动画
						if (x3 <= getX() + 400 + 200) {
							// Approach switch like flag 5, but starting 600 px ahead.
							String name = sprite.getName();
							String lastChar = name.substring(name.length() - 1, name.length());
							String baseName = name.substring(0, name.length() - 1);
							if (lastChar.equals("0")) {
								sprite.changeAnimation(sprite.getAnimationPack(), baseName + "1", (byte) 0, false);
							} else if (lastChar.equals("1") && sprite.getAnimationComplete()) {
								sprite.changeAnimation(sprite.getAnimationPack(), baseName + "2", (byte) 0, false);
							}
						}

						if (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_JUMP_DOWN)) {
							// Falling roles use a box 10 px shorter.
							role_h -= 10;
						}

						// Nothing happens during death-fly time or rush.
						if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0)) {
							tempW = 10 + role_w;
							addMountOffset(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 8, 0 }, new float[] { 0, 0, 10, 0 },
									new float[] { 0, 0, 25, 0 }, new float[] { 0, 0, 25, 0 });

							if (!(MyGamePlayData.itemTime_big > 0) && !(MyGamePlayData.itemTime_rush > 0)) {
								if (GTools.hit(role_x, role_y, tempW, role_h, x3, y3, w3, h3)) {
									float blockX = offX + sprite.getX();
									isBlockStop = true;
									// With box width 40 and no mount, role_w is 30 and tempW 45,
									// so x = blockX - 15 - 15 = blockX - 30.
									setX(blockX - (tempW - role_w) - role_w / 2);
								}
								break;
							}

							// Only a big role gets here: smashed with the 1.5× mount box.
							tempX = role_x;
							tempY = role_y;
							tempW = role_w;
							tempH = role_h;

							float offSet = 1.5F;
							addMountOffset(new float[] { -30 * offSet, -40 * offSet, 60 * offSet, 40 * offSet },
									new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
									new float[] { -70 * offSet, -70 * offSet, 140 * offSet, 70 * offSet },
									new float[] { -100 * offSet, -100 * offSet, 200 * offSet, 100 * offSet },
									new float[] { -60 * offSet, -50 * offSet, 120 * offSet, 50 * offSet });

							if (GTools.hit(tempX, tempY, tempW, tempH, x3, y3, w3, h3)) {
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_TREAD).create(sprite.getX() + sprite.getArea(2) / 2
											+ MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), 
											sprite.getY() + sprite.getArea(3) / 2, MyRankMap.group_move);
								}
								addScoreBig(sprite.getX() + offX + sprite.getArea(0),
										sprite.getY() + sprite.getHeight() / 2,
										MyData.playerAbility.getInterceptionObstacleNum());
								sprite.free();
								index--;
								GSound.playSound(PAK_ASSETS.SOUND_R_MONSTER_BREAK);
							}
						}
						break;
					}
					// The speed item isn't freed, so eatItem_speed is called on every pass that
					// overlaps it.
					case 28:
						if (GTools.hit(x2, y2, w2, h2, sprite.getX() + offX + sprite.getArea(0),
								sprite.getY() + sprite.getArea(1), sprite.getArea(2), sprite.getArea(3))) {
							MyRank.gameItem.eatItem_speed();
						}
						break;
					default:
						break;
					}
				}
			}
		}

	}
	
	/**
	 * 更新阴影位置
	 * @param map
	 */
	private void runShadow(MyMap map) {
		// Nothing to do without a shadow, which initShadow creates only when drawing is on.
		if (!getIsDrawShadow()) {
			return;
		}

		// The shadow shrinks as the role rises: (100 - 0.3 × distance) / 100, never below 0.7. At
		// 50 px the factor is 0.85.
		float dis = Math.max((100 - 0.3F * Math.abs(getY() - shadow.getY())), 70) / 100;
		// Width scale is box width / 32: width 40 gives 1.25, times 0.85 at that distance.
		float s_w = getArea(2) / 64 * 2;
		shadow.setScale(s_w * dis, dis);
		shadow.setX(getX());

		SnapshotArray<Actor> array = map.getGroup(0).getChildren();
		// The first group-0 image under the shadow's x whose top is at or below y - 10 holds it;
		// every child is cast to MyPoolImage.
		for (int i = 0; i < array.size; i++) {
			MyPoolImage image = (MyPoolImage) array.get(i);

			float imageX = image.getX() + map.getX();
			float w2 = image.getArea(2);
			if (shadow.getX() > imageX && shadow.getX() < imageX + w2 && getY() - 10 <= image.getY()) {
				if (image.getFlag() == 30) {
					// On a slope (flag 30) the shadow follows 0.22777778 px per px and tilts
					// -360/32 = -11.25°.
					shadow.setY(image.getY() - 0.22777778F * (getX() - getArea(2) / 2 - imageX));// 斜坡上的阴影高度
					shadow.setRotation(-360F / 32);

				} else {
					shadow.setY(image.getY());
					shadow.setRotation(0);
				}
				return;
			}
		}
		// No floor under the role: the shadow is parked at y -100.
		shadow.setY(-100);
	}

	/**
	 * Recomputes the role box from the role skeleton's bounding boxes before super.act runs the
	 * actions, so this frame's check tests the current pose.
	 */
	@Override
	public void act(float delta) {
		// Only the role skeleton counts; the mount is added later by addMountOffset where needed.
		bounds.update(getSkeletonRole(), true);

		float x       = bounds.getMinX();
		float y       = bounds.getMinY();
		float width   = bounds.getWidth();
		float height  = bounds.getHeight();
		
		//更新碰撞区
		setArea(x - getX(), y - getY(), width, height);

		super.act(delta);
	}
	
	
    /**
     * One bounds object reused every frame; it is created before the constructor body runs.
     */
    private SkeletonBounds bounds = new SkeletonBounds();

	/**
	 * 影子
	 */
	private void initShadow() {
		// The shadow lives on the sprite layer, not in this actor, so it is moved separately by
		// runShadow.
		if (getIsDrawShadow()) {
			TextureAtlas.AtlasRegion region = MyAssets.mapObjectsAtlas.findRegion("068");
			shadow = new MyImage(region, getX(), getY(), 4);
			shadow.setCanDrawOutside(true);
			// Centred origin so scaling and tilting in runShadow happen around the middle.
			shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
			GStage.addToLayer(GLayer.sprite, shadow);
		}
	}

	/**
	 * Chest slot target, shared with the arrival callback of flag 100.
	 */
	private float chestX = 0;
	private float chestY = 0;
	
	/**
	 * Knocks the sprite away: it moves into rankUI at its screen position, spins 720° while flying
	 * to (900, -10) in 0.4 s, then is freed. A "great" or "perfect" label grows from 0.6 to full
	 * size in 0.3 s at the sprite's box (+22, -50), then removes itself, and the matching task
	 * counter rises.
	 */
	private void refreshGreat(MyPoolSprite sprite, float offX, boolean great) {
		// Missiles pay the interception bonus only when that ability is above 0; the achievement
		// counts either way.
		if (sprite.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) {//拦截
			MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();

			MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_GET1K).create(108, 34, MyRank.rankUI);

			if (sprite.getFlag() == 6) {
				MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
			}
		}

		//统计成就数据
		if (sprite.getFlag() == 6) {
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.InterceptMissiles, 1);
		}

		MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_BOSSBEIJIZHONG).create(sprite.getX() + offX + MyRank.playMap.getRunOverX(), sprite.getY() - sprite.getArea(3) / 2, MyRankMap.group_move);

		GSound.playSound(PAK_ASSETS.SOUND_R_CH_DIE);

		sprite.clearActions();
		// Subtracting runOverX turns the group's x into rankUI space; the label below is placed
		// afterwards, in the same space.
		sprite.setPosition(sprite.getX() - MyRank.playMap.getRunOverX(),
				sprite.getY());

		MyRank.rankUI.addActor(sprite);

		MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_JINGJI_BEIJI).create(sprite.getX(), sprite.getY(), MyRankMap.group_move);

		final float r_x = 900;
		final float r_y = -10;
		float time = 0.4F;
		float rotation = 720;
		MoveToAction action1 = Actions.moveTo(r_x, r_y, time, Interpolation.linear);
		RotateByAction rotaAction = Actions.rotateBy(rotation, time);

		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float dt, Actor actor) {
				
				if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				}
				sprite.free();

				return true;
			}
		});
		sprite.addAction(Actions.sequence(Actions.parallel(action1, rotaAction), action2));


		float x2 = sprite.getX() + sprite.getArea(0);
		float y2 = sprite.getY() + sprite.getArea(1);

		MyImage image;
		if (great) {
			MyRank.judgeTask.setNum(MyJudgeTask.TaskType.great, 1);
			image = new MyImage(MyAssets.mapObjectsAtlas.findRegion("great"), x2 + 22, y2 - 50, 0);
		} else {
			MyRank.judgeTask.setNum(MyJudgeTask.TaskType.perfect, 1);
			image = new MyImage(MyAssets.mapObjectsAtlas.findRegion("perfect"), x2 + 22, y2 - 50, 0);
			
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			}
		}
		
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
		}

		MyRank.rankUI.addActor(image);
		image.setScale(0.6F);

		Action action = Actions.sequence(Actions.scaleTo(1, 1, 0.3F, Interpolation.swingOut),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float dt, Actor actor) {

						image.remove();
						return true;
					}
				}));
		image.addAction(action);
	}

	
	/**
	 * 改变动画
	 * @param animateName 
	 * @param isLoop
	 * @return
	 */
	public Action changeAnimationAction(final String animateName, final boolean isLoop) {
		// Wraps changeAnimation in a one-step action so the switch happens at its place in a
		// sequence, e.g. right after a rise ends. The actor running it must be a MyRoleSprite3.
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float dt, Actor actor) {
				((MyRoleSprite3) actor).changeAnimation(animateName, isLoop);
				return true;
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);

		// Debug outlines: white is the head probe of hitObject_up, blue the box of the flag-25
		// forward test, green the raw role box.
		if (GMain.isDebug) {
			float offX = getX() + getArea(0) + 20;
			float offY = getY() + getArea(1);
			float offW = getArea(2) - 10;
			float offH = getArea(3) - 10;

	    	float offGX = getX() + getArea(0);
			float offGY = getY() + getArea(1) - 10;
			float offGW = getArea(2) - 20;
			float offGH = Math.min(getArea(3) / 5, 5);
			
			GShapeTools.drawRectangle(batch, Color.WHITE, offGX, offGY, offGW, offGH, false);
		    GShapeTools.drawRectangle(batch, Color.BLUE, offX, offY, offW, offH, false);
			GShapeTools.drawRectangle(batch, Color.GREEN, getX() + getArea(0), getY() + getArea(1), getArea(2), getArea(3), false);
		}
	}

	/**
	 * 清理动作并从舞台移除
	 */
	@Override
	public void free() {

		// Clears actions, including the check action, then detaches from the stage.
		clear();
		remove();
	}

	@Override
	public String getName() {

		// Returns the current animation name set by changeAnimation, not the actor name.
		return actionName;
	}
	
	/**
	 * @param map 所在地图
	 */
	public void run(MyMap map) {
		// When dead, animation transitions stop but the shadow keeps following.
		if (!getDead()) {
			autoChangeAnimation();
		}

		runShadow(map);
	}

	private void autoChangeAnimation() {
		// A finished jump2_up, also from the third and fourth jumps, turns into jump2_down unless
		// glide is held (glidePressedIndex above 0); a finished roll turns into running.
		if (ST_JUMP2_UP.equals(getName()) && getAnimationComplete()) {
			
			if (0 >= MyRankUI.glidePressedIndex) {
				changeAnimation(ST_JUMP2_DOWN, false);
			} 
		} else if (ST_ROLL.equals(getName()) && getAnimationComplete()) {
			changeAnimation(ST_MOVE, true);
		}
	}

	/**
	 * Static: setting it replaces the action that getCheckAction returns for every instance.
	 */
	public static void setCheckAction(Action checkAction){
		MyRoleSprite3.checkAction = checkAction;
	}
	
	public static Action getCheckAction() {
		return checkAction;
	}
	
	/**
	 * 按坐骑调整碰撞区（tempX/tempY/tempW/tempH）
	 */
	private void addMountOffset(float[] noMountOffset, float[] huluOffset, float[] xiongmaoOffset, float[] qilinOffset,
			float[] unusedOffset) {

		// Adds the current mount's array to tempX, tempY, tempW and tempH in place, index 0–3 to
		// x, y, w, h. With no mount the first array applies; a mount other than hulu, xiongmao or
		// qilin changes nothing. Callers seed the fields they read beforehand.
		if (mountName != null) {
			if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_HULU])) {

				tempX += huluOffset[0];
				tempY += huluOffset[1];
				tempW += huluOffset[2];
				tempH += huluOffset[3];

			} else if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_XIONGMAO])) {

				tempX += xiongmaoOffset[0];
				tempY += xiongmaoOffset[1];
				tempW += xiongmaoOffset[2];
				tempH += xiongmaoOffset[3];

			} else if (mountName.equals(PAK_ASSETS.SPINE_NAME[PAK_ASSETS.SPINE_QILIN])) {

				tempX += qilinOffset[0];
				tempY += qilinOffset[1];
				tempW += qilinOffset[2];
				tempH += qilinOffset[3];
			}
		} else {
			tempX += noMountOffset[0];
			tempY += noMountOffset[1];
			tempW += noMountOffset[2];
			tempH += noMountOffset[3];

		}
		
	}

}
