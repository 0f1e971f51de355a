/*
 * Builds the treasure-hunt screen and routes its touches. init creates a fresh root group and
 * fills it with a background, a menu bar, two side labels with particle trails that slide in, and
 * two buttons that fade in. It then attaches one listener to the root and puts the root on the map
 * layer. touchUp dispatches on the touched actor's name: the two hunt buttons check and spend
 * diamonds, set MyTreausureDisplay's static flags and add a display. Other names open the shop or
 * task screens, or go back. Exiting finds actors by the names set in init, so init must run before
 * any exit.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 寻宝界面类
 */
public class MyTreasureScreen extends GScreen implements MyScreen{

	/**
	 * Recreated by every init; every actor on this screen hangs under it, so removing and clearing
	 * it in dispose takes the whole screen down.
	 */
	private Group group;//容器

	/**
	 * 按钮区域
	 * @return void
	 */
	private void initButton() {
		// This local group shadows the field; its name "buttonGroup" lets exitAction find it and
		// fade both buttons together.
		Group group = new Group();
		group.setName("buttonGroup");

		// Until the tutorial flag is set the normal button shows region 73, otherwise region 49;
		// finishing the tutorial in touchUp swaps the texture to IMG_BUTTON36.
		int regionId = !MyData.teach.isXunbao() ? 73 : 49;
		//普通寻宝按钮
		MyImage treasure = new MyImage(MyAssetsTools.getRegion(regionId), 227, 437, "treasure", 4, Touchable.enabled);
		//稀有寻宝按钮
		MyImage rareTreasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON37), 604, 437, "rareTreasure", 4, Touchable.enabled);

		//把按钮添加到盒子里
		group.addActor(treasure);
		// The names "treasure" and "rareTreasure" given above are the strings the listener
		// compares against.
		group.addActor(rareTreasure);

		//设置透明度变为0
		rareTreasure.setColor(1, 1, 1, 0);
		// Alpha is forced to zero first so the 0.3s alpha action fades the buttons in from
		// invisible rather than from full opacity.
		treasure.setColor(1, 1, 1, 0);

		treasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		rareTreasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));

		//添加到界面
		this.group.addActor(group);
	}

	/**
	 * 面板区域
	 * @return void
	 */
	private void initPanel(){
		// The particles go into their own effect group, which is added after both labels so it is
		// drawn over them.
		Group group = new Group();
		GEffectGroup effectGroup = new GEffectGroup();

		//点金斧Lable
		MyImage lable_treasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT2), -270, 240, 4);
		// exitAction finds these labels by the names "imagetreasure" and "imagerareTreasure" to
		// slide them back out.
		lable_treasure.setName("imagetreasure");
		//火焰花Lable
		MyImage lable_rareTreasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT3), 1145, 256, 4);
		lable_rareTreasure.setName("imagerareTreasure");

		// Both labels start off screen, at x=-270 and x=1145. The ±500 moves bring them to 230 and
		// 645, and exitAction reverses them with the opposite ±500.
		group.addActor(lable_treasure);
		group.addActor(lable_rareTreasure);
		//点金斧label动作
		lable_treasure.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		//点金斧指向道具photo的线特效
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO1).create(lable_treasure.getX(), lable_treasure.getY(), effectGroup).addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		//火焰花label
		lable_rareTreasure.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		//火焰花指向道具photo的线特效
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO2).create(lable_rareTreasure.getX(), lable_rareTreasure.getY(), effectGroup).addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));

		// Each particle trail is created at its label's starting position and given the same move
		// and interpolation, so it travels alongside the label.
		group.addActor(effectGroup);
		
		//添加到界面
		this.group.addActor(group);
	}

	@Override
	public void dispose() {
		// The group is detached before clear so it stops rendering; clearAllLayers then empties
		// every stage layer, not just this screen's group.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * With a null simpleAction, the default action switches to nextGScreen. The action is chained
	 * after the 0.3s fade of the button group, so the screen changes only once the buttons are
	 * invisible. The labels slide out in parallel over the same 0.3s.
	 */
	public void exitAction(final GScreen nextGScreen, GSimpleAction simpleAction) {
		AlphaAction alphaAction = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		if (simpleAction == null) {
			simpleAction = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}
		//点金斧Lable
		group.findActor("imagetreasure").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		//火焰花Lable
		group.findActor("imagerareTreasure").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
		//按钮组
		group.findActor("buttonGroup").addAction(Actions.sequence(alphaAction, simpleAction));
		((MyMenuBar)group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean fromBack) {		
		// A back press or tap acts once per visit, because backNum blocks later ones until init
		// resets it.
		if(backNum < 1){
			// The current screen id is popped before the delayed action runs. For example, [..,
			// Main, MyTreasure] becomes [.., Main], and goBack then targets Main, the new top of
			// the list.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			exitAction(null, new GSimpleAction(){
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyTreasureScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));			
					return true;
				}
			});	
			backNum++;
		}		
	}

	@Override
	public void init() {
		// Reset here so a fresh visit may exit once again.
		backNum = 0;
		group = new Group();
		initBackGround();//初始化灰色和蓝色区域
		initMenuBar();//初始化上下两侧菜单
		initPanel();//actor移动 动画粒子
		initButton();//加载按钮		
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);//添加到舞台
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		// The id is pushed only when it is not already on top, so re-entering this screen does not
		// stack a duplicate entry; the list is assumed to be non-empty.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// During the tutorial, a prompt is shown at 229,440, next to the normal button at 227,437.
		if(!MyData.teach.isXunbao()){
			MyData.teach.teach(229, 440);
		}
	}

	@Override
	public void initBackGround() {
		//灰色和蓝色区域
		MyImage background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(background);		
	}

	@Override
	public void initDialog() {
	}

	@Override
	public void initMenuBar() {
		//上下三个区域
		MyMenuBar menuBar = new MyMenuBar(){};	
		// exitAction looks the bar up by this name and casts it back to MyMenuBar.
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void run() {
	}

	/**
	 * 按钮点击事件
	 */
	class MyInputListener extends InputListener{		
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			
			// Only the first pointer is accepted; returning true is what makes scene2d deliver the
			// matching touchUp.
			if(pointer != 0){
				return false;
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor actor = event.getTarget();
			String name = actor.getName();

			if (name != null && pointer<=1) {
				System.out.println(name);

				if (name.equals("treasure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

					// The 30-diamond check applies only after the tutorial is done, so the
					// tutorial hunt is always free. For example, 20 diamonds gives the hint and
					// opens the diamond prompt, while 50 diamonds leaves 20 after the hunt.
					if(MyData.gameData.getDiamond()<30&&MyData.teach.isXunbao()){
						MyHit.hint("勾玉不足", Color.WHITE,75);
						MyUITools.lockOfDG();
						return;
					}
					if(!MyData.teach.isXunbao()){
						((MyImage)actor).setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON36));
						MyData.teach.removeTeach();
						MyData.teach.setXunbao(true);
					}else{
						MyData.gameData.addDiamonds(-30);
					}
					
					// MyTreausureDisplay reads these static flags, so they must be set before it
					// is constructed.
					MyTreausureDisplay.isRare = false;
					MyTreausureDisplay.isOneOrTen = true;
					group.addActor(new MyTreausureDisplay());
					// gameData is saved to record slot 0 and the tutorial state to slot 3, because
					// both may have changed in this branch.
					GRecord.writeRecord(0, MyData.gameData);
					GRecord.writeRecord(3, MyData.teach);
				} else if (name.equals("rareTreasure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

					// The rare hunt has no tutorial exception and costs 270; only gameData
					// changes, so only slot 0 is saved.
					if(MyData.gameData.getDiamond()<270){
						MyHit.hint("勾玉不足", Color.WHITE,75);
						MyUITools.lockOfDG();
						return;
					}
					MyData.gameData.addDiamonds(-270);
					MyTreausureDisplay.isRare = true;
					MyTreausureDisplay.isOneOrTen = false;
					group.addActor(new MyTreausureDisplay());
					GRecord.writeRecord(0, MyData.gameData);
				} else if (name.equals("back")) {
					// The back button exits like the back key; the backNum guard lets only the first
					// tap act.
					exitAction(false);
				} else if (name.equals("power")) {
					// positionID is static and must be set before the shop screen is created, so
					// the shop opens at the chosen section.
					MyShopDialog.positionID=3;
					setScreen(new MyShopScreen());
				} else if (name.equals("gold")) {
					MyShopDialog.positionID=1;
					setScreen(new MyShopScreen());
				} else if (name.equals("diamond")) {
					MyShopDialog.positionID=2;
					setScreen(new MyShopScreen());
				} else if (name.equals("mission")) {
					setScreen(new MyTaskScreen());
				}
			} 
		}
	}

}
