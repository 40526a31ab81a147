// Stand-in for a channel SDK's YYHSDKAPI (not the vendor's code): lets the game's calls run here.
package com.yyh.sdk;

import android.app.Activity;

public class YYHSDKAPI {

	// Never signed in.
	private static String testUser = null;

	// Nothing paid.
	private static boolean paid = false;

	public static void singleInit(Activity activity, CPInfo info, Object unknown) {
	}

	public static void login(Activity activity, AccountCallback cb) {
		if (testUser == null) {
			cb.onLoginFaild("not logged in");
		} else {
			cb.onLoginSuccess(testUser);
		}
	}

	public static void startSplash(Activity activity, int orientation, int millis) {
	}

	public static void startPay(Activity activity, PayParams params, PayResultCallback cb) {
		if (paid) {
			cb.onPaySuccess(0, "");
		} else {
			cb.onPayFaild(-1, "");
		}
	}
}
