/*
 * Base for UI groups: the constructor turns off transform and calls init, free runs exit, then
 * detaches and empties the group, and act skips every update while paused.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class MyGroup extends Group{

    private boolean pause;//界面暂停标志
    public static MyGroup me;
    /**
     * 构造函数 ，执行初始化
     */
    public MyGroup()
    {
        this.setTransform(false);
        // Runs the subclass's init before the subclass constructor body and field initializers.
        init();
    }

    public abstract void init();//初始化
    public abstract void exit();//界面退出
    public void free(){
        exit();
        this.remove();
        this.clear();
    }
    /*
    *界面的运行，未暂停时
    * 调用act方法，则定义的run也会执行
    * */
    public void run(float deltaTime){

    }
    @Override
    public void act(float deltaTime)
    {
        if(!pause)
        {
            super.act(deltaTime);
            run(deltaTime);
        }
    }
    public void setPause(boolean isPause){
        pause=isPause;
    }
}
