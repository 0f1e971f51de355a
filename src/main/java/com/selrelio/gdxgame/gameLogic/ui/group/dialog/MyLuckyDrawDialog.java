/*
 * Builds the lucky-draw dialog: eight face-down cards in two rows of four, plus two buttons that
 * start fully transparent. init fills list_libao with seven gifts, creates group and groupClick,
 * calls getGroup to lay out the cards, and slides the panel into view. MyInputListener handles the
 * first tap on a card. It flips that card to a drawn MyLuck result, credits and saves the reward,
 * and reveals list_libao in shuffled order on the other seven cards through initLibao. Actors are
 * found again by name: cards are "0" to "7" inside groupClick and frames are "frame0" to "frame7"
 * inside group.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class MyLuckyDrawDialog extends MyGroup implements MyDialog {
	/**
	 * Index of the tapped card, 0 to 7, parsed from its name; initLibao is skipped for this slot.
	 */
	private int clickId;
	private MyImgButton button_buyAll;
	private MyImgButton button_undo;
	private MyImage button_y;// 附加再得按钮
	private Group group;
	private GGroupEx groupClick;
	private MyImage image_text;
	/**
	 * Target on-screen size in pixels for a revealed gift icon; initLibao divides it by the icon's
	 * width and height to get scale factors.
	 */
	private int scaleNum;
	/**
	 * Seven gifts shown on the unpicked cards; filled in init and shuffled on each draw before
	 * initLibao reads entries 0 to 6.
	 */
	private ArrayList<luckGift> list_libao;
	/**
	 * Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s, so it appears about 1.1 s
	 * after the call.
	 */
	private void addAlphaAction(Actor actor) {
		actor.addAction(Actions.sequence(Actions.alpha(0, 0), Actions.delay(0.8f), Actions.alpha(1, 0.3f)));
	}

	/**
	 * Adds a price line only when GameSpecial.price is 2. The verb depends on payInter.getAB(): 2
	 * always uses the second wording, and 3 chooses by GameSpecial.isButtonLinqu.
	 * GameSpecial.priceBlur picks the colour and placement; case 2 uses a short fixed text at
	 * (590, 76).
	 */
	private void addLable1() {
		if (GameSpecial.price == 2) {
			String s = "领取";
			if (GMain.payInter.getAB() == 2) {
				s = "购买";
			}
			if (GMain.payInter.getAB() == 3) {
				if (GameSpecial.isButtonLinqu) {
					s = "领取";
				} else {
					s = "购买";
				}
			}

			Label label;
			switch (GameSpecial.priceBlur) {
			case 0:
				label = new Label("点击" + s + "立即支付20元，客服电话：4001234567", new LabelStyle(MyAssets.font, MyUITools.color_price));
				// Centres the label on x 424 and places it 10 px below the screen height.
				label.setPosition(424 - label.getWidth() / 2, MyUITools.SCREEN_HEIGHT - label.getHeight() - 10);
				break;
			case 1:
				label = new Label("点击" + s + "立即支付20元，客服电话：4001234567", new LabelStyle(MyAssets.font, Color.YELLOW));
				label.setPosition(424 - label.getWidth() / 2, MyUITools.SCREEN_HEIGHT - label.getHeight() - 10);
				break;
			case 2:
				label = new Label("仅需20元", new LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(590, 76);
				break;

			default:
				label = new Label("点击" + s + "立即支付20元，客服电话：4001234567", new LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(424 - label.getWidth() / 2, MyUITools.SCREEN_HEIGHT - label.getHeight() - 10);
				break;
			}
			group.addActor(label);
		}
	}

	/**
	 * Adds an offer line only when GameSpecial.price is 2, with its alpha set by priceBlur: 0
	 * gives 0.2, 1 gives 1, 2 gives 0.5, and any other value keeps the label's default colour.
	 */
	private void addlabel() {
		if (GameSpecial.price == 2) {
			Label label = new Label("购买28元礼包，立即获得价值128元豪华大礼包一份。", new LabelStyle(MyAssets.font, MyUITools.color_price));
			// Centred on x 424 but shifted 20 px left, 10 px below the screen height.
			label.setPosition(424 - label.getWidth() / 2 - 20, MyUITools.SCREEN_HEIGHT - label.getHeight() - 10);
			group.addActor(label);
			switch (GameSpecial.priceBlur) {
			case 0:
				label.setColor(1, 1, 1, 0.2f);
				break;
			case 1:
				label.setColor(1, 1, 1, 1f);
				break;
			case 2:
				label.setColor(1, 1, 1, 0.5f);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void exit() {

	}

	// 初始化可点击的小分组
	private void initGroup() {
		// Must run before getGroup, which adds the clickable cards and image_text into this group.
		groupClick = new GGroupEx();
	}

	/**
	 * Reveals gift list_libao[giftNumber - 1] on card slot id. The card image shrinks horizontally
	 * from 0.4 s to 0.7 s, swaps to the gift's region while hidden, then grows from 1.0 s to 1.3
	 * s. The count sprite grows from 1.0 s, and the name label is added once that grow ends.
	 */
	private void initLibao(int id, int giftNumber) {
		int index = -1;
		Object[] array = new Object[8];
		Random random = new Random();
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		  // The card is reached through group because findActor also searches the nested
		  // groupClick.
		  final MyImage image= group.findActor(""+id);
		do {
			int num = random.nextInt(8);
			if (!map.containsKey(num)) {
				array[++index] = num;
				map.put(num, num);
			}
		} while (map.size() != 8);
		
		// giftNumber is 1-based, so giftNumber - 1 maps the seven calls onto list_libao entries 0..6.
		final luckGift gift = list_libao.get(giftNumber - 1);
		
		// Icons with these two ids get 55 px and every other gift gets 65 px. For example, a 130
		// px wide region scaled to 65 px uses a factor of 0.5.
		if(gift.getId()==447||gift.getId()==453)
		{
			scaleNum=55;
		}else {
			scaleNum=65;
		}
		image.addAction(Actions.sequence(Actions.delay(0.4f),Actions.scaleTo(0, 1, 0.3f),new GSimpleAction() {
			
			@Override
			public boolean act(float delta) {
				image.setScale(0);
				image.setTextureRegion(MyAssetsTools.getRegion(gift.getId()));
				return true;
			}
		},Actions.delay(0.3f),Actions.scaleTo(scaleNum/ image.getWidth(), scaleNum/ image.getHeight(), 0.3f)));
		// The frame follows the same timing as the card but returns to its natural scale of 1.
		group.findActor("frame" + id).addAction(
				Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0, 1, 0.3f), Actions.delay(0.3f), Actions.scaleTo(1, 1, 0.3f)));

		GNumSprite sprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + gift.getNum(), "x", -4, 4);
		sprite.setScale(0);
		// The count sprite sits 33 px above the card's position and starts at scale 0, so it is
		// invisible until its grow action runs.
		sprite.setPosition(image.getX(), image.getY() + 33);
		sprite.addAction(Actions.sequence(Actions.delay(1), Actions.scaleTo(0.8f, 0.8f, 0.3f),new GSimpleAction() {
			
			@Override
			public boolean act(float delta) {
				Label label = new Label(gift.getName(), new LabelStyle(MyAssets.font, Color.WHITE));
				label.setPosition(image.getX() - label.getWidth()/2, image.getY() - 45);
				group.addActor(label);
				return true;
			}
		}));
		group.addActor(sprite);
		
	}

	/**
	 * Builds the background, the buttons and the 4×2 card grid, and returns group. Column i sits
	 * at x 254 + i*110, so i = 2 gives x 474. Card i sits at y 150 and card i + 4 at y 260.
	 * Buttons are created but only added to group after a card is picked.
	 */
	@Override
	public Group getGroup() {
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		MyImage image_waixk = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW0), 424, 64, 4);
		image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW1), 430, 330, 4);
		image_text.standOut(1.15f);
		switch (GameSpecial.button) {
		case 0:
			if (GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4) {
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 284, 435, "buyAll", 4);
			} else {
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 284, 435, "buyAll", 4);
			}
			button_undo = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 564, 435, "undo", 4);
			// Buttons start at alpha 0; luckAction fades them to 1 over 0.3 s.
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 1:
			button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 588, 421, "buyAll", 4);
			button_undo = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 200 : 655, 52, "undo", 4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 2:
			if (GameSpecial.price == 0) {
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 588, 421, "buyAll", 4);
			} else {
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 588, 421, "buyAll", 4);
			}
			button_undo = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 190 : 655, 52, "undo", 4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;

		default:
			break;
		}
		// In mode 3 the buy button is replaced with a texture loaded by file name, which is left
		// at full opacity.
		if (GMain.payInter.getAB() == 3) {
			button_buyAll = new MyImgButton(GAssetsManager.getTextureRegion("qblq.png"), 588, 421, "buyAll", 4);
		}
		group.addActor(image_bg);
		group.addActor(image_waixk);
		if (GameSpecial.addgetRightTop ) {
			// This image takes the buy button's name, so a touch on it reports the same target
			// name as button_buyAll.
			button_y = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 660, 52, button_buyAll.getName(), 4, Touchable.enabled);
		}
		for (int i = 0; i < 4; i++) {
			MyImage image_frame1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), 254 + i * 110, 150, "frame" + i, 4,
					Touchable.disabled);
			image_frame1.setOrigin(image_frame1.getWidth() / 2, image_frame1.getHeight() / 2);
			group.addActor(image_frame1);

			MyImage image_frame2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), 254 + i * 110, 260, "frame" + (i + 4), 4,
					Touchable.disabled);
			image_frame2.setOrigin(image_frame2.getWidth() / 2, image_frame2.getHeight() / 2);
			group.addActor(image_frame2);

			MyImage image_click1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), 254 + i * 110, 150, "" + i, 4,
					Touchable.enabled);
			image_click1.setOrigin(image_click1.getWidth() / 2, image_click1.getHeight() / 2);
			groupClick.addActor(image_click1);

			MyImage image_click2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), 254 + i * 110, 260, "" + (i + 4), 4,
					Touchable.enabled);
			image_click2.setOrigin(image_click1.getWidth() / 2, image_click1.getHeight() / 2);
			groupClick.addActor(image_click2);
		}
		group.addActor(groupClick);
		// Added after the cards, so the hint image is drawn above them; touchUp hides it on the
		// first pick.
		groupClick.addActor(image_text);
		return group;
	}

	@Override
	public void init() {
		list_libao = new ArrayList<luckGift>();
		if (GMain.payInter.getAB() != 3) {
			int [] giftId = {447,453,213,447,215,214,453};
			String[] nameString = {"金币","勾玉","开局冲刺","金币","护盾","终极冲刺","勾玉"};
			int[] numId = {2500,100,10,2500,5,5,100};
			for(int i = 0 ; i < giftId.length;i++){
				luckGift gift = new luckGift(giftId[i], numId[i],nameString[i]);
				list_libao.add(gift);
			}
		}else {
			int [] giftId = {448,453,450,214,215,216,447};
			String[] nameString = {"金币","勾玉","体力","终极冲刺","护盾","生命接力","金币"};
			int[] numId = {3888,400,10,10,10,10,5000};
			for(int i = 0 ; i < giftId.length;i++){
				luckGift gift = new luckGift(giftId[i], numId[i],nameString[i]);
				list_libao.add(gift);
			}
		}
		group = new Group();
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog is moved up 480 while group moves down 480 over 0.3 s, so the panel slides
		// into place and ends with a net offset of 0.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	/**
	 * Holds a gift's region id, as passed to MyAssetsTools.getRegion, along with its count and
	 * display name.
	 */
	class luckGift {
		private int id;
		private int num;
		private String name;

		public luckGift(int id, int num,String name) {
			this.id = id;
			this.num = num;
			this.name=name;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public int getNum() {
			return num;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setNum(int num) {
			this.num = num;
		}

	}

	class MyInputListener extends InputListener {
		/**
		 * Set inside luckAction and read by the label action that follows it in the same sequence,
		 * so luckAction must run first.
		 */
		String luckName;

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepting only the first pointer means touchUp fires only for single-finger taps.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// Only the card names "0" to "7" trigger a draw; other named targets fall through.
			String name = event.getTarget().getName();
			if (name != null) {
				if (pointer <= 1) {
					System.out.println(name);
					if (name.equals("0") || name.equals("1") || name.equals("2") || name.equals("3") || name.equals("4") || name.equals("5")
							|| name.equals("6") || name.equals("7")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
						image_text.setVisible(false);
						clickId = Integer.parseInt(name);
						// Cards are named by their digit, and findActor searches nested groups, so
						// this reaches groupClick. Once a card is picked no card can be picked again.
						for (int i = 0; i < 8; i++) {
							group.findActor("" + i).setTouchable(Touchable.disabled);
						}
						// The picked card lives in groupClick and its frame in group. Both shrink
						// to zero width over 0.3 s, and luckAction then swaps their textures.
						final MyImage image = groupClick.findActor(name);
						final MyImage image_frame = group.findActor("frame" + name);
						image.addAction(Actions.scaleTo(0, 1, 0.3f));
						image_frame.addAction(Actions.scaleTo(0, 1, 0.3f));
						GSimpleAction luckAction = new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								// The draw comes from MyLuck using this list of indices; its type
								// and count drive the icon, size, reward and message.
								MyLuck luck = MyLuck.getLuck(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 16, 17, 19, 20 });
								luckName = luck.getType().getName();
								if(GMain.payInter.getAB()!=3){
								image.setTextureRegion(MyAssetsTools.getRegion(luck.getImage() + ".png"));
								}else {
									image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT30));
								}
								image.setScale(0);
								int scale;
								// Gold and Diamond icons use 55 px and all other types 65 px. The
								// same factor, scale / width, is applied on both axes.
								switch (luck.getType()) {
								case Gold:
								case Diamond:
									scale =55;
									break;

								default:
									scale=65;
									break;
								}
								image.addAction(Actions.scaleTo(scale / image.getWidth(), scale / image.getWidth(), 0.3f));
								image_frame.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO26));
								image_frame.addAction(Actions.scaleTo(1, 1, 0.3f));
								GNumSprite sprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + luck.getNum(), "x", -4, 4);
								sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
								sprite.setPosition(image.getX(), image.getY() + 33);
								sprite.setScale(0);
								sprite.addAction(Actions.scaleTo(0.8f, 0.8f, 0.3f));
								// In mode 3 the count sprite is never added, and the button
								// placement here is skipped.
								if (GMain.payInter.getAB() != 3) {
									group.addActor(sprite);
								}
								final GEffectGroup effect = new GEffectGroup();
								MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TONGGUANJL_BOOM).create(image.getX(), image.getY(), effect);
								group.addActor(effect);
								if (GMain.payInter.getAB() != 3) {
									group.addActorAt(0, button_buyAll);
									group.addActor(button_undo);
									if (button_y != null) {
										group.addActor(button_y);
									}
								}
								if (GMain.payInter.getAB() == 0&& GameSpecial.isLTParent) {
									Label label = new Label("开局冲刺，护盾，终极冲刺，生命接力道具可在无尽模式中使用", new LabelStyle(MyAssets.font, Color.YELLOW));
									label.setPosition(424 - label.getWidth() / 2 + 55, MyUITools.SCREEN_HEIGHT - label.getHeight());
									label.setFontScale(0.8f);
									group.addActor(label);
								}
								button_buyAll.addAction(Actions.alpha(1, 0.3f, Interpolation.fade));
								button_undo.addAction(Actions.alpha(1, 0.3f, Interpolation.fade));
								// The reward is credited, the game data is written to record slot
								// 0, and a congratulation hint is shown.
								MyReward.addReward(luck.getType(), luck.getNum());
								GRecord.writeRecord(0, MyData.gameData);
								GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
								MyHit.hint("恭喜您获得"+luck.getType()+"X"+luck.getNum(), Color.WHITE, 25);
								// Returning false keeps this action alive for as long as group
								// runs actions. Every 10th frame spawns a star burst at random
								// coordinates within 30 to 818 by 30 to 450, which is six bursts
								// per second at 60 fps.
								group.addAction(new GSimpleAction() {
									private int index = 0;

									@Override
									public boolean act(float delta) {
										index++;
										if (index % 10 == 0) {
											MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
										}
										return false;
									}
								});
								return true;
							}
						};
						// Sequence: wait 0.3 s, reveal the draw, add its name label 45 px below
						// the card, wait 2 s, then show the buttons. In mode 3 it then adds the
						// offer line and either shows an interstitial ad or pushes a gift dialog
						// to the top layer.
						image.addAction(Actions.sequence(Actions.delay(0.3f), luckAction, new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								if(GMain.payInter.getAB()==3){
									luckName="超值礼包";
								}
								Label nameLabel = new Label(luckName, new LabelStyle(MyAssets.font, Color.WHITE));
								nameLabel.setPosition(image.getX() - nameLabel.getWidth()/2, image.getY() - 45);
								group.addActor(nameLabel);
								return true;
							}
						}, Actions.delay(2), new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								group.addActorAt(0, button_buyAll);
								group.addActor(button_undo);
								if (button_y != null) {
									group.addActor(button_y);
								}
								if (GMain.payInter.getAB() == 3) {
									addlabel();
									if (GameSpecial.hand) {
										MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buyAll.getX(), button_buyAll.getY(), group);
									}
									if (MyUITools.isNoAandAD()) {
										MyUITools.showInterstitialAd(null);
									} else {
										GameSpecial.isCZorHH=1;
										GameSpecial.isShowNewLB=true;
										MyLuckyDrawScreen.isLuckGift=true;
										GStage.addToLayer(GLayer.top,MyGift.getInstance().getGift(MyGift.gift.jsdlb));
									}
								}
								return true;
							}
						}

						));
						// Shuffling before the loop gives the seven remaining cards a random order
						// of gifts on each draw.
						Collections.shuffle(list_libao);//打乱顺序
						// index counts only the skipped-over slots, so giftNumber runs 1 to 7. For
						// example, with clickId = 3, slots 0, 1, 2, 4, 5, 6, 7 get 1, 2, 3, 4, 5,
						// 6, 7.
						int index = 0;
						for (int i = 0; i < 8; i++) {
							if (i != clickId) {
								index++;
								initLibao(i, index);
							}
						}
						// The finger hint is rotated -80 degrees and placed at the buy button's
						// position; mode 3 instead adds its hint after the 2 s delay.
						if (GMain.payInter.getAB() != 3 && GameSpecial.hand) {
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buyAll.getX(), button_buyAll.getY(), group).setRotation(-80);
						}
						if (GameSpecial.isBuyALL) {
							touchAnyWhere(button_buyAll);
						}

					}

				}

			}
		}
	}

	/**
	 * Adds a screen-sized actor as the last child of group, so it is drawn over everything and hit
	 * before the actors beneath it. Its touchDown returns true, so it also receives the matching
	 * touchUp. It carries the given actor's name, so the touch target reports that name wherever
	 * the screen is tapped.
	 */
	private void touchAnyWhere(Actor actor) {
		final Actor actor_all = new Actor();
		actor_all.setBounds(0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		actor_all.setName(actor.getName());
		group.addActor(actor_all);
		actor_all.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
	}
}
