// Stand-in for the vivo union SDK's VivoUnionSDK (not the vendor's code): lets the game's calls run here.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.os.Bundle;

public class VivoUnionSDK {

	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = -1;
	public static final int PAY_CANCEL = -2;

	public interface PayCallback {
		void onResult(int resultCode);
	}

	private static int answer = PAY_FAILED;

	public static void pay(Activity activity, Bundle payInfo, PayCallback callback) {
		callback.onResult(answer);
	}
}
