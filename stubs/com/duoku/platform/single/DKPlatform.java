// Stand-in for a channel SDK's DKPlatform (not the vendor's code): lets the game's calls run here.
package com.duoku.platform.single;

import android.app.Activity;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;

import org.json.JSONObject;

public class DKPlatform {

	private static DKPlatform instance = new DKPlatform();
	// 3015: 支付失败
	private static int payAnswer = 3015;
	private static String testUser = null;

	public static DKPlatform getInstance() {
		return instance;
	}

	/** Tests only: the signed-in user's bd_uid (null: not logged in). */
	public static void setTestUser(String uid) {
		testUser = uid;
	}

	// 初始化成功：5001
	public void init(Activity activity, boolean isLand, DKPlatformSettings.SdkMode mode, DKCMMMData mmData,
			DKCMGBData gbData, IDKSDKCallBack cb) {
		cb.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack cb) {
		cb.onResponse("{\"function_code\":5001}");
	}

	// 7000 带 bd_uid：已登录；7001：未登录
	public void login(Activity activity, IDKSDKCallBack cb) {
		if (testUser == null) {
			cb.onResponse("{\"function_code\":7001,\"bd_uid\":\"\"}");
		} else {
			cb.onResponse("{\"function_code\":7000,\"bd_uid\":" + JSONObject.quote(testUser) + "}");
		}
	}

	// The SDK's exit dialog: the player confirms.
	public void exit(Activity activity, IDKSDKCallBack cb) {
		cb.onResponse("{}");
	}

	public void moreGames(Activity activity) {
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
	}

	public void stopSuspenstionService(Activity activity) {
	}

	public void mmwcharge(Activity activity, String code, IDKSDKCallBack cb) {
		answerPay(cb);
	}

	public void cmmmcharge(Activity activity, String code, IDKSDKCallBack cb) {
		answerPay(cb);
	}

	public void mdocharge(Activity activity, String propsName, String money, String propsId, String dest,
			String channelNum, int time, IDKSDKCallBack cb) {
		answerPay(cb);
	}

	public void charge(Activity activity, boolean b, String code, IDKSDKCallBack cb) {
		answerPay(cb);
	}

	/**
	 * Every charge method lands here and answers at once with the fixed status 3015, showing no
	 * pay screen, whereas the real SDK replies only after the player goes through its payment
	 * flow.
	 */
	private void answerPay(IDKSDKCallBack cb) {
		cb.onResponse("{\"function_status_code\":" + payAnswer + "}");
	}
}
