// Stand-in for a channel SDK's start and banner calls (not the vendor's code): lets the game's calls run here.
package com.sogou.game.sdk;

import android.app.Activity;

public class SogouGameSdk {

	public static void init(Activity activity, boolean debug) {
	}

	// Ads show nothing here.
	public static void showBanner(Activity activity) {
	}
}
