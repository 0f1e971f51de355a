package com.selrelio.gdxgame.gameLogic.ui.utils;

/**
 * A menu screen (a GScreen) built in three parts: background, dialog and menu bar.
 */
public interface MyScreen {
	void initBackGround();

	void initDialog();

	void initMenuBar();
}
