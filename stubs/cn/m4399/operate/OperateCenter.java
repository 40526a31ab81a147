// Stand-in for the 4399 operate-centre SDK's OperateCenter (not the vendor's code): lets the game's calls run here.
package cn.m4399.operate;

import android.app.Activity;

public class OperateCenter {

	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	public static final int PAY_CANCEL = 2;

	public interface PayCallback {
		void onResult(int resultCode);
	}

	private static int answer = PAY_FAILED;

	public static void pay(Activity activity, String payCode, PayCallback callback) {
		callback.onResult(answer);
	}
}
