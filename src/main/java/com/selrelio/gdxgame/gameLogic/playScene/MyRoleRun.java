/*
 * Advances the running character once per call from `runRole`, in a fixed order. It picks squat or
 * move, steps the role against the map, starts map scrolling once the role passes x 220, then
 * kills the role if it falls off the left edge and updates gliding. The
 * `glideTime`/`glidePressedIndex` counters in `MyRankUI` and the `canNotDown` flag together decide
 * when a glide may end.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class MyRoleRun {

	private boolean canNotDown = true;
	
	/**
	 * 角色到达一定位置，移动场景
	 */
	private void runRole_startMoveScreen(){
		// `isMoveScreen` makes this fire once, so the scroll actions are installed a single time.
		if(MyGamePlayData.role.getX() >= 220 && !MyGamePlayData.isMoveScreen){
			setRunMap();
			MyGamePlayData.isMoveScreen = true;
		}
	}
	/**
	 * 角色到达一定位置，死亡
	 */
	private void runRole_toDead(){
		// Only checked after scrolling starts; the role dies when its x plus half of `getArea(2)`
		// reaches 0 or less.
		if(!MyGamePlayData.role.getDead() 
				&& MyGamePlayData.role.getX() + MyGamePlayData.role.getArea(2) / 2 <= 0 
				&& MyGamePlayData.isMoveScreen){
			MyGamePlayData.role.setDead(true);
		}
	}
	
	/**
	 * 角色滑翔
	 * @param delta 时间间隔
	 */
	private void runRole_toGlide(float delta){
		if(!MyData.playerAbility.isCanGilde()) return;
		// 滑翔
		if (MyRankUI.glideTime > 0) { // 滑翔中
			MyRankUI.glideTime = MyRankUI.glideTime - delta;
			// Clamps at zero; for example, 0.01 remaining minus a 0.016 delta gives 0 rather than
			// -0.006.
			MyRankUI.glideTime = Math.max(MyRankUI.glideTime, 0);
		} else {
			MyRankUI.glidePressedIndex = 0;
			if (MyGamePlayData.role.getName().equals(MyRoleSprite3.ST_GLIDE)) // 滑翔
				canNotDown = false;							  // 可以落地
		}

		// A held press keeps the glide going even after time runs out.
		if (MyRankUI.glidePressedIndex > 0) { 		 
			MyGamePlayData.role.toGlide(); 		      // 如果手指接触屏幕,保持滑翔
		} else if (!canNotDown && MyRankUI.glidePressedIndex == 0) {
			// 如果手指离开屏幕并且可脱离滑翔
			MyRankUI.glideTime = 0;
			MyGamePlayData.role.toDown();
			canNotDown = true;

		}
	}
	
	/**
	 * 角色蹲下
	 */
	private void runRole_toSquat(){
		if (MyRankUI.squatPressedIndex > 0)        // 蹲下状态
			MyGamePlayData.role.toSquat(); // 设置状态为蹲下
		else
			MyGamePlayData.role.toMove();
	}
	
	/**
	 * 角色移动场景
	 */
	void setRunMap(){
		// Removing at `i` shifts later actions down, so `i` is decremented to avoid skipping one.
		for(int i = 0 ; i < MyRank.playMap.getMap().getActions().size ; i++)
			if(MyRank.playMap.getMap().getActions().get(i) instanceof RepeatAction){
				MyRank.playMap.getMap().getActions().removeIndex(i);
				--i;
			}
		// A zero-duration `moveBy` repeated forever shifts the map left by the scroll speed on
		// each tick. The speed is read once here, so a new speed needs another call.
		MyRank.playMap.getMap().addAction(Actions.repeat(RepeatAction.FOREVER, Actions.moveBy(-MyRank.playMap.getCurScorllSpeed(), 0, 0)));
		MyRank.playMap.getMap().addAction(Actions.repeat(RepeatAction.FOREVER, MyRank.playMap.getMap().updata()));
	}

	public boolean isCanNotDown() {
		return canNotDown;
	}
	/**
	 * 
	 * @param delta 时间间隔 
	 */
	public void runRole(float delta) {
		runRole_toSquat();
		MyGamePlayData.role.run(MyRank.playMap.getMap());
		runRole_startMoveScreen();
		runRole_toDead();
		runRole_toGlide(delta);
	}
	public void setCanNotDown(boolean canNotDown) {
		this.canNotDown = canNotDown;
	}

	
}
