/*
 * Shows a yes/no prompt whose message comes from the static text field. init blocks map movement,
 * builds the actors through getGroup, and scales the inner content group up from zero. The
 * full-screen mask is added to the dialog itself, while the boards, label and three named buttons
 * go into the inner group, so only those animate. The touch listener dispatches on the tapped
 * actor's name. Confirm quits the process when the cover screen is current and otherwise closes;
 * no and close both play a shrink and then free the dialog, and each path that does not quit
 * re-enables map movement.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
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
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPromptDialog extends MyGroup implements MyDialog {
    /**
     * These static fields are shared by every prompt and must be set by the caller before one is
     * built; of them, only text is read here, when the label is created.
     */
    public static String text;//文本
    public static int rankId;
    public static int starNum;
    public static boolean isMapClock;

    /**
     * Holds everything except the mask, so the scale animations in init and in the listener move
     * the content while the mask stays full-size.
     */
    private Group group;

    private Label label_text;

    @Override
    public Group getGroup() {

        GShapeSprite mengBan = new GShapeSprite();// 创建蒙版
        mengBan.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        mengBan.setColor(MyGamePlayData.mengBanColor);

        MyImage Cstar = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);// 标题板

        MyImage Cbtn_Dialog_Frame4 = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 110, 4);//讯息板

        // The label copies text at build time, so changing the static field afterwards does not
        // alter an open prompt.
        this.label_text = new Label(text, new Label.LabelStyle(
                MyAssets.font, Color.BLACK));
        label_text.setFontScale(1.2f);
        label_text.setWrap(true);

        // A label measured wider than 200 is narrowed to 335 before centering; for example, a
        // measured width of 300 becomes 335, giving x = 424 - 167.5 = 256.5.
        if(label_text.getWidth() > 200){
            label_text.setWidth(335);
        }

        // Centers on x 424 using the current width; a narrow label of width 150 lands at x = 424 -
        // 75 = 349.
        label_text.setPosition(424 - label_text.getWidth()/2, 205);

        // Set after positioning, so the left edge stays where it was computed and the label
        // extends 355 to the right of it; with wrap on, this width decides where lines break.
        label_text.setWidth(355);

        MyImgButton btn_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 340, // 取消
                "promptno", 4);

        MyImgButton btn_yes = new MyImgButton(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 340, // 确定
                "promptyes", 4);

        MyImgButton btn_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, // 关闭
                "promptcancel", 4);
        // Overrides the position passed to the constructor, moving the close button to 670,92.
        btn_cancel.setPosition(670,92);


        // The mask goes on the dialog, not on the scaled group, so it covers the screen at once
        // and stays until the dialog is freed.
        addActor(mengBan);
        group.addActor(Cstar);
        group.addActor(Cbtn_Dialog_Frame4);
        group.addActor(btn_cancel);
        group.addActor(btn_no);
        group.addActor(btn_yes);
        group.addActor(label_text);

        return group;
    }

    @Override
    public void init() {
        // Map movement stays off while the prompt is open; the confirm and cancel branches turn it
        // back on.
        MyNormalMapScreen.isCanMove = false;

        group = new Group();
        addActor(getGroup());

        addListener(new MyInputListener());
        // The group starts invisible at scale 0 and grows around the point 424,240 to full size
        // over 0.3 seconds.
        group.setScale(0);
        group.setOrigin(424,240);
        group.addAction(Actions.scaleTo(1, 1, 0.3f,
                Interpolation.swingOut));
    }

    @Override
    public void exit() {

    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer is accepted, so touchUp fires only for that pointer.
            if (pointer != 0)
                return false;
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            Actor target = event.getTarget();
            String name = target.getName();
            if (name == null || pointer > 1) {
                return;
            }
            System.out.println(target.getName());
            if (name.equals("promptyes")) {// 确定
                if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover) {
                    // Ends the process right away, so the sound and the movement flag below never
                    // run on this path.
                    System.exit(0);
                } else {
                    ScaleToAction scaleTo = Actions.scaleTo(
                            0, 0, 0.3f, Interpolation.swingIn);

                    // Runs after the shrink inside the sequence; returning true finishes it on its
                    // first act, so free is called once, after the animation ends.
                    GSimpleAction gSim = new GSimpleAction(){
                        @Override
                        public boolean act(float delta) {
                            MyPromptDialog.this.free();
                            return true;
                        }
                    };

                    group.addAction(Actions
                            .sequence(scaleTo, gSim));

                }
                // Runs as soon as the tap happens, before the shrink finishes, so the map can move
                // while the prompt is still shrinking.
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                MyNormalMapScreen.isCanMove = true;
            } else if (name.equals("promptno")|| name.equals("promptcancel")) {// 取消
                ScaleToAction scaleTo = Actions.scaleTo(
                        0, 0, 0.3f, Interpolation.swingIn);

                // Same deferred free as the confirm branch: the dialog is removed only after the
                // 0.3-second shrink completes.
                GSimpleAction gSim = new GSimpleAction(){
                    @Override
                    public boolean act(float delta) {
                        MyPromptDialog.this.free();
                        return true;
                    }
                };

                group.addAction(Actions
                        .sequence(scaleTo, gSim));

                // The cancel sound and the movement flag apply at once, just as in the confirm
                // branch.
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                MyNormalMapScreen.isCanMove = true;
            }
        }
    }

}
