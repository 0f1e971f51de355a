package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 关卡加载界面: a tip on black while the selected role and mount skeletons load, then the run.
 */
public class MyloadingScreen extends GScreen {
	/** the screen stays at least this long, seconds */
	private static final float	MIN_TIME	= 0.5f;

	private Group				group;
	private int					frame;
	private float				time;

	/**
	 * @return one line of the game help, centred near the bottom (uses only MyAssets.font)
	 */
	public static Actor tips() {
		String[] lines = MyUITools.gameHelp.split("\n");
		Label label = new Label(lines[GTools.getRandom(0, lines.length - 1)], new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label.setPosition(424 - label.getWidth() / 2, 455);
		return label;
	}

	@Override
	public void init() {
		backNum = 0;
		frame = 0;
		time = 0;
		group = new Group();
		GShapeSprite black = new GShapeSprite();
		black.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		black.setColor(Color.BLACK);
		Label label = new Label("加载中", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label.setPosition(424 - label.getWidth() / 2, 230);
		group.addActor(black);
		group.addActor(label);
		group.addActor(tips());
		GStage.addToLayer(GLayer.top, group);
	}

	@Override
	public void run() {
		frame++;
		// The first frame shows the screen; the skeletons load on the second.
		if (frame == 2) {
			GAssetsManager.getSkeletonData(MyUITools.getRoleName(MyData.gameData.getRoleSelectId()));
			if (MyData.gameData.getMountSelectId() != -1) {
				GAssetsManager.getSkeletonData(MyUITools.mountSpine[MyData.gameData.getMountSelectId()]);
			}
		}
		time += GStage.getDelta();
		if (frame > 2 && time >= MIN_TIME) {
			setScreen(new MyRank());
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {
		if (isBack) {
			backNum++;
		}
	}
}
