/*
 * Runs the lucky-draw screen and its exits back to where the player came from. init() stores the
 * instance in the static me and builds the static group with a background and a dialog named
 * "luckyDialog". On each named tap the listener first checks whether the general ranking value
 * dropped and, if so, redirects exits to MyRankingScreen. backID picks the ordinary return screen.
 * Purchase results arrive as static flags that run() consumes by calling buyGGLB, which exits
 * after a 0.5 s delay.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 幸运抽奖 界面
 */
public class MyLuckyDrawScreen extends GScreen implements MyScreen {
	/**
	 * Static so the static exit code can call setScreen; it is valid only after init() has run.
	 */
	public static	GScreen me;
	private static Group group;
	/**
	 * Reset by init() and set by the listener when the ranking improves; it overrides the backID
	 * destination.
	 */
	private static boolean isShowRanking;
	/**
	 * Values 0 to 3 choose the return screen; any other value, including the default -1, leaves
	 * the screen unchanged on cancel or purchase.
	 */
	public static int backID = -1;
	public static boolean isLuckGiftBuySuccess, isLuckGift;
	public static boolean isGuoGuanGiftFailOrSuccess, isGuoGuanGift;
	
	
	/**
	 * Destination: 0 and 3 return to MyRoleScreen, 1 to MyNormalMapScreen and 2 to MyRank, each
	 * replaced by MyRankingScreen when isShowRanking is set.
	 */
	public static void buyGGLB() {
		GSimpleAction backAction = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				switch (backID) {
				case 0:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyRoleScreen(), null);
					}
					break;
				case 1:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyNormalMapScreen(), null);
					}
					break;				
				case 2:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyRank(), null);	
					}
					break;
				case 3:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyRoleScreen(), null);
					}
					break;
				

				default:
					break;
				}
				return true;
			}
		};
		// The 0.5 s delay runs before the exit slide starts.
		group.findActor("luckyDialog").addAction(Actions.sequence(Actions.delay(0.5f), backAction));
	}
	
	/**
	 * A static form of exitAction so buyGGLB and the listener can exit without an instance; it
	 * switches screens through me.
	 */
	public static void exitAction1(final GScreen nextGScreen, final GSimpleAction action) {
		MoveByAction moveAction = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);

		GSimpleAction endAction;
		if (action == null) {
			endAction = new GSimpleAction() {
				@Override
				public boolean act(float delta) {					
					me.setScreen(nextGScreen);
					return true;
				}
			};
		} else {
			endAction = action;
		}

		group.findActor("luckyDialog").addAction(Actions.sequence(moveAction, endAction));
	}
	
	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextGScreen, final GSimpleAction action) {
		MoveByAction moveAction = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		GSimpleAction endAction;
		if (action == null) {
			endAction = new GSimpleAction() {
				@Override
				public boolean act(float delta) {					
					me.setScreen(nextGScreen);
					return true;
				}
			};
		} else {
			endAction = action;
		}

		group.findActor("luckyDialog").addAction(Actions.sequence(moveAction, endAction));
	}

	@Override
	public void exitAction(boolean isBack) {		
		// Only counts back presses; no exit animation or screen change starts from here.
		if (backNum >= 1 && isBack)
			return;
		if(isBack){
			backNum += 1;
		}
	}

	@Override
	public void init() {
		backNum = 0;
		// Set before building the group so the static exits have a screen to switch from.
		me = this;
		isShowRanking = false;
		
		group = new Group();
		group.addListener(new MyInputListener());

		initBackGround();
		initDialog();
		initMenuBar();

		GStage.addToLayer(GLayer.map, group);
		
		System.out.println(MyGamePlayData.generalRanking + "====" + MyUITools.getGeneralRanking());
	}

	@Override
	public void initBackGround() {
		MyImage back = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(back);
	}

	@Override
	public void initDialog() {
		MyLuckyDrawDialog luckyDrawDialog = (MyLuckyDrawDialog) MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_LUCKYDRAW);
		luckyDrawDialog.setName("luckyDialog");

		group.addActor(luckyDrawDialog);
	}

	@Override
	public void initMenuBar() {

	}

	@Override
	public void run() {	
		// Either flag triggers one exit; both are cleared first so the next frame does not repeat
		// it.
		if (isLuckGiftBuySuccess || isGuoGuanGiftFailOrSuccess) {
			isLuckGiftBuySuccess = false;
			isGuoGuanGiftFailOrSuccess = false;
			buyGGLB();
		}
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0 ? true : false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();

			if (name == null || pointer > 1)
				return; // 如果不是按钮事件，不再执行
	
			// Runs on every named tap before buttons are handled. E.g. stored 12 and current 8:
			// the rankings screen gets new 8 and old 12, and 8 is stored so the next tap does not
			// trigger again.
			int currentRanking = MyUITools.getGeneralRanking();
			// 查看是否刷新了排行
			if(MyGamePlayData.generalRanking > currentRanking){ 
				isShowRanking = true;
				MyRankingScreen.rankingUpNew = currentRanking;
				MyRankingScreen.rankingUpOld = MyGamePlayData.generalRanking;
				MyGamePlayData.generalRanking = currentRanking;
				MyRankingScreen.backID = backID;
				MyRankingScreen.isGeneralOrEndless = true;
			}
			
			if (name.equals("buyAll")) {  // 购买全部
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// getAB equal to 3 marks isGuoGuanGift and sends 15; any other value sends 10.
				if (GMain.payInter.getAB() == 3) {
					isGuoGuanGift = true;
					GMessage.send(15);
				} else {
					GMessage.send(10);
				}
			}
			
			else if (name.equals("undo") || name.equals("cancel")) { // 取消，返回上个界面
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Same destinations as buyGGLB, but the slide starts at once with no delay.
				switch (backID) {
				case 0:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyRoleScreen(), null);
					}
					break;
				case 1:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyNormalMapScreen(), null);
					}
					break;
				
				case 2:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyRank(), null);	
					}
					break;
				case 3:
					if (isShowRanking) {
						exitAction1(new MyRankingScreen(), null);
					} else {
						exitAction1(new MyRoleScreen(), null);
					}
					break;
				

				default:
					break;
				}
			}
		}
	}
}
