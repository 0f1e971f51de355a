/*
 * Plays a rank-up scene that compares the player with a generated opponent. The upper group shows
 * the player's head, name, score and a rank that counts down. The lower group shows a random head,
 * a name from MyUITools.getMyName, a lower score and a rank one below rankingUpNew. Callers set
 * the static fields before init: isGeneralOrEndless picks how scores are formed, rankingUpOld and
 * rankingUpNew bound the count, scoreUp supplies the score outside the general case, and backID
 * picks where the sure button leads. The button fades in when the count ends, and tapping it
 * slides both groups apart before switching screens.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyRankingScreen extends GScreen implements MyScreen {

	private Group group;
	/**
	 * When true, initData replaces scoreUp with the sum of MyData.gameData.getRankScore(); when
	 * false, scoreUp is used as the caller set it.
	 */
	public static boolean isGeneralOrEndless;
	public static int generalRanking = 0;
	public static int endlessRanking = 0;
	/**
	 * This is the rank the counter shows first. initDialog adds 200 to this static value, so each
	 * build without a reset starts 200 higher.
	 */
	public static int rankingUpOld;
	public static int rankingUpNew;
	public static int scoreUp;
	private int scoreDown;
	private int rankingDown;

	/**
	 * The opponent's values come from the player's. In the general case the opponent gets
	 * getRandom(700, 900) less than the summed score, so a sum of 5000 gives roughly 4100 to 4300.
	 * Otherwise the opponent gets getRandom(50, 150) less than the preset scoreUp. In both cases
	 * the opponent's rank is rankingUpNew - 1.
	 */
	private void initData() {
		if (isGeneralOrEndless) {
			int score = 0;
			for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
				score += MyData.gameData.getRankScore()[i];
			}
			scoreUp = score;
			scoreDown = scoreUp - GTools.getRandom(700, 900);
			rankingDown = rankingUpNew - 1;
		} else {
			scoreDown = scoreUp - GTools.getRandom(50, 150);
			rankingDown = rankingUpNew - 1;
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		// The exit splits the screen: the upper group slides 500 left while the lower one slides
		// 500 right, both over 0.3 s. Only the upper group's sequence runs action, so the next
		// screen appears when that slide ends.
		MoveByAction action2 = Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In);
		if (action == null) {
			action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}
		// Both lookups rely on the names set in initDialog.
		group.findActor("groupUp").addAction(Actions.sequence(action2, action));
		group.findActor("groupDown").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
	}

	@Override
	public void exitAction(boolean isBack) {
		if (backNum < 1 || !isBack) {
			if (isBack) {
				backNum++;
			}
		}
	}

	@Override
	public void init() {
		backNum = 0;
		// Both sounds start together as the screen is built.
		GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
		GSound.playSound(PAK_ASSETS.SOUND_NEW);

		group = new Group();

		initBackGround();
		// initData has to run before initDialog, because the opponent's score and rank sprites are
		// built from scoreDown and rankingDown.
		initData();
		initDialog();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void initBackGround() {
		MyImage image = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(image);
	}

	@Override
	public void initDialog() {
		Group groupUp = new Group();
		groupUp.setName("groupUp");
		Group groupDown = new Group();
		groupDown.setName("groupDown");
		GEffectGroup effectGroup = new GEffectGroup();
		MyImage ranking_weather = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST7), 250 - 5, 25 + 120, 4);
		groupUp.addActor(ranking_weather);

		MyImage ranking_weatherEnemy = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST8), 600, 290 + 5, 4);
		groupDown.addActor(ranking_weatherEnemy);

		// The player's head id indexes MyUITools.headRoleID, and the opponent's head uses a random
		// index from getRandom(0, 7) into the same array.
		MyImage head = new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[MyData.gameData.getPlayerHeadId()]),
				160, 150, 4);
		groupUp.addActor(head);
		MyImage headEnemy = new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[GTools.getRandom(0, 7)]), 510,
				295 + 10, 4);
		groupDown.addActor(headEnemy);

		MyImage ranking_textUp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST1), 250 - 5, 40 + 5, 4);
		groupUp.addActor(ranking_textUp);

		MyImage ranking_textBG = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST5), 230, -27, 4);
		groupUp.addActor(ranking_textBG);
		MyImage ranking_textBGEnemy = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST6), 625, 410, 4);
		groupDown.addActor(ranking_textBGEnemy);

		final MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 430, "sure",
				4);
		// The button becomes visible only through the alpha action that the rank counter adds when
		// it finishes.
		button_sure.setColor(1, 1, 1, 0); // 默认隐藏

		Label label_playerName = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
		label_playerName.setPosition(255 - 5, 100 + 5);
		groupUp.addActor(label_playerName);

		Label label_playerNameEnemy = new Label(MyUITools.getMyName(),
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		label_playerNameEnemy.setPosition(595, 260);
		groupDown.addActor(label_playerNameEnemy);

		GNumSprite num_scoreUp = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreUp, "", -6, 0);
		num_scoreUp.setPosition(245, 130);
		groupUp.addActor(num_scoreUp);

		GNumSprite num_scoreUpEnemy = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreDown, "", -6, 0);
		num_scoreUpEnemy.setPosition(570, 285);
		groupDown.addActor(num_scoreUpEnemy);

		MyImage ranking_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 250, 155 + 20, 4);
		groupUp.addActor(ranking_frame);
		MyImage ranking_frameEnemy = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 610, 323 + 5, 4);
		groupDown.addActor(ranking_frameEnemy);

		final GNumSprite num_rankingUp = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingUpOld, "", -3, 4);
		num_rankingUp.setPosition(ranking_frame.getX() + ranking_frame.getWidth() / 2 + num_rankingUp.getWidth() / 2,
				ranking_frame.getY() + 2);
		groupUp.addActor(num_rankingUp);
		// Worked example: with old 500 and new 300, the sprite first shows 500, rankingUpOld
		// becomes 700 and rankDelta is 400, so the count runs from 700 down to 300.
		rankingUpOld += 200;
		final float rankDelta = rankingUpOld - rankingUpNew;
		num_rankingUp.addAction(new GSimpleAction() {
			float travelled = 0;

			public boolean act(float delta) {
				// The counter falls by rankDelta per second, so it covers the whole gap in about
				// one second whatever its size. In the example above it shows 500 after 0.5 s and
				// reaches 300 at 1 s.
				travelled += rankDelta * delta;
				num_rankingUp.setNum((int) (rankingUpOld - travelled));
				boolean done = false;
				// On reaching or passing the new rank, the counter clamps to rankingUpNew, fades
				// the sure button in over one second and returns true to end the action. If
				// rankingUpNew is at or above the raised start, the first frame already meets this
				// check.
				if (num_rankingUp.getNum() <= rankingUpNew) {
					num_rankingUp.setNum(rankingUpNew);
					button_sure.addAction(Actions.alpha(1, 1));
					done = true;
				}
				return done;
			};
		});

		GNumSprite num_rankingEnemy = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingDown, "", -3, 4);
		num_rankingEnemy.setPosition(ranking_frameEnemy.getX() + ranking_frameEnemy.getWidth() / 2
				+ num_rankingEnemy.getWidth() / 2, ranking_frameEnemy.getY() + 2);
		groupDown.addActor(num_rankingEnemy);

		// The groups start offset and settle over 0.6 s, the upper one from y 100 to 60 and the
		// lower one from -54 to 0.
		groupUp.setY(100);
		groupDown.setY(-54);
		groupUp.addAction(Actions.moveBy(0, -40, 0.6f));
		groupDown.addAction(Actions.moveBy(0, 54, 0.6f));

		// The flash is created inside effectGroup, which is added first and so draws beneath both
		// groups.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_RANKUP_FLASH).create(245, 145, effectGroup);

		// The add order sets drawing: effects, then the lower group, then the upper group, then
		// the button on top.
		group.addActor(effectGroup);
		group.addActor(groupDown);
		group.addActor(groupUp);
		group.addActor(button_sure);
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void run() {
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return !(pointer > 0);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}

			// Only the sure name is handled here; taps on any other named actor do nothing.
			if (name.equals("sure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// 隐藏界面演出
				switch (backID) {
				case 0:
					exitAction(new MyRoleScreen(), null);
					break;
				case 1:
					exitAction(new MyNormalMapScreen(), null);
					break;
				case 2:
					exitAction(new MyRank(), null);

					break;
				case 3:
					exitAction(new MyRoleScreen(), null);
					break;
				case 4:
					exitAction(new MyPropScreen(), null);
					break;
				case 5:
					exitAction(new MyRoleScreen(), null);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * It is read only on the sure tap, and as a static it keeps its last value between visits
	 * unless a caller sets it again.
	 */
	public static int backID = 0;

}
