/*
 * Shows a modal customer-service dialog with a phone image, a contact button and two close
 * buttons. init creates the group, getGroup fills it and puts a full-screen mask on this actor,
 * and then the listener is attached and the group scales from 0 to 1 around the static originX and
 * originY. A contact tap places a call through GMain.payInter, and sure or cancel shrinks the
 * group and then frees the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 客服电话弹出框
 *
 */
public class MyCustomerDialog extends MyGroup implements MyDialog {
	
	private Group group;
	/**
	 * Pivot for the pop-in animation. It is read when init runs, so values set before init take
	 * effect.
	 */
	public static float originX, originY;
	
	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();//蒙版
		mengban.createRectangle(true, 0, 0, MyUITools.SCREEN_WIDTH, MyUITools.SCREEN_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage diaBackImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 235, 4);
		//标题
		MyImage titleImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE4), 424, 56, 4);
		//电话内容
		MyImage phoneImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE3), 424, 235, 4);
		
		//确认按钮
		MyImgButton sureButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 324, 405, "sure", 4);
		//联系按钮
		MyImgButton connectButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON58), 524, 405, "connect", 4);
		//取消按钮
		MyImgButton cancelButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 767, 56, "cancel", 4);
		
		// The mask is added to this actor rather than group, so the scale animation leaves it
		// full-screen.
		addActor(mengban);
		group.addActor(diaBackImage);
		group.addActor(phoneImage);
		group.addActor(cancelButton);
		group.addActor(titleImage);
		group.addActor(sureButton);
		group.addActor(connectButton);
		
		return group;
	}

	@Override
	public void init() {
		// Must exist before getGroup, which adds every actor to it.
		group = new Group();
		
		addActor(getGroup());
		// The scale is set up after the group is attached, and the 0.3-second swingOut tween then
		// plays from scale 0.
		addListener(new MyInputListener());
		
		//先将分组缩放大小设置为0
		group.setScale(0.0f);
		//设置缩放点
		group.setOrigin(originX, originY);
		//设置动作
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
		
	}
	
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {

			// Only the first pointer is accepted; returning true makes touchUp arrive for it.
			if(pointer != 0)return false;
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			
			Actor hit = event.getTarget();
			String listName = hit.getName();
			
			// Unnamed actors, such as images and the mask, fall through with no action.
			if(listName == null) return;
			if(pointer > 1) return;
			
			System.out.println(hit.getName());
			
			// Contact leaves the dialog open and only places the call and plays a sound.
			if(listName.equals("connect")){//连接客服
				
				GMain.payInter.call("5550000000");
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				
			}else if (listName.equals("sure")||listName.equals("cancel")) {//确认或取消
				
				// Sure and cancel share this close path; free runs only after the shrink finishes,
				// and act returns true so it runs once.
				ScaleToAction scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction runnable = new GSimpleAction(){

					@Override
					public boolean act(float delta) {
						MyCustomerDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(scaleTo, runnable));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}
	
}
