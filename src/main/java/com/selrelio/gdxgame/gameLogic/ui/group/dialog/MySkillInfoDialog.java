/*
 * Pops up a panel with the icon and description of one role skill, chosen by the static skillID,
 * and closes it with a shrink animation when either button is released. Callers set skillID before
 * init; init creates group, getGroup fills it and starts the scale-in, and a listener on the whole
 * dialog handles the buttons.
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
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySkillInfoDialog extends MyGroup implements MyDialog {

    private Group group;
    /**
     * Key into MyData.roleSkillData; it must be set before init, since getGroup reads it once.
     */
    public static int skillID;

    public static void setSkillID(int skillID) {
        MySkillInfoDialog.skillID = skillID;
    }

    @Override
    public void exit() {
    }

    @Override
    public Group getGroup() {

        // Full-screen dimming rectangle added to the dialog itself rather than to group, so it
        // stays full size while group scales.
        GShapeSprite bj = new GShapeSprite();
        bj.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        bj.setOrigin(MyUITools.SCREEN_WIDTH / 2, MyUITools.SCREEN_HEIGHT / 2);
        bj.setColor(MyGamePlayData.mengBanColor);

        MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
        Label label = new Label("技能属性", new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label.setFontScale(1.1f);
        label.setPosition(358, 100);


        MyImgButton sureButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
                455, 360, "sure", 4);

        MyImgButton cancelButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
                670, 92, "cancel", 4);

        addActor(bj);
        group.addActor(image);
        group.addActor(label);
        // Skill content goes in after the frame and title and before the buttons, so the buttons
        // draw on top.
        addSkillInfo(skillID);
        group.addActor(cancelButton);
        group.addActor(sureButton);

        // group starts at scale 0 around the screen centre and grows to 1 over 0.3 seconds with a
        // swing-out ease.
        group.setScale(0);
        group.setOrigin(MyUITools.SCREEN_WIDTH / 2, MyUITools.SCREEN_HEIGHT / 2);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        return group;
    }

    /**
     * Looks up the skill by id for its image name, loaded as that name plus .png, and for its info
     * text; the text is top-left aligned and wrapped at 180 pixels beside the icon.
     */
    public void addSkillInfo(int id) {
        MyImage image_skill = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData.get(id).getImgName() + ".png"), 280, 180, 4);
        Label label = new Label(MyData.roleSkillData.get(id).getInfo(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
        label.setAlignment(Align.topLeft);
        label.setWrap(true);
        label.setWidth(180);
        label.setPosition(400, 175);
        group.addActor(image_skill);
        group.addActor(label);
    }

    @Override
    public void init() {

        group = new Group();

        addActor(getGroup());
        // The listener sits on the dialog, so touches anywhere on it arrive, but only targets
        // named sure or cancel act.
        addListener(new MyInputListener());
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only pointer 0 is accepted, so touchUp runs only for the first finger.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor actor = event.getTarget();
            String name = actor.getName();

            if (name == null) {
                return;
            }
            if (pointer > 1) {
                return;
            }
            System.out.println(name);

            if (name.equals("sure")) {

                // Both buttons shrink group to 0 over 0.3 seconds and then call free() from a
                // one-shot action that returns true to finish; they differ only in the sound
                // played.
                ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                GSimpleAction gSimpleAction = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        free();
                        return true;
                    }
                };

                group.addAction(Actions.sequence(scaleTo, gSimpleAction));

                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }else if (name.equals("cancel")) {

                ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                GSimpleAction gSimpleAction = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        free();
                        return true;
                    }
                };

                group.addAction(Actions.sequence(scaleTo, gSimpleAction));

                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
            }
        }
    }
}
