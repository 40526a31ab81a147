package com.raldador.lib.logincall;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;

/**
 * Login through the DKPlatform SDK (BDUSTORE, BDU_MIX). initFlag is set by the community that starts the SDK.
 */
public class GLibBaiDuLogin {
	public static boolean initFlag = false;
	// 登录流程中（GLibBaiDuLoginCallback 读取）
	public boolean loginFlag = false;

	private static GLibBaiDuLogin instance = null;

	public static GLibBaiDuLogin getInstance() {
		if (instance == null) {
			instance = new GLibBaiDuLogin();
		}
		return instance;
	}

	public void bdLogin(Activity activity) {
		// Set before login starts, so the callback sees it even if it answers at once.
		loginFlag = true;
		DKPlatform.getInstance().login(activity, new GLibBaiDuLoginCallback(this));
	}
}
