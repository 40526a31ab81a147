// Stand-in for a channel SDK's game start call (not the vendor's code): lets the game's calls run here.
package com.sina.game.sdk;

import android.app.Activity;

public class SinaGameSdk {
	public static void init(Activity activity) {
	}
}
