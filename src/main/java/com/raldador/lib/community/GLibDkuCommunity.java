/*
 * Starts the Duoku SDK in pay mode right in the constructor, with a landscape flag taken from the
 * activity's current orientation. openMoreGames opens the SDK's page for the stored activity
 * without checking that init succeeded.
 */
package com.raldador.lib.community;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * DKOO: starts the DKPlatform SDK and opens its more-games page.
 */
public class GLibDkuCommunity extends GLibCommunity {
	private static final String TAG = "GLibDkuCommunity";
	private Activity activity;

	public GLibDkuCommunity(Activity activity) {
		this.activity = activity;
		boolean isLand = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		DKPlatform.getInstance().init(activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY, null, null, new IDKSDKCallBack() {
			@Override
			public void onResponse(String response) {
				// Any response, success or failure, is only logged.
				Log.e(TAG, "init: " + response);
			}
		});
	}

	@Override
	public void openMoreGames() {
		DKPlatform.getInstance().moreGames(activity);
	}
}
