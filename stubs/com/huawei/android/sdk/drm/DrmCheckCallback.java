// Stand-in for a channel SDK's DrmCheckCallback (not the vendor's code): lets the game's calls run here.
package com.huawei.android.sdk.drm;

public interface DrmCheckCallback {
	void onCheckFailed();

	void onCheckSuccess();
}
