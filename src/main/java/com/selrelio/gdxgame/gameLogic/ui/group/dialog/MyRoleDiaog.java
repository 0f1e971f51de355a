/*
 * Runs a role-selection dialog: a looping strip of ten head portraits (two copies of the five
 * roles), a Spine preview of the current role, buy, watch-ad, use, upgrade and advance buttons, a
 * wing-outfit slot, a hexagon ability chart, skill icons, level numbers and hearts. The current
 * role is the static roleID, and most panels live in static groups, so the static init methods can
 * rebuild their part from roleID and the saved game data at any time. A single MyInputListener
 * reads each tap by the target actor's name and changes data, persists it through GRecord, and
 * then usually calls every rebuild method again. initGroup must run before getGroup, because
 * getGroup and everything it calls add actors to those static groups; inside getGroup, initRole
 * must come first because it sets roleID and creates image_lev.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyRoleDiaog extends MyGroup implements MyDialog {
	/**
	 * Root container for every panel. It is static so the static init methods can re-add their
	 * sub-groups to it.
	 */
	private static Group group;
	private static Group group_shape;
	private static Group group_roleStatus;
	private static Group group_skill;
	private static Group group_heart;
	/**
	 * True during the three-second outfit trial. While it is set, drags and taps are ignored and
	 * the full rebuild at the end of touchUp is skipped.
	 */
	public static boolean isTryClothe;
	/**
	 * Cleared on every touchDown and set once a drag moves more than 20 px horizontally. touchUp
	 * uses it to choose between tap-to-centre and snap-to-slot.
	 */
	private static boolean isDragged;

	/**
	 * Index of the shown role, 0 to 4. Spine skeletons for the winged variant are read at roleID +
	 * 5 in MyUITools.roleInset.
	 */
	public static int roleID;
	private int roleLev;
	private Group group_clothe;
	private static int heartNums;

	private static GNumSprite num_lev;
	private static GNumSprite num_levMax;
	private SpineActor spine_role;
	private MyImage image_name;
	private MyImgButton button_upgrade;
	private MyImgButton button_advance;
	private MyImage image_costType;
	private MyImgButton button_buy;
	private MyImgButton button_kan;
	private GNumSprite num_cost;
	/**
	 * Ten slots are filled, but only the first six are plotted as the hexagon in initShape.
	 */
	public static float[] ability = new float[10];
	/**
	 * Screen coordinates of the six hexagon vertices, filled by initShape before the triangle fan
	 * reads them.
	 */
	private static float[][] position = new float[6][2];
	/**
	 * Region ids for the ten strip heads, indexed by list position. The second five repeat the
	 * first five so the strip can wrap.
	 */
	private static int[] headSmall = { 89, 86, 85, 87, 90,
			89, 86, 85, 87, 90 };
	private MyImage button_use;
	private Group group_role;
	private static MyImage image_lev;
	private static ArrayList<MyHeadRole> list_headRole;

	private MyCharacter character;
	private GParticleSprite particle_buy;
	private GParticleSprite particle_kan;
	private GParticleSprite particle_upgrade;
	private GParticleSprite particle_advance;
	private boolean isGetRole;
	private Group group_show;

	@Override
	public void init() {
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));

	}

	/**
	 * Fresh root, chart and status groups are made on every open. group_skill, group_heart and
	 * group_clothe are instead reused and cleared by their own init methods.
	 */
	private void initGroup() {
		group = new Group();
		group_shape = new Group();
		group_roleStatus = new Group();
	}

	@Override
	public Group getGroup() {
		MyImage kuang = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05),
				424, 260, 4);
		group.addActor(kuang);

		MyImage di1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER51),
				424, 82, 4);
		MyImage shaizi = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07), 655, 196,
				4);
		shaizi.setOrigin(shaizi.getWidth() / 2, shaizi.getHeight() / 2);
		shaizi.setScale(0.7f);
		MyImage label_shux = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER67), 655,
				320, 4);

		button_upgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 580, 420,
				"upgrade", 4);
		button_advance = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6), 720, 420,
				"advance", 4);

		image_costType = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 530, 420,
				4);
		// The starting cost uses whatever roleID held before initRole runs; changeButton later
		// sets the number for the role actually shown.
		num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4),
				MyCharacter.roleData.get(roleID).getBuyCost(), "", -3,
				4);
		num_cost.setPosition(image_costType.getX() + 35,
				image_costType.getY());
		button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670, 420,
				"buy", 4);
		button_kan = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO11), 670, 420,
				"kan", 4);
		group.addActor(kuang);
		group.addActor(di1);

		group.addActor(button_upgrade);
		// Each button gets a particle at its position. changeButton keeps each particle's
		// visibility equal to its button's.
		particle_upgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(
				button_upgrade.getX(), button_upgrade.getY(), group);
		group.addActor(button_advance);
		particle_advance = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(
				button_advance.getX(), button_advance.getY(), group);

		group.addActor(button_buy);

		group.addActor(button_kan);
		particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(
				button_buy.getX(), button_buy.getY(), group);
		particle_kan = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(
				button_kan.getX(), button_kan.getY(), group);
		group.addActor(image_costType);
		group.addActor(num_cost);
		group.addActor(shaizi);
		group.addActor(label_shux);
		// Order matters here: initRole assigns roleID and creates image_lev, and initShape,
		// setHeartNums and initSkills all read both.
		initRole();
		initRoleStatus();
		initShape();
		setHeartNums(MyCharacter.roleData.get(roleID));
		initSkills();
		initClothe();

		return group;
	}

	/**
	 * Rebuilds the outfit row at the current roleID. When the row already exists it is detached
	 * and emptied, then refilled and re-added at the top of group. Slots are 91 px apart; slot 0
	 * shows the role's outfit and the other two use a shared region. With GameSpecial.isBANHAO
	 * set, only slot 0 is added.
	 */
	private void initClothe() {
		if(group_clothe==null){
			group_clothe = new Group();
		}else{
			group_clothe.remove();
			group_clothe.clear();
		}
		for (int i = 0; i < 3; i++) {
			MyImage clotheBack = new MyImage(MyAssetsTools.getRegion((i==0?MyUITools.clothes[roleID]:117)),
					562 + i * 91, 321, 4);
			clotheBack.setOrigin(clotheBack.getWidth() / 2,
					clotheBack.getHeight() / 2);
			clotheBack.setScale(0.8f);
			if(!GameSpecial.isBANHAO){
				group_clothe.addActor(clotheBack);
			}else{
				if(i==0){
					group_clothe.addActor(clotheBack);
				}
			}
			// Only slot 0 gets controls. The other slots are decoration.
			if(i!=0){
				continue;
			}
			// An unbought outfit gets a faint tappable "try" area, an "unclock" button and a
			// pulsing try-on label. A bought one gets a dress or undress toggle that matches the
			// saved dressed flag.
			if (!MyData.gameData.getRoleBuyDressed()[roleID]) {
				MyImage di = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER70), 565 + i
						* 80, 321, 4);
				di.setTouchable(Touchable.enabled);
				di.setColor(1, 1, 1, 0.2f);
				di.setName("try");
				group_clothe.addActor(di);

				MyImgButton button_kuan = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER103), 566
						+ i * 90, 375, "unclock", 4);
				group_clothe.addActor(button_kuan);
				Label label = new Label("试穿", new Label.LabelStyle(MyAssets.font,
						Color.WHITE));
				label.setPosition(544, 310);
				label.setTouchable(Touchable.disabled);
				label.setOrigin(Align.bottom);
				Group labelGroup = new Group();
				labelGroup.setName("labelTry");
				labelGroup.addActor(label);
				// The label scales from 0.8 to 1.3 and back forever. The trial hides it through
				// the group name "labelTry".
				labelGroup
						.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions
								.scaleTo(1.3f, 1.3f, 0.5f, Interpolation.pow2In),
								Actions.scaleTo(0.8f, 0.8f, 0.5f,
										Interpolation.pow2Out))));
				// The pivot is set in labelGroup's own coordinates, near the label at (544, 310),
				// so the pulse grows around the label rather than around the group's origin.
				labelGroup.setOrigin(562, 340);
				group_clothe.addActor(labelGroup);
			} else {
				MyImgButton button;
				if (!MyData.gameData.getRoleDressed()[roleID]) {
					 button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER104), 566
							+ i * 90, 375, "dress", 4);

				} else {
				 button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER105), 566
							+ i * 90, 375, "undress", 4);

				}
				
				group_clothe.addActor(button);
			}

		}
		group.addActor(group_clothe);
	}

	/**
	 * Head portrait in the scrolling strip. Its name "headRoleN" carries the role digit that the
	 * listener parses.
	 */
	static class MyHeadRole extends MyImage {
		int id;
		boolean isRefresh;

		public MyHeadRole(TextureRegion region, float x, float y, int align) {
			super(region, x, y, align);
		}

		public void setID(int id) {
			this.id = id;

		}

		public void setIsRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		/**
		 * Lays out the whole strip so that the head named by gridNum sits under the pointer. Only
		 * touchX1, offnum and gridNum affect the result, and the list must hold ten heads. Role
		 * digit d lives at list index d + 1: indexes below d are placed at touchX1 − offnum·(d −
		 * i) − 80, and the rest at touchX1 + offnum·(i − d) − 80. Example with d = 2, offnum 80
		 * and touchX1 300: index 3 lands at 300, index 2 at 220, index 0 at 60.
		 */
		public static void getHeadChoice(ArrayList<MyHeadRole> listHead,
				float touchX, float touchY, float touchX1, float touchY1,
				float headX, float headY, float offnum,
				String gridNum) {

			int leftNum = Integer.parseInt(gridNum);
			for (int i = 0; i < leftNum; i++) {
				listHead.get(i).setX(
						touchX1 - offnum * (leftNum - i) - 80);
			}
			for (int i = leftNum; i < 10; i++) {
				listHead.get(i).setX(
						touchX1 + offnum * (i - leftNum) - 80);
			}
		}

		/**
		 * Applies the same offset to every head as a moveBy action. With duration 0, the shift
		 * takes effect on each head's next act.
		 */
		public static void moveList(float offx, float offy,
				ArrayList<MyHeadRole> listHead, float duration) {
			for (int i = 0; i < listHead.size(); i++) {
				listHead.get(i).addAction(Actions.moveBy(offx, offy, duration));
			}
		}

		@Override
		public void act(float delta) {
			super.act(delta);
			setOrigin(getWidth() / 2, getHeight() / 2);

			// Wrap heads around so the strip scrolls endlessly
			if (getX() < 28) {
				setX(getX() + 800);
			}
			if (getX() > 828) {
				setX(getX() - 800);
			}
			if (getX() > 220 && getX() < 300) {
				setScale(1);
			} else if (getX() > 150 && getX() <= 220 || getX() >= 300
					&& getX() < 380) {
				setScale(0.85f);
			} else {
				setScale(0.7f);
			}

			if (getX() > 0 && getX() <= 500) {
				if (getX() <= 268) {
					setY(415);
				} else if (getX() - 268 > 268) {
					setY(415);
				} else {

					setY(415);

				}
			}
		}
	}

	/**
	 * One instance is attached to the dialog and another to the celebration overlay. Every branch
	 * is chosen by the name of the touched actor.
	 */
	class MyInputListener extends InputListener {

		boolean isCanTouch = true;
		float touchx;
		float touchy;
		float touchx1;
		float touchy1;
		Actor centredHead;
		String touchedHeadId;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Only the first pointer starts a gesture. Returning false also means this listener
			// gets no drag or up events for that touch.
			if (pointer != 0) {
				return false;
			}
			isCanTouch = false;
			touchx = x;
			touchy = y;
			isDragged = false;
			String actorName = event.getTarget().getName();
			// Unnamed targets are refused in touchDown, so taps on plain images never reach
			// touchUp.
			if (actorName == null) {
				return false;
			}
			if (pointer > 1)
				return false;
			if (actorName.equals("headRole0") || actorName.equals("headRole1")
					|| actorName.equals("headRole2")
					|| actorName.equals("headRole3")
					|| actorName.equals("headRole4")) {

				// "headRole" is eight characters long, so index 8 holds the single role digit.
				touchedHeadId = actorName.substring(8, 9);

			} else if (actorName.equals("touchArea")) {

				// centredHead ends up as the centred head, the one whose scale is 1, and the drag
				// position starts from that head's x.
				for (int i = 0; i < list_headRole.size(); i++) {
					if (list_headRole.get(i).getScaleX() == 1) {
						centredHead = list_headRole.get(i);
					}
				}
				// For the preview area, the drag origin becomes the centred head's x. The 20 px
				// threshold in touchDragged is then measured from that head, not from where the
				// finger went down.
				touchedHeadId = "" + roleID;
				touchx = centredHead.getX();
				touchy = centredHead.getY();
			}
			
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			touchx1 = x;
			touchy1 = y;
			// Horizontal movement under 20 px is treated as part of a tap, so a small jitter does
			// not scroll the strip or mark the gesture as dragged.
			if(Math.abs(touchx1 - touchx)<20){
				return;
			}
			isDragged = true;
			Actor actor = event.getTarget();
			String actorName = actor.getName();
			if (actorName == null)
				return;
			if (pointer > 1)
				return;
			if (isTryClothe){
				return;
			}
			if (actorName.equals("headRole0") || actorName.equals("headRole1")
					|| actorName.equals("headRole2")
					|| actorName.equals("headRole3")
					|| actorName.equals("headRole4")) {
				// The grabbed head follows the pointer and the rest of the strip is laid out
				// around it. For the preview area, the head for roleID follows instead.
				MyHeadRole.getHeadChoice(list_headRole, touchx, touchy,
						touchx1, touchy1, actor.getX(), actor.getY(), 80,
						touchedHeadId);
			} else if (actorName.equals("touchArea")) {

				MyHeadRole.getHeadChoice(list_headRole, touchx, touchy,
						touchx1, touchy1, centredHead.getX(), centredHead.getY(),
						80, touchedHeadId);
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			boolean canChangeBtn = true;
			boolean canChangeHead = true;
			// For the preview area the centred head stands in as the target, so the name and x
			// used below are that head's.
			Actor actor = event.getTarget();
			if ("touchArea".equals(actor.getName())) {
				actor = centredHead;
			}
			String actorName = actor.getName();
			float roleX = actor.getX();
			// Snapping grid: slot is the number of whole 80 px steps past 28, and rest is the
			// remainder. Example: roleX 300 gives slot 3 and rest 32 and snaps to 268; roleX 320
			// gives rest 52 and snaps to 348.
			int rest = (int) Math.abs((roleX - 28) % 80);
			int slot = (int) ((roleX - 28) / 80);

			if (actorName == null)
				return;
			if (pointer > 1)
				return;
			if (isTryClothe)
				return;
			// The purchase succeeds only when diamonds cover the cost. It then marks the role
			// bought, deducts the cost, records the HaveRole achievement, saves both records and
			// opens the celebration overlay. A shortfall shows a hint and skips the rebuild.
			if (actorName.equals("buy")) {
				MyCharacter character = MyCharacter.roleData.get(roleID);
				if (MyData.gameData.getDiamond() - character.getBuyCost() >= 0) {
					MyData.gameData.setRolePurchased(roleID, true);
					MyData.gameData.addDiamonds(-character.getBuyCost());
					MyData.achieventData.saveAchievementData(
							MyAchieventData.AchievementType.HaveRole, 1);
					GRecord.writeRecord(1, MyData.achieventData);
					GRecord.writeRecord(0, MyData.gameData);
					showRole(roleID);
					
				} else {
					MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
					MyUITools.lockOfDG();
					canChangeBtn = false;
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("kan")) {

				// The role is granted at no cost only when the ad's success callback runs. A
				// cancel shows a hint and a failure does nothing.
				MyUITools.showViodelAd(new ShowAdCallBack() {

					@Override
					public void success() {
						FreeGift.freeAdCancel();
						MyData.gameData.setRolePurchased(roleID, true);
						MyData.achieventData.saveAchievementData(
								MyAchieventData.AchievementType.HaveRole, 1);
						GRecord.writeRecord(1, MyData.achieventData);
						GRecord.writeRecord(0, MyData.gameData);
						showRole(roleID);
					}

					@Override
					public void fail() {

					}

					@Override
					public void cancel() {
						FreeGift.hintADCancel();

					}
				}, 0);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

			} else if (actorName.equals("use")) {

				// Selecting the already-selected role neither saves nor plays a sound. The rebuild
				// afterwards swaps the use button's texture in changeButton.
				if (roleID != MyData.gameData.getRoleSelectId()) {
					MyData.gameData.setRoleSelectId(roleID);
					GRecord.writeRecord(0, MyData.gameData);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}
			} else if (actorName.equals("upgradeCancel")) {
				setHeartNums(MyCharacter.roleData.get(roleID));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			} else if (actorName.equals("try")) {
				// Starts a three-second outfit trial. The dressed flag is set in memory without
				// saving, so the status, hearts and winged skeleton all show the outfit. The
				// unnamed-branch overlay "mengban" covers the full 848×480 area and absorbs taps
				// until the trial ends.
				isTryClothe = true;
				// Overlay that blocks input while the outfit is being tried on
				Actor mengban = new Actor();
				mengban.setName("mengban");
				mengban.setBounds(0, 0, 848, 480);
				group.addActor(mengban);
				MyData.gameData.getRoleDressed()[roleID] = true;
				initRoleStatus();

				setHeartNums(MyCharacter.roleData.get(roleID));
				spine_role.setSpine(MyUITools.roleInset[roleID + 5]);
				spine_role.setAnimation(0, "animation", true);
				spine_role.addAnimation(1, State.withwing.name(), true,0);
				spine_role.setScale(0.5f);
				spine_role.addAction(Actions.sequence(
						Actions.scaleTo(1.2f, 1.2f, 0.1f),
						Actions.scaleTo(1, 1, 0.1f)));
				final GNumSprite number_tryTime = new GNumSprite(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), 3, "", 0,
						4);

				number_tryTime.setPosition(566, 322);
				group_clothe.addActor(number_tryTime);
				// Counts down from 3 s and shows the whole seconds, so the first frame already
				// reads 2. It also hides the pulsing label each frame, and returns true (finished)
				// once the time is used up, removing the number.
				GSimpleAction temp = new GSimpleAction() {

					float time = 3;

					@Override
					public boolean act(float delta) {
						time -= delta;
						number_tryTime.setNum((int) time);
						if (group.findActor("labelTry") != null) {
							group.findActor("labelTry").setVisible(false);
						}
						if (time > 0) {
							return false;
						} else {
							number_tryTime.remove();
							number_tryTime.clear();
							return true;
						}

					}

				};

				// Runs once after the countdown. It clears the trial flag, restores the unwinged
				// skeleton and dressed flag, shows the label again, rebuilds status and hearts,
				// and removes the overlay.
				GSimpleAction temp1 = new GSimpleAction() {

					@Override
					public boolean act(float delta) {
						isTryClothe = false;
						spine_role.setSpine(MyUITools.roleInset[roleID]);
						spine_role.setAnimation(0, "animation", true);
						MyData.gameData.getRoleDressed()[roleID] = false;
						spine_role.addAnimation(1, State.withoutwing.name(),
								true,0);
						spine_role.setScale(0.5f);
						spine_role.addAction(Actions.sequence(
								Actions.scaleTo(1.2f, 1.2f, 0.1f),
								Actions.scaleTo(1, 1, 0.1f)));
						group.findActor("labelTry")
						.setVisible(true);
						initRoleStatus();
						setHeartNums(MyCharacter.roleData.get(roleID));

						group.findActor("mengban").remove();
						return true;
					}

				};

				spine_role.addAction(Actions.sequence(temp, temp1));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

			} else if (actorName.equals("headRole0")
					|| actorName.equals("headRole1")
					|| actorName.equals("headRole2")
					|| actorName.equals("headRole3")
					|| actorName.equals("headRole4")
					|| actorName.equals("touchArea")) {
				if(isTryClothe){
					return;
				}
				// A tap centres the tapped head by shifting everything by 268 − roleX. Tapping the
				// role already shown stops here, with no sound and no rebuild.
				if (!isDragged) {
					MyHeadRole.moveList(268 - roleX, 0, list_headRole, 0);
					if(actorName.substring(8, actorName.length()).equals(""+roleID)){
						return;
					}
				} else {
					// After a drag, the strip snaps to the nearest 80 px slot using slot and rest.
					MyHeadRole.moveList(rest > 40 ? (slot + 1)
							* 80 + 28 - roleX : slot
							* 80 + 28 - roleX, 0, list_headRole, 0);

				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

				if (!isDragged && !actorName.equals("test")) {
					// The tapped head's digit becomes the new role. The preview fades out over 0.5
					// s, the skeleton is swapped to the dressed or undressed variant, then it
					// fades back in and plays the role's sound. The rebuild at the end of touchUp
					// refreshes the panels.
					roleID = Integer.parseInt(actorName.substring(8, 9));
					System.out.println("roleid=" + roleID);
					image_name.setTextureRegion(MyAssetsTools
							.getRegion(MyUITools.roleName[roleID]));
					AlphaAction fadeOut = Actions.alpha(0, 0.5f);
					GSimpleAction swapSpine = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID]?5:0)]);
							spine_role.setAnimation(0, "animation", true);
							if(MyData.gameData.getRoleDressed()[roleID]){
								spine_role.addAnimation(1,
										State.withwing.name(), true,0);
							}else{
								
	 							spine_role.addAnimation(1,
	 									State.withoutwing.name(), true,0);
							}
							spine_role.addAction(Actions.alpha(1, 0.5f));
							MyUItools.playRoleSound(roleID);
							return true;
						}

					};
					
					spine_role.addAction(Actions.sequence(fadeOut, swapSpine));
					isCanTouch = true;
				} else {
					// After a drag the new role is not known yet. The 0.1 s delay lets the
					// zero-duration snap apply and act rescale the heads, so the head with scale 1
					// is the one now centred. The full rebuild is done inside the action, and the
					// end of touchUp skips it.
					canChangeHead = false;
					SequenceAction select = Actions.sequence(
							Actions.delay(0.1f), new GSimpleAction() {

								@Override
								public boolean act(float delta) {
									for (int i = 0; i < list_headRole.size(); i++) {
										if (list_headRole.get(i).getScaleX() == 1) {
											roleID = Integer.parseInt(list_headRole
													.get(i).getName()
													.substring(8, 9));
											System.out.println("roleID" + roleID);
											break;
										}
									}

									image_name.setTextureRegion(MyAssetsTools
											.getRegion(MyUITools.roleName[roleID]));
									AlphaAction fadeOut = Actions.alpha(0, 0.5f);
									GSimpleAction swapSpine = new GSimpleAction() {

										@Override
										public boolean act(float delta) {
											spine_role.setSpine(MyUITools.roleInset[roleID+ (MyData.gameData
													.getRoleDressed()[roleID] ? 5
															: 0)]);
											spine_role.setAnimation(0, "animation",
													true);
											if (MyData.gameData.getRoleDressed()[roleID]) {
												spine_role
														.addAnimation(
																1,
																State.withwing
																		.name(),
																true, 0);

											} else {

												spine_role
														.addAnimation(
																1,
																State.withoutwing
																		.name(),
																true, 0);

											}
											spine_role.addAction(Actions.alpha(1, 0.5f));
											MyUItools.playRoleSound(roleID);

											return true;
										}

									};
									spine_role.addAction(Actions.sequence(fadeOut,
											swapSpine));

									isCanTouch = true;

									changeButton();
									initShape();
									initRoleStatus();
									initSkills();
									initClothe();
								
									setHeartNums(MyCharacter.roleData.get(roleID));
									return true;

								}

							});
					MyRoleDiaog.this.addAction(select);

				}
			} else if (actorName.equals("unclock")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				canChangeBtn = false;
				// The prompt text is built with this role's outfit cost before the shared prompt
				// dialog is taken from the factory and shown inside group. Its yes, no and cancel
				// names come back to this listener.
				MyPromptDialog.text = "是否花费"
						+ MyClothe.clotheData.get(roleID).getBuyCost()
						+ "勾玉购买时装或者人物升至满级自动领取";
				MyPromptDialog dialog = (MyPromptDialog) MyDialogFactory.getInstance()
						.getDialog(MyUITools.DIALOG_PROMPT);
				dialog.setName("promptDialog");
				group.addActor(dialog);

			} else if (actorName.equals("promptno")
					|| actorName.equals("promptcancel")) {
				canChangeBtn = false;
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

			} else if (actorName.equals("promptyes")) {
				MyCharacter character1 = MyCharacter.roleData.get(roleID);
				// The purchase fails only when diamonds are short and the role is not at max
				// level. At max level the outfit is granted without deducting anything.
				if (MyData.gameData.getDiamond() < MyClothe.clotheData.get(
						roleID).getBuyCost()
						&& character1.getLev() != character1.getLevelMax()) {
					MyHit.hint("勾玉不足", Color.WHITE, 75);
					MyUITools.lockOfDG();
				} else {
					if(character1.getLev() < character1.getLevelMax()){
						MyData.gameData.addDiamonds(-MyClothe.clotheData.get(
								roleID).getBuyCost());
					}
				
					MyData.gameData.setRoleBuyDressed(roleID, true);
					MyData.achieventData.saveAchievementData(
							MyAchieventData.AchievementType.HaveClothes, 1);
					GRecord.writeRecord(1, MyData.achieventData);
					GRecord.writeRecord(0, MyData.gameData);
					GEffectGroup zijianEffectGroup = new GEffectGroup();
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(585 - 10, 320,
							zijianEffectGroup);
					group.addActor(zijianEffectGroup);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜获得翅膀", Color.WHITE, 75);
					// The outfit row is rebuilt after a 0.6 s delay, so the unlock particle and
					// hint play before the controls change.
					group.addAction(Actions.sequence(Actions.delay(0.6f),
							new GSimpleAction() {

								@Override
								public boolean act(float delta) {
									initClothe();
									return true;
								}
							}));

				}
				canChangeBtn = false;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("dress")) {
				// The dressed flag is saved first, so the skeleton index here resolves to roleID +
				// 5. Undress mirrors this with + 0.
				MyData.gameData.setRoleDressed(roleID, true);
				GRecord.writeRecord(0, MyData.gameData);
				spine_role.setSpine(MyUITools.roleInset[roleID+ (MyData.gameData.getRoleDressed()[roleID] ? 5: 0)]);
				spine_role.setAnimation(0, "animation", true);
				spine_role.addAnimation(1, State.withwing.name(), true,0);
				spine_role.addAction(Actions.sequence(
						Actions.scaleTo(1.2f, 1.2f, 0.1f),
						Actions.scaleTo(1, 1, 0.1f)));
				GEffectGroup zijianEffectGroup = new GEffectGroup();
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(585 - 10, 320,
						zijianEffectGroup);
				group.addActor(zijianEffectGroup);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("Sure")) {
				// Closes the celebration overlay. Clearing the group also drops its endless star
				// action and its listener.
				group_show.remove();
				group_show.clear();
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("undress")) {
				MyData.gameData.setRoleDressed(roleID, false);
				GRecord.writeRecord(0, MyData.gameData);
				spine_role.setSpine(MyUITools.roleInset[roleID+ (MyData.gameData.getRoleDressed()[roleID] ? 5: 0)]);
				spine_role.setAnimation(0, "animation", true);
				spine_role.addAnimation(1, State.withoutwing.name(), true,0);
				spine_role.addAction(Actions.sequence(
						Actions.scaleTo(1.2f, 1.2f, 0.1f),
						Actions.scaleTo(1, 1, 0.1f)));
				GEffectGroup zijianEffectGroup = new GEffectGroup();
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(585 - 10, 320,
						zijianEffectGroup);
				group.addActor(zijianEffectGroup);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			// The full rebuild runs unless a branch turned it off or a trial is in progress. It
			// refreshes everything that depends on roleID, ownership or dressed state.
			if(canChangeBtn && canChangeHead && !isTryClothe){
				initClothe();
				changeButton();
				initShape();
				initSkills();
				initRoleStatus();
				setHeartNums(MyCharacter.roleData.get(roleID));
			}
			isCanTouch = true;

		}

	}

	@Override
	public void run(float delta) {
		super.run(delta);
		character = MyCharacter.roleData.get(roleID);
		this.roleLev = character.getLev();
		if (num_lev != null)
			num_lev.setNum(this.roleLev + "/");
		if(num_levMax!=null)
		num_levMax.setNum(character.getLevelMax());

		
	}

	@Override
	public void exit() {

	}

	private void initRole() {
		// A role id left by the settlement screen takes priority. The value −1 means none, and
		// then the saved selected role is shown.
		if (MySettlementScreen.buyRoleID == -1) {

			roleID = MyData.gameData.getRoleSelectId();

		} else {
			roleID = MySettlementScreen.buyRoleID;
		}
		GClipGroup clipGroup = new GClipGroup();
		group_role = new Group();
		list_headRole = new ArrayList<MyHeadRole>();
		image_lev = new MyImage(MyAssetsTools
				.getRegion(MyUITools.roleLev[MyData.gameData
						.getRoleAdvance()[roleID]]), 105, 140, 4);
		image_name = new MyImage(MyAssetsTools
				.getRegion(MyUITools.roleName[roleID]), 190, 123, 4);
		button_use = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2), 435, 345, 4);
		button_use.setName("use");
		button_use.setTouchable(Touchable.enabled);
		// Skeleton index roleID + 5 is the winged variant, used when the saved dressed flag is
		// true.
		spine_role = new SpineActor(MyUITools.roleInset[roleID+ (MyData.gameData.getRoleDressed()[roleID] ? 5: 0)]);
		spine_role.setPosition(240, 260);
		spine_role.setAnimation(0, "animation", true);
		if(MyData.gameData.getRoleDressed()[roleID]){
			spine_role.addAnimation(1, State.withwing.name(), true,0);
		}else{
		
			spine_role.addAnimation(1, State.withoutwing.name(), true,0);
		}
		// Heads start at x = 28 + i·80, from 28 to 748. The names map list index 0 to headRole4,
		// indexes 1–5 to headRole0–4, and 6–9 to headRole0–3. Each role's head to the right of
		// index 0 is therefore at index digit + 1.
		for (int i = 0; i < 10; i++) {
			MyHeadRole dong = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]), 28 + i * 80, 415, 4);
			dong.setID(i);
			dong.setTouchable(Touchable.enabled);
			dong.setName("headRole"
					+ (i == 0 ? 4 : (i > 5 ? (i - 6) : (i - 1))));
			list_headRole.add(dong);
			group_role.addActor(dong);
		}

		group.addActor(spine_role);
		Actor touchArea = new Actor();
		touchArea.setBounds(70, 135, 400, 235);
		touchArea.setName("touchArea");
		touchArea.setTouchable(Touchable.enabled);
		group.addActor(touchArea);

		// Only heads inside this clip rectangle are drawn, so wrapped heads appear and disappear
		// at its edges.
		clipGroup.setClip(73, 170, 401, 300);
		clipGroup.addActor(group_role);
		group.addActor(image_name);
		group.addActor(button_use);
		setHeartNums(MyCharacter.roleData.get(roleID));
		group.addActor(clipGroup);

		// Brings the current role's head to the centre slot. Example: roleID 0 means head 1 at 108
		// moves by +160 to 268, and roleID 2 is already at 268.
		MyHeadRole.moveList(268
				- list_headRole.get(1 + roleID).getX(), 0, list_headRole, 0);
		changeButton();
		MyUItools.playRoleSound(roleID);

	}

	/**
	 * Owned roles show use, upgrade and advance, with the use texture showing whether the role is
	 * selected. Unowned roles show the buy button with its cost, except role 1, which shows the
	 * watch-ad button instead when MyUITools.isNoAandBestirAd() is true.
	 */
	private void changeButton() {
		if(MyData.gameData.getRolePurchased()[roleID]){
			isGetRole = true;
		}else{
			isGetRole = false;
		}
		if (isGetRole) {
			button_buy.setVisible(false);
			image_costType.setVisible(false);
			num_cost.setVisible(false);
			button_use.setVisible(true);

			if (MyData.gameData.getRoleSelectId() != roleID) {

				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
			} else {
				button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON3));
			}

			button_upgrade.setVisible(true);
			button_advance.setVisible(true);
			button_kan.setVisible(false);
			particle_kan.setVisible(false);

		} else {
			button_use.setVisible(false);
			button_upgrade.setVisible(false);
			button_advance.setVisible(false);
			if (MyUITools.isNoAandBestirAd() && roleID == 1) {
				button_kan.setVisible(true);
				particle_kan.setVisible(true);
				button_buy.setVisible(false);
				image_costType.setVisible(false);
				num_cost.setNum(MyCharacter.roleData.get(roleID).getBuyCost());
				num_cost.setVisible(false);

			} else {
				button_kan.setVisible(false);
				particle_kan.setVisible(false);
				button_buy.setVisible(true);
				image_costType.setVisible(true);
				num_cost.setNum(MyCharacter.roleData.get(roleID).getBuyCost());
				num_cost.setVisible(true);
			}

		}
		// The particles follow their buttons here, so any later change to button visibility must
		// call this method again.
		particle_buy.setVisible(button_buy.isVisible());
		particle_advance.setVisible(button_advance.isVisible());
		particle_upgrade.setVisible(button_upgrade.isVisible());
	}

	/**
	 * Draws every skill from the role's getSkill3 list and greys the ones missing from the list
	 * for the current advance stage, 0 to 3. Skills whose image name is "0" are skipped and do not
	 * use a grid cell.
	 */
	public static void initSkills() {
		if (group_skill == null)
			group_skill = new Group();
		else {
			group_skill.remove();
			group_skill.clear();
		}
		int[] skillIds = null;
		ArrayList<Integer> hasSkillId = null;
		switch (MyData.gameData.getRoleAdvance()[roleID]) {
		case 0:
			skillIds = MyCharacter.roleData.get(roleID).getSkill0();
			hasSkillId = new ArrayList<Integer>();
			for (int i = 0; i < skillIds.length; i++) {
				hasSkillId.add(skillIds[i]);
			}
			break;
		case 1:
			skillIds = MyCharacter.roleData.get(roleID).getSkill1();
			hasSkillId = new ArrayList<Integer>();
			for (int i = 0; i < skillIds.length; i++) {
				hasSkillId.add(skillIds[i]);
			}
			break;
		case 2:
			skillIds = MyCharacter.roleData.get(roleID).getSkill2();
			hasSkillId = new ArrayList<Integer>();
			for (int i = 0; i < skillIds.length; i++) {
				hasSkillId.add(skillIds[i]);
			}
			break;
		case 3:
			skillIds = MyCharacter.roleData.get(roleID).getSkill3();
			hasSkillId = new ArrayList<Integer>();
			for (int i = 0; i < skillIds.length; i++) {
				hasSkillId.add(skillIds[i]);
			}
			break;
		}
		int index = -1;
		int[] allSkillIds = MyCharacter.roleData.get(roleID).getSkill3();
		for (int i = 0; i < allSkillIds.length; i++) {
			if (!"0".equals(MyData.roleSkillData.get(allSkillIds[i]).getImgName())) {
				index++;
				// Two icons per row, 60 px apart: the first counted icon goes at (82, 198), the
				// second at (142, 198), the third at (82, 258).
				int offx = index % 2 == 0 ? 0 : 60;

				MyImage kuang = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData
						.get(allSkillIds[i]).getImgName() + ".png"), 82 + offx, 198
						+ (index / 2) * 60, "skill" + allSkillIds[i],
						4, Touchable.enabled);
				kuang.setOrigin(kuang.getWidth() / 2, kuang.getHeight() / 2);
				kuang.setScale(0.7f);
				if (!hasSkillId.contains(MyData.roleSkillData.get(allSkillIds[i])
						.getId())) {
					kuang.setColor(Color.GRAY);
				}
				group_skill.addActor(kuang);
			}

		}
		group.addActor(group_skill);
	}

	/**
	 * Draws the ability hexagon centred at (653, 190) from the saved level. It also refreshes the
	 * advance badge on image_lev, which must already exist.
	 */
	public static void initShape() {
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}

		image_lev.setTextureRegion(MyAssetsTools
				.getRegion(MyUITools.roleLev[MyData.gameData
						.getRoleAdvance()[roleID]]));

		int lev = MyData.gameData.getRoleLev()[roleID];
		for (int i = 0; i < ability.length; i++) {
			switch (i) {
			case 0:
				// Each plotted stat is scaled so that reaching its divisor (7, 100, 7, 7, 7 or
				// 450) gives an 85 px radius. For example, getMagnet returning 7 puts vertex 0 85
				// px from the centre.
				ability[i] = 85 * (MyUITools.getMagnet(roleID, lev) / 7);
				break;
			case 1:
				ability[i] = 85 * (MyUITools.getFlyCoin(roleID, lev) / 100);
				break;
			case 2:
				ability[i] = 85 * (MyUITools.getBig(roleID, lev) / 7);

				break;
			case 3:
				ability[i] = 85 * (MyUITools.getEscalator(roleID, lev) / 7);
				break;
			case 4:
				ability[i] = 85 * (MyUITools.getRush(roleID, lev) / 7);
				break;
			case 5:
				ability[i] = 85 * (MyUITools.getHunt(roleID, lev) / 450);
				break;
			case 6:
				ability[i] = MyUITools.getScore(-1, lev);
				break;
			case 7:
				ability[i] = MyUITools.getGold(-1, lev);
				break;
			case 8:
				ability[i] = 0;
				break;
			case 9:
				ability[i] = 0;
				break;
			}
		}

		// Vertices are 60° apart, each at its own stat's radius. Vertex 2 lies to the right at
		// (653 + r, 190), and vertex 5 to the left.
		for (int i = 0; i < 6; i++) {
			float x = 0, y = 0;
			switch (i) {
			case 0:
				x = 653 - ability[i] / 2;
				y = (float) (190 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 1:
				x = 653 + ability[i] / 2;
				y = (float) (190 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 2:
				x = 653 + ability[i];
				y = 190;
				break;
			case 3:
				x = 653 + ability[i] / 2;
				y = (float) (190 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 4:
				x = 653 - ability[i] / 2;
				y = (float) (190 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 5:
				x = 653 - ability[i];
				y = 190;
				break;
			}
			position[i][0] = x;
			position[i][1] = y;
			GShapeSprite dot = new GShapeSprite();
			dot.setColor(MyUITools.color_point);
			dot.createCircle(true, x, y, 2.5f);
			group_shape.addActor(dot);
		}
		// A fan of six triangles from the centre joins each vertex to the next, wrapping 5 back to
		// 0, which fills the hexagon.
		for (int i = 0; i < 6; i++) {
			GShapeSprite shape = new GShapeSprite();
			shape.setColor(MyUITools.color_triangle);
			shape.createTriangle(true, 653, 190, position[i][0],
					position[i][1], position[i + 1 > 5 ? 0 : i + 1][0],
					position[i + 1 > 5 ? 0 : i + 1][1]);
			group_shape.addActor(shape);
		}
		group.addActor(group_shape);
	}

	/**
	 * Rebuilds the level readout. During a trial, the second number switches to another number
	 * atlas and moves down 2 px; run overwrites both values every frame.
	 */
	public static void initRoleStatus() {
		if (group_roleStatus != null) {
			group_roleStatus.remove();
			group_roleStatus.clear();
		}
		MyImage image_lvImg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56), 279 + 16,
				150, 4);
		num_lev = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14),
				MyCharacter.roleData.get(roleID).getLev() + "/",
				"/", 0, 0);
		num_lev.setPosition(image_lvImg.getX() + 30, image_lvImg.getY() - 10);
		num_levMax = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14),
				MyData.gameData.getRoleLev()[roleID] + "/", 
				"/", 0, 0);
		num_levMax.setPosition(num_lev.getX() + num_lev.getWidth(), image_lvImg.getY() - 10);
		if(isTryClothe){
			num_levMax.setAtlasRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11),"");
			num_levMax.setY(num_levMax.getY()-2);
		}
		group_roleStatus.addActor(image_lvImg);
		group_roleStatus.addActor(num_lev);
		group_roleStatus.addActor(num_levMax);
		group.addActor(group_roleStatus);
		

	}

	/**
	 * Filled hearts = getHpMin plus the number of getHpLevAdd thresholds the level has reached.
	 * Example: HpMin 3, thresholds {5, 10, 20} and level 12 give 5. A background row of getHpMax
	 * hearts is drawn first, then the filled count on top from the left, 38 px apart. Unlike the
	 * other panels, a new group is created on every call.
	 */
	public static void setHeartNums(MyCharacter character) {
		if (group_heart != null) {
			group_heart.remove();
			group_heart.clear();
		}

		group_heart = new Group();
		heartNums = character.getHpMin();
		int levelsReached = 0;
		int[] hpLevAdd = character.getHpLevAdd();
		for (int i = 0; i < hpLevAdd.length; i++) {
			if (character.getLev() >= hpLevAdd[i]) {
				levelsReached++;
			}
		}
		heartNums += levelsReached;
		for (int i = 0; i < character.getHpMax(); i++) {

			MyImage heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER54),
					270 + i * 38, 121, 4);

			group_heart.addActor(heart);

		}
		for (int i = 0; i < heartNums; i++) {
			MyImage heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55),
					270 + i * 38, 121, 4);

			group_heart.addActor(heart);

		}
		image_lev.setTextureRegion(MyAssetsTools
				.getRegion(MyUITools.roleLev[MyData.gameData
						.getRoleAdvance()[roleID]]));
		group.addActor(group_heart);

	}

	/**
	 * Opens a top-layer celebration for role id, reusing group_show after clearing it. The
	 * listener added here is what handles the "Sure" tap.
	 */
	public void showRole(int id) {
		if (group_show != null) {
			group_show.remove();
			group_show.clear();
		} else {
			group_show = new Group();
		}
		GEffectGroup effectGroup = new GEffectGroup();
		group_show.addListener(new MyInputListener());
		MyImage di = new MyImage(PAK_ASSETS.IMG_BG2, 0, 0, 0, Touchable.enabled);
		group_show.addActor(di);
		group_show.addActor(effectGroup);
		// The name and the Spine actor both grow from scale 0 to 1 over 0.6 s with a swing-out
		// curve, while the Sure button fades in over the same time.
		MyImage image_name = new MyImage(MyUITools.roleName[id],
				424, 50, 4);
		image_name.setScale(0);
		image_name.setOrigin(image_name.getWidth() / 2, image_name.getHeight() / 2);
		image_name.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
		group_show.addActor(image_name);
		SpineActor spineActor = new SpineActor(MyUITools.roleInset[id]);
		spineActor.setAnimation(0, "animation", true);
		if(MyData.gameData.getRoleDressed()[id]){
			spineActor.addAnimation(1, State.withwing.name(), true,0);
		}else{
			spineActor.addAnimation(1, State.withoutwing.name(), true,0);
		}
		spineActor.setPosition(424, 235);
		spineActor.setScale(0);
		spineActor.setOrigin(spineActor.getWidth() / 2, spineActor.getHeight() / 2);
		spineActor.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
		group_show.addActor(spineActor);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得新人物", Color.WHITE, 25);

		MyImgButton sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
				424, 405, "Sure", 4);
		sure.setColor(1, 1, 1, 0);
		sure.addAction(Actions.alpha(1,0.6f));
		group_show.addActor(sure);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spineActor.getX(),
				spineActor.getY() - 20, effectGroup);
		// Never returns true, so a star burst is spawned at a random spot every tenth frame for as
		// long as the overlay exists. It stops only when "Sure" clears the group.
		group_show.addAction(new GSimpleAction() {

			private int frameCount;

			@Override
			public boolean act(float delta) {
				frameCount++;
				if(frameCount % 10 == 0){
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450),
					effectGroup);
				}
				return false;
			}
		});
		GStage.addToLayer(GLayer.top, group_show);

	}
}
