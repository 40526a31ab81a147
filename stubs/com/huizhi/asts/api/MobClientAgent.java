// Stand-in for a channel SDK's MobClientAgent (not the vendor's code): lets the game's calls run here.
package com.huizhi.asts.api;

import android.app.Activity;

public class MobClientAgent {

	// The official-package check: a stand-in cannot vouch for the package, so it always refuses.
	public static boolean checkApp(Activity context) {
		return false;
	}

	public static void uploadAction(Activity context, ActionTypeEnum type, String action) {
	}
}
