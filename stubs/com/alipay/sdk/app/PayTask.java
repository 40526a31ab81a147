// Stand-in for the Alipay SDK's PayTask (not the vendor's code): lets the game's calls run here.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public static final String PAY_SUCCESS = "9000";
	public static final String PAY_PENDING = "8000";
	public static final String PAY_CANCEL = "6001";
	public static final String PAY_FAILED = "4000";

	private static String answer = PAY_FAILED;

	public PayTask(Activity activity) {
	}

	/** Returns the result status of the order. */
	public String pay(String payInfo) {
		return answer;
	}

	/** No signed-in account here. */
	public boolean checkAccountIfExist() {
		return false;
	}
}
