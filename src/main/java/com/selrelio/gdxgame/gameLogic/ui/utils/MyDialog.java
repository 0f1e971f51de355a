package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A dialog (a MyGroup): getGroup() builds its content into the dialog's inner group and returns it.
 */
public interface MyDialog {
	Group getGroup();
}
