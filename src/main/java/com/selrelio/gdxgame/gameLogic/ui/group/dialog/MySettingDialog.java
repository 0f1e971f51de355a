/*
 * Shows a modal settings dialog with five switches. It copies the stored settings from
 * MyData.gameData into inverted "off" flags, builds a full-screen mask and a panel that scales in,
 * and lets taps flip those flags. Each named touch marks the view dirty so the next act redraws
 * the switches, and writes the flags straight back to gameData, pausing or playing music to match.
 * Tapping "sure" or "cancel" shrinks the panel, then applies the flags again, frees the dialog and
 * saves gameData through GRecord. init must run before act, because act uses the actors that
 * getGroup creates.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySettingDialog extends MyGroup implements MyDialog {

	/**
	 * Each two-state switch has a brown and a green track at the same spot, and only one of them
	 * is visible at a time: brown shows when the flag is off.
	 */
	private MyImage image_FluencyBG_Brown, image_FluencyBG_Green, image_MusicBG_Brown, image_MusicBG_Green,
			image_ShowBG_Brown, image_ShowBG_Green, image_soundBG_Brown, image_soundBG_Green;
	private MyImage image_title, image_mainBody;
	private MyImage image_fluencyON, image_fluencyOFF, image_musicON, image_musicOFF;
	private MyImage image_playMode_left, image_playMode_right;
	private MyImage image_showON, image_showOFF, image_soundON, image_soundOFF;

	private MyImgButton button_sound, button_show, button_music, button_fluency, button_playMode;
	private MyImgButton button_sure;

	private Group group;
	private GGroupEx group_set;

	/**
	 * Each flag is true when its stored setting is false; getSettings and setSettings do the
	 * inversion at the boundary.
	 */
	private boolean isMusicOff, isSoundOff, isShowOff, isFluencyOff, isPlayModeOff;
	/**
	 * Starts true so that the first act after init syncs images and knob positions with the flags
	 * read in init.
	 */
	private boolean isSettingChanged = true;

	private void getSettings() {

		// isMusicOff mirrors the music setting and isSoundOff the sound setting
		isMusicOff = !MyData.gameData.isMusic();
		isSoundOff = !MyData.gameData.isSound();
		isShowOff = !MyData.gameData.isShowButton();
		isFluencyOff = !MyData.gameData.isFluency();
		isPlayModeOff = !MyData.gameData.isOperation();

	}

	/**
	 * Must run before getGroup, which adds the switch actors to group_set.
	 */
	private void initGroup() {
		group_set = new GGroupEx();
	}

	private void setSettings() {
		// Writes each flag back, inverted, to the setting getSettings read it from, so each
		// setting round-trips unchanged.
		MyData.gameData.setMusic(!isMusicOff);
		MyData.gameData.setSound(!isSoundOff);
		MyData.gameData.setShowButton(!isShowOff);
		MyData.gameData.setFluency(!isFluencyOff);
		MyData.gameData.setOperation(!isPlayModeOff);
		// Music follows isMusic, which the "music" button drives through isMusicOff.
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		} else {
			GSound.playMusic(true);
		}
	}

	@Override
	public void act(float delta) {

		super.act(delta);
		// Runs only after a handled touch, or once at start, not every frame. A knob's x is its
		// track base plus 15 when off and plus 52 when on, so the sound knob sits at 320 when off
		// and 357 when on.
		if (isSettingChanged) {
			image_soundBG_Brown.setVisible((isSoundOff));
			image_soundBG_Green.setVisible(!(isSoundOff));
			image_soundON.setVisible(!(isSoundOff));
			image_soundOFF.setVisible((isSoundOff));

			button_sound.setPosition((isSoundOff) ? 305 + 15 : 305 + 52, 180);

			image_ShowBG_Brown.setVisible((isShowOff));
			image_ShowBG_Green.setVisible(!(isShowOff));
			image_showON.setVisible(!(isShowOff));
			image_showOFF.setVisible((isShowOff));
			button_show.setPosition((isShowOff) ? 524 + 15 : 524 + 52, 180);

			image_MusicBG_Brown.setVisible((isMusicOff));
			image_MusicBG_Green.setVisible(!(isMusicOff));
			image_musicON.setVisible(!(isMusicOff));
			image_musicOFF.setVisible((isMusicOff));
			// Same rule as the other knobs, with the condition written the other way round: on
			// gives 357 and off gives 320.
			button_music.setPosition((!isMusicOff) ? 305 + 52 : 305 + 15, 220);

			image_FluencyBG_Brown.setVisible((isFluencyOff));
			image_FluencyBG_Green.setVisible(!(isFluencyOff));
			image_fluencyON.setVisible(!(isFluencyOff));
			image_fluencyOFF.setVisible((isFluencyOff));
			button_fluency.setPosition((isFluencyOff) ? 524 + 15 : 524 + 52, 220);

			// The mode switch has no sliding knob; it only swaps which of its two images is shown.
			image_playMode_left.setVisible((isPlayModeOff));
			image_playMode_right.setVisible(!(isPlayModeOff));

			isSettingChanged = false;

		}
	}

	@Override
	public Group getGroup() {

		// The mask is added to the dialog itself, not to group, so it stays full-screen and
		// unscaled while the panel animates.
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);

		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 250, 4);
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT6),
				424, 110, 4);
		image_mainBody = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT7),
				424, 235, 4);
		image_soundBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12)
				, 424 - 84, 180, 4);
		image_soundBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13)
				, 424 - 84, 180, 4);
		image_soundON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),
				424 - 101, 180, 4);
		image_soundOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),
				424 - 68, 180, 4);
		image_ShowBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12)
				, 424 + 134, 180, 4);
		image_ShowBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13)
				, 424 + 134, 180, 4);
		image_showON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),
				424 + 117, 180, 4);
		image_showOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),
				424 + 149, 180, 4);
		image_MusicBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12)
				, 424 - 84, 220, 4);
		image_MusicBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13)
				, 424 - 84, 220, 4);
		image_musicON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),
				424 - 101, 220, 4);
		image_musicOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),
				424 - 69, 220, 4);
		image_FluencyBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12)
				, 424 + 134, 220, 4);
		image_FluencyBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13)
				, 424 + 134, 220, 4);
		image_fluencyON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),
				424 + 117, 220, 4);
		image_fluencyOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),
				424 + 149, 220, 4);
		image_playMode_right = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT14),
				424 + 36, 300, 4);
		image_playMode_left = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT15),
				424 + 36, 300, 4);

		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
				424, 365, "sure", 4);
		// The start x is 305 or 357. On the first act an off knob moves from 305 to 320, and an on
		// knob stays at 357.
		button_sound = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),
				isSoundOff ? 305 : 357, 180, "sound", 4);
		button_show = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),
				isShowOff ? 524 : 576, 180, "show", 4);
		button_music = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),
				isMusicOff ? 305 : 357, 220, "music", 4);
		button_fluency = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),
				isFluencyOff ? 524 : 576, 220, "fluency", 4);
		// The mode button never moves; only the images beneath it change.
		button_playMode = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT9),
				427 + 30, 298, "mode", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
				424 + 246, 92, "cancel", 4);

		// Adding order sets draw order, so each track is added before its knob and the knob is
		// drawn on top.
		addActor(mask);
		group.addActor(image_frame);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(image_mainBody);
		group_set.addActor(image_soundBG_Brown);
		group_set.addActor(image_soundBG_Green);
		group_set.addActor(button_sound);
		group_set.addActor(image_ShowBG_Brown);
		group_set.addActor(image_ShowBG_Green);
		group_set.addActor(button_show);
		group_set.addActor(image_MusicBG_Brown);
		group_set.addActor(image_MusicBG_Green);
		group_set.addActor(button_music);
		group_set.addActor(image_FluencyBG_Brown);
		group_set.addActor(image_FluencyBG_Green);
		group_set.addActor(button_fluency);
		group_set.addActor(image_playMode_right);
		group_set.addActor(image_playMode_left);
		group_set.addActor(button_playMode);
		group.addActor(group_set);
		group.addActor(button_sure);

		return group;
	}

	@Override
	public void init() {

		// group must exist before getGroup fills and returns it.
		group = new Group();

		initGroup();

		// The flags must be read before getGroup, because the knobs' start positions depend on
		// them.
		getSettings();

		addActor(getGroup());

		// The listener is on the dialog, so touches on any child reach it, with the touched actor
		// as the event target.
		addListener(new MyInputListener());

		// The panel grows from zero to full size over 0.3 s around (424, 240), overshooting
		// slightly with swingOut.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

	}

	@Override
	public void exit() {

	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			// Claims only the first pointer's touch-down, so only that pointer goes on to receive
			// touchUp.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			final String name = event.getTarget().getName();
			// Touches whose target has no name stop here, before the dirty flag is set.
			if (name == null || pointer > 1) {
				return;
			}
			System.out.println(name);
			isSettingChanged = true;

			// Both names close the dialog the same way.
			if (name.equals("sure") || name.equals("cancel")) {
				ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				// Runs after the 0.3 s shrink, because the sequence starts it only once scaleTo
				// ends. Returning true finishes it after a single step.
				GSimpleAction closeAction = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MySettingDialog.this.setSettings();
						MySettingDialog.this.free();
						// Saves the settings just applied, passing index 0 and gameData to
						// GRecord.
						GRecord.writeRecord(0, MyData.gameData);

						return true;
					}
				};
				group.addAction(Actions.sequence(scaleTo, closeAction));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			} else if (name.equals("sound")) {
				// Flips the flag; the track, label and knob change on the next act because
				// isSettingChanged was set above.
				isSoundOff = isSoundOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("music")) {
				isMusicOff = isMusicOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("show")) {
				isShowOff = isShowOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("fluency")) {
				isFluencyOff = isFluencyOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("mode")) {
				isPlayModeOff = isPlayModeOff ? false : true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}

			// Runs after every named touch, so a toggle takes effect at once, including pausing or
			// playing music, not only when the dialog closes.
			setSettings();

		}

	}
}
