// Stand-in for a channel SDK's PongSDK (not the vendor's code): lets the game's calls run here.
package com.aotter.tpx.pong;

import android.app.Activity;

public class PongSDK {

	private static PongSDK instance = new PongSDK();

	public static PongSDK getIntance() {
		return instance;
	}

	public void onCreate(Activity activity) {
	}

	public void setDueTimeOfClickDialogOnExit(int t) {
	}

	public void setDueTimeOfClickRemoteNotification(int t) {
	}
}
