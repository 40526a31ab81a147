/*
 * Starts the Duoku SDK in pay mode. Once the SDK reports success, it logs the player in and passes
 * the result to the caller's login callback. exit runs the SDK's exit flow and then calls the exit
 * callback. Both SDK responses are JSON strings, and their function_code drives the flow.
 */
package com.raldador.lib;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.raldador.lib.logincall.GLibBaiDuLogin;
import com.raldador.lib.util.StackTraceUtil;

import org.json.JSONObject;

/**
 * Baidu store: starts the Duoku SDK, logs in once it is up, and runs its exit.
 */
public class GLibBaiDuStoreCommunity {
	public static String BAIDU_STORE_STAG = "GLibBaiDuStore";
	private static GLibBaiDuStoreCommunity instance = null;

	public static GLibBaiDuStoreCommunity instance() {
		if (instance == null) {
			instance = new GLibBaiDuStoreCommunity();
		}
		return instance;
	}

	public void init(final Activity activity, final FeaturePlatLoginCallback cb) {
		// The SDK is told landscape only when the current configuration is landscape; any other
		// orientation counts as portrait.
		boolean isLand = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		DKPlatform.getInstance().init(activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY, null, null, new IDKSDKCallBack() {
			@Override
			public void onResponse(String response) {
				Log.e(BAIDU_STORE_STAG, "init: " + response);
				try {
					// 5001：初始化成功，接着登录
					if (new JSONObject(response).getInt("function_code") == 5001) {
						// Marks the SDK as started for GLibBaiDuLogin before logging in.
						GLibBaiDuLogin.initFlag = true;
						DKPlatform.getInstance().login(activity, new IDKSDKCallBack() {
							@Override
							public void onResponse(String response) {
								try {
									// A response without an integer function_code throws and is
									// logged, and cb is not called.
									cb.execute(new JSONObject(response).getInt("function_code"), response);
								} catch (Exception e) {
									Log.e(BAIDU_STORE_STAG, "login ex: " + StackTraceUtil.getStackTrace(e));
								}
							}
						});
					}
				} catch (Exception e) {
					Log.e(BAIDU_STORE_STAG, "init ex: " + StackTraceUtil.getStackTrace(e));
				}
			}
		});
	}

	public void exit(Activity activity, final FeaturePlatExitCallback cb) {
		DKPlatform.getInstance().exit(activity, new IDKSDKCallBack() {
			@Override
			public void onResponse(String response) {
				// Runs on any response; the response content is ignored.
				cb.execute();
			}
		});
	}
}
