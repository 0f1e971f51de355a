/*
 * Shows a short-lived hint: a notice image with a centred label and a particle burst, placed on
 * the top layer, held for 3 seconds, faded out in eleven steps, then removed.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyHit {

    /**
     * Shared by every hint, so overlapping hints lower the same value; the final step resets it to
     * 1 for the next one.
     */
    private static float alpha = 1;

    /**
     * 显示提示语, 延时后逐渐淡出并移除
     *
     * @param value
     * @param color
     * @param y
     */
    public static void hint(String value, Color color, float y) {
        GGroupEx hintGroup = new GGroupEx();
        Label label = new Label(value, new Label.LabelStyle(MyAssets.font, Color.BLACK));
        MyImage img = new MyImage(PAK_ASSETS.IMG_NOTICE2, MyUITools.SCREEN_WIDTH / 2, y, 4);
        // Centres the label on the point (SCREEN_WIDTH/2, y), where the image is placed.
        label.setPosition(MyUITools.SCREEN_WIDTH / 2 - label.getWidth() / 2, y - label.getHeight() / 2);
        hintGroup.addActor(img);
        hintGroup.addActor(label);

        //附加粒子特效
        GEffectGroup gEffectGroup = new GEffectGroup();
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_CHENGJIU_JIESSUO).create(MyUITools.SCREEN_WIDTH / 2, y, gEffectGroup);

        GStage.addToLayer(GLayer.most, hintGroup);
        GStage.addToLayer(GLayer.most, gEffectGroup);

        // After 3 s, eleven passes each set the group's alpha and then lower it by 0.1, waiting
        // 0.04 s in between: roughly 1.0, 0.9, ... down to about 0, about 0.44 s of fading.
        hintGroup.addAction(Actions.sequence(
                Actions.delay(3),
                Actions.repeat(11, Actions.sequence(
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                if (alpha >= 1) {
                                    alpha = 1;
                                }
                                hintGroup.setColor(1, 1, 1, alpha);
                                alpha -= 0.1;
                                return true;
                            }
                        }), Actions.delay(0.04f)
                )), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Cleanup: reset the shared alpha, detach the hint, free the particle
                        // group, which was never faded, and empty the hint group.
                        alpha = 1;
                        hintGroup.remove();
                        //清除粒子特效
                        gEffectGroup.free();
                        hintGroup.clear();
                        return true;
                    }
                })
        ));
    }
}
