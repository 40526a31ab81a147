package com.raldador.lib.community;

import android.app.Activity;
import android.content.res.Configuration;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.raldador.lib.logincall.GLibBaiDuLogin;

/**
 * BDU_MIX: starts the DKPlatform SDK and runs its exit. Its callbacks are the top-level classes
 * GLibBduCommunity$1, $2, $3, $3$1 and $3$1$1, so this class declares no anonymous class.
 */
public class GLibBduCommunity extends GLibCommunity {
	public Activity activity;
	private static GLibBduCommunity instance = null;

	public GLibBduCommunity(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	// 启动多酷SDK，成功（5001）后 initAds
	public static void init() {
		boolean isLand = instance.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		DKPlatform.getInstance().init(instance.activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY, null, null,
				new GLibBduCommunity$1(instance));
	}

	public void initAds() {
		GLibBaiDuLogin.initFlag = true;
		DKPlatform.getInstance().bdgameInit(activity, new GLibBduCommunity$2(this));
	}

	@Override
	public GLibCommand getExitCmd() {
		return new GLibBduCommunity$3(this);
	}
}
