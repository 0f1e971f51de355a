/*
 * Builds the pre-game screen and routes taps on it to gameplay, shops and other screens. init()
 * fills the static group with a background, a prepare dialog named "gamePrepareDialog" and a menu
 * bar named "menuBar", puts it on the map layer, records this screen on MyUITools.list_screen and
 * may start a tutorial step. MyInputListener dispatches on the tapped actor's name. The "start"
 * path checks power, then either shows an ad or gift whose callbacks only set isToRank, or calls
 * toRank directly. run() turns isToRank into a toRank call, which unloads role spines, spends one
 * power and switches to MyloadingScreen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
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
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 游戏准备界面
 * 
 */
public class MyGamePrepareScreen extends GScreen implements MyScreen {
	/**
	 * Rebuilt by each init() and detached in dispose(); exitAction and the listener look up
	 * children on it by name, so init() must have run first.
	 */
	public static Group group;

	/**
	 * Written by the ad and gift callbacks; run() clears it before calling toRank, so one flag set
	 * causes one switch.
	 */
	public boolean isToRank;

	/**
	 * 冲刺基金
	 */
	private void addCRJJ() {
		// Shows the dialog and at once saves the CRJJ flag to record 0, before any choice is made.
		group.addActor(new MySureDialog1() {

			@Override
			public void toPay() {
				GameSpecial.isCRJJ = true;
				// With isAddLB set and a non-zero getAB, giftType 0, 1 and 2 send 13, 14 and 15,
				// and any other giftType sends nothing; otherwise 3 is sent.
				if (GameSpecial.isAddLB && GMain.payInter.getAB() != 0) {
					switch (GameSpecial.giftType) {
					case 0:
						GMessage.send(13);
						break;
					case 1:
						GMessage.send(14);
						break;
					case 2:
						GMessage.send(15);
						break;
					default:
						break;
					}
				} else {

					GMessage.send(3);
				}
			}

			@Override
			public void toRank() {
				MyGamePrepareScreen.this.toRank();
			}
		});
		// Once saved, a later giftCancel or giftX tap with power above 1 goes straight to toRank
		// instead of showing this dialog again.
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
	}

	private void toRank() {
		unload();
		// Every start path that passes the power check ends here, so power drops by exactly 1 per
		// entry to the loading screen.
		MyData.gameData.addPowers(-1);

		setScreen(new MyloadingScreen());
	}

	private void unload() {
		for (int i = 0; i < MyUITools.roleInset.length; i++) {
			// The isLoaded check on the ".json" path limits unloadSpine to skeletons that are
			// actually in the asset manager.
			if (GAssetsManager.isLoaded(GRes.getSpinePath(MyUITools.roleInset[i]) + ".json")) {
				GAssetsManager.unloadSpine(MyUITools.roleInset[i]);
			}
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextGScreen, final GSimpleAction action) {
		// Slides the dialog 480 units along y over 0.3 s, accelerating with pow5In.
		MoveByAction moveAction = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);

		GSimpleAction endAction;
		// When a custom action is given, nextGScreen is ignored and that action decides where to
		// go.
		if (action == null) {
			endAction = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		} else {
			endAction = action;
		}

		// The sequence makes the end action run only after the slide finishes.
		group.findActor("gamePrepareDialog").addAction(Actions.sequence(moveAction, endAction));

		MyMenuBar myMenuBar = group.findActor("menuBar");
		myMenuBar.exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// backNum lets only one back press or tap through per entry; init() resets it to 0.
		if (backNum >= 1)
			return;
		// Pops this screen's id and goes back to the new top, e.g. [A, MyGamePrepare] becomes [A]
		// and the screen returns to A; the list needs at least two entries.
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		exitAction(null, new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyGamePrepareScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;

			}
		});
		
		backNum += 1;
	}
	
	@Override
	public void init() {
		backNum = 0;

		group = new Group();
		// One listener on the whole group gets touches from every child, and the target's name
		// selects the handler.
		group.addListener(new MyInputListener());

		initBackGround();

		initDialog();

		initMenuBar();

		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyGamePrepare;
		// Pushes this id only when it is not already on top, so re-entering does not stack
		// duplicates; the list must not be empty.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		//教学
		if (MyData.teach.isPlayGame() && !MyData.teach.isRoleUp()) {
			MyData.teach.teach(602, 366);
		} else if (MyData.teach.isRoleUp() && !MyData.teach.isPlaySecondRank()) {
			MyData.teach.teach(590, 424);
		}else if (MyData.teach.isPlaySecondRank() && !MyData.teach.isPet()) {
			MyData.teach.teach(690, 366);
		}

	}

	@Override
	public void initBackGround() {
		MyImage back = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(back);
	}

	@Override
	public void initDialog() {
		// The factory dialog is named so exitAction can find and slide it.
		MyGamePrepareDialog gamePrepareDialog = (MyGamePrepareDialog) MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_GAMEPREPARE);
		gamePrepareDialog.setName("gamePrepareDialog");

		group.addActor(gamePrepareDialog);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar myMenuBar = new MyMenuBar() {

		};
		myMenuBar.setName("menuBar");

		group.addActor(myMenuBar);
	}

	@Override
	public void run() {
		if (isToRank) {
			isToRank = false;
			toRank();
		}
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Claiming only pointer 0 on touchDown means touchUp arrives only for the first
			// finger.
			return pointer == 0 ? true : false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if (name == null || pointer > 1)
				return; // 如果不是按钮事件，不再执行
			System.out.println(name);
			if (name.equals("back")) { // 返回
				exitAction(false);
			} else if (name.equals("start")) { // 开始游戏
				MyData.teach.removeTeach();
				if (MyData.gameData.getPower() < 1) { // 判断体力是否足够
					MyHit.hint("体力不足", Color.WHITE, 75);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					return;
				}
				// Ads or gifts come first only when getAB is non-zero, jifeiSuccess and isNoSdk
				// are false and inGame is true; otherwise start goes straight to toRank.
				if (GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess && !GameSpecial.isNoSdk
						&& GameSpecial.inGame) { // 未计费时先弹出广告或礼包，关闭后再进入关卡
					if (MyUITools.isNoAandAD()) {
						// All three ad outcomes do the same thing, so the game starts whether the
						// ad succeeds, fails or is cancelled.
						MyUITools.showInterstitialAd(new ShowAdCallBack() {
							@Override
							public void cancel() {
								MyIndiana.isIndiana = false;
								MyGamePrepareScreen.this.isToRank = true;
							}

							@Override
							public void fail() {
								MyIndiana.isIndiana = false;
								MyGamePrepareScreen.this.isToRank = true;
							}

							@Override
							public void success() {
								MyIndiana.isIndiana = false;
								MyGamePrepareScreen.this.isToRank = true;
							}
						});
						return;
					}
					// isIndiana stays true while the gift is shown; both gift results clear it and
					// queue toRank through run().
					MyIndiana.isIndiana = true;
					MyGift myGift = new MyGift() {
						@Override
						public void sendFail() {
							MyIndiana.isIndiana = false;
							MyGamePrepareScreen.this.isToRank = true;
						}

						@Override
						public void sendSuccess() {
							MyIndiana.isIndiana = false;
							MyGamePrepareScreen.this.isToRank = true;
						}
					};
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					group.addActor(myGift.getGift(MyGift.gift.jsdlb));
				} else {
					toRank();
				}
			} else if (name.equals("power")) { // 体力
				// positionID must be set before MyShopScreen is created; power, gold, diamond and
				// shop use 3, 1, 2 and 0.
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());

			} else if (name.equals("gold")) { // 金币
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());

			} else if (name.equals("diamond")) { // 钻石
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());

			} else if (name.equals("shop")) { // 商城
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyShopDialog.positionID = 0;
				setScreen(new MyShopScreen());
			} else if (name.equals("mission")) { // 任务
				setScreen(new MyTaskScreen());
			} else if (name.equals("role")) { // 角色
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyRoleScreen());
			} else if (name.equals("pet")) { // 精灵
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyPetScreen());
			} else if (name.equals("mount")) { // 坐骑
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyMountScreen());
			} else if (name.equals("treasure")) { // 法宝
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyTreasureScreen());

			} else if (name.equals("magic")) { // 魔法
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}

			else if ((name.equals("giftCancel") || name.equals("giftX"))) { // 冲刺基金
				// Needs power of at least 2, e.g. power 2 with CRJJ saved runs toRank and leaves
				// 1; with power 1 these taps do nothing.
				if (MyData.gameData.getPower() > 1) {
					if (MyData.gameData.isCRJJ()) {
						toRank();

					} else {
						addCRJJ();
					}
				}

			}

			// Reached by every named tap except the start branches that return early.
			super.touchUp(event, x, y, pointer, button);
		}
	}
}
