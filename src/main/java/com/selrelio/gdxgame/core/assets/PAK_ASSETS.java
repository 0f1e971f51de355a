/*
 * Maps every packed asset of the game to a small integer and to the file or base name stored at
 * that position in a matching name table. Each asset kind has a folder string ending in a slash, a
 * run of int constants counted up from 0, and a String array whose entry at that number is the
 * asset's name. Images work the same way through imageNameStr, and packNameStr groups image
 * numbers into half-open ranges, one row per pack. A caller uses a constant as an array index and
 * prefixes the folder, so GAMEPARTICLE_PATH joined with GAMEPARTICLE_NAME[GAMEPARTICLE_FLY], entry
 * 28, gives gameParticle/fly.px. Because each number is a position, adding, removing or reordering
 * an asset means renumbering the constants and the arrays together.
 */
package com.selrelio.gdxgame.core.assets;

/**
 * Every field of an interface is implicitly public, static and final, and any class that
 * implements it can use these names without qualification. The int, boolean and String fields are
 * compile-time constants, which Java copies into each class that reads them, so a changed number
 * only takes effect in classes that are recompiled. The arrays are not constant expressions and
 * are read at run time.
 */
public interface PAK_ASSETS {
	//Animation路径&&个数
	public static final String ANIMATION_PATH = "animation/";
	/**
	 * The only valid index into ANIMATION_NAME, whose single entry is mapObjects.json, so the path
	 * comes out as animation/mapObjects.json. TEXTUREATLAS_MAPOBJECTS uses the same base name but
	 * is 1 in its own table, so the two numbers are not interchangeable.
	 */
	public static final int ANIMATION_MAPOBJECTS = 0;

	//Font路径&&个数
	public static final String FONT_PATH = "font/";
	/**
	 * Selects FONT_NAME[0], font.fnt. The table's second entry, font.png at index 1, has no
	 * constant of its own. Both names sit under font/, and the extension is already part of each
	 * entry.
	 */
	public static final int FONT_FONT = 0;

	//GameParticle路径&&个数
	public static final String GAMEPARTICLE_PATH = "gameParticle/";
	/**
	 * Particle numbers run from 0 here to 70 at the end of this block, one per entry of the
	 * 71-element GAMEPARTICLE_NAME, and each value equals the entry's position. Entries keep their
	 * own mixed case and the .px extension. For example, 16 is Bossguanka_Chidaoju_dawa.px with a
	 * capital B, so a path has to come from the table and not from the lower-case constant name.
	 */
	public static final int GAMEPARTICLE_ANNIU_BAODAI = 0;
	public static final int GAMEPARTICLE_ANNIU_CHAOJIJUREN = 1;
	public static final int GAMEPARTICLE_ANNIU_DUNPAI = 2;
	public static final int GAMEPARTICLE_ANNIU_MOLICHONGCI = 3;
	public static final int GAMEPARTICLE_ANNIU_RUYI = 4;
	public static final int GAMEPARTICLE_BEIDONGJINENG = 5;
	public static final int GAMEPARTICLE_BGPOINT = 6;
	/**
	 * The big2 effects come in pairs: each plain file is followed at the next index by its red
	 * variant. Here 7 is big2S.px and 8 is big2S_Red.px, while 10 and 12 spell the suffix _RED.
	 * Inserting an entry between them would split a pair.
	 */
	public static final int GAMEPARTICLE_BIG2S = 7;
	public static final int GAMEPARTICLE_BIG2S_RED = 8;
	public static final int GAMEPARTICLE_BIG2X15 = 9;
	public static final int GAMEPARTICLE_BIG2X15_RED = 10;
	public static final int GAMEPARTICLE_BIG2X2 = 11;
	public static final int GAMEPARTICLE_BIG2X2_RED = 12;
	public static final int GAMEPARTICLE_BOSSBEIJIZHONG = 13;
	public static final int GAMEPARTICLE_BOSSDEATH = 14;
	public static final int GAMEPARTICLE_BOSSFANGJINENG = 15;
	/**
	 * The five Bossguanka_Chidaoju entries take 16 through 20 in a single run, ending with the
	 * xiezi file. Inserting any particle before 16 shifts all five, together with every later
	 * number in this block.
	 */
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_DAWA = 16;
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_SHEJING = 17;
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOHUDIE = 18;
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOJINGANG = 19;
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIEZI = 20;
	public static final int GAMEPARTICLE_BOSSJISHA2 = 21;
	public static final int GAMEPARTICLE_BOSSSKILL033 = 22;
	public static final int GAMEPARTICLE_COINDISAPPEAR = 23;
	public static final int GAMEPARTICLE_COUNTDOWN = 24;
	public static final int GAMEPARTICLE_DANDELION = 25;
	public static final int GAMEPARTICLE_DAOJU1 = 26;
	public static final int GAMEPARTICLE_DIANSHICJ = 27;
	/**
	 * Four fly effects sit together at 28 to 31 (fly.px, flyS.px, flyx15.px and flyx2.px). The
	 * same S, x15 and x2 variants appear for shield at 47 and 49 to 51.
	 */
	public static final int GAMEPARTICLE_FLY = 28;
	public static final int GAMEPARTICLE_FLYS = 29;
	public static final int GAMEPARTICLE_FLYX15 = 30;
	public static final int GAMEPARTICLE_FLYX2 = 31;
	public static final int GAMEPARTICLE_GET1K = 32;
	public static final int GAMEPARTICLE_GUANKASHENGLI1 = 33;
	public static final int GAMEPARTICLE_GUANKASHENGLI2 = 34;
	public static final int GAMEPARTICLE_JINGJI_BEIJI = 35;
	public static final int GAMEPARTICLE_JINGJI_GONGJI = 36;
	public static final int GAMEPARTICLE_JUMP2 = 37;
	public static final int GAMEPARTICLE_LUZHANG_HUOQUAN = 38;
	/**
	 * magnet.px and magnetS.px are neighbours at 39 and 40, and a distinct number selects each
	 * variant.
	 */
	public static final int GAMEPARTICLE_MAGNET = 39;
	public static final int GAMEPARTICLE_MAGNETS = 40;
	public static final int GAMEPARTICLE_MISSILEFIRE = 41;
	public static final int GAMEPARTICLE_MISSLIELINE = 42;
	public static final int GAMEPARTICLE_MOVEFOG = 43;
	public static final int GAMEPARTICLE_NEON = 44;
	public static final int GAMEPARTICLE_PAOPAO = 45;
	public static final int GAMEPARTICLE_SAKURA = 46;
	public static final int GAMEPARTICLE_SHIELD = 47;
	public static final int GAMEPARTICLE_SHIELDCLEAR = 48;
	public static final int GAMEPARTICLE_SHIELDS = 49;
	public static final int GAMEPARTICLE_SHIELDX15 = 50;
	public static final int GAMEPARTICLE_SHIELDX2 = 51;
	/**
	 * space.px is 52, space1.px is 53 and space_BLUE.px is 54. The digit entry comes before the
	 * underscore entry, and each of the three has its own number.
	 */
	public static final int GAMEPARTICLE_SPACE = 52;
	public static final int GAMEPARTICLE_SPACE1 = 53;
	public static final int GAMEPARTICLE_SPACE_BLUE = 54;
	public static final int GAMEPARTICLE_SPEED = 55;
	public static final int GAMEPARTICLE_SPEEDLINE = 56;
	public static final int GAMEPARTICLE_TREAD = 57;
	public static final int GAMEPARTICLE_TREADBIG = 58;
	/**
	 * These UI_-prefixed effects (59 to 63) belong to the gameParticle table and folder. Numbers
	 * in the UIPARTICLE block index a different array under UIparticle/, so a value such as 62
	 * means a different file there.
	 */
	public static final int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 59;
	public static final int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 60;
	public static final int GAMEPARTICLE_UI_MISSIONTEXT = 61;
	public static final int GAMEPARTICLE_UI_MUBIAOFENSHU = 62;
	public static final int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = 63;
	public static final int GAMEPARTICLE_ULTRAMANCHIDAOJV = 64;
	/**
	 * The three vehicle effects take 65 to 67 and map to vehicle2air.px, vehicleair1.px and
	 * vehicleair3.px in that order.
	 */
	public static final int GAMEPARTICLE_VEHICLE2AIR = 65;
	public static final int GAMEPARTICLE_VEHICLEAIR1 = 66;
	public static final int GAMEPARTICLE_VEHICLEAIR3 = 67;
	public static final int GAMEPARTICLE_YANCONG_SMOKE = 68;
	public static final int GAMEPARTICLE_YANCONG_SMOKE2 = 69;
	/**
	 * The last particle index. Since GAMEPARTICLE_NAME holds 71 entries, a new effect added to the
	 * end of the array would take 71 here.
	 */
	public static final int GAMEPARTICLE_YXZ_3XING = 70;

	//Sound路径&&个数
	public static final String SOUND_PATH = "sound/";
	/**
	 * Sound numbers run from 0 here to 71, matching the 72 entries of SOUND_NAME. Each entry
	 * carries its own extension, mostly .ogg with some .mp3, so a caller should only prefix
	 * SOUND_PATH and never append a suffix.
	 */
	public static final int SOUND_BAI_BOUNS_1 = 0;
	public static final int SOUND_BAI_BOUNS_2 = 1;
	public static final int SOUND_BG = 2;
	public static final int SOUND_BG1 = 3;
	/**
	 * 4 is bg2.mp3, while the neighbouring bg at 2 and bg1 at 3 are .ogg files. The format differs
	 * inside this one group, so the extension has to be read from the table entry.
	 */
	public static final int SOUND_BG2 = 4;
	public static final int SOUND_BOSSHURT = 5;
	public static final int SOUND_BOSSKILL = 6;
	public static final int SOUND_BUNENGDAOXIA = 7;
	public static final int SOUND_CHAOZAN = 8;
	public static final int SOUND_COOL = 9;
	/**
	 * The die_bouns sounds take 10, 11 and 12. The bai, hong, she and xie groups follow the same
	 * numbered pattern: bai has two entries at 0 and 1, hong has 17 to 19, she has 56 to 58 and
	 * xie has 68 to 70.
	 */
	public static final int SOUND_DIE_BOUNS_1 = 10;
	public static final int SOUND_DIE_BOUNS_2 = 11;
	public static final int SOUND_DIE_BOUNS_3 = 12;
	/**
	 * duobaochenggong.mp3 is one of the .mp3 entries in this table, along with bg2, new, star1 to
	 * star3 and win.
	 */
	public static final int SOUND_DUOBAOCHENGGONG = 13;
	public static final int SOUND_GONGXININ = 14;
	public static final int SOUND_GUANKAKAISHI = 15;
	public static final int SOUND_HAOBANG = 16;
	public static final int SOUND_HONG_BOUNS_1 = 17;
	public static final int SOUND_HONG_BOUNS_2 = 18;
	public static final int SOUND_HONG_BOUNS_3 = 19;
	/**
	 * The four i_-prefixed sounds are consecutive at 20 to 23.
	 */
	public static final int SOUND_I_COSUME_HEART = 20;
	public static final int SOUND_I_MAGNET = 21;
	public static final int SOUND_I_RUSH = 22;
	public static final int SOUND_I_SHELL_BREAK = 23;
	public static final int SOUND_JELLY = 24;
	public static final int SOUND_JINJIE = 25;
	public static final int SOUND_MISSTION = 26;
	public static final int SOUND_NEW = 27;
	public static final int SOUND_NICE = 28;
	public static final int SOUND_OPENSYSTEM = 29;
	public static final int SOUND_RENWUWANCHENG = 30;
	/**
	 * The r_-prefixed sounds form one unbroken run from 31 here to 55 (r_spring.ogg), placed after
	 * renwuwancheng.ogg at 30.
	 */
	public static final int SOUND_R_ALERT = 31;
	public static final int SOUND_R_BONUS = 32;
	public static final int SOUND_R_CH_DIE = 33;
	public static final int SOUND_R_END_TUTORIAL = 34;
	public static final int SOUND_R_GAME_OVER = 35;
	public static final int SOUND_R_GET_FLYSTAR = 36;
	public static final int SOUND_R_GET_ITEM = 37;
	/**
	 * The six numbered star pickups are consecutive, so star n sits at 37 + n. Star 3, for
	 * instance, is 37 + 3 = 40, r_get_star_03.ogg. r_get_star_pet.ogg follows at 44.
	 */
	public static final int SOUND_R_GET_STAR_01 = 38;
	public static final int SOUND_R_GET_STAR_02 = 39;
	public static final int SOUND_R_GET_STAR_03 = 40;
	public static final int SOUND_R_GET_STAR_04 = 41;
	public static final int SOUND_R_GET_STAR_05 = 42;
	public static final int SOUND_R_GET_STAR_06 = 43;
	public static final int SOUND_R_GET_STAR_PET = 44;
	public static final int SOUND_R_JUMP = 45;
	public static final int SOUND_R_JUMP_BIG = 46;
	public static final int SOUND_R_LANDING = 47;
	public static final int SOUND_R_LANDING_BIG = 48;
	public static final int SOUND_R_METEOR = 49;
	public static final int SOUND_R_MONSTER_BREAK = 50;
	public static final int SOUND_R_SCREEN_CLEAR = 51;
	/**
	 * The second-jump sound has a boy variant at 52 and a girl variant at 53. A caller chooses
	 * between them by picking the constant; the table holds no shared entry.
	 */
	public static final int SOUND_R_SECOND_JUMP_BOY = 52;
	public static final int SOUND_R_SECOND_JUMP_GIRL = 53;
	public static final int SOUND_R_SPEEDUP = 54;
	public static final int SOUND_R_SPRING = 55;
	public static final int SOUND_SHE_BOUNS_1 = 56;
	public static final int SOUND_SHE_BOUNS_2 = 57;
	public static final int SOUND_SHE_BOUNS_3 = 58;
	public static final int SOUND_SHUAIDAILE = 59;
	/**
	 * star1.mp3 to star3.mp3 are 60, 61 and 62. They are a separate trio from the r_get_star
	 * sounds at 38 to 43.
	 */
	public static final int SOUND_STAR1 = 60;
	public static final int SOUND_STAR2 = 61;
	public static final int SOUND_STAR3 = 62;
	public static final int SOUND_U_BUTTOM = 63;
	public static final int SOUND_U_CANCEL = 64;
	public static final int SOUND_U_GETPET = 65;
	public static final int SOUND_U_LEVEL_UP = 66;
	/**
	 * 67 is win.mp3, another .mp3 entry among mostly .ogg sounds.
	 */
	public static final int SOUND_WIN = 67;
	public static final int SOUND_XIE_BOUNS_1 = 68;
	public static final int SOUND_XIE_BOUNS_2 = 69;
	public static final int SOUND_XIE_BOUNS_3 = 70;
	/**
	 * The last sound index, so a sound added to the end of SOUND_NAME would take 72.
	 */
	public static final int SOUND_ZAN = 71;

	//Spine路径&&个数
	public static final String SPINE_PATH = "spine/";
	/**
	 * Spine numbers run from 0 here to 35, matching the 36 entries of SPINE_NAME. Unlike the
	 * particle and sound tables, these entries are bare base names with no extension, so any
	 * suffix must be added by the code that builds the file path.
	 */
	public static final int SPINE_ATTACKBOSS = 0;
	public static final int SPINE_BAOXIANG = 1;
	/**
	 * The four boss_ skeletons take 2 to 5 (boss_bihu, boss_jinchibang, boss_qianjilaoren,
	 * boss_wugong).
	 */
	public static final int SPINE_BOSS_BIHU = 2;
	public static final int SPINE_BOSS_JINCHIBANG = 3;
	public static final int SPINE_BOSS_QIANJILAOREN = 4;
	public static final int SPINE_BOSS_WUGONG = 5;
	public static final int SPINE_CHUANSHANJIA = 6;
	public static final int SPINE_CIWEI = 7;
	public static final int SPINE_EXPRESSION = 8;
	public static final int SPINE_FINGER = 9;
	public static final int SPINE_HAMO = 10;
	public static final int SPINE_HAND = 11;
	public static final int SPINE_HUDIESKIN0 = 12;
	public static final int SPINE_HULU = 13;
	public static final int SPINE_JINGANGWASKIN0 = 14;
	public static final int SPINE_JIUSELU = 15;
	public static final int SPINE_JIUWEIHU = 16;
	/**
	 * Entry 17 is Loot with a capital L. Other entries in this table also use capitals (ResultTC
	 * at 27, TYLB at 29, XHTips at 30), so any name built from these entries keeps that case.
	 */
	public static final int SPINE_LOOT = 17;
	public static final int SPINE_MAOTOUYING = 18;
	public static final int SPINE_MIFENG = 19;
	public static final int SPINE_QILIN = 20;
	public static final int SPINE_QIWASKIN0 = 21;
	/**
	 * The five renwu skeletons are consecutive, so renwuNN sits at 21 + NN. renwu03 is 21 + 3 =
	 * 24.
	 */
	public static final int SPINE_RENWU01 = 22;
	public static final int SPINE_RENWU02 = 23;
	public static final int SPINE_RENWU03 = 24;
	public static final int SPINE_RENWU04 = 25;
	public static final int SPINE_RENWU05 = 26;
	public static final int SPINE_RESULTTC = 27;
	/**
	 * The skin0-suffixed names (hudieskin0 at 12, jingangwaskin0 at 14, qiwaskin0 at 21,
	 * shejingskin0 at 28, xiezidawangskin0 at 31) are whole base names. The 0 is part of the name
	 * and not an index.
	 */
	public static final int SPINE_SHEJINGSKIN0 = 28;
	public static final int SPINE_TYLB = 29;
	public static final int SPINE_XHTIPS = 30;
	public static final int SPINE_XIEZIDAWANGSKIN0 = 31;
	public static final int SPINE_XIONGMAO = 32;
	/**
	 * zuoqi1 to zuoqi3 are 33 to 35 and close the table, so zuoqiN sits at 32 + N.
	 */
	public static final int SPINE_ZUOQI1 = 33;
	public static final int SPINE_ZUOQI2 = 34;
	public static final int SPINE_ZUOQI3 = 35;

	//TextureAtlas路径&&个数
	public static final String TEXTUREATLAS_PATH = "textureAtlas/";
	/**
	 * Indexes the three-entry TEXTUREATLAS_NAME, whose entries are base names without extensions.
	 * 0 is gameParticle, the same text as the particle folder without its slash.
	 */
	public static final int TEXTUREATLAS_GAMEPARTICLE = 0;
	public static final int TEXTUREATLAS_MAPOBJECTS = 1;
	/**
	 * Entry 2 is uiParticle, written with a lower-case ui. The UI particle folder string is
	 * UIparticle/, so the two differ in case and cannot be derived from each other.
	 */
	public static final int TEXTUREATLAS_UIPARTICLE = 2;

	//UIParticle路径&&个数
	public static final String UIPARTICLE_PATH = "UIparticle/";
	/**
	 * UI particle numbers run from 0 here to 63, one per entry of the 64-element UIPARTICLE_NAME.
	 * Each entry keeps its own case and the .px extension. Entry 1, for example, is
	 * ChengJiu_JieSsuo.px, so the path has to be read from the table.
	 */
	public static final int UIPARTICLE_BOMBSTAR = 0;
	public static final int UIPARTICLE_CHENGJIU_JIESSUO = 1;
	public static final int UIPARTICLE_MAPSUO1 = 2;
	public static final int UIPARTICLE_MAPSUO2 = 3;
	public static final int UIPARTICLE_ORANGEPOINTAPPEAR = 4;
	public static final int UIPARTICLE_PK_FAGUANG = 5;
	/**
	 * UI_box_open.px and UI_box_open1.px are 6 and 7, two separate files that a caller tells apart
	 * only by the constant.
	 */
	public static final int UIPARTICLE_UI_BOX_OPEN = 6;
	public static final int UIPARTICLE_UI_BOX_OPEN1 = 7;
	/**
	 * The UI_button_ effects form a run from 8 (begin) to 15 (xunbao). Adding one in the middle
	 * renumbers everything after it, up to 63.
	 */
	public static final int UIPARTICLE_UI_BUTTON_BEGIN = 8;
	public static final int UIPARTICLE_UI_BUTTON_JUBAOPEN = 9;
	public static final int UIPARTICLE_UI_BUTTON_KEFU = 10;
	public static final int UIPARTICLE_UI_BUTTON_LIBAO = 11;
	public static final int UIPARTICLE_UI_BUTTON_MIBAO = 12;
	public static final int UIPARTICLE_UI_BUTTON_RENWU = 13;
	public static final int UIPARTICLE_UI_BUTTON_SHANGDIAN = 14;
	public static final int UIPARTICLE_UI_BUTTON_XUNBAO = 15;
	/**
	 * The buy-related effects take 16 to 20: UI_buyLuck, then UI_buyprop and its three suffixed
	 * variants at 18, 19 and 20.
	 */
	public static final int UIPARTICLE_UI_BUYLUCK = 16;
	public static final int UIPARTICLE_UI_BUYPROP = 17;
	public static final int UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO = 18;
	public static final int UIPARTICLE_UI_BUYPROP_GOUMAI = 19;
	public static final int UIPARTICLE_UI_BUYPROP_HAOHUALIBAO = 20;
	public static final int UIPARTICLE_UI_CHONGWUDAN01 = 21;
	public static final int UIPARTICLE_UI_CHONGWUDAN02 = 22;
	public static final int UIPARTICLE_UI_CHONGWU_BG = 23;
	public static final int UIPARTICLE_UI_DADITU_EFFECT005 = 24;
	public static final int UIPARTICLE_UI_DEXING = 25;
	public static final int UIPARTICLE_UI_FABAO_BGLIGHT = 26;
	public static final int UIPARTICLE_UI_FUHUOANNIU = 27;
	public static final int UIPARTICLE_UI_JIAHAO = 28;
	public static final int UIPARTICLE_UI_JIFEIDIAN_FLASH = 29;
	public static final int UIPARTICLE_UI_JINBIORZUANSHI = 30;
	public static final int UIPARTICLE_UI_JINJIE_JINENG = 31;
	public static final int UIPARTICLE_UI_JINJIE_LIGHT01 = 32;
	public static final int UIPARTICLE_UI_JUBAOPEN_YUEKA = 33;
	public static final int UIPARTICLE_UI_JUBAOPEN_ZHOUKA = 34;
	public static final int UIPARTICLE_UI_JUESE_JIESUO = 35;
	public static final int UIPARTICLE_UI_LIBAO_CHAOZHILIBAO = 36;
	public static final int UIPARTICLE_UI_LIBAO_HAOHUALIBAO = 37;
	public static final int UIPARTICLE_UI_LIBAO_XIANGYAOLIBAO = 38;
	/**
	 * The level-up group at 39 to 43 mixes case in its file names. 39, 40 and 43 use lVUP, while
	 * 41 and 42 use LVUP, so each name must be taken from the table as written.
	 */
	public static final int UIPARTICLE_UI_LVUP_BUTTON01 = 39;
	public static final int UIPARTICLE_UI_LVUP_BUTTON02 = 40;
	public static final int UIPARTICLE_UI_LVUP_JINDUTIAO = 41;
	public static final int UIPARTICLE_UI_LVUP_LIGHT01 = 42;
	public static final int UIPARTICLE_UI_LVUP_SJL = 43;
	/**
	 * The three ui_main_ effects take 44 to 46 and use all-lower-case file names, unlike most UI_
	 * entries around them.
	 */
	public static final int UIPARTICLE_UI_MAIN_JUQING = 44;
	public static final int UIPARTICLE_UI_MAIN_TIAOZHAN = 45;
	public static final int UIPARTICLE_UI_MAIN_WUXIAN = 46;
	public static final int UIPARTICLE_UI_MAP_EFFECT = 47;
	public static final int UIPARTICLE_UI_MAP_PAO = 48;
	public static final int UIPARTICLE_UI_MAP_PAO1 = 49;
	public static final int UIPARTICLE_UI_QIANDAO_DUIHUAKUANG = 50;
	public static final int UIPARTICLE_UI_RANKUP_FLASH = 51;
	public static final int UIPARTICLE_UI_SHANGCHENG_BUTTON01 = 52;
	public static final int UIPARTICLE_UI_SHENGLI_BUTTON01 = 53;
	public static final int UIPARTICLE_UI_SHENGLI_POINT01 = 54;
	public static final int UIPARTICLE_UI_TEACH_FINGER = 55;
	public static final int UIPARTICLE_UI_TEACH_JIESUAN = 56;
	public static final int UIPARTICLE_UI_TONGGUANJL_BOOM = 57;
	/**
	 * The order follows the text of the names, not their numbers. UI_xunbao1 is 58, UI_xunbao10 is
	 * 59 and UI_xunbao2 is 60, because "10" sorts before "2" as text.
	 */
	public static final int UIPARTICLE_UI_XUNBAO1 = 58;
	public static final int UIPARTICLE_UI_XUNBAO10 = 59;
	public static final int UIPARTICLE_UI_XUNBAO2 = 60;
	public static final int UIPARTICLE_UI_XUNBAO_BUTTON10 = 61;
	public static final int UIPARTICLE_UI_XUNBAO_FRAME = 62;
	/**
	 * The last UI particle, so UIPARTICLE_NAME holds 64 entries.
	 */
	public static final int UIPARTICLE_UI_ZANTING_CHAOZHILIBAO = 63;

	//pack名称
	public static final int PACK_ACTIVEVALUE = 0;
	/**
	 * A PACK_ value is a row index into packNameStr, where each row is {first image number, end
	 * image number (exclusive), pack name}. Row 1 is {"11","14","bg0"}, the images bga0 to bga2 at
	 * 11, 12 and 13. Packs bg1 and bg2 likewise hold the bgb and bgc files.
	 */
	public static final int PACK_BG0 = 1;
	public static final int PACK_BG1 = 2;
	public static final int PACK_BG2 = 3;
	/**
	 * Row 4 covers images 20 to 21, the two bgsky files. Its end value 22 is where the button pack
	 * starts, as in every pair of neighbouring rows.
	 */
	public static final int PACK_BGSKY = 4;
	/**
	 * Row 5 spans images 22 up to 82, which is 82 − 22 = 60 button images. The bounds are stored
	 * as strings and have to be parsed to numbers before they can be compared with IMG_ values.
	 */
	public static final int PACK_BUTTON = 5;
	/**
	 * Row 6 spans 82 up to 175, 93 character images, the largest pack in the table.
	 */
	public static final int PACK_CHARACTER = 6;
	public static final int PACK_COVER = 7;
	/**
	 * Row 8 spans 189 up to 228. This includes giftball1 and giftlight1 at 226 and 227, so pack
	 * membership follows the number range and not the name prefix.
	 */
	public static final int PACK_EQUIPMENT = 8;
	public static final int PACK_FRAG = 9;
	/**
	 * Row 10 spans 236 up to 271, all gift images. gift36 sits at 508, inside the tihuan row, so
	 * that image belongs to a different pack.
	 */
	public static final int PACK_GIFT = 10;
	public static final int PACK_GUANGGAO = 11;
	public static final int PACK_HEAD = 12;
	public static final int PACK_HELPANDABOUT = 13;
	public static final int PACK_INFERNOMAP = 14;
	/**
	 * Row 15 spans 324 up to 357 and holds four name families: cj, jchd, jizi and yuandan. jchd7
	 * and jchd8 are kept separately in the tihuan row.
	 */
	public static final int PACK_JCHD = 15;
	public static final int PACK_JIAOXUE = 16;
	public static final int PACK_LICAI = 17;
	/**
	 * Row 18's pack name string is lucKDraw, with an upper-case K. The same case appears in the
	 * image file names, so any lookup by name must match it exactly.
	 */
	public static final int PACK_LUCKDRAW = 18;
	/**
	 * Row 19 spans 367 up to 376. normal07 and normal08 sit at 563 and 564, past the last row's
	 * end, so no pack row contains them.
	 */
	public static final int PACK_NORMALMAP = 19;
	public static final int PACK_NOTICE = 20;
	public static final int PACK_NUMBER = 21;
	public static final int PACK_PET = 22;
	/**
	 * Row 23 spans 428 up to 455. Besides the public files, it holds fabao13, fabao26, gonggao001
	 * and shop13 to shop23.
	 */
	public static final int PACK_PUBLIC = 23;
	public static final int PACK_RANKINGLIST = 24;
	public static final int PACK_RESURRECTION = 25;
	public static final int PACK_SETTLEMENT = 26;
	/**
	 * Row 27 spans 496 up to 506 and holds the remaining shop images. The other shop numbers, 447
	 * to 454, fall inside the public row instead.
	 */
	public static final int PACK_SHOP = 27;
	public static final int PACK_SIGNIN = 28;
	/**
	 * Row 29 spans 508 up to 518 and gathers files whose names belong to other families: gift36,
	 * jchd7, jchd8, notice5, sj1, sj2 and four yuandan images.
	 */
	public static final int PACK_TIHUAN = 29;
	public static final int PACK_TREASUREHUNT = 30;
	public static final int PACK_ZHANSHI = 31;
	/**
	 * The last pack row, spanning 537 up to 554. Images numbered 554 and above fall outside every
	 * row.
	 */
	public static final int PACK_ZHUABAOXIANG = 32;

	//图片
	public static final int IMG_ACTIVEVALUE0 = 0;
	public static final int IMG_ACTIVEVALUE1 = 1;
	/**
	 * Within a pack, image numbers follow the text order of the file names. activeValue10 comes
	 * before activeValue2, so it is 2 rather than 10.
	 */
	public static final int IMG_ACTIVEVALUE10 = 2;
	public static final int IMG_ACTIVEVALUE2 = 3;
	public static final int IMG_ACTIVEVALUE3 = 4;
	public static final int IMG_ACTIVEVALUE4 = 5;
	public static final int IMG_ACTIVEVALUE5 = 6;
	public static final int IMG_ACTIVEVALUE6 = 7;
	public static final int IMG_ACTIVEVALUE7 = 8;
	public static final int IMG_ACTIVEVALUE8 = 9;
	public static final int IMG_ACTIVEVALUE9 = 10;
	/**
	 * First image of pack bg0, matching that row's start value 11. Each pack's first image number
	 * equals its row's start in packNameStr.
	 */
	public static final int IMG_BGA0 = 11;
	public static final int IMG_BGA1 = 12;
	public static final int IMG_BGA2 = 13;
	public static final int IMG_BGB0 = 14;
	public static final int IMG_BGB1 = 15;
	public static final int IMG_BGB2 = 16;
	public static final int IMG_BGC0 = 17;
	public static final int IMG_BGC1 = 18;
	public static final int IMG_BGC2 = 19;
	/**
	 * First image of the bgsky pack, so 20 is that row's start.
	 */
	public static final int IMG_BGSKY0 = 20;
	public static final int IMG_BGSKY1 = 21;
	/**
	 * First image of the button pack, number 22.
	 */
	public static final int IMG_BUTTON0 = 22;
	public static final int IMG_BUTTON1 = 23;
	/**
	 * As text, button10 sorts right after button1, so it is 24 while button2 is 32. To find a
	 * button image, use its constant and never compute a number from the suffix.
	 */
	public static final int IMG_BUTTON10 = 24;
	public static final int IMG_BUTTON11 = 25;
	public static final int IMG_BUTTON12 = 26;
	public static final int IMG_BUTTON13 = 27;
	public static final int IMG_BUTTON14 = 28;
	public static final int IMG_BUTTON15 = 29;
	public static final int IMG_BUTTON16 = 30;
	public static final int IMG_BUTTON17 = 31;
	public static final int IMG_BUTTON2 = 32;
	public static final int IMG_BUTTON21 = 33;
	public static final int IMG_BUTTON22 = 34;
	public static final int IMG_BUTTON23 = 35;
	public static final int IMG_BUTTON24 = 36;
	public static final int IMG_BUTTON25 = 37;
	public static final int IMG_BUTTON26 = 38;
	public static final int IMG_BUTTON27 = 39;
	public static final int IMG_BUTTON28 = 40;
	public static final int IMG_BUTTON29 = 41;
	public static final int IMG_BUTTON3 = 42;
	public static final int IMG_BUTTON30 = 43;
	public static final int IMG_BUTTON31 = 44;
	public static final int IMG_BUTTON32 = 45;
	public static final int IMG_BUTTON33 = 46;
	public static final int IMG_BUTTON34 = 47;
	public static final int IMG_BUTTON35 = 48;
	public static final int IMG_BUTTON36 = 49;
	public static final int IMG_BUTTON37 = 50;
	public static final int IMG_BUTTON38 = 51;
	public static final int IMG_BUTTON39 = 52;
	public static final int IMG_BUTTON4 = 53;
	public static final int IMG_BUTTON40 = 54;
	public static final int IMG_BUTTON41 = 55;
	public static final int IMG_BUTTON42 = 56;
	public static final int IMG_BUTTON43 = 57;
	/**
	 * The button numbering jumps from BUTTON43 to BUTTON45 with no gap in the values: 57 is
	 * followed directly by 58. Image numbers are dense positions, not copies of the suffixes.
	 */
	public static final int IMG_BUTTON45 = 58;
	public static final int IMG_BUTTON46 = 59;
	public static final int IMG_BUTTON47 = 60;
	public static final int IMG_BUTTON48 = 61;
	public static final int IMG_BUTTON49 = 62;
	public static final int IMG_BUTTON5 = 63;
	public static final int IMG_BUTTON50 = 64;
	public static final int IMG_BUTTON51 = 65;
	public static final int IMG_BUTTON52 = 66;
	public static final int IMG_BUTTON53 = 67;
	public static final int IMG_BUTTON54 = 68;
	public static final int IMG_BUTTON55 = 69;
	public static final int IMG_BUTTON56 = 70;
	public static final int IMG_BUTTON57 = 71;
	public static final int IMG_BUTTON58 = 72;
	public static final int IMG_BUTTON59 = 73;
	public static final int IMG_BUTTON6 = 74;
	public static final int IMG_BUTTON60 = 75;
	public static final int IMG_BUTTON61 = 76;
	public static final int IMG_BUTTON62 = 77;
	public static final int IMG_BUTTON63 = 78;
	public static final int IMG_BUTTON7 = 79;
	public static final int IMG_BUTTON8 = 80;
	/**
	 * Last button image, 81, one below the character pack's start of 82.
	 */
	public static final int IMG_BUTTON9 = 81;
	/**
	 * First character image, opening the range 82 up to 175.
	 */
	public static final int IMG_CHARACTER103 = 82;
	public static final int IMG_CHARACTER104 = 83;
	public static final int IMG_CHARACTER105 = 84;
	public static final int IMG_CHARACTER107 = 85;
	public static final int IMG_CHARACTER108 = 86;
	public static final int IMG_CHARACTER109 = 87;
	/**
	 * character10a lands between character109 and character110. Comparing the text, '9' sorts
	 * before 'a' and '0' sorts before '1', so the order is 109 (87), 10a (88), 110 (89).
	 */
	public static final int IMG_CHARACTER10A = 88;
	public static final int IMG_CHARACTER110 = 89;
	public static final int IMG_CHARACTER111 = 90;
	public static final int IMG_CHARACTER112 = 91;
	public static final int IMG_CHARACTER113 = 92;
	public static final int IMG_CHARACTER114 = 93;
	public static final int IMG_CHARACTER115 = 94;
	public static final int IMG_CHARACTER116 = 95;
	public static final int IMG_CHARACTER118 = 96;
	public static final int IMG_CHARACTER119 = 97;
	public static final int IMG_CHARACTER11A = 98;
	public static final int IMG_CHARACTER120 = 99;
	public static final int IMG_CHARACTER121 = 100;
	public static final int IMG_CHARACTER122 = 101;
	public static final int IMG_CHARACTER123 = 102;
	public static final int IMG_CHARACTER124 = 103;
	public static final int IMG_CHARACTER125 = 104;
	public static final int IMG_CHARACTER126 = 105;
	public static final int IMG_CHARACTER127 = 106;
	public static final int IMG_CHARACTER128 = 107;
	public static final int IMG_CHARACTER129 = 108;
	public static final int IMG_CHARACTER12A = 109;
	public static final int IMG_CHARACTER130 = 110;
	public static final int IMG_CHARACTER131 = 111;
	public static final int IMG_CHARACTER132 = 112;
	public static final int IMG_CHARACTER133 = 113;
	public static final int IMG_CHARACTER134 = 114;
	public static final int IMG_CHARACTER135 = 115;
	public static final int IMG_CHARACTER136 = 116;
	public static final int IMG_CHARACTER137 = 117;
	public static final int IMG_CHARACTER138 = 118;
	public static final int IMG_CHARACTER139 = 119;
	public static final int IMG_CHARACTER13A = 120;
	public static final int IMG_CHARACTER140 = 121;
	public static final int IMG_CHARACTER141 = 122;
	public static final int IMG_CHARACTER142 = 123;
	public static final int IMG_CHARACTER143 = 124;
	public static final int IMG_CHARACTER144 = 125;
	public static final int IMG_CHARACTER145 = 126;
	public static final int IMG_CHARACTER146 = 127;
	public static final int IMG_CHARACTER147 = 128;
	public static final int IMG_CHARACTER148 = 129;
	public static final int IMG_CHARACTER149 = 130;
	public static final int IMG_CHARACTER14A = 131;
	public static final int IMG_CHARACTER15A = 132;
	public static final int IMG_CHARACTER16A = 133;
	public static final int IMG_CHARACTER17A = 134;
	public static final int IMG_CHARACTER18A = 135;
	public static final int IMG_CHARACTER19A = 136;
	/**
	 * The single-digit names with an a suffix, character1a to character9a, are spread through the
	 * range by text order. character1a is 137, while character9a is 174, the last character image.
	 */
	public static final int IMG_CHARACTER1A = 137;
	public static final int IMG_CHARACTER20A = 138;
	public static final int IMG_CHARACTER21A = 139;
	public static final int IMG_CHARACTER22A = 140;
	public static final int IMG_CHARACTER2A = 141;
	public static final int IMG_CHARACTER3A = 142;
	public static final int IMG_CHARACTER4A = 143;
	public static final int IMG_CHARACTER51 = 144;
	public static final int IMG_CHARACTER52 = 145;
	public static final int IMG_CHARACTER54 = 146;
	public static final int IMG_CHARACTER55 = 147;
	public static final int IMG_CHARACTER56 = 148;
	public static final int IMG_CHARACTER57 = 149;
	public static final int IMG_CHARACTER58 = 150;
	public static final int IMG_CHARACTER59 = 151;
	public static final int IMG_CHARACTER5A = 152;
	public static final int IMG_CHARACTER60 = 153;
	public static final int IMG_CHARACTER67 = 154;
	public static final int IMG_CHARACTER6A = 155;
	public static final int IMG_CHARACTER70 = 156;
	public static final int IMG_CHARACTER74 = 157;
	public static final int IMG_CHARACTER76 = 158;
	public static final int IMG_CHARACTER77 = 159;
	public static final int IMG_CHARACTER78 = 160;
	public static final int IMG_CHARACTER79 = 161;
	public static final int IMG_CHARACTER7A = 162;
	public static final int IMG_CHARACTER80 = 163;
	public static final int IMG_CHARACTER81 = 164;
	public static final int IMG_CHARACTER82 = 165;
	public static final int IMG_CHARACTER83 = 166;
	public static final int IMG_CHARACTER8A = 167;
	public static final int IMG_CHARACTER90 = 168;
	public static final int IMG_CHARACTER91 = 169;
	public static final int IMG_CHARACTER92 = 170;
	public static final int IMG_CHARACTER93 = 171;
	public static final int IMG_CHARACTER94 = 172;
	public static final int IMG_CHARACTER95 = 173;
	public static final int IMG_CHARACTER9A = 174;
	/**
	 * First cover image, 175, which is both the character row's end and the cover row's start.
	 */
	public static final int IMG_COVER00 = 175;
	public static final int IMG_COVER01 = 176;
	public static final int IMG_COVER02 = 177;
	public static final int IMG_COVER03 = 178;
	public static final int IMG_COVER04 = 179;
	public static final int IMG_COVER05 = 180;
	public static final int IMG_COVER06 = 181;
	public static final int IMG_COVER07 = 182;
	public static final int IMG_COVER08 = 183;
	public static final int IMG_COVER09 = 184;
	public static final int IMG_COVER10 = 185;
	public static final int IMG_COVER11 = 186;
	public static final int IMG_COVER14 = 187;
	public static final int IMG_COVER15 = 188;
	/**
	 * First equipment image, 189. This row runs to 228 and includes the two gift-prefixed images
	 * just below.
	 */
	public static final int IMG_EQUIPMENT0 = 189;
	public static final int IMG_EQUIPMENT11 = 190;
	public static final int IMG_EQUIPMENT12 = 191;
	public static final int IMG_EQUIPMENT13 = 192;
	public static final int IMG_EQUIPMENT14 = 193;
	public static final int IMG_EQUIPMENT16 = 194;
	public static final int IMG_EQUIPMENT20 = 195;
	public static final int IMG_EQUIPMENT21 = 196;
	public static final int IMG_EQUIPMENT22 = 197;
	public static final int IMG_EQUIPMENT23 = 198;
	public static final int IMG_EQUIPMENT24 = 199;
	public static final int IMG_EQUIPMENT25 = 200;
	public static final int IMG_EQUIPMENT26 = 201;
	public static final int IMG_EQUIPMENT27 = 202;
	public static final int IMG_EQUIPMENT28 = 203;
	public static final int IMG_EQUIPMENT29 = 204;
	public static final int IMG_EQUIPMENT30 = 205;
	public static final int IMG_EQUIPMENT31 = 206;
	public static final int IMG_EQUIPMENT32 = 207;
	public static final int IMG_EQUIPMENT33 = 208;
	public static final int IMG_EQUIPMENT34 = 209;
	public static final int IMG_EQUIPMENT35 = 210;
	public static final int IMG_EQUIPMENT36 = 211;
	public static final int IMG_EQUIPMENT37 = 212;
	public static final int IMG_EQUIPMENT40 = 213;
	public static final int IMG_EQUIPMENT41 = 214;
	public static final int IMG_EQUIPMENT42 = 215;
	public static final int IMG_EQUIPMENT43 = 216;
	public static final int IMG_EQUIPMENT44 = 217;
	public static final int IMG_EQUIPMENT45 = 218;
	public static final int IMG_EQUIPMENT46 = 219;
	public static final int IMG_EQUIPMENT47 = 220;
	public static final int IMG_EQUIPMENT48 = 221;
	public static final int IMG_EQUIPMENT49 = 222;
	public static final int IMG_EQUIPMENT50 = 223;
	public static final int IMG_EQUIPMENT51 = 224;
	public static final int IMG_EQUIPMENT52 = 225;
	/**
	 * giftball1 at 226 and giftlight1 at 227 lie inside the equipment row's range, so they belong
	 * to that pack and not to the gift row.
	 */
	public static final int IMG_GIFTBALL1 = 226;
	public static final int IMG_GIFTLIGHT1 = 227;
	/**
	 * First frag image, 228. The frag row covers 228 up to 236, eight images.
	 */
	public static final int IMG_FRAG00 = 228;
	public static final int IMG_FRAG03 = 229;
	public static final int IMG_FRAG04 = 230;
	public static final int IMG_FRAG05 = 231;
	public static final int IMG_FRAG07 = 232;
	public static final int IMG_FRAG08 = 233;
	public static final int IMG_FRAG09 = 234;
	public static final int IMG_FRAG10 = 235;
	/**
	 * First gift image, 236, and the start of the gift row. This block of gift images ends at 270.
	 */
	public static final int IMG_GIFT05 = 236;
	public static final int IMG_GIFT06 = 237;
	public static final int IMG_GIFT07 = 238;
	public static final int IMG_GIFT08 = 239;
	public static final int IMG_GIFT09 = 240;
	public static final int IMG_GIFT10 = 241;
	public static final int IMG_GIFT12 = 242;
	public static final int IMG_GIFT13 = 243;
	public static final int IMG_GIFT14 = 244;
	public static final int IMG_GIFT15 = 245;
	public static final int IMG_GIFT17 = 246;
	public static final int IMG_GIFT18 = 247;
	public static final int IMG_GIFT19 = 248;
	public static final int IMG_GIFT20 = 249;
	public static final int IMG_GIFT21 = 250;
	public static final int IMG_GIFT22 = 251;
	public static final int IMG_GIFT24 = 252;
	public static final int IMG_GIFT25 = 253;
	public static final int IMG_GIFT26 = 254;
	public static final int IMG_GIFT28 = 255;
	public static final int IMG_GIFT29 = 256;
	public static final int IMG_GIFT31 = 257;
	public static final int IMG_GIFT32 = 258;
	public static final int IMG_GIFT33 = 259;
	public static final int IMG_GIFT34 = 260;
	public static final int IMG_GIFT35 = 261;
	public static final int IMG_GIFT37 = 262;
	public static final int IMG_GIFT38 = 263;
	public static final int IMG_GIFT39 = 264;
	public static final int IMG_GIFT40 = 265;
	public static final int IMG_GIFT41 = 266;
	public static final int IMG_GIFT42 = 267;
	public static final int IMG_GIFT43 = 268;
	public static final int IMG_GIFT44 = 269;
	public static final int IMG_GIFT45 = 270;
	/**
	 * First guanggao image, 271. guanggao10 to guanggao19 follow at 273 to 282, before guanggao2
	 * at 283, following text order.
	 */
	public static final int IMG_GUANGGAO0 = 271;
	public static final int IMG_GUANGGAO1 = 272;
	public static final int IMG_GUANGGAO10 = 273;
	public static final int IMG_GUANGGAO11 = 274;
	public static final int IMG_GUANGGAO12 = 275;
	public static final int IMG_GUANGGAO13 = 276;
	public static final int IMG_GUANGGAO14 = 277;
	public static final int IMG_GUANGGAO15 = 278;
	public static final int IMG_GUANGGAO16 = 279;
	public static final int IMG_GUANGGAO17 = 280;
	public static final int IMG_GUANGGAO18 = 281;
	public static final int IMG_GUANGGAO19 = 282;
	public static final int IMG_GUANGGAO2 = 283;
	public static final int IMG_GUANGGAO20 = 284;
	public static final int IMG_GUANGGAO21 = 285;
	public static final int IMG_GUANGGAO22 = 286;
	public static final int IMG_GUANGGAO23 = 287;
	public static final int IMG_GUANGGAO3 = 288;
	public static final int IMG_GUANGGAO4 = 289;
	public static final int IMG_GUANGGAO5 = 290;
	public static final int IMG_GUANGGAO6 = 291;
	public static final int IMG_GUANGGAO7 = 292;
	public static final int IMG_GUANGGAO8 = 293;
	public static final int IMG_GUANGGAO9 = 294;
	/**
	 * The head row covers 295 up to 300: head0 to head4, five images.
	 */
	public static final int IMG_HEAD0 = 295;
	public static final int IMG_HEAD1 = 296;
	public static final int IMG_HEAD2 = 297;
	public static final int IMG_HEAD3 = 298;
	public static final int IMG_HEAD4 = 299;
	/**
	 * First helpAndAbout image, 300. The row runs up to 316, sixteen images.
	 */
	public static final int IMG_HELPANDABOUT0 = 300;
	public static final int IMG_HELPANDABOUT1 = 301;
	public static final int IMG_HELPANDABOUT10 = 302;
	public static final int IMG_HELPANDABOUT11 = 303;
	public static final int IMG_HELPANDABOUT12 = 304;
	public static final int IMG_HELPANDABOUT13 = 305;
	public static final int IMG_HELPANDABOUT14 = 306;
	public static final int IMG_HELPANDABOUT15 = 307;
	public static final int IMG_HELPANDABOUT2 = 308;
	public static final int IMG_HELPANDABOUT3 = 309;
	public static final int IMG_HELPANDABOUT4 = 310;
	public static final int IMG_HELPANDABOUT5 = 311;
	public static final int IMG_HELPANDABOUT6 = 312;
	public static final int IMG_HELPANDABOUT7 = 313;
	public static final int IMG_HELPANDABOUT8 = 314;
	public static final int IMG_HELPANDABOUT9 = 315;
	/**
	 * First image of the infernoMap row, 316. Its files are named inferno, not infernoMap, so the
	 * pack name and the file prefix do not match.
	 */
	public static final int IMG_INFERNO05 = 316;
	public static final int IMG_INFERNO06 = 317;
	public static final int IMG_INFERNO07 = 318;
	public static final int IMG_INFERNO11 = 319;
	public static final int IMG_INFERNO12 = 320;
	public static final int IMG_INFERNO13 = 321;
	public static final int IMG_INFERNO14 = 322;
	public static final int IMG_INFERNO15 = 323;
	/**
	 * First image of the jchd row, 324, even though the file is cj0.png. The cj files take 324 to
	 * 335, before the jchd files.
	 */
	public static final int IMG_CJ0 = 324;
	public static final int IMG_CJ1 = 325;
	public static final int IMG_CJ10 = 326;
	public static final int IMG_CJ11 = 327;
	public static final int IMG_CJ2 = 328;
	public static final int IMG_CJ3 = 329;
	public static final int IMG_CJ4 = 330;
	public static final int IMG_CJ5 = 331;
	public static final int IMG_CJ6 = 332;
	public static final int IMG_CJ7 = 333;
	public static final int IMG_CJ8 = 334;
	public static final int IMG_CJ9 = 335;
	public static final int IMG_JCHD0 = 336;
	public static final int IMG_JCHD1 = 337;
	public static final int IMG_JCHD2 = 338;
	public static final int IMG_JCHD3 = 339;
	/**
	 * The jizi images take 340 to 344 inside the jchd row, right after jchd3 at 339.
	 */
	public static final int IMG_JIZI02 = 340;
	public static final int IMG_JIZI08 = 341;
	public static final int IMG_JIZI09 = 342;
	public static final int IMG_JIZI10 = 343;
	public static final int IMG_JIZI11 = 344;
	/**
	 * yuandan01 to yuandan15 take 345 to 356 and end the jchd row. yuandan00, 03, 04 and 07 are at
	 * 514 to 517, inside the tihuan row.
	 */
	public static final int IMG_YUANDAN01 = 345;
	public static final int IMG_YUANDAN02 = 346;
	public static final int IMG_YUANDAN05 = 347;
	public static final int IMG_YUANDAN06 = 348;
	public static final int IMG_YUANDAN08 = 349;
	public static final int IMG_YUANDAN09 = 350;
	public static final int IMG_YUANDAN10 = 351;
	public static final int IMG_YUANDAN11 = 352;
	public static final int IMG_YUANDAN12 = 353;
	public static final int IMG_YUANDAN13 = 354;
	public static final int IMG_YUANDAN14 = 355;
	public static final int IMG_YUANDAN15 = 356;
	/**
	 * First jiaoxue image, 357. The row runs up to 362, five images.
	 */
	public static final int IMG_JIAOXUE002 = 357;
	public static final int IMG_JIAOXUE003 = 358;
	public static final int IMG_JIAOXUE004 = 359;
	public static final int IMG_JIAOXUE005 = 360;
	public static final int IMG_JIAOXUE006 = 361;
	/**
	 * The licai row is exactly these two images, 362 and 363.
	 */
	public static final int IMG_LICAI2 = 362;
	public static final int IMG_LICAI3 = 363;
	/**
	 * The lucKDraw row covers 364 up to 367, three images.
	 */
	public static final int IMG_LUCKDRAW0 = 364;
	public static final int IMG_LUCKDRAW1 = 365;
	public static final int IMG_LUCKDRAW2 = 366;
	/**
	 * First normalMap image, 367. Its files are named normal, and the row runs up to 376.
	 */
	public static final int IMG_NORMAL00 = 367;
	public static final int IMG_NORMAL02 = 368;
	public static final int IMG_NORMAL03 = 369;
	public static final int IMG_NORMAL04 = 370;
	public static final int IMG_NORMAL05 = 371;
	public static final int IMG_NORMAL06 = 372;
	public static final int IMG_NORMAL09 = 373;
	public static final int IMG_NORMAL10 = 374;
	public static final int IMG_NORMAL11 = 375;
	/**
	 * First notice image, 376. notice5 is at 511, inside the tihuan row, so this row holds notice1
	 * to 4 and notice6.
	 */
	public static final int IMG_NOTICE1 = 376;
	public static final int IMG_NOTICE2 = 377;
	public static final int IMG_NOTICE3 = 378;
	public static final int IMG_NOTICE4 = 379;
	public static final int IMG_NOTICE6 = 380;
	/**
	 * First number image, 381. The row runs up to 395, fourteen images, with number10 to number15
	 * placed before number2 by text order.
	 */
	public static final int IMG_NUMBER0 = 381;
	public static final int IMG_NUMBER1 = 382;
	public static final int IMG_NUMBER10 = 383;
	public static final int IMG_NUMBER11 = 384;
	public static final int IMG_NUMBER12 = 385;
	public static final int IMG_NUMBER13 = 386;
	public static final int IMG_NUMBER14 = 387;
	public static final int IMG_NUMBER15 = 388;
	public static final int IMG_NUMBER2 = 389;
	public static final int IMG_NUMBER3 = 390;
	public static final int IMG_NUMBER4 = 391;
	public static final int IMG_NUMBER5 = 392;
	public static final int IMG_NUMBER8 = 393;
	public static final int IMG_NUMBER9 = 394;
	/**
	 * First pet image, 395, the start of a row that runs up to 428.
	 */
	public static final int IMG_PET0 = 395;
	public static final int IMG_PET1 = 396;
	public static final int IMG_PET10 = 397;
	public static final int IMG_PET11 = 398;
	public static final int IMG_PET12 = 399;
	public static final int IMG_PET13 = 400;
	public static final int IMG_PET14 = 401;
	public static final int IMG_PET15 = 402;
	public static final int IMG_PET16 = 403;
	public static final int IMG_PET17 = 404;
	public static final int IMG_PET18 = 405;
	public static final int IMG_PET19 = 406;
	public static final int IMG_PET20 = 407;
	public static final int IMG_PET21 = 408;
	public static final int IMG_PET22 = 409;
	public static final int IMG_PET23 = 410;
	public static final int IMG_PET24 = 411;
	public static final int IMG_PET25 = 412;
	public static final int IMG_PET26 = 413;
	public static final int IMG_PET27 = 414;
	public static final int IMG_PET28 = 415;
	public static final int IMG_PET29 = 416;
	public static final int IMG_PET30 = 417;
	public static final int IMG_PET31 = 418;
	public static final int IMG_PET32 = 419;
	public static final int IMG_PET33 = 420;
	public static final int IMG_PET34 = 421;
	/**
	 * pet4 is 422, after pet34 at 421, because text order puts every pet1x, pet2x and pet3x name
	 * ahead of pet4.
	 */
	public static final int IMG_PET4 = 422;
	public static final int IMG_PET5 = 423;
	public static final int IMG_PET6 = 424;
	public static final int IMG_PET7 = 425;
	public static final int IMG_PET8 = 426;
	public static final int IMG_PET9 = 427;
	/**
	 * First image of the public row, 428, although its file is fabao13.png. The row is ordered by
	 * file name, so fabao and gonggao come before the public files.
	 */
	public static final int IMG_FABAO13 = 428;
	public static final int IMG_FABAO26 = 429;
	public static final int IMG_GONGGAO001 = 430;
	public static final int IMG_PUBLIC0 = 431;
	public static final int IMG_PUBLIC001 = 432;
	public static final int IMG_PUBLIC003 = 433;
	public static final int IMG_PUBLIC004 = 434;
	public static final int IMG_PUBLIC005 = 435;
	public static final int IMG_PUBLIC006 = 436;
	public static final int IMG_PUBLIC007 = 437;
	public static final int IMG_PUBLIC008 = 438;
	public static final int IMG_PUBLIC009 = 439;
	public static final int IMG_PUBLIC010 = 440;
	public static final int IMG_PUBLIC011 = 441;
	public static final int IMG_PUBLIC012 = 442;
	public static final int IMG_PUBLIC013 = 443;
	public static final int IMG_PUBLIC014 = 444;
	public static final int IMG_PUBLIC1 = 445;
	public static final int IMG_PUBLIC2 = 446;
	/**
	 * shop13 to shop23 (447 to 454) close the public row. Other shop images are numbered 496 to
	 * 505 in the shop row, so the two sets load with different packs.
	 */
	public static final int IMG_SHOP13 = 447;
	public static final int IMG_SHOP14 = 448;
	public static final int IMG_SHOP15 = 449;
	public static final int IMG_SHOP16 = 450;
	public static final int IMG_SHOP17 = 451;
	public static final int IMG_SHOP18 = 452;
	public static final int IMG_SHOP19 = 453;
	public static final int IMG_SHOP23 = 454;
	/**
	 * First rankingList image, 455. The row runs up to 463, eight images.
	 */
	public static final int IMG_RANKINGLIST1 = 455;
	public static final int IMG_RANKINGLIST2 = 456;
	public static final int IMG_RANKINGLIST3 = 457;
	public static final int IMG_RANKINGLIST4 = 458;
	public static final int IMG_RANKINGLIST5 = 459;
	public static final int IMG_RANKINGLIST6 = 460;
	public static final int IMG_RANKINGLIST7 = 461;
	public static final int IMG_RANKINGLIST8 = 462;
	/**
	 * The resurrection row covers 463 up to 468, five images.
	 */
	public static final int IMG_RESURRECTION0 = 463;
	public static final int IMG_RESURRECTION1 = 464;
	public static final int IMG_RESURRECTION2 = 465;
	public static final int IMG_RESURRECTION3 = 466;
	public static final int IMG_RESURRECTION4 = 467;
	/**
	 * First settlement image, 468. settlement3 is 484 and settlement4 is 490, placed by text order
	 * among the two-digit names.
	 */
	public static final int IMG_SETTLEMENT10 = 468;
	public static final int IMG_SETTLEMENT11 = 469;
	public static final int IMG_SETTLEMENT14 = 470;
	public static final int IMG_SETTLEMENT17 = 471;
	public static final int IMG_SETTLEMENT18 = 472;
	public static final int IMG_SETTLEMENT19 = 473;
	public static final int IMG_SETTLEMENT20 = 474;
	public static final int IMG_SETTLEMENT21 = 475;
	public static final int IMG_SETTLEMENT22 = 476;
	public static final int IMG_SETTLEMENT23 = 477;
	public static final int IMG_SETTLEMENT24 = 478;
	public static final int IMG_SETTLEMENT25 = 479;
	public static final int IMG_SETTLEMENT26 = 480;
	public static final int IMG_SETTLEMENT27 = 481;
	public static final int IMG_SETTLEMENT28 = 482;
	public static final int IMG_SETTLEMENT29 = 483;
	public static final int IMG_SETTLEMENT3 = 484;
	public static final int IMG_SETTLEMENT30 = 485;
	public static final int IMG_SETTLEMENT31 = 486;
	public static final int IMG_SETTLEMENT32 = 487;
	public static final int IMG_SETTLEMENT33 = 488;
	public static final int IMG_SETTLEMENT34 = 489;
	public static final int IMG_SETTLEMENT4 = 490;
	public static final int IMG_SETTLEMENT5 = 491;
	public static final int IMG_SETTLEMENT6 = 492;
	public static final int IMG_SETTLEMENT7 = 493;
	public static final int IMG_SETTLEMENT8 = 494;
	public static final int IMG_SETTLEMENT9 = 495;
	/**
	 * First image of the shop row, 496. It runs up to 506 and holds the shop files not placed in
	 * the public row.
	 */
	public static final int IMG_SHOP0 = 496;
	public static final int IMG_SHOP1 = 497;
	public static final int IMG_SHOP11 = 498;
	public static final int IMG_SHOP2 = 499;
	public static final int IMG_SHOP20 = 500;
	public static final int IMG_SHOP4 = 501;
	public static final int IMG_SHOP5 = 502;
	public static final int IMG_SHOP7 = 503;
	public static final int IMG_SHOP8 = 504;
	public static final int IMG_SHOP9 = 505;
	/**
	 * The signIn row is just signIn1 and signIn2, 506 and 507.
	 */
	public static final int IMG_SIGNIN1 = 506;
	public static final int IMG_SIGNIN2 = 507;
	/**
	 * First image of the tihuan row, 508. From here to 517 sit files whose names match other packs
	 * (gift, jchd, notice, sj, yuandan), all loaded as part of tihuan.
	 */
	public static final int IMG_GIFT36 = 508;
	public static final int IMG_JCHD7 = 509;
	public static final int IMG_JCHD8 = 510;
	public static final int IMG_NOTICE5 = 511;
	public static final int IMG_SJ1 = 512;
	public static final int IMG_SJ2 = 513;
	public static final int IMG_YUANDAN00 = 514;
	public static final int IMG_YUANDAN03 = 515;
	public static final int IMG_YUANDAN04 = 516;
	public static final int IMG_YUANDAN07 = 517;
	/**
	 * First treasureHunt image, 518. The row runs up to 524, six images.
	 */
	public static final int IMG_TREASUREHUNT2 = 518;
	public static final int IMG_TREASUREHUNT3 = 519;
	public static final int IMG_TREASUREHUNT4 = 520;
	public static final int IMG_TREASUREHUNT5 = 521;
	public static final int IMG_TREASUREHUNT7 = 522;
	public static final int IMG_TREASUREHUNT8 = 523;
	/**
	 * First zhanshi image, 524. The row runs up to 537, thirteen images.
	 */
	public static final int IMG_ZHANSHI001 = 524;
	public static final int IMG_ZHANSHI005 = 525;
	public static final int IMG_ZHANSHI006 = 526;
	public static final int IMG_ZHANSHI007 = 527;
	public static final int IMG_ZHANSHI008 = 528;
	public static final int IMG_ZHANSHI009 = 529;
	public static final int IMG_ZHANSHI010 = 530;
	public static final int IMG_ZHANSHI011 = 531;
	public static final int IMG_ZHANSHI012 = 532;
	public static final int IMG_ZHANSHI013 = 533;
	public static final int IMG_ZHANSHI014 = 534;
	public static final int IMG_ZHANSHI021 = 535;
	public static final int IMG_ZHANSHI022 = 536;
	/**
	 * First image of the last pack row, zhuabaoxiang, which runs up to 554.
	 */
	public static final int IMG_ZHUABAOXIANG001 = 537;
	public static final int IMG_ZHUABAOXIANG002 = 538;
	public static final int IMG_ZHUABAOXIANG004 = 539;
	public static final int IMG_ZHUABAOXIANG005 = 540;
	public static final int IMG_ZHUABAOXIANG006 = 541;
	public static final int IMG_ZHUABAOXIANG007 = 542;
	public static final int IMG_ZHUABAOXIANG008 = 543;
	public static final int IMG_ZHUABAOXIANG009 = 544;
	public static final int IMG_ZHUABAOXIANG011 = 545;
	public static final int IMG_ZHUABAOXIANG012 = 546;
	public static final int IMG_ZHUABAOXIANG013 = 547;
	public static final int IMG_ZHUABAOXIANG014 = 548;
	public static final int IMG_ZHUABAOXIANG015 = 549;
	public static final int IMG_ZHUABAOXIANG016 = 550;
	public static final int IMG_ZHUABAOXIANG017 = 551;
	public static final int IMG_ZHUABAOXIANG018 = 552;
	public static final int IMG_ZHUABAOXIANG019 = 553;
	/**
	 * 554 is the last row's end value, so this image and everything up to 566 fall outside every
	 * packNameStr range. Scanning the rows for one of these numbers finds no pack. Several of
	 * these files (b1 to b5, bg, bg2, zhonggao) are .jpg, unlike the packed images.
	 */
	public static final int IMG_B1 = 554;
	public static final int IMG_B2 = 555;
	public static final int IMG_B3 = 556;
	public static final int IMG_B4 = 557;
	public static final int IMG_B5 = 558;
	public static final int IMG_BG = 559;
	public static final int IMG_BG2 = 560;
	public static final int IMG_BLACK = 561;
	public static final int IMG_LOGO = 562;
	/**
	 * normal07 and normal08 are here at 563 and 564, not inside the normalMap row (367 to 375). A
	 * lookup by pack will not return them with their normal-named neighbours.
	 */
	public static final int IMG_NORMAL07 = 563;
	public static final int IMG_NORMAL08 = 564;
	public static final int IMG_QBLQ = 565;
	public static final int IMG_ZHONGGAO = 566;
	/**
	 * One more than the highest image number (IMG_ZHONGGAO, 566), so it equals the count of image
	 * constants from 0 to 566. It can serve as a loop bound or array size for image lookups, and
	 * it has to rise by one for each image added.
	 */
	public static final int IMG_LEN = 567;
	//每一个pack的编号范围,-----------起始编号(0开始)，结束编号(不包含)，pack名称
	public static final String[][] packNameStr = new String[][]{{"0","11","activeValue"},{"11","14","bg0"},{"14","17","bg1"},{"17","20","bg2"},{"20","22","bgsky"},{"22","82","button"},{"82","175","character"},{"175","189","cover"},{"189","228","equipment"},{"228","236","frag"},{"236","271","gift"},{"271","295","guanggao"},{"295","300","head"},{"300","316","helpAndAbout"},{"316","324","infernoMap"},{"324","357","jchd"},{"357","362","jiaoxue"},{"362","364","licai"},{"364","367","lucKDraw"},{"367","376","normalMap"},{"376","381","notice"},{"381","395","number"},{"395","428","pet"},{"428","455","public"},{"455","463","rankingList"},{"463","468","resurrection"},{"468","496","settlement"},{"496","506","shop"},{"506","508","signIn"},{"508","518","tihuan"},{"518","524","treasureHunt"},{"524","537","zhanshi"},{"537","554","zhuabaoxiang"}};
	//每一张图片的路径
	public static final String[] imageNameStr = new String[]{"activeValue0.png","activeValue1.png","activeValue10.png","activeValue2.png","activeValue3.png","activeValue4.png","activeValue5.png","activeValue6.png","activeValue7.png","activeValue8.png","activeValue9.png","bga0.png","bga1.png","bga2.png","bgb0.png","bgb1.png","bgb2.png","bgc0.png","bgc1.png","bgc2.png","bgsky0.png","bgsky1.png","button0.png","button1.png","button10.png","button11.png","button12.png","button13.png","button14.png","button15.png","button16.png","button17.png","button2.png","button21.png","button22.png","button23.png","button24.png","button25.png","button26.png","button27.png","button28.png","button29.png","button3.png","button30.png","button31.png","button32.png","button33.png","button34.png","button35.png","button36.png","button37.png","button38.png","button39.png","button4.png","button40.png","button41.png","button42.png","button43.png","button45.png","button46.png","button47.png","button48.png","button49.png","button5.png","button50.png","button51.png","button52.png","button53.png","button54.png","button55.png","button56.png","button57.png","button58.png","button59.png","button6.png","button60.png","button61.png","button62.png","button63.png","button7.png","button8.png","button9.png","character103.png","character104.png","character105.png","character107.png","character108.png","character109.png","character10a.png","character110.png","character111.png","character112.png","character113.png","character114.png","character115.png","character116.png","character118.png","character119.png","character11a.png","character120.png","character121.png","character122.png","character123.png","character124.png","character125.png","character126.png","character127.png","character128.png","character129.png","character12a.png","character130.png","character131.png","character132.png","character133.png","character134.png","character135.png","character136.png","character137.png","character138.png","character139.png","character13a.png","character140.png","character141.png","character142.png","character143.png","character144.png","character145.png","character146.png","character147.png","character148.png","character149.png","character14a.png","character15a.png","character16a.png","character17a.png","character18a.png","character19a.png","character1a.png","character20a.png","character21a.png","character22a.png","character2a.png","character3a.png","character4a.png","character51.png","character52.png","character54.png","character55.png","character56.png","character57.png","character58.png","character59.png","character5a.png","character60.png","character67.png","character6a.png","character70.png","character74.png","character76.png","character77.png","character78.png","character79.png","character7a.png","character80.png","character81.png","character82.png","character83.png","character8a.png","character90.png","character91.png","character92.png","character93.png","character94.png","character95.png","character9a.png","cover00.png","cover01.png","cover02.png","cover03.png","cover04.png","cover05.png","cover06.png","cover07.png","cover08.png","cover09.png","cover10.png","cover11.png","cover14.png","cover15.png","equipment0.png","equipment11.png","equipment12.png","equipment13.png","equipment14.png","equipment16.png","equipment20.png","equipment21.png","equipment22.png","equipment23.png","equipment24.png","equipment25.png","equipment26.png","equipment27.png","equipment28.png","equipment29.png","equipment30.png","equipment31.png","equipment32.png","equipment33.png","equipment34.png","equipment35.png","equipment36.png","equipment37.png","equipment40.png","equipment41.png","equipment42.png","equipment43.png","equipment44.png","equipment45.png","equipment46.png","equipment47.png","equipment48.png","equipment49.png","equipment50.png","equipment51.png","equipment52.png","giftball1.png","giftlight1.png","frag00.png","frag03.png","frag04.png","frag05.png","frag07.png","frag08.png","frag09.png","frag10.png","gift05.png","gift06.png","gift07.png","gift08.png","gift09.png","gift10.png","gift12.png","gift13.png","gift14.png","gift15.png","gift17.png","gift18.png","gift19.png","gift20.png","gift21.png","gift22.png","gift24.png","gift25.png","gift26.png","gift28.png","gift29.png","gift31.png","gift32.png","gift33.png","gift34.png","gift35.png","gift37.png","gift38.png","gift39.png","gift40.png","gift41.png","gift42.png","gift43.png","gift44.png","gift45.png","guanggao0.png","guanggao1.png","guanggao10.png","guanggao11.png","guanggao12.png","guanggao13.png","guanggao14.png","guanggao15.png","guanggao16.png","guanggao17.png","guanggao18.png","guanggao19.png","guanggao2.png","guanggao20.png","guanggao21.png","guanggao22.png","guanggao23.png","guanggao3.png","guanggao4.png","guanggao5.png","guanggao6.png","guanggao7.png","guanggao8.png","guanggao9.png","head0.png","head1.png","head2.png","head3.png","head4.png","helpAndAbout0.png","helpAndAbout1.png","helpAndAbout10.png","helpAndAbout11.png","helpAndAbout12.png","helpAndAbout13.png","helpAndAbout14.png","helpAndAbout15.png","helpAndAbout2.png","helpAndAbout3.png","helpAndAbout4.png","helpAndAbout5.png","helpAndAbout6.png","helpAndAbout7.png","helpAndAbout8.png","helpAndAbout9.png","inferno05.png","inferno06.png","inferno07.png","inferno11.png","inferno12.png","inferno13.png","inferno14.png","inferno15.png","cj0.png","cj1.png","cj10.png","cj11.png","cj2.png","cj3.png","cj4.png","cj5.png","cj6.png","cj7.png","cj8.png","cj9.png","jchd0.png","jchd1.png","jchd2.png","jchd3.png","jizi02.png","jizi08.png","jizi09.png","jizi10.png","jizi11.png","yuandan01.png","yuandan02.png","yuandan05.png","yuandan06.png","yuandan08.png","yuandan09.png","yuandan10.png","yuandan11.png","yuandan12.png","yuandan13.png","yuandan14.png","yuandan15.png","jiaoxue002.png","jiaoxue003.png","jiaoxue004.png","jiaoxue005.png","jiaoxue006.png","licai2.png","licai3.png","lucKDraw0.png","lucKDraw1.png","lucKDraw2.png","normal00.png","normal02.png","normal03.png","normal04.png","normal05.png","normal06.png","normal09.png","normal10.png","normal11.png","notice1.png","notice2.png","notice3.png","notice4.png","notice6.png","number0.png","number1.png","number10.png","number11.png","number12.png","number13.png","number14.png","number15.png","number2.png","number3.png","number4.png","number5.png","number8.png","number9.png","pet0.png","pet1.png","pet10.png","pet11.png","pet12.png","pet13.png","pet14.png","pet15.png","pet16.png","pet17.png","pet18.png","pet19.png","pet20.png","pet21.png","pet22.png","pet23.png","pet24.png","pet25.png","pet26.png","pet27.png","pet28.png","pet29.png","pet30.png","pet31.png","pet32.png","pet33.png","pet34.png","pet4.png","pet5.png","pet6.png","pet7.png","pet8.png","pet9.png","fabao13.png","fabao26.png","gonggao001.png","public0.png","public001.png","public003.png","public004.png","public005.png","public006.png","public007.png","public008.png","public009.png","public010.png","public011.png","public012.png","public013.png","public014.png","public1.png","public2.png","shop13.png","shop14.png","shop15.png","shop16.png","shop17.png","shop18.png","shop19.png","shop23.png","rankingList1.png","rankingList2.png","rankingList3.png","rankingList4.png","rankingList5.png","rankingList6.png","rankingList7.png","rankingList8.png","resurrection0.png","resurrection1.png","resurrection2.png","resurrection3.png","resurrection4.png","settlement10.png","settlement11.png","settlement14.png","settlement17.png","settlement18.png","settlement19.png","settlement20.png","settlement21.png","settlement22.png","settlement23.png","settlement24.png","settlement25.png","settlement26.png","settlement27.png","settlement28.png","settlement29.png","settlement3.png","settlement30.png","settlement31.png","settlement32.png","settlement33.png","settlement34.png","settlement4.png","settlement5.png","settlement6.png","settlement7.png","settlement8.png","settlement9.png","shop0.png","shop1.png","shop11.png","shop2.png","shop20.png","shop4.png","shop5.png","shop7.png","shop8.png","shop9.png","signIn1.png","signIn2.png","gift36.png","jchd7.png","jchd8.png","notice5.png","sj1.png","sj2.png","yuandan00.png","yuandan03.png","yuandan04.png","yuandan07.png","treasureHunt2.png","treasureHunt3.png","treasureHunt4.png","treasureHunt5.png","treasureHunt7.png","treasureHunt8.png","zhanshi001.png","zhanshi005.png","zhanshi006.png","zhanshi007.png","zhanshi008.png","zhanshi009.png","zhanshi010.png","zhanshi011.png","zhanshi012.png","zhanshi013.png","zhanshi014.png","zhanshi021.png","zhanshi022.png","zhuabaoxiang001.png","zhuabaoxiang002.png","zhuabaoxiang004.png","zhuabaoxiang005.png","zhuabaoxiang006.png","zhuabaoxiang007.png","zhuabaoxiang008.png","zhuabaoxiang009.png","zhuabaoxiang011.png","zhuabaoxiang012.png","zhuabaoxiang013.png","zhuabaoxiang014.png","zhuabaoxiang015.png","zhuabaoxiang016.png","zhuabaoxiang017.png","zhuabaoxiang018.png","zhuabaoxiang019.png","b1.jpg","b2.jpg","b3.jpg","b4.jpg","b5.jpg","bg.jpg","bg2.jpg","black.png","logo.png","normal07.png","normal08.png","qblq.png","zhonggao.jpg"};
	//动画资源
	public static final String[] ANIMATION_NAME = new String[]{"mapObjects.json"};
	//字体资源
	public static final String[] FONT_NAME = new String[]{"font.fnt","font.png"};
	//粒子效果资源
	public static final String[] GAMEPARTICLE_NAME = new String[]{"anniu_baodai.px","anniu_chaojijuren.px","anniu_dunpai.px","anniu_molichongci.px","anniu_ruyi.px","beidongjineng.px","bgpoint.px","big2S.px","big2S_Red.px","big2x15.px","big2x15_RED.px","big2x2.px","big2x2_RED.px","bossbeijizhong.px","bossdeath.px","bossfangjineng.px","Bossguanka_Chidaoju_dawa.px","Bossguanka_Chidaoju_shejing.px","Bossguanka_Chidaoju_xiaohudie.px","Bossguanka_Chidaoju_xiaojingang.px","Bossguanka_Chidaoju_xiezi.px","bossjisha2.px","bossskill033.px","coinDisappear.px","countdown.px","dandelion.px","daoju1.px","dianshiCJ.px","fly.px","flyS.px","flyx15.px","flyx2.px","get1k.px","guankashengli1.px","guankashengli2.px","jingji_beiji.px","jingji_gongji.px","jump2.px","Luzhang_huoquan.px","magnet.px","magnetS.px","missileFire.px","misslieLine.px","moveFog.px","neon.px","paopao.px","sakura.px","shield.px","shieldClear.px","shieldS.px","shieldx15.px","shieldx2.px","space.px","space1.px","space_BLUE.px","speed.px","speedLine.px","tread.px","treadBig.px","UI_JieMianXiuGai_BaoXiang.px","UI_JieMianXiuGai_JianTou.px","ui_missiontext.px","UI_mubiaofenshu.px","UI_zhuahuobaoxiang.px","Ultramanchidaojv.px","vehicle2air.px","vehicleair1.px","vehicleair3.px","yancong_smoke.px","yancong_smoke2.px","yxz_3xing.px"};
	//音效资源
	public static final String[] SOUND_NAME = new String[]{"bai_bouns_1.ogg","bai_bouns_2.ogg","bg.ogg","bg1.ogg","bg2.mp3","bosshurt.ogg","bossKill.ogg","bunengdaoxia.ogg","chaozan.ogg","cool.ogg","die_bouns_1.ogg","die_bouns_2.ogg","die_bouns_3.ogg","duobaochenggong.mp3","gongxinin.ogg","guankakaishi.ogg","haobang.ogg","hong_bouns_1.ogg","hong_bouns_2.ogg","hong_bouns_3.ogg","i_cosume_heart.ogg","i_magnet.ogg","i_rush.ogg","i_shell_break.ogg","jelly.ogg","jinjie.ogg","misstion.ogg","new.mp3","nice.ogg","opensystem.ogg","renwuwancheng.ogg","r_alert.ogg","r_bonus.ogg","r_ch_die.ogg","r_end_tutorial.ogg","r_game_over.ogg","r_get_flystar.ogg","r_get_item.ogg","r_get_star_01.ogg","r_get_star_02.ogg","r_get_star_03.ogg","r_get_star_04.ogg","r_get_star_05.ogg","r_get_star_06.ogg","r_get_star_pet.ogg","r_jump.ogg","r_jump_big.ogg","r_landing.ogg","r_landing_big.ogg","r_meteor.ogg","r_monster_break.ogg","r_screen_clear.ogg","r_second_jump_boy.ogg","r_second_jump_girl.ogg","r_speedup.ogg","r_spring.ogg","she_bouns_1.ogg","she_bouns_2.ogg","she_bouns_3.ogg","shuaidaile.ogg","star1.mp3","star2.mp3","star3.mp3","u_buttom.ogg","u_cancel.ogg","u_getpet.ogg","u_level_up.ogg","win.mp3","xie_bouns_1.ogg","xie_bouns_2.ogg","xie_bouns_3.ogg","zan.ogg"};
	//spine资源
	public static final String[] SPINE_NAME = new String[]{"attackboss","baoxiang","boss_bihu","boss_jinchibang","boss_qianjilaoren","boss_wugong","chuanshanjia","ciwei","expression","finger","hamo","hand","hudieskin0","hulu","jingangwaskin0","jiuselu","jiuweihu","Loot","maotouying","mifeng","qilin","qiwaskin0","renwu01","renwu02","renwu03","renwu04","renwu05","ResultTC","shejingskin0","TYLB","XHTips","xiezidawangskin0","xiongmao","zuoqi1","zuoqi2","zuoqi3"};
	//图集资源
	public static final String[] TEXTUREATLAS_NAME = new String[]{"gameParticle","mapObjects","uiParticle"};
	//UI上的粒子效果资源
	public static final String[] UIPARTICLE_NAME = new String[]{"bombstar.px","ChengJiu_JieSsuo.px","mapsuo1.px","mapsuo2.px","Orangepointappear.px","PK_FaGuang.px","UI_box_open.px","UI_box_open1.px","UI_button_begin.px","UI_button_jubaopen.px","UI_button_kefu.px","UI_button_libao.px","UI_button_mibao.px","UI_button_renwu.px","UI_button_shangdian.px","UI_button_xunbao.px","UI_buyLuck.px","UI_buyprop.px","UI_buyprop_chaozhilibao.px","UI_buyprop_goumai.px","UI_buyprop_haohualibao.px","UI_chongwudan01.px","UI_chongwudan02.px","UI_chongwu_bg.px","ui_daditu_effect005.px","UI_dexing.px","UI_fabao_bglight.px","UI_FuHuoAnNiu.px","UI_jiahao.px","UI_jifeidian_flash.px","UI_jinbiORzuanshi.px","UI_JinJie_JiNeng.px","UI_jinjie_light01.px","UI_jubaopen_yueka.px","UI_jubaopen_zhouka.px","UI_juese_jiesuo.px","UI_libao_chaozhilibao.px","UI_libao_haohualibao.px","UI_libao_xiangyaolibao.px","UI_lVUP_button01.px","UI_lVUP_button02.px","UI_LVUP_jindutiao.px","UI_LVUP_light01.px","UI_lVUP_SJL.px","ui_main_juqing.px","ui_main_tiaozhan.px","ui_main_wuxian.px","UI_map_effect.px","UI_map_pao.px","UI_map_pao1.px","UI_qiandao_duihuakuang.px","UI_rankup_flash.px","UI_shangcheng_button01.px","UI_shengli_button01.px","UI_shengli_point01.px","ui_teach_finger.px","UI_teach_jiesuan.px","UI_tongguanJL_boom.px","UI_xunbao1.px","UI_xunbao10.px","UI_xunbao2.px","UI_xunbao_button10.px","UI_xunbao_frame.px","UI_zanting_chaozhilibao.px"};
	//是否输出调试信息
	public static final boolean isDebugMode = false;
}
