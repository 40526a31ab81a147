// Stand-in for a channel SDK's YYHSDKAPI (not the vendor's code): lets the game's calls run here.
package com.yyh.sdk;

import android.app.Activity;

public class YYHSDKAPI {

	public static void singleInit(Activity activity, CPInfo info, Object unknown) {
	}

	// Never signed in.
	public static void login(Activity activity, AccountCallback cb) {
		cb.onLoginFaild("not logged in");
	}

	public static void startSplash(Activity activity, int orientation, int millis) {
	}

	// Nothing paid.
	public static void startPay(Activity activity, PayParams params, PayResultCallback cb) {
		cb.onPayFaild(-1, "");
	}
}
