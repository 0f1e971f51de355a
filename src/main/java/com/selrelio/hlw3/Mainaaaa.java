package com.selrelio.hlw3;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.statistics.Oppoad;
import com.selrelio.gdxgame.GMain;

/**
 * The game's activity (com.sg.brironor.oppoad.BuildConfig.MAIN_ACTIVITY, opened by the splash).
 * It runs GMain in a FrameLayout with the banner's place on top, and serves the game's platform
 * interface through AndroidPayInter: ads through the Oppoad adapter, billing through the pay hub.
 */
public class Mainaaaa extends AndroidApplication {
	private UnityADAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Unity unity = new Unity();
		adapter = new Oppoad();
		adapter.unity = unity;
		adapter.initAd(this);

		FrameLayout root = new FrameLayout(this);
		FrameLayout banner = new FrameLayout(this);
		AndroidPayInter payInter = new AndroidPayInter(this, adapter, unity, banner);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		root.addView(initializeForView(new GMain(payInter), config));
		root.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		adapter.destroyAd();
		super.onDestroy();
	}
}
