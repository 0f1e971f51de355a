/*
 * Builds a scene2d dialog with three tabs, selected by the static selectID: 0 for main quests, 1
 * for daily tasks and 2 for achievements. init creates the root group and its two child groups,
 * then getGroup fills them through initSelect, which draws the title, close image and tab shades,
 * and initPanel, which draws the scrolling reward list. initPanel draws each row with drawPublic,
 * which reads live progress through the getTargetNum family, while the isDone family decides
 * whether a row shows a claim button. One listener routes every touch by the name of the touched
 * actor: claiming a reward, switching tab or closing. The static isTaskRewardCanGet repeats the
 * panel's sorting without drawing, so other screens can ask whether any reward is waiting.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMainQuest;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchievement;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

import java.util.ArrayList;

/**
 * Dialog actor that slides in from above the screen; everything it shows lives under the inner
 * group field.
 */
public class MyTaskDialog extends MyGroup implements MyDialog{
	/**
	 * group is the root added to this actor; group_panel holds the list rows and is emptied on
	 * every refresh; group_select holds the title, the close image and the tab shades.
	 */
	private Group group,group_panel,group_select;
	private MyImage image_title;
	/**
	 * Shared by the static helpers and by setSelectID; the values 0 to 2 index titleIds and
	 * iconIds, so any other value makes those array lookups throw.
	 */
	private static int selectID;		//0：事迹		1：日常		2：成就
	/**
	 * Set to true only inside init's tutorial branch; this class never reads it.
	 */
	public static boolean isGoBigMap;
	/**
	 * Rebuilt on each refresh of tab 0 and drawn in the order done, do, get, so rows take
	 * consecutive slots across the three lists.
	 */
	private ArrayList<MyMainQuest> list_mainQuest_done,list_mainQuest_do,list_mainQuest_get;
	/**
	 * For tab 2, done holds finished but unclaimed achievements, do holds unfinished ones and get
	 * holds claimed ones; drawing them in that order puts claimable rows at the top.
	 */
	private ArrayList<MyAchievement> list_achievement_done,list_achievement_do,list_achievement_get;
	
	
	@Override
	public void init() {
		group = new Group();
		initGroup();
		initData();
		//初始化任务引导
		MyData.teach.setMainQuest(true);
		if(!MyData.teach.isMainQuest()){
			MyData.teach.setMainQuest(true);
			isGoBigMap = true;
			GRecord.writeRecord(3, MyData.teach);
			setSelectID(1);
		}
		// Listening on the dialog itself lets touches on any child reach MyInputListener, where
		// the event target's name picks the action.
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog sits 480 up while the inner group moves down 480 over 0.3 seconds with
		// pow5Out easing, so the content ends at 480 - 480 = 0 on the stage.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}
	
	private void initData() {
		selectID = 0;
	}

	private void initGroup() {
		group_panel = new Group();
		group_select = new Group();
	}

	/**
	 * Routes taps by actor name. touchDown accepts only pointer 0, so scene2d sends the matching
	 * touchUp for the first finger only.
	 */
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			return pointer==0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// Actors without a name, such as backgrounds, labels and progress bars, end here
			// without any action.
			String name = event.getTarget().getName();
			if(name==null||pointer>1){
				return;
			}
			// Claim buttons are named "get" followed by an id, and substring(3) parses that id
			// back, so "get7" yields 7. After the tab-specific bookkeeping, the reward is added,
			// all three records are saved whatever the tab, and initPanel redraws the list so that
			// the button becomes a claimed label.
			if(name.contains("get")){
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				MyReward.reward reward_type = null;
				int reward_num = 0;
				switch (selectID) {
				case 0:		//事迹
					// Quest i counts as claimed when i is below the finish count, so claiming
					// advances that count by exactly one and the next quest in sequence becomes
					// the first open row.
					MyData.gameData.setMainQusetFinishNum(MyData.gameData.getMainQusetFinishNum()+1);
					// The id comes from getId() on the button, but here it is used as a list
					// position, so quest ids must equal their positions in mainQuestData.
					MyMainQuest mainQuest = MyMainQuest.mainQuestData.get(Integer.parseInt(name.substring(3, name.length())));
					reward_type = mainQuest.getRewardType();
					reward_num = mainQuest.getRewardNum();
					break;
				case 1:		//日常
					reward_type = MyDailyTask.rewardType[Integer.parseInt(name.substring(3, name.length()))];
					reward_num = MyDailyTask.rewardNum[Integer.parseInt(name.substring(3, name.length()))];
					// A dailyGet value of 2 is what initPanel and isTaskRewardCanGet treat as
					// already claimed.
					MyData.dailyData.setDailyGet(Integer.parseInt(name.substring(3, name.length())), 2);
					break;
				case 2:		//成就
					// The same id indexes both the achievement list and achievementGet, while
					// initPanel reads achievementGet by list position i, so achievement ids must
					// equal their positions.
					MyAchievement achievement = MyAchieventData.achievenmentData.get(Integer.parseInt(name.substring(3, name.length())));
					reward_type = achievement.getRewardType();
					reward_num = achievement.getRewardNum();
					MyData.achieventData.getAchievementGet()[Integer.parseInt(name.substring(3, name.length()))] = 2;
					break;
				}
				MyReward.addReward(reward_type, reward_num);		//将奖励添加到数据中
				GRecord.writeRecord(0, MyData.gameData);
				GRecord.writeRecord(1, MyData.achieventData);
				GRecord.writeRecord(2, MyData.dailyData);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				// The hint joins the reward name and count, for example a count of 50 ends the
				// text with "X50".
				MyHit.hint("恭喜您获得"+reward_type.getName()+"X"+reward_num, Color.WHITE, 25);
				initPanel();	//刷新面板
			}
			// Shade actors exist only for the two tabs that are not selected, so a tap here always
			// switches tab; the selection is rebuilt before the panel because initPanel reads the
			// new selectID.
			if(name.equals("shadow0")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyTaskDialog.setSelectID(0);
				initSelect();
				initPanel();
			}else if(name.equals("shadow1")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyTaskDialog.setSelectID(1);
				initSelect();
				initPanel();
			}else if(name.equals("shadow2")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyTaskDialog.setSelectID(2);
				initSelect();
				initPanel();
			}else if(name.equals("cancel")){
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				free();
			}
		}
		
	}

	@Override
	public void exit() {
		
	}

	@Override
	public Group getGroup() {
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT6), 424, 72, 4);
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		group.addActor(image_bg);
		initSelect();
		initPanel();
		return group;
	}
	
	/**
	 * Removing the group from its parent and clearing it lets it be rebuilt and re-added without
	 * duplicate children. The title region is picked from titleIds by selectID.
	 */
	private void initSelect(){
		group_select.remove();
		group_select.clear();
		int[] titleIds = {0,1,3};
		TextureRegion region = MyAssetsTools.getRegion(titleIds[selectID]);
		image_title = new MyImage(region, 424, 84, 4);
		
		region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE6);
		MyImage image_cancel = new MyImage(region, 798, 277, 4);
		image_cancel.setTouchable(Touchable.enabled);
		group_select.addActor(image_title);
		group_select.addActor(image_cancel);
		
		// Shades go at y = 100*i + 180 for each unselected tab; with selectID 1, for example, they
		// sit at 180 and 380.
		for (int i = 0; i < 3; i++) {
			if(selectID!=i){
				region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE7);
				MyImage image_shade = new MyImage(region, 798, 100*i+180, 4);
				image_shade.setTouchable(Touchable.enabled);
				image_shade.setName("shadow"+i);
				group_select.addActor(image_shade);
			}
		}
		group.addActor(group_select);
	}
	
	/**
	 * 刷新
	 */
	private void initPanel(){
		// The move listener drags group_panel, so resetting its position returns the list to the
		// top; removing it detaches it from the clip made on the previous refresh.
		group_panel.remove();
		group_panel.clear();
		group_panel.setPosition(0, 0);
		// A new clip region 730 by 329 wide, starting at (40, 120), hides rows scrolled outside
		// the visible window.
		GClipGroup clip = new GClipGroup();
		clip.setClip(40, 120, 730, 329);
		clip.addActor(group_panel);
		switch (selectID) {
		case 0:		//事迹
			//重新装填数组
			list_mainQuest_do = new ArrayList<MyMainQuest>();
			list_mainQuest_done = new ArrayList<MyMainQuest>();
			list_mainQuest_get = new ArrayList<MyMainQuest>();
			int size = MyMainQuest.mainQuestData.size();
			// Claimed status depends only on position: with a finish count of 3, quests 0 to 2 go
			// to the get list and the rest go to the do list in their data order.
			for (int i = 0; i < size; i++) {
				MyMainQuest quest = MyMainQuest.mainQuestData.get(i);
				if(i<MyData.gameData.getMainQusetFinishNum()){
					quest.setGet(true);
				}else{
					quest.setGet(false);
				}
				if(quest.isGet()){
					list_mainQuest_get.add(quest);
				}else{
					list_mainQuest_do.add(quest);
				}
			}
			
			// index counts rows across all three lists, and each row occupies y = 80*index + 160;
			// row 2, for example, starts at 320.
			int index = 0;
			for (int i = 0; i < 3; i++) {
				ArrayList<MyMainQuest> list = null;
				switch (i) {
				case 0:
					list = list_mainQuest_done;
					break;
				case 1:
					list = list_mainQuest_do;
					break;
				case 2:
					list = list_mainQuest_get;
					break;
				}
				for (int j = 0; j < list.size(); j++) {
					MyMainQuest mainQuest = list.get(j);
					drawPublic(index, mainQuest.getInfo(), mainQuest.getTargetNum(), mainQuest.getRewardType(), mainQuest.getRewardNum(), selectID, null, mainQuest.getTargetType());
					// Only the first row, which is the first unclaimed quest when one exists, can
					// show a claim button or the "未完成" label. Later rows either show "已领取" or get
					// an IMG_ACTIVEVALUE5 overlay.
					if(index==0){
						if(isDone(selectID, mainQuest.getTargetType(), mainQuest.getTargetNum())){
							if(mainQuest.isGet()){
								Label label_done = new Label("已领取", new Label.LabelStyle(MyAssets.font, Color.WHITE));
								label_done.setOrigin(Align.bottom);
								label_done.setPosition(662, 152);
								group_panel.addActor(label_done);
							}else{
								MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON47), 694, 160, "get"+mainQuest.getId(), 4);
								group_panel.addActor(button_get);
							}
						}else{
							Label label_done = new Label("未完成", new Label.LabelStyle(MyAssets.font, Color.WHITE));
							label_done.setOrigin(Align.bottom);
							label_done.setPosition(662, 152);
							group_panel.addActor(label_done);
						}
					}else{
						if(mainQuest.isGet()){
							Label label_done = new Label("已领取", new Label.LabelStyle(MyAssets.font, Color.WHITE));
							label_done.setOrigin(Align.bottom);
							label_done.setPosition(662, 80*index+152);
							group_panel.addActor(label_done);
						}else{
							// 80*(index-1)+240 equals 80*index+160, the row's own y; for index 2
							// both give 320.
							MyImage actor = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE5), 692, 80*(index-1)+240, 4);
							group_panel.addActor(actor);
						}
					}
					index++;
				}
			}
			// The scroll length passed is 81 times the full quest count.
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 81f*size, 338, 5, false));	//添加滑动
			break;
		case 1:		//日常
			// The daily list is fixed at ten slots, matching cases 0 to 9 of isDone1 and
			// getTargetNum1, and row i is always daily slot i.
			for (int i = 0; i < 10; i++) {
				drawPublic(i, MyDailyTask.infos[i], MyDailyTask.targetNum[i], MyDailyTask.rewardType[i], MyDailyTask.rewardNum[i], selectID, MyDailyTask.targetType[i], null);
				if(isDone1(i)){
					if(MyData.dailyData.getDailyGet()[i]==2){
						Label label_done = new Label("已领取", new Label.LabelStyle(MyAssets.font, Color.WHITE));
						label_done.setOrigin(Align.bottom);
						label_done.setPosition(662, 80*i+152);
						group_panel.addActor(label_done);
					}else{
						MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON47), 694, 80*i+160, "get"+i, 4);
						group_panel.addActor(button_get);
					}
				}else{
					Label label_done = new Label("未完成", new Label.LabelStyle(MyAssets.font, Color.WHITE));
					label_done.setOrigin(Align.bottom);
					label_done.setPosition(662, 80*i+152);
					group_panel.addActor(label_done);
				}
			}
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 81f*10, 338, 5, false));	//添加滑动
			break;
		case 2:		//成就
			//重新装填数组
			list_achievement_do = new ArrayList<MyAchievement>();
			list_achievement_done = new ArrayList<MyAchievement>();
			list_achievement_get = new ArrayList<MyAchievement>();
			// size reuses the variable declared in case 0, which is in scope for the whole switch
			// block.
			size = MyAchieventData.achievenmentData.size();
			for (int i = 0; i < size; i++) {
				MyAchievement achievement = MyAchieventData.achievenmentData.get(i);
				// Unfinished achievements skip the claim flag; finished ones take their claimed
				// state from achievementGet at the same list position.
				if(!isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())){
					list_achievement_do.add(achievement);
				}else if(isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())){
					achievement.setGet(MyData.achieventData.getAchievementGet()[i]==2);
					if(achievement.isGet()){
						list_achievement_get.add(achievement);
					}else{
						list_achievement_done.add(achievement);
					}
				}
			}
			
			index = 0;
			for (int i = 0; i < 3; i++) {
				ArrayList<MyAchievement> list = null;
				switch (i) {
				case 0:
					list = list_achievement_done;
					break;
				case 1:
					list = list_achievement_do;
					break;
				case 2:
					list = list_achievement_get;
					break;
				}
				for (int j = 0; j < list.size(); j++) {
					MyAchievement achievement = list.get(j);
					drawPublic(index, achievement.getInfo(), achievement.getTargetNum(), achievement.getRewardType(), achievement.getRewardNum(), selectID, achievement.getTargetType(), null);
					if(isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())){
						if(achievement.isGet()){
							Label label_done = new Label("已领取", new Label.LabelStyle(MyAssets.font, Color.WHITE));
							label_done.setOrigin(Align.bottom);
							label_done.setPosition(662, 80*index+152);
							group_panel.addActor(label_done);
						}else{
							MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON47), 694, 80*index+160, "get"+achievement.getId(), 4);
							group_panel.addActor(button_get);
						}
					}else{
						Label label_done = new Label("未完成", new Label.LabelStyle(MyAssets.font, Color.WHITE));
						label_done.setOrigin(Align.bottom);
						label_done.setPosition(662, 80*index+152);
						group_panel.addActor(label_done);
					}
					index++;
				}
			}
			// The scroll length here uses 80.2 per achievement.
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 80.2f*size, 338, 5, false));	//添加滑动
			break;
		}
		// The clip is added after group_select, so in the first build the list draws above the tab
		// images.
		group.addActor(clip);
	}
	
	/**
	 * 绘制列表的固有部分
	 */
	private void drawPublic(int index,String info,int targetNum,MyReward.reward rewardType,int rewardNum,int category,TargetType achievementType,MyMainQuest.Type questType){
		MyImage actor = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE3), 404, 80*index+160, 4);
		actor.setTouchable(Touchable.enabled);
		int[] iconIds = {9,10,2};
		MyImage icon = new MyImage(MyAssetsTools.getRegion(iconIds[selectID]), 95, 80*index+168, 4);
		icon.setScale(0.8f);
		Label label_info = new Label(info, new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_info.setOrigin(0);
		label_info.setPosition(125, 80*index+140);
		MyImage image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE4), 125, 80*index+163, 0);
		int targetNumNow = 0;
		switch (category) {
		case 0:		//事迹
			// Each category passes its own type argument and null for the other. A switch on a
			// null enum throws NullPointerException, so the type that matches the category must
			// not be null.
			targetNumNow = getTargetNum(questType);
			break;
		case 1:		//日常
			// The row index doubles as the daily slot, which holds only because daily rows are
			// drawn in slot order.
			targetNumNow = getTargetNum1(index);
			break;
		case 2:		//成就
			targetNumNow = getTargetNum2(achievementType);
			break;
		}
		// The bar's visible width is current / target times its full width, so 3 of 10 on a
		// 200-wide bar shows 60. Values above the target give a ratio over 1, and a zero targetNum
		// gives a non-finite width from the float division.
		image_progress.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE4).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE4).getRegionY()-image_progress.getHeight(), (float)targetNumNow/targetNum*image_progress.getWidth(), image_progress.getHeight());
		String progress = targetNumNow+"/"+targetNum;
		GNumSprite label_progress = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER0), progress, "/", -5, 0);
		label_progress.setPosition(126, 168.5f+80*index);
		// A Gold reward picks one region and every other reward type picks the other.
		MyImage reward_type = new MyImage(MyAssetsTools.getRegion(rewardType==MyReward.reward.Gold?447:452), 530, 80*index+160, 4);
		reward_type.setOrigin(reward_type.getWidth()/2, reward_type.getHeight()/2);
		reward_type.setScale(0.6f);
		GNumSprite label_rewardNum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER1), rewardNum, "/", -5, 0);
		label_rewardNum.setPosition(570, 80*index+165);
		group_panel.addActor(actor);
		group_panel.addActor(icon);
		group_panel.addActor(label_info);
		group_panel.addActor(image_progress);
		group_panel.addActor(label_progress);
		group_panel.addActor(reward_type);
		group_panel.addActor(label_rewardNum);
	}
	
	/**
	 * 根据目标类型获取数据库中的实际值（事迹）
	 * @param targetType
	 */
	public static int getTargetNum(MyMainQuest.Type targetType){
		int value = 0;
		switch (targetType) {
		case Type0:
			// Counts the entries equal to 1, then uses that count minus one as a rankStar index.
			// If that star entry is 0, it subtracts one more; for example, 4 open with rankStar[3]
			// == 0 gives 3. At least one entry must be open, or the index becomes -1.
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if(MyData.gameData.getRankOpen()[i]==1){
					value++;
				}
			}
			if(MyData.gameData.getRankStar()[value-1]==0){
				value--;
			}
			break;
		case Type1:
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if(MyData.gameData.getInfernoOpen()[i]==1){
					value++;
				}
			}
			if(MyData.gameData.getInfernoStar()[value-1]==0){
				value--;
			}
			break;
		case Type2:
			// Takes the highest value in the array, with a floor of 0 because value starts there.
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if(MyData.gameData.getRoleLev()[i]>value){
					value = MyData.gameData.getRoleLev()[i];
				}
			}
			break;
		case Type3:
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if(MyData.gameData.getMountLev()[i]>value){
					value = MyData.gameData.getMountLev()[i];
				}
			}
			break;
		case Type4:
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if(MyData.gameData.getRankOpen()[i]==1){
					value++;
				}
			}
			break;
		case Type5:
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if(MyData.gameData.getInfernoOpen()[i]==1){
					value++;
				}
			}
			break;
		case Type6:
			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				if(MyData.gameData.getRoleAdvance()[i]>value){
					value = MyData.gameData.getRoleAdvance()[i];
				}
			}
			break;
		case Type7:
			value = MyData.achieventData.getTreasurePlunderedTimes();
			break;
		default:
			break;
		}
		return value;
	}
	
	/**
	 * 根据序号获取数据库中的实际值（日常）
	 * @param index
	 */
	public static int getTargetNum1(int index){
		int value = 0;
		switch (index) {
		case 0:
			value = MyData.dailyData.getNormalNum();
			break;
		case 1:
			value = MyData.dailyData.getLandingNum();
			break;
		case 2:
			value = MyData.dailyData.getInfernoNum();
			break;
		case 3:
			value = MyData.dailyData.getRoleUpgradeNum();
			break;
		case 4:
			value = MyData.dailyData.getNewPetNum();
			break;
		case 5:
			value = MyData.dailyData.getTreasureNum();
			break;
		case 6:
			value = MyData.dailyData.getMountUpgradeNum();
			break;
		case 7:
			value = MyData.dailyData.getDiamondUseNum();
			break;
		case 8:
			value = MyData.dailyData.getGoldUseNum();
			break;
		case 9:
			value = MyData.dailyData.getEndlessNum();
			break;
		}
		return value;
	}
	
	/**
	 * 根据目标类型获取数据库中的实际值（成就）
	 * @param targetType
	 */
	public static int getTargetNum2(TargetType targetType){
		int value = 0;
		switch (targetType) {
		case GetCopper:
			value = MyData.achieventData.getCopperGetNums();
			break;
		case GetSilver:
			value = MyData.achieventData.getSilverGetNums();
			break;
		case GetGold:
			value = MyData.achieventData.getGoldGetNums();
			break;
		case GetCalabash:
			value = MyData.achieventData.getCalabashGetNums();
			break;
		case TreadMonster:
			value = MyData.achieventData.getTreadMonsterNums();
			break;
		case InterceptMissiles:
			value = MyData.achieventData.getInterceptMissilesNums();
			break;
		case MagnetTime:
			value = MyData.achieventData.getMagnetTime();
			break;
		case BiggerTime:
			value = MyData.achieventData.getBiggerTime();
			break;
		case RushTime:
			value = MyData.achieventData.getRushTime();
			break;
		case Jump:
			value = MyData.achieventData.getJumpTimes();
			break;
		case Squat:
			value = MyData.achieventData.getSquatTimes();
			break;
		case DoubleJump:
			value = MyData.achieventData.getDoubleJumpTimes();
			break;
		case HaveClothes:
			value = MyData.achieventData.getClothesHaveNums();
			break;
		case HaveRole:
			value = MyData.achieventData.getRoleHaveNums();
			break;
		case GetGameCOIN:
			value = MyData.achieventData.getCoinGetNums();
			break;
		case GetDiamond:
			value = MyData.achieventData.getDiamondGetNums();
			break;
		case GetMount:
			value = MyData.achieventData.getMountGetNums();
			break;
		case GetPet:
			value = MyData.achieventData.getPetGetNums();
			break;
		case GetMaxRole:
			value = MyData.achieventData.getMaxRoleGetNums();
			break;
		case GetMaxMount:
			value = MyData.achieventData.getMaxMountGetNums();
			break;
		case GetBouns:
			value = MyData.achieventData.getBounsGetNums();
			break;
		case RunLength:
			value = MyData.achieventData.getRunLength();
			break;
		case SingleScore:
			value = MyData.achieventData.getSingleScore();
			break;
		case StartTreasure:
			value = MyData.achieventData.getTreasureStartTimes();
			break;
		case PlunderedTreasure:
			value = MyData.achieventData.getTreasurePlunderedTimes();
			break;
		default:
			break;
		}
		return value;
	}
	
	/**
	 * 判断是否完成
	 * @return true/false
	 */
	public static boolean isDone(int category,MyMainQuest.Type mainQuestType,int targetNum){
		boolean isDone = true;
		switch (mainQuestType) {
		case Type0:
			if(MyData.gameData.getRankOpen()[targetNum]!=1){
				isDone = false;
			}
			break;
		case Type1:
			if(MyData.gameData.getInfernoOpen()[targetNum]!=1){
				isDone = false;
			}
			break;
		case Type2:
			// Met when any role level reaches the target; an empty array leaves the result false.
			isDone = false;
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if(MyData.gameData.getRoleLev()[i]>=targetNum){
					isDone = true;
					break;
				}
			}
			break;
		case Type3:
			isDone = false;
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if(MyData.gameData.getMountLev()[i]>=targetNum){
					isDone = true;
					break;
				}
			}
			break;
		case Type4:
			if(MyData.gameData.getRankOpen()[targetNum-1]!=1){
				isDone = false;
			}
			break;
		case Type5:
			if(MyData.gameData.getInfernoOpen()[targetNum-1]!=1){
				isDone = false;
			}
			break;
		case Type6:
			isDone = false;
			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				if(MyData.gameData.getRoleAdvance()[i]>=targetNum){
					isDone = true;
					break;
				}
			}
			break;
		case Type7:
			if(MyData.achieventData.getTreasurePlunderedTimes()<targetNum){
				isDone = false;
			}
			break;
		}
		return isDone;
	}
	
	/**
	 * 判断是否完成（日常）
	 * @param index
	 */
	public static boolean isDone1(int index) {
		boolean isDone = true;
		switch (index) {
		case 0:
			if(MyData.dailyData.getNormalNum()<2){
				isDone = false;
			}
			break;
		case 1:
			if(MyData.dailyData.getLandingNum()<1){
				isDone = false;
			}
			break;
		case 2:
			if(MyData.dailyData.getInfernoNum()<2){
				isDone = false;
			}
			break;
		case 3:
			if(MyData.dailyData.getRoleUpgradeNum()<3){
				isDone = false;
			}
			break;
		case 4:
			if(MyData.dailyData.getNewPetNum()<1){
				isDone = false;
			}
			break;
		case 5:
			if(MyData.dailyData.getTreasureNum()<1){
				isDone = false;
			}
			break;
		case 6:
			if(MyData.dailyData.getMountUpgradeNum()<1){
				isDone = false;
			}
			break;
		case 7:
			if(MyData.dailyData.getDiamondUseNum()<10){
				isDone = false;
			}
			break;
		case 8:
			if(MyData.dailyData.getGoldUseNum()<888){
				isDone = false;
			}
			break;
		case 9:
			if(MyData.dailyData.getEndlessNum()<1){
				isDone = false;
			}
			break;
		}
		return isDone;
	}
	
	/**
	 * Done when the counter is at least targetNum, so a target of 100 with 99 jumps gives false;
	 * category is not read, and a type with no case stays true.
	 */
	public static boolean isDone2(int category,TargetType targetType,int targetNum){
		boolean isDone = true;
		switch (targetType) {
		case GetGold:
			if(targetNum>MyData.achieventData.getGoldGetNums()){
				isDone = false;
			}
			break;
		case GetSilver:
			if(targetNum>MyData.achieventData.getSilverGetNums()){
				isDone = false;
			}
			break;
		case GetCopper:
			if(targetNum>MyData.achieventData.getCopperGetNums()){
				isDone = false;
			}
			break;
		case GetCalabash:
			if(targetNum>MyData.achieventData.getCalabashGetNums()){
				isDone = false;
			}
			break;
		case TreadMonster:
			if(targetNum>MyData.achieventData.getTreadMonsterNums()){
				isDone = false;
			}
			break;
		case InterceptMissiles:
			if(targetNum>MyData.achieventData.getInterceptMissilesNums()){
				isDone = false;
			}
			break;
		case MagnetTime:
			if(targetNum>MyData.achieventData.getMagnetTime()){
				isDone = false;
			}
			break;
		case BiggerTime:
			if(targetNum>MyData.achieventData.getBiggerTime()){
				isDone = false;
			}
			break;
		case RushTime:
			if(targetNum>MyData.achieventData.getRushTime()){
				isDone = false;
			}
			break;
		case Jump:
			if(targetNum>MyData.achieventData.getJumpTimes()){
				isDone = false;
			}
			break;
		case Squat:
			if(targetNum>MyData.achieventData.getSquatTimes()){
				isDone = false;
			}
			break;
		case DoubleJump:
			if(targetNum>MyData.achieventData.getDoubleJumpTimes()){
				isDone = false;
			}
			break;
		case HaveClothes:
			if(targetNum>MyData.achieventData.getClothesHaveNums()){
				isDone = false;
			}
			break;
		case HaveRole:
			if(targetNum>MyData.achieventData.getRoleHaveNums()){
				isDone = false;
			}
			break;
		case GetGameCOIN:
			if(targetNum>MyData.achieventData.getCoinGetNums()){
				isDone = false;
			}
			break;
		case GetDiamond:
			if(targetNum>MyData.achieventData.getDiamondGetNums()){
				isDone = false;
			}
			break;
		case GetMount:
			if(targetNum>MyData.achieventData.getMountGetNums()){
				isDone = false;
			}
			break;
		case GetPet:
			if(targetNum>MyData.achieventData.getPetGetNums()){
				isDone = false;
			}
			break;
		case GetMaxRole:
			if(targetNum>MyData.achieventData.getMaxRoleGetNums()){
				isDone = false;
			}
			break;
		case GetMaxMount:
			if(targetNum>MyData.achieventData.getMaxMountGetNums()){
				isDone = false;
			}
			break;
		case RunLength:
			if(targetNum>MyData.achieventData.getRunLength()){
				isDone = false;
			}
			break;
		case SingleScore:
			if(targetNum>MyData.achieventData.getSingleScore()){
				isDone = false;
			}
			break;
		case PlunderedTreasure:
			if(targetNum>MyData.achieventData.getTreasurePlunderedTimes()){
				isDone = false;
			}
			break;
		case GetBouns:
			if(targetNum>MyData.achieventData.getBounsGetNums()){
				isDone = false;
			}
			break;
		case StartTreasure:
			if(targetNum>MyData.achieventData.getTreasureStartTimes()){
				isDone = false;
			}
			break;
		}
		return isDone;
	}
	
	/**
	 * 判断任务奖励是否可领取
	 */
	public static boolean isTaskRewardCanGet(){
		boolean isCanGet = false;
		for (int tab = 0; tab < 3; tab++) {
			switch (tab) {
			case 0:		//事迹
				//重新装填数组
				ArrayList<MyMainQuest> list_mainQuest_do = new ArrayList<MyMainQuest>();
				ArrayList<MyMainQuest> list_mainQuest_done = new ArrayList<MyMainQuest>();
				ArrayList<MyMainQuest> list_mainQuest_get = new ArrayList<MyMainQuest>();
				int size = MyMainQuest.mainQuestData.size();
				for (int i = 0; i < size; i++) {
					MyMainQuest quest = MyMainQuest.mainQuestData.get(i);
					if(i<MyData.gameData.getMainQusetFinishNum()){
						quest.setGet(true);
					}else{
						quest.setGet(false);
					}
					if(quest.isGet()){
						list_mainQuest_get.add(quest);
					}else{
						list_mainQuest_do.add(quest);
					}
				}
				
				int index = 0;
				for (int i = 0; i < 3; i++) {
					ArrayList<MyMainQuest> list = null;
					switch (i) {
					case 0:
						list = list_mainQuest_done;
						break;
					case 1:
						list = list_mainQuest_do;
						break;
					case 2:
						list = list_mainQuest_get;
						break;
					}
					for (int j = 0; j < list.size(); j++) {
						MyMainQuest mainQuest = list.get(j);
						// Mirrors the panel, where only the row at index 0 can offer a claim, so
						// later finished quests do not count.
						if(index==0){
							if(isDone(selectID, mainQuest.getTargetType(), mainQuest.getTargetNum())){
								if(!mainQuest.isGet()){
									isCanGet = true;
								}
							}
						}
						index++;
					}
				}
				
				break;
			case 1:		//日常
				// Any finished daily slot whose dailyGet entry is not 2 makes a reward claimable.
				for (int i = 0; i < 10; i++) {
					if(isDone1(i)){
						if(MyData.dailyData.getDailyGet()[i]!=2){
							isCanGet = true;
						}
					}
				}
				break;
			case 2:		//成就
				//重新装填数组
				ArrayList<MyAchievement> list_achievement_do = new ArrayList<MyAchievement>();
				ArrayList<MyAchievement> list_achievement_done = new ArrayList<MyAchievement>();
				ArrayList<MyAchievement> list_achievement_get = new ArrayList<MyAchievement>();
				size = MyAchieventData.achievenmentData.size();
				for (int i = 0; i < size; i++) {
					MyAchievement achievement = MyAchieventData.achievenmentData.get(i);
					if(!isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())){
						list_achievement_do.add(achievement);
					}else if(isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())){
						achievement.setGet(MyData.achieventData.getAchievementGet()[i]==2);
						if(achievement.isGet()){
							list_achievement_get.add(achievement);
						}else{
							list_achievement_done.add(achievement);
						}
					}
				}
				for (int i = 0; i < 3; i++) {
					ArrayList<MyAchievement> list = null;
					switch (i) {
					case 0:
						list = list_achievement_done;
						break;
					case 1:
						list = list_achievement_do;
						break;
					case 2:
						list = list_achievement_get;
						break;
					}
					for (int j = 0; j < list.size(); j++) {
						MyAchievement achievement = list.get(j);
						// Only achievements in the done list can pass both tests, because finished
						// achievements with a claimed flag were placed in the get list.
						if(isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())){
							if(!achievement.isGet()){
								isCanGet = true;
							}
						}
					}
				}
				break;
			}
		}
		return isCanGet;
	}

	/**
	 * Does no range check; the value must be 0 to 2 before initSelect or drawPublic runs, and init
	 * resets it to 0 through initData.
	 */
	public static void setSelectID(int selectID) {
		MyTaskDialog.selectID = selectID;
	}

}
