// Stand-in for the China Telecom game billing SDK's EgamePay (not the vendor's code): lets the game's calls run here.
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay {

	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = -1;
	public static final int PAY_CANCEL = -2;

	public interface PayCallback {
		void onResult(int resultCode);
	}

	private static int answer = PAY_FAILED;

	public static void pay(Activity activity, String payCode, PayCallback callback) {
		callback.onResult(answer);
	}
}
