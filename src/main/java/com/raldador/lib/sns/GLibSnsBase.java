/*
 * Subclasses implement auth and send, read saved tokens with getToken, and route every platform
 * reply through answer. answer sends failures to onFail, and for authorization replies it saves
 * the data as the token before calling onSuccess.
 */
package com.raldador.lib.sns;

import android.app.Activity;

import com.raldador.lib.GLib;

// 分享平台基类：授权和发送，授权得到的 token 存在 GLib.GLibSns 的配置里
public abstract class GLibSnsBase {
	protected Activity activity;

	public GLibSnsBase(Activity activity) {
		this.activity = activity;
	}

	public abstract void auth(GLibSnsCallback callback);

	public abstract void send(GLibSnsMsg msg, GLibSnsCallback callback);

	protected String getToken(String tokenKey) {
		// Null when nothing was saved under the key, for example before any successful auth.
		return GLib.GLibSns.getPreference().getString(tokenKey, null);
	}

	// 平台答复：code 为 0 成功，否则 data 为错误信息；授权时传入 tokenKey，保存得到的 token
	protected void answer(GLibSnsCallback callback, int type, String tokenKey, int code, String data) {
		if (code != 0) {
			callback.onFail(code, data);
			return;
		}
		if (tokenKey != null) {
			// commit writes synchronously, so the token is stored before onSuccess runs.
			GLib.GLibSns.getPreference().edit().putString(tokenKey, data).commit();
		}
		callback.onSuccess(type);
	}
}
