/*
 * Shows an abstract popup for one gift type. A full-screen dim layer sits under a content group
 * holding the panel, a random Spine role and a description, and the group pops in by scaling from
 * 0 to 1. The get button always plays a video ad, and only a successful ad grants the doubled
 * reward, through lookAd. The adDouble button, and the close button when it is present, grant the
 * single reward and then call free() and libaoX(); adDouble sometimes plays an ad instead. A
 * failed or cancelled ad opens a hint overlay, held in the static aDCancel, that closes when
 * tapped or after 5 seconds. Subclasses decide what libaoX and getLibao do after a close or a
 * successful claim.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class FreeGift extends GGroupEx{
	
	/**
	 * The group holds everything except the dim layer, so only the content scales. Its origin at
	 * screen centre makes it grow outward from the middle.
	 */
	private Group group = new Group();
	/**
	 * This is static, so all instances share one hint overlay, and freeAdCancel frees the previous
	 * one before a new one is made.
	 */
	public static GGroupEx aDCancel;
	public FreeGift(gt giftType){
		group.setOrigin(MyUITools.SCREEN_WIDTH / 2, MyUITools.SCREEN_HEIGHT / 2);
		initCenter(giftType);
		// Only mflb and xylb get buttons; both take the same path.
		switch (giftType) {
		case mflb:
		case xylb:
			initButtonC(giftType);
			
			break;
		}
		addActor(group);
		// scaleTo(0, 0) with no duration applies at once; the group then eases back to full size
		// over 0.3 seconds with a swingOut overshoot.
		group.addAction(Actions.sequence(Actions.scaleTo(0, 0),Actions.scaleTo(1, 1,0.3f,Interpolation.swingOut)));
	}

	public void initCenter(gt giftType){
		GShapeSprite black = new GShapeSprite();
		black.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		black.setColor(MyGamePlayData.mengBanColor);
		MyImage background1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);//背景图片
		MyImage panel = new MyImage(MyAssetsTools.getRegion(giftType.getPanelName()), 430, 180, 4);//面板
		// The role animation is chosen at random from roleInset each time a popup is built.
		SpineActor role = new SpineActor(MyUITools.roleInset[GTools.getRandom(0, MyUITools.roleInset.length -1)]);
		role.setPosition(640, 245);
		role.setAnimation(0, "animation",true);
		// The dim layer is added to this rather than to group, so it stays full-screen while the
		// content scales.
		addActor(black);
		group.addActor(background1);
		group.addActor(panel);
		group.addActor(role);
		MyImage desrible = new MyImage(MyAssetsTools.getRegion(giftType.getDescrible()), 630, 328, 4);//介绍
		group.addActor(desrible);
	}
	
	public void initButtonC(final gt giftType) {
		MyImgButton get = new MyImgButton(MyAssetsTools.getRegion(giftType.getButtonName()), 555, 400,"",4);//领取按钮
		group.addActor(get);
		MyImgButton adDouble = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 690, 64,"",4);
		MyImgButton close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO21), 555, 435,"",5);
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);//音效
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Closing still grants the single reward before the popup is freed.
				addReward(1,giftType);
				free();
				libaoX();
			}
		});
		group.addActor(adDouble);
		// The close button is added only when priceBlur is 0; otherwise its listener never fires.
		if (GameSpecial.priceBlur==0)
			group.addActor(close);
		adDouble.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);//音效
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// When ishaveZP is true, about half the taps play an ad that can double the
				// reward; every other tap behaves like close.
				if (MyZP.ishaveZP&&Math.random()>0.5) {
					MyUITools.showViodelAd(new ShowAdCallBack() {
						
						@Override
						public void success() {
							lookAd(giftType, true);
						}
						
						@Override
						public void fail() {
							lookAd(giftType, false);
						}
						
						@Override
						public void cancel() {
							lookAd(giftType, false);
						}
					}, 3);
				}else{
					addReward(1,giftType);
					free();
					libaoX();
				}
			}
		});
		get.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);//音效
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The ad result decides the outcome: success doubles the reward, while fail and
				// cancel both show the hint.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						lookAd(giftType, true);
					}
					
					@Override
					public void fail() {
						lookAd(giftType, false);
					}
					
					@Override
					public void cancel() {
						lookAd(giftType, false);
					}
				}, 3);
			}
		});
	}
	
	/**
	 * Clears any earlier hint overlay first. On failure the popup stays open so the player can try
	 * again. On success the popup is freed, getLibao runs, and then the reward is granted at
	 * multiple 2. addReward touches only MyData, so it still works after free().
	 */
	public void lookAd(gt giftType,boolean suc){
		freeAdCancel();
		if (!suc) {
			hintADCancel();
		} else {
			this.free();
			getLibao();
			addReward(2, giftType);
		}
	}
	
	public abstract void libaoX();
	public abstract void getLibao();
	
	public static void hintADCancel(){
		freeAdCancel();
		aDCancel = new GGroupEx();
		final MyImage image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO14), 362, 155, 4);//面板
		final GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		// A tap anywhere on the dim mask closes the hint early.
		mask.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				image_panel.remove();
				mask.remove();
				image_panel.clear();
				mask.clear();
			}
		});
		// After a 5 second delay, the mask and panel are removed even if the player never taps.
		image_panel.addAction(Actions.sequence(Actions.delay(5),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				mask.remove();
				image_panel.remove();
				return true;
			}
		})));
		aDCancel.addActor(mask);
		aDCancel.addActor(image_panel);
		GStage.addToLayer(GLayer.most, aDCancel);
	}
	
	
	public static  void freeAdCancel(){
		if (aDCancel!=null) {
			aDCancel.free();
		}
		
	}
	/**
	 * multiple scales every amount. For mflb at 2, this gives 1776 gold, 40 diamonds, 2 relays and
	 * 2 shields, and setGetHDLB(true) is set no matter the multiple. For xylb at 1, it gives 100
	 * gold and one of each item.
	 */
	public void addReward(int multiple,gt giftType){
		switch (giftType) {
		case mflb:
			MyData.gameData.setGetHDLB(true);
			MyData.gameData.addGold(multiple*888);
			MyData.gameData.addDiamond(multiple*20);
			MyData.gameData.addItemRelays(multiple*1);
			MyData.gameData.addItemShield(multiple*1);
			MyHit.hint("获得钻石X"+multiple*20+",金币X"+multiple*888+",护盾X"+multiple*1+",生命接力X"+multiple*1, Color.WHITE, 25);
			break;
		case xylb:
			MyData.gameData.addGold(multiple*100);
			MyData.gameData.addItemDeathFly(multiple*1);
			MyData.gameData.addItemOpenFly(multiple*1);
			MyData.gameData.addItemShield(multiple*1);
			MyHit.hint("获得金币X"+multiple*100+",护盾X"+multiple*1+",开局冲刺X"+multiple*1+",终极冲刺X"+multiple*1, Color.WHITE, 25);
			break;
		}
	}
	
	/**
	 * Each constant holds a display name and three asset names. initCenter and initButtonC look up
	 * panelName, Describle and buttonName as texture regions, so each must match a packed asset.
	 */
	public enum gt{
		mflb("免费礼包","guanggao7.png","guanggao10.png","guanggao3.png"),
		xylb("幸运礼包","public012.png","guanggao10.png","guanggao3.png");
		
		private String gName;
		private String panelName;
		private String Describle;
		private String buttonName;
		
		private gt(String gName, String panelName, String describle, String buttonName) {
			this.gName = gName;
			this.panelName = panelName;
			Describle = describle;
			this.buttonName = buttonName;
		}

		public String getgName() {
			return gName;
		}
		
		public String getPanelName(){
			return panelName;
		}
		
		public String getDescrible(){
			return Describle;
		}
		
		public String getButtonName(){
			return buttonName;
		}
		
	}
}
