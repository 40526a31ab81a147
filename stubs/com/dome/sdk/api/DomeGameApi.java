// Stand-in for a channel SDK's DomeGameApi (not the vendor's code): lets the game's calls run here.
package com.dome.sdk.api;

import android.app.Activity;

public class DomeGameApi {

	public interface IExitCallback {
		void onCancelExit();

		void onConfirmExit();
	}

	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	public static final int PAY_CANCEL = 2;

	public interface PayCallback {
		void onResult(int resultCode);
	}

	private static int answer = PAY_FAILED;

	public static void pay(Activity activity, String payCode, PayCallback callback) {
		callback.onResult(answer);
	}

	public static void init(Activity activity) {
	}

	// The SDK's exit dialog: the player confirms.
	public static void exit(Activity activity, IExitCallback cb) {
		cb.onConfirmExit();
	}
}
