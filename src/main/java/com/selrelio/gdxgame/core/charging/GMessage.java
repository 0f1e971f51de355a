package com.selrelio.gdxgame.core.charging;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Purchase sender. send(n) asks the platform to charge pay point n; paid runs sendSuccess(),
 * unpaid takes the failure path. Pay points: 0/1/2 diamonds 20/65/300, 3 czlb, 4 hhlb, 5 tylb,
 * 6 jslb, 7 scfh, 8 ydfh, 9 fhlb (the three revive packs), 10 lucky-draw buy-all, 11 week card,
 * 12 month card, 13 hllb, 14 cwlb, 15 zzlb, 16 jsdlb.
 */
public class GMessage {

	public static int payIndex;
	/** When true, a new-gift jsdlb dialog picks GameSpecial.giftType at random (MyGift). */
	public static boolean isGiftRandom;

	/** Money spent per pay point, in whole yuan (the 0.1 yuan packs count 0). */
	private static final int[] spend = { 2, 5, 20, 25, 30, 0, 15, 0, 2, 8, 20, 10, 24, 15, 21, 28, 25 };

	public static void send(int index) {
		payIndex = index;
		if (GMain.payInter.pay(index)) {
			sendSuccess();
		} else {
			sendFail();
		}
	}

	/**
	 * Grants what pay point payIndex buys and saves it. A gift dialog that is open is closed and
	 * its owner told (MyGift.ss()); an open revive panel revives the role.
	 */
	public static void sendSuccess() {
		MyGift.hintText = null;
		String text = null;
		boolean revive = false;
		switch (payIndex) {
		case 0:
			MyGift.addDiamond20();
			text = "获得勾玉X20";
			break;
		case 1:
			MyGift.addDiamond65();
			text = "获得勾玉X65";
			break;
		case 2:
			MyGift.addDiamond300();
			text = "获得勾玉X300";
			break;
		case 3:
			MyGift.addCZLB();
			break;
		case 4:
			MyGift.addHHLB();
			break;
		case 5:
			MyGift.addTYLB();
			MyData.gameData.setGetTYLB(true);
			// The trial pack is bought once: its hub button goes away.
			if (MyFunctionBar.actor_xiangyaolb != null) {
				MyFunctionBar.button_xiangyaolb.remove();
				MyFunctionBar.actor_xiangyaolb.remove();
			}
			text = "获得护盾X1,勾玉X15,金币X1500";
			break;
		case 6:
			MyGift.addXYLB();
			break;
		case 7:
			MyGift.addSCFHLB();
			MyData.gameData.addReviveNum();
			text = "获得护盾X1,终极冲刺X1,立即复活";
			revive = true;
			break;
		case 8:
			MyGift.addYDFHLB();
			MyData.gameData.addReviveNum();
			text = "获得终极冲刺X1,生命接力X1,勾玉X10,立即复活";
			revive = true;
			break;
		case 9:
			MyGift.addJGLB();
			MyData.gameData.addReviveNum();
			text = "获得护盾X2,生命接力X1,终极冲刺X1,勾玉X50,立即复活";
			revive = true;
			break;
		case 10:
			MyGift.addGGLB();
			text = "获得勾玉X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10";
			// MyLuckyDrawScreen.run() then leaves the screen.
			MyLuckyDrawScreen.isLuckGiftBuySuccess = true;
			break;
		case 11:
			MyGift.addVIPSilver();
			text = "获得超值银卡";
			if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCornucopia) {
				MyCornucopiaScreen.buyVIPSilver();
				MyCornucopiaScreen.refreshLabel();
			}
			break;
		case 12:
			MyGift.addVIPGold();
			text = "获得超值金卡";
			if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCornucopia) {
				MyCornucopiaScreen.buyVIPGold();
				MyCornucopiaScreen.refreshLabel();
			}
			break;
		case 13:
			MyGift.addHUOLILB();
			text = "获得勾玉X150,金币X2888,生命接力X2,终极冲刺X5";
			break;
		case 14:
			MyGift.addCHANGWANLB();
			text = "获得勾玉X250,金币X5888,开局冲刺X10,护盾X5,终极冲刺X5";
			break;
		case 15:
			MyGift.addZHIZUNLB();
			guoGuanGiftOver();
			break;
		case 16:
			MyGift.addJSDLB();
			break;
		}
		if (text == null) {
			text = MyGift.hintText;
		}
		MyData.gameData.addSpendRMBs(spend[payIndex]);
		MyZhongGaoScreen.jifeiSuccess = true;
		GRecord.writeRecord(0, MyData.gameData);
		if (text != null) {
			MyHit.hint(text, Color.WHITE, 75);
		}
		if (revive && MyRank.revive != null && MyRank.revive.getStage() != null) {
			MyRank.revive.free();
			MyRevive.revive();
		}
		if (MyGift.isOpen()) {
			MyGift.free();
			MyCoverScreen.isCanback = false;
			GameSpecial.isShowNewLB = false;
			MyGift.ss();
		}
	}

	/** Unpaid: nothing is granted. An open gift dialog's owner is told (MyGift.sf()). */
	private static void sendFail() {
		if (payIndex == 15) {
			guoGuanGiftOver();
		}
		if (MyGift.isOpen()) {
			MyGift.sf();
		}
	}

	/** Lucky-draw buy-all at AB 3 (pay point 15) goes on, paid or not. */
	private static void guoGuanGiftOver() {
		if (MyLuckyDrawScreen.isGuoGuanGift) {
			MyLuckyDrawScreen.isGuoGuanGift = false;
			MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
		}
	}
}
