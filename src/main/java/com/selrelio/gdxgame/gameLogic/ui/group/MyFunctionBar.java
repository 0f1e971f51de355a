/*
 * Builds the main-menu function bar: a column of left buttons, a Spine gift button on the right,
 * gift-pack buttons sliding in from the right edge, a start button rising from below, and particle
 * effects that follow some of these buttons. All of it is created once in initButtons, which runs
 * through init from the MyGroup constructor. act copies each followed button's position and scale
 * onto its particle every frame. exitAction plays the mirror-image slide-out animations using the
 * same lists and durations that were built on entry.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyFunctionBar extends MyGroup {
    /**
     * Static, so each call of initButtons overwrites this one shared reference with the newest
     * bar's actor; the same holds for actor_xiangyaolb.
     */
    public static SpineActor button_xiangyaolb;
    public static Actor actor_xiangyaolb;
    private ArrayList<MyImgButton> list_leftButton;
    private ArrayList<MyImgButton> list_addLibao;
    private ArrayList<SpineActor> list_rightButton;
    private GParticleSprite particle_cornucopia, particle_start, particle_magic;
    /**
     * Static and assigned only when the free-gift button is added; otherwise it keeps whatever
     * value it had before.
     */
    public static GParticleSprite particle_freelilb;

    /**
     * Runs from the MyGroup constructor, before this class's own constructor body; the fields here
     * have no initializers, so the lists assigned now are not overwritten afterwards.
     */
    private void initButtons() {
        list_leftButton = new ArrayList<MyImgButton>();
        list_addLibao = new ArrayList<MyImgButton>();
        list_rightButton = new ArrayList<SpineActor>();
        MyImgButton button_character = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI005), -45, 110, "character", 4);
        MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI006), -45, 190, "pet", 4);
        MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI007), -45, 270, "mount", 4);
        GEffectGroup effectGroup = new GEffectGroup();

        //聚宝盆
        MyImgButton button_cornucopia = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI009), -45, 360, "cornucopia", 4);
        // The particle lives in effectGroup, not on the button; act moves it to the button's
        // position and scale every frame, so it grows from scale 0 together with the button.
        particle_cornucopia = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_JUBAOPEN).create(button_cornucopia.getX(), button_cornucopia.getY(), effectGroup);
        //免费礼包按键
        MyImgButton button_freelilb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO5), 150, 115, "freelilb", 4);
        button_freelilb.standOut(1.15f);


        //左边功能按键
        list_leftButton.add(button_character);
        // List order sets the animation stagger below; dropping the pet button shifts the
        // cornucopia from index 3 to index 2.
        if (!GameSpecial.isBANHAO) {
            list_leftButton.add(button_pet);
        }
        list_leftButton.add(button_mount);
        list_leftButton.add(button_cornucopia);

        //左边功能按键 位移 动效
        for (int i = 0; i < list_leftButton.size(); i++) {
            MyImgButton mib = list_leftButton.get(i);
            mib.setOrigin(mib.getWidth() / 2, mib.getWidth() / 2);
            mib.setScale(0);
            mib.addAction(Actions.parallel(
                    Actions.moveBy(100, 0, 0.2f + i * 0.1f, Interpolation.swingOut),
                    Actions.scaleTo(1, 1, 0.2f + i * 0.1f, Interpolation.swingOut)
            ));
        }

        //右边功能按键
        //骨骼动画按键
        button_xiangyaolb = new SpineActor("TYLB");
        button_xiangyaolb.setPosition(898, 430);
        button_xiangyaolb.setAnimation(0, "animation", true);
        // A plain Actor draws nothing; it only gives a named 93 by 82 rectangle at 755,384, which
        // is added and hidden together with the Spine button.
        actor_xiangyaolb = new Actor();
        actor_xiangyaolb.setBounds(755, 384, 93, 82);
        actor_xiangyaolb.setName("tiyanlb");
        //add in  右边按钮 列表
        list_rightButton.add(button_xiangyaolb);

        //右边功能按键 位移动效
        for (int i = 0; i < list_rightButton.size(); i++) {
            SpineActor mib = list_rightButton.get(i);
            mib.setOrigin(mib.getWidth() / 2, mib.getWidth() / 2);
            mib.setScale(0);
            mib.addAction(Actions.parallel(
                    Actions.moveBy(-100, 0, 0.3f + i * 0.1f, Interpolation.swingOut),
                    Actions.scaleTo(1, 1, 0.3f + i * 0.1f, Interpolation.swingOut)
            ));
        }

        //右边浮窗
        MyImgButton button_gonghui = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI014), 985, 306, "customer", 4);
        button_gonghui.setOrigin(button_gonghui.getWidth() / 2, button_gonghui.getWidth() / 2);
        // Slides from x 985 to 800 over 0.3 seconds; this button is not in any list, so exitAction
        // leaves it in place.
        button_gonghui.addAction(Actions.moveBy(-185, 0, 0.3f, Interpolation.swingOut));
        addActor(button_gonghui);

        //活力礼包
        MyImgButton button_huoli = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT37), 980, 180, "huolilb", 4);
        //畅玩礼包
        MyImgButton button_changwan = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT39), 980, 260, "changwanlb", 4);
        //至尊礼包
        MyImgButton button_zhizun = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT38), 980, 340, "zhizunlb", 4);
        //角色大礼包
        MyImgButton button_vip = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI008), 980, 110, "juesedalibao", 4);

        // Order sets the stagger: with isAddLB the VIP button is index 3 (0.6 s); without it, it
        // is index 0 (0.3 s).
        if (GameSpecial.isAddLB) {
            list_addLibao.add(button_huoli);
            list_addLibao.add(button_changwan);
            list_addLibao.add(button_zhizun);
        }
        list_addLibao.add(button_vip);
        addActor(button_vip);

        //位移 动作
        for (int i = 0; i < list_addLibao.size(); i++) {
            MyImgButton button = list_addLibao.get(i);
            button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
            button.addAction(Actions.moveBy(-185, 0, 0.3f + i * 0.1f, Interpolation.swingOut));
        }

        // The three packs are animated whenever isAddLB is set, but they are added to the group
        // only when the SDK is present as well.
        if (GameSpecial.isAddLB) {
            if (!GameSpecial.isNoSdk) {
                addActor(button_huoli);
                addActor(button_changwan);
                addActor(button_zhizun);
            }
        }

        //开始游戏按键
        MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 422, -46, "startgame", 4);
        button_start.setOrigin(button_start.getWidth() / 2, button_start.getWidth() / 2);
        //动作到指定点
        button_start.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));


        // Children draw in the order they are added, so these buttons lie under the effect group
        // added later.
        addActor(button_character);
        if (!GameSpecial.isBANHAO) {
            addActor(button_pet);
        }
        addActor(button_mount);
        addActor(button_cornucopia);

        // The Spine button is added only while that gift is unclaimed, yet it stays in
        // list_rightButton, so exitAction still animates it.
        if (!MyData.gameData.isGetTYLB()) {
            addActor(button_xiangyaolb);
            addActor(actor_xiangyaolb);

        }


        // Hiding rather than removing keeps the "cornucopia" actor findable, which act relies on
        // every frame.
        if (GameSpecial.isNoSdk)
        {
            button_cornucopia.setVisible(false);
            button_xiangyaolb.setVisible(false);
            actor_xiangyaolb.setVisible(false);
        }

        addActor(button_start);

        particle_start = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_start.getX(), button_start.getY(), effectGroup);

        // Added after the buttons so its particles draw over them; the free-gift button added
        // later draws over the particles.
        addActor(effectGroup);

        //如果没有领取免费礼包
        if (!MyData.gameData.isGetFreeLB() && MyUITools.isNoAandBestirAd())
        {
            addActor(button_freelilb);
            //播放免费礼包特效
            particle_freelilb = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_LIBAO).create(button_freelilb.getX() + 100, button_freelilb.getY(), effectGroup);
        }


    }


    /**
     * Particles are placed before super.act runs this frame's actions, so they use the previous
     * frame's button positions; this also runs while the group is paused, since the pause check
     * sits in MyGroup.act.
     */
    @Override
    public void act(float delta) {
        if (particle_cornucopia != null) {
            particle_cornucopia.setPosition(findActor("cornucopia").getX(), findActor("cornucopia").getY());
            particle_cornucopia.setScale(findActor("cornucopia").getScaleX());
        }
        if (particle_magic != null) {
            particle_magic.setPosition(findActor("treasure").getX(), findActor("treasure").getY());
            particle_magic.setScale(findActor("treasure").getScaleX());
        }
        if (particle_start != null) {
            particle_start.setPosition(findActor("startgame").getX(), findActor("startgame").getY());
            particle_start.setScale(findActor("startgame").getScaleX());
        }
        //如果没有领取免费礼包 粒子特效跟随 免费礼包按键
        if (!MyData.gameData.isGetFreeLB() && particle_freelilb != null)
        {
            particle_freelilb.setPosition(findActor("freelilb").getX(), findActor("freelilb").getY());
            particle_freelilb.setScale(findActor("freelilb").getScaleX());
        }
        super.act(delta);
    }

    @Override
    public void exit() {

    }

    /**
     * Mirrors the entry animation with the same per-index durations; the move and scale are
     * separate actions that run at the same time.
     */
    public void exitAction() {
        for (int i = 0; i < list_leftButton.size(); i++) {
            MyImgButton mib = list_leftButton.get(i);
            mib.addAction(Actions.moveBy(-100, 0, 0.2f + i * 0.1f, Interpolation.swingIn));
            mib.addAction(Actions.scaleTo(0, 0, 0.2f + i * 0.1f, Interpolation.swingIn));
        }
        for (int i = 0; i < list_addLibao.size(); i++) {
            MyImgButton mib = list_addLibao.get(i);
            mib.addAction(Actions.moveBy(185, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
        }

        for (int i = 0; i < list_rightButton.size(); i++) {
            SpineActor mib = list_rightButton.get(i);
            mib.addAction(Actions.moveBy(100, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
            mib.addAction(Actions.scaleTo(0, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
        }

        // Needs the "startgame" button to still be a child, or findActor returns null here.
        findActor("startgame").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));

    }

    @Override
    public void init() {
        initButtons();
    }
}
