package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 游戏常量
 */
public class MyConstant {
	/** 游戏运行状态 */
	public enum GamePlayStatus {
		ST_RUN, ST_PAUSE
	}

	/** 地图类型 */
	public enum MapType {
		ground
	}

	/** 游戏模式: 闯关, 冒险, 无尽 */
	public enum ModeType {
		GourdLegend, inferno, endLess
	}

	public enum PlayMode {
		GeneralMode, AttackMode
	}

	/** 暂停后去往的界面 */
	public enum MyInterface {
		RenturnMainmenu
	}
}
