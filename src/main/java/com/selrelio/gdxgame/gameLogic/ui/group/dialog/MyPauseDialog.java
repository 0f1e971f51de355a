/*
 * Builds and shows the pause overlay. init marks the game paused through MyFail, creates the group
 * field, and fills it via getGroup with a full-screen mask, two boards and three named buttons. It
 * then attaches one touch listener and puts itself on the ui layer of GStage. The listener
 * dispatches on the tapped actor's name: resuming frees this dialog and sets the play status back
 * to running, while returning to the main menu stacks a MyPromptDialog on top.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 暂停对话框
 */
public class MyPauseDialog extends MyGroup implements MyDialog {

    /**
     * Created in init just before getGroup runs; getGroup only adds to it, so calling getGroup
     * while it is still null would throw.
     */
    private Group group;

    @Override
    public Group getGroup() {
        GShapeSprite mengBan = new GShapeSprite();// 创建蒙版
        mengBan.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        mengBan.setColor(MyGamePlayData.mengBanColor);

        MyImage Cstar = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424,
                210, 4);// 标题板

        MyImage Cbtn_Dialog_Frame4 = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2), 424,
                95, 4);//对话板

        MyImgButton myImgButton_chaozhiZhaoSu = new MyImgButton(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON63), 424, 175,
                "chaozhilb", 4);

        MyImgButton Cbtn_Continue = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424,
                245, "resumeGame", 4);//继续游戏

        MyImgButton Cbtn_GoBack = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 315,
                "returnMain", 4);//返回主菜单

        // Add order is draw order: the mask goes first so it lies under everything, and the
        // buttons come last so they are drawn on top and are hit first.
        group.addActor(mengBan);
        group.addActor(Cstar);
        group.addActor(Cbtn_Dialog_Frame4);
        group.addActor(myImgButton_chaozhiZhaoSu);
        group.addActor(Cbtn_Continue);
        group.addActor(Cbtn_GoBack);
        return group;
    }

    @Override
    public void init() {
        // Guards against a second pause overlay: while the game is already paused, init builds
        // nothing and adds nothing.
        if (MyFail.isPause) {
            return;
        }

        MyFail.setPause();

        group = new Group();
        addActor(getGroup());

        // A single listener on the whole dialog receives touches from every child, because input
        // events travel up from the actor that was hit.
        addListener(new MyInputListener());

        GStage.addToLayer(GLayer.ui, this);
    }

    @Override
    public void exit() {

    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer is accepted, and touchUp is delivered only for pointers whose
            // touchDown returned true, so releases from other fingers are dropped.
            if (pointer != 0)
                return false;
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            Actor target = event.getTarget();
            String name = target.getName();
            // Only named actors are dispatched; a tap that ends on an actor with no name does
            // nothing.
            if (name == null || pointer > 1) {
                return;
            }
            System.out.println(target.getName());
            if (name.equals("chaozhilb")) {

            } else if (name.equals("resumeGame")) {
                // 继续游戏
                free();
                MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
                MyUItools.setALLRun();
            } else if (name.equals("returnMain")) {
                // 返回主菜单
                MyPromptDialog.text = "是否返回主菜单？";
                // The prompt builds its label from the static text assigned just above, so that
                // assignment must come first; the prompt is added to this dialog's group, so it
                // draws above the pause buttons.
                MyPromptDialog dia = new MyPromptDialog();
                group.addActor(dia);
            } else if (name.equals("yes")) {

            }
        }
    }

}
