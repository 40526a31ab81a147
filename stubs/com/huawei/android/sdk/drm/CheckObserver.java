// Stand-in for a channel SDK's CheckObserver (not the vendor's code): lets the game's calls run here.
package com.huawei.android.sdk.drm;

public interface CheckObserver {
	void onnylongstdkDrmCheckFinished(int ret);
}
