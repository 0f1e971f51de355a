/*
 * Stand-in for the pay/ad hub (outside code, not part of this build). It has no server and no
 * billing SDK: its settings are empty (so "smskey" is null and no click limit applies), every
 * charge answers unpaid, it keeps no orders and has no pop ad, and its platform calls have
 * nothing to do.
 */
package com.sg.brironor.pay;

import java.util.HashMap;
import java.util.Map;

public class Unity {
	/** The hub's settings, by key. Empty: the real hub filled them from its server. */
	private final Map<String, String> config = new HashMap<String, String>();

	public Unity() {
	}

	/**
	 * A field of the BuildConfig in the given package, or null when that class or field is missing.
	 */
	public static String getBuildConfig(String packageName, String fieldName) {
		try {
			return (String) Class.forName(packageName + ".BuildConfig").getField(fieldName).get(null);
		} catch (Exception e) {
			return null;
		}
	}

	public String getConfig(String key) {
		return config.get(key);
	}

	public void pause() {
	}

	public void moreGame() {
	}

	public void updataPlayer() {
	}

	public void setGDT(int i) {
	}

	public boolean isPopAd() {
		return false;
	}

	/**
	 * The pending orders, as a copy the caller may iterate while deleting. None here.
	 */
	public Map<String, String> getSharedPreferences() {
		return new HashMap<String, String>();
	}

	public void delete(String key) {
	}

	/**
	 * Asks the billing service to charge pay point payIndex; true = paid. Always unpaid here.
	 */
	public boolean pay(int payIndex) {
		return false;
	}
}
