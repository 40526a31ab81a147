// Stand-in for a carrier's game-community SDK (not the vendor's code): lets the game's community calls run here.
package cn.egame.terminal.sdk;

import android.app.Activity;

public class EgameCommunity {

	public static void init(Activity activity) {
	}

	// Ads show nothing here.
	public static void showBanner(Activity activity, int gravity) {
	}

	public static void submitScore(String id, long score) {
	}

	public static void openMoreGames(Activity activity) {
	}
}
