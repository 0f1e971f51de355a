package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

// 帮助和关于
public class MyHelpAndAboutDialog extends MyGroup implements MyDialog {

	private MyImage image_title, image_help, image_about;
	private Group group, group_help, group_about;

	@Override
	public void init() {
		me = this;
		// group has to exist before getGroup runs, because getGroup fills this same field and
		// returns it.
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());

		// Starting at scale 0 and growing to 1 over 0.3 s with swingOut makes the panel pop in
		// with a slight overshoot, scaling about x 424 and half the screen height.
		group.setScale(0.0f);
		group.setOrigin(424, MyUITools.SCREEN_HEIGHT * 0.5f);
		group.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted, and returning true is what makes this listener
			// receive the matching touchUp.
			if (pointer != 0) {
				return false;
			} else {
				return true;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if (name == null || pointer > 1) {
				return;
			}
			System.out.println(name);
			// Help tab: the title and both tab images switch to their help textures, and only
			// group_help stays visible.
			if (name.equals("ghelp")) {
				image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0));
				image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT1));
				image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT5));
				group_help.setVisible(true);
				group_about.setVisible(false);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("about")) {
				// About tab: the same three images switch to their about textures, and only
				// group_about stays visible.
				image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT3));
				image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT4));
				image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT2));
				group_help.setVisible(false);
				group_about.setVisible(true);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("cancel")) {
				// The panel shrinks to 0 over 0.3 s, and because the GSimpleAction comes second in
				// the sequence, free() runs only after the shrink ends, not partway through it.
				ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction end = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyHelpAndAboutDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(scaleTo, end));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}

	// 转换组
	@Override
	public Group getGroup() {
		group_about = new Group();
		group_help = new Group();

		// The cover spans the whole screen and is added to the dialog rather than to group, so it
		// does not scale with the panel.
		GShapeSprite shape_cover = new GShapeSprite();
		shape_cover.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		shape_cover.setColor(MyGamePlayData.mengBanColor);

		MyImage image_middle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0), 424, 110, 4);

		Label label_help = new Label("\u4e0b\u94f2: \u70b9\u51fb\u4e0b\u94f2\u6309\u94ae\u4eba\u7269\u4e0b\u94f2\u3002\n\u8df3\u8dc3: \u70b9\u51fb\u8df3\u8dc3\u6309\u94ae\u4eba\u7269\u8df3\u8dc3\u3002\n\u4e8c\u6bb5\u8df3\u8dc3: \u4eba\u7269\u5728\u7a7a\u4e2d\u65f6\u7ee7\u7eed\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae,\u4eba\u7269\u4e8c\n       \u6bb5\u8df3\u3002\n\u6ed1\u7fd4: \u4eba\u7269\u5728\u4e8c\u6bb5\u8df3\u540e\u957f\u6309\u8df3\u8dc3\u6309\u94ae,\u4eba\u7269\u6ed1\u7fd4(\u89d2\u8272\n       \u9700\u8981\u62e5\u6709\u6ed1\u7fd4\u6280\u80fd)\u3002\n\u4e09\u6bb5\u8df3\u8dc3: \u4eba\u7269\u4e8c\u6bb5\u8df3\u540e\u7ee7\u7eed\u70b9\u51fb\u8df3\u8dc3\u6309\u94ae,\u4eba\u7269\u4e09\n      \u6bb5\u8df3(\u89d2\u8272\u9700\u8981\u62e5\u6709\u4e09\u6bb5\u8df3\u6280\u80fd)\u3002\n\u9053\u5177: \u70b9\u51fb\u9053\u5177\u56fe\u6807,\u4f7f\u7528\u9053\u5177\u3002\n\u6682\u505c: \u70b9\u51fb\u53f3\u4e0a\u89d2\u6682\u505c\u56fe\u6807,\u6682\u505c\u6e38\u620f\u8fdb\u5165\u7cfb\u7edf\u9009\u62e9\n       \u83dc\u5355\u3002", new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_gameName = new Label("\u6e38\u620f\u540d\u79f0: \u846b\u82a6\u5a03-\u9177\u8dd1\u91d1\u521a\u65b0\u7248", new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_gameType = new Label("\u6e38\u620f\u7c7b\u578b: \u8dd1\u9177\u7c7b", new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_company = new Label("\u5f00\u53d1\u516c\u53f8: \u793a\u4f8b\u5de5\u4f5c\u5ba4", new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_tel = new Label("\u5ba2\u670d\u7535\u8bdd: 4000000000", new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_version = new Label(" version : 1.0.0", new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_copyright = new Label("\u672c\u6e38\u620f\u7248\u6743\u5f52\u793a\u4f8b\u5de5\u4f5c\u5ba4\u6240\u6709,\n\u6e38\u620f\u4e2d\u7684\u6587\u5b57\u3001\u56fe\u7247\u7b49\u5185\u5bb9\u5747\u4e3a\u6e38\u620f\u7248\u6743\u6240\u6709\u8005\n\u7684\u4e2a\u4eba\u6001\u5ea6\u6216\u7acb\u573a\uff0c\u70ab\u5f69\u4e92\u52a8\uff08\u4e2d\u56fd\u7535\u4fe1\uff09\u5bf9\u6b64\n\u4e0d\u627f\u62c5\u4efb\u4f55\u6cd5\u5f8b\u8d23\u4efb\u3002", new Label.LabelStyle(MyAssets.font, Color.BLACK));

		// These positions are in the coordinates of group_help and group_about, which are never
		// moved, so they line up with the panel's own coordinates.
		label_help.setPosition(190, 135);
		label_gameName.setPosition(210, 155);
		label_gameType.setPosition(210, 180);
		label_tel.setPosition(210, 205);
		label_company.setPosition(210, 230);
		label_copyright.setPosition(210, 255);

		// The dialog opens on the help tab, which matches the help textures given to image_title,
		// image_help and image_about below.
		group_help.setVisible(true);
		group_about.setVisible(false);

		// The tab images get names and are made touchable so a tap on them becomes the event
		// target whose name touchUp reads.
		image_help = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT1, 678, 200, 4);
		image_help.setName("ghelp");
		image_help.setTouchable(Touchable.enabled);
		image_about = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT5, 678, 315, 4);
		image_about.setName("about");
		image_about.setTouchable(Touchable.enabled);

		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 670, 92, "cancel", 4);
		group_help.addActor(label_help);

		group_about.addActor(label_gameName);
		group_about.addActor(label_gameType);
		group_about.addActor(label_tel);
		group_about.addActor(label_company);
		if (GameSpecial.isDXParent) {
			group_about.addActor(label_copyright);
		}

		addActor(shape_cover);
		group.addActor(image_middle);
		group.addActor(image_title);
		group.addActor(image_about);
		group.addActor(image_help);
		group.addActor(button_cancel);

		// The text groups are added last so they draw over image_middle.
		group.addActor(group_about);
		group.addActor(group_help);

		return group;
	}

	@Override
	public void exit() {
	}
}
