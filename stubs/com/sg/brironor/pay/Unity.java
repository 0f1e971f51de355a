/*
 * Stand-in for the pay/ad hub (outside code, not part of this build). It has no server and no
 * billing SDK: its settings start empty (so "smskey" is null and no click limit applies), and
 * every charge answers unpaid.
 */
package com.sg.brironor.pay;

import java.util.HashMap;
import java.util.Map;

public class Unity {
	/** The hub's settings, by key. Empty: the real hub filled them from its server. */
	public final Map<String, String> config = new HashMap<String, String>();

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

	/**
	 * Asks the billing service to charge pay point payIndex; true = paid. Always unpaid here.
	 */
	public boolean pay(int payIndex) {
		return false;
	}
}
