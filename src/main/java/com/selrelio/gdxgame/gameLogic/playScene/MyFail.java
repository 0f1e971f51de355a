package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * 暂停: freezes the run (role, map, background) while a panel is shown; the ui layer keeps going.
 * core.tools.MyUItools.setALLRun() lets it go on.
 */
public class MyFail {
	public static boolean isPause;

	public static void setPause() {
		isPause = true;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_PAUSE;
		MyGamePlayData.role.setPause(true);
		MyRank.playMap.setPause(true);
	}
}
