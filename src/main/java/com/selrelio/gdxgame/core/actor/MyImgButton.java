package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * A touchable, named MyImage. The screens' listeners find the button by its name
 * (event.getTarget().getName()); the last argument is the align code of MyImage.
 */
public class MyImgButton extends MyImage {

	public MyImgButton(TextureRegion region, float x, float y, String name, int align) {
		super(region, x, y, name, align, Touchable.enabled);
	}

	public MyImgButton(int imgId, float x, float y, String name, int align) {
		this(MyAssetsTools.getRegion(imgId), x, y, name, align);
	}
}
