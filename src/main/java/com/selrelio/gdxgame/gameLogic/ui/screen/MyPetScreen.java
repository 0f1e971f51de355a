/*
 * Builds the pet screen as one scene2d group holding a background, a menu bar and the pet dialog
 * taken from the dialog factory, and puts that group on the map layer. A single listener on the
 * group routes taps by the name of the touched actor. Back pops the shared MyUITools screen
 * history, while the power, gold, diamond, treasure and mission names slide the dialog up and
 * switch screens once the slide ends. init also records the screen in the history and may run the
 * teach step or show an ad or gift, and every later call relies on the group that init creates.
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
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPetScreen extends GScreen implements MyScreen {

	/**
	 * Root of everything this screen shows; exitAction and dispose find or tear down children
	 * through it, so it stays null until init runs.
	 */
	private Group group;

	@Override
	public void dispose() {
		// The gift that init may add goes on the most layer outside this group, so removing and
		// clearing the group alone would not reach it.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Slides the pet dialog 480 units up over 0.3 s with a pow5In ease and runs action only after
	 * the slide, so the screen switch never cuts the animation short. A null action falls back to
	 * a plain switch to nextGScreen, and the menu bar plays its own exit at the same time.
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
		// Both lookups depend on the names set in initDialog and initMenuBar; renaming either
		// actor there makes findActor return null here.
		group.findActor("petDialog").addAction(Actions.sequence(action2, action));

		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// An exit, by the back key or the back button, is taken once per init, since backNum is
		// reset there.
		if (backNum < 1) {
			// Popping this screen's own entry first means the last element read inside act is the
			// screen to return to; for example, a history ending [X, MyPet] returns to X.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyPetScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			});
			// Counting only after the exit is scheduled turns a second back press during the slide
			// into a no-op, so the history is not popped twice.
			backNum++;
		}
	}

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		// The order of the addActor calls sets the draw order: background first, then the menu
		// bar, then the dialog on top.
		initBackGround();
		
		initMenuBar();

		initDialog();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyPet;

		// The id is appended only when it is not already the last entry, so re-initialising this
		// screen does not stack duplicates; reading the last entry needs a non-empty list.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		// The teach step at (160, 255) runs once, because the pet flag is set and saved at once
		// and later visits fail this check.
		if(MyData.teach.isPlaySecondRank()&&!MyData.teach.isPet()){
			MyData.teach.teach(160, 255);
			MyData.teach.setPet(true);
			GRecord.writeRecord(3, MyData.teach);
		}
		
		// When getAB() returns 3 and MyZhongGaoScreen.jifeiSuccess is false, the screen either
		// shows an interstitial with no callback or, when isNoAandAD is false, puts the jsdlb gift
		// from the MyGift singleton on the most layer above this screen.
		if (GMain.payInter.getAB() == 3 && !MyZhongGaoScreen.jifeiSuccess) {
			if(MyUITools.isNoAandAD()){
				MyUITools.showInterstitialAd(null);
			}else{
				GameSpecial.isCZorHH=1;
				//新礼包替换
				GameSpecial.isShowNewLB=true;
				GStage.addToLayer(GLayer.most,MyGift.getInstance().getGift(MyGift.gift.jsdlb));
			}
		}
	}

	@Override
	public void initBackGround() {
		MyImage image = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(image);
	}

	@Override
	public void initDialog() {
		MyPetDialog dialog = (MyPetDialog) MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_PET);
		dialog.setName("petDialog");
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

	/**
	 * touchDown claims only pointer 0, so later fingers never reach touchUp here; touchUp then
	 * dispatches on the target's name and ignores unnamed actors.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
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
			// The shop routes set MyShopDialog.positionID before leaving (3 for power, 1 for gold,
			// 2 for diamond), and every route here goes through the sliding exit rather than an
			// immediate switch.
			if (name.equals("back")) {
				// 返回
				exitAction(false);

			} else if (name.equals("power")) {
				// 跳转到充值界面,能量充值
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(),null);

			} else if (name.equals("gold")) {
				// 跳转到充值界面，on按钮 金币充值
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(),null);

			} else if (name.equals("diamond")) {
				// 跳转到充值界面，砖石充值
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(),null);

			} else if (name.equals("treasure")) {
				// 跳转到宝藏屋界面
				exitAction(new MyTreasureScreen(),null);
				// The sound plays at once, while the screen switch waits for the 0.3 s slide to
				// end.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

			} else if (name.equals("mission")) {
				exitAction(new MyTaskScreen(),null);
			}
			super.touchUp(event, x, y, pointer, button);
		}

	}

}
