/*
 * Shows the tutorial-pass choice: a background, an empty panel group and two buttons named "again"
 * and "pass", all in one group on the map layer. Taps on the buttons are only printed, and no
 * screen change happens here.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;

/**
 * 教程关通过选择界面
 */
public class MyTeachPassScreen extends GScreen implements MyScreen {
	private Group group;

	private void initButton() {
		Group gp = new Group();
		// The buttons sit at x 290 and 555, both at y 435; their names are what touchUp reads from
		// the event target.
		MyImgButton btnAgain = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28), 290, 435, "again", 4);
		MyImgButton btnNext = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 555, 435, "pass", 4);
		gp.addActor(btnAgain);
		gp.addActor(btnNext);
		// The listener is on the button group, so only taps on the two buttons reach it.
		gp.addListener(new MyInputListener());
		group.addActor(gp);
	}

	private void initPanel() {
		// Adds an empty group that lies between the background and the buttons in draw order.
		Group gp = new Group();
		group.addActor(gp);
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {
		// Only counts back requests: the first with isBack true raises backNum to 1, while later
		// ones and isBack false change nothing; no exit runs.
		if (backNum >= 1 && isBack) {
		} else {
			if (isBack) {
				backNum++;
			}
		}
	}

	@Override
	public void init() {
		// Reset on each init so the count starts again.
		backNum = 0;
		group = new Group();
		initBackGround();
		initPanel();
		initButton();
		GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void initBackGround() {
		MyImage img = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(img);
	}

	@Override
	public void initDialog() {
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void run() {
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claims only the first finger so that touchUp follows for pointer 0.
			if (pointer != 0) {
				return false;
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			}
			
			if (pointer > 1) {
				return;
			}
			
			// The name of the tapped button, "again" or "pass", is printed and nothing else is
			// done.
			System.out.println(name);
		}
	}
}
