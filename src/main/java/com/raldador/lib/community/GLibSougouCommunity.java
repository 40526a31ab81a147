package com.raldador.lib.community;

import android.app.Activity;

import com.sogou.game.sdk.SogouGameSdk;

/**
 * SOGOU: starts its SDK, with its banner when asked. Exit is the generic dialog.
 */
public class GLibSougouCommunity extends GLibCommunity {
	private static GLibSougouCommunity instance = null;
	private boolean bannerDisplay = false;

	public GLibSougouCommunity(Activity activity) {
		instance = this;
	}

	public static GLibSougouCommunity getInstance() {
		return instance;
	}

	/**
	 * Only init reads this flag. Set it before init if the banner should show.
	 */
	public void setBannerDisplay(boolean display) {
		bannerDisplay = display;
	}

	/**
	 * debug is passed to the SDK unchanged.
	 */
	public void init(Activity activity, boolean debug) {
		SogouGameSdk.init(activity, debug);
		if (bannerDisplay) {
			SogouGameSdk.showBanner(activity);
		}
	}
}
