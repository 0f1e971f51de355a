/*
 * Shows the revive panel after a failed run, times it out and then either offers a gift panel or
 * goes to settlement. init plays a sound, sets the static isStop flag, builds the panel through
 * getGroup into group and attaches MyInputListener. Each frame, act counts down 5 seconds while
 * isStop is true and shrinks clip_progress. When the time runs out it either calls the subclass's
 * toSettlement and free, or opens the gift panel once through addRevive. The static revive brings
 * the player back into the run.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 
 * 类名称：MyRevive
 * 类描述：  闯关模式失败界面
 * 
 */
public abstract class MyRevive extends MyGroup {

	
	/**
	 * Seconds elapsed on the countdown; act forces it to 5 or 6 to skip the countdown, and any
	 * value above 5 ends it.
	 */
	private float time = 0; // 复活与等待时间
	private Group group;
	/**
	 * Static flag that other code can see; act counts down only while it is true. init sets it
	 * true, while addRevive or a "giftBuy" touch sets it false, which freezes the countdown.
	 */
	public static boolean isStop;
	boolean test = false;
	private GClipGroup clip_progress;
	/**
	 * Visible width left on the bar animated by failparAction; it is static, so every bar using
	 * that action draws down one shared value.
	 */
	public static float failparLength;
	/**
	 * Set once the gift panel has been offered, or when there is no billing, so the next timeout
	 * or gift cancel goes straight to settlement.
	 */
	private boolean isLastRevive; // 是否为最后一次到达
	
	@Override
	public void init() {
		GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);
		isStop = true; //失败界面出来
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (!test && isStop)// 失败界面出现后
		{
			// A nonzero getAB forces time to 5 on every frame, so after adding delta it is past 5
			// and the else branch runs on the first frame.
			if (GMain.payInter.getAB() != 0)
				time = 5; // 直接跳过弹出礼包时机
			
			// 6 plus delta is past 5 and isLastRevive is now true, so settlement follows at once.
			if (GameSpecial.isNoSdk){ // 不支持计费，只弹礼包，且最后一次
				time = 6;
				isLastRevive = true;
			
			}
			
			time += delta;
			if (time <= 5) {// 从5秒开始计时
				// The clip width shrinks linearly from 146 at time 0 to 1 at time 5; e.g. time 2.5
				// gives 1 + 145 * 0.5 = 73.5.
				clip_progress.setClip(342, 354, 1 + 145 * ((5 - time) / 5), 15);
			}
			else
			{
				if (!GameSpecial.autoPop || isLastRevive) // 不弹礼包界面 或 最后一次失败
				{
					toSettlement();
					free();
					
				}
				else{ // 有调起支付，且 不是最后一次失败 弹礼包
					
					// addRevive clears isStop, so this branch runs once; isLastRevive then makes a
					// later gift cancel settle.
					addRevive();
					isLastRevive = true;
				}
			
			}
		}
	}
	
	
	
//	类描述：失败界面
	class MyInputListener extends InputListener {

		/**
		 * Only pointer 0 is accepted, and scene2d sends touchUp only for a pointer whose touchDown
		 * returned true, so touchUp sees only the first finger.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The name of the actor that was hit picks the action; unnamed targets are ignored.
			String name = event.getTarget().getName();

			if (name != null) {

				if (pointer > 1) {// 避免多点触控

					return;
				}
				
				// contains is used, so any name that includes "giftBuy" stops the countdown.
				if (name.contains("giftBuy")) {
					
					isStop = false;
				}
				if (name.equals("revive")) { //复活界面（真的）
					addRevive();
					
				} 
				else if (name.equals("giftCancel") || name.equals("giftX")) { // 礼包弹界面
					
					// A cancel before the last offer does nothing here.
					if(isLastRevive){ // 最后一次，结算
				
						toSettlement();
						free();
					}
				}
			}
		}
	}

	/**
	 * Builds a buy panel with a looping spine role, a "giftBuy" button, a pointing-finger particle
	 * and a bar that failparAction drains, and adds it to this.group.
	 */
	private void addFreeBirth(){
		
		
		Group freeBirthGroup = new Group();
		//遮罩
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		
		MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		MyImage bg2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 276, 44,
				0);
		MyImage jbtq = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);
		MyImgButton btn_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0),
				545 + 10, 420, "giftBuy", 4);
		SpineActor role = new SpineActor(MyUITools.roleInset[9]);
		role.setPosition(850 - 220, 220);
		role.setAnimation(0, "animation", true);
		MyImage progressBar = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), btn_buy.getX(),
				btn_buy.getY() + 11, 4);
		// Starts failparLength at the bar's full width; failparAction then lowers it.
		failparLength = progressBar.getWidth();
		progressBar.addAction(failparAction(progressBar));
		
		freeBirthGroup.addActor(bg);
		freeBirthGroup.addActor(role);
		freeBirthGroup.addActor(bg2);
		freeBirthGroup.addActor(btn_buy);
		freeBirthGroup.addActor(jbtq);
		freeBirthGroup.addActor(progressBar);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(btn_buy.getX(), btn_buy.getY(),freeBirthGroup).setRotation(-80);
		
		// Both handlers are overridden, so the pointer filtering and name checks of the base
		// listener do not apply to this button.
		btn_buy.addListener(new MyInputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true; 
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {			
				
				MyHit.hint("获得终极冲刺X1,生命接力X1,勾玉X10" , new Color(1, 1, 1, 1), 25);
				// MyRank.revive is freed first; then the gift is granted, the free-birth flag is
				// stored and the run resumes.
				MyRank.revive.free(); //需要先释放
				MyGift.addYDFHLB();
				MyData.gameData.setGetFreebirth(true); // ----->获取为true
				revive();
			}
		});

		this.group.addActor(freeBirthGroup);
	}
	
	/**
	 * 添加复活或者礼包公用界面
	 */
	private void addRevive(){
		
		// Clearing isStop stops act's countdown while the gift panel is open.
		isStop = false; //礼包界面出现 time停
		// Package A gets scfh on the first revive (count 0) and fhlb on every later one; package B
		// always gets fhlb.
		if (GMain.payInter.getAB() == 0) { //A包
			
			if (MyData.gameData.getReviveNum() == 0) { //第一次
				
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfh));
			}
			else if (MyData.gameData.getReviveNum() == 1) { //
				
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
			}
			
			else{ 

				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
			}
			
		}
		else { //B包
			if(MyData.gameData.getReviveNum() == 0){ //第一次
				
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
			}
			else{ //不是有拉 就这个
				
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
			}
			
		}
		
	}

	/**
	 * repeat(-1) runs the Runnable once per act frame and takes 0.4 from the shared failparLength
	 * each time; e.g. a width of 100 is used up after 250 frames.
	 */
	public static Action failparAction(final MyImage img) {

		return Actions.repeat(-1, Actions.run(new Runnable() {

			@Override
			public void run() {

				failparLength -= 0.4f;
				if (failparLength <= 0) {

					img.setTouchable(Touchable.disabled);
					// clear removes the image's actions and listeners, which ends this repeat; the
					// clip is still applied once more, with the width at or below zero.
					img.clear();
				}

				img.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1).getRegionX(),
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1).getRegionY()
								- img.getHeight(), failparLength,
						img.getHeight());
			}
		}));
	}
	
	/**
	 * Adds the parts to this.group in draw order: mask, background, a headline for the mode, the
	 * distance (level mode only), the revive button, the clipped bar, and last the particle layer
	 * so it draws on top.
	 */
	private Group getGroup() {
		

		GEffectGroup effectGroup = new GEffectGroup();

		// 遮罩
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		this.group.addActor(mask);
		
		// 背景
		MyImage bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION3), 441, 242, 4);
		this.group.addActor(bg);
		
		MyImage bg2 = null;
		
		if(MyGamePlayData.modeType == MyConstant.ModeType.endLess){ // 无尽模式
			
			bg2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION4), 565, 112, 4);

			
		}else{ // 闯关模式
			
			bg2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION2), 565, 112, 4);
		}
		
		this.group.addActor(bg2);

		if(MyGamePlayData.modeType == MyConstant.ModeType.endLess){
			
			
		}else{ // 闯关
			
			// Shows the distance left as task length minus 11 minus distance run; e.g. length 500
			// and distance 100 shows 389.
			GNumSprite num_distance = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance, "",
					-3, 0);
			num_distance.setScale(0.9f);
			num_distance.setPosition(545, 95);
			this.group.addActor(num_distance);	
			
		}
		
		
		//复活
		MyImgButton btn_revive = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 413, 345, "revive", 4);
		btn_revive.setScale(0.99f);

		this.group.addActor(btn_revive);
		
		MyImage progressBar  = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), btn_revive.getX(), btn_revive.getY()+11, 4);
		
		clip_progress = new GClipGroup();
		// Starting clip; act rewrites it on every frame of the countdown.
		clip_progress.setClip(342, 354, 145, 15); 
		clip_progress.addActor(progressBar);
		this.group.addActor(clip_progress);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_FUHUOANNIU).create(btn_revive.getX(), btn_revive.getY(),effectGroup);
		
		this.group.addActor(effectGroup);
		
		return this.group;
		
	}
	
	//复活机制
	public static void revive(){
		
		// Resumes everything, rebirths the current role, applies the rush item with argument 4 and
		// resets indexRankRun to 0.
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);

		// 使用道具终极冲刺
		MyRank.gameItem.eatItem_rush(4);

        MyGamePlayData.indexRankRun = 0;
		
	}
	
	
	/**
	 * Called when the countdown ends with no gift offered, or when the last gift is cancelled; the
	 * caller then calls free.
	 */
	public abstract void toSettlement();

	
	/**
	 * Nothing is released here.
	 */
	@Override
	public void exit() {

	}
	
}
