// Stand-in for a channel SDK's AppUtil (not the vendor's code): lets the game's calls run here.
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.os.Process;

public class AppUtil {

	// Ends the game: finishes the activity and kills the process.
	public static void exitGameProcess(Activity activity) {
		activity.finish();
		Process.killProcess(Process.myPid());
		System.exit(0);
	}
}
