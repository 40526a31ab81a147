// Stand-in for a channel SDK's MiCommplatform (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.BillingInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {

	private static MiCommplatform instance = new MiCommplatform();

	// -18003: the pay failed (0 would be paid).
	private static int answer = -18003;

	public static void Init(Activity activity, MiAppInfo info) {
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	// Never signed in (-102).
	public void miLogin(Activity activity, OnLoginProcessListener l) {
		l.finishLoginProcess(-102, null);
	}

	public void attachAlipay(boolean b) {
	}

	public void miUniPay(Activity activity, BillingInfo info, OnPayProcessListener l) {
		l.finishPayProcess(answer);
	}
}
