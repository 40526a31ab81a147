/*
 * Wraps the UC SDK's login and exit for the activity stored by onCreate, which must run first.
 */
package com.raldador.lib;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import com.raldador.lib.community.GLibCommunity;

/**
 * UC community: the UC SDK's login and exit. The SDK itself is started by GLibUcPay.
 */
public class GLibUCCommunity extends GLibCommunity {
	private static final String TAG = "GLibUCCommunity";
	private static GLibUCCommunity instance = null;
	/**
	 * Set by onCreate; login and exit pass it to the SDK as their host activity.
	 */
	private Activity activity;

	public static GLibUCCommunity getInstance() {
		if (instance == null) {
			instance = new GLibUCCommunity();
		}
		return instance;
	}

	public void onCreate(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The login result is only logged; nothing else here reacts to it.
	 */
	public void login() {
		UCGameSdk.defaultSdk().login(activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int actionCode, String data) {
				Log.e(TAG, "login code = " + actionCode + " data = " + data);
			}
		});
	}

	public void exit() {
		// 0：确认退出；其它：取消，允许再次退出
		UCGameSdk.defaultSdk().exit(activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int actionCode, String data) {
				// Only code 0 reaches GLib.exit; every other code, whatever its cause, takes the
				// else path.
				if (actionCode == 0) {
					GLib.exit();
				} else {
					GLib.ISEXIT = false;
				}
			}
		});
	}
}
