/*
 * Builds a modal dialog that shows the selected role's advancement tier and lets the player spend
 * gold and soul fragments to raise it. init creates the container group, getGroup fills it with
 * the frame art and a cancel button, and then initLeft and initRight build the tier art and the
 * skill and cost panel from MyData.gameData and MyCharacter.roleData for MyRoleDiaog.roleID. The
 * group pops in from scale 0 around (424, 240). A listener on this dialog either closes it or runs
 * an upgrade, which charges the costs, saves, and rebuilds both panels and the role dialog.
 * initRight stores the costs in fields that the upgrade branch reads, so it must run before any
 * upgrade tap.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyAdvanceDialog extends MyGroup implements MyDialog {
	
	/**
	 * Content container that gets scaled; init must create it before getGroup runs, because every
	 * add below goes into it.
	 */
	private Group group;
	/**
	 * Static, so all instances share one mask sprite; getGroup resets its full-screen rectangle
	 * and colour each time.
	 */
	private static GShapeSprite mengban = new GShapeSprite();
	private Group group_left;
	private Group group_right;
	/**
	 * roleAdvance, costSone and costGold are written by initRight and read by the upgrade branch
	 * of the listener.
	 */
	private int roleAdvance;//角色进阶
	private int costSone;//所需灵魂
	private int costGold;//所需金币
	
	@Override
	public Group getGroup() {
		
		mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		//对话框大图
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 240, 4);
		//角色升级
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG04), 424, 63, 4);
		MyImage info = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG03), 604, 240, 4);
		//取消
		MyImgButton cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 785, 55, "cancel", 4);
		
		// The mask goes on this actor, not on group, so the pop-in scaling leaves it covering the
		// whole screen.
		addActor(mengban);
		group.addActor(image_bg);
		group.addActor(image_title);
		group.addActor(info);
		group.addActor(cancel);
		
		// Both panels are added after the frame images, so they draw on top of them.
		initLeft();
		initRight();
		
		//先将分组缩放大小设置为0
		group.setScale(0.0f);
		//设置缩放点
		group.setOrigin(424, 240);
		//设置动作
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		
		// The scale-in action is already queued, so it plays once init adds this group to the
		// dialog.
		return group;
	}

	/**
	 * Builds the left panel the first time; on later calls it detaches and empties the old panel
	 * so an upgrade can rebuild it without stacking duplicate actors.
	 */
	private void initLeft() {
		
		if (group_left == null) {
			group_left = new Group();
		}else{
			group_left.remove();
			group_left.clear();
		}
		
		//角色静默背景
		SpineActor role_silhouette = new SpineActor(MyUITools.roleInset[MyRoleDiaog.roleID]);
		role_silhouette.setPosition(225, 215);
		// RGB of 0.4 at full alpha darkens the spine actor into a grey silhouette.
		role_silhouette.setColor(0.4f, 0.4f, 0.4f, 1);
		group_left.addActor(role_silhouette);
		
		//左侧图片
		MyImage select = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER76), 255, 250, 4);
		group_left.addActor(select);
		
		//角色进阶
		MyImage advance = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER77), 115, 337, 4);
		group_left.addActor(advance);
		
		// These checks are cumulative, not exclusive: tier 2 shows the images for both the first
		// and second checks but not the third.
		if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 1){//二阶以上
			MyImage advance2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER78), 200, 221, 4);
			group_left.addActor(advance2);
		}
		if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 2){//三阶以上
			MyImage advance3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER79), 325, 288, 4);
			group_left.addActor(advance3);
		}

		if(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 3){//满阶
			MyImage advance4 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER80), 396, 165, 4);
			group_left.addActor(advance4);
		}
		
		// The panel is re-added because remove() above detached it from group.
		group.addActor(group_left);
	}
	
	/**
	 * Rebuilds the right panel with the same detach-and-clear reuse as initLeft, and refreshes the
	 * cost fields.
	 */
	private void initRight() {
		if (group_right == null) {
			group_right = new Group();
		}else{
			group_right.remove();
			group_right.clear();
		}
		//角色阶级图片
		int index = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
		// Below tier 3 this shows the next tier's image, and at tier 3 it shows that tier's own:
		// index 1 reads roleLev[2], while index 3 reads roleLev[3].
		TextureRegion roleLevel = MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] < 3 ? index + 1 : index]);
		MyImage level = new MyImage(roleLevel, 510, 120, 4);
		
		//角色姓名
		TextureRegion nameText = MyAssetsTools.getRegion(MyUITools.roleName[MyRoleDiaog.roleID]);
		// The name sits right of the tier image, offset by half of each width plus a 10 pixel gap.
		MyImage name = new MyImage(nameText, 510 + level.getWidth()/2 + nameText.getRegionWidth()/2 + 10, 120, 4);
		
		//角色进阶属性图片
		int skillID1 = 0;
		int skillID2 = 0;
		int skillID3 = 0;
		
		// Tier 0 uses getSkill1, tier 1 uses getSkill2, and tiers 2 and 3 use getSkill3. Entries 0
		// and 1 are the passive skills. The active skill's slot grows by one with each array: for
		// role 0 it is 2, 3, then 4, and for roles 1 to 4 it is 4, 5, then 6. For any other role
		// ID, skillID3 stays 0.
		switch (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]) {
		case 0:
			
			skillID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[0];
			skillID2 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[1];
			
			switch (MyRoleDiaog.roleID) {//找到主动技能的ID
			case 0:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[2];
				break;
			case 1:
			case 2:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
				break;
			case 3:
			case 4:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
				break;
			default:
				break;
			}
			break;
		case 1:
			skillID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[0];
			skillID2 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[1];
			
			switch (MyRoleDiaog.roleID) {//找到主动技能的ID
			case 0:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[3];
				break;
			case 1:
			case 2:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
				break;
			case 3:
			case 4:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
				break;
			default:
				break;
			}
			break;

		case 2:
		case 3:
			skillID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[0];
			skillID2 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[1];
			
			switch (MyRoleDiaog.roleID) {//找到主动技能的ID
			case 0:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[4];
				break;
			case 1:
			case 2:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
				break;
			case 3:
			case 4:
				skillID3 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		//主动技能图片
		TextureRegion activeSkill = MyAssetsTools.getRegion(MyData.roleSkillData.get(skillID3).getImgName() + ".png");
		MyImage activeSkillTexture = new MyImage(activeSkill, 535, 225, 4);
		// The name lets the listener find this icon with group.findActor and place the skill
		// particle on it.
		activeSkillTexture.setName("imageSkill");
		
		//进阶按钮
		MyImgButton advanceUpgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6), 628, 405, "advanceUpgrade", 4);
		
		//主动技能描述文字
		Label activeContent = new Label(MyData.roleSkillData.get(skillID3).getInfo(), new Label.LabelStyle(MyAssets.font,Color.BLACK));
		// Wrapping within the 185-pixel width keeps long active-skill text inside the panel.
		activeContent.setWrap(true);
		activeContent.setAlignment(Align.topLeft);//左上对齐
		activeContent.setWidth(185);
		activeContent.setFontScale(0.9f);
		activeContent.setPosition(590, 190);
		
		//被动技能描述
		String advanceInfo = MyData.roleSkillData.get(skillID1).getInfo()+"\r\n"+MyData.roleSkillData.get(skillID2).getInfo();
		Label advanceContent = new Label(advanceInfo, new Label.LabelStyle(MyAssets.font,Color.BLACK));
		advanceContent.setFontScale(0.9f);
		advanceContent.setPosition(590, 285);
		
		//升阶所需灵魂数量
		roleAdvance = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
		int advance[] = MyCharacter.roleData.get(MyRoleDiaog.roleID).getAdvance();
		// advance holds one (souls, gold) pair per tier, and the index is clamped at 2. Tier 1
		// reads advance[2] and advance[3]; tiers 2 and 3 both read advance[4] and advance[5].
		costSone = advance[(roleAdvance > 2 ? 2 : roleAdvance) * 2];
		//升阶所需金币
		costGold = advance[(roleAdvance > 2 ? 2 : roleAdvance) * 2 + 1];
		
		//所需灵魂数量和拥有数量
		Label costSoneNum = new Label(MyData.gameData.getRoleFrag() + "/" + costSone, new Label.LabelStyle(MyAssets.font, Color.BLACK));
		costSoneNum.setFontScale(0.8f);
		costSoneNum.setPosition(564, 353);
		//所需金币数量
		Label costGoldNum = new Label("" + costGold, new Label.LabelStyle(MyAssets.font, Color.BLACK));
		costGoldNum.setFontScale(0.8f);
		costGoldNum.setPosition(660, 353);
		
		group_right.addActor(level);
		group_right.addActor(name);
		group_right.addActor(activeSkillTexture);
		group_right.addActor(activeContent);
		group_right.addActor(advanceContent);
		
		// The cost labels are left out at max tier as well. The button particle is created inside
		// group_right, so the next rebuild clears it.
		if(roleAdvance != 3){//已满阶时没有进阶按钮
			group_right.addActor(advanceUpgrade);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(advanceUpgrade.getX(), advanceUpgrade.getY(), group_right);
			group_right.addActor(costGoldNum);
			group_right.addActor(costSoneNum);
		}
		
		// group_right is added after group_left, so the right panel draws above it.
		group.addActor(group_right);
	}

	@Override
	public void init() {
		// Created first because getGroup adds everything into this group.
		group = new Group();
		
		addActor(getGroup());
		// The listener is on this dialog, so taps on child buttons bubble up to it, and the event
		// target's name tells which one was hit.
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {
		
	}
	
	/**
	 * Dispatches taps by the target actor's name. position holds one light-effect point per
	 * reached tier, indexed by the new tier minus 1: reaching tier 2 plays the light at (343,
	 * 322).
	 */
	class MyInputListener extends InputListener {

		//各阶光效位置
		float [][]position = {
				{200, 265},
				{343, 322},
				{380, 185}
		};
		@Override
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {

			// Only the first pointer is accepted; returning true is what makes touchUp arrive for
			// this touch.
			if(pointer != 0)return false;
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			
			Actor hit = event.getTarget();
			String listName = hit.getName();
			
			// Unnamed actors, such as images and the mask, are ignored.
			if(listName == null) return;
			if(pointer > 1) return;
			
			System.out.println(hit.getName());
			
			if (listName.equals("cancel")) {//取消
				
				// The sequence frees the dialog only after the 0.3-second shrink ends, and act
				// returns true so the free runs once.
				ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction runnable = new GSimpleAction(){

					@Override
					public boolean act(float delta) {
						MyAdvanceDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(scaleTo, runnable));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

			}else
			if (listName.equals("advanceUpgrade")) {//升阶
				
				// Gold is checked before fragments, so only the first shortfall shows a hint.
				if(costGold > MyData.gameData.getGold()){
					MyHit.hint("\u91d1\u5e01\u4e0d\u8db3", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					
				}else if(costSone > MyData.gameData.getRoleFrag()){
					MyHit.hint("\u7cbe\u9b44\u4e0d\u8db3", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					
				}else{
					
					// Resources are charged only while the tier is below 3; the rebuild below runs
					// either way.
					if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] < 3) {
						
						MyData.gameData.addRoleAdvances(MyRoleDiaog.roleID);//升阶
						MyData.gameData.addGolds(-costGold);//扣除金币
						MyData.gameData.addRoleFrags(-costSone);//扣除灵魂
						GSound.playSound(PAK_ASSETS.SOUND_JINJIE);
						
					}
					//重新初始化升阶UI界面数据
					initLeft();
					initRight();
					MyRoleDiaog.initShape();//血量进度图
					MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
					MyRoleDiaog.initRoleStatus();//重新初始化角色属性
					MyRoleDiaog.initSkills();//重新初始化技能
					//更新写入数据
					GRecord.writeRecord(0, MyData.gameData);
					//添加光效
					final GEffectGroup effect = new GEffectGroup();
					//技能图标光效
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_JINENG).create(group.findActor("imageSkill").getX(), group.findActor("imageSkill").getY(), effect);
					// The effect group lives in group_right, so the next initRight clears it. The
					// tier light below uses the tier just reached; tier 1 plays at (200, 265).
					group_right.addActor(effect);
					//当前阶光效
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_LIGHT01).create(position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] - 1][0], position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] - 1][1], effect);
				}
			}
		}
	}
}
