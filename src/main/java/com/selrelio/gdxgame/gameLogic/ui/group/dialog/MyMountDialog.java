/*
 * Builds and runs the mount screen. It shows a preview of the shown mount, a carousel of six mount
 * heads that can be tapped or dragged, buy/use/upgrade buttons, skill icons and a six-axis radar
 * chart of the mount's stats. init creates the shared static groups, and getGroup lays out the
 * panel through initRole, initSkills and initShape. The inner MyInputListener sends each touch by
 * the touched actor's name and rebuilds buttons, radar and skills for the static mountID. A
 * purchase opens a celebration overlay from showMount, and run refreshes the level label every
 * frame.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

//坐骑界面
public class MyMountDialog extends MyGroup implements MyDialog{	
	/**
	 * group_role holds the six heads inside the clip group, group_skill is rebuilt by initSkills,
	 * and group_mount is the purchase overlay, created lazily in showMount and reused after that.
	 */
	private Group group_role, group_skill,group_mount;
	/**
	 * Index of the mount being shown, not necessarily the equipped one stored in game data; every
	 * builder, the refresh and the purchase path read it, and touchUp changes it.
	 */
	public  static int mountID;	
	/**
	 * Static so the static initShape can reach them; initGroup replaces both on every init, so
	 * each opening of the dialog starts with fresh groups.
	 */
	private static Group group,group_shape;              //雷达图
	/**
	 * Region ids for the six heads; the three ids repeat, so head i and head i+3 show the same
	 * picture, matching their repeated headRole names.
	 */
	private static int [] headSmall ={115, 116, 114,115,116,114};
	private MyImgButton button_buy,button_upgrade;
	/**
	 * Ordered by head index 0..5; getHeadChoice and the centred-head lookups walk it by position.
	 */
	private static ArrayList<MyHeadRole> list_headRole;  //选择角色头像集合
	private MyImage button_use,image_name,image_costType;
	private GNumSprite num_cost,num_lev;
	private SpineActor spine_role;
	private GParticleSprite particle_buy,particle_upgrade;
	private boolean isGetMount;
	private int mountLevel;
	/**
	 * Set false on each touchDown and true once a drag passes 20 px; touchUp uses it to choose
	 * between tap handling and snapping.
	 */
	private static boolean isDragged;
	/**
	 * Ten slots filled by initShape, of which only 0..5 become radar vertices.
	 */
	public  static float [] ability=new float[10];
	/**
	 * Length in pixels of a full radar axis; a stat equal to its divisor in initShape reaches it.
	 */
	private static float radarRadius=85;
	/**
	 * Radar vertex coordinates, written by the point pass and read by the triangle pass of
	 * initShape.
	 */
	private static float [][]position=new float[6][2];
	private void initGroup(){
		group=new Group();
		group_shape=new Group();
	}
	
	@Override
	public void init() {
		// Must run before getGroup, which adds every child to the new static group.
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog sits 480 higher while its content group slides down by 480 in 0.3 s, so the
		// panel drops into place with a net offset of zero.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f,Interpolation.pow5Out));
	}

	@Override
	public Group getGroup() {
		// -1 means no mount is equipped (the mountCancel branch writes it); the dialog then shows
		// mount 0.
		mountID = MyData.gameData.getMountSelectId();
		if( mountID == -1 ){
			mountID = 0 ;
		}
		MyMount mount = MyMount.mountData.get(mountID);
		
		MyImage image_bg          = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4); 
		MyImage image_bg_left     = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER52), 424, 82, 4); 
		MyImage image_bg_shape    = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07), 659, 213, 4);
		  image_bg_shape.setOrigin(image_bg_shape.getWidth()/2, image_bg_shape.getHeight()/2);
		  image_bg_shape.setScale(0.7f);
		// Buy and upgrade share one position; changeButton makes exactly one of them visible,
		// depending on whether the mount is owned.
		button_upgrade           = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 655, 420, "upgrade",4);
		   // The cost icon picks one of two regions by currency; changeButton makes the same
		   // choice again when the shown mount changes.
		   image_costType        = new MyImage(MyAssetsTools.getRegion(mount.getBuyCostType() == MyReward.reward.Gold ? 118 :119), 630, 370, 4);
       num_cost                  = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4),MyMount.mountData.get(mountID).getBuyCost(),"",-3, 0);
           num_cost.setPosition(image_costType.getX()+20, image_costType.getY()-(num_cost.getHeight()/2));
		button_buy               = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 655, 420, "buy",4);
		  
		group.addActor(image_bg);
		group.addActor(image_bg_left);
		group.addActor(button_upgrade);
		// Each button gets its own particle effect at its position, and changeButton ties the
		// effect's visibility to its button's.
		particle_upgrade   = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group);
		
		group.addActor(button_buy);
		particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_buy.getX(), button_buy.getY(), group);;
		
		group.addActor(image_costType);
		group.addActor(num_cost);
		group.addActor(image_bg_shape);
		
		//数据绑定
		initRole();     //初始化角色
		initSkills();   //技能展示
		initShape();    //能力表现雷达图
		return group;
	}
	//触摸时的临时变量
	private String touchedHeadId;
	private Actor centredHead;
	private boolean isCanTouch = true;
	/**
	 * One listener class serves both the dialog and the purchase overlay; it dispatches on the
	 * name of the actor that was hit and keeps touch state in the dialog's fields.
	 */
	class MyInputListener extends  InputListener{
		float touchx,touchy;
		float touchx1,touchy1;
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first finger starts a gesture; returning false for the others means no
			// touch focus, so drag and up events come only for pointer 0.
			if(pointer != 0)
				return false;
			
			isCanTouch = false ;
			this.touchx = x ;
			this.touchy = y ;
			
			// Every gesture starts as a tap until touchDragged shows otherwise.
			isDragged = false;
			Actor target = event.getTarget();
			String name = target.getName();
			if(name != null && pointer <= 1 ){
				if(name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2")){
					//得到当角色的标识
					touchedHeadId = name.substring(8, 9);
				}else if(name.equals("test")){
					// The centred head is the one whose act set its scale to 1, i.e. whose x lies
					// between 220 and 300.
					for(int i = 0 ; i < list_headRole.size();i ++){
						if(list_headRole.get(i).getScaleX() == 1){
							centredHead = list_headRole.get(i);
						}
					}
					// Over the preview area the head pinned under the finger is the shown mount's
					// index.
					touchedHeadId = mountID+"";
					// A drag over the preview area starts from the centred head's position rather
					// than the finger, so getHeadChoice lays the row out from it.
					this.touchx = centredHead.getX();
					this.touchy = centredHead.getY();
				}
				// Returning true takes touch focus, so this listener gets the drag and up events;
				// touches on unnamed actors are ignored.
				return true;
			}
			return false;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			super.touchDragged(event, x, y, pointer);
			touchx1 = x;
			touchy1 = y;
			//拖动距离过小则无效
			if(Math.abs(touchx1 - touchx)<20)
				return;
			
			isDragged = true;
			Actor target  = event.getTarget();
			String name = target.getName();
			if(name != null && pointer <= 1 ){
				if(name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2")){
				// Passes the live finger x: head number touchedHeadId is placed at it and the
				// others 100 px apart. Example: id 1 with the finger at 300 puts heads 0..5 at
				// 200, 300, 400, 500, 600 and 700, and act then wraps the 700 head to 95.
				MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, target.getX(), target.getY(),100, touchedHeadId);
				}else if(name.equals("test")){ 
					MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, centredHead.getX(), centredHead.getY(),100, touchedHeadId);
				}
			}
		};
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// isBooleanUse is cleared when a purchase fails, and isBooleanLeftRight when a drag
			// puts off its refresh; either one skips the immediate rebuild at the end.
			boolean isBooleanUse = true;
			boolean isBooleanLeftRight = true;
			Actor target = event.getTarget();
			Actor actor = target;
			// Over the preview area the gesture is handled as if it were on the centred head, so
			// that head's name and x drive the logic below.
			if("test".equals(target.getName())){
				actor = centredHead;
			}
			String name = actor.getName();
			//头像间距为100像素
			//得到头像滑动的像素
			float headX = actor.getX() ;
			//得到余数
			int remainder = (int) Math.abs((headX-85)%100);
			//超过40就进1
			int inCrease = 1;
			// Example: headX 230 gives headX-85 = 145, so slot 1 and remainder 45; the drag branch
			// then rounds up and moves the row by 2*100+85-230 = 55.
			int slot  = (int) ((headX-85)/100);
		if( name != null && pointer <= 1){
		  if(name.equals("buy")){//购买坐骑
				 GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				 MyMount mount = MyMount.mountData.get(mountID);
				 // Both currency branches follow the same steps: check that the balance covers the
				 // cost, deduct it, mark the mount owned, count the GetMount achievement, save
				 // achievements (record 1) and then game data (record 0), and open the overlay.
				 if(mount.getBuyCostType() == MyReward.reward.Gold){
					 if(MyData.gameData.getGold()-mount.getBuyCost()>=0){
						 MyData.gameData.addGolds(-mount.getBuyCost());
						 MyData.gameData.setMountPurchased(mountID, true);
						 MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
						 GRecord.writeRecord(1, MyData.achieventData);
						 GRecord.writeRecord(0, MyData.gameData);
						 showMount(mountID);
					 }else{
						 MyHit.hint("金币不足", new Color(Color.WHITE), 25);
						 // Cleared so the buttons are not rebuilt after a failed purchase.
						 isBooleanUse = false;
						 MyUITools.lockOfDG();
					 }
				 }else if(mount.getBuyCostType() == MyReward.reward.Diamond){
					 if(MyData.gameData.getDiamond()-mount.getBuyCost()>=0){
						 MyData.gameData.addDiamonds(-mount.getBuyCost());
						 MyData.gameData.setMountPurchased(mountID, true);
						 MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
						 GRecord.writeRecord(1, MyData.achieventData);
						 GRecord.writeRecord(0, MyData.gameData);
						 showMount(mountID);
					 }else{
						 MyHit.hint("勾玉不足", new Color(Color.WHITE), 25);
						 isBooleanUse = false;
						 MyUITools.lockOfDG();
					 }
				 }
		  }else if(name.equals("use")){//使用坐骑
			 // Writes the selection only when it changes; the refresh at the end then gives this
			 // button its cancel form.
			 if(mountID != MyData.gameData.getMountSelectId() ){
				 GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				 MyData.gameData.setMountSelectId(mountID);
				 GRecord.writeRecord(0, MyData.gameData);
			 }
		 }else if(name.equals("mountCancel")){
			 // -1 means nothing is equipped; the refresh gives the button its "use" form again.
			 MyData.gameData.setMountSelectId(-1);
			 GRecord.writeRecord(0, MyData.gameData);
			 GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			 
		 }else if(name.equals("Sure")){
			 GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			 // Closes the purchase overlay; clear also drops its listener and the particle action
			 // from showMount, which never ends on its own.
			 group_mount.remove();
			 group_mount.clear();
			 
		 }else if(name.equals("headRole0")||name.equals("headRole1")||name.equals("headRole2")||name.equals("test")){
				 if(!isDragged){
					 // A tap on the head already shown returns at once and skips the refresh.
					 if(name.substring(8, name.length()).equals(mountID+"")){
						 return;
					 }else{
						 // Shifts every head by the same amount so the tapped one lands at x 268;
						 // with duration 0 the move is applied on the next act.
						 MyHeadRole.moveList(268-headX, 0, list_headRole, 0);	 
						 GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					 }
				 }else{
					 // More than 40 px past a slot rounds to the next slot, otherwise back to this
					 // one; the whole row moves by one delta, so the spacing is kept.
					 if(remainder > 40){
						 inCrease = 1 ;
					 }else{
						 inCrease = 0 ;
					 }
					 
					MyHeadRole.moveList((slot+inCrease)*100+85-headX, 0, list_headRole, 0);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				 }
				 
				//更新当前选中的坐骑
				 if(!isDragged){
					 // Takes the digit from the tapped head's name; heads 3..5 are named
					 // headRole0..2, so tapping head 4 selects mount 1.
					 mountID = Integer.parseInt(name.substring(8, 9));
					 System.out.println("roleid="+mountID);
					 image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));
						// Fades the preview out over 0.5 s, swaps the Spine skeleton in an instant
						// action that reads mountID when it runs, then fades back in over 0.5 s.
						AlphaAction alpha = Actions.alpha(0, 0.5f);
						GSimpleAction swapSpine = new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								spine_role.setSpine(MyUITools.mountInset[mountID]);    
								spine_role.setAnimation(0, "animation", true);
								spine_role.addAction(Actions.alpha(1, 0.5f));
								return true;
							}
						};
						spine_role.addAction(Actions.sequence(alpha,swapSpine));
						isCanTouch = true;
				 }else{
						// The rebuild waits for the delayed action below, since the centred head
						// is only known once the snap has moved the row.
						isBooleanLeftRight = false;
						// The 0.1 s delay lets the zero-length snap apply and each head's act
						// reset its scale, so the head with scale 1 is the newly centred one; if
						// no head has scale 1, mountID keeps its old value.
						SequenceAction sequence = Actions.sequence(Actions.delay(0.1f), new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								for(int i = 0 ; i < list_headRole.size() ;i ++){
									if(list_headRole.get(i).getScaleX()==1){
										mountID = Integer.parseInt(list_headRole.get(i).getName().substring(8, 9));
										System.out.println("roleID"+mountID);
										break;
									}
								}
								System.out.println("roleid=="+mountID);
								image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));
								AlphaAction alpha = Actions.alpha(0, 0.5f);
								GSimpleAction swapSpine = new GSimpleAction() {
									@Override
									public boolean act(float delta) {
										spine_role.setSpine(MyUITools.mountInset[mountID]);    
										spine_role.setAnimation(0, "animation", true);
										spine_role.addAction(Actions.alpha(1, 0.5f));
										return true;
									}
								};
								spine_role.addAction(Actions.sequence(alpha,swapSpine));
								isCanTouch = true;
								changeButton();
								initShape();
								initSkills();
								return true;
							}
						});
						// Added to the dialog rather than a head, so it runs once whichever actor
						// was touched.
						MyMountDialog.this.addAction(sequence);
				 }
			}
		// Taps and button presses rebuild the buttons, radar and skills at once for the current
		// mountID.
		if(isBooleanUse &&isBooleanLeftRight){
			changeButton();
			initShape();
			initSkills();
		}
		isCanTouch =true ;
		}
		}
	};
	
	private void initRole(){
		//x:绘制裁剪区间起始位置
		//y:绘制裁剪区间起始位置
		//width:裁剪区间宽度
		//height:裁剪区间高度
		GClipGroup group_clip_role = new GClipGroup();
		//头像组
		group_role   = new Group();
		// Rebuilt on each call, so the list holds only the six heads created below.
		list_headRole=new ArrayList<MyHeadRole>();
		image_name     = new MyImage(MyAssetsTools.getRegion(MyUITools.mountName[mountID]),105, 140,4);
		image_name.setX(105+(image_name.getWidth()/2)+23);      
		MyImage image_lvImg    = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56),350, 150,4);
		//生成坐骑等级
		num_lev     = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14),MyData.gameData.getMountLev()[mountID]+"/", "/", 0, 0);;
		num_lev.setPosition(image_lvImg.getX()+30, image_lvImg.getY()-8);
		//生成使用按钮
		button_use     = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2), 445, 345,4);
		button_use.setName("use");
		button_use.setTouchable(Touchable.enabled);

		// Preview animation of the shown mount; touchUp swaps its skeleton when the selection
		// changes.
		spine_role     = new SpineActor(MyUITools.mountInset[mountID]);
		spine_role.setPosition(300, 280);
		spine_role.setAnimation(0, "animation", true);
		
		for(int i = 0 ; i < 6 ;i ++){
			// Heads start 100 px apart from x 85; the names repeat so heads 0..2 and 3..5 carry
			// headRole0..2, which the touch handlers parse for the digit.
			MyHeadRole image_role = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]),i*100+85, 395, 4);
			image_role.setID(i);
			image_role.setTouchable(Touchable.enabled);
			image_role.setName("headRole"+(i>2?(i-3):i));
			list_headRole.add(image_role);
			group_role.addActor(image_role);
		}
		group.addActor(spine_role);
		
		// Invisible actor named "test" over the preview; drags on it move the head row as if the
		// centred head were being dragged.
		Actor touchArea = new Actor();
		touchArea.setBounds(70, 135, 400, 235);
		touchArea.setName("test");
		touchArea.setTouchable(Touchable.enabled);
		group.addActor(touchArea);
		
			// Only the part of the head row inside this rectangle is drawn, which hides heads as
			// they wrap around the ends.
			group_clip_role.setClip(130, 346, 290, 150);
			group_clip_role.addActor(group_role);
		   group.addActor(image_name);
		   group.addActor(image_lvImg);
		   group.addActor(num_lev);
		   group.addActor(button_use);
		   group.addActor(group_clip_role);
		   
		   // Moves the row so the shown mount's head sits at x 268, inside the 220..300 window
		   // where act scales it to 1. Example: if head 2 reports x 285, every head moves by -17.
		   MyHeadRole.moveList(268-	list_headRole.get(mountID).getX(), 0, list_headRole, 0.0f);
		changeButton();
	}
	
	//根据是否已购买切换按钮
	public void changeButton(){
		// The buttons are renamed as well as shown, because touchUp dispatches on the name: an
		// owned and equipped mount gets "mountCancel", an owned one "use".
		if(MyData.gameData.getMountPurchased()[mountID]){
			isGetMount = true;
		}else{
			isGetMount = false;
        }
		if(isGetMount){
			button_buy.setVisible(false);
			image_costType.setVisible(false);
			num_cost.setVisible(false);
			button_use.setVisible(true);
			if(MyData.gameData.getMountSelectId()!=mountID){
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
				button_use.setName("use");
			}else{
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON1));
				button_use.setName("mountCancel");
			}
			button_upgrade.setVisible(true);
		}else{
			// Refreshes the cost icon and number for the newly shown mount, since getGroup set
			// them only for the first one.
			image_costType.setTextureRegion(MyAssetsTools.getRegion(MyMount.mountData.get(mountID).getBuyCostType() == MyReward.reward.Gold?118:119));
			button_buy.setVisible(true);
			image_costType.setVisible(true);
			num_cost.setNum(MyMount.mountData.get(mountID).getBuyCost());
			num_cost.setVisible(true);
			button_use.setVisible(false);
			button_upgrade.setVisible(false);
		}
		// The particles mirror their buttons, so only the visible button's effect plays.
		particle_buy.setVisible(button_buy.isVisible());
		particle_upgrade.setVisible(button_upgrade.isVisible());
	}
	
	//可滑动的坐骑头像
	static class  MyHeadRole extends MyImage{
		 public MyHeadRole(TextureRegion region, float x, float y, int align) {
			 super(region, x, y, align);
		}
		boolean isRefresh; 
		/**
		 * 自动随手指向左向右移动
		 */
		public static void getHeadChoice(ArrayList<MyHeadRole> list_headRole,float x,float y,float touchX,float touchY, float x1,float y1,float touchPixel,String gridNum){
			// gridNum is the index of the head pinned at the finger x (touchX); heads before it go
			// left of it and the rest right, each touchPixel apart.
			int leftNum = Integer.parseInt(gridNum);
			//left
			for(int n = 0; n < leftNum; n ++){
				MyHeadRole role = list_headRole.get(n);
				role.setX(touchX-(leftNum -n)*(touchPixel));
			}
			//right
			for(int n = leftNum; n < 6; n ++){
				MyHeadRole role = list_headRole.get(n);
				role.setX((n-leftNum)*touchPixel+touchX);
			}
		}
		public static void moveList(float dx, float dy, ArrayList<MyHeadRole> listHead, float duration) {

			for (int i = 0; i < listHead.size(); i++) {
				MyHeadRole head = listHead.get(i);

				// Each head gets its own move action with the same delta, which keeps the spacing;
				// with duration 0 the move lands on the next act.
				head.addAction(Actions.moveBy(dx, dy, duration));
			}
		}
		int id;
		public void setID(int id) {
			this.id = id;
		}
		public void setIsRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}
		@Override
		public void act(float delta) {
			super.act(delta);
			// Centred origin so the scaling below shrinks the head around its middle.
			this.setOrigin(this.getWidth()/2,this.getHeight()/2);	
			// Wraps heads that leave either end by 605 px so the six form a loop; a head pushed to
			// 60 reappears at 665.
			if(getX()<65){
		    	setX(getX()+605);
		    }
		    if(getX()>670){
		    	setX(getX()-605);
		    }
		    // Only a head inside the 220..300 window is full size; touchDown and the lookup after
		    // a drag find the centred head by this scale of 1.
		    if(getX()>220&&getX()<300){
		    	 setScale(1f);
		    }else if(getX()>150&&getX()<=220 ||getX()>=300&&getX()<380){
		    	setScale(0.7f);
		    }else{
		    	setScale(0.7f);
		    }
			// Heads with 0 < x <= 500 are held at y 415 on every branch.
			if(getX()>0&&getX()<=500){
				if(getX()<=268){
					 setY(415);
					}else{
					if(getX()-268>268){
						setY(415);
					}else{
						setY(415);
					}
			}
			}
		};
	}
	
	@Override
	public void exit() {
		
	}

	@Override
	public void run(float delta) {
		super.run(delta);
		// Polled each frame so the label follows level changes made outside this class; the null
		// check covers frames before initRole.
		mountLevel = MyData.gameData.getMountLev()[mountID];
		if(num_lev != null)
		 num_lev.setNum(mountLevel+"/"+MyMount.mountData.get(mountID).getLevelMax());
	}
	
	//显示新坐骑
	public void showMount( final int id) {
		
		// Reuses one overlay: on later purchases it is detached and emptied of children, actions
		// and listeners before being rebuilt, so listeners do not pile up.
		if( group_mount != null ){
			group_mount.remove();
			group_mount.clear();
		}else{
			group_mount = new Group();
		}
		
		final GEffectGroup effect = new GEffectGroup();
		// The overlay's own listener handles its "Sure" button through the shared touchUp.
		group_mount.addListener(new MyInputListener());
		
		// Touchable background, so touches that land on it are hit by the overlay rather than by
		// actors beneath it.
		MyImage image = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0,Touchable.enabled);
		group_mount.addActor(image);
		
		group_mount.addActor(effect);
		
		// The title and the mount preview grow from scale 0 to 1 over 0.6 s with a swing-out,
		// around their centres.
		MyImage img = new MyImage(MyUITools.mountName[id], 424, 50, 4 );
			img.setScale(0);		
			img.setOrigin(img.getWidth()/2, img.getHeight()/2);
			img.addAction(Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut));
		group_mount.addActor(img);		
		
		SpineActor  spineActor  = new SpineActor(MyUITools.mountInset[id]);
		spineActor.setAnimation(0, "animation", true);
		spineActor.setPosition(424, 235);                   //未加动效之前的准确位置
		spineActor.setScale(0);
		spineActor.setOrigin(spineActor.getWidth()/2, spineActor.getHeight()/2);
		spineActor.addAction(Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut));
		group_mount.addActor(spineActor);
		
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得新坐骑", Color.WHITE, 25);
		
		MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424,405, "Sure", 4);
			// The confirm button starts transparent and fades in over the same 0.6 s.
			button.setColor(1, 1, 1, 0);
			button.addAction(Actions.alpha(1, 0.6f));
		group_mount.addActor(button);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spineActor.getX(), spineActor.getY()-20, effect);
		
		// Never returns true, so it keeps spawning a star particle at a random spot every tenth
		// frame until the overlay is cleared.
		group_mount.addAction(new GSimpleAction() {
			int frameCount;
			@Override
			public boolean act(float delta) {
				frameCount ++;
				if(frameCount%10 != 0){
					return false;
				}else{
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}
				return false;
			}
		});
		GStage.addToLayer(GLayer.top, group_mount);
	}  
	
	// 初始化能力选择按钮
		public void initSkills() {
			// One group is reused across refreshes; it is detached and emptied before refilling,
			// so old icons disappear.
			if (group_skill == null) {
				group_skill = new Group();
			} else {
				group_skill.remove();
				group_skill.clear();
			}
			// 显示每个能力图标及按钮
			int[] lvSkill0 = MyMount.mountData.get(mountID).getLvSkill0();
			ArrayList<Integer> arrayList = new ArrayList<Integer>();
			for (int i = 0; i < lvSkill0.length; i++) {
				int j = lvSkill0[i];
				arrayList.add(j);
			}
			int index = -1;
			for (int i = 0; i < lvSkill0.length; i++) {
				int skillId = lvSkill0[i];
				// Skills whose image name is "0" get no icon and take no grid slot, since index
				// advances only after this check.
				if ("0".equals(MyData.roleSkillData.get(skillId).getImgName()))
					continue;
				index++;
				// Two columns 60 px apart, a new row every two icons. The fourth icon shown (index =
				// 3) goes to x 142, y 258.
				int offx = index % 2 == 0 ? 0 : 60;
				MyImgButton button_skill = new MyImgButton(MyAssetsTools
						.getRegion(MyData.roleSkillData.get(
								lvSkill0[i]).getImgName()
								+ ".png"), offx + 82, (index / 2) * 60 + 198,
						("skill" + lvSkill0[i]), 4);
				button_skill.setOrigin(button_skill.getWidth() / 2,
						button_skill.getHeight() / 2);
				button_skill.setScale(0.7f);
				group_skill.addActor(button_skill);
			}
			// Re-adding puts the skill group back on top of the content group.
			group.addActor(group_skill);
		}
		
	//绘制雷达图
	public static void initShape(){
		// Static, so it works on the static group and group_shape; the shape group is detached and
		// emptied so each call draws only the current mount's chart.
		if(group_shape != null ){
			group_shape.remove();
			group_shape.clear();
		}
		int level  = MyData.gameData.getMountLev()[mountID];
		// Each value is scaled to radarRadius against its divisor. A magnet of 3.5 gives 85 * 3.5 / 7
		// = 42.5 px. Entries 6..9 are stored in `ability` but not plotted.
		for(int i = 0;i < 10;i ++){
			switch (i) { 
			case 0:     //磁铁
				float magnet = MyUITools.getMountMagnet(mountID,level);
			    ability[i]   = radarRadius*(magnet/7f);
				break;
			case 1:    //浮空币
				float bonus = MyUITools.getMountFlyCoin(mountID,level);
				ability[i]   = radarRadius*(bonus/100f);
				break;
			case 2:    //放大
				float ration = MyUITools.getMountBig(mountID,level);
				ability[i]   = radarRadius*(ration/7f);                     
				break;
			case 3:    //折越
				float passal = MyUITools.getMountEscalator(mountID,level);
				ability[i]      = radarRadius*(passal/7f);
				break;
		
			case 4:    //冲锋
				float rush  = MyUITools.getMountRush(mountID,level);
				ability[i]      =  radarRadius*(rush/7f);
				break;
			case 5:    //兔草
				float grass = MyUITools.getMountHunt(mountID,level);
				ability[i]   =  radarRadius*(grass/450f);
				break;
			case 6:    //积分
				// The score and gold entries keep the raw values returned by MyUITools instead of
				// a length scaled to radarRadius.
				ability[i] = MyUITools.getScore(-1, level);
				break;
			case 7:    //金币
				ability[i] = MyUITools.getGold(-1,level);
				break;
			case 8:    //击杀（保留）
				ability[i] = 0;     
				break;
			case 9:       //能量（保留）
				ability[i]        =0;
				break;
			default:
				break; 
			} 
		}
		// Places the six vertices at 60° steps around (658, 206), which is the centre 653, 208
		// plus the x 5 and y -2 offsets. Example: ability[2] of 42.5 puts vertex 2 at (700.5,
		// 206); ability[0] of 85 puts vertex 0 at (615.5, about 132.4).
		for(int i = 0;i < 6;i ++){
			float x = 5;
			float y = -2;
			switch (i) {
			case 0:
				 x  = 653-ability[i]/2+x;
				 y  = (float)(208-ability[i]*Math.sqrt(3)/2)+y;	
				break;
			case 1:
				x  = 653+ability[i]/2+x;
				y  = (float)(208-ability[i]*Math.sqrt(3)/2)+y;
				break;
			case 2:  
				x = 653+ability[i]+x;
				y = 208+y;
				break;
			case 3: 
				x = 653+ability[i]/2+x;
				y = (float)(208+ability[i]*Math.sqrt(3)/2)+y;
				break;
			case 4:
				x = 653-ability[i]/2+x;
				y = (float)(208+ability[i]*Math.sqrt(3)/2)+y;
				break;
			case 5:
				x = 653-ability[i]+x;
				y = 208+y;
				break;
			default:
				break;
			}
			//每次生成ablity的坐标
			position[i][0] = x;
			position[i][1] = y;
			GShapeSprite sprite = new GShapeSprite(); 
			sprite.setColor(MyUITools.color_point);
			sprite.createCircle(true,x,y,2.5f);
			group_shape.addActor(sprite);		 
		}
		// Fills the chart as a fan of six triangles from (653, 194) through each pair of
		// neighbouring vertices; j+1 wraps from 5 to 0 to close the shape.
		for(int j = 0 ; j < 6; j ++){
		GShapeSprite shape = new GShapeSprite();
    	shape.setColor(MyUITools.color_triangle);
    	shape.createTriangle(true, 653, 194,position[j][0], position[j][1],
    			position[(j+1)>5?0:(j+1)][0], position[(j+1)>5?0:(j+1)][1]);
    	group_shape.addActor(shape);
		}
		// Re-added after every rebuild, so it draws over the radar background added in getGroup.
		group.addActor(group_shape);
	}
}
