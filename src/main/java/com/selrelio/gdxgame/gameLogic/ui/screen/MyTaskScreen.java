/*
 * Builds the task screen as one group on the map layer with a background, the task dialog and a
 * menu bar, and records MyTask in MyUITools.list_screen. Back trims the history either to the map
 * entry or to the entries before MyTask, depending on MyTaskDialog.isGoBigMap, then slides the
 * dialog out and returns to the new top. Power, gold and diamond set MyShopDialog.positionID and
 * open the shop screen.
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
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTaskScreen extends GScreen implements MyScreen {
	private Group group;

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		// Slides the dialog 480 units upward over 0.3 seconds before the action runs.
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

		group.findActor("taskDialog").addAction(
				Actions.sequence(moveBy, action));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// The first back request sets backNum to 1; later ones are ignored until init resets it.
		if (backNum >= 1) {
		} else {
			int index;
			// Keeps entries up to and including MyNoramlMap, so goBack lands on the map; the flag
			// is cleared so later back taps take the normal path. E.g. [X, MyNoramlMap, MyRole,
			// MyTask] gives index 1 and leaves [X, MyNoramlMap].
			if (MyTaskDialog.isGoBigMap) {
				MyTaskDialog.isGoBigMap = false;
				index = MyUITools.list_screen
						.indexOf(MyUITools.ScreenID.MyNoramlMap);
			} else {
				// Removes the first MyTask and everything after it; the same list gives index 2
				// and leaves [X, MyNoramlMap, MyRole].
				index = MyUITools.list_screen
						.indexOf(MyUITools.ScreenID.MyTask) - 1;
			}
			// Walking down from the end keeps the remaining indices valid as entries are removed.
			for (int i = MyUITools.list_screen.size() - 1; i > index; i--) {
				System.out.println(i + "--");
				MyUITools.list_screen.remove(i);
			}
			
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyTaskScreen.this,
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
		// Here the menu bar is added after the dialog, so it draws on top of it.
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		initMenuBar();
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTask;
		// Pushes MyTask only when it is not already on top; the list must hold at least one entry.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

	}

	@Override
	public void initBackGround() {
		MyImage img = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(img);
	}

	@Override
	public void initDialog() {
		MyTaskDialog ui = (MyTaskDialog) MyDialogFactory.getInstance()
				.getDialog(MyUITools.DIALOG_Task);
		ui.setName("taskDialog");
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
			// Only pointer 0 is claimed, so only the first finger's touchUp arrives.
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

			// A back tap trims history, while the currency names pick shop positionIDs 3, 1 and 2.
			if (name.equals("back")) {
				exitAction(false);
			} else if (name.equals("power")) {
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (name.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			}
			super.touchUp(event, x, y, pointer, button);
		}
	}
}
