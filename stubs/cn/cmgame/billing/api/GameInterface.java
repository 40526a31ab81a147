// Stand-in for the China Mobile game billing SDK's GameInterface (not the vendor's code): lets the game's calls run here.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {

	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 2;
	public static final int PAY_CANCEL = 3;

	public interface PayCallback {
		void onResult(int resultCode);
	}

	private static int answer = PAY_FAILED;

	public static void pay(Activity activity, String payCode, PayCallback callback) {
		callback.onResult(answer);
	}
}
