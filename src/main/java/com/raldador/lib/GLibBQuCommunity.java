package com.raldador.lib;

import android.app.Activity;

import com.dome.sdk.api.DomeGameApi;

/**
 * BQU: starts the Dome SDK and shows its exit dialog, answered by GLibDomeExitCallback.
 */
public class GLibBQuCommunity {
	private static GLibBQuCommunity instance = null;

	public static GLibBQuCommunity getInstance() {
		if (instance == null) {
			instance = new GLibBQuCommunity();
		}
		return instance;
	}

	public void init(Activity activity) {
		DomeGameApi.init(activity);
	}

	/**
	 * init must have started the SDK first. GLibDomeExitCallback decides what happens after the
	 * dialog.
	 */
	public void popQuX(Activity activity) {
		DomeGameApi.exit(activity, new GLibDomeExitCallback());
	}
}
