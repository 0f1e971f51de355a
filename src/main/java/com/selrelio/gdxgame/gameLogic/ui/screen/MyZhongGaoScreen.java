/*
 * Loading screen that also prepares the game's data. init computes the gift and load timers from
 * MyZP.loadTime, then shows a black backdrop, an image, a progress label and tips on the top
 * layer. It queues animation and asset loading, applies flag overrides, and registers the giftPop
 * update service. Each run frame pumps GAssetsManager, shows the percentage, and counts down
 * MyZP.loadTime. At 100% it frees the group, fetches the mapObjects atlas, initializes particles
 * and switches to MyCoverScreen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 广告srceen
 */
public class MyZhongGaoScreen extends GScreen {
	

	/**
	 * While this flag is true, the giftPop service counts giftTime down and clears the flag when
	 * the countdown ends.
	 */
	public static boolean jifeiSuccess = false;
	public static float giftTime;
	public static float giftTimeDelta;
	private float progressNum = 0;                   		    //进度条的百分比
	private float loadTime;	
	private boolean canturn ;
	/**
	 * Width of the clip window over label_load; run resets it to 1 once it is wider than the
	 * label.
	 */
	private int progressClipWidth = 1;                          //进度条label的当前长度
	/** 载入进度的label */
	private Label label_progressNum, label_load;
	private GClipGroup clip_progress;                   
	private GGroupEx group_zhonggao;

	// 加载资源
	private void loadAssets() {
		/** 加载动画 */
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		MyAssets.loadGameData();
		MyAssets.loadGameAssets();
		if (GameSpecial.isTencent) {
			MyData.gameData.setGetTYLB(true);
		}
		// Assumes the rank and inferno arrays hold at least 30 entries. The first 30 are marked
		// open, and every tutorial step called here is flagged done.
		if (GameSpecial.isBANHAO) {
			GameSpecial.isParent = true;
			for (int i = 0; i < 30; i++) {
				MyData.gameData.getRankOpen()[i] = 1;
				MyData.gameData.getInfernoOpen()[i] = 1;
				
			}
			MyData.teach.setPlayGame(true);
			MyData.teach.setRoleUp(true);
			MyData.teach.setPlaySecondRank(true);	
			MyData.teach.setMainQuest(true);
			MyData.teach.setPet(true);
			MyData.teach.setXunbao(true);
			MyData.teach.setShop(true);
			MySwitch.isYiFen = 1;
		}
	}

	private static void updateGift() {
		// The countdown runs only while jifeiSuccess is true. For example, with giftTimeDelta 10,
		// about 10 seconds of frame deltas bring giftTime to 0, which clears the flag and restores
		// 10 for the next run.
		GStage.registerUpdateService("giftPop", new GStage.GUpdateService() {

			@Override
			public boolean update(float delta) {

				if (jifeiSuccess) {
					giftTime -= delta;
					if (giftTime <= 0) {
						jifeiSuccess = false;
						giftTime = giftTimeDelta;
					}
				}
				return false;
			}
		});
	}

	@Override
	public void dispose() {

		group_zhonggao.remove();
		group_zhonggao.clear();
		GStage.clearAllLayers();
		GameSpecial.initCloudNew();

	}

	@Override
	public void exitAction(boolean fromBack) {
		
		// Back presses only raise backNum, and only the first counts; this screen never navigates
		// on exit.
		if(backNum < 1 || !fromBack){
			if(fromBack){			
				backNum++;
			}
		}
	}

	@Override
	public void init() {
		// giftTime uses MyZP.loadTime before the next line overwrites it. For example, 5000 gives
		// giftTime 15 here, and then loadTime 5+10=15 with the default loadMinTime of 10.
		giftTimeDelta = giftTime = MyZP.loadTime/1000+10;
		MyZP.loadTime = loadTime = MyZP.loadTime/1000+MyZP.loadMinTime;
		backNum = 0;
		group_zhonggao = new GGroupEx();
		MyImage image = new MyImage(PAK_ASSETS.IMG_ZHONGGAO, 424, 240, 4,Touchable.disabled);
		
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		shapeSprite.setColor(new Color(Color.BLACK));
		// canturn becomes true three seconds after the group starts acting.
		SequenceAction addAction = Actions.sequence(Actions.delay(3),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				canturn = true;
				return true;
			}
		}));
		label_load = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_load.setPosition(424-label_load.getWidth()/2, 420);
		label_progressNum = new Label(progressNum+"", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_progressNum.setPosition(20, 440);
		clip_progress = new GClipGroup();
		// The clip starts 1 pixel wide, matching progressClipWidth's starting value.
		clip_progress.setClip(label_load.getX(), label_load.getY(), 1, label_load.getHeight() + 20);
		clip_progress.addActor(label_load);
		
		group_zhonggao.addAction(addAction);
		group_zhonggao.addActor(shapeSprite);
		group_zhonggao.addActor(image);
		group_zhonggao.addActor(label_progressNum);
		group_zhonggao.addActor(MyloadingScreen.tips());
		
		GStage.addToLayer(GLayer.top, group_zhonggao);
		// Loading is queued after the screen is on the stage, so the progress display is already
		// visible while run pumps the manager.
		loadAssets();
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
		MyUITools.screenLastID = MyUITools.ScreenID.MyZhongGao;
		updateGift();
		
		
	}

	@Override
	public void run() {
			GAssetsManager.update();
			progressNum = GAssetsManager.getProgress();
			// A negative progress value is treated as finished, which sends the screen straight on
			// to the cover screen.
			if (progressNum < 0) {
				progressNum = 100;
			}
			label_progressNum.setText("加载中" + (int) progressNum + "%");
			if (progressClipWidth > label_load.getWidth()) {
				progressClipWidth = 1;
			}
			//设置加载条的裁剪区域
			clip_progress.setClip(label_load.getX(), label_load.getY(), progressClipWidth, 30);
			//加载新增时间
			MyZP.loadTime -=  GStage.getDelta();
			if (progressNum >= 100) {
				// The group is released before the screen switch; dispose still removes and clears
				// it afterwards.
				group_zhonggao.free();
				//加载mapObjectsAtlas图片池		
				MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
				/** 融入游戏粒子特效 */
				MyParticleTools.initUIparticle();
				MyParticleTools.initGAMEparticle();
				setScreen(new MyCoverScreen());
			}
	}
}
