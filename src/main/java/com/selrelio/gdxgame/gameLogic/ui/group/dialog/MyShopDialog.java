/*
 * Builds a shop panel that slides 480 px into place. It holds a clipped, scrollable strip of gift
 * cards for ids 2 to 8 and two arrow buttons. When MyUITools.isNoAandBestirAd() is true it also
 * shows a rewarded-video button with a cooldown timer and, once, a guide overlay. getGroup
 * assembles everything into group, and initGift builds each card with its buy button named after
 * the gift id. The single MyInputListener on the dialog reads the touched actor's name, then
 * scrolls the strip or runs a purchase. Static per-id tables hold images, prices and amounts;
 * purchases either spend diamonds and save record 0, or go through GMain.payInter's route.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyShopDialog extends MyGroup implements MyDialog {
	
	/**
	 * Static, so it is shared by every instance; the no-arg constructor passes it to initPosition,
	 * so a caller sets it before constructing.
	 */
	public static int positionID = 0;
	
	/**
	 * group holds the whole dialog content; group_shop is the sliding strip of cards, placed
	 * inside clip_shop so only the clip window shows.
	 */
	private Group group,group_shop;
	private GClipGroup clip_shop;
	/**
	 * Set only by addADtitle; the video button's touchUp uses its non-null value to know the guide
	 * is up, dismiss it and mark it as seen.
	 */
	private GGroupEx group_adGuide;
 
	/**
	 * All three entries are the same region; initGift uses index 2 for every id above 1.
	 */
	private static int[] gift_background_image = { 500, 500, 500 };
	private static int[] gift_title_image = { 503, 504, 505 };
	/**
	 * This and the next three tables are indexed by gift id 0 to 8. initGift overwrites entries 4
	 * to 6 when GameSpecial.isNoSdk is true, and being static, the change remains for every later
	 * dialog.
	 */
	private static int[] gift_image = { 0, 0, 448, 447, 451,452,453,450,449};
	private static int[] diamondsNum = { 0, 40, 40, 0, 0, 0, 0, 0, 0 };
	private static int[] price = { 25, 30, 15, 130, 2, 5, 20, 20, 180 };
	private static int[] propNum = { 80, 80, 5000, 50000, 20, 65, 300, 10, 100 };
	private GParticleSprite hand;
	
	/**
	 * Current arrow step, kept in 0..3 by the listener; step n puts group_shop at x -184*n.
	 */
	private int gift_index;
	private boolean isAD;
	float touchDownX;
	float draggedX;
	float moveX;
	/**
	 * Holds the video button, its timer and label; addLookVideo replaces it on each rebuild.
	 */
	private GGroupEx videoEx;
	
	public MyShopDialog() {
		// Uses the shared positionID as the shop type.
		initPosition(positionID);
	}
	public MyShopDialog(int shopType) {
		initPosition(shopType);
		
	}
 
	@Override
	public void init() {
		// Must run before getGroup, which adds actors to group, group_shop and clip_shop.
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog sits at y 480 while its inner group moves by -480 over 0.3 s, so the content
		// ends at net y 0 with a pow5Out ease.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	private void initGroup() {
		group = new Group();
		group_shop = new Group();
		clip_shop = new GClipGroup();
	}

	@Override
	public void exit() {
 
	}

	@Override
	public Group getGroup() {
		// isAD picks the layout: with the video panel the clip window starts at x 238 and is 557
		// wide with cards from x 333; without it, x 50, 740 wide, cards from x 150.
		isAD = MyUITools.isNoAandBestirAd();
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		MyImage backGroundRegion = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP2), 424, 85, 4);
		clip_shop.setClip(isAD? 238 : 50, 110,isAD?557:740, 340);
		clip_shop.setPosition(0, 0);
		// Seven cards 183 px apart, e.g. id 5 without the video panel sits at x 150 + 3*183 = 699;
		// ids 0 and 1 get no card here.
		for (int i = 2; i < 9; i++) {
			initGift((isAD?333:150)+(i-2)*183, 286, i, group_shop);
		}
		clip_shop.addActor(group_shop);
		group.addActor(image_bg);
		group.addActor(backGroundRegion);
		group.addActor(clip_shop);
		// The video panel and arrows are added after the clip so they draw above the cards; the
		// guide comes last so its blockers cover everything else.
		if(isAD){
			addLookVideo();
		}
		addArrowButtons();
		//引导
		if(isAD&&!MyData.teach.isShop()){
			addADtitle();
		}
		return group;
	}
	
	private void addLookVideo() {
		// Detaching the old panel also takes its timer off the stage, so a rebuild does not leave
		// a second countdown running.
		if(videoEx!=null){
			videoEx.remove();
			videoEx.clear();
		}
		videoEx=new GGroupEx();
		group.addActor(videoEx);
		MyImage di=new MyImage(PAK_ASSETS.IMG_GUANGGAO8, 148, 286, 4);
		videoEx.addActor(di);
		MyImgButton look=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO3), 152, 410,"", 4);
		videoEx.addActor(look);
		MyImage shichang=new MyImage(PAK_ASSETS.IMG_GUANGGAO15, 128, 345, 4);
		GNumSprite time=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20), "0", ":",  0,4);
 		time.setPosition(153, 368);
 		// 倒计时结束后重建视频按钮
 		time.addAction(Actions.repeat(-1,Actions.run(new Runnable() {
			// Starts from the shared cooldown at rebuild time and counts down by frame delta, e.g.
			// 3600 minus one frame becomes 3599 and shows 00:59:59.
			double t=MyData.shopADtime;
			@Override
			public void run() {
				t -= GStage.getDelta();
				time.setNum(secondToTime((long)t));
				// Once the countdown passes zero the whole panel is rebuilt, which replaces this
				// timer.
				if(t<0){
					addLookVideo();
				}
			}
		})));
 		look.addListener(new MyInputListener(){
 			@Override
 			public boolean touchDown(InputEvent event, float x, float y,
 					int pointer, int button) {
 				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
 				
 				return true;
 			}
 			@Override
 			public void touchUp(InputEvent event, float x, float y,
 					int pointer, int button) {
				// Dismisses the guide and persists teach so addADtitle is skipped on later
				// openings.
				if(group_adGuide!=null){
					group_adGuide.remove();
					group_adGuide.clear();
					MyData.teach.setShop(true);
					GRecord.writeRecord(3, MyData.teach);
				}
 				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						FreeGift.freeAdCancel();
						MyData.gameData.addDiamond(10);
						MyData.gameData.addPower(10);
						MyData.gameData.addGold(888);
						GRecord.writeRecord(0, MyData.gameData);
						MyHit.hint("获得金币X888,钻石X10,体力X10", Color.WHITE, 25);
						MyData.shopADtime=3600;
						addLookVideo();
						
					}
					@Override
					public void fail() {
						
					}
					@Override
					public void cancel() {
						FreeGift.hintADCancel();
					}
				},1);
 			}
		});
 		// The timer actor is attached only during cooldown, so its countdown only runs then; the
 		// button is dimmed to 0.8 and stops taking touches.
 		if(MyData.shopADtime>0){
 			videoEx.addActor(time);
 			videoEx.addActor(shichang);
 			look.setColor(0.8f, 0.8f, 0.8f, 1);
 			look.setTouchable(Touchable.disabled);
 		}
 		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(152, 410, videoEx).setRotation(180);
 		
	}
	
	/**
	 * Formats seconds as HH:MM:SS with zero padding, e.g. 3725 gives 01:02:05; hours do not wrap,
	 * so 90000 gives 25:00:00.
	 */
	private String secondToTime(long second) {  
        long hour = second / 3600; // 1.首先换算成小时的模 
        long minute = (second % 3600) / 60; // 2.换算出剩余的秒，再换算成分钟的模
        long remainSecond = (second % 3600) % 60;// 3.换算出剩余的秒
        String timeStr = (hour<10? "0" : "") + hour + ":";  
        timeStr += (minute<10? "0" : "") + minute + ":";  
        timeStr += (remainSecond<10? "0" : "") + remainSecond;  
        return timeStr ;  
    }
	
	/**
	 * Guide overlay centred on the video button at (152, 410), added on top of the dialog content.
	 */
	public void addADtitle(){
		group_adGuide=new GGroupEx();
		MyImage black=new MyImage(PAK_ASSETS.IMG_BLACK, 152, 410,4,Touchable.disabled);
		black.setTouchable(Touchable.disabled);
		// 四块透明区域围住视频按钮，拦截其他位置的点击
		Actor block_top=new Actor();
		Actor block_left=new Actor();
		Actor block_right=new Actor();
		Actor block_bottom=new Actor();
		// The four blockers tile the screen except a 60x60 gap around (152, 410): top covers y 0
		// to 380, bottom from 440 to the screen height, and left and right fill the 380 to 440
		// band below x 122 and from x 182. Being unnamed, touches they catch stop at the null-name
		// check in MyInputListener.
		block_top.setBounds(0, 0, MyUITools.SCREEN_WIDTH, 410-30);
		block_left.setBounds(0, 410-30,152-30, 60);
		block_right.setBounds(152+30, 410-30,MyUITools.SCREEN_WIDTH-(152+30), 60);
		block_bottom.setBounds(0, 410+30,MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT-(410+30));
		group_adGuide.addActor(black);
		group_adGuide.addActor(block_top);
		group_adGuide.addActor(block_left);
		group_adGuide.addActor(block_right);
		group_adGuide.addActor(block_bottom);
		// Tutorial character and a speech bubble squashed to half width, with the tip label added
		// above them.
		SpineActor model = new SpineActor(MyUITools.roleInset[2]);
		model.setPosition(630, 150);
		group_adGuide.addActor(model);
		MyImage dialog=new MyImage(PAK_ASSETS.IMG_JIAOXUE006, 754, 280, 4);
		group_adGuide.addActor(dialog);
		dialog.setScaleX(.5f);
		Label tips=new Label("点击广告得好礼，每天可领取3次", new Label.LabelStyle(MyAssets.font, new Color(0xff6600ff)));
 		tips.setPosition(400, 260);
 		group_adGuide.addActor(tips);
		group.addActor(group_adGuide);
	}
	
	public void addArrowButtons(){
		// The names left and right are what MyInputListener matches to scroll the strip.
		MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0), 35, 280, "left", 4);
		MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1), 810, 280, "right", 4);
		group.addActor(button_left);
		group.addActor(button_right);

	}
	
	/**
	 * Builds one card into gift_group. The button name is giftId as text, and MyInputListener
	 * dispatches purchases on that name.
	 */
	public Group initGift(int x, int y, int giftId,Group gift_group) {
		// Ids above 1 all use background 2. Titles: 0 for ids 2 and 3, 1 for ids 4 to 6, 2 for ids
		// 7 and 8; in the no-SDK build ids 4 to 6 use title 0 as well.
		int backgroundIndex = giftId;
		int titleIndex = 0;
		if (giftId > 1) {
			backgroundIndex = 2;
		}
		if (giftId > 1 && giftId < 4) {
			titleIndex = 0;
		} else if (giftId > 3 && giftId < 7) {
			titleIndex = 1;
			if (GameSpecial.isNoSdk)
				titleIndex=0;
			
		} else if (giftId > 6) {
			titleIndex = 2;
		
		}
		// In the no-SDK build cards 4 to 6 become diamond packs of 25, 45 and 65 for 10000, 20000
		// and 30000 gold, the same amounts the listener charges for those names.
		if(GameSpecial.isNoSdk){
			gift_image[4]=448;
			gift_image[5]=447;
			gift_image[6]=447;
			price[4]=25;
			price[5]=45;
			price[6]=65;
			propNum[4]=10000;
			propNum[5]=20000;
			propNum[6]=30000;
		}
		MyImage backgroundImage = new MyImage(MyAssetsTools.getRegion(gift_background_image[backgroundIndex]), x, y+4, 4);
		backgroundImage.setTouchable(Touchable.enabled);
		MyImage titleImage = new MyImage(MyAssetsTools.getRegion(gift_title_image[titleIndex]), x, y -135, 4);
		MyImage diamondsImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP11), x, y -110, 4);
		GNumSprite diamondsNumGNumSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), diamondsNum[giftId], "", 0, 4);
		diamondsNumGNumSprite.setPosition(x + 30, y -110);
		MyImage propImage = new MyImage(MyAssetsTools.getRegion(gift_image[giftId]), x, y -20, 4);
		GNumSprite propGNumSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "X"+propNum[giftId], "X", -2, 4);
		propGNumSprite.setPosition(x + 4, y + 78);
		// For card 7 this shows price 20 and X10, matching the 20 diamonds the listener charges
		// for 10 power.
		MyImgButton myButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP4), x, y + 131,giftId+"", 4);
		GNumSprite priceGNumSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11), price[giftId], "", -4, 4);
		priceGNumSprite.setPosition(x -12, y + 119+12);
		// Ids 2, 3, 7 and 8, and every id in the no-SDK build, show CHARACTER139 beside the price;
		// the others show SHOP5.
		MyImage priceImage = (giftId != 2 && giftId != 3 &&giftId != 7&& giftId != 8 &&!GameSpecial.isNoSdk)? new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP5), x + 18, y + 119+12, 4): new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), x + 30, y + 119+12, 4);
		gift_group.addActor(backgroundImage);
		// Card 1 shows a diamond count instead of a title and prop; card 0 shows only background,
		// button and price.
		if (giftId > 1)
			gift_group.addActor(titleImage);
		if (giftId == 1) {
			gift_group.addActor(diamondsImage);
			gift_group.addActor(diamondsNumGNumSprite);
		}
		if (giftId > 1) {
			gift_group.addActor(propImage);
			gift_group.addActor(propGNumSprite);
		}
		gift_group.addActor(myButton);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(myButton.getX(), myButton.getY()-5, gift_group);
		gift_group.addActor(priceGNumSprite);
		gift_group.addActor(priceImage);
		gift_group.addListener(MyUItools.getMoveListener(gift_group, 1288, 740, 5, true));
		return gift_group;
	}
	
	public void setPosition(int shopType){
		// Same effect as the int constructor, for reopening at another shop type.
		initPosition(shopType);
	 
	}
	/**
	 * Sets the arrows' step and the strip offset for a shop type, 184 px per step; e.g. type 3
	 * gives step 3 and -552. Unknown types leave both unchanged.
	 */
	public void initPosition(int shopType){
		// Types 0 and 1 both open at step 0, type 2 at step 1. Uses group_shop, so it needs
		// initGroup to have run first.
		switch (shopType) {
		case 0:
			gift_index=0;
			group_shop.setPosition(0, 0);
			break;
		case 1:
			gift_index=0;
			group_shop.setPosition(0, 0);
			break;
		case 2:
			gift_index=1;
			group_shop.setPosition(0-184*1, 0);
			break;
		case 3:
			gift_index=3;
			group_shop.setPosition(0-184*3, 0);
			break;
		default:
			break;
		}
	}
	
	/**
	 * One instance on the whole dialog sees touches on every child and acts on the name of the
	 * actor hit.
	 */
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepting only pointer 0 here means touchUp arrives only for that pointer.
			if (pointer != 0)
				return false;
			return true;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			// Unnamed targets such as card images, prices and guide blockers end here.
			if (name == null||pointer>1) {
				return;
			}
			{
				if (name.equals("left")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    gift_index--;
                    // Clamped to 0..3, so an arrow press at either end leaves the strip where it
                    // is.
                    gift_index=Math.max(gift_index, 0);
                    leftAndRightPosition(gift_index);
				}
				else if (name.equals("right")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					gift_index++;
					gift_index=Math.min(3, gift_index);
					leftAndRightPosition(gift_index);
				}  else if (name.equals("0")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// getAB() picks the pay route: 0 sets the static MySureDialog.lbid (0, 1, 2,
					// 3, 4 for ids 0, 1, 4, 5, 6) and opens a MySureDialog; any other value sends
					// GMessage codes 3, 4, 0, 1, 2 for the same ids.
					if (GMain.payInter.getAB() == 0) {
						MySureDialog.lbid = 0;
						group.addActor(new MySureDialog());
					} else{
					   GMessage.send(3);
				    }
				} else if (name.equals("1")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if (GMain.payInter.getAB() == 0) {
						MySureDialog.lbid = 1;
						group.addActor(new MySureDialog());
					} else{
						GMessage.send(4);
				    }
				} else if (name.equals("2")) {//普通礼包金币5000
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Diamond purchases check the balance first and change nothing when short; on
					// success they adjust gameData and save record 0, e.g. 15 diamonds buys 5000
					// gold.
					if (MyData.gameData.getDiamond()>=15) {
						MyData.gameData.addDiamonds(-15);
						MyData.gameData.addGolds(5000);
						GRecord.writeRecord(0, MyData.gameData);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X5000", Color.WHITE, 75);
					} else{
						MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
				    }
				} else if (name.equals("3")) {//高级礼包金币50000
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					if (MyData.gameData.getDiamond()>=130) {
						MyData.gameData.addDiamonds(-130);
						MyData.gameData.addGolds(50000);
						GRecord.writeRecord(0, MyData.gameData);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X50000", Color.WHITE, 75);
					} else{
						MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
				    }
				} else if (name.equals("4")) {//礼包3金币10000
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Diamond pack in the no-SDK build; otherwise it takes the pay route with lbid
					// 2 or message 0.
					if(GameSpecial.isNoSdk){
						if (MyData.gameData.getDiamond()>=25) {
							MyData.gameData.addDiamonds(-25);
							MyData.gameData.addGolds(10000);
							GRecord.writeRecord(0, MyData.gameData);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("成功获得金币X10000", Color.WHITE, 75);
						} else{
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					    }
					}else{
						if (GMain.payInter.getAB() == 0) {
							MySureDialog.lbid = 2;
							group.addActor(new MySureDialog());
						} else{
							GMessage.send(0);
						}
					}
					
				} else if (name.equals("5")) {//礼包4金币20000
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Diamond pack of 45 for 20000 gold in the no-SDK build; otherwise lbid 3 or
					// message 1.
					if(GameSpecial.isNoSdk){
						if (MyData.gameData.getDiamond()>=45) {
							MyData.gameData.addDiamonds(-45);
							MyData.gameData.addGolds(20000);
							GRecord.writeRecord(0, MyData.gameData);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("成功获得金币X20000", Color.WHITE, 75);
						} else{
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					    }
					}else{
						if (GMain.payInter.getAB() == 0) {
							MySureDialog.lbid = 3;
							group.addActor(new MySureDialog());
						} else{
							GMessage.send(1);
						}
					}
					
				} else if (name.equals("6")) {//礼包5金币30000
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Diamond pack of 65 for 30000 gold in the no-SDK build; otherwise lbid 4 or
					// message 2.
					if(GameSpecial.isNoSdk){
						if (MyData.gameData.getDiamond()>=65) {
							MyData.gameData.addDiamonds(-65);
							MyData.gameData.addGolds(30000);
							GRecord.writeRecord(0, MyData.gameData);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("成功获得金币X30000", Color.WHITE, 75);
						} else{
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					    }
					}else{
						if (GMain.payInter.getAB() == 0) {
							MySureDialog.lbid = 4;
							group.addActor(new MySureDialog());
						} else{
							GMessage.send(2);
						}
					}
					
			} else if (name.equals("7")) {//礼包6体力10
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Matches price[7] and propNum[7], 20 diamonds for 10 power.
				if (MyData.gameData.getDiamond()>=20) {
					MyData.gameData.addDiamonds(-20);
                    MyData.gameData.addPowers(10);
                    GRecord.writeRecord(0, MyData.gameData);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得体力X10", Color.WHITE, 75);
				} else{
					MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
			    }
		    } else if (name.equals("8")) {//礼包7体力100
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			// Matches price[8] and propNum[8], 180 diamonds for 100 power.
			if (MyData.gameData.getDiamond()>=180) {
				MyData.gameData.addDiamonds(-180);
                MyData.gameData.addPowers(100);
                GRecord.writeRecord(0, MyData.gameData);
                GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("成功获得体力X100", Color.WHITE, 75);
			} else{
				MyHit.hint("勾玉不足", Color.WHITE, 75);
		    }
	    }
			}
		}
	}

	/**
	 * Each step moves the strip 184 px, e.g. index 3 gives x -552.
	 */
	public void leftAndRightPosition(int gift_index) {
		// Sets the position directly with no action, so an arrow press jumps the strip rather than
		// animating it.
		group_shop.setPosition(0 - gift_index * 184, 0);
	}
}
