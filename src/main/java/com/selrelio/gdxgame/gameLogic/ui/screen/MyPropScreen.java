/*
 * Builds the prop screen as one group holding a background, the prop dialog and a menu bar, places
 * it on the map layer and records it in the MyUITools screen history. A listener on the group
 * routes taps by actor name. Back slides the dialog out and pops the history, while the other
 * named targets switch screens at once with setScreen. Start sets general play mode and goes to a
 * loading screen, either directly or only after an interstitial ad or a gift dialog closes. The
 * static isStartLB flag lets the gift's cancel and close buttons finish that same start.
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
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPropScreen extends GScreen implements MyScreen {

	private Group group;
	/**
	 * Set when start shows the gift instead of loading at once; while it is true, a giftCancel or
	 * giftX tap also leads to the loading screen. It is static and nothing here resets it, so it
	 * carries over to later instances.
	 */
	public static boolean isStartLB;

	/**
	 * Every start path, including the ad callbacks and the gift results, ends here, so changing
	 * this target changes all of them.
	 */
	private void toRank() {
		setScreen(new MyloadingScreen());
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Moves the prop dialog 480 units up in 0.3 s and only then runs action; a null action falls
	 * back to switching to nextGScreen. In this class only the back route uses the slide.
	 */
	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		MoveByAction action2 = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		if (action == null) {
			action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}
		// These lookups need initDialog and initMenuBar to have run, since they depend on the
		// names set there.
		group.findActor("propDialog").addAction(Actions.sequence(action2, action));

		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// The back key and the back button are handled once per init. The pop happens before
		// the slide, so goBack lands on the previous entry.
		if (backNum < 1) {
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyPropScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			});
			backNum++;
		}
	}

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		// The dialog is added before the menu bar, so here the menu bar draws above the dialog,
		// the reverse of the pet screen's order.
		initDialog();
		
		initMenuBar();

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyProp;

		// The id is appended only when it is not already last, which keeps re-inits from stacking
		// duplicates; the read needs a non-empty history.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}

	@Override
	public void initBackGround() {
		MyImage image = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(image);
	}

	@Override
	public void initDialog() {
		MyPropDialog dialog = (MyPropDialog) MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_PROP);
		dialog.setName("propDialog");
		group.addActor(dialog);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void run() {
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only pointer 0 is claimed, so touchUp effectively sees only the first finger.
			return !(pointer > 0);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			// Every named target that is tapped is printed to standard output before routing.
			System.out.println(name);
			if (name.equals("back")) {
				// 返回
				exitAction(false);

			} else if (name.equals("power")) {
				// 跳转到充值界面,能量充值
				MyShopDialog.positionID = 3;
				// Unlike back, these routes call setScreen directly with no slide. positionID
				// selects where the shop opens: 3 for power, 1 for gold, 2 for diamond and 0 for
				// the plain shop button.
				setScreen(new MyShopScreen());

			} else if (name.equals("gold")) {
				// 跳转到充值界面，on按钮 金币充值
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());

			} else if (name.equals("diamond")) {
				// 跳转到充值界面，砖石充值
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());

			} else if (name.equals("mission")) {
				// 跳转到任务界面
				setScreen(new MyTaskScreen());

			} else if (name.equals("role")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyRoleScreen());
			} else if (name.equals("shop")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyShopDialog.positionID = 0;
				setScreen(new MyShopScreen());
			} else if (name.equals("pet")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyPetScreen());
			} else if (name.equals("mount")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyMountScreen());
			} else if (name.equals("giftCancel") || name.equals("giftX")) {
				if (isStartLB) {
					toRank();
				}
			} else if (name.equals("start")) {
				GSound.playSound(PAK_ASSETS.SOUND_GUANKAKAISHI);

				// The mode is set before any branch, so it is already GeneralMode when the loading
				// screen starts, whichever path leads there.
				MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
				// The ad or gift appears only when getAB() is non-zero, GameSpecial.isNoSdk is
				// false and GameSpecial.inGame is true; otherwise loading begins at once.
				if (GMain.payInter.getAB() != 0 && !GameSpecial.isNoSdk && GameSpecial.inGame) {
					if(MyUITools.isNoAandAD()){
						// Success, failure and cancel all call toRank, so the ad's outcome never
						// stops the start.
						MyUITools.showInterstitialAd(new ShowAdCallBack() {
							
							@Override
							public void success() {
								toRank();
								
							}
							
							@Override
							public void fail() {
								toRank();
								
							}
							
							@Override
							public void cancel() {
								toRank();
								
							}
						});
						// Returns before super.touchUp, while every other branch falls through to
						// it.
						return;
					}else{
					// The gift's sendSuccess and sendFail both load the game, and this flag makes
					// cancel or close do the same through the giftCancel and giftX branch. The
					// gift is added to this screen's own group, not to a separate layer.
					isStartLB = true;
					MyGift gift = new MyGift() {
						@Override
						public void sendSuccess() {
							toRank();
						}

						@Override
						public void sendFail() {
							toRank();
						}
					};

					GameSpecial.isCZorHH=1;
					//新礼包替换
					GameSpecial.isShowNewLB=true;
					group.addActor(gift.getGift(MyGift.gift.jsdlb));
					}
				} else {
					toRank();
				}

			} else if (name.equals("treasure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyTreasureScreen());
			}
			super.touchUp(event, x, y, pointer, button);
		}
	}

}
