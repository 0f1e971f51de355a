/*
 * Shows the in-game pause overlay and runs its two exits. `init` builds the panel on the UI layer
 * only when the game is not already paused, then chooses between a banner, an interstitial or a
 * gift panel, unless `MyRank.ishidePause` asks to skip them. "Go" removes the panel and starts the
 * static three-second countdown in `daojishi`. The countdown sets the game running and removes
 * this group from the UI layer by its name. "Menu" opens a yes/no dialog: yes records the game
 * over and calls the subclass's `toMean`, and no restores the saved `face` value and rebuilds the
 * pause panel.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyGamePause extends MyGroup{
	
	/**
	 * Static because `daojishi` is static; each countdown replaces the reference with a new group.
	 */
	private static GGroupEx daojishiEx;
	private GGroupEx ifGoMeanEx,pauseEx;
	/**
	 * Holds the `face` value from before the return-to-menu dialog, so cancelling can put it back.
	 */
	private MyConstant.MyInterface faceBeforeAsk;
	/**
	 * 游戏暂停
	 */
	@Override
	public void init() {
		// The countdown finds this group on the UI layer by this exact name to remove it, so the
		// two strings must match.
		setName("gamePause");
		// Guard against stacking: if `MyFail.isPause` is already set, `init` adds nothing.
		if (!MyFail.isPause) {
			MyFail.setPause();
			initUI();
			GStage.addToLayer(GLayer.ui, this);
			

			// One-shot flag: the panel is shown but ads, gift and `payInter.pause()` are skipped,
			// and the flag is cleared so the next pause behaves normally.
			if (MyRank.ishidePause) {
				MyRank.ishidePause = false;
				return;
			} else {
				// With `getAB()` 0 only ads are shown; otherwise either an interstitial or, if
				// `jifeiSuccess` is false, the `jsdlb` gift is added inside this group.
				if (GMain.payInter.getAB() == 0) {
					if(!GameSpecial.kbz1)GMain.payInter.showBanner(0);
					MyUITools.showInterstitialAd(null);
				}else {
					if(MyUITools.isNoAandAD())
					MyUITools.showInterstitialAd(null);
					else if(GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess){
						GameSpecial.isCZorHH = 1;
						GameSpecial.isShowNewLB = true;
						addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
					}
					if(GMain.payInter.isAD() && !GameSpecial.kbz1)
						GMain.payInter.showBanner(0);
				}
				// Reached on every path except the `ishidePause` return.
				GMain.payInter.pause();
			}
		}
	}

	/**
	 * 倒计时
	 */
	public static void daojishi(){
		// A fresh group per call; the mask and particle live in it and are dropped together when
		// it is cleared.
		daojishiEx=new GGroupEx();
		GShapeSprite pauseMask=new GShapeSprite();
		pauseMask.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		pauseMask.setColor(new Color(0,0,0,0.5f));
		daojishiEx.addActor(pauseMask);
		
		final GParticleSprite countdown=MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COUNTDOWN).create(424,240, daojishiEx);
		
		GStage.addToLayer(GLayer.top, daojishiEx);
		
		
		// After a 3-second delay the inner action runs once and returns true, so resuming happens
		// exactly three seconds after "go".
		SequenceAction seq=Actions.sequence(Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				// Play status and `setALLRun` are restored before the overlays are removed.
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
				countdown.free();
				daojishiEx.remove();
				daojishiEx.clear();
				// Removes the whole pause group, including any leftover gift, since `pauseEx`
				// alone was already removed by the "go" handler.
				GStage.getLayer(GLayer.ui).removeActor(GStage.getLayer(GLayer.ui).findActor("gamePause"));
				return true;
			}
		}));
		// The action lives on `daojishiEx`, so it only ticks while that group is on the top layer.
		daojishiEx.addAction(seq);
	}

	/**
	 * Subclasses decide how leaving for the main menu happens; it is called only from the confirm
	 * button.
	 */
	public abstract void toMean();
	
	/**
	 * 游戏暂停后界面  点击  主界面按钮之后 询问 是否回到  主界面
	 */
	private void ifGoMean(){
		// Saved before overwriting, so the "no" handler can restore it.
		faceBeforeAsk=MyGamePlayData.face;
		MyGamePlayData.face=MyConstant.MyInterface.RenturnMainmenu;
		ifGoMeanEx=new GGroupEx();
		GShapeSprite pauseMask=new GShapeSprite();
		pauseMask.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		pauseMask.setColor(new Color(0,0,0,0.5f));
		
		MyImage pausepanelBg=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250,4);
		MyImage title=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0),424,110,4);
		
		
		Label lab=new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font, Color.BLACK));
		lab.setFontScale(1.2f);
		lab.setWrap(true);
		// Centering uses the width at this point: a wide label becomes 335, giving x = 424 - 167.5
		// = 256.5. The later width of 355 does not move it.
		if (lab.getWidth()>200) {
			lab.setWidth(335);
		}
		lab.setPosition(424-lab.getWidth()/2, 205);
		
		lab.setWidth(355);
		
		MyImgButton noBtn=new MyImgButton(PAK_ASSETS.IMG_BUTTON35, 325, 340,"no",4);
		MyImgButton yesBtn=new MyImgButton(PAK_ASSETS.IMG_BUTTON34, 540, 340,"yes",4);
		
		// yesBtn carries the "yes" tag and confirms leaving: it records the game-over result and
		// clears the banner before toMean().
		yesBtn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, as scene2d requires before it sends the
				// matching `touchUp`.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyUItools.setALLRun();
				MyGameOver.gameOverRecord();
				if (GMain.payInter.isAD()) {
					GMain.payInter.clearBanner();
				}
				toMean();
			}
		});
		// noBtn carries the "no" tag and cancels: it drops the dialog and builds a new pause
		// panel.
		noBtn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyGamePlayData.face=faceBeforeAsk;
				ifGoMeanEx.remove();
				// A new `pauseEx` is built because the old one was removed when "menu" was
				// pressed.
				initUI();
			}
		});
		// Add order is draw order: mask below panel, then title, text and buttons on top.
		ifGoMeanEx.addActor(pauseMask);
		ifGoMeanEx.addActor(pausepanelBg);
		ifGoMeanEx.addActor(title);
		ifGoMeanEx.addActor(lab);
		ifGoMeanEx.addActor(yesBtn);
		ifGoMeanEx.addActor(noBtn);
		
		this.addActor(ifGoMeanEx);
	}
	
	/**
	 * 初始化 UI
	 */
	private void initUI(){
		
		// Reassigned on every call, so handlers always act on the most recently built panel.
		pauseEx=new GGroupEx();
		GShapeSprite pauseMask=new GShapeSprite();
		pauseMask.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		pauseMask.setColor(0,0,0,0.5f);
		
		MyImage pausepanelBg=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 240-3,4);
		MyImage title=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2),424,92,4);
		
		
		
		MyImgButton goBtn=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424, 265,"go",4);
		MyImgButton mainMenuBtn=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 338-3,"menu",4);
		
		pauseEx.addActor(pauseMask);
		pauseEx.addActor(pausepanelBg);
		pauseEx.addActor(title);
		pauseEx.addActor(goBtn);
		pauseEx.addActor(mainMenuBtn);
		this.addActor(pauseEx);
		
		goBtn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Only the panel goes; this group stays on the UI layer until the countdown
				// removes it.
				pauseEx.remove();
				daojishi();
				// Mirrors the condition under which the pause showed a banner.
				if (GMain.payInter.isAD() && ! GameSpecial.kbz1) {
					GMain.payInter.clearBanner();
				}
			}
		});
		
		mainMenuBtn.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				pauseEx.remove();
				ifGoMean();
			}
		});
	}

	/**
	 * Nothing to release; the overlays are removed by the countdown or the dialog handlers.
	 */
	@Override
	public void exit() {
		
	}

}
