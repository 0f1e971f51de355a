/*
 * Builds and runs the screen for the week and month card offers. init assembles one root group in
 * a fixed order: the background (with optional full-half hit areas), the menu bar, panels that
 * slide in from both sides, then the buy or claim buttons. It adds the group to the map layer and
 * records the screen on MyUITools.list_screen. A single listener on the root group routes every
 * tap by the tapped actor's name, so buttons change behaviour by being renamed. The static methods
 * let other code move a card into its claim state after a purchase, and they depend on initButton
 * having filled group_button and the labels first.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCornucopiaScreen extends GScreen implements MyScreen{
	private Group group;
	private GParticleSprite particle_week, particle_month;
	/**
	 * Static, and only created in initBackGround when GameSpecial.isBuyALL is set and that card is
	 * unbought, so either may be null; buyVIPSilver and buyVIPGold therefore check them before
	 * use.
	 */
	static Actor actorWeek, actorMonth;
	/**
	 * Static and kept across inits: initButton detaches and empties it rather than allocating a
	 * new one, and the static buyVIP methods search it by child name.
	 */
	static Group group_button;
	/**
	 * Only built when GameSpecial.price is 2, so refreshLabel must allow for them being null.
	 */
	public static Label weekPriceLabel,monthPriceLabel;
	/**聚宝盆上的按钮*/
	public static void buyVIPSilver() {
		MyImage  image = (MyImage) group_button.findActor("week");
		image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		image.setName("weekGet");
		if(actorWeek!=null){
			actorWeek.setTouchable(Touchable.disabled);
		}
	}

	/**
	 * Month counterpart of buyVIPSilver, acting on the child named "month" and on actorMonth.
	 */
	public static void buyVIPGold() {
		MyImage  image = (MyImage) group_button.findActor("month");
		image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		image.setName("monthGet");
		if(actorMonth!=null){
			actorMonth.setTouchable(Touchable.disabled);
		}
	}
	
	/**
	 * Labels are added only for cards that were unbought when the buttons were built; this hides
	 * them once a purchase happens while the screen is still open.
	 */
	public static void refreshLabel() {
		if(MyData.gameData.isBuyWeek()){
			if(weekPriceLabel!=null){
				weekPriceLabel.setVisible(false);
			}
		}
		if(MyData.gameData.isBuyMonth()){
			if(monthPriceLabel!=null){
				monthPriceLabel.setVisible(false);
			}
		}
	}

	

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Plays a 0.3 s exit and then runs endAction. When action is null, the default end action
	 * switches to nextGScreen; when an action is given, it runs instead and nextGScreen is
	 * ignored. Only the button group's fade carries the end action, so the switch waits until that
	 * fade finishes.
	 */
	public void exitAction(final GScreen nextGScreen,GSimpleAction action) {
		{//聚宝盆页  底部按钮外框 退出画面动画
			AlphaAction alpha = Actions.alpha(0,0.3f, Interpolation.pow5In);
			GSimpleAction endAction;
			if (action == null) {
				endAction = new GSimpleAction() {
					public boolean act(float delta){
						setScreen(nextGScreen);
						return true;
					}
				};

			} else {
				endAction = action;
			}
			// Reverses the slide from initPanel: imageWeek entered from x -295 to 205, and moving
			// by -500 puts it back at -295, off the left edge; the month panel mirrors this to the
			// right.
			group.findActor("imageWeek").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
			group.findActor("imageMonth").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
			particle_week.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
			particle_month.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
			group.findActor("buttonGroup").addAction(Actions.sequence(alpha,endAction));
			MyMenuBar myMenuBar = group.findActor("menuBar");
			myMenuBar.exitAction();
		}
		
	}

	@Override
	public void exitAction(boolean isbeizhong) {
		// Pops the current screen and returns to the new top, so list_screen needs at least two
		// entries. This runs once per init because backNum is reset there.
		if(backNum<1){
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			exitAction(null,new GSimpleAction(){
				public boolean act(float delta) {
					// The list is read when the fade ends, after the pop above, so the top entry
					// is the screen that came before this one.
					MyUITools.goBack(MyCornucopiaScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}			
			});
			backNum++;
		}
	}

	@Override
	public void init() {
		backNum = 0;
		// The group must exist before the init calls, since each adds to it. Children added later
		// are hit first, so the background hit areas sit under the panels and buttons.
		group = new Group();
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCornucopia;
		// Skips a duplicate entry when this screen is already on top, for example after a goBack
		// to it; list_screen must not be empty here.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}

	@Override
	public void initBackGround() {
		{//聚宝盆画面背景
			// Left untouchable so taps pass through to the named actors.
			MyImage image = new MyImage(PAK_ASSETS.IMG_BG, 0, 0,0,Touchable.disabled);
			group.addActor(image);
			// Invisible 424x424 actors named like the buttons cover x 0–424 and 424–848, so a tap
			// anywhere on that half starts the same purchase branch as its button. They are only
			// made for cards not yet bought.
			if(GameSpecial.isBuyALL){
				if(!MyData.gameData.isBuyWeek()){
					actorWeek = new Actor();
					actorWeek.setBounds(0, 0, 424, 424);
					actorWeek.setTouchable(Touchable.enabled);
					actorWeek.setName("week");
					group.addActor(actorWeek);
				}
				if(!MyData.gameData.isBuyMonth()){
					actorMonth = new Actor();
					actorMonth.setBounds(424, 0, 424, 424);
					actorMonth.setTouchable(Touchable.enabled);
					actorMonth.setName("month");
					group.addActor(actorMonth);
				}
			}

		}
		
	}

	@Override
	public void initDialog() {
		
	}

	@Override
	public void initMenuBar() {
		// Named "menuBar" so exitAction can find it and start its exit animation.
		MyMenuBar myMenuBar = new MyMenuBar() {//聚宝盆画面相关按钮
		};
		myMenuBar.setName("menuBar");
		group.addActor(myMenuBar);
		
	}

	@Override
	public void run() {
		
	}
	
	private void initButton() {
		if(group_button==null){
			group_button = new Group();
		}else{
			group_button.remove();
			group_button.clear();
		}
		MyImage realWeek, realMonth;
		/*------------------周特卖按钮-----------------*/
		if(MyData.gameData.isBuyWeek()){//如果已经购买ture
		
			if(MyData.gameData.isWeekGet()){//已经领取ture
				 realWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 201, 430, "weekGot", 4);
			} else {// 未领取
				realWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201, 430, "weekGet", 4);
			}
			
		} else if(GMain.payInter.getAB()==3){
			if(GameSpecial.isButtonLinqu){
				realWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201, 430, "week", 4);
			}else{
				realWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 201, 430, "week", 4);
			}
			
		} else if(GameSpecial.button==1){
			realWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201, 430, "week", 4);
			
		}else if(GameSpecial.price==2){
			realWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 201, 430, "week", 4);
		} else {//未购买购买按钮
			realWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON22), 201, 430, "week", 4);
		}
		
		/*--------------月特卖按钮-----------------*/
		if(MyData.gameData.isBuyMonth()){//如果已经购买
			 if(MyData.gameData.isMonthGet()){//已经领取ture
				 realMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 670, 430, "monthGot", 4);
			} else {// 未领取
				realMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670, 430, "monthGet", 4);
			}
			
		} else if(GMain.payInter.getAB()==3){
			if(GameSpecial.isButtonLinqu){
				realMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670, 430, "month", 4);
			}else{
				realMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670, 430, "month", 4);
			}
			
		} else if(GameSpecial.button==1){
			realMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670, 430, "month", 4);
			
		}else if(GameSpecial.price==2){
			realMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670, 430, "month", 4);
		} else {//未购买
			realMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON23), 670, 430, "month", 4);
		}
		
		realWeek.setTouchable(Touchable.enabled);
		realMonth.setTouchable(Touchable.enabled);
		group_button.addActor(realWeek);
		group_button.addActor(realMonth);
		// The particles go into group_button, so they fade in and out with the buttons and are
		// cleared on the next initButton.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(realWeek.getX(), realWeek.getY(), group_button);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(realMonth.getX(), realMonth.getY(), group_button);
		// Starts transparent and fades in over 0.3 s, the reverse of the fade in exitAction.
		group_button.setColor(1f, 1f, 1f, 0f);
		group_button.addAction(Actions.alpha(1f, 0.3f, Interpolation.pow5In));
		group_button.setName("buttonGroup");
		
		// Picks which of the two verbs goes into the price text: the default for most getAB
		// values, the other for 2, and for 3 it depends on isButtonLinqu.
		String state="领取";
		if(GMain.payInter.getAB() ==2){
			state = "购买";
		} else if(GMain.payInter.getAB()==3){
			if(GameSpecial.isButtonLinqu){
				state = "领取";
			}else{
				state = "购买";
			}
		}
		
		// priceBlur picks the label style. Case 0 uses color_price, case 1 yellow, and case 2
		// shorter text placed near each panel. Any other value uses yellow only when getAB() is 5.
		// Each label is added only while its card is unbought.
		if(GameSpecial.price==2){
			switch(GameSpecial.priceBlur){
				case 0:
					weekPriceLabel = new Label("点击"+state+"立即支付10元，客服电话：4000000000",new Label.LabelStyle(MyAssets.font,MyUITools.color_price));
					monthPriceLabel = new Label("点击"+state+"立即支付24元，客服电话：4000000000",new Label.LabelStyle(MyAssets.font,MyUITools.color_price));
					weekPriceLabel.setFontScale(0.8f);
					weekPriceLabel.setPosition(32, 459);
					monthPriceLabel.setFontScale(0.8f);
					monthPriceLabel.setPosition(470, 459);
					break;
				case 1:
					weekPriceLabel = new Label("点击"+state+"立即支付10元，客服电话：4000000000",new Label.LabelStyle(MyAssets.font,Color.YELLOW));
					monthPriceLabel = new Label("点击"+state+"立即支付24元，客服电话：4000000000",new Label.LabelStyle(MyAssets.font,Color.YELLOW));
					weekPriceLabel.setFontScale(0.8f);
					weekPriceLabel.setPosition(32, 459);
					monthPriceLabel.setFontScale(0.8f);
					monthPriceLabel.setPosition(470, 459);
					break;
				case 2:
					weekPriceLabel = new Label("仅需10元",new Label.LabelStyle(MyAssets.font,MyUITools.color_price));
					monthPriceLabel = new Label("仅需30元",new Label.LabelStyle(MyAssets.font,MyUITools.color_price));
					weekPriceLabel.setFontScale(0.8f);
					weekPriceLabel.setPosition(50, 400);
					monthPriceLabel.setFontScale(0.8f);
					monthPriceLabel.setPosition(530, 394);
					break;
				default:
					weekPriceLabel = new Label("点击"+state+"立即支付10元，客服电话：4000000000",new Label.LabelStyle(MyAssets.font,GMain.payInter.getAB()==5?Color.YELLOW:MyUITools.color_price));
					monthPriceLabel = new Label("点击"+state+"立即支付24元，客服电话：4000000000",new Label.LabelStyle(MyAssets.font,GMain.payInter.getAB()==5?Color.YELLOW:MyUITools.color_price));
					weekPriceLabel.setFontScale(0.8f);
					weekPriceLabel.setPosition(32, 459);
					monthPriceLabel.setFontScale(0.8f);
					monthPriceLabel.setPosition(470, 459);
					break;
			}
			if(!MyData.gameData.isBuyWeek()){
				group_button.addActor(weekPriceLabel);
			}
			if(!MyData.gameData.isBuyMonth()){
				group_button.addActor(monthPriceLabel);
			}
		}
		
		group.addActor(group_button);
		GParticleSprite psWeek ;
		GParticleSprite psMonth;
		// The finger particles go into the root group, not group_button, so the exit fade does not
		// apply to them; both are turned to -80 degrees.
		if(GameSpecial.hand){
			psWeek=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(realWeek.getX(), realWeek.getY(), group);
			psMonth=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(realMonth.getX(), realMonth.getY(), group);
			psWeek.setRotation(-80);
			psMonth.setRotation(-80);
		}
		
	}
	/**
	 * 周卡和月卡面板从两侧滑入
	 */
	private void initPanel() {
		Group group_panel = new Group();
		GEffectGroup group_particle = new GEffectGroup();
		// Both panels start off screen and move 500 toward the centre in 0.3 s with bounceOut:
		// week from -295 to 205, month from 1115 to 615. The particles are created at the same
		// start points and given the same move, so they track the panels. The panel names are
		// looked up again by exitAction.
		MyImage imageWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI2), -295, 245,4);
		imageWeek.setName("imageWeek");
		MyImage imageMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI3), 1115,245,4);
		imageMonth.setName("imageMonth");
		imageWeek.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		imageMonth.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		group_panel.addActor(imageWeek);
		group_panel.addActor(imageMonth);
		 particle_week = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_ZHOUKA).create(imageWeek.getX(), imageWeek.getY(), group_particle);
		 particle_month = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_YUEKA).create(imageMonth.getX(), imageMonth.getY(), group_particle);
		particle_week.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		particle_month.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		group_panel.addActor(group_particle);
		group.addActor(group_panel);
	}
	
	/**
	 * Attached to the root group, so it sees taps on every descendant and dispatches on the name
	 * of the deepest actor hit.
	 */
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent e, float x, float y, int pointer,int button) {
			// Returning true only for pointer 0 makes scene2d deliver the matching touchUp for the
			// first finger alone.
			if(pointer==0){
				return true;
			}
			return false;
		}
		
		@Override
		public void touchUp(InputEvent e, float x, float y, int pointer,int button) {
			String name = e.getTarget().getName();
			// Unnamed actors, such as the background and panels, are ignored.
			if(name==null||pointer>1){
				return;
			}
			System.out.println(name);
			final Actor image = e.getTarget();
			if(name.equals("week")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// getAB()==0 opens a confirm dialog with lbid 5; any other value sends message 11.
				// The month branch uses 6 and 12.
				if(GMain.payInter.getAB()==0){
					MySureDialog.lbid=5;
					
					group.addActor(new MySureDialog());
				}else{
					GMessage.send(11);
				}
			} else if(name.equals("weekGot")){//已经领取
				
			} else if(name.equals("weekGet")){
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);//领取周卡奖励
				// Renaming to "weekGot" sends later taps to the empty branch, which stops a second
				// claim on this screen. After a rebuild, isWeekGet picks the same state. The
				// rewards are 58 diamonds, 588 gold and 2 role fragments, matching the hint text,
				// and are then saved to record slot 0.
				MyImage myImage = (MyImage)image;
				myImage.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				myImage.setName("weekGot");
				MyData.gameData.setWeekGet(true);
				MyData.gameData.addDiamonds(58);
				MyData.gameData.addGolds(588);
				MyData.gameData.addRoleFrags(2);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				
				MyHit.hint("恭喜你成功领取勾玉*58,金币*588,精魄*2", new Color(Color.WHITE), 75);
				
				GRecord.writeRecord(0, MyData.gameData);
				
			} else if(name.equals("month")){
				if(GMain.payInter.getAB()==0){
					MySureDialog.lbid=6;
					
					group.addActor(new MySureDialog());
				}else{
					GMessage.send(12);
				}
				
			}  else if(name.equals("monthGot")){//已经领取
				
			} 
			else if(name.equals("monthGet")){
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);//领取月卡奖励
				// Same claim flow as the week card, with 100 diamonds, 1888 gold and 5 role
				// fragments.
				MyImage myImage = (MyImage)image;
				myImage.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				myImage.setName("monthGot");
				MyData.gameData.setMonthGet(true);
				MyData.gameData.addDiamonds(100);
				MyData.gameData.addGolds(1888);
				MyData.gameData.addRoleFrags(5);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜你成功领取勾玉*100,金币*1888,精魄*5", new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);
			}
			else if(name.equals("back")){
				// Goes back through list_screen rather than opening a fixed screen.
				exitAction(false);
			} else if(name.equals("mission")){
				exitAction(new MyTaskScreen(), null);
				
			} else if(name.equals("power")){
				// positionID is set before the shop screen is built: 3 for power, 1 for gold and 2
				// for diamond. The default end action then switches screens once the fade ends.
				MyShopDialog.positionID=3;
				exitAction(new MyShopScreen(), null);
				
			} else if(name.equals("gold")){
				MyShopDialog.positionID=1;
				exitAction(new MyShopScreen(), null);
				
			} else if(name.equals("diamond")){
				MyShopDialog.positionID=2;
				exitAction(new MyShopScreen(), null);
				
			}
		}
		
	}

}
