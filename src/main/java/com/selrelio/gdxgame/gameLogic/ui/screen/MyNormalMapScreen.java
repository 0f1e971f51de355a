/*
 * Builds and runs a level-select map that scrolls sideways across four pages, with rank buttons
 * placed from a JSON position file and drawn according to the saved open and star data. init puts
 * together a root group that holds a scrolling map group and a fixed top layer, then jumps the map
 * to the page that contains the furthest open rank. One input listener on the root snaps the map a
 * page at a time on swipes. On release it sends taps, by the target actor's name, to other
 * screens, to the unlock panel or to the unlock purchase. Screen history lives in
 * MyUITools.list_screen; init pushes onto it and the back exit pops from it before going back.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPosition;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.List;

public class MyNormalMapScreen extends GScreen {

	/**
	 * Root group placed on the map layer; the input listener, the unlock panel and every findActor
	 * lookup by name go through it, and findActor also searches nested groups.
	 */
	private Group group;
	/**
	 * Scrolling content: both map images, the rank buttons and the effect layer; its x is negative
	 * once scrolled, e.g. -966 for page 2.
	 */
	private Group group_map;
	/**
	 * Top bar, star counter and shop buttons; it ends up as a direct child of group so it does not
	 * scroll with the map.
	 */
	private Group group_static;
	private MyImage image_map;
	private MyImage image_map0;

	public static boolean isMove;// 移动开启判定点
	public static boolean isCanMove;// 是否允许触摸
	/**
	 * Page (1 to 4) the map was on at touch down; nextScreenFlag is the page touchUp snaps to.
	 */
	private int screenFlag = -1;
	private int nextScreenFlag = -1;

	public static boolean moveFlag;
	/**
	 * x of the last open rank in list order, set by initButton and used by init to pick the
	 * starting page.
	 */
	private float newRankPosition;

	/**
	 * Rank button positions in JSON order; index i here is also the index into the save's rankOpen
	 * and rankStar arrays.
	 */
	private List<MyPosition> list_position;

	/**
	 * Particle layer added last to group_map, so it draws over the map and buttons and scrolls
	 * with them.
	 */
	private GEffectGroup effect;
	private int starNum;// 总星星星数
	private int openStarNum;// 解锁所需星星数
	private int openRankID;// 待解锁关卡ID
	private boolean isShowDialog;// 是否显示解锁窗口
	/**
	 * Plays the animation named "<actor name>_<animationName>" on track 0, e.g. an actor named
	 * "map1" with "idle" plays "map1_idle".
	 */
	private void changeMapState(SpineActor spineActor, String animationName,
			boolean loop) {

		spineActor.setAnimation(0, spineActor.getName() + "_" + animationName,
				loop);
	}

	/**
	 * Turns a page number into the map group's x; pages 1 to 3 are 966 apart, page 4 sits at
	 * -2900, and any other ID, including -1, gives 0.
	 */
	private float getMapPosition(int ID) {

		float position = 0;

		switch (ID) {
		case 1:
			position = 0;
			break;
		case 2:
			position = -966;
			break;

		case 3:
			position = -966 * 2;
			break;

		case 4:
			position = -2900;
			break;

		}

		return position;
	}

	/**
	 * Reverse of getMapPosition: maps the group's x to the page whose start it has reached, e.g. x
	 * = -1000 is below -966 but not below -1932, so page 3; anything under -2900 gives -1.
	 */
	private int getScreenFlag(float x) {

		int positionFlag = -1;
		if (x >= 0) {
			positionFlag = 1;
		} else if (x >= -966) {
			positionFlag = 2;
		} else if (x >= -966 * 2) {
			positionFlag = 3;
		} else if (x >= -2900) {
			positionFlag = 4;
		}

		return positionFlag;
	}

	/**
	 * Finds which page shows a content x, counting each page as 848 wide from its start, e.g. 1000
	 * lies in [966, 1814) so page 2; an x between pages, such as 900, gives -1.
	 */
	private int getScreenFlagOfContentX(float x) {

		int positionFlag = -1;
		if (x >= 0 && x < 848) {
			positionFlag = 1;
		} else if (x >= 966 && x < 966 + 848) {
			positionFlag = 2;
		} else if (x >= 966 * 2 && x < 966 * 2 + 848) {
			positionFlag = 3;
		} else if (x >= 2900 && x < 2900 + 848) {
			positionFlag = 4;
		}
		return positionFlag;

	}

	@Override
	public void run() {
	}

	/**
	 * Detaches the root group and empties it before clearing every stage layer.
	 */
	@Override
	public void dispose() {

		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Leaving animation: the button group fades out over 0.3 s and then runs simpleAction, so the
	 * screen changes only after the fade; the star frame and counter bounce to y = -480 and the
	 * menu bar runs its own exit.
	 */
	public void exitAction(GScreen gScreen, GSimpleAction simpleAction) {


		AlphaAction action0 = Actions.alpha(0.0f, .3f, Interpolation.pow5Out);

		// With no action given, the default one simply switches to gScreen.
		if (simpleAction == null) {

			simpleAction = new GSimpleAction() {

				@Override
				public boolean act(float delta) {

					setScreen(gScreen);

					return true;
				}
			};
		}

		group.findActor("groupButton").addAction(
				Actions.sequence(action0, simpleAction));

		group.findActor("starNum").addAction(
				Actions.moveTo(780, -480, .3f, Interpolation.bounceOut));
		group.findActor("starFrame").addAction(
				Actions.moveTo(775, -480, .3f, Interpolation.bounceOut));

		((MyMenuBar) group.findActor("menuBar")).exitAction();

	}

	/**
	 * Back navigation: pops this screen's ID off the history, then after the fade goes to the
	 * entry now on top.
	 */
	@Override
	public void exitAction(boolean isBack) {


		System.out.println((backNum >= 1)+"===="+isBack+"====="+MySignInDialog.isSignin);
		// Ignored after one back, or while the sign-in dialog is up.
		if (backNum >= 1 ||MySignInDialog.isSignin) {

			return;
		}

		// Popped before the fade starts, so the deferred action reads the previous screen as the
		// last entry.
		MyUITools.list_screen
				.remove(MyUITools.list_screen.size() - 1);
		exitAction(null, new GSimpleAction() {

			@Override
			public boolean act(float delta) {

				MyUITools.goBack(MyNormalMapScreen.this,
						MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));

				return true;
			}
		});

		// Counting the exit makes the guard above reject a second back while the fade is still
		// running.
		backNum++;

	}


	@Override
	public void init() {

		isCanMove = true;
		// Reset here so the back guard in exitAction(boolean) allows one exit per visit.
		backNum = 0;
		group = new Group();
		effect = new GEffectGroup();

		// Order matters: initMap creates group_map, initButton fills it, initMenu creates
		// group_static, and initLibao fills that before the groups are added below.
		initMap();
		initButton();
		initMenu();
		initLibao();
		/**
		 * 侧滑监听
		 */
		group_map.addListener(MyUItools.getMoveListener(group_map,
				(image_map.getWidth() * 2 - 368), 480, 0, true));
		System.out.println(newRankPosition + "==");

		group.addListener(new MyInputListener());
		group.addActor(group_map);
		// addActor moves group_static out of group_map, where initLibao put it, so it stays fixed
		// over the scrolling map.
		group.addActor(group_static);

		group_map.addActor(effect);

		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_EFFECT).create(0, 480, effect);
		GStage.addToLayer(GLayer.map, group);
		// Duration 0 jumps straight to the page that holds newRankPosition; e.g. a last open rank
		// at x = 1000 is page 2, so x = -966.
		group_map.addAction(Actions.moveTo(
				getMapPosition(getScreenFlagOfContentX(newRankPosition)), 0, 0));

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyNoramlMap;
		// Pushed only when not already on top, so coming back to this screen does not stack
		// duplicate entries.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {

			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// The finger hint points at the second rank while only the first is open and the main
		// quest tutorial is active.
		if (MyData.gameData.getRankOpen()[1] == 1
				&& MyData.gameData.getRankOpen()[2] == 0 && MyData.teach.isMainQuest()) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER)
					.create(165, 352, group_map).setRotation(-80);
		}
		if(MyData.teach.isPlayGame()&&!MyData.teach.isRoleUp()){
			MyData.teach.teach(165, 356);
		}
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {

		group_map = new Group();

		image_map = new MyImage(PAK_ASSETS.IMG_NORMAL07, 0, 0, 0, Touchable.enabled);

		// The second map image starts at x = 1874, to the right of the first.
		image_map0 = new MyImage(PAK_ASSETS.IMG_NORMAL08, 1874, 0,
				0, Touchable.enabled);

		group_map.addActor(image_map);
		group_map.addActor(image_map0);
	}

	/**
	 * 关卡按钮
	 */
	private void initButton() {

		int[] starIds = { 492, 493, 494 };

		Group group = new Group();

		loadPosition("buttonPosition");

		for (int i = 0; i < list_position.size(); i++) {
			// 默认开启第一个关卡
			if (i == 0) {
				// The first rank is forced open whenever any position is loaded, even on a fresh
				// save.
				MyData.gameData.getRankOpen()[i] = 1;
			}
			MyPosition myPosition = list_position.get(i);

			if (MyData.gameData.getRankOpen()[i] == 1) {
				// Overwritten by every open rank, so it ends at the last open one in list order.
				newRankPosition = myPosition.getX();
			}
			// The region depends on the position type (id 0 or not) and on whether the rank is
			// open.
			TextureRegion region = MyAssetsTools.getRegion(myPosition.getId() == 0 ? 372
					: MyData.gameData.getRankOpen()[i] == 1 ? 367
							: 373);

			MyImage image = new MyImage(region, myPosition.getX(),
					myPosition.getY(), 0);
			// 星星
			if (MyData.gameData.getRankOpen()[i] == 1) {
				// One star for each star earned in the save, placed from the button's horizontal
				// centre; j - 1 gives offsets of -26, 0 and +26, and the middle star sits 5 higher
				// than the outer two.
				for (int j = 0; j < MyData.gameData.getRankStar()[i]; j++) {
					TextureRegion region2 = MyAssetsTools
							.getRegion(starIds[j]);
					MyImage image2 = new MyImage(region2, image.getX()
							+ image.getWidth() / 2 + (j - 1) * 26, image.getY()
							+ (j == 1 ? myPosition.getId() == 0 ? 85 : 95
									: myPosition.getId() == 0 ? 80 : 90), 4,
							true);
					image2.setOrigin(image2.getWidth() / 2, image2.getHeight() / 2);
					image2.setScale(0.3f);

					group.addActor(image2);
				}
			}

			// Type-1 buttons carry the tap name themselves and accept touches only when open;
			// locked ones stay untouchable.
			if (myPosition.getId() == 1) {
				image.setName("rank" + i);

				if (MyData.gameData.getRankOpen()[i] == 1) {

					image.setTouchable(Touchable.enabled);
				}
			}
			image.setCanDrawOutside(true);

			group.addActor(image);

			// Open type-0 ranks get an extra touchable overlay with the same "rank" name, so a tap
			// on it starts that rank.
			if (myPosition.getId() == 0 && MyData.gameData.getRankOpen()[i] == 1) {

				TextureRegion region_bg = MyAssetsTools
						.getRegion(371);
				MyImage image_bg = new MyImage(region_bg, myPosition.getX(),
						myPosition.getY(), 0);
				image_bg.setName("rank" + i);
				image_bg.setCanDrawOutside(true);

				image_bg.setTouchable(Touchable.enabled);
				group.addActor(image_bg);

				//新关卡粒子
				if ((i == 10 || i == 20)
						&& MyData.gameData
								.getBigRankOpen()[i / 10] == 0) {
					// Ranks 10 and 20 whose big-rank flag is still 0 get a marker particle and an
					// invisible 80 by 80 actor named "actor" + i; added after the overlay, that
					// actor gets taps first, so a tap opens the unlock panel instead of the rank.
					MyParticleTools
							.getUIp(
									48)
							.create(image.getX() + 37, image.getY() + 37,
									group).setName("particle" + i);

					Actor actor = new Actor();
					actor.setBounds(image.getX(), image.getY(), 80, 80);
					actor.setTouchable(Touchable.enabled);
					actor.setName("actor" + i);

					group.addActor(actor);
				}
			}

			if (myPosition.getId() == 0) {

				TextureRegion region2 = MyAssetsTools
						.getRegion(370);
				// The label shows the 1-based rank number, i + 1.
				GNumSprite numSprite = new GNumSprite(region2, i + 1, "", 0, 4);
				numSprite.setPosition(image.getX() + 37, image.getY() + 36);
				group.addActor(numSprite);
			}

		}

		group_map.addActor(group);
	}

	/**
	 * 顶部UI初始化
	 */
	private void initMenu() {

		group_static = new Group();


		MyMenuBar menuBar = new MyMenuBar() {
		};
		menuBar.setName("menuBar");


		group_static.addActor(menuBar);

		// The star frame and counter start at y = -30 and -32 and move up 480 over 0.3 s with a
		// bounce; exitAction later moves them down again.
		MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), 775, -30, 4);
		image.setName("starFrame");

		image.addAction(Actions.moveBy(0, 480, .3f, Interpolation.bounceOut));

		// Total stars earned across all ranks; this total also sets the unlock price.
		for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {

			starNum += MyData.gameData.getRankStar()[i];
		}
		GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03),
				starNum, "", -3, 4);
		numSprite.setName("starNum");
		numSprite.setPosition(780, -32);
		numSprite.addAction(Actions.moveBy(0, 480, .3f, Interpolation.bounceOut));

		group_static.addActor(image);
		group_static.addActor(numSprite);
	}

	/**
	 * 初始宝库
	 */
	private void initLibao() {

		Group group_libao = new Group();
		group_libao.setName("groupButton");

		MyImgButton linbaoButton = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 60,
				115, "treasure", 4);

		MyImgButton shopButton = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 60, 200,
				"shop", 4);

		// The button group starts fully transparent, then scales and fades to full over 0.3 s.
		ParallelAction actionlb = Actions.parallel(
				Actions.scaleTo(1, 1, .3f, Interpolation.swingIn),
				Actions.alpha(1, .3f, Interpolation.pow5In));

		// The treasure button and its particle appear only when getAB() is non-zero; the shop
		// button always appears.
		if(GMain.payInter.getAB()!=0){
			group_libao.addActor(linbaoButton);
		}
		group_libao.addActor(shopButton);
		if(GMain.payInter.getAB()!=0){
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(linbaoButton.getX(),
				linbaoButton.getY(), group_libao);
		}
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(shopButton.getX(),
				shopButton.getY(), group_libao);

		group_libao.setColor(1, 1, 1, 0);
		group_libao.addAction(actionlb);

		group_static.addActor(group_libao);
		// Temporary parent; init later re-adds group_static to the root group.
		group_map.addActor(group_static);
	}

	/**
	 * 输入监听
	 */
	class MyInputListener extends InputListener {

		/**
		 * Touch-down x and latest x; a difference of more than 20 pixels counts as a swipe.
		 */
		private float downX;
		private float lastX;

		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			boolean isHandled = true;
			// Only the first pointer is taken, and only while moving is allowed; returning false
			// means scene2d sends no drag or up events for this touch.
			if (isCanMove && pointer == 0) {
				downX = x;
				isMove = false;
				// The current page is clamped into 1 to 4 before use.
				screenFlag = getScreenFlag(group_map.getX());
				if (screenFlag < 1) {
					screenFlag = 1;
				}

				if (screenFlag > 4) {
					screenFlag = 4;
				}
			} else {
				isHandled = false;
			}

			return isHandled;
		}

		public void touchDragged(InputEvent event, float x, float y, int pointer) {

			super.touchDragged(event, x, y, pointer);

			lastX = x;

			// Dragging right on page 1 or left on page 4, past the first or last page, sets
			// isMove, and touchUp then skips both snapping and tap handling.
			if (lastX - downX > 20) {
				if (screenFlag == 1) {
					isMove = true;
				}
			} else if (lastX - downX < -20) {
				if (screenFlag == 4) {
					isMove = true;
				}
			}
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			String name = event.getTarget().getName();

			if (!isMove) {

				lastX = x;
				// A swipe right goes back a page and a swipe left goes forward, clamped to 1 and
				// 4; e.g. a 50-pixel left swipe on page 2 snaps to page 3, at -1932. Smaller moves
				// return to the current page.
				if (lastX - downX > 20) {
					nextScreenFlag = screenFlag - 1;
					if (nextScreenFlag < 1) {
						nextScreenFlag = 1;
					}
				} else if (lastX - downX < -20) {

					nextScreenFlag = screenFlag + 1;
					if (nextScreenFlag > 4) {
						nextScreenFlag = 4;
					}

				} else {

					nextScreenFlag = screenFlag;
				}

				// While the unlock panel is open, the map does not move.
				if (!isShowDialog) {
					group_map.addAction(Actions.moveTo(
							getMapPosition(nextScreenFlag), 0, .5f));
				}

				// Taps are sent on by the target actor's name.
				if (name != null && pointer <= 1) {
					// 关卡按钮
					if (name.substring(0, 4).equals("rank")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						// The number after "rank" is the 0-based list index, so "rank7" starts
						// rank 8.
						MyGamePlayData.generalModeRankID = (Integer
								.parseInt(name.substring(4, name.length()))) + 1;
						setScreen(new MyGamePrepareScreen());
					}
					if (name.equals("back")) {

						exitAction(false);

					} else if (name.equals("power")) {

						MyShopDialog.positionID = 3;
						setScreen(new MyShopScreen());

					} else if (name.equals("gold")) {

						MyShopDialog.positionID = 1;
						setScreen(new MyShopScreen());

					} else if (name.equals("diamond")) {

						MyShopDialog.positionID = 2;
						setScreen(new MyShopScreen());

					} else if (name.equals("mission")) {

						setScreen(new MyTaskScreen());

					} else if (name.equals("shop")) {

						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyShopDialog.positionID = 0;
						setScreen(new MyShopScreen());

					} else if (name.equals("treasure")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						setScreen(new MyTreasureScreen());

					} else if (name.equals("actor10")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						// Missing stars, never below 0; e.g. 20 stars leaves 8 missing, and 30
						// stars leaves 0.
						openStarNum = Math.max(0, 28 - starNum);
						initUnlockPanel(openStarNum);
						isShowDialog = true;
						openRankID = 10;

					} else if (name.equals("actor20")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						openStarNum = Math.max(0, 58 - starNum);
						initUnlockPanel(openStarNum);
						isShowDialog = true;
						openRankID = 20;
					} else if (name.equals("promptno") || name.equals("promptcancel")) {

						// Cancelling shrinks the panel toward its origin over 0.3 s, then removes
						// it and lets the map snap again.
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						ScaleToAction action = Actions.scaleTo(0, 0, .3f, Interpolation.swingIn);
						GSimpleAction simpleAction = new GSimpleAction() {

							@Override
							public boolean act(float delta) {

								group.findActor("groupUnlockAll").remove();
								isShowDialog = false;
								return true;
							}
						};

						group.findActor("groupUnlock").addAction(
								Actions.sequence(action, simpleAction));

					} else if (name.equals("promptyes")) {

						// The price is 5 diamonds per missing star, e.g. 8 missing costs 40; with
						// 0 missing the unlock costs nothing.
						if (MyData.gameData.getDiamond() >= openStarNum * 5) {

							MyData.gameData.addDiamonds(-openStarNum * 5);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
							// openRankID / 10 picks the big-rank flag, 1 for rank 10 and 2 for
							// rank 20; the save is written straight away.
							MyData.gameData.getBigRankOpen()[openRankID / 10] = 1;
							GRecord.writeRecord(0, MyData.gameData);
							// Removing the invisible actor lets taps reach the rank overlay
							// underneath; the lock particle is replaced by a burst on the effect
							// layer.
							group.findActor("actor" + openRankID).remove();

							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_PAO1).create(
									group.findActor("particle" + openRankID)
											.getX(),
									group.findActor("particle" + openRankID)
											.getY(), effect);
							group.findActor("particle" + openRankID).remove();

							GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);
						}

						else {
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
							MyHit.hint("勾玉不足", Color.WHITE, 75);
							MyUITools.lockOfDG();
						}
						// Whether or not the purchase succeeded, the panel closes the same way as
						// on cancel.
						ScaleToAction action = Actions.scaleTo(0, 0, .3f, Interpolation.swingIn);
						GSimpleAction simpleAction = new GSimpleAction() {

							@Override
							public boolean act(float delta) {

								group.findActor("groupUnlockAll").remove();
								isShowDialog = false;
								return true;
							}
						};

						group.findActor("groupUnlock").addAction(
								Actions.sequence(action, simpleAction));
					}

				}
			}
		}
	}

	/**
	 * 加载地图按钮位置
	 */
	private void loadPosition(String fileName) {

		// Expects a JSON array of groups, each an array of objects with integer id, x and y, and
		// flattens them in order; a missing file leaves the list empty, so initButton creates no
		// buttons.
		list_position = new ArrayList<MyPosition>();
		String dataPath = GRes.getDataPath(fileName + ".json");

		JsonReader json = new JsonReader();
		String jsonString = GRes.readTextFile(dataPath);
		if (jsonString == null) {
			return;
		}
		JsonValue jsonValue = json.parse(jsonString);
		int id = 0;
		int x = 0;
		int y = 0;

		for (int i = 0; i < jsonValue.size; i++) {
			JsonValue positionGroup = jsonValue.get(i);

			for (int j = 0; j < positionGroup.size; j++) {
				JsonValue positionValue = positionGroup.get(j);

				for (int k = 0; k < positionValue.size; k++) {

					id = positionValue.getInt("id");
					x = positionValue.getInt("x");
					y = positionValue.getInt("y");
				}

				list_position.add(new MyPosition(x, y, id));
			}

		}
	}

	/**
	 * Builds the unlock dialog from scratch on each call and adds it to the root group, above the
	 * map and the top bar.
	 */
	private void initUnlockPanel(int missingStarNum) {

		if (missingStarNum < 0) {
			missingStarNum = 0;
		}
		Group group_unlockAll = new Group();
		group_unlockAll.setName("groupUnlockAll");

		Group group_unlock = new Group();
		// Origin at 424, 240, so the closing scale-to-zero shrinks the panel toward that point.
		group_unlock.setOrigin(424, 240);
		group_unlock.setName("groupUnlock");

		GShapeSprite shapeSprite = new GShapeSprite();
		// Full-screen rectangle behind the panel, tinted with the shared overlay colour.
		shapeSprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		shapeSprite.setColor(MyGamePlayData.mengBanColor);

		MyImage bgImage = new MyImage(MyAssetsTools
				.getRegion(430), 424, 240,
				4);
		MyImage leftImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 420, 100,
				4);

		MyImage rightImage = new MyImage(MyAssetsTools
				.getRegion(374), 424, 214,
				4);

		// 左边数字
		GNumSprite starNumSprite = new GNumSprite(MyAssetsTools
				.getRegion(375), missingStarNum,
				"", -4, 4);
		starNumSprite.setPosition(370, 168);

		// 右边数字
		GNumSprite diamondNumSprite = new GNumSprite(MyAssetsTools
				.getRegion(375), missingStarNum * 5,
				"", -4, 4);
		// Shows the diamond price, five times the missing stars, which matches the check in
		// touchUp.
		diamondNumSprite.setPosition(385, 197);

		// 取消、确认按钮
		MyImgButton btnNo = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 330, "promptno", 4);

		// The names promptno and promptyes are the keys touchUp matches to cancel or buy.
		MyImgButton btnYes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540,
				330, "promptyes", 4);

		group_unlockAll.addActor(shapeSprite);

		group_unlock.addActor(bgImage);
		group_unlock.addActor(leftImage);
		group_unlock.addActor(rightImage);
		group_unlock.addActor(starNumSprite);
		group_unlock.addActor(diamondNumSprite);
		group_unlock.addActor(btnNo);
		group_unlock.addActor(btnYes);

		group_unlockAll.addActor(group_unlock);
		group.addActor(group_unlockAll);
	}
}
