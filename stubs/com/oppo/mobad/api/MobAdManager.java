/*
 * Stand-in for the ad SDK's manager (the SDK itself is outside code and not part of this build).
 * No ad network is reached: init and exit do nothing.
 */
package com.oppo.mobad.api;

import android.content.Context;

public class MobAdManager {
	private static final MobAdManager INSTANCE = new MobAdManager();

	public static MobAdManager getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String appId, InitParams initParams) {
	}

	public void exit(Context context) {
	}
}
