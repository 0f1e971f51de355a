/*
 * Builds a modal panel of seven reward rows, each trading counts from
 * MyData.gameData.getFontShujia() for an amount credited through addDiamond. init lays down a
 * full-screen touch-blocking mask, header images and a clipped, draggable list, and addbar builds
 * each row, using judgeCanGet to pick an active or inactive claim button. A claim credits the
 * amount, consumes counts through removeFont, saves the record, and then replaces the whole panel
 * with a new ShuJiaFont so every row is re-evaluated. The static shujiafontY carries the list's
 * scroll offset across that rebuild, and exit resets it to 0.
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

public class ShuJiaFont  extends MyGroup
{
	GShapeSprite mengban;
	/**
	 * Static, so it outlives the panel instance: a row tap stores the list's Y here just before
	 * the rebuild, and the new panel applies it in init.
	 */
	public static float shujiafontY;
	@Override
	public void init(){
		{
			mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);
			// A touchable full-screen rectangle catches touches so they do not reach actors behind
			// the panel.
			mengban.setTouchable(Touchable.enabled);
			addActor(mengban);
		}
		MyImgButton btn_close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 85, "close", 4);
		btn_close.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Closing does not store the list offset, so shujiafontY keeps whatever value it
				// last had.
				mengban.remove();
				mengban.clear();
				ShuJiaFont.this.remove();
				ShuJiaFont.this.clear();
			}

		});
		MyImage img_daidatou = new MyImage(PAK_ASSETS.IMG_GONGGAO001, 424, 228, 4);
		MyImage img_shuao = new MyImage(PAK_ASSETS.IMG_YUANDAN00, 424, 88, 4);
		Group tupg = new Group();
		tupg.addActor(img_daidatou);
		tupg.addActor(img_shuao);
		GClipGroup clgp_shiyon = new GClipGroup();
		// Only the part of listGroup inside this 560 by 267 window is drawn, which is what makes
		// the list scroll instead of overflowing the panel.
		clgp_shiyon.setClip(134, 118, 560, 267);
		listGroup = new Group();
		clgp_shiyon.addActor(listGroup);
		{
			// 透明的触摸层，用于拖动列表
			Actor dragArea = new Actor();
			dragArea.setTouchable(Touchable.enabled);
			// A group has no hit area of its own, so without this 848 by 848 actor, drags starting
			// in gaps between rows would not reach the move listener on listGroup.
			dragArea.setBounds(0, 0, 848, 848);
			listGroup.addActor(dragArea);
		}
		
		listGroup.setPosition(0, shujiafontY);
		// Arguments are reward amount, indexes of the character images, and row index; removeFont
		// adds the same amounts per row, so change both together.
		addbar(30,new int[]{515}, 0,listGroup);
		addbar(30,new int[]{516}, 1,listGroup);
		addbar(50,new int[]{347}, 2,listGroup);
		addbar(50,new int[]{348}, 3,listGroup);
		addbar(80, new int[]{515,516}, 4,listGroup);
		addbar(120, new int[]{347,348}, 5,listGroup);
		addbar(300, new int[]{515,516,347,348}, 6,listGroup);
		
		listGroup.addListener(MyUItools.getMoveListener(listGroup, 654, 435, 5, false));
		addActor(tupg);
		addActor(clgp_shiyon);
		addActor(btn_close);
		
	}
	Group listGroup;
	/**
	 * 
	 * @param rewardNum 奖励的勾玉数
	 * @param figindex 哪些字
	 * @param step 第几行
	 */
	private void addbar(final int rewardNum, int[]figindex, final int step, Group group){
		// Rows are 70 units apart: step 0 sits at y 116, step 6 at 116 + 420 = 536.
		MyImage img = new MyImage(PAK_ASSETS.IMG_YUANDAN02, 173, 116+step*70, 0);
		img.setTouchable(Touchable.enabled);
		group.addActor(img);
		for(int i = 0; i < figindex.length; i++){
			// Character images sit 45 units apart from x 202, so the four-image row 6 spans x 202,
			// 247, 292 and 337.
			group.addActor(new MyImage(figindex[i], 202+i*45, 127+step*70, 0));
		}
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIZI11),"X" + rewardNum, "X", 0, 4);
		num.setPosition(512, 150+step*70);
		MyImgButton btn;
	// Evaluated once when the row is built, so both the button image and the touchUp branch stay
	// fixed until the panel is rebuilt after a tap.
	final	boolean canGet = judgeCanGet(step);
		if(canGet)
			btn = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, 150+step*70, "", 4);
		else
			btn = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, 150+step*70, "", 4);
		btn.setOrigin(btn.getWidth()/2, btn.getHeight()/2);
		btn.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(canGet){
					MyData.gameData.addDiamond(rewardNum);
					removeFont(step);
					// Saved after removeFont, so the record holds the lowered counts together with
					// the credited amount.
					GRecord.writeRecord(0, MyData.gameData);
					MyHit.hint("恭喜：获得"+rewardNum+"勾玉!", new Color(Color.WHITE), 25);
				}
				else{
					MyHit.hint("还没收集到这个字哦~~", new Color(Color.WHITE), 25);
				}
				// 记住列表位置，重建面板以刷新状态
				shujiafontY = listGroup.getY();
				
				// The old panel is detached before the new one is added, so only one panel and one
				// mask remain on the layer; the rebuild also runs after a refused claim.
				mengban.remove();
				ShuJiaFont.this.remove();
				GStage.addToLayer(GLayer.top, new ShuJiaFont());
			}
		});
		group.addActor(num);
		group.addActor(btn);
	}
	/**
	 * Lowers by one each count the row needs and adds the row's amount to the font reward total;
	 * callers check judgeCanGet first, so counts are not pushed below zero through this panel.
	 */
	private void removeFont(int step){
		
		switch (step) {
		case 0:
			MyData.gameData.getFontShujia()[0]-=1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);
			break;
		case 1:
			MyData.gameData.getFontShujia()[1]-=1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);
			break;
		case 2:
			MyData.gameData.getFontShujia()[2]-=1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);
			break;
		case 3:
			MyData.gameData.getFontShujia()[3]-=1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);
			break;
		case 4:
			MyData.gameData.getFontShujia()[0]-=1;
			MyData.gameData.getFontShujia()[1]-=1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+80);
			break;
		case 5:
			MyData.gameData.getFontShujia()[2]-=1;
			MyData.gameData.getFontShujia()[3]-=1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+120);
			break;
		case 6:
			MyData.gameData.getFontShujia()[0]-=1;
			MyData.gameData.getFontShujia()[1]-=1;
			MyData.gameData.getFontShujia()[2]-=1;
			MyData.gameData.getFontShujia()[3]-=1;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+300);
			break;
		default:
			break;
		}
	}
	/**
	 * Row 0 to 3 needs its own count above zero, row 4 needs counts 0 and 1, row 5 counts 2 and 3,
	 * row 6 all four. With counts {1, 0, 2, 2}, rows 0, 2, 3 and 5 can be claimed and rows 1, 4
	 * and 6 cannot.
	 */
	private boolean judgeCanGet(int step){
		int[] shuji = MyData.gameData.getFontShujia();
		switch (step) {
		case 0:
			if(shuji[0]>0){
				return true;
			}
			
			break;
		case 1:
			if(shuji[1]>0){
				return true;
			}
		
			break;
		case 2:
			if(shuji[2]>0){
				return true;
			}
			break;
		case 3:
			if(shuji[3]>0){
				return true;
			}
			break;
		case 4:
			if(shuji[0]>0&&shuji[1]>0){
				return true;
			}
			break;
		case 5:
			if(shuji[2]>0&&shuji[3]>0){
				return true;
			}
			break;
		case 6:
			if(shuji[0]>0&&shuji[1]>0&&shuji[2]>0&&shuji[3]>0){
				return true;
			}
			break;
		default:
			return false;
	}
		return false;
	}
	@Override
	public void exit() {
		// A panel built after exit starts with its list at the top again.
		shujiafontY = 0;
	}
}
