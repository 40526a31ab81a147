// Stand-in for a channel SDK's GameCenterSDK (not the vendor's code): lets the game's calls run here.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {

	private static GameCenterSDK instance = new GameCenterSDK();

	// 1004: the player cancelled, nothing paid; only a test sets another code (0 answers paid).
	private static int answer = 1004;

	public static void setTestAnswer(int code) {
		answer = code;
	}

	public static void init(String appSecret, Activity activity) {
	}

	public static GameCenterSDK getInstance() {
		return instance;
	}

	public void onPause() {
	}

	public void onResume(Activity activity) {
	}

	public void doSinglePay(Context context, PayInfo info, SinglePayCallback cb) {
		if (answer == 0) {
			cb.onSuccess("");
		} else {
			cb.onFailure("", answer);
		}
	}

	// The SDK's exit dialog: the player confirms.
	public void doExitSDK(Activity activity, GameExitCallback cb) {
		cb.exitGame();
	}
}
