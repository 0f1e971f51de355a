/*
 * Shows the daily sign-in reward panel and grants the reward for the static day index as soon as
 * it opens. When the ad option is shown and ticked, the player can watch a video to receive the
 * same reward a second time. init creates the shared group, getGroup builds the background,
 * buttons and day highlight into it, and addGift credits MyData.gameData and saves it. The static
 * day picks both the highlight slot and the reward, and isSignin stays true from init until the
 * collect button is released.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.AdDoubleSelect;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySignInDialog extends MyGroup implements MyDialog {


    /**
     * Sign-in day index read by initFrame and addGift; only 0 to 8 have a slot and a reward.
     */
    public static int day;
    public static boolean isSignin;
    /**
     * Particle layer created in getGroup; it must exist before initButton and initFrame spawn
     * particles into it, and it is added last so particles draw above everything else in group.
     */
    private GEffectGroup effect;
    private Group group;

    /**
     * Reward description set by addGift and shown in the hint after collecting.
     */
    private String text;
    AdDoubleSelect adDoubleSelect;

    @Override
    public void exit() {

    }

    @Override
    public Group getGroup() {

        effect = new GEffectGroup();

        MyImage image_bg = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.enabled);
        image_bg.setTouchable(Touchable.enabled);

        MyImage image_signIn = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN1), 424, 240, 4);
        MyImgButton imgButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
                645, 110, "cancel", 4);
        imgButton.setPosition(750,70);
        // Adds to the group field that init creates, so init must run before getGroup.
        group.addActor(image_bg);
        group.addActor(image_signIn);

        // Each of these adds its own sub-group to this.group after the background, so their
        // contents draw on top of it.
        initButton();
        initFrame();

        group.addActor(effect);

        return group;
    }

    private void initButton() {
        Group group = new Group();

        // 领取按钮
        MyImgButton getButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON31),
                420, 445, "signGet", 4);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(getButton.getX(), getButton.getY(), effect);
        group.addActor(getButton);

        // 双倍领取按钮
        adDoubleSelect = new AdDoubleSelect( 570, 458);
        this.group.addActor(group);

        // The selector is shown only when the ad flag is on and the pay interface reports AB value
        // 3, but it is created either way because touchUp reads its isADdouble field.
        if (GameSpecial.bestirAd && GMain.payInter.getAB() == 3){
            this.group.addActor(adDoubleSelect);
        }
    }

    // Highlight frame over the slot of the current sign-in day
    private void initFrame() {

        Group group = new Group();

        float x = 0;
        float y = 0;

        // Slots 0 to 4 form the upper row and 5 to 8 the lower row, 120 apart; day 3 gives x = 181
        // + 360 = 541, y = 245, and day 7 gives x = 244 + 240 = 484, y = 361. Any other day leaves
        // the frame at 0, 0.
        switch (day) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                x = 181 + day * 120;
                y = 245;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                x = 244 + (day - 5) * 120;
                y = 361;
                break;
        }

        MyImage frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN2), x, y, 4);
        group.addActor(frame);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_QIANDAO_DUIHUAKUANG).create(frame.getX() - 330, frame.getY() - 90, effect);

        this.group.addActor(group);
    }

    @Override
    public void init() {
        group = new Group();
        group.addListener(new MyInputListener());
        addActor(getGroup());


        // The reward is granted on opening, before any button is pressed.
        addGift();

        isSignin = true;
    }

    /**
     * Credits the reward for day, sets text and writes the data to record slot 0; it runs once in
     * init and again after a successful double-reward ad. Day 1 adds pet 18 only if it is not
     * already owned, so on a second call only the text changes. A day outside 0 to 8 adds nothing
     * but still saves.
     */
    private void addGift() {
        switch (day) {
            case 0:
                MyData.gameData.addGolds(1000);
                text = "金币X1000";
                break;
            case 1:
                if (MyData.gameData.getPetHave().contains(18)) {
                    text = "您已拥有该宠物";
                } else {
                    text = "新宠物孙小圣";
                    MyData.gameData.addPets(18);
                }
                break;
            case 2:
                MyData.gameData.addDiamonds(20);
                text = "勾玉X20";
                break;
            case 3:
                MyData.gameData.addItemShields(3);
                text = "护盾X3";
                break;
            case 4:
                MyData.gameData.addGolds(2000);
                text = "金币X2000";
                break;
            case 5:
                MyData.gameData.addDiamonds(30);
                text = "勾玉X30";
                break;
            case 6:
                MyData.gameData.addGolds(3000);
                text = "金币X3000";
                break;
            case 7:
                MyData.gameData.addItemRelays(3);
                text = "生命接力X3";
                break;
            case 8:
                MyData.gameData.addDiamonds(40);
                text = "勾玉X40";
                break;
        }
        GRecord.writeRecord(0, MyData.gameData);
    }


    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only pointer 0 is accepted, so touchUp runs only for the first finger.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target's name identifies the released button; unnamed actors are ignored.
            Actor actor = event.getTarget();
            String name = actor.getName();

            if (name == null) {
                return;
            }
            if (pointer > 1) {
                return;
            }

            System.out.println(name);

            if (name.equals("signGet")) {
                // The dialog is detached and emptied first; the rest of this handler still reads
                // the adDoubleSelect and text fields, which clear does not reset.
                MySignInDialog.this.remove();
                MySignInDialog.this.clear();
                GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                MyHit.hint("恭喜您获得" + text, Color.WHITE,25);
                isSignin = false;

                // Re-checks the conditions that showed the selector, plus whether the player
                // ticked it.
                if (adDoubleSelect.isADdouble && GameSpecial.bestirAd && GMain.payInter.getAB() == 3) {
                    MyUITools.showViodelAd(new ShowAdCallBack() {
                        @Override
                        public void success() {
                            // Grants the day's reward a second time and saves; fail and cancel
                            // keep the single reward.
                            addGift();
                            MyHit.hint("恭喜您获得" + text, Color.WHITE,25);
                        }

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void cancel() {

                        }
                    }, 0);
                }
            }
        }
    }
}
