package com.selrelio.gdxgame.gameLogic.message;

/**
 * Build and channel switches. Nothing sets most of them, so these defaults are the game's
 * behaviour: a separate buy and close button on every gift, no tap-anywhere purchase, no ad
 * offers.
 */
public class GameSpecial {
	public static boolean isNoSdk = false;
	/** review build: hides pet, key and PK entries, opens 30 ranks and every tutorial */
	public static boolean isBANHAO = false;
	public static boolean isParent = false;
	public static boolean isTencent = false;
	public static boolean isHuaWei = false;
	public static boolean isDXParent = false;
	public static boolean isLTParent = false;
	/** true: the back key exits through the platform instead of the prompt */
	public static boolean isExit = false;
	public static boolean isMoreGame = false;
	public static boolean isAddLB = false;
	public static boolean isShowNewLB = false;
	public static int isCZorHH = 0;
	/** new-gift variant 0..2 */
	public static int giftType = 0;
	/** gift button layout: 0 buy and cancel, 1 or 2 buy and corner close */
	public static int button = 0;
	/** 0 price art, 2 price text */
	public static int price = 0;
	/** price text colour 0..2; the close button shows only at 0 */
	public static int priceBlur = 0;
	public static boolean isButtonLinqu = false;
	public static boolean isBuyALL = false;
	public static boolean addgetRightTop = false;
	/** close button fades in late */
	public static boolean delay = false;
	public static boolean autoPop = false;
	public static boolean inGame = false;
	public static boolean hand = false;
	/** enables rewarded-ad offers */
	public static boolean bestirAd = false;
	public static boolean videoOrInters = false;
	public static boolean kbz1 = false;
	public static boolean isFShowTurntable = false;
	public static boolean isCRJJ = false;

	/**
	 * Remote switch update; there is no remote config, so nothing changes.
	 */
	public static void initCloudNew() {
	}
}
