/*
 * Top menu bar showing power, gold and diamond counts with plus buttons, a back button, a mission
 * button and a power refill countdown. initButtons runs once through init from the MyGroup
 * constructor, lays the bar out and slides it in from 50 units off its resting position. Each act
 * copies the current counts from MyData.gameData into the number sprites and switches between the
 * countdown and the "max" badge. One listener on the whole bar reads the name of the touched child
 * and plays that button's sound.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

public abstract class MyMenuBar extends MyGroup {
    private GNumSprite num_power, num_gold, num_diamond,time;
    private int data_power, data_gold, data_diamond;

    private MyImage max;

    private void initButtons() {

        MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC001), 58, 28, "back", 4);

        MyImage icon_power = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC003), 213, 25, 4);

        // Sits beside the power icon; it is shown instead of the countdown once power reaches 10.
        max=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC011), icon_power.getX()+25, icon_power.getY()-2, 4);

        // data_power is still its default 0 here because init runs from the superclass
        // constructor.
        time=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC010), data_power , ":", 0, 4);
        time.setPosition(211, 24);

        MyImgButton button_power = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 289, 22, "power", 4);
        num_power = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_power, "", 0, 1);
        num_power.setPosition(155, icon_power.getY() - 2);


        MyImage icon_gold = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC004), 425, 25, 4);
        MyImgButton button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 496, 22, "gold", 4);
        num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_gold, "", 0, 1);
        num_gold.setPosition(375, icon_gold.getY() - 2);

        MyImage icon_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC005), 645, 25, 4);
        MyImgButton button_diamond = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 722, 22, "diamond", 4);
        num_diamond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_diamond, "", 0, 1);
        num_diamond.setPosition(590, icon_diamond.getY() - 2);

        MyImgButton button_mission = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC009), 800, 30, "mission", 4);
        button_mission.setScale(0.8f);
        GEffectGroup effectGroup = new GEffectGroup();
        // The mission particle goes into effectGroup, which is added last so it draws above every
        // button.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_RENWU).create(button_mission.getX(), button_mission.getY(), effectGroup);


        addActor(button_back);

        addActor(icon_power);
        addActor(time);
        addActor(max);

        addActor(button_power);
        addActor(num_power);
        addActor(icon_gold);
        addActor(button_gold);
        addActor(num_gold);
        addActor(icon_diamond);
        addActor(button_diamond);
        addActor(num_diamond);

        addActor(button_mission);
        // Checked once while building, so the reward badge does not appear or disappear later on
        // its own.
        if (MyTaskDialog.isTaskRewardCanGet()) {
            MyImage icon_mission = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC014), 830, 15, 4);
            icon_mission.setScale(0.8f);
            addActor(icon_mission);
        }

        // These particles are added straight to the bar, so they move with it during the slide-in
        // and slide-out.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(button_power.getX(), button_power.getY(), this);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(button_gold.getX(), button_gold.getY(), this);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(button_diamond.getX(), button_diamond.getY(), this);
        addActor(effectGroup);

        // The bar starts 50 units off its resting place and moves to y 0 over 0.3 s.
        setPosition(0, -50);
        addAction(Actions.moveBy(0, 50, 0.3f, Interpolation.pow5Out));

    }

    private void runTimeCount(float delta){
        // At 10 power or more the countdown is hidden and the "max" badge is shown instead.
        if (MyData.gameData.getPower() >= 10){
            time.setVisible(false);
            max.setVisible(true);
        }else{

            // The cast applies before the division: runTime 125.7 becomes 125, giving m 2 and s 5,
            // shown as "02:05".
            int m = (int)MyData.runTime/60;
            int s = (int)MyData.runTime%60;
            String countdown;
            // Pads single-digit seconds; minutes always get a leading "0", so 12 minutes would
            // show as "012".
            if (s < 10){
                countdown = "0"+ m + ":" + "0" + s;
            }else {
                countdown = "0"+ m + ":" + s;
            }

            time.setVisible(true);
            time.setNum(countdown);
            max.setVisible(false);
        }
    }

    @Override
    public void act(float delta) {
        // super.act honours the pause flag for actions and children, but the readouts below update
        // even while paused.
        super.act(delta);
        if (num_power != null) {
            //更新货币
            String str_power = Long.toString(MyData.gameData.getPower());
            // Negative balances are shown as 0.
            if (MyData.gameData.getPower() < 0) str_power = "0";
            num_power.setNum(str_power);
        }
        if (num_gold != null) {
            //更新货币
            String str_gold = Long.toString(MyData.gameData.getGold());
            if (MyData.gameData.getGold() < 0) str_gold = "0";
            num_gold.setNum(str_gold);
        }
        if (num_diamond != null) {
            //更新货币
            String str_diamond = Long.toString(MyData.gameData.getDiamond());
            if (MyData.gameData.getDiamond() < 0) str_diamond = "0";
            num_diamond.setNum(str_diamond);
        }


        runTimeCount(delta);
    }

    @Override
    public void exit() {

    }

    /**
     * Reverses the slide-in by moving the bar 50 back; it does not remove the bar.
     */
    public void exitAction() {
        addAction(Actions.moveBy(0, -50, 0.3f, Interpolation.pow5Out));
    }

    @Override
    public void init() {
        initButtons();
        // One listener on the whole bar handles every button, dispatching on the touched actor's
        // name.
        addListener(new MyInputListener());
    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return pointer == 0;

        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            //获取 点击事件回调 的按键名字
            String name = event.getTarget().getName();
            if (name == null || pointer > 1)
                return;

            // Only plays a sound per button name; names that match none of these fall through to
            // super.touchUp.
            if (name.equals("back")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
            } else if (name.equals("power")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (name.equals("gold")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (name.equals("diamond")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (name.equals("mission")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }


            super.touchUp(event, x, y, pointer, button);

        }
    }
}
