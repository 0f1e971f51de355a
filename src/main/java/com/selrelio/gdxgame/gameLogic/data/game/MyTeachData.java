package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * 新手引导 (record slot 3): which tutorial steps are done, and the pointing hand that shows the
 * next tap.
 */
public class MyTeachData {
	/** the hand on screen; static so it is not saved with the flags */
	private static MyImage pointer;

	private boolean playGame;
	private boolean roleUp;
	private boolean playSecondRank;
	private boolean mainQuest;
	private boolean pet;
	private boolean xunbao;
	private boolean shop;

	/**
	 * Shows the hand at stage point (x, y) on the topmost layer, in place of any earlier one.
	 */
	public void teach(int x, int y) {
		removeTeach();
		pointer = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, x, y, 4);
		pointer.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
				Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
		GStage.addToLayer(GLayer.most, pointer);
	}

	public void removeTeach() {
		if (pointer != null) {
			pointer.remove();
			pointer = null;
		}
	}

	public boolean isPlayGame() {
		return playGame;
	}

	public void setPlayGame(boolean playGame) {
		this.playGame = playGame;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	public boolean isPlaySecondRank() {
		return playSecondRank;
	}

	public void setPlaySecondRank(boolean playSecondRank) {
		this.playSecondRank = playSecondRank;
	}

	public boolean isMainQuest() {
		return mainQuest;
	}

	public void setMainQuest(boolean mainQuest) {
		this.mainQuest = mainQuest;
	}

	public boolean isPet() {
		return pet;
	}

	public void setPet(boolean pet) {
		this.pet = pet;
	}

	public boolean isXunbao() {
		return xunbao;
	}

	public void setXunbao(boolean xunbao) {
		this.xunbao = xunbao;
	}

	public boolean isShop() {
		return shop;
	}

	public void setShop(boolean shop) {
		this.shop = shop;
	}
}
