// Stand-in for a channel SDK's AnzhiUserCenter (not the vendor's code): lets the game's calls run here.
package com.anzhi.usercenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserGameInfo;

public class AnzhiUserCenter {

	private static AnzhiUserCenter instance = new AnzhiUserCenter();

	// Signed in only as a test's user.
	private static String testUser = null;

	private CPInfo cpInfo;
	private AzOutGameInter outGame;
	private AnzhiCallback callback;
	private boolean isOutGame;

	public static void setTestUser(String uid) {
		testUser = uid;
	}

	public static AnzhiUserCenter getInstance() {
		return instance;
	}

	public void azinitSDK(Activity activity, CPInfo info, InitSDKCallback initCb, AzOutGameInter outCb) {
		cpInfo = info;
		outGame = outCb;
		initCb.initSdkCallcack();
	}

	public void setKeybackCall(KeybackCall cb) {
	}

	public void setCallback(AnzhiCallback cb) {
		callback = cb;
	}

	public void setActivityOrientation(int orientation) {
	}

	// No answer unless a test set a user; then a login (code 200) on the main looper, after the
	// game has set its callback.
	public void login(Activity activity, boolean b) {
		if (testUser == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onCallback(cpInfo, "{\"callback_key\":\"key_login\",\"code\":200,\"uid\":\"" + testUser + "\"}");
			}
		});
	}

	public void submitGameInfo(Activity activity, UserGameInfo info) {
	}

	public void removeFloaticon(Activity activity) {
	}

	// The SDK's exit dialog: the player confirms.
	public void azoutGame() {
		outGame.azOutGameInter();
	}

	public void setIsOutGame(boolean b) {
		isOutGame = b;
	}

	public boolean getIsOutGame() {
		return isOutGame;
	}
}
