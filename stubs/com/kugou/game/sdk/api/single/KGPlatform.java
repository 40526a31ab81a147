// Stand-in for a channel SDK's KGPlatform (not the vendor's code): lets the game's calls run here.
package com.kugou.game.sdk.api.single;

import android.app.Activity;
import android.app.Application;

public class KGPlatform {

	public interface InitCallback {
		void initSuccess();

		void initError(String errMsg);
	}

	// Init always succeeds.
	public static void init(Application app, SingleConfig config, InitCallback cb) {
		cb.initSuccess();
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void open(Activity activity) {
	}

	// Ads show nothing here.
	public static void openNotice(Activity activity) {
	}
}
