package com.raldador.lib.community;

import android.app.Activity;

import com.pp.sdk.PPSdk;
import com.pp.sdk.sample.CallbackListener;

/**
 * PP: starts its SDK and logs in; after a login the player enters the game. Exit is the generic dialog.
 */
public class GLibPpCommunity extends GLibCommunity {
	private static GLibPpCommunity instance = null;

	/**
	 * The activity is not kept. onCreate and login take it on each call.
	 */
	public GLibPpCommunity(Activity activity) {
		instance = this;
	}

	public static GLibPpCommunity getInstance() {
		return instance;
	}

	public void onCreate(Activity activity) {
		PPSdk.init(activity);
	}

	/**
	 * Static, so no instance is needed. listener receives the SDK's login result.
	 */
	public static void login(Activity activity, CallbackListener<String> listener) {
		PPSdk.login(activity, listener);
	}

	@Override
	public void onEntryGame() {
		PPSdk.enterGame();
	}
}
