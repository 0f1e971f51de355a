package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * 关卡界面 (HUD): hearts, score, distance, the two extra goals, the chest slots and the controls
 * "slide" (hold to squat), "jump" (tap; holding after a double jump glides) and "pause". (Not named
 * "squat": the role's getName() is its animation name, so findActor("squat") would find the role.)
 */
public class MyRankUI extends Group {
	/** 1 while squat is held */
	public static int		squatPressedIndex;
	/** 1 while jump is held inside a glide window */
	public static int		glidePressedIndex;
	/** seconds left of the glide window */
	public static float		glideTime;
	/** one glide window per time in the air; the role sets it again on landing */
	public static boolean	glideOneTime;
	/** 宝箱栏 (chest slots) */
	public static Actor		bxJianTou1, bxJianTou2, bxJianTou3;
	/** arrow on the slot the next chest flies to */
	public static Actor		jianTouSprite;
	/** the level's two extra goals and how far they are done */
	public static int		goal1, finish1, goal2, finish2;

	/** length of a glide window, seconds */
	private static final float	GLIDE_TIME	= 1.5f;
	/** chest slot x (y 15) */
	private static final int[]	SLOT_X		= { 553, 637, 720 };

	private MyRank			rank;
	private Group			hearts		= new Group();
	private GNumSprite		scoreNum, distanceNum;
	private Label			taskLabel1, taskLabel2;

	public MyRankUI(MyRank rank) {
		this.rank = rank;
		squatPressedIndex = 0;
		glidePressedIndex = 0;
		glideTime = 0;
		glideOneTime = true;
		goal1 = MyRank.generalModeTask.getNum1();
		goal2 = MyRank.generalModeTask.getNum2();
		finish1 = 0;
		finish2 = 0;

		addActor(hearts);
		resetHp();
		scoreNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("076"), 0, 0, (byte) 0);
		scoreNum.setPosition(20, 48);
		addActor(scoreNum);
		distanceNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("075"), 0, 0, (byte) 0);
		distanceNum.setPosition(200, 48);
		addActor(distanceNum);
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			taskLabel1 = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
			taskLabel1.setPosition(20, 130);
			taskLabel2 = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
			taskLabel2.setPosition(20, 156);
			addActor(taskLabel1);
			addActor(taskLabel2);
		}
		initBaoXiang();
		initControl();
	}

	private void initBaoXiang() {
		bxJianTou1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bxslot"), SLOT_X[0], 15, 0);
		bxJianTou2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bxslot"), SLOT_X[1], 15, 0);
		bxJianTou3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bxslot"), SLOT_X[2], 15, 0);
		jianTouSprite = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bxarrow"),
				bxJianTou1.getX() + bxJianTou1.getWidth() / 2, bxJianTou1.getY() + bxJianTou1.getHeight() / 2, 4);
		boolean isShow = MyRank.playMap.getMap().isHaveBaoXiang();
		bxJianTou1.setVisible(false);
		bxJianTou2.setVisible(isShow);
		bxJianTou3.setVisible(isShow);
		jianTouSprite.setVisible(isShow);
		addActor(bxJianTou1);
		addActor(bxJianTou2);
		addActor(bxJianTou3);
		addActor(jianTouSprite);
	}

	/**
	 * The controls. The "control" setting (isOperation) puts jump on the right and slide on the left,
	 * switched off the other way round; with "buttons" (isShowButton) off both are not drawn but still
	 * answer touches where they stand.
	 */
	private void initControl() {
		boolean isJumpRight = MyData.gameData.isOperation();
		MyImage squat = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), isJumpRight ? 0 : 708, 340, "slide", 0,
				Touchable.enabled);
		squat.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				squatPressedIndex = 1;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				squatPressedIndex = 0;
			}
		});
		MyImage jump = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), isJumpRight ? 708 : 0, 340, "jump", 0,
				Touchable.enabled);
		jump.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				String state = MyGamePlayData.role.getName();
				boolean isInAir = !MyRoleSprite3.ST_MOVE.equals(state) && !MyRoleSprite3.ST_SQUAT.equals(state)
						&& !MyRoleSprite3.ST_ROLL.equals(state);
				MyGamePlayData.role.toJump();
				// A press in the air (a double jump or later) opens the one glide window of this time in the air.
				if (isInAir && glideOneTime && MyData.playerAbility.isCanGilde()) {
					glideTime = GLIDE_TIME;
					glideOneTime = false;
				}
				if (glideTime > 0) {
					glidePressedIndex = 1;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				glidePressedIndex = 0;
				glideTime = 0;
			}
		});
		MyImage pause = new MyImage(MyAssets.mapObjectsAtlas.findRegion("pause"), 796, 8, "pause", 0, Touchable.enabled);
		pause.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				rank.toPause();
			}
		});
		if (!MyData.gameData.isShowButton()) {
			squat.getColor().a = 0;
			jump.getColor().a = 0;
		}
		addActor(squat);
		addActor(jump);
		addActor(pause);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		scoreNum.setNum(MyGamePlayData.score);
		distanceNum.setNum(MyGamePlayData.distance);
		finish1 = MyRank.judgeTask.getNum(MyRank.generalModeTask.getType1());
		finish2 = MyRank.judgeTask.getNum(MyRank.generalModeTask.getType2());
		if (taskLabel1 != null) {
			taskLabel1.setText(MyRank.generalModeTask.getType1().getInfo() + " " + Math.min(finish1, goal1) + "/" + goal1);
			taskLabel2.setText(MyRank.generalModeTask.getType2().getInfo() + " " + Math.min(finish2, goal2) + "/" + goal2);
		}
	}

	/**
	 * 刷新血量: one heart per MyGamePlayData.hp
	 */
	public void resetHp() {
		hearts.clear();
		for (int i = 0; i < MyGamePlayData.hp; i++) {
			hearts.addActor(new MyImage(MyAssets.mapObjectsAtlas.findRegion("heart"), 20 + i * 34, 12, 0));
		}
	}

	/**
	 * Shows the picture and name of an item just taken for a moment.
	 * @param type 1 (item)
	 */
	public void addItemTitle(int type, MyPoolSprite item) {
		Group title = new Group();
		title.setTouchable(Touchable.disabled);
		MyPoolSprite icon = MyPoolSprite.getInstance(item.getAnimationPack(), item.getName(), 0, 0, null, -1);
		Label label = new Label(getItemName(item.getName()), new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		label.setPosition(icon.getWidth() + 10, (icon.getHeight() - label.getHeight()) / 2);
		title.addActor(icon);
		title.addActor(label);
		title.setPosition(424 - (icon.getWidth() + 10 + label.getWidth()) / 2, 150);
		title.addAction(Actions.sequence(Actions.moveBy(0, -30, 0.3f), Actions.delay(0.8f), Actions.fadeOut(0.3f), Actions.removeActor()));
		addActor(title);
	}

	private static String getItemName(String name) {
		String[] names = { "冲刺", "超级冲刺", "磁铁", "滑板", "护盾", "点石成金", "变大", "锤子", "电球" };
		return names[Integer.parseInt(name.substring(name.length() - 1)) - 1];
	}
}
