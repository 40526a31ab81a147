// Stand-in for a channel SDK's GamePlatform (not the vendor's code): lets the game's calls run here.
package com.gionee.game.offlinesdk;

import android.app.Activity;
import android.app.Application;

public class GamePlatform {

	private static GamePlatform instance = new GamePlatform();

	public static void init(Application app, AppInfo info) {
	}

	public static GamePlatform getInstance() {
		return instance;
	}

	// Not paid (onFail).
	public void pay(Activity activity, OrderInfo info, PayCallback cb) {
		cb.onFail("-1", "cancelled");
	}
}
