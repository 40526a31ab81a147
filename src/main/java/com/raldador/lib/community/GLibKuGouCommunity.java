package com.raldador.lib.community;

import android.app.Activity;

import com.kugou.game.sdk.api.single.KGPlatform;

/**
 * KUGOU: opens its SDK and its notice. Exit is the generic dialog.
 */
public class GLibKuGouCommunity extends GLibCommunity {
	private static GLibKuGouCommunity instance = null;
	private Activity activity;

	/**
	 * getInstance() returns null until one is constructed. Each construction replaces it.
	 */
	public GLibKuGouCommunity(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	public static GLibKuGouCommunity getInstance() {
		return instance;
	}

	public void open() {
		KGPlatform.open(activity);
	}

	public void openNotice() {
		KGPlatform.openNotice(activity);
	}
}
