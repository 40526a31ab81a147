// Stand-in for a channel SDK's Matrix (not the vendor's code): lets the game's calls run here.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {

	// Pay answer: error_code 1, the pay failed (0 would be paid).
	private static int answer = 1;

	public static void init(Activity activity, CPCallBackMgr.MatrixCallBack cb) {
	}

	public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback cb) {
		if (intent.getIntExtra("function_code", 0) == 0x802) {
			// The SDK's exit dialog: the player confirms (any "which" but 0).
			cb.onFinished("{\"which\":2}");
		} else {
			cb.onFinished("{\"error_code\":" + answer + "}");
		}
	}

	public static void destroy(Activity activity) {
	}
}
