package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.util.Comparator;

import com.selrelio.gdxgame.gameLogic.data.game.MyPet;

/**
 * Order of the owned pets in the pet dialog: more stars first, then by id.
 */
public class MyPetComparator implements Comparator<MyPet> {
	@Override
	public int compare(MyPet a, MyPet b) {
		if (a.getStar() != b.getStar()) {
			return b.getStar() - a.getStar();
		}
		return a.getId() - b.getId();
	}
}
