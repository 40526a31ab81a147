// Stand-in for the Uumeng pay SDK's UumengPay (not the vendor's code): lets the game's calls run here.
package com.uumeng.pay;

import android.app.Activity;

public class UumengPay {

	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 0;
	public static final int PAY_CANCEL = -1;

	public interface PayCallback {
		void onResult(int resultCode);
	}

	private static int answer = PAY_FAILED;

	public static void pay(Activity activity, String payCode, PayCallback callback) {
		callback.onResult(answer);
	}
}
