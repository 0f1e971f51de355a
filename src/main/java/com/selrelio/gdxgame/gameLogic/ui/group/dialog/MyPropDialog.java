/*
 * Builds the pre-run prop shop dialog: a scrolling list of five props with prices and owned
 * counts, previews of the selected mount, role and pet, navigation buttons, a start button and the
 * current opening wish. init creates the inner group and calls getGroup, which lays out the frame
 * and then runs initPanel, initRole, initButton, addStartButton and addOpenWish in that order.
 * addStartButton must run before addOpenWish because it creates the container that initOpenWish
 * clears and fills. A touch listener maps actor names to gold purchases that change
 * MyData.gameData, save record 0 and show a hint. act refreshes the owned counts every frame.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPropDialog extends MyGroup implements MyDialog {
	/**
	 * Particle layer shared by the price rows and by the purchase feedback in the listener; it is
	 * created in initPanel, so the listener relies on initPanel having run.
	 */
	private GEffectGroup effect;
	/**
	 * Snapshots taken once in getGroup and drawn as number sprites; they do not change while the
	 * dialog is open.
	 */
	private int ranking ;
	private int score ;

	/**
	 * Wish last shown by initOpenWish; the button2 hint reads its name right after a draw.
	 */
	private MyOpenWish.WishData wishChall;
	/**
	 * Last id drawn by getOpenWishID, kept alongside its return value.
	 */
	private byte wishChallId;
	private Label label_addition;

	private MyImage image_addIcon;
	private Group group_openWish;

	/**
	 * Region ids for the five row icons; index i lines up with propsPrice[i], propsDesc[i] and the
	 * buy button named "button" + (i + 2).
	 */
	private static int[] props = {202, 203, 200, 199, 201};
	/**
	 * Price per row, e.g. row 1 costs 3000, the amount button3 deducts; the listener repeats these
	 * numbers as literals, so both places must change together.
	 */
	private static int[] propsPrice = {400, 3000, 200, 800, 500};
	/**
	 * Row descriptions: luck from holy light, relay after failure, a 400 m fast start, one
	 * absorbed hit, extra flight after failure.
	 */
	private static String[] propsDesc = {"神圣之光带来好运", "失败后生命接力继续向前", "开局极速飞行400米", "保护主角,吸收一次伤害", "失败后靠毅力飞行一段距离"};
	private static Label label_prop1;
	private static Label label_prop2;
	private static Label label_prop3;
	private static Label label_prop4;
	private static Label label_prop5;

	/**
	 * Built from the static label fields while they are still null, so every slot starts null;
	 * initPanel fills slots 1 to 4, and act reads only those, leaving slot 0 unused.
	 */
	private static Label[] labels = {label_prop1, label_prop2, label_prop3, label_prop4, label_prop5};
	/**
	 * Inner container that all content goes into and that init slides into view.
	 */
	private Group group;

	/**
	 * Re-shows a wish stored by an earlier draw; -1 means none is held.
	 */
	private void addOpenWish() {
		if (MyGamePlayData.endLessWishId != -1) {
			initOpenWish(MyGamePlayData.endLessWishId);
		}
	}

	/**
	 * Swaps any earlier wish container for an empty one, so initOpenWish always has a group to
	 * clear; the start button and its particles are added above it.
	 */
	private void addStartButton() {
		if (group_openWish != null){
			group_openWish.remove();
			group_openWish.clear();
		}
		group_openWish = new Group();
		group.addActor(group_openWish);
		MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 580, 420, "start", 4);
		group.addActor(button);
		GEffectGroup effectGroup = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button.getX(), button.getY(), effectGroup);
		this.group.addActor(effectGroup);
	}

	/**
	 * Horizontal nudge for the role spine in initRole, chosen by selected role and whether that
	 * role is dressed; e.g. role 2 gives 10 dressed and 25 undressed. Role ids outside 0 to 4 get
	 * 0.
	 */
	private float getOffx() {
		float offx = 0;
		switch (MyData.gameData.getRoleSelectId()){
			case 0:
				offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?15:15;
				break;
			case 1:
				offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?15:10;
				break;
			case 2:
				offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?10:25;
				break;
			case 3:
				offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?25:0;
				break;
			case 4:
				offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?35:25;
				break;
		}
		return offx;
	}

	/**
	 * Vertical counterpart of getOffx; e.g. role 1 undressed gives -40, so the spine sits at y 210
	 * instead of 250.
	 */
	private float getOffy() {
		float offy = 0;
		switch (MyData.gameData.getRoleSelectId()){
			case 0:
				offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?-10:0;
				break;
			case 1:
				offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?0:-40;
				break;
			case 2:
				offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?-10:-20;
				break;
			case 3:
				offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?0:-5;
				break;
			case 4:
				offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]?-30:-30;
				break;
		}
		return offy;
	}

	/*
	随机到开局奇迹，开启一片天
	 */
	private byte getOpenWishID() {
		// Duplicates set the odds: one random index is taken over these 61 entries, so 20 (six
		// copies) comes up with a 6/61 chance and 16 (one copy) with 1/61.
		byte[] wishIds = {23, 23, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20, 5,
		6, 7, 8, 18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13, 12,
		12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3,
		3, 3, 3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 16, 26, 26};
		wishChallId = wishIds[GTools.getRandom(0, wishIds.length - 1)];
		return wishChallId;
	}

	/**
	 * Adds the side and bottom navigation buttons, whose names this class's listener does not
	 * handle; the treasure button is added only when GMain.payInter.getAB() is nonzero.
	 */
	private void initButton() {
		Group group = new Group();
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 810, 225, "treasure", 4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 145, "shop",
		4);
		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 504, 362, "mount", 4);
		MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 600, 363, "role",
		4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 693, 364, "pet", 4);

		if (GMain.payInter.getAB() != 0)
			group.addActor(button_treasure);
		group.addActor(button_shop);
		group.addActor(button_mount);
		group.addActor(button_role);
		group.addActor(button_pet);
		this.group.addActor(group);
	}

	/**
	 * Stores the id in MyGamePlayData.endLessWishId so that a later rebuild shows the same wish
	 * through addOpenWish, then clears the wish container and rebuilds the frame, name label and
	 * icon.
	 */
	private void initOpenWish(byte openWishId) {
		MyGamePlayData.endLessWishId = openWishId;
		group_openWish.clear();
		MyImage image_openWish = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT36), 725, 435, 4);
		wishChall = MyOpenWish.openWish.get(openWishId);
		// The name label is rebuilt only when the id maps to an entry; otherwise label_addition
		// keeps whatever an earlier call set.
		if (wishChall != null)
		{
			label_addition = new Label(wishChall.getName(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
			label_addition.setFontScale(0.7f);
			label_addition.setPosition(660, 425);
		}
		image_addIcon = new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 780, 435, 4);
		// Actors are added only for a real id; because the container was cleared above, -1 leaves
		// the wish area empty.
		if (openWishId != -1) {
			group_openWish.addActor(image_openWish);
			group_openWish.addActor(label_addition);
			group_openWish.addActor(image_addIcon);
		}
	}

	/**
	 * Builds the scrolling prop list inside a clip group: background, icon and description per
	 * row, owned counts for rows 1 to 4, then prices and buy buttons.
	 */
	private void initPanel() {
		Group group = new Group();
		effect = new GEffectGroup();
		GClipGroup clipGroup = new GClipGroup();
		// Rows are 80 pixels apart, so the backgrounds sit at y 162, 242, 322, 402 and 482.
		for (int i = 0; i < 5; i++) {
			MyImage image_Di = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT22), 200, i * 80 + 162, 4);
			image_Di.setTouchable(Touchable.enabled);
			MyImage image_props = new MyImage(MyAssetsTools.getRegion(props[i]), 99, image_Di.getY() - 5, 4);
			group.addActor(image_Di);
			group.addActor(image_props);
			Label label_desc = new Label(propsDesc[i], new Label.LabelStyle(MyAssets.font, Color.MAROON));
			label_desc.setFontScale(0.7f);
			label_desc.setPosition(140, image_Di.getY() + 7);
			group.addActor(label_desc);
		}

		// Row 0, the wish, is drawn fresh on each purchase rather than stocked, so only rows 1 to
		// 4 get an owned-count badge; i is also the labels slot that act refreshes.
		for (int i = 1; i < 5; i++) {
			MyImage image_gold = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT23), 71, 214 + (i - 1) *
					80, 4);
			int amount = 0;
			switch (i) {
				case 1:
					amount = MyData.gameData.getItem_relay();
					break;
				case 2:
					amount = MyData.gameData.getItem_openfly();
					break;
				case 3:
					amount = MyData.gameData.getItem_shield();
					break;
				case 4:
					amount = MyData.gameData.getItem_deathFly();
					break;
			}
			labels[i] = new Label(amount + "", new Label.LabelStyle(MyAssets.font, Color.WHITE));
			labels[i].setName("num" + i);
			labels[i].setFontScale(0.7f);
			labels[i].setPosition(image_gold.getX() - 0.7f * image_gold.getWidth() / 2, image_gold.getY() -
					0.7f * image_gold.getHeight() / 2);
			group.addActor(image_gold);
			group.addActor(labels[i]);
		}

		for (int i = 0; i < 5; i++) // 价格
		{
			MyImage image_gold = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT21), 182, 158 + i * 78, 4);
			GNumSprite gnum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), propsPrice[i], "", -3, 4);
			gnum.setPosition(image_gold.getX() + 8, image_gold.getY());
			group.addActor(image_gold);
			group.addActor(gnum);
			// Button names run from button2 to button6 (i + 2), which is what the listener
			// switches on; button0 and button1 are not created here.
			MyImgButton imgButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON11), 285, 150 + i
			* 80, "button" + (i + 2), 4);
			group.addActor(imgButton);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP_GOUMAI).create(imgButton.getX(), imgButton.getY(), effect);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, image_gold.getY() - 5, effect);
			// Adding effect again on each pass moves it to the end of the child list, so the
			// particles draw above the rows added so far.
			group.addActor(effect);
		}
		group.addActor(effect);
		// The list is about 400 pixels tall (five rows of 80), while setClip below is given 290 by
		// 290.
		group.addListener(MyUItools.getMoveListener(group, 400, 290, 5, false));
		clipGroup.addActor(group);
		clipGroup.setClip(55, 115, 290, 290);
		this.group.addActor(clipGroup);
	}

	/**
	 * Draws the selected mount if any, the selected role and the selected pet if any; the role
	 * position comes from getOffx and getOffy.
	 */
	private void initRole() {
		Group group = new Group();

		if (MyData.gameData.getMountSelectId() != -1) {
			SpineActor spine_mount = new SpineActor(MyUITools.mountInset[MyData.gameData.getMountSelectId()
			]);
			spine_mount.setScale(0.8f);
			spine_mount.setPosition(480, 235);
			spine_mount.setAnimation(0, "animation", true);
			group.addActor(spine_mount);
		}

		SpineActor spine_role = new SpineActor(MyUITools.roleInset[MyData.gameData.getRoleSelectId()]);
		spine_role.setPosition(570 + getOffx(), 250 + getOffy());
		spine_role.setScale(0.8f);
		spine_role.setAnimation(0, "animation", true);
		group.addActor(spine_role);

		// Track 1 layers the wing state over the looping base animation on track 0, chosen by
		// whether the selected role is dressed.
		if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
		else
			spine_role.addAnimation(1, State.withoutwing.name(), true, 0);

		if (MyData.gameData.getPetSelectId() != -1) {
			// Pet ids share an image in groups of six, e.g. pet 13 uses petInset[2].
			MyImage image_Pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[MyData.gameData.getPetSelectId()
					/ 6]), 690, 280, 4);
			// After a 0.5 s wait the pet bobs 5 pixels up and down forever; one cycle lasts 0.7 +
			// 0.7 + 0.1 = 1.5 s.
			image_Pet.addAction(Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1, Actions.sequence(Actions
					.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f,
					Interpolation.sine), Actions.delay(0.1f)))));
			group.addActor(image_Pet);
		}
		this.group.addActor(group);
	}

	@Override
	public void exit() {

	}

	/**
	 * Builds all content into group and returns it; group must already exist, which init ensures.
	 */
	@Override
	public Group getGroup() {
		ranking = MyGamePlayData.endlessRanking;
		score = MyData.gameData.getMaxScore();
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		MyImage image_kuang = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT52), 200, 265, 4);
		MyImage image_kuang2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT51), 200, 433, 4);
		MyImage image_kuangList = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT37), 424, 82, 4);
		GNumSprite num_ranking = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), ranking, "", -4, 4);
		num_ranking.setPosition(149, 434);
		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score, "", -4, 4);
		num_score.setPosition(279, 434);
		group.addActor(image_bg);
		group.addActor(image_kuang);
		group.addActor(image_kuang2);
		group.addActor(num_ranking);
		group.addActor(num_score);
		group.addActor(image_kuangList);
		// Order matters: addStartButton creates group_openWish, which initOpenWish clears, so it
		// must run before addOpenWish.
		initPanel();
		initRole();
		initButton();
		addStartButton();
		addOpenWish();
		return group;
	}

	@Override
	public void init() {

		me = this;
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog is placed 480 up, and its inner group slides 480 down over 0.3 s with pow5In
		// easing.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
	}

	/**
	 * Handles taps by the name of the target actor; only button0 to button6 trigger anything here.
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true only for pointer 0 means scene2d delivers touchUp for the first
			// finger only.
			if (pointer != 0)
				return false;
			return true;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			// Unnamed actors, such as plain images and labels, are ignored.
			if (name == null)
				return;
			if (pointer > 1)
				return;
			System.out.println(name);
			// button0 and button1 only play a click and send message codes 3 and 4 to GMessage.
			if (name.equals("button0")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMessage.send(3);
			} else if (name.equals("button1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMessage.send(4);
			} else if (name.equals("button2")) {
				// The sound plays on every press, before the gold check, so a failed purchase
				// plays it too.
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				// Wish purchase: with at least 400 gold, pay, save, draw a random wish into the
				// wish area and name it in the hint; initOpenWish sets wishChall just before the
				// hint reads it.
				if (MyData.gameData.getGold() >= 400) {
					MyData.gameData.addGolds(-400);
					GRecord.writeRecord(0, MyData.gameData);
					initOpenWish(getOpenWishID());
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, event.getTarget().getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功获得" + wishChall.getName(), new Color(Color.WHITE), 25);
				} else {
					// Not enough gold: show the hint, then call MyUITools.lockOfDG.
					MyHit.hint("金币不足",  new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button3")) {
				// The remaining rows follow one pattern: check the price, deduct it, add one item,
				// save record 0, spawn particles 10 above the row, then hint; the count label
				// catches up on the next act.
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 3000) {
					MyData.gameData.addGolds(-3000);
					MyData.gameData.addItemRelays(1);
					GRecord.writeRecord(0, MyData.gameData);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, event.getTarget().getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买生命接力",  new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足",  new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button4")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 200) {
					MyData.gameData.addGolds(-200);
					MyData.gameData.addItemOpenFlys(1);
					GRecord.writeRecord(0, MyData.gameData);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, event.getTarget().getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买开局冲刺",  new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足",  new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button5")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 800) {
					MyData.gameData.addGolds(-800);
					MyData.gameData.addItemShields(1);
					GRecord.writeRecord(0, MyData.gameData);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, event.getTarget().getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买护盾", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足",  new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (name.equals("button6")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 500) {
					MyData.gameData.addGolds(-500);
					MyData.gameData.addItemDeathFlys(1);
					GRecord.writeRecord(0, MyData.gameData);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, event.getTarget().getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买终极冲刺", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足",  new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			}
		}
	}

	/**
	 * Refreshes owned counts every frame so purchases show without a rebuild; labels is static, so
	 * the labels built by the latest initPanel are the ones updated.
	 */
	@Override
	public void act(float delta) {
		labels[1].setText(MyData.gameData.getItem_relay() + "");
		labels[2].setText(MyData.gameData.getItem_openfly() + "");
		labels[3].setText(MyData.gameData.getItem_shield() + "");
		labels[4].setText(MyData.gameData.getItem_deathFly() + "");
		super.act(delta);
	}

}
