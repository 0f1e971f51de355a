/*
 * Builds a status strip for the currently selected role: a background, an advance-level badge, the
 * name, heart icons and a level label. The strip then drops in from 480 below to y 0 with a 0.6
 * second bounce. The visuals are built only when screenId is 0; for other values, init only
 * computes heartNums and roleLevel. The init order matters, because the name is placed from the
 * badge and the hearts are placed from the name. For a non-zero screen, setScreenId must be called
 * before init.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCharacterStatus extends MyGroup {
	private int roleID ,roleLevel, roleLev, heartNums,screenId;
	private MyCharacter character;
	private MyImage image_roleQuality,image_roleName,image_heart;
	private int qualityId,nameId,backgroundId;
	
	private void initRoleQuality() {
		if(screenId==0){
			image_roleQuality = new MyImage(MyAssetsTools.getRegion(MyUITools.roleLev[getRoleLev()]), 285, 90, 4);
			addActor(image_roleQuality);
		}
	}
	private void initRoleName() {
		if (screenId==0) {
			// The name's x is the badge's centre plus half the name's width. For example, a badge
			// at x 285 that is 60 wide and a name region 80 wide put the name at 285 + 30 + 40 =
			// 355.
			image_roleName = new MyImage(MyAssetsTools.getRegion(MyUITools.roleName[roleID]), 
					image_roleQuality.getX()+image_roleQuality.getWidth()/2+MyAssetsTools.getRegion(MyUITools.roleName[roleID]).getRegionWidth()/2, 85, 4);
			addActor(image_roleName);
		}
	}
	private void initHeart() {
		setHeartNums(character);
		if (screenId==0) {
			for (int i = 0; i < heartNums; i++) {
				// Hearts start at the name's centre and step right by 38 units each, so the third
				// heart is 76 units past the first.
				image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), image_roleName.getX()+image_roleName.getWidth()/2+i*38,75, 4);
				addActor(image_heart);
			}
		}
	}
	private void initRoleLevel() {
		roleLevel = character.getLev();			
		if(screenId==0){
			Label label = new Label("等级:" + roleLevel + "级",
					new Label.LabelStyle(MyAssets.font, Color.GREEN));
			label.setPosition(460, 92);
			addActor(label);
		}
	}
	
	private void initBackground() {
		MyImage image = null;
		if(screenId==0){
			image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI001), 450, 85, 4);
			addActor(image);
		}
	}
	
	public void setScreenId(int screenId)
	{
		this.screenId=screenId;
	}
	public void setQualityId(int qualityId){
		this.qualityId=qualityId;
	}
	public void setNameId(int nameId){
		this.nameId=nameId;
	}
	@Override
	public void init() {
		roleID = MyData.gameData.getRoleSelectId();
		character = MyCharacter.roleData.get(roleID);
		initBackground();
		initRoleQuality();
		initRoleName();
		initHeart();
		initRoleLevel();
		// The strip starts 480 below and moves up by 480, so it comes to rest at y 0.
		setY(-480);
		addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
	}

	@Override
	public void exit() {
		
	}
	/**
	 * Reads the role's advance level from the game data and caches it in roleLev; the value
	 * indexes MyUITools.roleLev.
	 */
	private int getRoleLev() {
		roleLev = MyData.gameData.getRoleAdvance()[roleID];
		return roleLev;
	}
	
	// 基础生命数加上已达到的加心等级数
	public void setHeartNums(MyCharacter character){
		heartNums = character.getHpMin();
		int extraHearts = 0;
		int[] hpLevAdd = character.getHpLevAdd();
		for (int i = 0; i < hpLevAdd.length; i++) {
			if (character.getLev() >= hpLevAdd[i]) {
				extraHearts++;
			}
		}
		heartNums += extraHearts;
	}

}
