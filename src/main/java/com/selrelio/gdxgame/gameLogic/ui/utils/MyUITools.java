/*
 * Holds the game's shared UI constants, parallel lookup tables and static screen state, plus
 * static helpers the screens call. The role and mount attribute getters add a per-level increment,
 * counted by getAddTime, to a base row from roleBase or mountBase. judgeWhatDay reads the
 * first-login date from MyData.gameData, measures the gap with checkDay, and writes back the login
 * streak and the gift-taken flag, mirroring the streak into whatDay. The ad helpers forward to
 * GMain.payInter, and the two ranking methods simulate a descending leaderboard with random score
 * steps, caching the first call's total step count in static fields.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.GetName;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyGamePrepareScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

public class MyUITools {
	public static final String contactNums = "客服电话: 4000000000";

	public static final String gameName = "游戏名称: 葫芦娃-酷跑金刚新版";
	public static final String gameType = "游戏类型: 跑酷类";
	public static final String gameProducer = "开发公司: 示例工作室";
	public static final String gameHelp = "下铲: 点击下铲按钮人物下铲。\n" + "跳跃: 点击跳跃按钮人物跳跃。\n"
			+ "二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n" + "       段跳。\n"
			+ "滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n" + "       需要拥有滑翔技能)。\n"
			+ "三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n" + "      段跳(角色需要拥有三段跳技能)。\n"
			+ "道具: 点击道具图标,使用道具。\n" + "暂停: 点击右上角暂停图标,暂停游戏进入系统选择\n"
			+ "       菜单。";
	public static final String gameReturnMain = "是否返回主菜单？"; 
	public static final String rewardGet = "已领取";
	public static final int SCREEN_WIDTH = 848;
	public static final int SCREEN_HEIGHT = 480;
	/**
	 * Dialog codes run consecutively from 0 to 23; each constant has its own value, so a new one
	 * needs an unused number.
	 */
	public static final int DIALOG_HELP_AND_ABOUT = 0;
	public static final int DIALOG_PAUSE = 1;
	public static final int DIALOG_PROMPT = 2;
	public static final int DIALOG_LUCKYDRAW = 3;
	public static final int DIALOG_HEADCHOICE = 4;
	public static final int DIALOG_NOTICE = 5;
	public static final int DIALOG_SETTING = 6;
	public static final int DIALOG_TREASUREIFO = 7;
	public static final int DIALOG_SHOP = 8;
	public static final int DIALOG_ROLEUPGRADE = 9;
	public static final int DIALOG_SIGNIN = 10;
	public static final int DIALOG_Task = 11;
	public static final int DIALOG_PET = 12;
	public static final int DIALOG_MAGIC = 13;
	public static final int DIALOG_GAMEPREPARE = 14;
	public static final int DIALOG_PROP = 15;
	public static final int DIALOG_ROLE = 16;
	public static final int DIALOG_MAGICBOOK = 17;
	public static final int DIALOG_FRAGMENT = 18;
	public static final int DIALOG_ADVANCE = 19;
	public static final int DIALOG_MOUNT = 20;
	public static final int DIALOG_MOUNTUPGRADE = 21;
	public static final int DIALOG_SKILLINFO = 22;
	public static final int DIALOG_CUSTOMER = 23;
	public static final int AD_GUOGUAN = 0;
	public static final int AD_SHOP = 1;
	public static final int AD_FUHUO = 2;
	public static final int AD_LUCKY = 3;
	/**
	 * Role tables are parallel and indexed by role kind 0-4: roleString, clothes, roleName,
	 * roleBelong and the rows of roleBase each have five entries.
	 */
	public static final String[] roleString = { "七娃", "蝎子大王", "金蛇夫人", "葫芦金刚", "蝴蝶妹妹" };
	public static final String[] mountStrings = { "南极仙鹿", "九尾天狐", "天凤神鸟" };
	/**
	 * roleInset and roleSpine have ten entries; getRoleName reads index + 5 for a dressed role, so
	 * the second half must stay aligned with the first.
	 */
	public static final String[] roleInset = { "renwu01", "renwu02", "renwu03", "renwu04", "renwu05",
			"renwu01", "renwu02", "renwu03", "renwu04", "renwu05" };
	public static final int[] clothes = {121,123,122,125,124};
	public static final String[] roleSpine = { "qiwaskin0", "xiezidawangskin0", "shejingskin0", "jingangwaskin0",
			"hudieskin0", "qiwaskin0", "xiezidawangskin0", "shejingskin0", "jingangwaskin0",
			"hudieskin0" };
	public static final String[] mountSpine = { "hulu", "xiongmao", "qilin" };
	public static final String[] bossSpine = { "boss_wugong","xiezidawangskin0", "shejingskin0", "boss_bihu","boss_qianjilaoren","boss_jinchibang" };
	/**
	 * One entry per bossSpine entry, in the same order.
	 */
	public static final int[] bossFly = { 0,0,0, 0, 0,0 };
	public static final String[] mountInset = { "zuoqi1", "zuoqi2", "zuoqi3" };
	/**
	 * petInset, petName and petNames are parallel, with six entries each, indexed by pet.
	 */
	public static final int[] petInset = { 408, 409, 410, 413, 411, 412 };
	public static final int[] petName = { 406, 403, 404, 402, 407, 405 };
	public static final String[] petNames = { "胖宝", "森林鼠", "莲藕娃", "孙小圣", "天狼王", "火麒麟" };
	public static final int[] petLevel = { 418, 417, 416, 415, 414 };
	public static final int[] roleName = { 101, 96, 97, 99, 100 };
	public static final int[] mountName = { 102, 103, 104 };
	public static final int[] roleLev = { 149, 150, 151, 153 };
	public static int[] mountLev = {};
	/**
	 * One row per role kind; the getters read column 0 as magnet, 1 as fly coin, 2 as big, 3 as
	 * rush, 4 as escalator and 5 as hunt, adding 0.1 per upgrade to columns 0, 2, 3 and 4, 1 to
	 * column 1 and 10 to column 5.
	 */
	public static final float[][] roleBase = { //角色基础属性
			{ 3, 20, 4, 3, 2, 100 },
			{ 4, 30, 5, 4, 3, 200 }, { 5, 40, 3, 3, 2.5f, 200},
			{ 2.5f, 35, 5, 3, 3, 300 },{ 3, 50, 4, 2.5f, 5, 300 }
	};
	
	/**mount base**/
	public static final float[][] mountBase = { //坐骑基础属性
			{ 5, 50, 2, 3, 2, 100 }, { 3, 30, 5, 4.5f, 3, 150 },{ 4, 45, 5, 5, 5, 200 }
	};
	
	public static final int[] wishIcons = { 206, 204, 208, 207, 210, 205, 209, 217, 218, 219,220, 221, 222, 223 };
	public static final int[] roleBelong = { 92, 91, 93, 94, 95 };
	public static final int[] headRoleID = { 105, 106, 107, 108, 110, 111, 112, 113 };
	public static final Color color_price = new Color(1f, 1f, 1f, 0.6f);
	public static final Color color_text = new Color(150f / 255f, 246f / 255f, 255, 1f) ;
	/**
	 * Mixed divisions such as 217 / 255f still give float components in the 0-1 range, because one
	 * operand is a float.
	 */
	public static final Color color_text1 = new Color(119f / 255f, 217 / 255f, 28 / 255f, 1f);
	public static final Color color_text2 = new Color(169f / 255f, 64f / 255f, 101 / 255f, 1f);
	public static final Color color_text3 = new Color(254f / 255f, 246 / 255f, 109 / 255f, 1f);
	public static final Color color_text4 = new Color(186f / 255f, 90f / 255f, 48 / 255f, 1f);
	public static final Color color_text5 = new Color(180f / 255f, 160 / 255f, 211 / 255f, 1f);
	public static final Color color_text6 = new Color(250f / 255f, 235 / 255f, 150 / 255f, 1f);
	public static final Color color_text7 = new Color(145f / 255f, 79 / 255f, 106 / 255f, 1f);
	public static final Color color_text8 = new Color(  11/255f,  66f / 255f, 182f/255f, 1f);
	public static final Color color_text9 = new Color(150f / 255f, 246f / 255f, 255, 1f) ;
	public static final Color color_text10 = new Color(  80/255f,  143f / 255f, 246f/255f, 1f);
	public static final Color color_text11 = new Color(  17/255f,  228f / 255f, 253f/255f, 1f);
	public static final Color color_number = new Color(225f/255f, 225/255f, 8f/255f, 1f);
	public static final Color color_blue = new Color(81/255f, 77f/255f, 143f/255f, 1f);
	public static final Color color_point = new Color(0f/255f, 255f/255f, 198f/255f, 1f);
	public static final Color color_triangle = new Color(0f/255f, 255f/255f, 246f/255f, 0.6f);
	public static final Color color_magic = new Color(249 / 255f, 124 / 255f, 41 / 255f, 1f);

	public static final float dragFlag = 20;
	public static final float dragFlag1 = 5;

	public enum ScreenID {
		MyZhongGao,
		MyLoading,
		MyCover,
		Mydisplay,
		MyRole,
		MyShop,
		MyPet,
		MyTreasure,
		MyCornucopia,
		MyTask,
		MyNoramlMap,
		MyGamePrepare,
		MyProp,
		MySignIn,
		MyMount,
		MyMagic,
		MyFragment,
		MyInferno,
		MyMagicBook,
		MyRank
		}

	public static ScreenID screenCurrentID;
	public static ScreenID screenLastID;
	public static ScreenID screenTempID;
	public static ArrayList<ScreenID> list_screen = new ArrayList<MyUITools.ScreenID>();
	public static int           screenIndex   = 0;
	public static boolean       isRole;
	public static boolean       isTeachFinished = false;
	/**
	 * Set by judgeWhatDay to the stored login streak, which is kept within 0-8.
	 */
	public static int           whatDay = 0;
	
	/**
	 * Builds a new screen instance on every call, so no earlier screen state is reused. Only 13 of
	 * the 20 ScreenID values have a case; the rest, such as MyLoading or MySignIn, fall to default
	 * and leave the current screen in place. A null id throws NullPointerException at the switch.
	 */
	public static final void goBack(GScreen gScreen, ScreenID id) {
		switch (id) {
		case MyMount:
			gScreen.setScreen(new MyMountScreen());
			break;
		case Mydisplay:
			gScreen.setScreen(new MyDisplayScreen());
			break;
		case MyRole:
			gScreen.setScreen(new MyRoleScreen());
			break;
		case MyPet:
			gScreen.setScreen(new MyPetScreen());
			break;
		case MyCover:
			gScreen.setScreen(new MyCoverScreen());
			break;
		case MyTask:
			gScreen.setScreen(new MyTaskScreen());
			break;
		case MyNoramlMap:
			gScreen.setScreen(new MyNormalMapScreen());
			break;
		case MyGamePrepare:
			gScreen.setScreen(new MyGamePrepareScreen());
			break;
		case MyProp:
			gScreen.setScreen(new MyPropScreen());
			break;
		case MyShop:
			gScreen.setScreen(new MyShopScreen());
			break;
		case MyTreasure:
			gScreen.setScreen(new MyTreasureScreen());
			break;
		case MyInferno:
			gScreen.setScreen(new MyInfernoMapScreen());
			break;
		case MyCornucopia:
			gScreen.setScreen(new MyCornucopiaScreen());
			break;
		default:
			break;
		}
	}
	
	public static final boolean isTeachFinish() {
		return isTeachFinished;
	}
	
	/**
	 * Magnet rises by 0.1 per upgrade over a 6-level cycle with threshold 1; for role 0 at level
	 * 13: 13 / 6 = 2, 13 % 6 = 1 >= 1 gives 3 upgrades, so 3 + 0.3 = 3.3.
	 */
	public static final float getMagnet(int nowKind,int level){
		float magnet = getAddTime(1, level,6);
		
		return roleBase[nowKind][0] + 0.1f * magnet;
	}
	/**
	 * Fly coin uses threshold 2 and adds a whole 1 per upgrade; for role 1 at level 8: 8 / 6 = 1
	 * plus 1 because 8 % 6 = 2, so 30 + 2 = 32.
	 */
	public static final float getFlyCoin(int nowKind,int level){
		float change = getAddTime(2, level,6);
		
		return roleBase[nowKind][1] + 1 * change;
	}
	
	public static final float getBig(int nowKind,int level){
		float big = getAddTime(3, level,6);
		
		return roleBase[nowKind][2] + 0.1f * big;
	}
	
	public static final float getRush(int nowKind,int level){
		float rush = getAddTime(5, level,6);
		
		return roleBase[nowKind][3] + 0.1f * rush;
	}
	
	public static final float getEscalator(int nowKind,int level){
		float escalator = getAddTime(4, level,6);
		
		return roleBase[nowKind][4] + 0.1f * escalator;
	}
	
	/**
	 * With threshold 6 and cycle 6, level % 6 never reaches 6, so hunt only rises at full cycles;
	 * level 11 gives 1 upgrade, so 100 + 10 = 110 for role 0.
	 */
	public static final float getHunt(int nowKind,int level){
		float hunt = getAddTime(6, level,6);
		
		return roleBase[nowKind][5] + 10 * hunt;
	}
	
	// Number of upgrades of one attribute: one per full cycle of diff levels, plus one once the cycle reaches addTime
	private final static int getAddTime(int addTime,int level,int diff) {
		// Worked case with threshold 3 and cycle 6: level 14 gives 2 because 14 % 6 = 2 is below
		// 3, while level 15 gives 3 because 15 % 6 = 3; level 0 gives 0.
		int changeTime = level / diff;
		if (level % diff >= addTime) {
			changeTime = changeTime + 1;
		}
		return changeTime;
	}
	
	/**
	 * Passes the callback and placement code straight to GMain.payInter.
	 */
	public static void showViodelAd(ShowAdCallBack callback, int place) {
		GMain.payInter.showViodelAd(callback, place);
	}
	
	public static void showInterstitialAd(ShowAdCallBack callback) {
		GMain.payInter.showInterstitialAd(callback);
	}
	
	/**
	 * Does nothing while getAB() is 0. Otherwise, because isNoAandAD also requires a nonzero AB,
	 * the choice rests on isPopAd: an interstitial with no callback, or the gift group on the top
	 * layer after setting the two GameSpecial flags.
	 */
	public static void lockOfDG(){
		if (GMain.payInter.getAB() != 0) {
			if (isNoAandAD()) {
				showInterstitialAd(null);
			} else {
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true;
				GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
			}
		}
	}
	
	/**
	 * Approximate day gap between the stored date (year2, month2 1-12, day2) and c1. Every month
	 * is taken to have the length of month2 (February 29 days in a leap year).
	 */
	public static final int checkDay(Calendar c1, int year2, int month2, int day2) {
		int s;
		int year1 = c1.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to compare with the 1-12 month2.
		int month1 = c1.get(Calendar.MONTH) + 1;
		int day1 = c1.get(Calendar.DATE);
		// Gaps of two or more years, or of two or more months, skip the day count and return 100,
		// which judgeWhatDay treats like any gap of 2 or more days.
		if (year1 - year2 < 2) {
			int monthgap = (year1 - year2) * 12 + month1 - month2;
			if (monthgap < 2) {
				switch (month2) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					// Example with a stored date of January 30 and a current date of February 2 in
					// the same year: monthgap 1, so 1 * 31 + 2 - 30 = 3.
					s = monthgap * 31 + day1 - day2;
					return s;
				case 4:
				case 6:
				case 9:
				case 11:
					s = monthgap * 30 + day1 - day2;
					return s;
				default:
					// February uses the leap status of the stored year; from February 28 in a
					// non-leap year to March 1: 1 * 28 + 1 - 28 = 1.
					s = monthgap * (new GregorianCalendar().isLeapYear(year2) ? 29 : 28) + day1 - day2;
					return s;
				}
			}
		}
		return 100;
	}
	
	/**
	 * Adds one HP for each threshold in upHp that level has reached; with upHp {5, 10, 20} at
	 * level 12 the result is baseHp + 2, and an empty array gives baseHp.
	 */
	public static final int getHp(int baseHp,int[] upHp,int level){
		int addHp = 0;
		for (int i = 0; i < upHp.length; i++) {
			if (level>= upHp[i]) {
				addHp +=1;
			}
		}
		return baseHp+addHp;
	}
	
	public static final String getMyName() {
		if (new Random().nextInt(10) > 5) {
			return GetName.getUserName();
		} else {
			return GetName.getUserName();
		}
	}

	public static final String getRandomName() {
		// Math.random() * 5 lies in [0, 5), so the name has 2 to 6 characters.
		int length = (int) (Math.random() * 5) + 2;
		String name = null;
		byte[] b;
		StringBuilder stringBuilder = new StringBuilder();
		Random random = new Random();
		for (int i = 0; i < length; i++) {
			int k1 = Math.abs(random.nextInt(39)) + 176;
			int k2 = Math.abs(random.nextInt(93)) + 161;
			// Each character comes from two random bytes decoded as GBK; byteValue keeps the low 8
			// bits, so values above 127 become negative bytes with the same bit pattern.
			b = new byte[] { new Integer(k1).byteValue(),
					new Integer(k2).byteValue() };
			try {
				name = new String(b, "GBk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			stringBuilder.append(name);
		}
		System.out.println(stringBuilder.toString());
		return stringBuilder.toString();
	}
	
	// Dressed roles use the alternate skin from the second half of roleSpine
	public static final String getRoleName(int index) {
		String name;
		switch (index) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			// Example: role 2 with its dressed flag set reads roleSpine[7]; indexes outside 0-4
			// fall to roleSpine[0].
			name = roleSpine[(MyData.gameData.getRoleDressed()[index] ? 5 : 0) + index];
			break;
		default:
			name = roleSpine[0];
			break;
		}
		return name;
	}
	
	/**
	 * Same index checks as getRoleName, but always the first-half skin, whatever the dressed flag
	 * holds.
	 */
	public static final String getRoleName1(int index) {
		String name;
		switch (index) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			name = roleSpine[index];
			break;
		default:
			name = roleSpine[0];
			break;
		}
		return name;
	}
	
	/**
	 * Mount getters use a 5-level cycle; for mount 1 at level 8: 8 / 5 = 1, 8 % 5 = 3 >= 3 gives 2
	 * upgrades, so 5 + 0.2 = 5.2.
	 */
	public static final float getMountBig(int nowKind,int level){
		float big = getAddTime(3, level,5);
		
		return mountBase[nowKind][2] + 0.1f * big;
	}
	
	public static final float getMountRush(int nowKind,int level){
		// Threshold 5 is never reached by level % 5, which stays between 0 and 4, so rush rises
		// once per 5 full levels.
		float rush = getAddTime(5, level,5);
		
		return mountBase[nowKind][3] + 0.1f * rush;
	}
	
	public static final float getMountEscalator(int nowKind,int level){
		float escalator = getAddTime(4, level,5);
		
		return mountBase[nowKind][4] + 0.1f * escalator;
	}
	
	/**
	 * Ignores level; returns the same values as column 5 of mountBase for kinds 0-2 and 0 for any
	 * other kind.
	 */
	public static final float getMountHunt(int nowKind,int level){
		float hunt = 0;
		switch (nowKind) {
		case 0:
			hunt = 100;
			break;
		case 1:
			hunt = 150;
			break;
		case 2:
			hunt = 200;
			break;
		default:
			break;
		}
		
		return hunt;
	}
	
	
	public static final float getMountMagnet(int nowKind,int level){
		float magnet = getAddTime(1, level,5);
		
		return mountBase[nowKind][0] + 0.1f * magnet;
	}
	
	public static final float getMountFlyCoin(int nowKind,int level){
		float change = getAddTime(2, level,5);
		
		return mountBase[nowKind][1] + 1 * change;
	}
	
	/**
	 * nowKind is unused; with a 2-level cycle and threshold 1, level 5 gives 5 / 2 = 2 plus 1, so
	 * 3.
	 */
	public static final float getScore(int nowKind, int level) {
		return 0 + 1 * getAddTime(1, level, 2);
	}
	
	/**
	 * Threshold 3 never fits a 2-level cycle, so the result is level / 2, for example 2 at level
	 * 5.
	 */
	public static final float getGold(int nowKind, int level) {
		return 0 + 1 * getAddTime(3, level, 2);
	}
	
	/**
	 * A gap of 2 or more days, including the 100 that checkDay returns for far dates, resets the
	 * streak to 0; a gap of 1 adds one day; 0 or a negative gap marks today's gift as taken.
	 * Example: streak 3 and gap 1 store 4 and return false. The streak is capped at 8 before it is
	 * saved.
	 */
	public static final boolean judgeWhatDay(){
		int landingDays = MyData.gameData.getLandingDays()  ;
		int firstlandingYear = MyData.gameData.getFirstlandingYear() ;
		int firstlandingMounth = MyData.gameData.getFirstlandingMounth() ;
		int firstlandingDay = MyData.gameData.getFirstlandingDay();
	
		if (checkDay(Calendar.getInstance(), firstlandingYear, firstlandingMounth, firstlandingDay)>=2) {
			landingDays = 0;
			MyData.gameData.setTakenGiftToday(false);
		} else if (checkDay(Calendar.getInstance(), firstlandingYear, firstlandingMounth, firstlandingDay)>0) {
			landingDays+=1;
			MyData.gameData.setTakenGiftToday(false);
		} else {
			MyData.gameData.setTakenGiftToday(true);
		} 
		if (landingDays > 8) {
			landingDays = 8;
		}
		MyData.gameData.setLandingDays(landingDays);
		whatDay = MyData.gameData.getLandingDays();
		
		return MyData.gameData.isTakenGiftToday();
	}
	
	/**
	 * True only when pop-up ads are enabled and the AB value is nonzero.
	 */
	public static boolean isNoAandAD(){
		return GMain.payInter.isPopAd() &&
				GMain.payInter.getAB()!=0;
	}
	public static boolean isNoAandBestirAd(){
		return GameSpecial.bestirAd;
	}
	/** 
     * 无限模式的排名算法:
     * 每往下走一名，随机给上面的排名加50-150分;
     * 首次计算出的总名次会被缓存。
     * @param score 无限模式当前上榜的人的分数
     * */ 
	static int endlessCalls;
	 /**
	  * Total step count from the first getEndlessRanking call, reused by every later call.
	  */
	 static int endlessSteps;
     /**
      * Steps of 50-150 are subtracted from 1,000,000 until it runs out, so steps is roughly 10,000.
      * stepsCovered counts the steps the player's score could still pay for.
      */
     public static final int getEndlessRanking(int score){
         // Incremented before the loop, so the first call sees 1 and fills the cache.
         endlessCalls++;
         int remaining=1000000;  
         int steps=0;  
         int stepsCovered=0;  
          
         // Every pass takes one random step off remaining, but only takes it off score while score
         // stays positive. Example: a score of 120 with a first step of 80 leaves 40, and every
         // later step of at least 50 is too big, so stepsCovered stays 1.
         while(true){  
               
             steps++;  
             int step= GTools.getRandom(50, 150);  
             
             remaining=remaining-step;  
             if(score-step>0){  
                 score=score-step;  
                 stepsCovered++;  
             }  
             if(remaining<=0){  
                 break;  
             }           
         }
         // Only the first call keeps its own step count; later calls reuse it, so only stepsCovered
         // varies between calls.
         if (endlessCalls==1) {
			endlessSteps = steps;
         } else {
        		 steps = endlessSteps;
		}
         steps = steps -stepsCovered;
         // A score large enough to pay for every step would give 0 or less, so the rank is clamped
         // to 1.
         if (steps<1) {
        	 steps = 1 ;
		}
         return  steps; 
     }
     
    /**
     * 总排名算法: 以所有排行分数之和计算，
     * 每往下走一名，随机给上面的排名加700-900分;
     * 首次计算出的总名次会被缓存。
     * */
    static int generalCalls;
	 static int generalSteps;
    /**
     * Same simulation as getEndlessRanking, applied to the sum of all stored rank scores, with
     * steps of 700-900 taken from 10,000,000, so there are roughly 11,000 to 14,000 steps.
     */
    public static final int getGeneralRanking(){
    	int score =0;
    	int[] ranks = MyData.gameData.getRankScore();
		for (int i = 0; i < ranks.length; i++) {
			score+=ranks[i];
		}
		System.out.println(score+"=============score");
        
        generalCalls++;
        int remaining=10000000;  
        int steps=0;  
        int stepsCovered=0;  
        while(true){  
              
            steps++;  
            int step= GTools.getRandom(700, 900);  
            
            remaining=remaining-step;  
            if(score-step>0){  
                score=score-step;  
                stepsCovered++;  
            }  
            if(remaining<=0){  
                break;  
            }           
        }
        // Only the first call keeps its own step count, in generalSteps; later calls reuse it, so
        // only stepsCovered changes between calls.
        if (generalCalls==1) {
			generalSteps = steps;
		} else {
			steps = generalSteps;
		}
        steps = steps -stepsCovered;
        // Clamped so the best possible rank is 1.
        if (steps<1) {
		steps = 1 ;
	}
        return  steps; 
    }
   
    

}
