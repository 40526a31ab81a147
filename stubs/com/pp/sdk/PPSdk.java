// Stand-in for a channel SDK's start and sign-in calls (not the vendor's code): lets the game's calls run here.
package com.pp.sdk;

import android.app.Activity;

import com.pp.sdk.sample.CallbackListener;

public class PPSdk {

	public static void init(Activity activity) {
	}

	// 0：未登录（1 为已登录，带用户）
	public static void login(Activity activity, CallbackListener<String> listener) {
		listener.callback(0, "");
	}

	public static void enterGame() {
	}
}
