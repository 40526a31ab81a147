package com.raldador.lib;

import android.util.Log;

/**
 * Notice control. Nothing in the game shows a notice, so there is nothing to hide or release.
 */
public class GLibNoticeControl {
	private static final String TAG = "GLibNoticeControl";
	private static GLibNoticeControl instance = null;

	public static GLibNoticeControl Instance() {
		if (instance == null) {
			instance = new GLibNoticeControl();
		}
		return instance;
	}

	/**
	 * Only logs the call. There is no notice state to change.
	 */
	public void HideNoticeForExit() {
		Log.e(TAG, "HideNoticeForExit");
	}

	/**
	 * Drops the singleton, so the next Instance() call builds a new one.
	 */
	public static void Destroy() {
		instance = null;
	}
}
