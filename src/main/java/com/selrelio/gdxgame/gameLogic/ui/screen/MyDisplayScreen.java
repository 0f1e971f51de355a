/*
 * Builds the main showcase screen and routes its taps to other screens, shops and gift dialogs.
 * init reads the selected role, pet and mount from MyData.gameData and builds a single root Group:
 * a background, a character group that bounces in from below, a menu bar, a function bar and a
 * status panel. It then adds that group to the map layer and pushes this screen onto
 * MyUITools.list_screen. One InputListener on the root group handles every tap by the name of the
 * touched actor. Leaving the screen goes through exitAction, which slides the named children out
 * and switches screen only after the status panel's slide ends.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import static com.badlogic.gdx.math.Interpolation.bounceOut;
import static com.badlogic.gdx.math.Interpolation.pow3In;
import static com.badlogic.gdx.math.Interpolation.sine;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyDisplayScreen extends GScreen{
	
	/**
	 * Chooses where "startgame" leads: 0 is the normal map, 1 the inferno map, 2 the prop screen,
	 * and any other value only plays the button sound.
	 */
	public static int screenID;
	private int roleID;
	/**
	 * Holds the pet selection divided by 6, used as an index into MyUITools.petInset; -1 means no
	 * pet is selected.
	 */
	private int petID;
	private int mountID;
	/**
	 * Root of every actor on this screen; the listener attached here receives touches that bubble
	 * up from any child, which is why children are told apart by name.
	 */
	private Group group;
	
	@Override
	public void run() {
		
	}
	
	@Override
	public void init() {
		backNum = 0;
		
		roleID=MyData.gameData.getRoleSelectId();
		// A selection of -1 stays -1; any other value is integer-divided, so selection 13 gives
		// pet index 2.
		if(MyData.gameData.getPetSelectId()!=-1){
			petID=MyData.gameData.getPetSelectId()/6;
		}else{
			petID=-1;
		}
		if(mountID!=-1)
			mountID=MyData.gameData.getMountSelectId();
		
		// Created before the init helpers run, because each of them adds its actors to this field.
		group = new Group();
		group.addListener(new MyInputListener());
		
		// The call order sets the draw order: the background is lowest, then the character group,
		// the two bars, and the status panel on top.
		initBackGround();
		initCharacter();
		initMenuBar();
		initFunctionBar();
		initCharacterStatus();
		GStage.addToLayer(GLayer.map,group);
		
		/**更新当前界面id并压入界面队列*/
		MyUITools.screenCurrentID=MyUITools.ScreenID.Mydisplay;
		// Pushes the id only when it is not already on top, so re-entering this screen does not
		// stack duplicates; the list must not be empty, or get(size-1) throws.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}

	private void initBackGround(){
			MyImage background=new MyImage(PAK_ASSETS.IMG_BG2, 0, 0, 0,Touchable.enabled);
			group.addActor(background);
	}
	
	private void initCharacter(){
		// This local group hides the field; the name lets exitAction find it later.
		Group group = new Group();
		group.setName("characterGroup");
		
		// Dressed roles use entry roleID+5 and undressed roles use roleID, so role 2 dressed reads
		// roleInset[7].
		String path_role=MyUITools.roleInset[(MyData.gameData.getRoleDressed()[roleID]?5:0)+roleID];
		SpineActor role=new SpineActor(path_role);
		role.setPosition(424, 230);
		// Track 0 loops the base animation, and track 1 layers the wing state that matches the
		// same dressed flag used for the skin path.
		role.setAnimation(0, "animation", true);
		if(MyData.gameData.getRoleDressed()[roleID]){
			role.addAnimation(1, State.withwing.name(), true, 0);
		}else{
			role.addAnimation(1, State.withoutwing.name(), true, 0);
		}
		
		
		// The mount, or its placeholder image, is added before the role, so the role draws on top
		// of it.
		if(mountID!=-1){
			String path_mount=MyUITools.mountInset[mountID];
			SpineActor mount=new SpineActor(path_mount);
			mount.setPosition(270, 280);
			mount.setAnimation(0, "animation", true);
			group.addActor(mount);
		}else{
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI021),270,280,4);
			group.addActor(image);
		}
		group.addActor(role);
			// The pet, or its placeholder, is added only while GameSpecial.isBANHAO is false.
			if(!GameSpecial.isBANHAO){
				
				if(petID!=-1){
					TextureRegion pet=MyAssetsTools.getRegion(MyUITools.petInset[petID]);
					MyImage pet_img=new MyImage(pet,615,320,4);
					// After a 0.5 s wait the pet loops forever: 5 up over 0.7 s, 5 down over 0.7
					// s, then a 0.1 s pause, giving a 1.5 s cycle with no net drift.
					pet_img.addAction(sequence(delay(0.5f),repeat(-1,
							sequence(moveBy(0,5,0.7f,sine),
									moveBy(0,-5,0.7f,sine),
									delay(0.1f)))));
					group.addActor(pet_img);
				}else{
					TextureRegion pet = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI022);
					MyImage image = new MyImage(pet,650,310,4);
					group.addActor(image);
				}
				
			}
			group.setOrigin(424, 240);
			// Starts 480 below its resting y, and bounceOut carries it back up exactly 480 in 0.6
			// s; exitAction later moves it down by the same 480.
			group.setY(group.getY()-480);
			group.addAction(moveBy(0, 480, 0.6f,bounceOut));
			
			this.group.addActor(group);
		
		if(MyUITools.isTeachFinish()){
		}
		MyUItools.playRoleSound(roleID);
		
	}
	
	private void initMenuBar(){
		MyMenuBar menubar=new MyMenuBar(){
		};
		// The names "menubar", "functionbar" and "characterStatus" are looked up by exitAction, so
		// renaming any of them breaks those lookups.
		menubar.setName("menubar");
		group.addActor(menubar);
	}
	
	private void initFunctionBar(){
		MyFunctionBar functionbar=new MyFunctionBar();
		functionbar.setName("functionbar");
		group.addActor(functionbar);
	}
	
	private void initCharacterStatus(){
		MyCharacterStatus characterStatus=new MyCharacterStatus();
		characterStatus.setName("characterStatus");
		group.addActor(characterStatus);
	}
    
	@Override
	public void dispose() {
    	// Detaches the root group from the stage, drops its children and actions, and then clears
    	// every stage layer.
    	group.remove();
    	group.clear();
		GStage.clearAllLayers();
	}
	
	/**
	 * 界面退出动画处理
	 * @param nextGScreen
	 * @param action
	 */
	public void exitAction(final GScreen nextGScreen,GSimpleAction action){
		// Only the status panel runs this move, and it is chained before endAction, so the screen
		// changes after that panel's 0.6 s slide completes.
		MoveByAction moveAction =moveBy(0, -480, 0.6f,pow3In);
		GSimpleAction endAction=action;
		// A caller-supplied action replaces the default switch to nextGScreen, in which case
		// nextGScreen is not used.
		if(endAction==null){
			endAction=new GSimpleAction(){
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					// Returning true finishes the action after its first frame.
					return true;
				}
			};
		}
		((MyMenuBar)group.findActor("menubar")).exitAction();
		((MyFunctionBar)group.findActor("functionbar")).exitAction();
		group.findActor("characterGroup").addAction(moveBy(0, -480, 0.6f,pow3In));
		group.findActor("characterStatus").addAction(sequence(moveAction,endAction));
	}
	
	/**
	 * 界面退出函数
     */
	@Override
	public void exitAction(boolean back){		
		// Back navigation is accepted only once per init, because backNum is reset to 0 there.
		if(backNum<1){
			// Pops this screen's entry before the animation, so the entry read later in act is the
			// previous screen; the list therefore needs at least two entries here.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			/**退出动画*/
			exitAction(null,new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyDisplayScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			});
			// Counted after the exit is scheduled, so further back presses during the slide-out
			// are ignored.
			backNum++;
		}
	}
	
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claiming touchDown is what makes Scene2D deliver the matching touchUp to this
			// listener; only pointer 0 is claimed, so other fingers never reach touchUp.
			if(pointer == 0)return true;
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			// The target is the deepest actor hit, and its name selects the branch below; unnamed
			// actors are ignored.
			Actor tempActor = event.getTarget();
			String name=tempActor.getName();
			if(name==null)return;
			if(pointer>1)return;
			System.out.println(name);


			//返回
			if(name.equals("back")){
				exitAction(false);
			}
			//体力
			else if(name.equals("power")){
				// Each shop entry sets MyShopDialog.positionID before the shop screen is built:
				// power uses 3, gold 1 and diamond 2.
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			}
			//金币
			else if(name.equals("gold")){
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			}
			//钻石
			else if(name.equals("diamond")){
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			}
			
			/**任务*/
			else if(name.equals("mission")){
				exitAction(new MyTaskScreen(), null);
			}
			else if(name.equals("character")){//界面切换
				exitAction(new MyRoleScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			else if(name.equals("pet")){
				exitAction(new MyPetScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(name.equals("mount")){
				exitAction(new MyMountScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			else if(name.equals("treasure")){
				// Only plays the button sound; no screen or dialog opens.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			//聚宝盆
			else if(name.equals("cornucopia")){
				exitAction(new MyCornucopiaScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			
			else if(name.equals("freelilb")){
				// On success the code grants 50 diamonds, sets the free-gift flag and saves record
				// slot 0 before removing the button; fail and cancel do nothing. The sound plays
				// immediately, whatever the ad result.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						MyData.gameData.addDiamond(50);
						MyHit.hint("获得钻石X50", Color.WHITE, 75);
						MyData.gameData.setGetFreeLB(true);
						GRecord.writeRecord(0, MyData.gameData);
						// Removing the tapped button means the free gift cannot be tapped again on
						// this screen.
						tempActor.remove();
						tempActor.clear();

						MyFunctionBar.particle_freelilb.free();


					}
					
					@Override
					public void fail() {
						
					}
					
					@Override
					public void cancel() {
						
					}
				}, 0);
				
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			//超值礼包
			else if(name.equals("chaozhilb")){
				// Each gift popup is added last to the root group, so it draws above the bars and
				// the character.
				Actor img=MyGift.getInstance().getGift(MyGift.gift.czlb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			
			
			//豪华礼包
			else if(name.equals("haohualb")){
				Actor img=MyGift.getInstance().getGift(MyGift.gift.hhlb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			//体验礼包
			else if(name.equals("tiyanlb")){
				Actor img=MyGift.getInstance().getGift(MyGift.gift.tylb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			//角色大礼包
			else if(name.equals("juesedalibao")){
				Actor img=MyGift.getInstance().getGift(MyGift.gift.jsdlb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			//象腰礼包
			else if(name.equals("xiangyaolb")){
				Actor img=MyGift.getInstance().getGift(MyGift.gift.jslb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			//火力礼包
			else if(name.equals("huolilb")){
				Actor img=MyGift.getInstance().getGift(MyGift.gift.hllb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			//畅玩礼包
			else if(name.equals("changwanlb")){
				Actor img=MyGift.getInstance().getGift(MyGift.gift.cwlb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			//至尊礼包
			else if(name.equals("zhizunlb")){
				Actor img=MyGift.getInstance().getGift(MyGift.gift.zzlb);
				MyDisplayScreen.this.group.addActor(img);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			//客服
			else if(name.equals("customer")){
				// The static origin is set before the factory builds the dialog.
				MyCustomerDialog.originX=800;
				MyCustomerDialog.originY=306;
				MyDisplayScreen.this.group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_CUSTOMER));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			/**开始游戏*/
			else if(name.equals("startgame")){
				switch(MyDisplayScreen.screenID){
				case 0:exitAction(new MyNormalMapScreen(), null);
					break;
				case 1:exitAction(new MyInfernoMapScreen(), null);
					break;
				case 2:exitAction(new MyPropScreen(), null);
					break;
				default:
					break;
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			
			// Runs after every branch, including taps on unnamed actors.
			super.touchUp(event, x, y, pointer, button);
			
		}
	}

	/**超值礼包弹窗*/
	private Group addCRJJ(){
		// Builds a confirmation dialog whose toRank does nothing and whose toPay marks
		// GameSpecial.isCRJJ and sends a payment message.
		Group group = new MySureDialog1(){

			@Override
			public void toRank() {
				
			}

			@Override
			public void toPay() {
				GameSpecial.isCRJJ = true;
				// Message 3 is sent unless isAddLB is true and getAB() is nonzero; in that case
				// giftType 0, 1 or 2 sends 13, 14 or 15, and any other giftType sends nothing. For
				// example, isAddLB true, getAB() 1 and giftType 1 sends 14.
				if(!(GameSpecial.isAddLB&&GMain.payInter.getAB()!=0))
					GMessage.send(3);
				else
					switch(GameSpecial.giftType){
					case 0:GMessage.send(13);
					break;
					case 1:GMessage.send(14);
					break;
					case 2:GMessage.send(15);
					break;}
			}
		};

		// The flag is saved as soon as the dialog is built, before any payment is made.
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return group;
	}	
	
	/**
	 * Returns the x offset for roles 0 to 4, chosen by the dressed flag; for example, role 1 gives
	 * 20 when dressed and 10 when not, and other roles give 0.
	 */
	private float getOffx(){
		float x=0;
		
		switch (roleID) {
		case 0:
			x=MyData.gameData.getRoleDressed()[roleID]?0:0;
			break;
		case 1:
			x=MyData.gameData.getRoleDressed()[roleID]?20:10;
			break;
		case 2:
			x=MyData.gameData.getRoleDressed()[roleID]?10:10;
			break;
		case 3:
			x=MyData.gameData.getRoleDressed()[roleID]?0:0;
			break;
		case 4:
			x=MyData.gameData.getRoleDressed()[roleID]?25:25;
			break;
		}
		
		return x;
	}
	/**
	 * Same lookup for y; for example, role 0 gives -25 when dressed and 0 when not, and roles
	 * outside 0 to 4 give 0.
	 */
	private float getOffy(){
		float y=0;
		
		switch (roleID) {
		case 0:
			y=MyData.gameData.getRoleDressed()[roleID]?-25:0;
			break;
		case 1:
			y=MyData.gameData.getRoleDressed()[roleID]?0:-30;
			break;
		case 2:
			y=MyData.gameData.getRoleDressed()[roleID]?-10:-15;
			break;
		case 3:
			y=MyData.gameData.getRoleDressed()[roleID]?0:-10;
			break;
		case 4:
			y=MyData.gameData.getRoleDressed()[roleID]?-20:-10;
			break;
		}
		
		return y;
	}
	
}
