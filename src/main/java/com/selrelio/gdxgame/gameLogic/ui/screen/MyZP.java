/*
 * Shows a spinning-wheel overlay on the top-most layer, but only when ishaveZP is set and
 * payInter.getAB() is non-zero. The turn button starts a single rotation of the pointer. When the
 * rotation ends, the overlay is emptied and filled with either an interstitial ad or a gift panel.
 * Closing the gift panel can add a confirmation dialog, which sends purchase messages from toPay.
 * The static load timers here are read and rewritten by MyZhongGaoScreen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZP extends MyGroup {

	/**
	 * Static, in milliseconds; spinAction turns it into extra turns and extra duration.
	 */
	public static int dialTime;//本轮游戏转盘转动时间
	/**
	 * Set on the first tap of the turn button so later taps cannot start another spin.
	 */
	private boolean isTurn;//是否已转过转盘
	private Group lotteryGroup;

	/**
	 * MyZhongGaoScreen.init sets loadTime to loadTime/1000 plus this value, and its run loop then
	 * subtracts each frame's delta from loadTime.
	 */
	public static float loadMinTime = 10;
	public static long tempTime = 0;
	public static float loadTime = 0;
	public static boolean ishaveZP;//是否有转盘
	public static boolean startgame=true;
	/**
	 * The CRJJ flag is set and saved as soon as the dialog is built, before any payment. The gift
	 * listener checks that flag, so the dialog is offered at most once across saves.
	 */
	private MyGroup addCRJJ() {

		MyGroup group = null;

		group = new MySureDialog1() {
			@Override
			public void toPay() {
				GameSpecial.isCRJJ = true;

				// The message id depends on giftType only when isAddLB is set and getAB() is
				// non-zero; a giftType outside 0 to 2 sends nothing.
				if (GameSpecial.isAddLB && GMain.payInter.getAB() != 0) {
					switch (GameSpecial.giftType) {
						case 0:
							GMessage.send(13);//购买刀枪不入-体验包
							break;
						case 1:
							GMessage.send(14);//购买刀枪不入-超值包
							break;
						case 2:
							GMessage.send(15);//购买刀枪不入-尊享包
							break;
					}
				} else {
					GMessage.send(3);//购买刀枪不入
				}
			}
			
			@Override
			public void toRank() {
			}
		};
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return group;
	}

	/**
	 * 转盘表演
	 * @return Action
	 */
	private Action spinAction() {
		// Target angle and duration both grow with dialTime. For example, dialTime 0 rotates to
		// 7177.5° over 3s, and dialTime 1000 rotates to 9697.5° over 4s; pow3Out makes the pointer
		// slow down toward the end.
		return Actions.sequence(Actions.rotateTo(7177.5f + 7 * (dialTime / 1000f) * 360, 3+1f*dialTime/1000, Interpolation.pow3Out), new GSimpleAction(){

			@Override
			public boolean act(float delta) {
				// This removes the wheel and the dark backdrop, but lotteryGroup itself stays on
				// the layer to hold whatever is added next.
				lotteryGroup.clearChildren();
		
				if (MyUITools.isNoAandAD()) {

					MyUITools.showInterstitialAd(null);
				} else {
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					lotteryGroup.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
					// The listener sits on lotteryGroup and matches by actor name, so it reacts to
					// the gift panel's children named giftCancel or giftX.
					lotteryGroup.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if(pointer!=0){
								return false;
							}
							return true;
						}
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							Actor actor = event.getTarget();
							String name = actor.getName();
							if (name != null && pointer<=1) {
								System.out.println(name);
								if (name.equals("giftCancel")||
										name.equals("giftX")) {
									// Checked at tap time, so once addCRJJ has saved the flag,
									// later closes of the gift add nothing.
									if (!MyData.gameData.isCRJJ()) {
										lotteryGroup.addActor(addCRJJ());
									}
								}
							}
						}
					});
				}
				return true;
			}});
	}
	
	@Override
	public void exit() {
			
		}

	@Override
	public void init() {

		if (ishaveZP && GMain.payInter.getAB() != 0 ) {

			lotteryGroup = new Group();
			GShapeSprite black= new GShapeSprite();
			black.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
			black.setColor(MyGamePlayData.mengBanColor);
			
			MyImage zp = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);
			//转盘指针
			final MyImage dialPointer = new  MyImage(331, 424, 262, 4);
			// The pivot is the image's horizontal center at height 105, so the pointer rotates
			// about the wheel's hub rather than its own corner.
			dialPointer.setOrigin(dialPointer.getWidth()/2, 105);
			//转盘旁装饰
			MyImage view_text= new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);
			//转盘旁灯光
			MyImage light = new  MyImage(326, 265, 117, 0);
			//转按钮
			MyImgButton image_turn = new MyImgButton(PAK_ASSETS.IMG_CJ3, 336, 182,"",0);
			
			image_turn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (!isTurn) {
						isTurn = true;
						dialPointer.addAction(spinAction());
					}
				}
			});
			
			lotteryGroup.addActor(black);
			lotteryGroup.addActor(zp);
			lotteryGroup.addActor(view_text);
			lotteryGroup.addActor(light);
			lotteryGroup.addActor(dialPointer);
			lotteryGroup.addActor(image_turn);
			// Actors were added in drawing order: backdrop, wheel, decoration, light, pointer,
			// then the button on top.
			GStage.addToLayer(GLayer.most, lotteryGroup);

		}

	}
}
