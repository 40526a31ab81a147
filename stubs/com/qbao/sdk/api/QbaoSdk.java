// Stand-in for a channel SDK's QbaoSdk (not the vendor's code): lets the game's calls run here.
package com.qbao.sdk.api;

import android.app.Activity;

public class QbaoSdk {

	public static final int PAY_SUCCESS = 1;
	public static final int PAY_CANCEL = 2;

	// The player cancels, nothing paid.
	private static int answer = PAY_CANCEL;

	public interface PayCallback {
		void onResult(int resultCode);
	}

	public interface IExitCallback {
		void onCancelExit();

		void onConfirmExit();
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, String code, PayCallback cb) {
		cb.onResult(answer);
	}

	// The SDK's exit dialog: the player confirms.
	public static void exit(Activity activity, IExitCallback cb) {
		cb.onConfirmExit();
	}
}
