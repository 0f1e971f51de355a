/*
 * Shows the results of a finished run and sends the player on to the next screen. init records the
 * run through MyGameOver, then builds the background, the result labels and the buttons into one
 * group on the map layer. One listener on that group handles every button by actor name and turns
 * it into a backID that depends on the mode. goOn then picks the next screen from the mode, the
 * run's outcome and that backID. The static fields of the lucky-draw and ranking screens carry the
 * backID across when one of them comes in between.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 结算界面: the run's score, gold and distance, the goals and stars of a level (the best score in
 * endless). Buttons "next", "again", "role" and "buyRole" go on through the lucky draw (a story
 * level reached to its end) or the ranking (a better endless rank) with the matching backID.
 */
public class MySettlementScreen extends GScreen implements MyScreen {
	/** role the "buyRole" button opens the role screen on; -1 = none */
	public static int	buyRoleID	= -1;

	/** backIDs of MyLuckyDrawScreen / MyRankingScreen */
	private static final int	BACK_ROLE	= 0, BACK_MAP = 1, BACK_AGAIN = 2, BACK_BUYROLE = 3, BACK_PROP = 4, BACK_ENDLESS_ROLE = 5;

	private Group		group;

	@Override
	public void init() {
		// Both values are static or outlive a screen, so they are reset here for each new
		// settlement.
		backNum = 0;
		buyRoleID = -1;
		// Runs before any label is built, so the record step comes before the results are read for
		// display.
		MyGameOver.gameOverRecord();
		// The win sound plays only when the level's end was reached (isRankOver); any other run
		// gets the game-over sound.
		GSound.playSound(MyGamePlayData.isRankOver ? PAK_ASSETS.SOUND_WIN : PAK_ASSETS.SOUND_R_GAME_OVER);

		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		initMenuBar();
		GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void initBackGround() {
		// Touch is disabled on the full-screen background, so it is never the target the listener
		// reads a name from.
		group.addActor(new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled));
		group.addActor(new MyImage(PAK_ASSETS.IMG_SETTLEMENT18, 424, 215, 4));
	}

	@Override
	public void initDialog() {
		addLabel("得分 " + MySettlementData.getScore(), 230, 60, 1.2f);
		addLabel("金币 +" + MySettlementData.getGold(), 230, 95, 1);
		addLabel("距离 " + MyGamePlayData.distance + "米", 230, 125, 1);
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			addLabel("最高分 " + MyData.gameData.getMaxScore(), 230, 165, 1);
			// Endless shows only the best score, so it gets no goal rows and no stars.
			return;
		}
		addGoal(0, "到达终点 " + MySettlementData.getGourdLegendTask1Goal() + "米", MySettlementData.isGourdLegendTask1finish());
		addGoal(1, MyRank.generalModeTask.getType1().getInfo() + " " + MyRankUI.goal1 + MyRank.generalModeTask.getType1().getUnit(),
				MySettlementData.isGourdLegendTask2finish());
		addGoal(2, MyRank.generalModeTask.getType2().getInfo() + " " + MyRankUI.goal2 + MyRank.generalModeTask.getType2().getUnit(),
				MySettlementData.isGourdLegendTask3finish());
		int[] starIds = { 492, 493, 494 };
		// The star count indexes starIds, so it must be at most 3. The stars sit 64 px apart at x
		// 360, 424 and 488, with the middle one at the screen centre 424.
		for (int i = 0; i < MyGameOver.getStar(); i++) {
			group.addActor(new MyImage(starIds[i], 360 + i * 64, 300, 4));
		}
	}

	private void addGoal(int index, String text, boolean isFinish) {
		// Goal rows are 35 px apart, at y 165, 200 and 235. Each mark sits 12 px lower, at 177,
		// 212 and 247. Image 473 marks a finished goal and 474 an unfinished one.
		addLabel(text, 260, 165 + index * 35, 1);
		group.addActor(new MyImage(isFinish ? 473 : 474, 240, 177 + index * 35, 4));
	}

	private void addLabel(String text, float x, float y, float scale) {
		Label label = new Label(text, new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label.setFontScale(scale);
		label.setPosition(x, y);
		group.addActor(label);
	}

	@Override
	public void initMenuBar() {
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10), 620, 420, "next", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT11), 424, 420, "again", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT14), 228, 420, "role", 4));
		// The "buyRole" button appears only while at least one role is still unbought.
		if (getRoleToBuy() != -1) {
			group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT17), 740, 300, "buyRole", 4));
		}
	}

	/**
	 * @return the first role not bought yet, -1 when all are
	 */
	private static int getRoleToBuy() {
		boolean[] purchased = MyData.gameData.getRolePurchased();
		// Returns the first false index. For example, {true, false, false} gives 1, and an
		// all-true or empty array gives -1.
		for (int i = 0; i < purchased.length; i++) {
			if (!purchased[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Story level: through the lucky draw when its end was reached (it goes to the ranking first
	 * when the overall rank rose), else straight to the target. Endless: through the ranking when
	 * the endless rank rose. Inferno: straight to the target.
	 */
	private void goOn(int backID) {
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			// A story level that reached its end always goes through the lucky draw, whatever the
			// button. The backID is handed over for the lucky draw to use afterwards.
			if (MyGamePlayData.isRankOver) {
				MyLuckyDrawScreen.backID = backID;
				setScreen(new MyLuckyDrawScreen());
			} else if (backID == BACK_MAP) {
				setScreen(new MyNormalMapScreen());
			} else if (backID == BACK_AGAIN) {
				setScreen(new MyRank());
			} else {
				// BACK_ROLE and BACK_BUYROLE both land here.
				setScreen(new MyRoleScreen());
			}
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			int score = MySettlementData.getScore();
			int ranking = MyUITools.getEndlessRanking(score);
			// A lower ranking number is better. For example, a stored rank of 12 and a new rank of
			// 5 show the ranking screen going from 12 to 5. The stored rank is updated before the
			// switch, so the next run is compared against 5.
			if (ranking < MyGamePlayData.endlessRanking) {
				MyRankingScreen.isGeneralOrEndless = false;
				MyRankingScreen.scoreUp = score;
				MyRankingScreen.rankingUpOld = MyGamePlayData.endlessRanking;
				MyRankingScreen.rankingUpNew = ranking;
				MyRankingScreen.backID = backID;
				MyGamePlayData.endlessRanking = ranking;
				setScreen(new MyRankingScreen());
			} else if (backID == BACK_PROP) {
				setScreen(new MyPropScreen());
			} else if (backID == BACK_AGAIN) {
				setScreen(new MyRank());
			} else {
				setScreen(new MyRoleScreen());
			}
		} else {
			// Any mode that is neither story nor endless takes this path. Here "next" (BACK_MAP)
			// returns to the inferno map.
			if (backID == BACK_MAP) {
				setScreen(new MyInfernoMapScreen());
			} else if (backID == BACK_AGAIN) {
				setScreen(new MyRank());
			} else {
				setScreen(new MyRoleScreen());
			}
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// The group is detached from its layer before it is emptied, and then every layer is
		// cleared.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {
		if (isBack) {
			// Counts back presses; init sets the count to zero again.
			backNum++;
		}
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted, so a second finger never produces a touchUp
			// here.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			// Unnamed actors, such as labels and images, give a null name and are ignored.
			if (name == null) {
				return;
			}
			boolean isEndless = MyGamePlayData.modeType == MyConstant.ModeType.endLess;
			if (name.equals("next")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				goOn(isEndless ? BACK_PROP : BACK_MAP);
			} else if (name.equals("again")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				goOn(BACK_AGAIN);
			} else if (name.equals("role")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				goOn(isEndless ? BACK_ENDLESS_ROLE : BACK_ROLE);
			} else if (name.equals("buyRole")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// buyRoleID is set before goOn so that it already holds the role when the next
				// screen is built.
				buyRoleID = getRoleToBuy();
				goOn(isEndless ? BACK_ENDLESS_ROLE : BACK_BUYROLE);
			}
		}
	}
}
