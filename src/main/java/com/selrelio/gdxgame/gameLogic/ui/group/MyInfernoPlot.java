/*
 * Plays a scripted dialogue page by page over a half-transparent black screen. Each element of
 * plotData.plotElement becomes one page with a portrait, a speaker name and wrapping text inside
 * groupEx, which is rebuilt from scratch whenever the page changes. A tap anywhere raises index;
 * act sees that index differs from playIndex, advances playIndex by one and lets runplot draw that
 * page. After the last page the group removes and clears itself and calls the subclass's change.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 剧情Group
 * 多张立绘
 * 剧情字体显示通用
 */
public abstract class MyInfernoPlot extends GGroupEx {

    private MyData.PlotData plotData;//剧情数据
    private GGroupEx groupEx;//子group
    /**
     * index is the page asked for by taps and playIndex is the page on screen; as bytes they limit
     * plotElement to 127 entries.
     */
    private byte index;//剧情的播放序号
    private byte  playIndex;

    private boolean isPlay;

    public MyInfernoPlot(MyData.PlotData plotData) {
        this.plotData = plotData;
        GShapeSprite bgImage = new GShapeSprite();
        bgImage.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
        bgImage.setColor(new Color(0f, 0f, 0f, 0.5f));
        addActor(bgImage);
        groupEx = new GGroupEx();
        addActor(groupEx);

        index = 0;
        // With playIndex at -1 and index at 0, the first act steps to page 0 and draws it.
        playIndex = -1;

    }

    private void runplot() {
        // isPlay is set only by act when a step happens, so each page is built once instead of
        // every frame.
        if(isPlay)
        {
            isPlay=false;
            // On a 3-page plot, the third tap brings playIndex to 3, which ends the plot.
            if (playIndex >= plotData.plotElement.length)
            {
                this.remove();
                this.clear();
                change();
            }
            else
            {
                groupEx.clear();
                //剧情播放
                //立绘资源类型
                byte imgtype = plotData.plotElement[playIndex].imgtype;
                //立绘索引
                String imgname = plotData.plotElement[playIndex].imgname;
                //立绘位置
                byte weizhi = plotData.plotElement[playIndex].weizhi;
                //立绘名称
                String name = plotData.plotElement[playIndex].name;
                //立绘剧情
                String text = plotData.plotElement[playIndex].font;

                //人物立绘
                if (imgtype == 0) {
                    // imgname must be a decimal index into roleInset (imgtype 0) or petInset;
                    // weizhi 0 puts the portrait on the left, any other value on the right.
                    SpineActor spineActor = new SpineActor(MyUITools.roleInset[Integer.parseInt(imgname)]);
                    if (weizhi == 0) {
                        spineActor.setPosition(150, 240);
                    } else {
                        spineActor.setPosition(630, 240);
                    }
                    groupEx.addActor(spineActor);
                } else {//宠物立绘
                    MyImage myImage = new MyImage(MyUITools.petInset[Integer.parseInt(imgname)], 0, 0, 0);
                    myImage.setScale(1.5f);
                    if (weizhi == 0) {
                        myImage.setPosition(80, 200);
                    } else {
                        myImage.setPosition(600, 200);
                    }
                    groupEx.addActor(myImage);
                }
                //画板
                MyImage huib = new MyImage(PAK_ASSETS.IMG_JIAOXUE006, MyUITools.SCREEN_WIDTH / 2, 400, 4);
                groupEx.addActor(huib);

                Label lianji = new Label(name, new Label.LabelStyle(MyAssets.font, new Color(0xff6600ff)));
                lianji.setPosition(70 + 2, 360 - 4);

                Label describe = new Label(text, new Label.LabelStyle(MyAssets.font, Color.OLIVE));
                describe.setPosition(70 + 2, 383);
                describe.setWrap(true);
                describe.setAlignment(Align.topLeft);
                describe.setWidth(690);
                groupEx.addActor(lianji);
                groupEx.addActor(describe);

                //点击区域
                Actor clickActor = new Actor();
                clickActor.setBounds(0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
                groupEx.addActor(clickActor);
                clickActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        // Only the first pointer is accepted; InputListener delivers touchUp only
                        // for touches whose touchDown returned true.
                        return 0 == pointer;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Counts every release, so two taps within one frame raise index by 2 and
                        // the next two frames each advance one page.
                        index++;
                    }
                });
            }
        }


    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // At most one step per frame: playIndex moves by one even when index is further ahead.
        if(playIndex!=index){
            isPlay=true;
            playIndex++;
        }

        runplot();
    }

    public abstract void change();
}
