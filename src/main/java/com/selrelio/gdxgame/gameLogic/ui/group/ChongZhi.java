/*
 * Builds a modal panel listing four reward rows with spending thresholds of 30, 50, 80 and 120,
 * which scroll inside a clipped area. Each row's claim button picks one of three images from two
 * things: whether total spend reaches the row's threshold, and whether that step's claimed flag is
 * set. Tapping a claim button may grant the reward through addReward, which sets the flag and
 * writes the record. It then stores the scroll offset in the static chongzhiY, removes this panel
 * and adds a new ChongZhi to the top layer. That rebuild is the only way the row images and
 * conditions pick up the new state.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class ChongZhi extends MyGroup {
	// 遮罩
	GShapeSprite mengban;
	Group listGroup;
	/**
	 * This is static, so the offset outlives the instance and lets the rebuilt panel open where
	 * the old one was scrolled; it starts at 0.
	 */
	public static float chongzhiY;//记录滑动位置
	@Override
	public void exit() {
	}
	@Override
	public void init() {
		mengban = new GShapeSprite();//矩形遮罩
		mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// The full-screen mask is touchable so it can take touches anywhere behind the panel.
		mengban.setTouchable(Touchable.enabled);
		this.addActor(mengban);
		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 85, "close", 4);//关闭按钮
		close.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);//音效
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Closing does not update chongzhiY, so the next opening reuses the offset saved
				// by the last claim tap.
				mengban.clear();
				mengban.remove();
				ChongZhi.this.clear();
				ChongZhi.this.remove();
			}
		});
		MyImage background1 = new MyImage(PAK_ASSETS.IMG_GONGGAO001, 424, 228, 4);//背景图片
		MyImage background2 = new MyImage(PAK_ASSETS.IMG_YUANDAN07, 420, 88, 4);
		Group group = new Group();
		group.addActor(background1);
		group.addActor(background2);
		GClipGroup clipgroup = new GClipGroup();//滑动
		// Rows are drawn only inside this 560 by 267 window, so the list can scroll past its edges
		// without showing outside the panel.
		clipgroup.setClip(134, 118, 560, 267);
		listGroup = new Group();
		// Restores the saved scroll offset before any rows are added.
		listGroup.setPosition(0,chongzhiY);
		clipgroup.addActor(listGroup);
		// This invisible touchable 848x848 actor gives listGroup a hit area, so drags that start in
		// gaps between rows still reach the move listener on listGroup.
		Actor dragArea = new Actor();
		dragArea.setTouchable(Touchable.enabled);
		dragArea.setBounds(0, 0, 848, 848);
		listGroup.addActor(dragArea);
		// Each row is placed 70 units below the previous one, so the four rows start at bar y 116,
		// 186, 256 and 326.
		addbar(0, 30,listGroup);
		addbar(1, 50,listGroup);
		addbar(2, 80,listGroup);
		addbar(3, 120,listGroup);
		listGroup.addListener(MyUItools.getMoveListener(listGroup, 380, 377, 5f, false));//滑动监听
		this.addActor(group);
		this.addActor(clipgroup);
		this.addActor(close);
	}
	//条的创造
	//step代表第几条，spend为所需充值金额
	private void addbar(final int step, int spend,Group group) {
		// Every element of a row is offset by 70*step; for step 2, the bar sits at y 256, the
		// number at 287, the item icons at 260 and the claim button at 290.
		MyImage bar1 = new MyImage(PAK_ASSETS.IMG_YUANDAN08, 173, 70*step+116, 0);
		bar1.setTouchable(Touchable.enabled);
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_YUANDAN01), spend, "",-2, 4);//可变数字
		num.setTouchable(Touchable.enabled);
		num.setPosition(266-2, 70*step+147);//该类特性需要减去2
		group.addActor(bar1);
		group.addActor(num);
		// Reward icons are laid out left to right from x 320, using 380, 435 and 490 for further
		// icons; a step outside 0 to 3 gets no icons.
		switch (step) {
		case 0:
			MyImage one = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, 70*step+120, 0);
			group.addActor(one);
			one.setTouchable(Touchable.enabled);
			break;
		case 1:
			MyImage two = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, 70*step+120, 0);
			MyImage two2 = new MyImage(PAK_ASSETS.IMG_YUANDAN10, 380, 70*step+120, 0);
			group.addActor(two);
			group.addActor(two2);
			two.setTouchable(Touchable.enabled);
			two2.setTouchable(Touchable.enabled);
			break;
		case 2:
			MyImage three = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, 70*step+120, 0);
			MyImage three1 = new MyImage(PAK_ASSETS.IMG_YUANDAN11, 380, 70*step+120, 0);
			MyImage three2 = new MyImage(PAK_ASSETS.IMG_YUANDAN12, 435, 70*step+120, 0);
			MyImage three3 = new MyImage(PAK_ASSETS.IMG_YUANDAN13, 490, 70*step+120, 0);
			group.addActor(three);
			group.addActor(three1);
			group.addActor(three2);
			group.addActor(three3);
			three.setTouchable(Touchable.enabled);
			three1.setTouchable(Touchable.enabled);
			three2.setTouchable(Touchable.enabled);
			three3.setTouchable(Touchable.enabled);
			break;
		case 3:
			MyImage four = new MyImage(PAK_ASSETS.IMG_YUANDAN14, 320, 70*step+120, 0);//物品
			group.addActor(four);
			four.setTouchable(Touchable.enabled);
			break;
		default:
			break;
		}
		// canGet is computed once, when the row is built, and captured by the listener, so it
		// reflects spending at build time only.
		final boolean canGet = MyData.gameData.getSpendRMB() >= spend ? true
				: false;
		MyImgButton get;
		if (canGet) {
			// The claimed-flag array is indexed by step, so it must have at least four entries for
			// steps 0 to 3.
			if (MyData.gameData.getFanliGet()[step])
				get = new MyImgButton(PAK_ASSETS.IMG_JIZI10, 585, 70*step+150,"",4);//已领取图片
			else
				get = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, 70*step+150,"",4);//可领取图片
		} else {
			get = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, 70*step+150,"",4);//不能领取图片
		}
		// The origin is centred so that any scaling or rotation of the button happens about its
		// middle.
		get.setOrigin(get.getWidth()/2, get.getHeight()/2);
		get.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);//音效
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// There are three outcomes: spend is too low, the reward is already claimed (show
				// a hint), or the reward is granted now.
				if (canGet) {
					if (MyData.gameData.getFanliGet()[step])
						MyHit.hint("已领取", new Color(Color.WHITE), 25);
					else
						addReward(step);
				} else {
					MyHit.hint("还没达到要求哦~~", new Color(Color.WHITE), 25);
				}
				// The offset is saved before this panel is removed, because the new instance reads
				// it in init.
				chongzhiY=listGroup.getY();
				mengban.remove();
				ChongZhi.this.remove();
				// 重新生成充值界面以刷新状态
				GStage.addToLayer(GLayer.top, new ChongZhi());
			}
		});
		group.addActor(get);
	}
	/**
	 * Grants the rewards for one step and sets that step's claimed flag. Step 3 gives the role at
	 * index 3, or 400 diamonds if that role is already owned. The record is written after the
	 * switch for any step value, even one with no case.
	 */
	private void addReward(int step) {
		switch (step) {
		case 0:
			MyData.gameData.addGold(5000);
			MyData.gameData.getFanliGet()[0] = true;
			MyHit.hint("获得5000金币~~", new Color(Color.WHITE), 25);
			break;
		case 1:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(100);
			MyData.gameData.getFanliGet()[1] = true;
			MyHit.hint("获得5000金币、100勾玉~~", new Color(Color.WHITE), 25);
			break;
		case 2:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(200);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.getFanliGet()[2] = true;
			MyHit.hint("获得5000金币、200勾玉、5个护盾、5个终极冲刺~~", new Color(Color.WHITE), 25);
			break;
		case 3:
			// When the role is already owned, the player gets diamonds instead, so a second claim
			// path never gives the role twice.
			if (MyData.gameData.getRolePurchased()[3]) {
				MyData.gameData.addDiamond(400);
				MyHit.hint("已有金蛇夫人~~获得400勾玉~~", new Color(Color.WHITE), 25);
			} else {
				MyData.gameData.getRolePurchased()[3] = true;
				MyHit.hint("获得金蛇夫人~~", new Color(Color.WHITE), 25);
			}
			MyData.gameData.getFanliGet()[3] = true;
		default:
			break;
		}
		GRecord.writeRecord(0, MyData.gameData);
	}
}
