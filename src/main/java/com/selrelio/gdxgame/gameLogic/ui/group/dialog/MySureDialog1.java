/*
 * Shows a fixed one-time offer message with yes, no and close buttons, and hands the choice to
 * toPay or toRank. Unlike the other dialogs it closes instantly: free removes and clears it with
 * no shrink animation, and the hook runs after that. init builds the panel through getGroup and
 * then scales group in from 0 around the screen centre.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySureDialog1 extends MyGroup implements MyDialog {

    private Label label_text;
    private Group group;
    public static int rankId;
    public static String text;
    public static int lbid;
    public static int starNum;
    public static boolean isMapClock;


    @Override
    public void exit() {

    }

    /**
     * Detaches the dialog from its parent and drops its children, actions and listeners at once.
     */
    @Override
    public void free() {
        remove();
        clear();
    }

    @Override
    public Group getGroup() {

        GShapeSprite bj = new GShapeSprite();
        bj.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        bj.setColor(MyGamePlayData.mengBanColor);

        MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
        MyImage image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 110, 4);
        // Fixed text; the static field is overwritten each time getGroup runs.
        text = "该礼包超值优惠,只此一次.";
        label_text = new Label(text, new Label.LabelStyle(MyAssets.font, Color.BLACK));
        label_text.setWrap(true);
        label_text.setPosition(424 - label_text.getWidth() / 2, 185);
        label_text.setWidth(355);

        // Here no sits on the left at 325 and yes on the right at 540.
        MyImgButton sureno = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON62),
                325, 335, "sureno", 4);

        MyImgButton sureyes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON61),
                540, 335, "sureyes", 4);

        MyImgButton surecancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
                670, 92, "surecancel", 4);

        addActor(bj);
        group.addActor(image);
        group.addActor(image2);
        group.addActor(surecancel);
        group.addActor(sureno);
        group.addActor(sureyes);
        group.addActor(label_text);

        return group;
    }

    @Override
    public void init() {
        group = new Group();

        addActor(getGroup());
        addListener(new MyInputListener());

        group.setScale(0);
        group.setOrigin(MyUITools.SCREEN_WIDTH / 2, MyUITools.SCREEN_HEIGHT / 2);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Accepts every pointer, unlike the other dialogs; touchUp still drops pointers above
            // 1.
            return true;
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
            if (name.equals("sureyes")) {

                // free runs first, so toPay and toRank are called on a dialog already off the
                // stage.
                free();

                toPay();

            } else if (name.equals("sureno") || name.equals("surecancel")) {

                free();

                toRank();
            }
        }
    }

    /**
     * toPay and toRank have empty bodies here and are public, so they do something only where a
     * subclass overrides them.
     */
    public void toPay() {

    }

    public void toRank() {

    }
}
