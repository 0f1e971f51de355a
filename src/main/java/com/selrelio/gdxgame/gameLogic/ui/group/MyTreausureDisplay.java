package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Result of a treasure hunt (MyTreasureScreen). The rewards are drawn and granted while the
 * display is built, so the screen's save right after the constructor keeps them. The close
 * button has its own listener; no child carries a name the screen's listener acts on.
 */
public class MyTreausureDisplay extends MyGroup {
	/** true: rare hunt, drawn from every luck id; false: the lucky-draw pool. */
	public static boolean isRare;
	/** true: one result; false: ten results. */
	public static boolean isOneOrTen;

	/** Same pool as the lucky-draw cards (MyLuckyDrawDialog). */
	private static final int[] normalLucks = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 16, 17, 19, 20 };
	private static final int[] rareLucks = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };

	private Group group;

	@Override
	public void init() {
		group = new Group();
		// The mask takes the touches, so the screen's buttons under it do not react.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);

		MyImage image_di = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
		group.addActor(image_di);

		int count = isOneOrTen ? 1 : 10;
		for (int i = 0; i < count; i++) {
			MyLuck luck = MyLuck.getLuck(isRare ? rareLucks : normalLucks);
			MyReward.addReward(luck.getType(), luck.getNum());
			// One result in the middle, ten in two rows of five, 110 px apart.
			float x = count == 1 ? 424 : 424 + (i % 5 - 2) * 110;
			float y = count == 1 ? 230 : 190 + (i / 5) * 130;
			MyImage image_luck = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), x, y, 4);
			image_luck.setOrigin(image_luck.getWidth() / 2, image_luck.getHeight() / 2);
			image_luck.setScale(60 / image_luck.getWidth());
			GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + luck.getNum(), "x", -4, 4);
			num.setPosition(x, y + 40);
			Label label_name = new Label(luck.getType().getName(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
			label_name.setFontScale(0.7f);
			label_name.setPosition(x - label_name.getPrefWidth() / 2, y + 52);
			group.addActor(image_luck);
			group.addActor(num);
			group.addActor(label_name);
		}
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);

		MyImgButton close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 670, 92, "", 4);
		close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				MyTreausureDisplay.this.free();
			}
		});
		group.addActor(close);

		// The panel grows from 0 to 1 over 0.3 s around the screen centre.
		group.setScale(0);
		group.setOrigin(MyUITools.SCREEN_WIDTH / 2, MyUITools.SCREEN_HEIGHT / 2);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		addActor(group);
	}

	@Override
	public void exit() {

	}
}
