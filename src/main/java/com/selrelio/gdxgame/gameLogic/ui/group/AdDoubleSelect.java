/*
 * Shows a button with a check image beside it and keeps isADdouble equal to that image's
 * visibility; each completed tap on the button toggles both.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;

public class AdDoubleSelect extends GGroupEx {
	public boolean isADdouble = true;
	public AdDoubleSelect(float x, float y){
		MyImgButton button = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO23, x, y, "getReward", 4);
		MyImage gou = new MyImage(PAK_ASSETS.IMG_GUANGGAO22, x-57, y, 4);
		button.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, so scene2d then sends the matching touchUp to
				// this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				gou.setVisible(!gou.isVisible());
				// The flag is read back from the image, so the two agree after every tap;
				// setADdouble changes only the flag, not the image.
				isADdouble = gou.isVisible();
			}
		});
		addActor(button);
		addActor(gou);
	}
	public boolean isADdouble() {
		return isADdouble;
	}
	public void setADdouble(boolean isADdouble) {
		this.isADdouble = isADdouble;
	}
}
