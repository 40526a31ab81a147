/*
 * Reacts to the Huawei DRM check: on failure it shows a short toast asking the player to buy the
 * game and then calls GLib.exit(), while success does nothing.
 */
package com.raldador.lib;

import android.widget.Toast;

import com.huawei.android.sdk.drm.DrmCheckCallback;

class GLibDrmCallback implements DrmCheckCallback {

	public GLibDrmCallback() {

	}

	@Override
	public void onCheckFailed() {

		Toast.makeText(GLib.activity, "请购买游戏后再游玩", Toast.LENGTH_SHORT)
				.show();		
		
		GLib.exit();

	}

	@Override
	public void onCheckSuccess() {

	}

}
