/*
 * Builds the role screen as one group on the map layer, stacking a background image, a menu bar
 * and the role dialog, and records MyRole in the shared MyUITools.list_screen history. One
 * listener on the group turns taps on named children into actions: skill info, upgrade or advance
 * dialogs, or leaving for the shop, task or previous screen. Every exit goes through exitAction,
 * which slides the dialog up and then runs the action that changes screen, so init must run before
 * any exit.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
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
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 角色界面
 */
public class MyRoleScreen extends GScreen implements MyScreen {
	private Group group;

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		// Slides the dialog 480 units upward over 0.3 seconds, starting slowly and speeding up.
		MoveByAction moveBy = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		// With no action given, the default switches to nextGScreen; a supplied action replaces
		// it, and nextGScreen is then unused.
		if (action == null) {
			action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}

		// The sequence runs the action only after the slide ends; both actors are found by the
		// names set in initDialog and initMenuBar.
		group.findActor("roleDialog").addAction(
				Actions.sequence(moveBy, action));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// After the first back request backNum is 1, so further back taps during the exit slide do
		// nothing until init resets it.
		if (backNum >= 1) {
		} else {
			// Pops this screen's entry so the top is the previous screen, e.g. [X, Y, MyRole]
			// becomes [X, Y] and goBack then targets Y.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyRoleScreen.this,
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
		// Reset on every init so one back request is accepted each time the screen is shown.
		backNum = 0;
		group = new Group();
		// Children draw in the order added, so the dialog sits above the menu bar, which sits
		// above the background.
		initBackGround();
		initMenuBar();
		initDialog();
		// Touch events bubble from the hit child up to this group, so one listener serves every
		// named button inside it.
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyRole;
		// Pushes MyRole only when it is not already on top, so a repeated init does not duplicate
		// it; the list must already hold at least one entry.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		// The tutorial pointer at (580, 420) appears only while teach.isPlayGame() is true and
		// isRoleUp() is false.
		if (MyData.teach.isPlayGame() && !MyData.teach.isRoleUp()) {
			MyData.teach.teach(580, 420);
		}
		
		// Only when getAB() returns 3 and jifeiSuccess is false: an interstitial ad if
		// isNoAandAD() is true, otherwise the jsdlb gift on the topmost layer after both
		// GameSpecial flags are set.
		if(GMain.payInter.getAB() == 3)
		{
			if(!MyZhongGaoScreen.jifeiSuccess)
			{
				if(MyUITools.isNoAandAD()) //插屏广告
				{
					MyUITools.showInterstitialAd(null);
				}else{
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
				}
			}
		}

	}

	@Override
	public void initBackGround() {
		MyImage img = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
		group.addActor(img);
	}

	@Override
	public void initDialog() {
		MyRoleDiaog ui = (MyRoleDiaog) MyDialogFactory.getInstance().getDialog(
				MyUITools.DIALOG_ROLE);
		ui.setName("roleDialog");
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
			// Returning true only for pointer 0 makes scene2d deliver the matching touchUp for the
			// first finger only.
			if (pointer != 0) {
				return false;
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target is the deepest actor under the touch; actors with no name are ignored.
			String name = event.getTarget().getName();
			if (name == null) {
				return;
			}

			if (pointer > 1) {
				return;
			}

			if (name.contains("skill")) {
				// The id is the text after the first five characters, so "skill12" gives 12.
				int skillID = Integer.parseInt(name.substring(5, name.length()));
				MySkillInfoDialog.setSkillID(skillID);
				group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_SKILLINFO));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else {
				System.out.println(name);
				if (name.equals("back")) {
					exitAction(false);
				} else if (name.equals("power")) {
					// Power, gold and diamond each set a shop positionID (3, 1 and 2) before the
					// shop screen is created and the exit slide starts.
					MyShopDialog.positionID = 3;
					exitAction(new MyShopScreen(), null);
				} else if (name.equals("gold")) {
					MyShopDialog.positionID = 1;
					exitAction(new MyShopScreen(), null);
				} else if (name.equals("diamond")) {
					MyShopDialog.positionID = 2;
					exitAction(new MyShopScreen(), null);
				} else if (name.equals("upgrade")) {
					// While MyRoleDiaog.isTryClothe is true, upgrade and advance do nothing, not
					// even the button sound.
					if (MyRoleDiaog.isTryClothe) {
						return;
					}
					// The selected role's level comes from saved data indexed by roleID; at that
					// role's levelMax a max-level hint replaces the upgrade dialog.
					int roleLev = MyData.gameData.getRoleLev()[MyRoleDiaog.roleID];
					if (roleLev == MyCharacter.roleData.get(
							MyRoleDiaog.roleID).getLevelMax()) {
						MyHit.hint("您已升至最高等级", Color.WHITE, 25);
					} else {
						group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_ROLEUPGRADE));
					}
					// The sound plays whether the dialog opened or the hint was shown.
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("advance")) {
					if (MyRoleDiaog.isTryClothe) {
						return;
					}
					group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_ADVANCE));
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("mission")) {
					exitAction(new MyTaskScreen(), null);
				}
			}
		}
	}
}
