/*
 * Builds and runs the game's cover (main menu) screen. On entry, init() may start the background
 * music and may apply a once-per-day reset of saved counters. It then creates the background, the
 * animated character group and the menu buttons, all under one root group in the map layer. A
 * single input listener on that root dispatches taps by the tapped actor's name: mode buttons
 * start a staggered exit animation that switches screens when it ends, and other buttons open
 * dialogs. The key button opens a text prompt that redeems codes into saved rewards. Each frame,
 * run() keeps the button particles attached to their animating buttons.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.code.GSecretUtil;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.ChongZhi;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class MyCoverScreen extends GScreen implements MyScreen {

	/**
	 * When already true, init() does not call initMusic/playMusic, so music started elsewhere is
	 * not restarted on each return to this screen.
	 */
	public static  boolean isShowMusic;
	/**
	 * Set true in init() after the ad/gift branch; while it is true, exitAction(boolean) never
	 * opens the quit prompt.
	 */
	public static boolean isCanback;
	public static boolean isShowCZLB;
	/************* 变量定区 *****************/
	public static  boolean isTan=false;
	/**
	 * Root of every actor this screen creates; init() adds it to the map layer and attaches the
	 * name-based listener to it, and dispose() removes it.
	 */
	private Group group;

	private boolean isShowDialog;
	/**
	 * Holds the four character animations so they fly in and out as one unit, scaled around (310,
	 * 240).
	 */
	private Group group_spine;

	/**
	 * Holds the help, key, set and announcement buttons; tapping "menu" scales it between 0 and 1
	 * around the menu button's position.
	 */
	private Group group_menu;
	// 菜单栏
	private boolean isShowMenu;
	private MyImgButton button_menu;

	/**
	 * Static guard so the start-game interstitial in init() is requested at most once per process.
	 */
	public static boolean isStartGameAd=false;
	/**
	 * The three particles are created at their buttons' start positions and repositioned every
	 * frame by run(); the inferno and endless ones stay null while their mode is locked.
	 */
	private GParticleSprite particle_normal;
	private GParticleSprite particle_inferno;
	private GParticleSprite particle_endless;
	/**
	 * The four mode buttons in on-screen order; the list index i sets the staggered duration 0.3 +
	 * 0.1*i in both the entrance and exit animations.
	 */
	ArrayList<MyImgButton> list_button;

	/**
	 * Full-screen mask shown while the code text prompt is open so taps cannot reach the menu
	 * underneath; every prompt outcome removes it.
	 */
	private GShapeSprite mengban;

	private MySignInDialog signInDialog;


	/************* 核心方法区 *****************/
	public void init() {
		// 对话框是否显示
		isShowDialog = true;
		backNum=0;
		isShowMenu = true;
		group = new Group();
		// 音乐
		if (!isShowMusic) {
			GSound.initMusic("bg.ogg");
			GSound.playMusic(true);
		}
		// 音乐是否开启
		if (!MyData.gameData.isMusic())
			GSound.pauseMusic();

		// Order matters: actors draw in the order they are added, so the background goes first,
		// then the characters, then the buttons.
		initBackGround();
		initSpine();
		initDialog();
		// Daily reset: the gap in days is measured from the stored first-landing date before that
		// date is overwritten with today.
		if(!MyUITools.judgeWhatDay()&&MyData.teach.isPlayGame()){
			int lastday = MyUITools.checkDay(Calendar.getInstance(),  MyData.gameData.getFirstlandingYear(),
					 MyData.gameData.getFirstlandingMounth(),  MyData.gameData.getFirstlandingDay());
				 MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
				 // Calendar.MONTH is zero-based, so 1 is added to store January as 1.
				 MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH)+1);
				 MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
				 MySignInDialog.day =  MyData.gameData.getLandingDays();
				 if (!GameSpecial.isBANHAO) {
					// The sign-in dialog is added after initDialog(), so it draws above the menu
					// buttons.
					signInDialog = (MySignInDialog) MyDialogFactory.getInstance().getDialog(10);
					 group.addActor(signInDialog);
				}
				 MyData.dailyData.clearData();
				// Remaining card days shrink by the days elapsed: monthTime 10 with lastday 3
				// leaves 7; with lastday 12 it goes to -2, is clamped to 0 and the card is marked
				// not bought.
				if( MyData.gameData.getMonthTime()>0){
					int index= MyData.gameData.getMonthTime()-lastday;
					if(index<=0){
						index=0;
						 MyData.gameData.setBuyMonth(false);
					}
					 MyData.gameData.setMonthTime(index);
					 // The daily claim flag is cleared so the card can be claimed again today.
					 MyData.gameData.setMonthGet(false);
				}
				if( MyData.gameData.getWeekTime()>0){
					// Same countdown as the month card: weekTime 5 with lastday 2 leaves 3, and
					// any result at or below 0 ends the card.
					int index= MyData.gameData.getWeekTime()-lastday;
					if(index<=0){
						index=0;
						 MyData.gameData.setBuyWeek(false);
					}
					 MyData.gameData.setWeekTime(index);
					 MyData.gameData.setWeekGet(false);
				}
				if( MyData.gameData.getMoonFreeTurntable()!=0){
					 MyData.gameData.setMoonFreeTurntable(0);
				}
			    MyData.gameData.setPetTimes((byte)0);
			    MyData.gameData.setGetFreeLB(false);
				// Persists every reset above in one write, so a restart on the same day does not
				// reset again.
				GRecord.writeRecord(0, MyData.gameData);
		}
		if(!MyData.teach.isPlayGame()){
			
				MyData.teach.teach(696, 68);
			}
			
		

		// One listener on the root receives taps from every child actor; touchUp dispatches on the
		// tapped actor's name.
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		// Resets the screen navigation stack so this screen is its only entry, at index 0.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCover;
		MyUITools.screenIndex = 0;
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.screenCurrentID);
		for (int i = 0; i < MyUITools.list_screen.size(); i++) {
			System.out.println(MyUITools.list_screen.get(i));
		}
        MyData.dailyData.addLandingNum(1);
		// showNum counts the passes through this branch: the first pass does nothing visible, and
		// each later pass may show an ad or the gift dialog.
		if (GMain.payInter.getAB() != 0 && isShowDialog) {
			if (showNum == 1) {
				if(!MyData.gameData.isGetHDLB()){
				}
				
			} else if (showNum > 1) {
				// These returns end init() early, which also skips the isTan block, the
				// stored-payment loop and the start-game interstitial below.
				if(GMain.payInter.getAB()==4){
				return ;
				}
				if (MyUITools.isNoAandAD()) {
					MyUITools.showInterstitialAd(null);
					return;
				}
				// The two flags are set before getGift is called, so the gift dialog sees them
				// when it is built.
				GameSpecial.isCZorHH=1;
				GameSpecial.isShowNewLB=true;
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
			}
			showNum++;
			isCanback = true;
		}
		if (!isTan) {
			isTan = true;
			if (MyUITools.isNoAandAD()&&!MyData.gameData.isGetHDLB() && MyZP.ishaveZP) {
			}
		}

		// Replays stored payment entries: each value is parsed as a pay index and reported through
		// GMessage.sendSuccess().
		if (GameSpecial.isHuaWei) {
			Map<String, String> tags = GMain.payInter.getSharedPreferences();
			for (String key : tags.keySet()) {
				System.out.println("key=====" + key);
				try {
					// A value that does not parse throws here; the exception is swallowed and that
					// entry is skipped.
					GMessage.payIndex = Integer.valueOf(tags.get(key));
					GMessage.sendSuccess();
				} catch (Exception e) {

				}
				// Runs whether or not parsing succeeded, so each stored key is handled at most
				// once.
				GMain.payInter.delete(key);

			}

		}
		if (MyZP.startgame&&!isStartGameAd) {
			if (MyUITools.isNoAandAD()) {
				isStartGameAd=true;
				MyUITools.showInterstitialAd(null);
			}
		}

	}

	/**
	 * Static count of init() passes that reached the ad/gift branch; it persists across returns to
	 * this screen.
	 */
	public static int showNum;

	// 按钮退场，标题动画结束后切换到下一个界面
	private void exitAction(final GScreen nextGScreen) {
		for (int i = 0; i < list_button.size(); i++) {
			MyImgButton button = list_button.get(i);
			button.addAction(Actions.moveBy(250, 0, 0.3f + 0.1f * i, Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0, 0, 0.3f + 0.1f * i, Interpolation.swingIn));
		}
		// "back" and "title" must exist in group, since findActor returns null for a missing name.
		group.findActor("back").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		if (GameSpecial.isMoreGame) {
			group.findActor("moreGame").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		}
		button_menu.addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		group_menu.addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In));
		group_spine.addAction(Actions.moveBy(600, 0, 0.6f, Interpolation.swingIn));
		group_spine.addAction(Actions.scaleTo(0, 0, 0.6f, Interpolation.swingIn));
		MoveByAction titleOut = Actions.moveBy(0, -480, 0.6f, Interpolation.pow5In);
		// Placed after titleOut in a sequence so setScreen runs on the frame the title animation
		// completes.
		GSimpleAction switchScreen = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyCoverScreen.this.setScreen(nextGScreen);
				return true;
			}
		};
		group.findActor("title").addAction(Actions.sequence(titleOut, switchScreen));
	}

	/**
	 * Opens the code-redemption flow. The mask goes up first, then the platform text dialog opens
	 * with a title, empty initial text and a hint. The listener runs on input or cancel.
	 */
	private void initKey() {

		mengban = new GShapeSprite();
		// 848 x 480 covers the whole screen, so taps cannot reach the menu while the prompt is
		// open.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);

		Gdx.input.getTextInput(new Input.TextInputListener() {
			@Override
			public void canceled() {
				mengban.remove();
				mengban.clear();
			}

			@Override
			public void input(String s) {
				// checkNum maps the typed code to a reward index, and a negative value means no
				// match. Redeemed indexes are tracked by GSecretUtil and checked before any reward
				// is granted.
				int index = GSecretUtil.checkNum(s);
				System.out.println(index + "====grooup");
				if (index < 0) {
					hint("激活码不正确", new Color(1, 1, 1, 1), 25);
					mengban.remove();
					mengban.clear();
				} else if (GSecretUtil.isGiftGet(index)) {
					hint("激活码已兑换", new Color(1, 1, 1, 1), 25);
					mengban.remove();
					mengban.clear();
				} else {
					// Each index grants a fixed bundle and shows the matching hint; indexes 0 to
					// 34 have bundles.
					if (index == 0) {
						MyData.gameData.addGold(5888);
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemDeathFly(1);
						MyData.gameData.addRoleFrag(50);
						hint("恭喜获得5888金币、护盾X1、终极冲刺X1、精魄X50", Color.WHITE, 25);
					} else if (index == 1) {
						MyGift.addDiamond20();
						hint("恭喜获得勾玉X20", Color.WHITE, 25);
					} else if (index == 2) {
						MyData.gameData.addDiamond(65);
						hint("恭喜获得勾玉X65", Color.WHITE, 25);
					} else if (index == 3) {
						MyData.gameData.addDiamond(180);
						hint("恭喜获得勾玉X180", Color.WHITE, 25);
					} else if (index == 4) {
						MyGift.addCZLB();
						hint("恭喜获得勾玉X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5,并获得新角色", Color.WHITE, 25);
					} else if (index == 5) {
						MyGift.addHHLB();
						hint("恭喜获得勾玉X400,精魄X100 并获得新坐骑", Color.WHITE, 25);
					} else if (index == 6) {
						MyGift.addTYLB();
						hint("恭喜获得护盾X1,勾玉X15,金币X1500", Color.WHITE, 25);
					} else if (index == 7) {
						MyGift.addXYLB();
						hint("恭喜获得勾玉X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2,并获得新秘宝", Color.WHITE, 25);
					} else if (index == 8) {
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemDeathFly(1);
						MyData.gameData.addDiamond(20);
						hint("恭喜获得护盾X1,终极冲刺X1,勾玉20", Color.WHITE, 25);
					} else if (index == 9) {
						MyData.gameData.addItemDeathFly(1);
						MyData.gameData.addItemRelay(1);
						MyData.gameData.addDiamond(30);
						hint("恭喜获得终极冲刺X1,生命接力X1,勾玉X30", Color.WHITE, 25);
					} else if (index == 10) {
						MyGift.addJGLB();
						hint("恭喜获得护盾X2,生命接力X1,终极冲刺X1,勾玉X50", Color.WHITE, 25);
					} else if (index == 11) {
						MyGift.addGGLB();
						hint("恭喜获得勾玉X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10", Color.WHITE, 25);
					} else if (index == 12) {
						MyData.gameData.setBuyWeek(true);
						MyData.gameData.setWeekTime(15);
						hint("恭喜获得超值银卡", Color.WHITE, 25);
					} else if (index == 13) {
						MyData.gameData.setBuyMonth(true);
						MyData.gameData.setMonthTime(30);
						hint("恭喜获得超值金卡", Color.WHITE, 25);
					} else if (index == 14) {
						MyData.gameData.addRoleFrag(10);
						hint("恭喜获得精魄X10", Color.WHITE, 25);
					} else if (index == 15) {
						MyData.gameData.addRoleFrag(999);
						hint("恭喜获得精魄X999", Color.WHITE, 25);
					} else if (index == 16) {
						MyData.gameData.addDiamond(10000);
						hint("恭喜获得勾玉X10000", Color.WHITE, 25);
					} else if (index == 17) {
						// Adds 20 to each of the first 30 entries of the fragment array, so that
						// array must hold at least 30 entries.
						for (int i = 0; i < 30; i++) {
							MyData.gameData.getFragmentHave()[i] += 20;
						}
						hint("恭喜获得所有法宝碎片各20个", Color.WHITE, 25);
					} else if (index == 18) {
						MyData.gameData.addGold(9999);
						hint("恭喜获得金币X9999", Color.WHITE, 25);
					} else if (index == 19) {
						MyData.gameData.addGold(1888);
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemDeathFly(1);
						hint("恭喜获得金币X1888,护盾X1,终极冲刺X1", Color.WHITE, 25);
					} else if (index == 20) {
						MyData.gameData.addGold(2888);
						MyData.gameData.addItemShield(1);
						MyData.gameData.addItemRelay(1);
						hint("恭喜获得金币X2888,护盾X1,生命接力X1", Color.WHITE, 25);
					} else if (index == 21) {
						MyData.gameData.addGold(3888);
						MyData.gameData.addItemShield(2);
						MyData.gameData.addItemDeathFly(1);
						hint("恭喜获得金币X3888,护盾X2,终极冲刺X1", Color.WHITE, 25);
					} else if (index == 22) {
						MyData.gameData.addItemShield(20);
						MyData.gameData.addItemRelay(20);
						MyData.gameData.addItemDeathFly(20);
						MyData.gameData.addItemOpenFly(20);
						hint("恭喜获得护盾X20,生命接力X20,终极冲刺X20,开局冲刺X20", Color.WHITE, 25);
					} else if (index == 23) {
						MyData.gameData.addDiamond(300);
						MyData.gameData.addGold(5000);
						hint("恭喜获得勾玉X300,金币X5000", Color.WHITE, 25);
					} else if (index == 24) {
						MyData.gameData.addGold(999);
						MyData.gameData.addRoleFrag(100);
						hint("恭喜获得金币X999,精魄X100", Color.WHITE, 25);
					} else if (index == 25) {
						MyData.gameData.addDiamond(50);
						MyData.gameData.addRoleFrag(100);
						hint("恭喜获得勾玉X50,精魄X100", Color.WHITE, 25);
					} else if (index == 26) {
						MyData.gameData.addGold(2000);
						// Grants the lowest magic id from 0 to 29 not yet owned and bumps the
						// owned count; if all 30 are owned, only the gold is added.
						for (int i = 0; i < 30; i++) {
							if (!MyData.gameData.getMagicHave().contains(i)) {
								MyData.gameData.getMagicHave().add(i);
								MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
								break;
							}
						}
						hint("恭喜获得2000金币,装备X1", Color.WHITE, 25);
					} else if (index == 27) {
						MyData.gameData.addDiamond(15);
						for (int i = 0; i < 30; i++) {
							if (!MyData.gameData.getMagicHave().contains(i)) {
								MyData.gameData.getMagicHave().add(i);
								MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
								break;
							}
						}
						hint("恭喜获得5勾玉,秘宝X1", Color.WHITE, 25);
					} else if (index == 28) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemOpenFly(10);
						hint("恭喜获得精魄X50,开局冲刺X10", Color.WHITE, 25);
					} else if (index == 29) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemRelay(5);
						hint("恭喜获得获得精魄X50,生命接力X5", Color.WHITE, 25);
					} else if (index == 30) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemDeathFly(5);
						hint("恭喜获得精魄X50,终极冲刺X5", Color.WHITE, 25);
					} else if (index == 31) {
						MyData.gameData.addRoleFrag(50);
						MyData.gameData.addItemShield(10);
						hint("恭喜获得精魄X50,开局护盾X10", Color.WHITE, 25);
					} else if (index == 32) {
						MyData.gameData.addDiamond(150);
						MyData.gameData.addGold(2888);
						MyData.gameData.addItemRelay(2);
						MyData.gameData.addItemDeathFly(5);
						hint("恭喜获得勾玉X150,开局金币X2888,生命接力x2,终极冲刺x5", Color.WHITE, 25);
					} else if (index == 33) {
						MyData.gameData.addDiamond(250);
						MyData.gameData.addGold(5888);
						MyData.gameData.addItemOpenFly(10);
						MyData.gameData.addItemShield(5);
						MyData.gameData.addItemDeathFly(5);
						hint("恭喜获得勾玉X250,开局金币X5888,开局冲刺x10,护盾X5,终极冲刺x5", Color.WHITE, 25);
					} else if (index == 34) {
						MyData.gameData.addDiamond(400);
						MyData.gameData.addGold(8888);
						MyData.gameData.addPower(10);
						MyData.gameData.addItemDeathFly(10);
						MyData.gameData.addItemShield(10);
						MyData.gameData.addItemRelay(10);
						hint("恭喜获得勾玉X400,开局金币X8888,体力x10,终极冲刺x10,护盾X10,生命接力x10", Color.WHITE, 25);
					}
					// Reached for any non-negative, not-yet-redeemed index: the index is marked
					// used and the save is written, so a code works only once.
					mengban.remove();
					mengban.clear();
					GSecretUtil.setGiftGet(index);
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		}, "激活码兑换", "", "请输入激活码");

	}

	/**
	 * Text-input callbacks may arrive off the render thread, so the hint is posted to run on the
	 * rendering thread before the next frame.
	 */
	public static void hint(final String hintStr, final Color color, final float y) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				MyHit.hint(hintStr, color, y);
			}
		});
	}

	// 人物
	private void initSpine() {
		// Four character animations grouped so one action flies them in together; adding order
		// sets draw order, so role 0 is drawn on top.
		group_spine = new Group();

		SpineActor spineRole0 = new SpineActor(MyUITools.roleInset[0]);
		spineRole0.setOrigin(spineRole0.getWidth() / 2, spineRole0.getHeight() / 2);
		spineRole0.setScale(1.1f);
		spineRole0.setPosition(240, 275);
		spineRole0.setAnimation(0, "animation", true);

		SpineActor spineRole2 = new SpineActor(MyUITools.roleInset[2]);
		spineRole2.setOrigin(spineRole2.getWidth() / 2, spineRole2.getHeight() / 2);
		spineRole2.setPosition(425, 125);
		spineRole2.setScale(0.8f);
		spineRole2.setAnimation(0, "animation", true);

		SpineActor spineRole4 = new SpineActor(MyUITools.roleInset[4]);
		spineRole4.setOrigin(spineRole4.getWidth() / 2, spineRole4.getHeight() / 2);
		spineRole4.setPosition(100, 280);
		spineRole4.setRotation(20);
		spineRole4.setScale(0.8f);
		// Role 4 also plays the withwing animation on track 1 alongside the base animation on
		// track 0.
		spineRole4.addAnimation(1, State.withwing.name(), true, 0f);
		spineRole4.setAnimation(0, "animation", true);

		SpineActor spineRole1 = new SpineActor(MyUITools.roleInset[1]);
		spineRole1.setOrigin(spineRole1.getWidth() / 2, spineRole1.getHeight() / 2);
		spineRole1.setScale(0.7f);
		spineRole1.setPosition(455, 300);
		spineRole1.setRotation(-20);
		spineRole1.setAnimation(0, "animation", true);

		group_spine.addActor(spineRole4);
		group_spine.addActor(spineRole2);
		group_spine.addActor(spineRole1);
		group_spine.addActor(spineRole0);
		group_spine.setOrigin(310, 240);
		group_spine.setScale(0);
		// Starts above the screen at scale 0.
		group_spine.setPosition(0, 500);

		// Drops 520 in 0.15 s to y = -20, then rises 20 to rest at y = 0, while the scale grows to
		// 1 over 0.6 s in parallel.
		SequenceAction sa1 = Actions.sequence(Actions.moveBy(0, -480 - 40, 0.15f, Interpolation.sineOut),
				Actions.moveBy(0, 20, 0.15f, Interpolation.sineIn));
		group_spine.addAction(
				Actions.parallel(sa1, Actions.scaleTo(1f, 1f, 0.6f, Interpolation.pow2Out)));

		group.addActor(group_spine);
	}

	/**
	 * A mode is open when the number of rankOpen entries equal to 1 is greater than rankID. With
	 * four such entries, rankID 3 gives 4 > 3 (open) and rankID 5 gives 4 <= 5 (locked).
	 */
	private boolean isGeneralMapOpen(int rankID) {
		boolean isOpen = true;
		int count = 0;
		int[] rankOpen = MyData.gameData.getRankOpen();

		for (int i = 0; i < rankOpen.length; i++) {
			if (rankOpen[i] == 1) {
				count++;
			}
		}

		 if (count <= rankID) {
			 isOpen = false;
		 }
		return isOpen;
	}

	/**
	 * Called each frame; copies each button's current position and scale onto its particle, so the
	 * effects follow the swing-in and exit animations.
	 */
	public void run() {
		if (particle_endless != null) {
			particle_endless.setPosition(group.findActor("endless").getX(), group.findActor("endless").getY());
			particle_endless.setScale(group.findActor("endless").getScaleX());
		}
		if (particle_normal != null) {
			particle_normal.setPosition(group.findActor("normal").getX(), group.findActor("normal").getY());
			particle_normal.setScale(group.findActor("normal").getScaleX());
		}
		if (particle_inferno != null) {
			particle_inferno.setPosition(group.findActor("inferno").getX(), group.findActor("inferno").getY());
			particle_inferno.setScale(group.findActor("inferno").getScaleX());
		}
	}

	

	/**
	 * Removes the root group with all its children and clears every stage layer, which also drops
	 * the mask if it is still shown.
	 */
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Both parameters are unused. The prompt text is a static set before getDialog, so it must be
	 * assigned first. The name "promptDialog" lets exitAction(boolean) detect an open prompt.
	 */
	public void exitAction(GScreen gScreen, GSimpleAction simpleAction) {
		if(GameSpecial.isExit)
		{
			GMain.payInter.exit();
		}else
		{
			MyPromptDialog.text="是否退出游戏?";
			MyPromptDialog promptDialog = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_PROMPT);
			promptDialog.setName("promptDialog");
			group.addActor(promptDialog);
		}
		
	}
	/**
	 * Back-key path: the quit prompt opens only when none is already open, teaching is finished,
	 * sign-in is not active and isCanback is false.
	 */
	public void exitAction(boolean isKeyBack) {
		if(GameSpecial.isExit)
		{
			GMain.payInter.exit();
		}else
		{
			if (group.findActor("promptDialog") == null&& MyUITools.isTeachFinished&&!MySignInDialog.isSignin&&!isCanback) {
				exitAction(null, null);
			}
			
		}
		
	}
	/**
	 * Builds the mode buttons, bottom bar, title and menu group, and queues all entrance
	 * animations. Each MyImgButton's string argument becomes its actor name, which the input
	 * listener and findActor rely on.
	 */
	public void initDialog() {
		group_menu = new Group();

		list_button = new ArrayList<MyImgButton>();

		GEffectGroup normalGroup=new GEffectGroup();
		// 冒险
		MyImgButton mxhd = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER08), 945, 70, "normal", 4);
		// Particles are attached to normalGroup, which is added after the mode buttons so the
		// effects draw over them.
		particle_normal = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_JUQING).create(mxhd.getX(), mxhd.getY(),normalGroup);

		// 闯关
		MyImgButton cg = new MyImgButton(
				isGeneralMapOpen(3) ? MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER09) : MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER14), 925, 160, "inferno", 4);
		if (isGeneralMapOpen(3)) {
			particle_inferno = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_TIAOZHAN).create(cg.getX(), cg.getY( ),normalGroup);
		}
		// 无限
		MyImgButton wx = new MyImgButton(
				isGeneralMapOpen(5) ? MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER10) : MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER15), 905, 250, "endless", 4);
		if (isGeneralMapOpen(5)) {
			particle_endless = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAIN_WUXIAN).create(wx.getX(), wx.getY( ),normalGroup);
		}

		// PK
		MyImgButton pk = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER11), 879, 340, "pk", 4);
		list_button.add(mxhd);
		list_button.add(cg);
		list_button.add(wx);
		list_button.add(pk);

		// With GameSpecial.isBANHAO only the first mode button and its particle remain visible.
		if (GameSpecial.isBANHAO) {
			
			cg.setVisible(false);
			wx.setVisible(false);
			pk.setVisible(false);
			
			particle_normal.setVisible(false);
			// 未解锁的模式没有粒子
			if (particle_inferno != null) {
				particle_inferno.setVisible(false);
			}
			if (particle_endless != null) {
				particle_endless.setVisible(false);
			}
			
		}
		for (int i = 0; i < list_button.size(); i++) {
			MyImgButton button = list_button.get(i);
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			button.setScale(0);
			// Buttons start 250 to the right of their rest x at scale 0: mxhd moves from 945 to
			// 695 over 0.3 s, and each later button takes 0.1 s longer.
			button.addAction(Actions.parallel(Actions.moveBy(-250, 0, 0.3f + 0.1f * i, Interpolation.swingOut),
					Actions.scaleTo(1, 1, 0.3f + 0.1f * i, Interpolation.swingOut)));

		}

		// 返回
		MyImgButton back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER00), 50, -35, "back", 4);

		// 菜单
		button_menu = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER02), 779, -76, "menu", 0);
		button_menu.setOrigin(button_menu.getWidth() / 2, button_menu.getHeight() / 2);
		// Rotated -90 to match the open menu; each "menu" tap then rotates it by 180 one way or
		// the other.
		button_menu.setRotation(-90);

		// 闪卡字
		MyImage image_title = new MyImage(PAK_ASSETS.IMG_LOGO, 200, -130, 4, Touchable.enabled);
		image_title.setName("title");
		image_title.setRotation(25);
		image_title.setOrigin(image_title.getWidth() / 2, image_title.getHeight() / 2);
		image_title.addAction(Actions.sequence(Actions.moveTo(200, 75, 0.3f, Interpolation.circleIn),
				new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						// Wobble after landing: -45 + 35 - 25 + 15 - 5 = -25, which cancels the
						// initial 25 and leaves the title upright.
						image_title.addAction(Actions.sequence(Actions.rotateBy(-45, 0.1f), Actions.rotateBy(35, 0.1f),
								Actions.rotateBy(-25, 0.1f), Actions.rotateBy(15, 0.1f), Actions.rotateBy(-5, 0.1f)));
						return true;
					}
				}));
		// Positioned from button_menu's coordinates, so it is read after button_menu is placed.
		MyImage imageBG = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER01), button_menu.getX() - 200, button_menu.getY() + 25, 4);

		// 帮助
		MyImgButton help = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER03), 435, -50, "help", 4);

		// 密钥
		MyImgButton key = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER04), 505, -48, "key", 4);

		// 公告
		MyImgButton announcement = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER06), 645, -50, "announcement", 4);

		// 设置
		MyImgButton set = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER07), 575, -50, "set", 4);

		group_menu.addActor(imageBG);
		group_menu.addActor(help);
		if (!GameSpecial.isBANHAO) {
			group_menu.addActor(key);

		}
		group_menu.addActor(set);
		group_menu.addActor(announcement);
		// Origin is the menu button's start position, so the 0/1 scale toggle folds the menu
		// toward that button.
		group_menu.setOrigin(button_menu.getX(), button_menu.getY());
		// Items placed at negative y bounce up 480 into view: the menu button goes from -76 to 404
		// and back from -35 to 445.
		button_menu.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		back.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		group_menu.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));

		group.addActor(mxhd);
		group.addActor(cg);
		group.addActor(wx);
		group.addActor(normalGroup);
	

		if (!GameSpecial.isBANHAO) {
			group.addActor(pk);
		}
		group.addActor(back);
		if (GameSpecial.isMoreGame) {
			MyImgButton moreGame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON60), 47, -105, "moreGame", 4);
			moreGame.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			group.addActor(moreGame);
			
		}
		group.addActor(button_menu);
		group.addActor(image_title);
		group.addActor(group_menu);
		// These extra buttons exist only when getAB() is not 0; the same test gates the ad/gift
		// branch in init().
		if (GMain.payInter.getAB() != 0) {
			MyImgButton collectFont = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD7), 220, -40, "collectFont", 4);
			collectFont.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			group.addActor(collectFont);

			MyImgButton reward = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JCHD8), 310, -40, "reward", 4);
			reward.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			group.addActor(reward);
			
			MyImgButton turntable = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ0), 140, -45, "turntable", 4);
			turntable.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
			group.addActor(turntable);
			
			if (GameSpecial.isNoSdk) {
				reward.setVisible(false);
			}
		}

	
	}

	// 背景
	public void initBackGround() {
		// Touchable background, so taps on empty space hit an actor whose name is null and touchUp
		// ignores them.
		MyImage image = new MyImage(PAK_ASSETS.IMG_BG2, 0, 0, 0, Touchable.enabled);
		group.addActor(image);
	}

	class MyInputListener extends InputListener {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true only for the first pointer means touchUp is delivered only for that
			// pointer.
			return pointer == 0;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if (name == null || pointer > 1) {
				return;
			}
			if (name.equals("menu")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Toggle order: flip first, then scale to 1 and rotate -180 when opening, or scale
				// to 0 and rotate 180 when closing.
				isShowMenu = isShowMenu ? false : true;
				if (isShowMenu) {
					group_menu.addAction(Actions.scaleTo(1, 1, 0.2f));
					button_menu.addAction(Actions.rotateBy(-180, 0.2f));
				} else {
					group_menu.addAction(Actions.scaleTo(0, 0, 0.2f));
					button_menu.addAction(Actions.rotateBy(180, 0.2f));

				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("back")) {

				exitAction(null, null);

				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("help")) {
				group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_HELP_AND_ABOUT));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("key")) {
				initKey();
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("set")) {
				group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_SETTING));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("customer")) {
				// Fixed origin passed to the customer dialog through statics, so they are set
				// before getDialog.
				MyCustomerDialog.originX = 574;
				MyCustomerDialog.originY = 440;
				group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_CUSTOMER));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("announcement")) {
				group.addActor(MyDialogFactory.getInstance().getDialog(MyUITools.DIALOG_NOTICE));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("normal")) {
				MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
				MyGamePlayData.mapType = MyConstant.MapType.ground;


				// 进入教学
				if (!MyData.teach.isPlayGame()) {
					MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
					MyGamePlayData.generalModeRankID = 1;
					exitAction(new MyloadingScreen());
				} else {
					// screenID tells MyDisplayScreen which mode to show: 0 normal, 1 inferno, 2
					// endless.
					MyDisplayScreen.screenID = 0;
					
					exitAction(new MyDisplayScreen());

				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("inferno")) {
				// The lock is rechecked at tap time; a locked button only shows a hint and the
				// screen stays.
				if (isGeneralMapOpen(3)) {
					MyGamePlayData.modeType = MyConstant.ModeType.inferno;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyDisplayScreen.screenID = 1;
					
					exitAction(new MyDisplayScreen());
				} else {
					MyHit.hint("闯关模式解锁第3关后解锁", Color.WHITE, 25);
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("endless")) {
				if (isGeneralMapOpen(5)) {
					MyGamePlayData.modeType = MyConstant.ModeType.endLess;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyDisplayScreen.screenID = 2;
					
					exitAction(new MyDisplayScreen());

				} else {
					MyHit.hint("闯关模式解锁第5关后解锁", Color.WHITE, 25);

				}

				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("pk")) {

				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyHit.hint("暂未开启", Color.WHITE, 25);

			}else if(name.equals("moreGame")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMain.payInter.moreGame();
			}else if(name.equals("collectFont")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new ShuJiaFont());
			}else if(name.equals("reward")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new ChongZhi());
			}
			else if(name.equals("turntable")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				group.addActor(new Turntable());
			}else if(name.equals("openHongbao")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				
			}
		}
	}

	public void initMenuBar() {
	}

	/**
	 * Plain holder pairing a reward type with its amount, with a no-argument constructor and
	 * setters for filling it later.
	 */
	class Gift {
		MyReward.reward rewardType;
		int rewardNum;

		public Gift() {
		}

		public Gift(MyReward.reward rewardType, int rewardNum) {
			this.rewardType = rewardType;
			this.rewardNum = rewardNum;
		}

		public int getRewardNum() {
			return rewardNum;
		}

		public MyReward.reward getRewardType() {
			return rewardType;
		}

		public void setRewardNum(int rewardNum) {
			this.rewardNum = rewardNum;
		}

		public void setRewardType(MyReward.reward rewardType) {
			this.rewardType = rewardType;
		}

	}

}
