/*
 * Builds the shop screen as one group on the map layer with a background, a menu bar and the shop
 * dialog, and records MyShop in MyUITools.list_screen. Back trims that history to the entries
 * before MyShop and returns to the new top after the dialog slides out; mission leaves for the
 * task screen the same way. init must run first, since exits find the dialog and menu bar by name.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyShopScreen extends GScreen implements MyScreen {
	private Group group;

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		// Slides the dialog 480 units upward over 0.3 seconds; the action runs only after the
		// slide ends.
		MoveByAction moveBy = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		if (action == null) {
			action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}

		group.findActor("shopDialog").addAction(
				Actions.sequence(moveBy, action));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// Once backNum reaches 1, later back taps are ignored until init resets it.
		if (backNum >= 1) {
		} else {
			// Prints the last index and the index that trimming stops above.
			System.out.println(MyUITools.list_screen.size() - 1
					+ ")))))"
					+ (MyUITools.list_screen
							.indexOf(MyUITools.ScreenID.MyShop) - 1));

			// Init always leaves MyShop in the list. E.g. [X, MyRole, MyShop, MyTask] gives index
			// 1; indices 3 and 2 are removed, leaving [X, MyRole], so goBack targets MyRole.
			int index = MyUITools.list_screen
					.indexOf(MyUITools.ScreenID.MyShop) - 1;
			// Removing from the end keeps the indices of entries still to be visited unchanged.
			for (int i = MyUITools.list_screen.size() - 1; i > index; i--) {
				System.out.println(i + "--");
				MyUITools.list_screen.remove(i);
			}

			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyShopScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen
									.size() - 1));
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
		initBackGround();
		initMenuBar();
		initDialog();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyShop;
		// Adds MyShop only if it is not already on top; the list must not be empty here.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		// An interstitial ad is shown on each init while isNoAandAD() is true.
		if(MyUITools.isNoAandAD()) //插屏广告
		{
			MyUITools.showInterstitialAd(null);
		}
	}

	@Override
	public void initBackGround() {
		MyImage img = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(img);
	}

	@Override
	public void initDialog() {
		MyShopDialog ui = (MyShopDialog) MyDialogFactory.getInstance()
				.getDialog(MyUITools.DIALOG_SHOP);
		ui.setName("shopDialog");
		group.addActor(ui);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar ui = new MyMenuBar() {
		};
		ui.setName("menuBar");
		group.addActor(ui);
	}

	@Override
	public void run() {
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first finger is claimed, so touchUp follows only for pointer 0.
			if (pointer != 0) {
				return false;
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			}

			if (pointer > 1) {
				return;
			}

			// Only back and mission are handled; any other name is just printed.
			System.out.println(name);
			if (name.equals("back")) {
				exitAction(false);
			} else if (name.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			}

		}
	}
}
