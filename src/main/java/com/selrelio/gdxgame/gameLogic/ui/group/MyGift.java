/*
 * Builds the modal gift-pack dialogs and applies gift-pack rewards to the saved game data. getGift
 * assembles an outer group (group1) that holds a dim backdrop and a panel (group) on top of it.
 * The panel's images, Spine character and buttons depend on the gift type, on which roles and
 * mounts the player owns, and on switches in GameSpecial, MySwitch and the pay interface's getAB
 * value. Buttons carry names, and one shared listener on the panel turns a tap into a
 * GMessage.send call, an ad request, a direct reward or a close, based on that name. Because
 * group, group1 and me are static, free, isOpen, ss and sf only reach the dialog built by the
 * latest getGift call. The static add* helpers change MyData.gameData, and some of them leave a
 * reward summary in hintText.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyGamePause;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Besides the lazy shared instance from getInstance, the public constructor can make more objects,
 * and each new one takes over me.
 */
public class MyGift {
	/**
	 * Instance that ss and sf forward to; the constructor sets it and every getGift call sets it
	 * again.
	 */
	public static MyGift me;
	/**
	 * True after the constructor runs and reset to false at the start of getInstance; see
	 * getInstance for the order on the first call.
	 */
	public static boolean isNotNew;
	/**
	 * Cleared when a dialog is built and set once a buy or the xylb button is handled; nothing in
	 * this class reads it.
	 */
	private boolean isSend;
	/**
	 * Snapshot of MyUITools.isNoAandBestirAd() taken in getGift. The listeners read it at tap
	 * time, so a later getGift call on the same instance changes how the buttons of an already
	 * open dialog behave.
	 */
	private boolean isAd;
	/**
	 * Panel holding the dialog contents. It is static, so each getGift call replaces it, and free
	 * and isOpen always act on the newest panel.
	 */
	private static Group group;
	/**
	 * Outer group returned to the caller: the backdrop first, then the panel drawn on top of it.
	 */
	private static Group group1;
	/**
	 * Reward summary written by addCZLB, addHHLB, addZHIZUNLB, addXYLB, addJSDLB and by the
	 * success path of the fhlb video ad.
	 */
	public static String hintText;
	/**
	 * When true, cancelling or closing a dialog also calls MyGamePause.daojishi.
	 */
	public static boolean isGamePause;
	/**
	 * Set after a successful fhlb video ad. While it is true, fhlb dialogs use the payment layout,
	 * and a later fhlb buy goes to GMessage.send(9) instead of showing another ad.
	 */
	public boolean isAdFuHuo;
	
	/**
	 * Reached through ss(), which the xylb button calls after its scale-out animation ends.
	 */
	public void sendSuccess() {
		
	}
	
	/**
	 * Reached only through sf().
	 */
	public void sendFail() {
		
	}
	
	/**
	 * Each value picks a layout in getGift. The text of the value that follows the "giftBuy"
	 * prefix in a button name is what MyInputListener matches on.
	 */
	public static enum gift {
		xylb, xrlb, czlb, hhlb, jslb, fhlb, scfh, tylb, ydfh, hllb, cwlb, zzlb, jsdlb
	}
	
	/**
	 * Makes this object the target of ss and sf.
	 */
	public MyGift(){
		isNotNew = true;
		me = this;
	}
	
	/**
	 * Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s. Used on the close button
	 * when GameSpecial.delay is set, so that button becomes fully visible 1.1 s after the dialog
	 * opens.
	 */
	private void addAlphaAction(Actor actor) {
		actor.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(0.8f), Actions.alpha(1, 0.3f)));
	}

	/**
	 * Builds a new dialog for giftType and returns the backdrop group, which the caller must add
	 * to a stage. The layout is chosen in two passes. First, the switch picks the title (bt), the
	 * description (fx), the price tag (jg, num), the character and a default buy button. Then the
	 * GameSpecial.button setting may replace buy and add close or cancel buttons. Actors are added
	 * in a fixed order, so later ones draw on top and receive taps first.
	 */
	public Group getGift(gift giftType) {
		// ss() and sf() go to the instance whose dialog is open.
		me = this;
		isAd = MyUITools.isNoAandBestirAd();
		// Stops map movement while the dialog is up. The buy, close, cancel, xylb and xrlb-ad
		// handlers set it back to true.
		MyNormalMapScreen.isCanMove = false;
		isSend = false;
		group = new Group();
		group1 = new Group();
		// One listener on the panel handles taps on every named child, because scene2d touch
		// events bubble from the actor that was hit up to its parents.
		group.addListener(new MyInputListener());

		// Screen-sized rectangle tinted with mengBanColor. It goes into group1 underneath the
		// panel, so it is not scaled with the panel.
		GShapeSprite mengBan = new GShapeSprite();
		mengBan.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mengBan.setColor(MyGamePlayData.mengBanColor);

		MyImage di = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		// Price for each gift, read as price[index] only when the price label is built. Example:
		// fhlb sets index 9, which gives 8; tylb sets index 5, which gives 0.01 or 0.1 depending
		// on MySwitch.isYiFen. xylb and xrlb keep index -1, but their fx stays null, so the label
		// that reads the array is never built for them.
		float[] price = { 2, 6, 15, 25, 30, MySwitch.isYiFen != 0 ? 0.01f : 0.1f, 15, 0.1f, 2, 8, 20, 10, 30, 15, 21, 28, 25 };
		MyImage bt = null, fx = null, jg = null;
		MyImgButton buy = null, close = null, cancel = null;
		SpineActor actor = null;
		Label wz = null;
		// Verb shown in the price label; some getAB values switch it to 购买.
		String str="领取";
		// Stays -1 for the gift types that have no price entry.
		int index = -1;
		GNumSprite num = null;
		switch (giftType) {
		case fhlb:
			index = 9;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT19), 276, 44, 0);
			fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT20), 245, 150, 4);
			jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);
			// In ad mode, before a revive ad has been watched, the description is hidden. With
			// priceBlur 0, the price-tag image is replaced by a touchable actor named giftCancel,
			// so tapping it closes the dialog the same way the cancel button does.
			if (isAd) {
				if (!isAdFuHuo){
					fx.setVisible(false);
					if(GameSpecial.priceBlur==0) {
						jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO21), 550, 470 , 5);
						jg.setTouchable(Touchable.enabled);
						jg.setName("giftCancel");
					}
				}
			}
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			actor = new SpineActor(MyUITools.roleInset[9]);
			actor.setPosition(620, 250);
			actor.setAnimation(0, "animation", true);
			break;
		case cwlb:
			index = 14;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
			fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			actor = new SpineActor(MyUITools.roleInset[4]);
			actor.setScale(.8f);
			actor.setPosition(640, 245);
			actor.setAnimation(0, "animation", true);
			break;
		case zzlb:
			index = 15;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
			fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			// zzlb previews the first item not yet owned, in the order role 3, mount 1, role 4,
			// which is the order addZHIZUNLB grants in. When all three are owned, or when getAB()
			// is 0, role 1 is shown with no price tag.
			boolean hasRole3 = MyData.gameData.getRolePurchased()[3];
			boolean hasMount1 = MyData.gameData.getMountPurchased()[1];
			boolean hasRole4 = MyData.gameData.getRolePurchased()[4];
			if (GMain.payInter.getAB() == 0) {
				actor = new SpineActor(MyUITools.roleInset[1]);
				actor.setScale(.8f);
				actor.setPosition(640, 245);
				actor.setAnimation(0, "animation", true);
			} else {
				if (!hasRole3) {
					actor = new SpineActor(MyUITools.roleInset[3]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
					// The tag shows the role's normal buy cost next to the pack image.
					num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
					num.setPosition(605, 342);
				} else {
					if (!hasMount1) {
						actor = new SpineActor(MyUITools.mountInset[1]);
						actor.setPosition(680, 250);
						actor.setAnimation(0, "animation", true);
						jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
						num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
						num.setPosition(580,  346);
					} else {
						if (!hasRole4) {
							actor = new SpineActor(MyUITools.roleInset[4]);
							actor.setScale(.8f);
							actor.setPosition(640, 245);
							actor.setAnimation(0, "animation", true);
							jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
							num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
							num.setPosition(605, 342);
						} else {
							actor = new SpineActor(MyUITools.roleInset[1]);
							actor.setScale(.8f);
							actor.setPosition(640, 245);
							actor.setAnimation(0, "animation", true);
						}
					}
				}
			}
			break;
		case hllb:
			index = 13;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
			fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			actor = new SpineActor(MyUITools.roleInset[5]);
			actor.setScale(.8f);
			actor.setPosition(640, 245);
			actor.setAnimation(0, "animation", true);
			// Track 1 plays the withwing animation on top of the base loop running on track 0.
			actor.addAnimation(1, State.withwing.name(), true, 0);
			break;
		case jsdlb:
			// When both new-pack flags are set, jsdlb, hhlb and czlb all show one of three layouts
			// chosen by GameSpecial.giftType, using indexes 13 to 15. MyInputListener routes the
			// buy to GMessage.send(13), (14) or (15) from the same value.
			if (GameSpecial.isShowNewLB && GameSpecial.isAddLB) {
				// With isGiftRandom set, giftType is rolled again here. The new value stays in
				// GameSpecial, so a later tap is routed by the same pick.
				if (GMessage.isGiftRandom) {
					GameSpecial.giftType = GTools.getRandom(1, 2);
				}
				switch (GameSpecial.giftType) {
				case 0:
					index = 13;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				case 1:
					index = 14;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				case 2:
					index = 15;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					boolean hasRole3_2 = MyData.gameData.getRolePurchased()[3];
					boolean hasMount1_2 = MyData.gameData.getMountPurchased()[1];
					boolean hasRole4_2 = MyData.gameData.getRolePurchased()[4];
					if (GMain.payInter.getAB() == 0) {
						actor = new SpineActor(MyUITools.roleInset[1]);
						actor.setScale(.8f);
						actor.setPosition(640, 245);
						actor.setAnimation(0, "animation", true);
					} else {
						if (!hasRole3_2) {
							actor = new SpineActor(MyUITools.roleInset[3]);
							actor.setScale(.8f);
							actor.setPosition(640, 245);
							actor.setAnimation(0, "animation", true);
							jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
							num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
							num.setPosition(605, 342);
						} else {
							if (!hasMount1_2) {
								actor = new SpineActor(MyUITools.mountInset[1]);
								actor.setPosition(680, 250);
								actor.setAnimation(0, "animation", true);
								jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
								num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
								num.setPosition(580,  346);
							} else {
								if (!hasRole4_2) {
									actor = new SpineActor(MyUITools.roleInset[4]);
									actor.setScale(.8f);
									actor.setPosition(640, 245);
									actor.setAnimation(0, "animation", true);
									jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
									num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
									num.setPosition(605, 342);
								} else {
									actor = new SpineActor(MyUITools.roleInset[1]);
									actor.setScale(.8f);
									actor.setPosition(640, 245);
									actor.setAnimation(0, "animation", true);
								}
							}
						}
					}
					break;
				}
			} else{
				// Fallback jsdlb layout. When getAB() is non-zero and roles 1 and 2 are not both
				// owned, a static image replaces the character; addJSDLB is the helper that grants
				// both of these roles.
				index = 16;
				bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 276, 44, 0);
				if (GMain.payInter.getAB() == 0) {
					actor = new SpineActor(MyUITools.roleInset[9]);
					actor.setPosition(660, 245);
					actor.setAnimation(0, "animation", true);
				} else {
					if (MyData.gameData.getRolePurchased()[1] && MyData.gameData.getRolePurchased()[2]){
						actor = new SpineActor(MyUITools.roleInset[9]);
						actor.setPosition(660, 245);
						actor.setAnimation(0, "animation", true);
					} else {
						jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT05), 640, 250, 4);
					}
				}
				fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 245, 150, 4);
				buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			}
			break;
		case hhlb:
			if (GameSpecial.isShowNewLB && GameSpecial.isAddLB) {
				switch (GameSpecial.giftType) {
				case 0:
					index = 13;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				case 1:
					index = 14;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				case 2:
					index = 15;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				}
			} else{
				// Looks for the first unowned mount among 1 and 2, the same search addHHLB uses to
				// grant one. Example: if mount 1 is owned and mount 2 is not, mountWhich becomes 2
				// and its cost goes on the tag. If both are owned, the default 2 is shown without
				// a tag.
				index = 4;
				int mountWhich = 2;
				int mountCost = 0;
				boolean mountMissing = false;
				for (int i = 1; i < 3; i++) {
					if (!MyData.gameData.getMountPurchased()[i]) {
						mountWhich = i;
						mountCost = MyMount.mountData.get(mountWhich).getBuyCost();
						mountMissing = true;
						break;
					}
				}
				if (mountMissing) {
					jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
					num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), mountCost, "", -4, 4);
					num.setPosition(575,  335);
					num.setRotation(-17);
				}
				buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
				actor = new SpineActor(MyUITools.mountInset[mountWhich]);
				actor.setPosition(600, 250);
				actor.setAnimation(0, "animation", true);
			}
			break;
		case scfh:
			index = 7;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT09), 276, 44, 0);
			fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT10), 245, 150, 4);
			jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 530, 295, 4);
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			actor = new SpineActor(MyUITools.roleInset[7]);
			actor.setPosition(630, 240);
			actor.setAnimation(0, "animation", true);
			break;
		case ydfh:
			index = 8;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 276, 44, 0);
			fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT33), 245, 150, 4);
			jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			actor = new SpineActor(MyUITools.roleInset[8]);
			actor.setPosition(630, 220);
			actor.setAnimation(0, "animation", true);
			break;
		case tylb:
			index = 5;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT24), 276, 44, 0);
			// Picks the description region by MySwitch.isYiFen, the same switch that sets
			// price[5].
			fx = new MyImage(MyAssetsTools.getRegion(MySwitch.isYiFen != 0 ? 253 : 241), 245, 150, 4);
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			actor = new SpineActor(MyUITools.roleInset[6]);
			actor.setScale(.8f);
			actor.setPosition(600, 260);
			actor.setAnimation(0, "animation", true);
			break;
		case jslb:
			index = 6;
			// jslb sets no title and no description, so no price label is ever built for it.
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
			actor = new SpineActor(MyUITools.roleInset[5]);
			actor.setFlipX(true);
			actor.setScale(.8f);
			actor.setPosition(630, 245);
			actor.setAnimation(0, "animation", true);
			break;
		case czlb:
			// Cleared again when the dialog is cancelled or closed.
			MyCoverScreen.isShowCZLB = true;
			if (GameSpecial.isShowNewLB && GameSpecial.isAddLB) {
				switch (GameSpecial.giftType) {
				case 0:
					index = 13;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				case 1:
					index = 14;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				case 2:
					index = 15;
					bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
					fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
					actor = new SpineActor(MyUITools.roleInset[4]);
					actor.setScale(.8f);
					actor.setPosition(640, 245);
					actor.setAnimation(0, "animation", true);
					break;
				}
			} else{
				// Picks the first unowned role among 0 to 4, the same search addCZLB grants by.
				// Example: if roles 0 and 1 are owned and role 2 is not, role 2 is shown with its
				// cost. If all five are owned, role 4 is shown without a tag.
				index = 3;
				boolean roleMissing = false;
				int roleWhich = 4;
				int roleCost = 0;
				for (int i = 0; i < 5; i++) {
					if (!MyData.gameData.getRolePurchased()[i]) {
						roleMissing = true;
						roleWhich = i;
						roleCost = MyCharacter.roleData.get(roleWhich).getBuyCost();
						break;
					}
				}
				bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 276, 44, 0);
				fx = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 245, 150, 4);
				if (roleMissing) {
					jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
					num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), roleCost, "", -4, 4);
					num.setPosition(605, 342);
				}
				buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy"+giftType, 4);
				actor = new SpineActor(MyUITools.roleInset[roleWhich]);
				actor.setPosition(650, 250);
				actor.setAnimation(0, "animation", true);
			}
			break;
		case xrlb:
			index = -1;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT36), 276, 44, 0);
			// In ad mode buy and close have empty names, so only their own listeners act on them.
			// Close grants the single reward and then closes the dialog. Otherwise buy carries the
			// gift's name and the group listener grants the reward.
			if (isAd) {
				buy = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.videoOrInters ? 288 : 272), 555, 420, "", 4);
				jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO10), 550, 315, 4);
				close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 670, 44, "", 4);
				close.addListener(new MyInputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						return true;
					}
					
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1", Color.WHITE, 25f);
						addHDLB();
						MyNormalMapScreen.isCanMove = true;
						free();
					}
				});
			} else {
				buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy"+giftType, 4);
			}
			// This listener only acts in ad mode. A completed interstitial grants exactly twice
			// what addHDLB gives (2 shields, 2000 gold, 100 diamonds), marks the pack as taken and
			// closes the dialog. A cancelled ad only calls FreeGift.hintADCancel, and a failed ad
			// does nothing.
			buy.addListener(new MyInputListener() {
				
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (isAd) {
						MyUITools.showInterstitialAd(new ShowAdCallBack() {

							public void success() {
								FreeGift.freeAdCancel();
								MyHit.hint("恭喜你获得钻石X100，金币X2000，护盾X2", Color.WHITE, 25f);
								MyData.gameData.addItemShield(2);
								MyData.gameData.addGold(2000);
								MyData.gameData.addDiamond(100);
								MyData.gameData.setGetHDLB(true);
								MyNormalMapScreen.isCanMove = true;
								free();
							}
							
							public void fail() {
							}
							
							public void cancel() {
								FreeGift.hintADCancel();
							}
						});
					}
				}			
			});
			actor = new SpineActor(MyUITools.roleInset[4]);
			actor.setPosition(640, 260);
			actor.setAnimation(0, "animation", true);
			break;
		case xylb:
			index = -1;
			bt = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC012), 276, 44, 0);
			jg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC013), 550, 315, 4);
			// The empty name keeps the panel listener from acting on this button. Its own listener
			// plays the sound on press and grants the reward on release.
			buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "", 4);
			actor = new SpineActor(MyUITools.roleInset[6]);
			actor.setFlip(true, false);
			actor.setPosition(650, 220);
			actor.setAnimation(0, "animation", true);
			buy.addListener(new MyInputListener() {

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					return true;
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Grants this fixed set directly rather than through addXYLB. It then scales
					// the panel out and calls ss() once both groups have been removed.
					isSend = true;
					MyNormalMapScreen.isCanMove = true;
					MyData.gameData.addGold(100);
					MyData.gameData.addItemDeathFly(1);
					MyData.gameData.addItemOpenFly(1);
					MyData.gameData.addItemShield(1);
					MyHit.hint("恭喜你获得金币X100，终极冲刺X1，护盾X1,开局冲刺X1", Color.WHITE, 25f);
					ScaleToAction scaleTo = Actions.scaleTo(0f, 0f, .3f, Interpolation.swingIn);
					GSimpleAction removeAction = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							group.remove();
							group.clear();
							group1.remove();
							group1.clear();
							ss();
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleTo, removeAction));
				}
			});
			break;
		}
		
		// For all types except xylb, xrlb, scfh, ydfh and fhlb, GameSpecial.button decides the
		// buttons. Value 0 adds a cancel button and keeps the buy from the switch. Values 1 and 2
		// replace buy with other art and add a close button named giftX, which moves to the left
		// side when addgetRightTop is set.
		if (giftType != gift.xylb && giftType != gift.xrlb && giftType != gift.scfh && giftType != gift.ydfh && giftType != gift.fhlb) {
			switch (GameSpecial.button) {
			case 0:
				cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 410, "giftCancel", 4);
				break;
			case 1:
				buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy" + giftType, 4);
				close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 165 : 680, 60, "giftX", 4);
				break;
			case 2:
				buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 555, 420, "giftBuy" + giftType, 4);
				close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 185 : 690, 50, "giftX", 4);
				break;
			}
			
			// When getAB() is 3, the buy art is swapped again after the button choice, based on
			// GameSpecial.isButtonLinqu.
			if (GMain.payInter.getAB() == 3) {
				buy = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.isButtonLinqu ? 68 : 61), 555, 420, "giftBuy" + giftType, 4);
			}
		}

		MyImage fhdi = null;
		// scfh, ydfh and fhlb go through the same button choice. They also get an image behind buy
		// that is animated by MyRevive.failparAction.
		if (giftType == gift.scfh || giftType == gift.ydfh || giftType == gift.fhlb) {
			switch (GameSpecial.button) {
			case 0:
				cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 410, "giftCancel", 4);
				break;
			case 1:
				// In ad mode before the revive ad, buy shows the ad art but keeps the name
				// giftBuyfhlb, so the panel listener opens the video ad when it is tapped.
				if (isAd && giftType == gift.fhlb && !isAdFuHuo) {
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO4), 555, 420, "giftBuy" + giftType, 4);
					close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 695, 44, "giftX", 4);
					// With MyZP.ishaveZP set, Math.random() > .5 gives the close button the buy
					// name about half the time. Tapping close then takes the giftBuy branch, which
					// opens the video ad, instead of the giftX branch.
					if (MyZP.ishaveZP) {
						if (Math.random() > .5) {
							close.setName("giftBuy"+giftType);
						}
					}
				} else {
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420, "giftBuy" + giftType, 4);
					close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 185 : 695, 44, "giftX", 4);
				}
				fhdi = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), buy.getX(), buy.getY()+11, 4);
				// The width is stored on MyRevive first, and only then is the action built by
				// failparAction.
				MyRevive.failparLength = fhdi.getWidth();
				fhdi.addAction(MyRevive.failparAction(fhdi));
				// close is added here and again further down. addActor first detaches an actor
				// from its current parent, so close ends up in the group once, at the later
				// position.
				group.addActor(close);
				break;
			case 2:
				if (isAd && giftType == gift.fhlb && !isAdFuHuo) {
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO4), 555, 420, "giftBuy" + giftType, 4);
					close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), 690, 50, "giftX", 4);
					if (MyZP.ishaveZP) {
						if (Math.random() > .5) {
							close.setName("giftBuy"+giftType);
						}
					}
				} else {
					buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420, "giftBuy" + giftType, 4);
					close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 185 : 690, 50, "giftX", 4);
				}
				fhdi = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), buy.getX(), buy.getY()+11, 4);
				MyRevive.failparLength = fhdi.getWidth();
				fhdi.addAction(MyRevive.failparAction(fhdi));
				group.addActor(close);
				break;
			}
		}
		// The backdrop goes in first, then the panel background; every actor added after these
		// draws above them.
		group1.addActor(mengBan);
		group.addActor(di);
		
		// With isBuyALL set, a full-screen invisible actor that carries buy's name sits just above
		// the background. Any tap that misses the buttons added after it therefore also counts as
		// a buy.
		if (GameSpecial.isBuyALL) {
			touchAnyWhere(buy);
		}
		
		if (actor != null) {
			group.addActor(actor);
		}

		if (bt != null) {
			group.addActor(bt);
		}
		if (close != null) {
			if (GameSpecial.delay) {
				addAlphaAction(close);
			}
			group.addActor(close);
		}

		// Adds a second button at the top right that carries buy's name, so tapping it triggers
		// the same purchase. It is removed again for the fhlb ad layout.
		if (GameSpecial.addgetRightTop && giftType != gift.xrlb && giftType != gift.xylb) {
			MyImgButton buyAndClose = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 680, 60, buy.getName(), 4);
			group.addActor(buyAndClose);
			if (isAd && giftType == gift.fhlb && !isAdFuHuo) {
				buyAndClose.remove();
			}
		}
		// fx is shown only when GameSpecial.price is 0. A price of 2 builds a price label instead,
		// and any other value shows neither.
		if (fx != null) {
			if (GameSpecial.price == 0) {
				group.addActor(fx);
			} else if (GameSpecial.price == 2) {
				if (GMain.payInter.getAB() == 2 || GMain.payInter.getAB() == 5) {
					str = "购买";
				}
				if (GMain.payInter.getAB() == 3) {
					if (!GameSpecial.isButtonLinqu) {
						str = "购买";
					}
				}
				switch (GameSpecial.priceBlur) {
				case 0:
					// Example: fhlb with str 领取 gives 点击领取立即支付8.0元 followed by the service text,
					// because a float in string concatenation prints as 8.0. The label is centred
					// horizontally, 10 px below the top edge.
					wz = new Label("点击" + str + "立即支付" + price[index] + "元" + "，客服电话：4000000000", new LabelStyle(MyAssets.font, MyUITools.color_price));
					wz.setPosition((MyUITools.SCREEN_WIDTH/2 - wz.getWidth() / 2), MyUITools.SCREEN_HEIGHT - wz.getHeight()-10);
					break;
				case 1:
					wz = new Label("点击" + str + "立即支付" + price[index] + "元" + "，客服电话：4000000000", new LabelStyle(MyAssets.font, Color.YELLOW));
					wz.setPosition((MyUITools.SCREEN_WIDTH/2 - wz.getWidth() / 2), MyUITools.SCREEN_HEIGHT - wz.getHeight()-10);
					break;
				case 2:
					// priceBlur 2 shows only the short price text, placed at (590, 74).
					wz = new Label("仅需"+price[index]+"元", new LabelStyle(MyAssets.font, MyUITools.color_price));
					wz.setPosition(590, 480 - 406);
					break;
				default:
					wz = new Label("点击" + str + "立即支付" + price[index] + "元" + "，客服电话：4000000000", new LabelStyle(MyAssets.font, MyUITools.color_price));
					wz.setPosition((MyUITools.SCREEN_WIDTH/2 - wz.getWidth() / 2), MyUITools.SCREEN_HEIGHT - wz.getHeight()-10);
					break;
				}
			}
		}
		if (jg != null) {
			group.addActor(jg);
		}
		if (num != null) {
			group.addActor(num);
		}
		group.addActor(buy);
		if (fhdi != null) {
			group.addActor(fhdi);
		}
		if (cancel != null) {
			group.addActor(cancel);
		}
		if (wz != null) {
			group.addActor(wz);
			// The fhlb ad layout shows no price text, so the label is removed right after it is
			// added.
			if (giftType == gift.fhlb && isAd && !isAdFuHuo) {
				group.removeActor(wz);
			}
		}
		GEffectGroup effect = new GEffectGroup();
		// The flash particle is centred at (424, 240), the middle of the 848×480 area that
		// touchAnyWhere also covers.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIFEIDIAN_FLASH).create(424, 240, effect);

		if (GMain.payInter.getAB() == 0) {
			if (GameSpecial.isLTParent) {
				Label wzz = new Label("开局冲刺，护盾，终极冲刺，生命接力道具可在无尽模式中使用", new LabelStyle(MyAssets.font, Color.YELLOW));
				wzz.setPosition(424 - wzz.getWidth() / 2 + 55, 480 - wzz.getHeight() - 10);
				wzz.setFontScale(.8f);
				group.addActor(wzz);
			}
		}  
		group.addActor(effect);
		// The panel starts at scale 0 around the screen centre and grows to full size in 0.3 s.
		// free plays the reverse animation with swingIn.
		group.setScale(0);
		group.setOrigin(MyUITools.SCREEN_WIDTH / 2, MyUITools.SCREEN_HEIGHT / 2);
		group.addAction(Actions.scaleTo(1f, 1f, .3f, Interpolation.swingOut));
		group1.addActor(group);
		return group1;
	}

	/** Full-screen invisible actor carrying the given actor's name, so a tap anywhere acts like it. */
	private void touchAnyWhere(Actor p) {
		// Added right after the panel background, so buttons added later stay above it and still
		// receive their own taps.
		Actor mengBan2 = new Actor();
		mengBan2.setBounds(0, 0, 848, 480);
		mengBan2.setName(p.getName());
		group.addActor(mengBan2);
	}

	/**
	 * Lazy holder: INSTANCE is created the first time getInstance reads it.
	 */
	private static final class MyGiftHolder {
		private static final MyGift INSTANCE = new MyGift();
	}

	public static final MyGift getInstance() {
		// On the first call this false is overwritten, because the holder class is initialized
		// afterwards and its constructor sets isNotNew back to true. Later calls leave it false.
		MyGift.isNotNew = false;
		return MyGiftHolder.INSTANCE;
	}

	class MyInputListener extends InputListener {

		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted. A scene2d listener receives touchUp only for
			// touches whose touchDown returned true.
			if (pointer != 0) {
				return false;
			}
			return true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The target is the deepest actor that was hit, so the name comes from the tapped
			// button, the touchAnyWhere overlay or a renamed image.
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			} 
			if (pointer > 1) {
				return;
			}
			// The check uses contains rather than startsWith, and the gift name is taken as
			// everything after the first 7 characters, which is the length of giftBuy. Example:
			// giftBuyczlb gives czlb.
			if (name.contains("giftBuy")) {
				// the part after the "giftBuy" prefix names the gift
				System.out.println(name.substring(7, name.length()));
				if (name.substring(7, name.length()).equals("scfh")) {
					GMessage.send(7);
				} else if (name.substring(7, name.length()).equals("ydfh")) {
					GMessage.send(8);
				} else if (name.substring(7, name.length()).equals("fhlb")) {
					// In ad mode, fhlb opens a video ad until one succeeds. A success sets
					// isAdFuHuo, grants addJGLB, records spending and a revive, frees
					// MyRank.revive and calls MyRevive.revive. A failure or a cancel sets
					// MyRevive.isStop.
					if (isAd) {
						if (!isAdFuHuo) {
							MyUITools.showViodelAd(new ShowAdCallBack() {
								
								@Override
								public void success() {
									isAdFuHuo = true;
									FreeGift.freeAdCancel();
									MyData.gameData.addSpendRMBs(8);
									MyData.gameData.addReviveNum();
									String s0 = "获得护盾X2,生命接力X1,终极冲刺X1,勾玉X50,立即复活";
									hintText = s0;
									MyHit.hint(s0, Color.WHITE, 75f);
									MyRank.revive.free();
									addJGLB();
									MyRevive.revive();
								}
								
								@Override
								public void fail() {
									MyRevive.isStop = true;
								}
								
								@Override
								public void cancel() {
									MyRevive.isStop = true;
								}
							}, 2);
						} else {
							GMessage.send(9);
						}
					} else {
						GMessage.send(9);
					}
				} else if (name.substring(7, name.length()).equals("tylb")) {
					GMessage.send(5);
				}

				else if (name.substring(7, name.length()).equals("jslb")) {
					GMessage.send(6);
				}

				else if (name.substring(7, name.length()).equals("czlb")) {
					// Packs shown in the new layout are routed by GameSpecial.giftType to 13, 14
					// or 15, matching the images getGift chose from the same value.
					if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
						switch (GameSpecial.giftType) {
						case 0:
							GMessage.send(13);
							break;
						case 1:
							GMessage.send(14);
							break;
						case 2:
							GMessage.send(15);
							break;
						}
					} else{
						GMessage.send(3);
					}
				}

				else if (name.substring(7, name.length()).equals("hhlb")) {
					if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
						switch (GameSpecial.giftType) {
						case 0:
							GMessage.send(13);
							break;
						case 1:
							GMessage.send(14);
							break;
						case 2:
							GMessage.send(15);
							break;
						}
					} else{
						GMessage.send(4);
					}
				} else if (name.substring(7, name.length()).equals("jsdlb")) {
					if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
						switch (GameSpecial.giftType) {
						case 0:
							GMessage.send(13);
							break;
						case 1:
							GMessage.send(14);
							break;
						case 2:
							GMessage.send(15);
							break;
						}
					} else{
						GMessage.send(16);
					}
				} else if (name.substring(7, name.length()).equals("hllb")) {
					GMessage.send(13);
				} else if (name.substring(7, name.length()).equals("cwlb")) {
					GMessage.send(14);
				} else if (name.substring(7, name.length()).equals("zzlb")) {
					GMessage.send(15);
				} else if (name.substring(7, name.length()).equals("xrlb")) {
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你获得勾玉X50，金币X1000，护盾X1", Color.WHITE, 25f);
					addHDLB();
				} else if (name.substring(7, name.length()).equals("xmdjlb")) {
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你获得终极冲刺X3，生命接力X3，护盾X3,金币X1000", Color.WHITE, 25f);
					addXMDJLB();
				}
				// Runs for every giftBuy name, including the fhlb ad path. This branch does not
				// call free itself.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				isSend = true;
				MyNormalMapScreen.isCanMove = true;
			}
			// Cancel and close reset the dialog-related flags and close the dialog with the
			// scale-out animation.
			if (name.equals("giftCancel") || name.equals("giftX")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				MyRevive.isStop = true;
				free();
				if (isGamePause) {
					MyGamePause.daojishi();
				}
				MyNormalMapScreen.isCanMove = true;
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				GameSpecial.isShowNewLB = false;
				GameSpecial.isCZorHH = 0;
			}
		}
	}
	
	/**
	 * Scales the current panel down over 0.3 s, then removes and clears both groups; clear also
	 * drops their children, listeners and actions. Does nothing if getGift has never run.
	 */
	public static void free() {
		ScaleToAction scaleTo = Actions.scaleTo(0f, 0f, .3f, Interpolation.swingIn);
		GSimpleAction removeAction = new GSimpleAction() {

			@Override
			public boolean act(float delta) {
				group.remove();
				group.clear();
				group1.remove();
				group1.clear();
				return true;
			}
		};
		if (group != null) {
			group.addAction(Actions.sequence(scaleTo, removeAction));
		}
	}

	/** True while the dialog of the latest getGift call is on the stage. */
	public static boolean isOpen() {
		return group1 != null && group1.getStage() != null;
	}

	public static void ss() {
		// Goes through me, the instance whose getGift ran last.
		me.sendSuccess();
	}

	public static void sf() {
		me.sendFail();
	}
	
	/**
	 * Adds fixed amounts, then unlocks the first unowned role among 0 to 4, which is the role the
	 * czlb layout shows. The new-role note is appended to hintText only if a role was unlocked.
	 */
	public static void addCZLB() {
		MyData.gameData.addDiamond(300);
		MyData.gameData.addGold(8888);
		MyData.gameData.addItemShield(10);
		MyData.gameData.addPower(10);
		MyData.gameData.addItemDeathFly(10);
		MyData.gameData.addItemRelay(5);
		int index = -1;
		for (int j = 0; j < 5; j++) {
			if (!MyData.gameData.getRolePurchased()[j]) {
				MyData.gameData.getRolePurchased()[j] = true;
				index = j;
				break;
			}
		}
		hintText = ("获得勾玉X300,金币"+"X8888,护盾"+"X10,体力"+"X10,终极冲刺X10,生命接力X5") +(index != -1 ? ",并获得新角色" :"");
	}

	/**
	 * Unlocks the first unowned mount among 1 and 2. Example: with mount 1 owned and mount 2 not,
	 * index becomes 2 and the hint ends with the new-mount note; with both owned, index stays -1
	 * and the note is left out.
	 */
	public static void addHHLB() {
		MyData.gameData.addDiamond(400);
		MyData.gameData.addRoleFrag(100);
		int index = -1;
		for (int i = 1; i < 3; i++) {
			if (!MyData.gameData.getMountPurchased()[i]) {
				index = i;
				MyData.gameData.getMountPurchased()[index] = true;
				break;
			}
		}
		hintText = ("获得勾玉X400"
				+","+"进阶芯片X100")
				+(index != -1 ? ",并获得新坐骑" :"");
	}

	/**
	 * Unlocks at most one item, in the order the zzlb layout previews: role 3, then mount 1, then
	 * role 4, each only when the ones before it are owned. When getAB() is 0, nothing is unlocked.
	 * hintText names the unlocked item.
	 */
	public static void addZHIZUNLB() {
		MyData.gameData.addDiamond(400);
		MyData.gameData.addGold(8888);
		MyData.gameData.addPower(10);
		MyData.gameData.addItemRelay(10);
		MyData.gameData.addItemShield(10);
		MyData.gameData.addItemDeathFly(10);
		boolean hasRole3 = MyData.gameData.getRolePurchased()[3];
		boolean hasMount1 = MyData.gameData.getMountPurchased()[1];
		boolean hasRole4 = MyData.gameData.getRolePurchased()[4];
		hintText = "获得400勾玉,8888金币,体力x10,终极冲刺x10,护盾x10,生命接力x10";
		if (GMain.payInter.getAB() != 0) {
			if (!hasRole3) {
				MyData.gameData.getRolePurchased()[3] = true;
				hintText += ",赛罗超限";
			} else {
				if (!hasMount1) {
					MyData.gameData.getMountPurchased()[1] = true;
					hintText += ",魔导陆行鸟";
				} else {
					if (!hasRole4) {
						MyData.gameData.getRolePurchased()[4] = true;
						hintText += ",银河胜利";
					}
				}
			}
		}
	}

	public static void addCHANGWANLB() {
		MyData.gameData.addDiamond(250);
		MyData.gameData.addGold(5888);
		MyData.gameData.addItemOpenFly(10);
		MyData.gameData.addItemShield(5);
		MyData.gameData.addItemDeathFly(5);
	}

	/**
	 * Also used for xrlb; setGetHDLB(true) marks the pack as taken.
	 */
	public static void addHDLB() {
		MyData.gameData.addItemShield(1);
		MyData.gameData.addGold(1000);
		MyData.gameData.addDiamond(50);
		MyData.gameData.setGetHDLB(true);
	}

	/**
	 * Adds the lowest item number from 0 to 29 that is missing from getMagicHave and raises the
	 * magic size by one. Example: with {0, 1, 3} owned, 2 is added; with all 30 owned nothing is
	 * added and the hint has no new-item note.
	 */
	public static void addXYLB() {
		MyData.gameData.addDiamond(150);
		MyData.gameData.addGold(6888);
		MyData.gameData.addItemShield(5);
		MyData.gameData.addItemDeathFly(5);
		MyData.gameData.addItemRelay(2);
		int index = -1;
		for (int i = 0; i < 30; i++) {
			if (!MyData.gameData.getMagicHave().contains(i)) {
				index = i;
				MyData.gameData.getMagicHave().add(i);
				MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
				break;
			}
		}
		hintText = ("获得勾玉X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2") + (index != -1 ? ",并获得新装备" : "");
	}

	public static void addHUOLILB() {
		MyData.gameData.addDiamond(150);
		MyData.gameData.addGold(2888);
		MyData.gameData.addItemRelay(2);
		MyData.gameData.addItemDeathFly(5);
	}
	
	public static void addTYLB() {
		MyData.gameData.addItemShield(1);
		MyData.gameData.addDiamond(15);
		MyData.gameData.addGold(1500);
	}

	public static void addGGLB() {
		MyData.gameData.addDiamond(200);
		MyData.gameData.addGold(5000);
		MyData.gameData.addItemShield(5);
		MyData.gameData.addItemDeathFly(5);
		MyData.gameData.addItemOpenFly(10);
	}
	
	/**
	 * Granted by the successful fhlb video ad.
	 */
	public static void addJGLB() {
		MyData.gameData.addItemShield(2);
		MyData.gameData.addItemRelay(1);
		MyData.gameData.addItemDeathFly(1);
		MyData.gameData.addDiamond(50);
	}
	
	public static void addDiamond20() {
		MyData.gameData.addDiamond(20);
	}
	
	public static void addDiamond300() {
		MyData.gameData.addDiamond(300);
	}
	
	public static void addDiamond65() {
		MyData.gameData.addDiamond(65);
	}
	
	public static void addYDFHLB() {
		MyData.gameData.addItemDeathFly(1);
		MyData.gameData.addItemRelay(1);
		MyData.gameData.addDiamond(10);
	}
	
	public static void addSCFHLB() {
		MyData.gameData.addItemShield(1);
		MyData.gameData.addItemDeathFly(1);
	}
	
	/**
	 * When getAB() is non-zero, the hint is built before roles 1 and 2 are marked owned, so it
	 * names only the roles that were missing.
	 */
	public static void addJSDLB() {
		MyData.gameData.addDiamond(300);
		MyData.gameData.addGold(8888);
		MyData.gameData.addItemShield(10);
		MyData.gameData.addPower(10);
		MyData.gameData.addItemDeathFly(10);
		MyData.gameData.addItemRelay(5);
		if (GMain.payInter.getAB() == 0) {
			hintText = ("获得勾玉X300,金币"+"X8888,护盾"+"X10,体力"+"X10,终极冲刺X10,生命接力X5");
		} else {
			hintText = ("获得勾玉X300,金币"+"X8888,护盾"+"X10,体力"+"X10,终极冲刺X10,生命接力X5") + (MyData.gameData.getRolePurchased()[1] ? "" : ",刚燃") + (MyData.gameData.getRolePurchased()[2] ? "" : "机敏");
			MyData.gameData.getRolePurchased()[1] = true;
			MyData.gameData.getRolePurchased()[2] = true;
		}
	}
	
	public static void addVIPSilver() {
		MyData.gameData.setBuyWeek(true);
		MyData.gameData.setWeekTime(15);
	}
	
	public static void addVIPGold() {
		MyData.gameData.setBuyMonth(true);
		MyData.gameData.setMonthTime(30);
	}
	
	/**
	 * Reached through the name giftBuyxmdjlb. Like addHDLB, it also sets setGetHDLB(true).
	 */
	public static void addXMDJLB() {
		MyData.gameData.addGold(1000);
		MyData.gameData.addItemDeathFly(3);
		MyData.gameData.addItemRelay(3);
		MyData.gameData.addItemShield(3);
		MyData.gameData.setGetHDLB(true);
	}
}
