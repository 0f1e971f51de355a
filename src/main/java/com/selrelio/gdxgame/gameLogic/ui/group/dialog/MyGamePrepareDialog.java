package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Level preparation dialog (normal or challenge level): the level number and its stars, the
 * chosen role, mount and pet, and the buttons. It has no listener of its own; the buttons are
 * handled by name in MyGamePrepareScreen's listener ("start", "role", "pet", "mount", "shop",
 * "treasure").
 */
public class MyGamePrepareDialog extends MyGroup implements MyDialog {
	private Group group;

	private void initRank() {
		int rankID;
		int star;
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			rankID = MyGamePlayData.infernoRankID;
			star = MyData.gameData.getInfernoStar()[rankID - 1];
		} else {
			rankID = MyGamePlayData.generalModeRankID;
			star = MyData.gameData.getRankStar()[rankID - 1];
		}
		int[] starIds = { 492, 493, 494 };
		MyImage image_kuang = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT52), 200, 265, 4);
		GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), rankID, "", -4, 4);
		num_rank.setPosition(200, 200);
		group.addActor(image_kuang);
		group.addActor(num_rank);
		// Stars 40 px apart about the panel centre; the middle one sits 5 px higher.
		for (int j = 0; j < star; j++) {
			MyImage image_star = new MyImage(MyAssetsTools.getRegion(starIds[j]), 200 + (j - 1) * 40, j == 1 ? 275 : 280, 4);
			group.addActor(image_star);
		}
	}

	private void initRole() {
		if (MyData.gameData.getMountSelectId() != -1) {
			SpineActor spine_mount = new SpineActor(MyUITools.mountInset[MyData.gameData.getMountSelectId()]);
			spine_mount.setScale(0.8f);
			spine_mount.setPosition(480, 235);
			spine_mount.setAnimation(0, "animation", true);
			group.addActor(spine_mount);
		}

		SpineActor spine_role = new SpineActor(MyUITools.roleInset[MyData.gameData.getRoleSelectId()]);
		spine_role.setPosition(570, 250);
		spine_role.setScale(0.8f);
		spine_role.setAnimation(0, "animation", true);
		if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
		else
			spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
		group.addActor(spine_role);

		if (MyData.gameData.getPetSelectId() != -1) {
			// Six pet ids share one image (id / 6), as in MyPropDialog.
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[MyData.gameData.getPetSelectId() / 6]), 690, 280, 4);
			group.addActor(image_pet);
		}
	}

	private void initButton() {
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 810, 225, "treasure", 4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 145, "shop", 4);
		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 504, 362, "mount", 4);
		MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 600, 363, "role", 4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 693, 364, "pet", 4);
		MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 580, 420, "start", 4);

		// The treasure button is shown only when getAB() is non-zero, as in MyPropDialog.
		if (GMain.payInter.getAB() != 0)
			group.addActor(button_treasure);
		group.addActor(button_shop);
		group.addActor(button_mount);
		group.addActor(button_role);
		group.addActor(button_pet);
		group.addActor(button_start);
		GEffectGroup effect = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_start.getX(), button_start.getY(), effect);
		group.addActor(effect);
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		group.addActor(image_bg);
		initRank();
		initRole();
		initButton();
		return group;
	}

	@Override
	public void init() {
		// group must exist before getGroup, which adds every child to it.
		group = new Group();
		addActor(getGroup());
		// The dialog sits 480 px lower and its content slides up 480 px into place over 0.3 s.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
	}
}
