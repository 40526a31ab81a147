// Stand-in for a carrier billing SDK's Utils (not the vendor's code): lets the game's calls run here.
package com.unicom.dcLoader;

import android.app.Activity;
import android.app.Application;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String desc);
	}

	private static Utils instance = new Utils();

	// Flag 2: the pay failed (1 paid, 3 cancelled).
	private static int answer = 2;

	private boolean init = false;

	public static Utils getInstances() {
		return instance;
	}

	public boolean isInit() {
		return init;
	}

	// Init always succeeds.
	public void initSDK(Application app, UnipayPayResultListener listener) {
		init = true;
	}

	public void pay(Activity activity, String code, UnipayPayResultListener listener) {
		listener.PayResult(code, answer, 0, "");
	}
}
