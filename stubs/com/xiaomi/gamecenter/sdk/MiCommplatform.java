// Stand-in for a channel SDK's MiCommplatform (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.BillingInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {

	private static MiCommplatform instance = new MiCommplatform();

	// Signed in only as a test's user.
	private static String testUser = null;

	// -18003: the pay failed (0 would be paid); only a test sets another code.
	private static int answer = -18003;

	public static void setTestUser(String uid) {
		testUser = uid;
	}

	public static void setTestAnswer(int code) {
		answer = code;
	}

	public static void Init(Activity activity, MiAppInfo info) {
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener l) {
		if (testUser == null) {
			l.finishLoginProcess(-102, null);
		} else {
			l.finishLoginProcess(0, new MiAccountInfo(testUser));
		}
	}

	public void attachAlipay(boolean b) {
	}

	public void miUniPay(Activity activity, BillingInfo info, OnPayProcessListener l) {
		l.finishPayProcess(answer);
	}
}
