/*
 * Shows a pop-in notice panel that pages through a fixed list of image regions in one text slot.
 * init picks the list from GameSpecial.isNoSdk and builds the panel, but leaves the dialog empty,
 * with no listener, when GMain.payInter.getAB() returns 0. The listener turns a drag over the
 * text, or a tap on the confirm button, into a step to the next page, wrapping to the first. The
 * close button, or confirm when the list has one page, shrinks the panel and then frees the
 * dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyNoticeDialog extends MyGroup implements MyDialog {
    /**
     * Index into noticeIDs of the page shown; it starts at 0 and wraps back to 0 past the last
     * entry.
     */
    private int noticeID;
    private Group group;
    MyImage image_text;

    public static final int DOWNLOADID = -1;


    /**
     * The list in use, static and so shared by all instances; init sets it before getGroup reads
     * it.
     */
    static int[] noticeIDs;
    static int[] noticeIDs1 = {511};
    static int[] noticeIDs2 = {511, 380};
    static int[] noticeIDs3 = {511, 380, 378};

    @Override
    public void init() {
        group = new Group();

        // With getAB() at 0 the dialog gets no children and no listener, so nothing is drawn or
        // handled.
        if (GMain.payInter.getAB() == 0) {
            return;
        }

        if (GameSpecial.isNoSdk) {
            noticeIDs = noticeIDs1;
        } else {
            noticeIDs = noticeIDs2;
        }

        // Must follow the list choice, because getGroup reads noticeIDs[noticeID] for the first
        // page.
        addActor(this.getGroup());
        addListener(new MyInputListener());

        // Grows from zero to full size about (424, 240) over 0.3 s.
        group.setScale(0.0f);
        group.setOrigin(424, 240);
        group.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut));
    }

    @Override
    public Group getGroup() {
        GShapeSprite shapeSprite = new GShapeSprite();
        shapeSprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        shapeSprite.setColor(MyGamePlayData.mengBanColor);

        MyImage image_kuang_bg = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 235, 4);

        MyImage image_bg = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE1), 424, 56, 4);

        // Named text and touchable so that touches on the page reach the listener by name.
        image_text = new MyImage(MyAssetsTools.getRegion(noticeIDs[noticeID]), 424, 235, "text", 4, Touchable.enabled);

        MyImage image_sure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 424, 398, "sure", 4, Touchable.enabled);

        MyImgButton myImageButton_close = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 922 - 155, 158 - 102, "cancel", 4);


        // The backdrop goes on the dialog, not on group, so it is never scaled.
        addActor(shapeSprite);
        group.addActor(image_kuang_bg);
        group.addActor(myImageButton_close);
        group.addActor(image_bg);

        group.addActor(image_text);
        group.addActor(image_sure);

        return group;
    }

    @Override
    public void exit() {
    }

    class MyInputListener extends InputListener {
        boolean isDragged;
        float x0;
        float y0;
        float x1;
        float y1;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Every touch starts as a tap; any drag event before touchUp turns it into a swipe.
            isDragged = false;
            x0 = x;
            y0 = y;
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y,
                                 int pointer) {
            super.touchDragged(event, x, y, pointer);
            x1 = x;
            y1 = y;
            isDragged = true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // 获取点击的actor的name
            Actor actor = event.getTarget();
            String name = actor.getName();

            if (name == null) {
                return;
            }
            if (pointer > 1) {
                return;
            }

            System.out.println(actor.getName());

            // A tap on the text only clicks; a drag in any direction moves one page. Example: with
            // two pages, index 1 wraps to 0.
            if (name.equals("text")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                if (isDragged) {
                    System.out.println(noticeID + "===" +(noticeIDs.length - 1));
                    noticeID++;
                    if (noticeID > noticeIDs.length - 1) {
                        noticeID = 0;
                    }

                    MyImage image = group.findActor("text");
                    System.out.println(noticeID + "===========");
                    image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
                }
                return;
            }

            if (name.equals("sure")) {
                // With a single page, confirm starts the close, and the code below still runs and
                // shows page 0 again while the panel shrinks.
                if (noticeIDs.length <= 1) {
                    ScaleToAction action_scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                    GSimpleAction hide = new GSimpleAction() {

                        @Override
                        public boolean act(float delta) {
                            MyNoticeDialog.this.free();
                            return true;
                        }
                    };
                    group.addAction(Actions.sequence(action_scale, hide));

                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

                }

                // With more pages, confirm just moves to the next one and the panel stays open.
                noticeID++;

                if (noticeID > noticeIDs.length - 1) {
                    noticeID = 0;
                }
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                MyImage image = group.findActor("text");
                System.out.println(noticeID + "===========");
                image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));

                return;
            }

            // Close shrinks the panel over 0.3 s, then frees the dialog.
            if (name.equals("cancel")) {
                ScaleToAction action_scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                GSimpleAction hide = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        MyNoticeDialog.this.free();
                        return true;
                    }
                };
                group.addAction(Actions.sequence(action_scale, hide));

                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return;
            }
        }
    }
}
