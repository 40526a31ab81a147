package com.raldador.lib;

import android.app.Activity;

import com.qbao.sdk.api.QbaoSdk;

/**
 * Qbao: starts its SDK and shows its exit dialog, answered by GLibQbaoExitCallback.
 */
public class GLibQbaoCommunity {
	/**
	 * Kept from initSDK for requestExitPop. It is null until initSDK runs.
	 */
	private static Activity activity;

	public static void initSDK(Activity activity) {
		GLibQbaoCommunity.activity = activity;
		QbaoSdk.init(activity);
	}

	public static void requestExitPop() {
		QbaoSdk.exit(activity, new GLibQbaoExitCallback());
	}
}
