package com.selrelio.hlw3;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sg.brironor.oppoad.R;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.selrelio.gdxgame.GMain;

/**
 * The game's activity (com.sg.brironor.oppoad.BuildConfig.MAIN_ACTIVITY, opened by the splash).
 * It runs GMain in a FrameLayout with the banner's place on top, and serves the game's platform
 * interface through AndroidPayInter: ads through the adapter that R.string.g_class_name names,
 * billing through the pay hub.
 */
public class Mainaaaa extends AndroidApplication {
	private UnityADAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Unity unity = new Unity();
		try {
			adapter = (UnityADAdapter) Class.forName(getString(R.string.g_class_name)).newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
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
