/*
 * Asks the player to confirm buying one of seven packs, chosen by the static lbid, and on
 * confirmation sends the matching numeric purchase message once the panel has shrunk away. init
 * creates group, getGroup builds the dimmed backdrop, frame, question text and three buttons, and
 * init then starts the scale-in. A listener on the dialog handles the buttons. On the cover screen
 * the confirm button quits the application instead of buying.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySureDialog extends MyGroup implements MyDialog {

    private Label label_text;
    private Group group;
    public static int rankId;
    /**
     * Question text, rebuilt from lbid each time getGroup runs.
     */
    public static String text;
    /**
     * Index of the selected pack, 0 to 6; it picks the name, the price and the message id, and a
     * value outside that range makes getGroup throw on the array lookup.
     */
    public static int lbid;
    public static int starNum;
    public static boolean isMapClock;


    @Override
    public void exit() {

    }

    @Override
    public Group getGroup() {

        GShapeSprite bj = new GShapeSprite();
        // Backdrop covers the 848 by 480 area and is added to the dialog, not group, so it does
        // not scale.
        bj.createRectangle(true, 0, 0, 848, 480);
        bj.setColor(MyGamePlayData.mengBanColor);

        MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
        MyImage image2=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0),424,110,4);

        // arr2 and value are parallel arrays: lbid 3 gives price 5 and the name at index 3, so the
        // question asks whether to spend 5 on that pack.
        String[] arr2 = {"超值礼包","豪华礼包","勾玉20","勾玉65","勾玉300","白银礼包","黄金礼包"};
        int value[] = {25,30,2,5,20,10,24};
        text = "是否花费"+ value[lbid] + "元购买"+ arr2[lbid] + "？";
        label_text = new Label(text, new Label.LabelStyle(MyAssets.font, Color.BLACK));
        label_text.setWrap(true);
        // x is computed from the label's unwrapped width before the width is fixed at 355,
        // centring the text on x 424.
        label_text.setPosition(424 - label_text.getWidth() / 2, 190);
        label_text.setWidth(355);


        MyImgButton promptno = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46),
                540, 345, "promptno", 4);

        MyImgButton promptyes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON53),
                325, 345, "promptyes", 4);

        MyImgButton surecancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
                670, 92, "promptcancel", 4);

        addActor(bj);
        group.addActor(image);
        group.addActor(image2);
        group.addActor(surecancel);
        group.addActor(promptno);
        group.addActor(promptyes);
        group.addActor(label_text);

        return group;
    }

    @Override
    public void init() {
        group = new Group();

        addActor(getGroup());
        addListener(new MyInputListener());

        // Scale-in is set up after getGroup returns; 848 / 2 and 480 / 2 give the screen centre
        // used as the scale origin.
        group.setScale(0);
        group.setOrigin(848 / 2, 480 / 2);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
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
            if (name.equals("promptyes")) {

                // On the cover screen the yes button quits through libGDX and then the JVM.
                if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover) {
                    Gdx.app.exit();
                    System.exit(0);
                } else {

                    ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                    GSimpleAction gSimpleAction = new GSimpleAction() {

                        @Override
                        public boolean act(float delta) {
                            // Runs after the 0.3 second shrink, so the purchase message goes out
                            // only once the panel is gone and free() has been called.
                            free();

                            // Send the purchase message for the selected pack
                            switch (lbid) {

                                // Pack index to message id: 0 to 3, 1 to 4, 2 to 0, 3 to 1, 4 to
                                // 2, 5 to 11, 6 to 12; an lbid outside 0 to 6 sends nothing.
                                case 0:
                                    GMessage.send(3);
                                    break;
                                case 1:
                                    GMessage.send(4);
                                    break;
                                case 2:
                                    GMessage.send(0);
                                    break;
                                case 3:
                                    GMessage.send(1);
                                    break;
                                case 4:
                                    GMessage.send(2);
                                    break;
                                case 5:
                                    GMessage.send(11);
                                    break;
                                case 6:
                                    GMessage.send(12);
                                    break;
                            }
                            return true;
                        }
                    };

                    SequenceAction sequence = Actions.sequence(scaleTo, gSimpleAction);

                    group.addAction(sequence);

                }

                boolean isOk = true;

                if (isOk) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else {
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                }

            } else if (name.equals("promptno")) {

                // No and the corner cancel both shrink and free the panel without sending a
                // message, playing the cancel sound.
                ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                GSimpleAction gSimpleAction = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        free();
                        return true;
                    }
                };
                SequenceAction sequence = Actions.sequence(scaleTo, gSimpleAction);
                group.addAction(sequence);
                boolean isOk = false;
                if (isOk) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else {
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                }
            } else if (name.equals("promptcancel")) {
                    ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                    GSimpleAction gSimpleAction = new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            free();
                            return true;
                        }
                    };
                    SequenceAction sequence = Actions.sequence(scaleTo, gSimpleAction);

                    group.addAction(sequence);
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
            }
        }
    }
}
