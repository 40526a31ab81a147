// Stand-in for a channel SDK's AnzhidjPay (not the vendor's code): lets the game's calls run here.
package com.anzhi.djpay.sdk;

import android.app.Activity;

import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.anzhi.djpay.sdk.item.CPDJInfo;

public class AnzhidjPay {

	private static AnzhidjPay instance = new AnzhidjPay();

	// 3: the player cancelled, nothing paid (1 would be paid).
	private static int answer = 3;

	private AnzhiDjCallback callback;

	public static AnzhidjPay getInstance() {
		return instance;
	}

	// Pay results go to the callback of the last init.
	public void azinitSDK(Activity activity, CPDJInfo info, AnzhiDjCallback cb) {
		callback = cb;
	}

	public void pay(Activity activity, String name, float amount, String desc, String cpOrder) {
		callback.onCallback(0, "{\"code\":" + answer + "}");
	}
}
