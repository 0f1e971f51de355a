/*
 * Builds the mount screen. init places a background, the mount dialog and a menu bar in one Group
 * on the map layer, records the screen in the shared screen history, and may show an interstitial
 * ad or a gift pack. One input listener on the group routes each touch release by the touched
 * actor's name: skill icons, upgrade, back, the three currency buttons and mission. Every exit
 * slides the mount dialog up before the screen changes, and dispose detaches the group and clears
 * all stage layers.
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
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyMountScreen extends GScreen implements MyScreen {

    /**
     * Root of everything this screen shows; exitAction finds children by the names set in
     * initDialog and initMenuBar, so those names must stay in step.
     */
    private Group group;

    @Override
    public void dispose() {
        // The group is detached from the stage before its children are cleared, and then every
        // layer is emptied, which also removes any gift added to the top layer.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    /**
     * Moves the mount dialog up 480 units over 0.3 seconds, then runs the given action, or
     * switches to nextGScreen when action is null; nextGScreen is ignored when an action is
     * passed.
     */
    public void exitAction(GScreen nextGScreen, GSimpleAction action) {

        MoveByAction moveByAction = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5Out);

        GSimpleAction simpleAction;
        if (action == null) {
            simpleAction = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyMountScreen.this.setScreen(nextGScreen);
                    return true;
                }

            };
        } else {
            simpleAction = action;
        }

        // The sequence holds back the screen change until the slide ends, while the menu bar plays
        // its own exit at the same time.
        group.findActor("mountDialog").addAction(Actions.sequence(moveByAction, simpleAction));
        ((MyMenuBar) group.findActor("menuBar")).exitAction();
    }

    @Override
    public void exitAction(boolean isBack) {
        // An exit runs only while backNum is below 1, so repeated back presses or taps before the
        // slide ends are ignored.
        if (backNum < 1) {

            // Pops this screen from the history first, so that the last entry read when the slide
            // ends is the previous screen, e.g. history [A, MyMount] becomes [A] and goBack goes
            // to A.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            exitAction(null, new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyMountScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                    return true;
                }

            });
            // init resets the counter to 0, so the guard applies once per visit.
            backNum++;
        }
    }

    @Override
    public void init() {
        backNum = 0;
        group = new Group();
        initBackGround();
        initDialog();
        initMenuBar();
        group.addListener(new MyInputListener());
        GStage.addToLayer(GLayer.map, group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyMount;
        // The history must hold at least one entry here; MyMount is appended only when it is not
        // already last, so coming back to this screen adds no duplicate.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }
        // Runs only when getAB returns 3 and jifeiSuccess is false; isNoAandAD then picks between
        // an interstitial ad and the gift pack on the top layer.
        if (GMain.payInter.getAB() == 3 && !MyZhongGaoScreen.jifeiSuccess) {
            if (MyUITools.isNoAandAD()) {
                MyUITools.showInterstitialAd(null);
            } else {
                GameSpecial.isCZorHH = 1;
                GameSpecial.isShowNewLB = true;
                GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
            }
        }
    }

    @Override
    public void run() {

    }

    @Override
    public void initBackGround() {

        // Touch is disabled, so taps on the background never become an event target.
        MyImage image = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
        group.addActor(image);
    }

    @Override
    public void initDialog() {
        // The cast needs the factory to return a MyMountDialog for DIALOG_MOUNT.
        MyMountDialog dialog = (MyMountDialog) MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_MOUNT);
        dialog.setName("mountDialog");
        group.addActor(dialog);
    }

    @Override
    public void initMenuBar() {
        MyMenuBar menu = new MyMenuBar() {

        };
        menu.setName("menuBar");
        group.addActor(menu);
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Claiming only pointer 0 means touchUp arrives only for the first finger.
            if (pointer == 0) return true;
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the deepest actor hit; unnamed actors give null and are ignored.
            String name = event.getTarget().getName();

            if (name != null && pointer <= 1) {
                System.out.println(name);
                // For example, a target named skill12 sets skill ID 12; a suffix that is not a
                // whole number makes parseInt throw.
                if (name.contains("skill")) {

                    // the skill ID follows the five-character "skill" prefix
                    MySkillInfoDialog.setSkillID(Integer.parseInt(name.substring(5, name.length())));
                    group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_SKILLINFO));
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                } else if (name.equals("back")) {

                    exitAction(false);

                } else if (name.equals("power")) {

                    // The shop reads the static positionID, so it is set before the shop screen is
                    // created.
                    MyShopDialog.positionID = 3;
                    exitAction(new MyShopScreen(), null);

                } else if (name.equals("gold")) {

                    MyShopDialog.positionID = 1;
                    exitAction(new MyShopScreen(), null);

                } else if (name.equals("diamond")) {

                    MyShopDialog.positionID = 2;
                    exitAction(new MyShopScreen(), null);

                } else if (name.equals("upgrade")) {

                    // Compares the selected mount's stored level with its maximum; at the maximum
                    // only a hint shows, and the click sound plays either way.
                    if (MyData.gameData.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
                        MyHit.hint("您已升至最高等级", Color.WHITE, 25);
                    } else {
                        group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_MOUNTUPGRADE));
                    }

                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else if (name.equals("mission")) {
                    // Unlike back, this leaves the screen history unchanged here.
                    exitAction(new MyTaskScreen(), null);
                }
            }
        }
    }
}
