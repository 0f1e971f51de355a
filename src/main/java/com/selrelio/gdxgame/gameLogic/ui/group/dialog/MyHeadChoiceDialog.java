/*
 * Builds a modal head-and-name picker: a full-screen shaded cover plus a sliding panel holding a
 * two-by-four grid of head buttons, a highlight frame and two confirm buttons. One listener on the
 * dialog acts on the name of the touched actor. A head button moves the frame and sets headId, and
 * "sure" slides the panel by 480 to the name section and adds a preview of the chosen head. "head"
 * slides it back, and "name"/"name1" rebuild the name label. "sure1" closes the dialog, stores
 * headId and the label text in the game data, and writes record 0.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

// 头像选择框
public class MyHeadChoiceDialog extends MyGroup implements MyDialog {

	private Label label_Name;
	private GGroupEx group_dialog;
	private MyImgButton button_head, button_sure, button_sure1;
	private int headId;
	private MyImage image_frame;

	@Override
	public void init() {
		MyUITools.isTeachFinished = false;
		addActor(getGroup());
		// Touches on any child bubble up to this one listener, and event.getTarget() gives the
		// child that was hit.
		addListener(new MyInputListener());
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
			if (name.equals("head")) {
				// The panel moves by +480 on y over 0.3 s, and the preview is removed only after
				// the move ends, so it stays visible during the slide.
				group_dialog.addAction(Actions.sequence(Actions.moveBy(0, 480, 0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
						group_dialog.removeActor(button_head);
						return true;
					}
				})));
			} else if (name.equals("0") || name.equals("1") || name.equals("2") || name.equals("3") || name.equals("4") || name.equals("5") || name.equals("6") || name.equals("7")) {
				// Names "0" to "7" come from the grid buttons, so the parsed number is both the
				// headRoleID index and the grid cell.
				headId = Integer.parseInt(name);
				// Ids 0-3 use the row at y 175 and ids 4-7 the row at y 285, with columns 110
				// apart from x 260; for headId 6 the frame goes to x (6-4)*110+260 = 480, y 285.
				image_frame.setPosition(headId > 3 ? (headId - 4) * 110 + 260 : headId * 110 + 260, headId > 3 ? 285 : 175);
			} else if (name.equals("sure")) {
				// The preview is named "head", so tapping it runs the branch that slides the panel
				// back and removes it.
				button_head = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[headId]), 424, 695, "head", 4);
				// The label is built only on the first confirm, and later confirms keep the name
				// already shown.
				if (label_Name == null) {
					label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
					label_Name.setName("name1");
					// Subtracting half the width centres the label on x 424, the same centre as
					// the preview.
					label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
					group_dialog.addActor(label_Name);
				}
				group_dialog.addAction(Actions.moveBy(0, -480, 0.3f));
				group_dialog.addActor(button_head);
			} else if (name.equals("sure1")) {
				free();
				// The chosen head and the name shown are stored, then the whole game data is
				// written to record 0.
				MyData.gameData.setPlayerHeadId(headId);
				MyData.gameData.setPlayerName(label_Name.getText().toString());
				GRecord.writeRecord(0, MyData.gameData);
			}else if(name.equals("name") || name.equals("name1")){
				// The old label is dropped and a new one is built from MyUITools.getMyName(), so
				// its centring follows the width of the new text.
				group_dialog.removeActor(label_Name);
				label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
				label_Name.setName("name1");
				label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
				group_dialog.addActor(label_Name);
			}

		}
	}

	// 转换组
	@Override
	public Group getGroup() {
		// The cover goes into the outer group, not group_dialog, so it stays in place while the
		// panel slides.
		Group group = new Group();
		group_dialog = new GGroupEx();

		// 阴影层
		GShapeSprite shape_cover = new GShapeSprite();
		shape_cover.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		shape_cover.setColor(MyGamePlayData.mengBanColor);

		MyImage image_BottomBar = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD1), 424, 92, 4);
		MyImage image_headTitle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD0), 424, 572, 4);
		MyImage image_bottomFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD2), 424, 765, 4);

		MyImage image_separator_low = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 232, 4);
		MyImage image_separator_high = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 712, 4);

		// 边框层
		image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 260, 175, 4);
		MyImage image_nameFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 424, 695, 4);

		// 按钮层
		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 365, "sure", 4);
		button_sure1 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 845, "sure1", 4);

		group.addActor(shape_cover);
		group_dialog.addActor(image_separator_low);
		group_dialog.addActor(image_separator_high);
		group_dialog.addActor(image_BottomBar);
		group_dialog.addActor(image_headTitle);
		group_dialog.addActor(button_sure);
		group_dialog.addActor(button_sure1);
		group_dialog.addActor(image_bottomFrame);

		// Two rows of four cells: row y 175 holds heads 0-3 and row y 285 holds heads 4-7, at x
		// 260, 370, 480 and 590.
		for (int i = 0; i < 4; i++) {
			// 头像底板
			MyImage image_bottom = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), i * 110 + 260, 175, 4);
			MyImage image_bottom1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), i * 110 + 260, 285, 4);

			// Each button's name is its head index as text, and touchUp parses it back into
			// headId.
			MyImgButton button_headFigure = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i]), i * 110 + 260, 175, "" + i, 4);
			MyImgButton button_headFigure1 = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i + 4]), i * 110 + 260, 285, "" + (i + 4), 4);
			group_dialog.addActor(image_bottom);
			group_dialog.addActor(image_bottom1);
			group_dialog.addActor(button_headFigure);
			group_dialog.addActor(button_headFigure1);
		}

		// 添加内容
		group.addActor(group_dialog);
		// The frame is added after the head buttons so it draws over them, and it starts on cell 0
		// (260, 175), matching headId's default of 0.
		group_dialog.addActor(image_frame);
		group_dialog.addActor(image_nameFrame);

		return group;
	}

	@Override
	public void exit() {
	}

}
