package com.selrelio.gdxgame.gameLogic.ui.utils;

/**
 * Position of one rank button on the normal map (buttonPosition.json). id 0 is a big (numbered)
 * button, 1 a small one.
 */
public class MyPosition {
	private int x;
	private int y;
	private int id;

	public MyPosition(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getId() {
		return id;
	}
}
