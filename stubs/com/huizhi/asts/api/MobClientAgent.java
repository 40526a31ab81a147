// Stand-in for a channel SDK's MobClientAgent (not the vendor's code): lets the game's calls run here.
package com.huizhi.asts.api;

import android.app.Activity;

public class MobClientAgent {

	// The package check: this build is the official one.
	public static boolean checkApp(Activity context) {
		return true;
	}

	public static void uploadAction(Activity context, ActionTypeEnum type, String action) {
	}
}
