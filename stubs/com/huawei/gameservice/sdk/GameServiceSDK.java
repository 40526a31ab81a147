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

	// Never signed in.
	private static String testUser = null;

	// null: the player cancels (returnCode 30002), nothing paid.
	private static Map<String, String> answer = null;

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
		if (testUser == null) {
			result.rtnCode = -1;
		} else {
			result.isAuth = 1;
			result.playerId = testUser;
		}
		handler.onResult(result);
	}

	public static void startPay(Activity activity, Map<String, Object> payParams, GameEventHandler handler) {
		Map<String, String> resultMap = new HashMap<String, String>();
		if (answer == null) {
			resultMap.put("returnCode", "30002");
		} else {
			resultMap.putAll(answer);
		}
		handler.onResult(new PayResult(resultMap));
	}
}
