package com.selrelio.gdxgame.gameLogic.message;

/**
 * 开关
 */
public class MySwitch {
	/** non-zero: gift prices show 0.01 instead of 0.1 */
	public static int isYiFen = 0;
}
