// Stand-in for a channel SDK's Drm (not the vendor's code): lets the game's calls run here.
package com.huawei.android.sdk.drm;

import android.app.Activity;

public class Drm {

	// A licence check: always refuses (non-zero).
	public static void check(Activity activity, String packageName, String appId, String key, CheckObserver observer) {
		observer.onnylongstdkDrmCheckFinished(-1);
	}
}
