// Stand-in for a channel SDK's IAppPay (not the vendor's code): lets the game's calls run here.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IExitListener;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.interfaces.callback.IPopWinListener;

public class IAppPay {

	// 2: the player left the pay screen, nothing paid.
	private static int answer = 2;
	private static String answerSign = null;

	public static void init(Activity activity, int screenType, String appId) {
	}

	// Nothing is shown.
	public static void popWindowForSingle(Activity activity, IPopWinListener l, boolean b) {
		l.isShow(false);
	}

	// The SDK's exit dialog: the player confirms.
	public static void quitForSingle(Activity activity, IExitListener l, boolean b) {
		l.exit();
	}

	public static void startPay(Activity activity, String order, IPayResultCallback cb) {
		cb.onPayResult(answer, answerSign, "");
	}
}
