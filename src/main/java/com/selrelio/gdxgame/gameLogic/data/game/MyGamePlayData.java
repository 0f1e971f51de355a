package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;

/**
 * 当前一局的数据. Static run state; the run setup resets it for each run.
 */
public class MyGamePlayData {
	public static MyRoleSprite3 role;
	public static int role_playId;
	/** -1 = no mount */
	public static int mount_playId = -1;
	public static int hp;
	public static int score;
	/** metres */
	public static int distance;
	public static int power;
	public static int baoXiangNum;
	/** glyphs collected this run */
	public static int shujiaoFontNum1, shujiaoFontNum2, shujiaoFontNum3, shujiaoFontNum4;
	/** 1-based */
	public static int generalModeRankID = 1;
	/** 1-based */
	public static int infernoRankID = 1;
	public static int generalRanking;
	public static int endlessRanking;
	/** -1 = no opening wish */
	public static byte endLessWishId = -1;
	public static int indexRankRun;
	public static int hitLightIndex;
	/** seconds left */
	public static float itemTime_big, itemTime_rush, invincibleTime, claerCoinTime;
	public static boolean isRankOver, isMoveScreen, isDeathFlyTime, isIndianaOver, isBossBeKill, item_isShield;
	public static boolean go;
	/** true: GStage runs the stage in slow motion */
	public static boolean slow;
	public static MyConstant.ModeType modeType = MyConstant.ModeType.GourdLegend;
	public static MyConstant.MapType mapType = MyConstant.MapType.ground;
	public static MyConstant.PlayMode playMode = MyConstant.PlayMode.GeneralMode;
	public static MyConstant.GamePlayStatus playStatus = MyConstant.GamePlayStatus.ST_RUN;
	public static MyConstant.MyInterface face;
	/** 遮罩颜色 */
	public static Color mengBanColor = new Color(0, 0, 0, 0.7f);
}
