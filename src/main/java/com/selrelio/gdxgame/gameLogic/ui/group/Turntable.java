/*
 * Shows a spin-the-wheel panel over a full-screen mask and drives the spin from act. A tap on the
 * spin area calls start, which picks the result sector in advance; runCicle then speeds up the
 * pointer each frame until speed passes 1200, and showResult or showResultOfF eases the pointer
 * onto that sector and, once the animation ends, updates the free and paid spin counters in
 * MyData.gameData and grants the prize. canRestart blocks new spins and closing while a spin runs,
 * and clearing isStart makes sure the ending is scheduled only once. act also pops up a random
 * winner banner about every ten seconds. GameSpecial.isFShowTurntable selects a special mode with
 * a fixed result, another wheel face, no back button and a gift panel at the end.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class Turntable extends Group {
	private MyImage image_pointer;
	private MyImage image_pointer_black;
	private Group LotteryGroup;

	MyImgButton button_gold;
	MyImgButton button_gold_free;
	// 转一次金币、免费转一次

	private int ball_nums = 0;
	private float degree;
	private float speed = 40;
	private boolean canRestart = true;
	private boolean isStart;
	private Label infoLabel;

	/**
	 * Indexed by sector, that is degree / 45; showResult adds the entry to ball_nums.
	 */
	private byte[] ballNums = { 0, 1, -3, 2, 0, 3, -1, -2 };
	/**
	 * Maps getRandom's result to a wheel sector: results 0, 1, 2, 3 give sectors 2, 3, 4, 6, and
	 * result 7 gives sector 7.
	 */
	private int[] resultSectors ={2,3,4,6,5,1,0,7};

	/**
	 * Speed gained per second while spinning, in degrees per second.
	 */
	private float acc = 300;
	/**
	 * Starts at 9 so the first winner banner shows about one second after opening instead of ten.
	 */
	private float time = 9;
	Array<MyImage> ball_arr = new Array<MyImage>();
	GShapeSprite mengban;
	GNumSprite lotteryTime;
	int getAwardID;
	String showInfo;

	public Turntable() {
		init();

	}

	/**
	 * 渐出抽奖面板
	 */
	private void exitGroup() {
		// While a spin runs canRestart is false, so a back tap then does nothing.
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					Turntable.this.remove();
					Turntable.this.clear();
					return true;
				}
			});
			// The 0.3 s delay matches the fade, so everything is detached only once it has faded.
			addAction(Actions.sequence(Actions.delay(0.3f), action));
		}
	}

	/**
	 * In normal mode MathUtils.random(1, 4) includes both ends, so results 0 to 3 each come up a
	 * quarter of the time; special mode always returns 7.
	 */
	private int getRandom() {
		int result = 0;
		if (GameSpecial.isFShowTurntable) {
			result = 7;
		} else {
			switch (MathUtils.random(1, 4)) {
			case 1:
				result = 0;
				break;
			case 2:
				result = 1;
				break;
			case 3:
				result = 2;
				break;
			case 4:
				result = 3;
				break;

			default:
				break;
			}
		}

		return result;
	}

	private void initLottery() {
		MyData.gameData.setDailyShowTurntable(1);// 今天以后不在显示
		// Special mode zeroes the free-spin marker, so its spin is always allowed and does not
		// spend a paid spin.
		if (GameSpecial.isFShowTurntable) {
			MyData.gameData.setMoonFreeTurntable(0);// 不影响他的次数
		}
		LotteryGroup = new Group();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);// 加一个拦截事件的蒙版
		MyImgButton btn_huodong = new MyImgButton(PAK_ASSETS.IMG_CJ7, 140, 90, "",
				4);
		btn_huodong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Once already uploaded it only shows a hint; otherwise the upload is offered only
				// after some spending.
				if (MyData.gameData.isUpdataJCHD()) {
					MyHit.hint("已上传", new Color(1, 1, 1, 1), 25);
				} else {
					if (MyData.gameData.getSpendRMB() > 0) {
						GMain.payInter.updataPlayer();
					} else {
						MyHit.hint("消费一次即可获得填写机会！", new Color(1, 1, 1, 1), 25);
					}
				}

			}

		});
		LotteryGroup.addActor(btn_huodong);

		MyImage temp = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);
		LotteryGroup.addActor(temp);
		MyImage image_pointer_bottom = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);
		LotteryGroup.addActor(image_pointer_bottom);
		if (GameSpecial.isFShowTurntable) {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ10, 265, 117, 0);
		} else {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ1, 265, 117, 0);
		}
		LotteryGroup.addActor(image_pointer_black);
		image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5, 424, 262, 4);
		// Rotation turns about this point, so the pointer pivots on the wheel's centre.
		image_pointer.setOrigin(image_pointer.getWidth() / 2, 105);// 设置转盘圆心点
		LotteryGroup.addActor(image_pointer);

		button_gold = new MyImgButton(PAK_ASSETS.IMG_CJ4, 336, 182, "redPacket", 0);
		button_gold_free = new MyImgButton(PAK_ASSETS.IMG_CJ3, 336, 182, "redPacket",
				0);

		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);// 设置点击按钮

		// Both buttons share one position; the free one, added later and drawn on top, is shown
		// only while moonFreeTurntable is 0, meaning the free spin is unused.
		if (MyData.gameData.getMoonFreeTurntable() != 0) {
			button_gold_free.setVisible(false);
		}

		// Added after both buttons with the same bounds, this actor is topmost there and receives
		// every spin tap whichever button is showing.
		Actor spinArea = new Actor();
		spinArea.setBounds(button_gold.getX(), button_gold.getY(),
				button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(spinArea);

		spinArea.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				if (canRestart) {
					// A free spin is allowed while moonFreeTurntable is 0; after that each spin
					// needs moonTurntable of at least 1.
					if (MyData.gameData.getMoonFreeTurntable() == 0) {
						start();
						GRecord.writeRecord(0, MyData.gameData);
					} else if (MyData.gameData.getMoonTurntable() >= 1) {
						start();
						GRecord.writeRecord(0, MyData.gameData);
					} else {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyHit.hint("消费任意一次即可获得一次抽奖机会！",
								new Color(1, 1, 1, 1), 25);
					}

				}

			}

		});

		lotteryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ6),
				MyData.gameData.getMoonTurntable(),"", 0,4 );// 有多少次提示
		lotteryTime.setPosition(395, 288);
		// The remaining-spins count is hidden while the free spin is still available.
		if (MyData.gameData.getMoonFreeTurntable() == 0) {
			lotteryTime.setVisible(false);
		}
		LotteryGroup.addActor(lotteryTime);

		MyImgButton backBtn = new MyImgButton(PAK_ASSETS.IMG_JCHD3, 779, 29, "cancel",
				0);

		backBtn.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exitGroup();
			}
		});

		if (!GameSpecial.isFShowTurntable) {
			LotteryGroup.addActor(backBtn);
		}

		addActor(LotteryGroup);
		// The panel pops in from zero to full size over 0.3 s, scaling about the screen centre.
		LotteryGroup.setScale(0);
		LotteryGroup.setOrigin(MyUITools.SCREEN_WIDTH / 2, MyUITools.SCREEN_HEIGHT / 2);// 设置圆心
		LotteryGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));

	}

	private void runCicle(final float delta) {
		/** 转一个圈 8个扇区 **/

		if (isStart) {
			// start sets speed to 30, so at 300 per second it passes 1200 after about (1200 - 30)
			// / 300 = 3.9 s of frames.
			if (speed > 1200) {
				if (GameSpecial.isFShowTurntable) {
					showResultOfF(delta);
				} else {
					showResult(delta);
				}
			} else {
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}
		}

	}

	private void showResult(final float delta) {
		// Folding the accumulated rotation below 360 keeps rotateTo from winding back through all
		// the turns already made.
		image_pointer.setRotation(image_pointer.getRotation() % 360);

		SequenceAction seqAction = Actions.sequence();
		// The target is the sector plus two full turns plus 23 degrees; sector 3 gives 135 + 720 +
		// 23 = 878, reached in 3 s.
		seqAction.addAction(Actions.rotateTo(degree + 360 * 2 + 23, 3,
				Interpolation.exp5Out));
		// Cleared at once, so on the next frame runCicle neither rotates the pointer nor schedules
		// this ending again.
		isStart = false;
		seqAction.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// ball_nums is clamped at zero, so a negative sector value cannot make it
				// negative.
				ball_nums = Math.max(0, ball_nums
						+ ballNums[(int) (degree / 45)]);// 最少为0
				// A nonzero marker means the free spin was already used, so this spin costs one
				// paid spin; raising the marker afterwards marks the free spin as used.
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData
							.getMoonTurntable() - 1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData
						.getMoonFreeTurntable() + 1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);

				// 领取奖励
				switch (getAwardID) {
				case 2:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;
				case 3:
					showInfo = "恭喜获得20勾玉~";
					MyData.gameData.addDiamonds(20);
					break;
				case 4:
					showInfo = "恭喜获得10生命接力~";
					MyData.gameData.addItemRelays(10);
					break;
				case 6:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;

				}
				// 开启提示
				MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);

				if (ballNums[(int) (degree / 45)] < 0) {
					if (ball_nums == 4) {
					}
				}

				return true;
			}
		}));
		image_pointer.addAction(seqAction);
	}

	private void showResultOfF(final float delta) {
		image_pointer.setRotation(image_pointer.getRotation() % 360);

		SequenceAction seqAction = Actions.sequence();
		// Slower ending: three extra turns over 15 s, so sector 7 ends at 315 + 1080 + 23 = 1418.
		seqAction.addAction(Actions.rotateTo(degree + 360 * 3 + 23, 15,
				Interpolation.exp5Out));
		isStart = false;
		seqAction.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				// Set before exitGroup is called, because exitGroup does nothing while canRestart
				// is false.
				canRestart = true;

				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData
							.getMoonTurntable() - 1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData
						.getMoonFreeTurntable() + 1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);

				exitGroup();// 关闭转盘
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true;
				GStage.addToLayer(GLayer.sprite, MyGift.getInstance().getGift(MyGift.gift.jsdlb));

				return true;
			}
		}));
		image_pointer.addAction(seqAction);
	}

	private void showUserLuck() {
		if (infoLabel != null) {
			infoLabel.remove();
		}
		// The digits are a random four-digit number from 1000 to 9999, new for each banner.
		infoLabel = new Label("恭喜玩家：" + "*********"
				+ MathUtils.random(1000, 9999) + "中奖!", new Label.LabelStyle(
				MyAssets.font, Color.YELLOW));
		infoLabel.setPosition(424 - infoLabel.getWidth() / 2 + 15, 80);
		infoLabel.setOrigin(infoLabel.getWidth() / 2, infoLabel.getHeight() / 2);
		// Only the vertical font scale is animated, so the text seems to unfold from a thin line.
		infoLabel.setFontScaleY(0.1f);
		infoLabel.addAction(Actions.sequence(GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					float fontScale = 0.1f;

					// Scale grows by delta, so it goes from 0.1 to 1 in about 0.9 s; then the
					// label stays 1 s and fades over 1 s, well before the next banner.
					public boolean run(float delta, Actor actor) {
						fontScale += delta;
						infoLabel.setFontScaleY(fontScale);
						if (fontScale >= 1) {
							return true;
						}

						return false;
					}

				}), Actions.delay(1), Actions.alpha(0, 1)));
		LotteryGroup.addActor(infoLabel);
	}

	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;
		// The result is fixed before the pointer moves: result 1 gives sector 3, degree 135 and
		// getAwardID 3, the 20 diamonds case.
		int resultIndex = getRandom();
		int sector = resultSectors[resultIndex] ;
		degree = sector * 45;
		getAwardID = sector;

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		runCicle(delta);
		// time goes over 10 and is reset to 0, so banners come a little over ten seconds apart.
		if (time > 10) {
			showUserLuck();
			time = 0;
		} else {
			time += delta;
		}
	}

	public void init() {
		// Read before initLottery and later changed only by showResult.
		ball_nums = MyData.gameData.getBossEndLessBallNum();
		initLottery();

	}
}
