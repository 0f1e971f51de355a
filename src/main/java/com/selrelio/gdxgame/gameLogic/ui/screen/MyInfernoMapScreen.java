/*
 * Builds the inferno level map: five background panels in a draggable strip carrying 30 level
 * buttons with earned stars, a boss on every fifth open level, three star-gated chests and two
 * paid gates before levels 11 and 21. init first sums the earned stars into starNum, because the
 * chest and gate logic compares against that total. Taps on the map, HUD and panels go through the
 * inner MyInputListener, which dispatches on the target actor's name. Chest taps open a reward
 * overlay on the top layer that can grant a role or mount and rewrite the save record. The screen
 * pushes its ID on the shared screen stack and pops it in exitAction.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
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
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyInfernoMapScreen extends GScreen {

	/**
	 * group is the root on the map layer; group_map is the scrolling strip; group_static holds the
	 * fixed HUD; group_box holds the chests and is rebuilt by initBox; group_boxOpen is the reward
	 * overlay, reused between openings.
	 */
	private Group group, group_static, group_map,group_box, group_boxOpen;
	/**
	 * Created in init before initMap, which spawns a particle into it before it is attached to
	 * group_map; replaced when a gate is unlocked.
	 */
	private GEffectGroup effect;
	/**
	 * x of the last open level, used once in initMap to scroll there.
	 */
	private float mapOffx;
    /**
     * starNum is set only in init; openStarNum and openRankID carry the chosen gate from the
     * actor10/actor20 taps to the promptyes tap; rewardType is stored by showBoxOpen.
     */
    private int starNum,openStarNum, openRankID, rewardType;
	@Override
	public void init() {
		GMain.payInter.setGDT(1);
		this.backNum = 0;
		group = new Group() ;
		group.addListener(new MyInputListener());
		effect=new GEffectGroup();
		
		// Each level stores its earned stars, so levels with 3, 2 and 0 stars give starNum 5.
		for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++) {
			starNum += MyData.gameData.getInfernoStar()[i];
		}

		// Order matters: initMap adds group_map to group, and initMenu creates group_static, which
		// initLibao then adds to.
		initMap();
		initMenuBar();
		initMenu();
		initLibao();

		group_map.addActor(effect);
		// Added after group_map, so the HUD draws over the map.
		group.addActor(group_static);
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyInferno;
		// The stack must be non-empty here; the ID is pushed only if it is not already on top, so
		// returning to this screen adds no duplicate.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}
	/**
	 * Places one bobbing chest whose region depends on its opened flag. An unopened chest shows
	 * either the star count it needs (too few stars) or a bobbing lock (enough stars). A tap
	 * passes whether starNum meets starNeed to showBoxOpen.
	 */
	private void addbx(Group group,float x,float y,int starNeed,final int id){
		final MyImgButton box=new MyImgButton(MyAssetsTools.getRegion(MyData.gameData.getInfernoBXopen()[id] ? 323:320), x, y, "bx"+id, 4);
		box.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
				Actions.delay(0.1f))));
		group.addActor(box);
		if(!MyData.gameData.getInfernoBXopen()[id]){
			// For example starNeed 60 with starNum 45 shows the star icon and the number 60.
			if(starNeed>starNum){
				MyImage star=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO13), x, y+70, 4);
				GNumSprite starNeedNum=new GNumSprite(389, starNeed, 0, (byte) 4);
				starNeedNum.setPosition(star.getX()-7, star.getY());
				group.addActor(star);
				group.addActor(starNeedNum);
			}else{
				MyImage lock=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO14), x, y+20, 4);
				lock.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
						Actions.delay(0.1f))));
				group.addActor(lock);
			}
		}
		box.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Chest ids 0 to 2 map to the same reward id; any other id falls back to reward 0
				// and type 0.
				int id1 = 0;
				int rewardType =0;
				switch (id) {
				case 0:
					id1 = 0;
					rewardType = 0;
					break;
				case 1:
					id1 = 1;
					rewardType = 0;
					break;
				case 2:
					id1 = 2;
					rewardType = 1;
					break;
				default:
					break;
				}
				showBoxOpen(starNeed<=starNum,id1,rewardType);
			}
		});
	}
	@Override
	public void run() {
	}

	@Override
	public void dispose() {

		group.remove();
		group.clear();
		GStage.clearAllLayers();

	}

	/**
	 * touchDown accepts only pointer 0, so touchUp runs only for the first finger. touchUp ignores
	 * unnamed targets and acts on the actor name.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if( pointer == 0){
				return true;
			}
			return false;	
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			String name = event.getTarget().getName();

			if (name == null || pointer>1) {
				return;
			}
			if (name.contains("inferno")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Buttons are named "inferno"+index; the 7-character prefix is cut off and 1
				// added, so "inferno4" stores rank 5 before the prepare screen opens.
				MyGamePlayData.infernoRankID = Integer.parseInt(name.substring(7, name.length()))+1;
				System.out.println("======" + MyGamePlayData.infernoRankID);
				System.out.println(name.substring(7, name.length()));
				setScreen(new MyGamePrepareScreen());
			}

			if (name.equals("back")) {
				exitAction(false);
			} else if (name.equals("shop")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// positionID is set before the switch so the shop screen opens at that position: 0
				// shop, 1 gold, 2 diamond, 3 power.
				MyShopDialog.positionID=0;
				setScreen(new MyShopScreen());
			} else if (name.equals("treasure")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				setScreen(new MyTreasureScreen());
			} else if (name.equals("mission")) {
				setScreen(new MyTaskScreen());
			} else if (name.equals("power")) {
				MyShopDialog.positionID=3;
				setScreen(new MyShopScreen());
			} else if (name.equals("gold")) {
				MyShopDialog.positionID=1;
				setScreen(new MyShopScreen());
			} else if (name.equals("diamond")) {
				MyShopDialog.positionID=2;
				setScreen(new MyShopScreen());
			} else if (name.equals("actor10")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Stars still missing for the gate; none (never a negative count) once enough are
				// owned, so the gate then opens free.
				openStarNum=Math.max(0, 28-starNum);
				initUnlockPanel(openStarNum);
				// Set after the panel is built; promptyes uses it for the flag index (10/10 = 1,
				// 20/10 = 2) and for the "actor" and "particle" names.
				openRankID=10;
			} else if (name.equals("actor20")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// For example starNum 40 leaves 18 missing stars, a cost of 90 diamonds.
				openStarNum=Math.max(0, 58-starNum);
				initUnlockPanel(openStarNum);
				openRankID=20;
			} else if (name.equals("promptno")
					|| name.equals("promptcancel")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				// Shrinks the inner panel to zero, then removes the whole overlay with its dimming
				// rectangle; the action returns true, so it runs once.
				ScaleToAction action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction removeAction = new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						group.findActor("groupUnlockAll").remove();
						return true;
					}
				};
				group.findActor("groupUnlock").addAction(Actions.sequence(action,removeAction));
			} else if (name.equals("promptyes")) {
				// Each missing star costs 5 diamonds; with no stars missing the unlock is free.
				if (MyData.gameData.getDiamond() >= openStarNum*5) {
					MyData.gameData.addDiamonds(-openStarNum*5);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
					// The flag is saved before the gate actor is removed, so the next init builds
					// no gate.
					MyData.gameData.getBigInfernoOpen()[openRankID/10]=1;
					GRecord.writeRecord(0, MyData.gameData);
					group.findActor("actor"+openRankID).remove();
					
					// The effect goes into the root group, not the scrolling map, so the map's x
					// offset is added to put the particle over the gate where it currently sits.
					float px=group_map.getX()+group.findActor("particle"+openRankID).getX();
					float py=group.findActor("particle"+openRankID).getY();
					// The effect field now points to the new group; the old one stays inside
					// group_map.
					effect=new GEffectGroup();
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO2).create(px, py, effect);
					group.addActor(effect);
					// The lock particle is removed only after its position has been read.
					group.findActor("particle"+openRankID).remove();
					GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);
				} else {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyHit.hint("勾玉不足", Color.WHITE, 75);
					MyUITools.lockOfDG();
				}
				// The panel closes whether or not the unlock succeeded.
				ScaleToAction action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction removeAction = new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						group.findActor("groupUnlockAll").remove();
						return true;
					}
				};
				group.findActor("groupUnlock").addAction(Actions.sequence(action,removeAction));
			}

			super.touchUp(event, x, y, pointer, button);
		}
	}

	/**
	 * Builds everything that scrolls: five 848-wide panels (4240 in total, the width given to the
	 * drag listener), level buttons, stars, numbers, bosses and gates.
	 */
	private void initMap() {
		group_map = new Group();
		
		int[] imgMap = { 316, 317, 318};
		int[] imgStar = { 492, 493, 494};
		int[] imgBg = {554,555,556,557,558};
		
		for (int i = 0; i < 5; i++) {
			MyImage map = new MyImage(imgBg[i], 0 + i * 848, 0, 0, Touchable.disabled);
			map.setCanDrawOutside(true);
			map.setTouchable(Touchable.enabled);
			group_map.addActor(map);
		}
		
		// Spawned into effect before effect is added to group_map in init.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DADITU_EFFECT005).create(2120, 240, effect);
		
		for (int i = 0; i < 30; i++) {
			if(i==0){
				// The first level is forced open every time the map is built.
				MyData.gameData.getInfernoOpen()[i]=1;
			}
			// The place's image name is parsed as an index into imgMap.
			int imgID = Integer.parseInt(MyData.infernoMapPlace.get(i).getImgName());
			int x = MyData.infernoMapPlace.get(i).getX();
			int y = MyData.infernoMapPlace.get(i).getY();
			
			// Only open levels get a button, named "inferno"+i for the listener.
			if(MyData.gameData.getInfernoOpen()[i]!=0){
				MyImgButton img = new MyImgButton(MyAssetsTools.getRegion(imgMap[imgID]), x, y,
						"inferno" + i, 0);
				img.setCanDrawOutside(true);
				group_map.addActor(img);
				
				// Star k is offset (k-1)*26 from the button centre, so three stars sit at -26, 0
				// and +26, with the middle one 5 px higher.
				for (int k = 0; k < MyData.gameData.getInfernoStar()[i]; k++) {
					MyImage star = new MyImage(MyAssetsTools.getRegion(imgStar[k]), img
							.getX()+img.getWidth()/2+ (k-1) * 26, k==1? img.getY() + 100:img.getY() + 95, 4,true);
					star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
					star.setScale(0.3f);
					group_map.addActor(star);
				}
			}
		}
		
		for (int i = 0; i < 30; i++) {

			int x = MyData.infernoMapPlace.get(i).getX();
			int y = MyData.infernoMapPlace.get(i).getY();
			GNumSprite level = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER9), (i+1), "", -4, 4);
			level.setPosition(x+36, y+10);
			
			// Every fifth level (indices 4, 9, …) gets no number, since a boss stands there.
			if((i+1)%5!=0){
				group_map.addActor(level);
			}
		}
		
		for (int i = 0; i < 30; i++) {
			float scale=0;
			int bossx=0,bossy=0;
			float bx=0,by=0;
			if(MyData.gameData.getInfernoOpen()[i]!=0){
				if((i+1)%5==0){
					if(MyData.gameData.getInfernoOpen()[i]!=0){
						// Boss index from level: i = 14 gives num 2; indices 4 to 29 give bosses 0
						// to 5.
						int num=(i+1)/5-1;
						SpineActor boss= new SpineActor(MyUITools.bossSpine[num]);
						boss.setAnimation(0, "move", true);

						switch (num) {
						case 0:
							scale=0.5f;
							bossx=718;
							bossy=330;
							bx=30;
							by=20;
							break;
						case 1:
							scale=0.8f;
							bossx=1491;
							bossy=242;
							bx=35;
							by=20;
							break;
						case 2:
							scale=0.8f;
							bossx=2056;
							bossy=344;
							bx=30;
							by=20;
							break;
						case 3:
							scale=0.5f;
							bossx=2818;
							bossy=162;
							bx=30;
							by=20;
							break;
						case 4:
							scale=0.5f;
							bossx=3492;
							bossy=218;
							bx=40;
							by=30;
							break;
						case 5:
							scale=0.5f;
							bossx=4112;
							bossy=167;
							bx=30;
							by=20;
							
							break;
						default:
							break;
						}
						boss.setScale(scale);
						// Each boss's scale, base position and small extra offset come from the
						// switch above.
						boss.setPosition(bossx+bx, bossy+by);
						group_map.addActor(boss);
					}
				}
			}
		}

		for (int i = 0; i < 30; i++) {

			int x = MyData.infernoMapPlace.get(i).getX();
			int y = MyData.infernoMapPlace.get(i).getY();
			// Gates at indices 10 and 20 exist while their bigInfernoOpen flag is 0: a particle
			// named "particle"+i and an invisible 60×60 touchable actor named "actor"+i that the
			// listener turns into an unlock panel.
			if (i == 10 || i == 20) {
				if (MyData.gameData.getBigInfernoOpen()[i/10] == 0) {
					MyImage lock = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO11), x+29, y+30, 4,true);
					lock.setName("lock" + i);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO1).create(x + 29, y+34, group_map).setName("particle" + i);
					Actor actor_lock = new Actor();
					actor_lock.setBounds(x, y, 60, 60);
					actor_lock.setTouchable(Touchable.enabled);
					actor_lock.setName("actor" + i);
					group_map.addActor(actor_lock);
					
				}
			}
		}

		// Drag listener over the full 848*5 strip width.
		group_map.addListener(MyUItools.getMoveListener(group_map, 848*5, MyUITools.SCREEN_WIDTH, 15,
				true));

		// Chests go into group_map, so they scroll with the map.
		initBox();
		group.addActor(group_map);

		// scroll the map towards the last opened level
		for (int i = 0; i < 31; i++) {
			// The first closed level stops the search, and the map scrolls to the level before it.
			if (MyData.gameData.getInfernoOpen()[i] == 0) {
				this.mapOffx = MyData.infernoMapPlace.get(i-1).getX();
				break;
			}	
		}
		// The offset is capped at 3992, and 600 px (480*1.25) is subtracted so the level sits 600
		// px from the left; 2000 gives moveTo(-1400, 0), and anything under 600 gives 0.
		mapOffx = Math.min(3992f, mapOffx);
		group_map.addAction(Actions.moveTo(-Math.max(0, mapOffx - 480 * 1.25f),
				0));
	}
	
	/**
	 * Reuses group_box: it is emptied and refilled, so the chests show the current opened flags;
	 * showBoxOpen's confirm calls this after a reward. The chests need 30, 60 and 90 stars.
	 */
	private void initBox(){
		if(group_box!=null){
			group_box.remove();
			group_box.clear();
		}else{
			group_box=new Group();
		}
		
		addbx(group_box, 765,105,30,0);
		addbx(group_box, 2238,150,60,1);
		addbx(group_box, 3725,215,90,2);
		
		group_map.addActor(group_box);
	}

	private void initMenu() {
		group_static = new Group();

		MyMenuBar menuBar = new MyMenuBar() {

		};
		menuBar.setName("menuBar");
		group_static.addActor(menuBar);

		// The star frame and total start at y -32 and bounce up 480 px in 0.3 s.
		MyImage star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), 80, -32, 4);
		star.setName("starFrame");
		star.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));

		GNumSprite starnum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03), starNum,
					"", -3, 4);
		starnum.setName("starNum");
		starnum.setPosition(90, -32);
		starnum.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));
		
		group_static.addActor(star);
		group_static.addActor(starnum);
	}


	private void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {

		};
		this.group.addActor(menuBar);
	}
	
	/**
	 * Builds the gate prompt: a full-screen dimming rectangle in "groupUnlockAll" and a panel in
	 * "groupUnlock" showing the missing stars and their cost at 5 diamonds each. Button names
	 * match the listener branches, and the overlay goes into the root group, whose listener
	 * handles them.
	 */
	private void initUnlockPanel(int missingStarNum) {	
		if (missingStarNum < 0) {
			
			missingStarNum = 0;
		}
		
		Group group_all = new Group();
		group_all.setName("groupUnlockAll");
		
		Group group = new Group();
		// The close action scales the panel around this origin.
		group.setOrigin(424, 240);
		group.setName("groupUnlock");
		
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		shapeSprite.setColor(MyGamePlayData.mengBanColor);
		
		MyImage img_UnlockFree = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 255, 4);

		MyImage img_remind = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 115, 4);
		MyImage img_starFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL10), 424, 249, 4);
		
		GNumSprite starSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), missingStarNum,"", -4, 4);
		starSprite.setPosition(370, 203);
		
		GNumSprite diamondnum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11),missingStarNum*5, "", -4, 4);
		diamondnum.setPosition(385, 232);
		
		MyImgButton promptno = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325,
				365, "promptno", 4);
		MyImgButton promptyes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540,
				365, "promptyes", 4);
		MyImgButton promptCancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 671, 95, "promptcancel", 4);
		group_all.addActor(shapeSprite);
		group.addActor(img_UnlockFree);
		group.addActor(img_remind);
		group.addActor(img_starFrame);
		group.addActor(starSprite);
		group.addActor(diamondnum);
		group.addActor(promptCancel);
		group.addActor(promptno);
		group.addActor(promptyes);
		group_all.addActor(group);
		this.group.addActor(group_all);

	}
	
	private void initLibao(){
		Group group_libao=new Group();
		// The gift group starts fully transparent and fades in over 0.3 s.
		ParallelAction action1=Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingIn),Actions.alpha(1, 0.3f, Interpolation.pow5In));
		
		MyImgButton treasure=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 730, 436, "treasure", 4);
		MyImgButton shop=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 440, "shop", 4);
		group_libao.setColor(1, 1, 1, 0);
		group_libao.addAction(action1);
		// Particles go straight into group_static rather than the fading group, and the group
		// added later draws the buttons over them.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(shop.getX(), shop.getY(), group_static);
		
		// The treasure button and its particle are added only when getAB() is non-zero.
		if(GMain.payInter.getAB()!=0){
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(treasure.getX(), treasure.getY(), group_static);
			group_libao.addActor(treasure);
		}
		group_libao.addActor(shop);
		
		group_static.addActor(group_libao);
	}
	
	/**
	 * Shows the reward overlay on the top layer with the role or mount image and its spine, a
	 * confirm button and ongoing star bursts. When isGet is false nothing is granted, and the
	 * reward is only shown.
	 */
	public void showBoxOpen(final Boolean isGet,final int rewardID,int rewardType){
		if(group_boxOpen!=null){
			group_boxOpen.remove();
			group_boxOpen.clear();
		}else{
			group_boxOpen=new Group();
		}
		GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
		final GEffectGroup effect=new GEffectGroup();
		group_boxOpen.addListener(new MyInputListener());
		MyImage bg=new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.enabled);
		group_boxOpen.addActor(bg);
		group_boxOpen.addActor(effect);
		
		int id = 0;
		String spine=null;
		// With isGet, the purchase flag and the chest's opened flag are set and the record
		// written; the display ids are chosen either way.
		switch (rewardID) {
		case 0:
			if(isGet){
				MyData.gameData.getRolePurchased()[1]=true;
				MyData.gameData.getInfernoBXopen()[0]=true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			id=MyUITools.roleName[1];
			spine=MyUITools.roleInset[1];
			break;
		case 1:
			if(isGet){
				MyData.gameData.getRolePurchased()[2]=true;
				MyData.gameData.getInfernoBXopen()[1]=true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			id=MyUITools.roleName[2];
			spine=MyUITools.roleInset[2];
			break;
		case 2:
			if(isGet){
				MyData.gameData.getMountPurchased()[2]=true;
				MyData.gameData.getInfernoBXopen()[2]=true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			id=MyUITools.mountName[2];
			spine=MyUITools.mountInset[2];
			break;
		default:
			break;
		}
		
		this.rewardType =rewardType;

		MyImage head=new MyImage(id, 424, 50, 4);
		// The head and spine grow from scale 0 to 1 over 0.6 s.
		head.setScale(0);
		head.setOrigin(head.getWidth()/2, head.getHeight()/2);
		head.addAction(Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut));
		group_boxOpen.addActor(head);
		
		SpineActor roleSpine=new SpineActor(spine);
		roleSpine.setAnimation(0, "animation", true);
		roleSpine.setPosition(424, 250);
		roleSpine.setScale(0);
		roleSpine.setOrigin(roleSpine.getWidth()/2, roleSpine.getHeight()/2);
		roleSpine.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
		
		group_boxOpen.addActor(roleSpine);
		
		MyImgButton sureButton=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 440, "Sure", 4);
		sureButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Confirming repeats the opened flag and save, and initBox rebuilds the chests so
				// this one shows as open; getName also sets the purchase flag again.
				if(isGet){
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜获得"+getName(rewardID), Color.WHITE, 25);
					MyData.gameData.getInfernoBXopen()[rewardID]=true;
					GRecord.writeRecord(0, MyData.gameData);
					initBox();
				}
				// The overlay is emptied on close, which also drops its running actions, and is
				// reused next time.
				group_boxOpen.remove();
				group_boxOpen.clear();
			}
		});
		sureButton.setColor(1, 1, 1, 0);
		sureButton.addAction(Actions.alpha(1, 0.6f));
		
		group_boxOpen.addActor(sureButton);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(roleSpine.getX(), roleSpine.getY()-20, effect);
		
		// Returns false, so it keeps running while attached; every 10th call spawns a burst at a
		// random point in 30..818 by 30..450.
		final GSimpleAction particle=new GSimpleAction(){
			private int index;
			@Override
			public boolean act(float delta) {
				index++;
				if(index%10==0){
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}
				return false;
			}
		};
		group_boxOpen.addAction(particle);
		GStage.addToLayer(GLayer.top, group_boxOpen);		
		
	}

	@Override
	public void exitAction(boolean isBack) {

		// Exits other than the back key always go back; back-key exits are counted in backNum so
		// only the first is handled. init resets the count to 0.
		if (backNum < 1 || !isBack) {
			// This screen's ID is popped first, so the new last entry is the screen to return to.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			MyUITools.goBack(this,
					MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));

			if (isBack) {
				backNum++;
			}
		}
	}
	/**
	 * Returns the display name for a reward id and, like showBoxOpen, sets that reward's purchase
	 * flag; an unknown id returns an empty string and sets nothing.
	 */
	private String getName(int id){
		String rewardName;
		switch (id) {
		case 0:
			MyData.gameData.getRolePurchased()[1]=true;
			rewardName="蝎子大王";
			break;
		case 1:
			MyData.gameData.getRolePurchased()[2]=true;
			rewardName="金蛇夫人";
			break;
		case 2:
			MyData.gameData.getMountPurchased()[2]=true;
			rewardName="业火麒麟";
			break;
		default:
			rewardName = "";
			break;
		}
		return rewardName;
	}
}
