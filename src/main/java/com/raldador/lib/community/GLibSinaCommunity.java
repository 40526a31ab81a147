package com.raldador.lib.community;

import android.app.Activity;

import com.sina.game.sdk.SinaGameSdk;

/**
 * SINA: starts its SDK. Exit is the generic dialog.
 */
public class GLibSinaCommunity extends GLibCommunity {

	/**
	 * The SDK starts during construction. The activity is not kept.
	 */
	public GLibSinaCommunity(Activity activity) {
		SinaGameSdk.init(activity);
	}
}
