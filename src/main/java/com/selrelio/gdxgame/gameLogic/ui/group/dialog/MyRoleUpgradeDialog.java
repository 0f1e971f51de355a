/*
 * Builds and runs a hero upgrade dialog: a dimmed full-screen backdrop, plus a panel that scales
 * in and holds a hexagonal ability chart, six ability bars with two number readouts, and an
 * upgrade button whose price depends on the hero's level. init copies the hero id from MyRoleDiaog
 * and creates the three layer groups. getGroup then builds the panel and calls initShape,
 * initButton and initProgress in that order, because initShape reads the level and fills the
 * static ability arrays that the other two use. A touch listener spends gold or diamonds to raise
 * the level, saves records and rebuilds all three layers; cancel scales the panel out, frees the
 * dialog and refreshes MyRoleDiaog. run hides the price, button and particles once the level
 * reaches the hero's maximum.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

/**
 * 英雄升级
 */
public class MyRoleUpgradeDialog extends MyGroup implements MyDialog{
	
	/**
	 * Replaced on every initButton call; touchUp and run act on whichever button is current.
	 */
	private MyImgButton button_gold; //升级按钮
	private Group group; 
	private MyImage image_diamond;
	/**
	 * Copied once in init, while run and touchUp read MyRoleDiaog.roleID directly, so the two must
	 * agree for the dialog's lifetime.
	 */
	private int roleID; // 英雄ID 
	/**
	 * Refreshed by initShape and again every frame in run; initButton and touchUp price the
	 * upgrade from it.
	 */
	private int lev; //英雄等级
	/**
	 * Price of the next level, set by initButton: lev*100 below 26, 2500 from 26 to 60, 20 above
	 * 60. touchUp charges gold below 61 and diamonds otherwise.
	 */
	private int cost;
	private GNumSprite num_cost;
	private GParticleSprite particleMax;
	private GParticleSprite particleUpgrade;
	private Group group_button; // 按钮层
	private Group group_shape; // 六边形图形层
	private Group group_progress; //进度条层
	
	/**
	 * Static, so every instance shares these arrays; initShape overwrites them before each redraw.
	 */
	private static float[][] vertexPositions = new float[6][2]; // 保存六个能力顶点的坐标位置
	/**
	 * Slots 0-5 hold hexagon radii in pixels; slots 6 and 7 hold getScore(-1, lev) and getGold(-1,
	 * lev).
	 */
	private static float[] abilityRadius = new float[10]; // 能力对应的半径
	/**
	 * Pairs of (value, maximum) at indices 2i and 2i+1 for abilities 0-5, which initProgress uses
	 * for bar fill. Indices 12 and 14 hold the score and gold numbers shown below the bars.
	 */
	private static float[] abilityValues = new float[16]; // 能力数值及其最大值
	
	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		
		// The dim rectangle goes on this dialog, not on group, so it stays full-screen while only
		// the panel scales.
		GShapeSprite sprite = new GShapeSprite();
		sprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		sprite.setColor(MyGamePlayData.mengBanColor);
		
		//大背景
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 230, 4);
		
		// 升级对话框背景
		MyImage image_bg_lev = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07), 250, 252, 4);	
		
		//升级条背景
		MyImage image_progress_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG09), 607, 217, 4);
		
		//升级按钮背景
		MyImage image_button_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG08), 424, 53, 4);
		
		//退出按钮
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 765, 52, "upgradeCancel", 4);
		
		// initShape, initButton and initProgress add their layers to group after these
		// backgrounds, so the layers draw above them.
		this.addActor(sprite);
		group.addActor(image_bg);
		group.addActor(image_bg_lev);
		group.addActor(image_progress_bg);
		group.addActor(image_button_bg);
		group.addActor(button_cancel);
		
		// Order matters: initShape sets lev and the ability arrays, which initButton and
		// initProgress read.
		initShape();	
		initButton();
		initProgress();
		
		// The panel starts at scale 0 and grows to 1 over 0.3 s around (424, 240), overshooting
		// slightly with swingOut.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)); //出现的效果
 		
		return group;
	}

	private void initShape(){
	
		if (group_shape!=null) {
			group_shape.remove();
			group_shape.clear();
		}
		// Indexes the saved level array by hero id; an id outside that array throws.
		lev = MyData.gameData.getRoleLev()[roleID];
		for (int i = 0; i < 10; i++) {
			switch (i) {
			case 0:
				float valueMagnet = MyUITools.getMagnet(roleID, lev); // 吸铁石能力数值
				float maxValueMagnet = 7f; // 吸铁石最大能力数值
				// Each radius is value/max scaled to 105 px. For example, a magnet value of 3.5
				// out of 7 gives a radius of 52.5.
				abilityRadius[i] = (valueMagnet / maxValueMagnet) * 105; // 计算x比例
				abilityValues[i * 2] = valueMagnet;
				abilityValues[i * 2 + 1] = maxValueMagnet;
				break;
			case 1:
				float valueFlyCoin = MyUITools.getFlyCoin(roleID, lev);
				float maxValueFlyCoin = 100f;
				abilityRadius[i] = (valueFlyCoin / maxValueFlyCoin) * 105; // 计算y比例
				abilityValues[i * 2] = valueFlyCoin;
				abilityValues[i * 2 + 1] = maxValueFlyCoin;
				break;
			case 2:
				float valueBig = MyUITools.getBig(roleID, lev); // 大力丸能力数值
				float maxValueBig = 7f;  // 大力丸最大能力数值
				abilityRadius[i] = (valueBig / maxValueBig) * 105; // 计算x比例
				abilityValues[i * 2] = valueBig;
				abilityValues[i * 2 + 1] = maxValueBig;
				break;
			case 3:
				float valueEscalator = MyUITools.getEscalator(roleID, lev);
				float maxValueEscalator = 7f;
				abilityRadius[i] = (valueEscalator / maxValueEscalator) * 105; // 计算x比例
				abilityValues[i * 2] = valueEscalator;
				abilityValues[i * 2 + 1] = maxValueEscalator;
				break;
			case 4:
				float valueRush = MyUITools.getRush(roleID, lev);//野蛮冲撞
				float maxValueRush = 7f;
				abilityRadius[i] = (valueRush / maxValueRush) * 105; // 计算x比例
				abilityValues[i * 2] = valueRush;
				abilityValues[i * 2 + 1] = maxValueRush;
				break;
			case 5:
				float valueHunt = MyUITools.getHunt(roleID, lev);
				float maxValueHunt = 450;
				abilityRadius[i] = (valueHunt / maxValueHunt) * 105; // 计算x比例
				abilityValues[i * 2] = valueHunt;
				abilityValues[i * 2 + 1] = maxValueHunt;
				break;
			case 6:
				// The score and gold cases store only a value without a maximum, since
				// initProgress shows them as plain numbers rather than bars.
				abilityRadius[6] = MyUITools.getScore(-1, lev);
				abilityValues[i * 2] = MyUITools.getScore(roleID, lev);
				break;
			case 7:
				abilityRadius[7] = MyUITools.getGold(-1, lev);
				abilityValues[i * 2] = MyUITools.getGold(roleID, lev);
				break;
			case 8:
				abilityRadius[8] = 0;
				break;
			case 9:
				abilityRadius[9] = 0;
				break;
			}
		}

		// Places the six vertices 60° apart around (248, 243), offsetting by r/2 and r·√3/2. With
		// r = 52.5 the first vertex lands at about (221.75, 197.53).
		for (int i = 0; i < 6; i++){
			float endX = 0;
			float endY = 0;
			switch (i) {
			case 0: // 左上
				endX = 248 - abilityRadius[i]/2 ;
				endY = (float) (243 - abilityRadius[i]*Math.sqrt(3)/2);
				break;
							
			case 1: // 右上
				endX = 248 + abilityRadius[i]/2;
				endY = (float) (243 - abilityRadius[i]*Math.sqrt(3)/2);
				break;
			
			case 2: // 右
				endX = 248 + abilityRadius[i] ;
				endY = 243;
				break;
			
			case 3: // 右下
				endX = 248 + abilityRadius[i]/2;
				endY = (float) (243 + abilityRadius[i]*Math.sqrt(3)/2);
				break;
			
			case 4: // 左下
				endX = 248 - abilityRadius[i]/2;
				endY = (float) (243 + abilityRadius[i]*Math.sqrt(3)/2);
				break;
			
			case 5: // 左
				endX = 248 - abilityRadius[i];
				endY = 243;
				break;
			}
			vertexPositions[i][0] = endX;
			vertexPositions[i][1] = endY;

			GShapeSprite pointSprite = new GShapeSprite();
			pointSprite.setColor(MyUITools.color_point);
			pointSprite.createCircle(true, endX, endY, 2.5f);
			group_shape.addActor(pointSprite);
		}
		//画能力三角
		for (int i = 0; i < 6; i++){

			// Fills the hexagon as a fan of six triangles from the centre to vertex i and the next
			// one, with vertex 5 wrapping back to 0.
			GShapeSprite sprite = new GShapeSprite();
			sprite.setColor(MyUITools.color_triangle);
			sprite.createTriangle(true, 248, 243, vertexPositions[i][0], vertexPositions[i][1],
					vertexPositions[(i + 1) > 5 ? 0 : (i + 1)][0], vertexPositions[(i + 1) > 5 ? 0 : (i + 1)][1]);
			group_shape.addActor(sprite);
		}
		MyImage image_hp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER145), 245, 395, 4);
		group_shape.addActor(image_hp);
		
		int level = MyData.gameData.getRoleLev()[roleID]; //当前
		
		int[] levAdd = MyCharacter.roleData.get(roleID).getHpLevAdd();
			int nextHpLev = 0;
			// Takes the first threshold above the current level, which assumes levAdd is
			// ascending. nextHpLev stays 0 when none is higher.
			for (int i = 0; i < levAdd.length; i++) {
				if (level < levAdd[i]) {
					nextHpLev = levAdd[i];
					break;
				}
			}
						
			Label label_hpDes = new Label("人物将在" + nextHpLev + "级提升血量", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
			// The message switches to the max-level text when no threshold lies above the level or
			// the hero is already at its maximum.
			if (nextHpLev == 0||level==MyCharacter.roleData.get(roleID).getLevelMax()) {
				label_hpDes.setText("您当前等级已达最高级");
			}
			label_hpDes.setPosition(140, 382);
			group_shape.addActor(label_hpDes);
		group.addActor(group_shape);
	}
	
	
	/**
	 * Must run before getGroup, because initShape, initButton and initProgress call remove and
	 * clear on these groups.
	 */
	private void initGroup(){
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
		
	}
	/**
	 * 数值进度条
	 */
	private void initProgress(){
			
		// Detaching and emptying the layer lets touchUp rebuild it after an upgrade without
		// leaving duplicate actors.
		group_progress.remove();
		group_progress.clear();
		
		// Indices 0-5 become clipped bars and indices 6 and 7 become the score and gold numbers,
		// placed 156 px apart at x 540 and 696.
		for (int i = 0; i < 8; i++) {
			if (i > 5){ // 分别初始化下面两个能力
				GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int)abilityValues[i * 2], "", -2, 4);  
				num.setPosition(540 + (i-6) * 156, 318);
				group_progress.addActor(num);
			}
			else if (i < 6){ // 分别初始化六个能力进度条

				MyImage image_progress_bar = new MyImage(MyAssetsTools.getRegion(i + 168), 557, 109 + i * 34.5f, 4);
				GClipGroup clipGroup = new GClipGroup();
				// The clip starts half the bar's width and height back from its x/y, and its width
				// is the bar width times value/max. For example, a 200 px bar at 3.5 of 7 shows
				// 100 px.
				clipGroup.addActor(image_progress_bar);
				//设置裁剪区域

				clipGroup.setClip((int)(image_progress_bar.getX()-image_progress_bar.getWidth()/2), (int)(image_progress_bar.getY()-image_progress_bar.getHeight()/2), (int)(image_progress_bar.getWidth()*(abilityValues[i * 2] / abilityValues[i * 2 + 1])), (int)image_progress_bar.getHeight());	
				// The pattern ".0" prints one decimal with no forced integer digit, so 3.5 becomes
				// "3.5" and 0.5 becomes ".5".
				DecimalFormat df = new DecimalFormat(".0");
				GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), df.format(abilityValues[i * 2]), ".", -2, 4);  
				num.setPosition(728, 110 + i * 34);
				num.setScale(0.9f);
				clipGroup.addActor(image_progress_bar);
				group_progress.addActor(num);
				group_progress.addActor(clipGroup);
			}
		}
		
		MyImage image_arrow = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 763, 146, 4);
		MyImage image_bg_number = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 715, 350, 4);
		// The arrow cycles through the six bar rows as the level rises: level 7 gives 7%6 = 1, row
		// 0, y 111, and level 12 gives row 5, y 276.
		image_arrow.setPosition(780,MyData.gameData.getRoleLev()[roleID]%6==0?(111+5*33):(111+(MyData.gameData.getRoleLev()[roleID]%6-1)*33));
		// touchUp looks this actor up by name to place the progress-bar particle.
		image_arrow.setName("arrows");
		// Odd levels put this image at x 598 and even levels at x 756.
		image_bg_number.setPosition(598+(MyData.gameData.getRoleLev()[roleID]%2==1?0:1)*158,318);
		group_progress.addActor(image_arrow);
		group_progress.addActor(image_bg_number);
		group.addActor(group_progress);
		
	}
	
	/**
	 * 升级按钮
	 */
	private void initButton(){
		group_button.remove();
		group_button.clear();
		// Above level 60 the button switches to the diamond art and adds a diamond icon, matching
		// touchUp charging diamonds from level 61.
		if (lev>60) {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9), 615, 383, "upbygold", 4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 575, 383, 4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		}
		else {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8), 615, 383, "upbygold", 4);
			group_button.addActor(button_gold);
		}
		// Only the pass with i = 1 does anything, so exactly one price sprite is made, at x 605
		// using region 386.
		for (int i = 0; i < 2; i++) {
			if (i!=0) {
				if (lev<26){
					cost = lev*100;
				}
				else if (lev<61) {
					cost = 2500;
				}else {
					cost = 20;
				}
				num_cost = new GNumSprite(MyAssetsTools.getRegion(i>0?386:385), cost, "", -4, 4);
				
				num_cost.setPosition(i * 230 + 375, 383);
				num_cost.setOrigin(num_cost.getWidth()/2, num_cost.getHeight()/2);
				num_cost.setScale(0.8f);
				group_button.addActor(num_cost);
			}
			
		}
		 // The particle is created inside group_button, so the clear at the top of the next
		 // initButton call drops it.
		 particleUpgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(), button_gold.getY(),group_button);
		
		group.addActor(group_button);
		
	}
	
	@Override
	public void init() {
		// Creates the panel group and layer groups before getGroup uses them; run depends on
		// initButton having set button_gold and num_cost.
		me = this;
		group = new Group();
		roleID = MyRoleDiaog.roleID;
		initGroup();
		
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		// Starts the tutorial pointer on the upgrade button while the tutorial's upgrade step is
		// unfinished.
		if (MyData.teach.isPlayGame() && !MyData.teach.isRoleUp()) { // 升级指引
			MyData.teach.teach(616, 382);
		}
		
	}

	@Override
	public void run(float delta) {
		super.run(delta);

		// The level is re-read each frame so the max-level hiding applies as soon as an upgrade
		// reaches the cap.
		lev = MyData.gameData.getRoleLev()[MyRoleDiaog.roleID];
		if (lev>=MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) {
			button_gold.setVisible(false);
			if (image_diamond!=null) {
				image_diamond.setVisible(false);
			}
			num_cost.setVisible(false);
			if (particleMax!=null) {
				particleMax.setVisible(false);
			}
			if (particleUpgrade!=null) {
				particleUpgrade.setVisible(false);
			}
		}
	}
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is claimed; Scene2D then sends touchUp to this listener for
			// that pointer alone.
			if (pointer != 0) {
				return false;
			}
			return true;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String name = event.getTarget().getName();
			// Starts true, so any named target that does not clear it, cancel included, leads to
			// the three layers being rebuilt below.
			boolean isUpgrade = true;
			
			// Touches on unnamed actors are ignored; only the named buttons drive actions.
			if (name==null) {
				return;
			}
			if (pointer>1) {
				
			}else {
				System.out.println(name);
				if (name.equals("upgradeCancel")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

					// The panel shrinks to 0 first; the custom action runs after it in the
					// sequence, and returning true ends it after one step.
					ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f ,Interpolation.swingIn);
					GSimpleAction closeAction = new GSimpleAction(){

						@Override
						public boolean act(float delta) {
							// After the dialog is freed, the parent hero dialog redraws its shape,
							// skills, hearts and status to show the new level.
							MyRoleUpgradeDialog.this.free();
							MyRoleDiaog.initShape();
							MyRoleDiaog.initSkills();;
							MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
							MyRoleDiaog.initRoleStatus();
							if (MyData.teach.isRoleUp() && !MyData.teach.isPlaySecondRank()) {
								MyData.teach.teach(63, 28);
							}
							return true;
						} 
						
					};
					group.addAction(Actions.sequence(scaleTo, closeAction));
					
				}
				else if (name.equals("upbygold")) {
					// Below 61 the price is in gold, and the cost is the value initButton last
					// computed for the current level.
					if (lev<61) {
						// Upgrades only if the balance covers the cost and the hero is below its
						// maximum level; a failure shows a hint and leaves isUpgrade false so
						// nothing is rebuilt.
						if (MyData.gameData.getGold() - cost >= 0 && MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] < MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) { // 判断是否能升级
							MyData.gameData.addGolds(-cost);
							MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
							MyData.dailyData.addRoleUpgradeNum(1);
							GRecord.writeRecord(0, MyData.gameData);
							// Reaching the maximum level records the achievement and saves it to
							// record slot 1, separate from game data in slot 0.
							if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]==MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) {
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole, 1);
								GRecord.writeRecord(1, MyData.achieventData);
							}
							GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
						} else { // 不能升级
							MyHit.hint("金币不足", new Color(Color.WHITE),25);
							MyUITools.lockOfDG();
							isUpgrade = false;
							
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						}
						
						// The tutorial step finishes when hero 0, rather than the current hero, is
						// at level 5; it then points at the cancel button and saves record slot 3.
						if (!MyData.teach.isRoleUp()) {
							if (MyData.gameData.getRoleLev()[0] ==5) {
								MyData.teach.teach(765, 50);
								MyData.teach.setRoleUp(true);
								GRecord.writeRecord(3,MyData.teach);
							}
						}
					}
					else {
						
						// Same flow as the gold branch, but it checks and spends diamonds.
						if (MyData.gameData.getDiamond() - cost >= 0 && MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] < MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) { // 判断是否能升级
							MyData.gameData.addDiamonds(-(cost));
							MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
							MyData.dailyData.addRoleUpgradeNum(1);
							GRecord.writeRecord(0, MyData.gameData);
							if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]==MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) {
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole, 1);
								GRecord.writeRecord(1, MyData.achieventData);
							}
							GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
						} else { // 不能升级
							MyHit.hint("勾玉不足", new Color(Color.WHITE),25);
							MyUITools.lockOfDG();
							isUpgrade = false;
							
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						}
					}
				}
				else if (name.equals("promptcancel")) {
					isUpgrade = false;
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
					
				// Rebuilds in the same order as getGroup, so the new lev and ability arrays reach
				// the button and bars.
				if (isUpgrade){
					initShape();
					initButton();
					initProgress();
					if (name.equals("upbygold")) {
						GEffectGroup effectGroup = new GEffectGroup();
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(425, 230, effectGroup);
						// Locates the progress particle from the "arrows" image that initProgress
						// just re-created for the new level.
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(group.findActor("arrows").getX()+156-425, group.findActor("arrows").getY()-1, effectGroup);
						group.addActor(effectGroup);
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(424,240, group);
					}
				}
					
			}
		}
		
	}
	
}
