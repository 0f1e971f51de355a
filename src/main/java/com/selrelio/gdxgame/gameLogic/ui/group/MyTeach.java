/*
 * Runs the scripted beginner tutorial by watching how far the run has gone, checked every frame
 * from act. At set distances it pauses the game, covers the play UI in rankUI with a mask, a tip
 * and an obstacle picture, adds a bobbing hand to this group, and places an invisible touch area
 * over the obstacle. Pressing that area removes the overlays, resumes play and performs the squat
 * or jump. A boolean guard per step makes each step open once. The last release removes the
 * screen-wide actor and sets MyUITools.isTeachFinished.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 
 * 类名称：MyTeach 
 * 类描述：  新手引导类
 * 
 */
public class MyTeach extends GGroupEx {

	/**
	 * Guards that make each step open once, for the thresholds 0, 1560, 2600, 3770 and 3950 in
	 * order.
	 */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	/**
	 * Screen-sized actor added to rankUI at the first step and removed when the last step is
	 * released.
	 */
	private Actor actorBg;


	// 判断是否该显示
	// 跳跃教学
	public static boolean isShowJump;
	// 蹲身教学
	public static boolean isShowSquat;
	
	
	//教学
	private void teach(){
		
		// Fires only when the run distance is exactly 0, and marks the tutorial as unfinished.
		if(MyRank.playMap.getRunOverX() == 0 && !isAddTeach1){
			MyUITools.isTeachFinished = false;
			isShowJump = false;
			isShowSquat = false;
			isAddTeach1=true;
		actorBg = new Actor();
		// It keeps the default touchable setting, so it takes hits anywhere on screen that actors
		// added to rankUI after it do not claim.
		actorBg.setBounds(0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		MyRank.rankUI.addActor(actorBg);
		}
		
		//蹲身教学
		 if(MyRank.playMap.getRunOverX() >= 1560 && !isAddTeach2) { 
			 
		
				
			 // The checks are separate ifs, so a frame that passes several thresholds at once
			 // opens every pending step in the same call.
			 isAddTeach2=true; 
			 // The game is paused while the step waits for its tap.
			 MyFail.setPause(); 
			 final GShapeSprite mengban= new GShapeSprite();
			 mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
			 mengban.setColor(MyGamePlayData.mengBanColor);
			 final MyImage tip=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE004), 424, 240, 4);
			 final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340, 0); 
			 
			 
			 final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),  70, 278, 4);
			 final Actor actor = new Actor();
			 // Invisible 110x110 area over the obstacle, under the hand at (70, 278).
			 actor.setBounds(30, 370, 110, 110);
			 MyRank.rankUI.addActor(mengban);
			 MyRank.rankUI.addActor(tip); 
			 MyRank.rankUI.addActor(chan); 
			 
			 MyRank.rankUI.addActor(actor);
			
			  // The hand goes into this group rather than rankUI, which is why removeActor(hand)
			  // is called on this group.
			  addActor(hand); 
			 
			 // Bobs 10 up and back down, 0.3 s each way, forever.
			 hand.addAction(Actions.sequence(Actions.repeat(-1,Actions.sequence(Actions.moveBy(0, 10, 0.3f,Interpolation.sine),Actions.moveBy(0, -10, 0.3f,Interpolation.sine))))); 
			 actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Pressing sets squatPressedIndex to 1 and releasing sets it back to 0, so the
					// squat lasts while the finger stays down.
					MyRank.rankUI.removeActor(tip);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyRankUI.squatPressedIndex = 1;
					return true;
				}
				
				 
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					MyRankUI.squatPressedIndex = 0;
					// remove then clear takes the area off screen and drops its listener, so it
					// cannot fire again.
					actor.remove();
					actor.clear(); 
				}
			});
			isShowSquat = true;
			 }


		//跳跃教学
		if(MyRank.playMap.getRunOverX() >= 2600 &&!isAddTeach3) { 
			 // First jump step; same layout as the squat step, but the touch area and hand are on
			 // the right.
			 isAddTeach3=true; 
			 MyFail.setPause(); 
			 final GShapeSprite mengban= new GShapeSprite();
			 mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
			 mengban.setColor(MyGamePlayData.mengBanColor); 
			 final MyImage tip=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003), 424, 240, 4);
			 
			 final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0); 
			 final Actor actor = new Actor();
			 actor.setBounds(705, 370, 110, 110);
			 final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),  781, 278, 4);
			 hand.addAction(Actions.sequence(Actions.repeat(-1,Actions.sequence(Actions.moveBy(0, 10, 0.3f,Interpolation.sine),Actions.moveBy(0, -10, 0.3f,Interpolation.sine)))));
			

			 MyRank.rankUI.addActor(mengban); 
			 MyRank.rankUI.addActor(tip); 
			 MyRank.rankUI.addActor(chan); 
			 
			 MyRank.rankUI.addActor(actor); 
			 
			 addActor(hand);
			 
			 actor.addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(tip);
					
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					// Besides resuming, the tap makes the role jump over the obstacle.
					MyGamePlayData.role.toJump();
					return true;
				}
				 
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					actor.remove();
					actor.clear();
					
				}
			});
			 isShowJump = true;
			 }
		
		
		//跳跃教学2
		if(MyRank.playMap.getRunOverX() >= 3770 &&!isAddTeach4) { 
			 // Repeats the 2600 layout and handler at 3770; isShowJump is already set.
			 isAddTeach4=true;
			 MyFail.setPause(); 
			 final GShapeSprite mengban= new GShapeSprite();
			 mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
			 mengban.setColor(MyGamePlayData.mengBanColor); 
			 final MyImage tip=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003), 424, 240, 4);
			 
			 final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0); 
			 final Actor actor = new Actor();
			 actor.setBounds(705, 370, 110, 110);
			 final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),  781, 278, 4);
			 hand.addAction(Actions.sequence(Actions.repeat(-1,Actions.sequence(Actions.moveBy(0, 10, 0.3f,Interpolation.sine),Actions.moveBy(0, -10, 0.3f,Interpolation.sine)))));
			

			 MyRank.rankUI.addActor(mengban); 
			 MyRank.rankUI.addActor(tip); 
			 MyRank.rankUI.addActor(chan); 
			 
			 MyRank.rankUI.addActor(actor); 
			 
			 addActor(hand);
			 
			 actor.addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(tip);
					
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				 
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					actor.remove();
					actor.clear();
					
				}
			});
			 
			 }
		
		//跳跃教学3（结束）
		if(MyRank.playMap.getRunOverX() >= 3950 &&!isAddTeach5) { 
			 // Final step; only the tip image differs from the jump steps.
			 isAddTeach5=true;
			 MyFail.setPause(); 
			 final GShapeSprite mengban= new GShapeSprite();
			 mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
			 mengban.setColor(MyGamePlayData.mengBanColor); 
			 final MyImage tip=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE002), 424, 240, 4);
			 
			 final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0); 
			 final Actor actor = new Actor();
			 actor.setBounds(705, 370, 110, 110);
			 final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),  781, 278, 4);
			 hand.addAction(Actions.sequence(Actions.repeat(-1,Actions.sequence(Actions.moveBy(0, 10, 0.3f,Interpolation.sine),Actions.moveBy(0, -10, 0.3f,Interpolation.sine)))));
			

			 MyRank.rankUI.addActor(mengban); 
			 MyRank.rankUI.addActor(tip); 
			 MyRank.rankUI.addActor(chan); 
			 
			 MyRank.rankUI.addActor(actor); 
			 
			 addActor(hand);
			 
			 actor.addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(tip);
					
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				 
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					
					actor.clear();
					// Release also takes the screen-wide actorBg off rankUI and clears it, ending
					// the tutorial's hold on the screen.
					actorBg.remove();
					actor.remove();
					actorBg.clear(); 
					
					// This is the only place that marks the tutorial finished.
					MyUITools.isTeachFinished = true;
				}
			});
			 
			 }
		
		
	}
	/**
	 * teach runs after super.act on every frame, so the thresholds are checked against the current
	 * run distance each frame.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		teach();
	}
	

	
}
