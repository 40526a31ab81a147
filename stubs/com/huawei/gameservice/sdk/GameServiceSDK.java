// Stand-in for a channel SDK's GameServiceSDK (not the vendor's code): lets the game's calls run here.
package com.huawei.gameservice.sdk;

import android.app.Activity;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.PayResult;
import com.huawei.gameservice.sdk.api.Result;
import com.huawei.gameservice.sdk.api.UserResult;

import java.util.HashMap;
import java.util.Map;

public class GameServiceSDK {

	public static void init(Activity activity, String appId, String payId, String unknown, GameEventHandler handler) {
		handler.onResult(new Result());
	}

	// No update.
	public static void checkUpdate(Activity activity, GameEventHandler handler) {
		handler.onResult(new Result());
	}

	public static void showFloatWindow(Activity activity) {
	}

	public static void hideFloatWindow(Activity activity) {
	}

	public static void destroy(Activity activity) {
	}

	// Not signed in (-1).
	public static void login(Activity activity, GameEventHandler handler, int type) {
		UserResult result = new UserResult();
		result.rtnCode = -1;
		handler.onResult(result);
	}

	// The player cancels (returnCode 30002), nothing paid.
	public static void startPay(Activity activity, Map<String, Object> payParams, GameEventHandler handler) {
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("returnCode", "30002");
		handler.onResult(new PayResult(resultMap));
	}
}
