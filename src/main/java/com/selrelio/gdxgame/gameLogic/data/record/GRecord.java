package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/**
 * 存档. Each record is stored as libGDX Json text in the preferences "record" under "slot" + n:
 * 0 MyData.gameData, 1 MyData.achieventData, 2 MyData.dailyData, 3 MyData.teach.
 */
public class GRecord {
	private static final String RECORD = "record";

	/**
	 * Saves data in slot. Saving slot 0 saves the daily counters (slot 2) with it, since they
	 * change along with the main record.
	 */
	public static void writeRecord(int slot, Object data) {
		Preferences preferences = Gdx.app.getPreferences(RECORD);
		Json json = new Json();
		preferences.putString("slot" + slot, json.toJson(data));
		if (slot == 0) {
			preferences.putString("slot2", json.toJson(MyData.dailyData));
		}
		preferences.flush();
	}

	/**
	 * @return the record in slot, or null when none was saved
	 */
	public static <T> T readRecord(int slot, Class<T> type) {
		String text = Gdx.app.getPreferences(RECORD).getString("slot" + slot, null);
		if (text == null) {
			return null;
		}
		return new Json().fromJson(type, text);
	}
}
