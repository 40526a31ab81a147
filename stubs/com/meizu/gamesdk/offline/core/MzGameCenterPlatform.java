// Stand-in for a channel SDK's MzGameCenterPlatform (not the vendor's code): lets the game's calls run here.
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;

public class MzGameCenterPlatform {

	// 2: the player cancelled, nothing paid (0 would be paid); only a test sets another code.
	private static int answer = 2;

	public static void setTestAnswer(int code) {
		answer = code;
	}

	public static void init(Activity activity, String appId, String appKey) {
	}

	public static void singlePay(Activity activity, Bundle bundle, MzPayListener l) {
		l.onPayResult(answer, bundle, "");
	}
}
