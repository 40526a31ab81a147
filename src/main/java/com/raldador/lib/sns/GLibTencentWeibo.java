/*
 * Connects WeiboApi to GLibSnsBase. auth passes TOKEN_KEY, so the returned data is saved as the
 * token. addWeibo replies pass null and only report the outcome.
 */
package com.raldador.lib.sns;

import android.app.Activity;

import com.raldador.lib.GLib;
import com.tencent.weibo.sdk.WeiboApi;

// 腾讯微博：授权后保存 token，发送时带上
public class GLibTencentWeibo extends GLibSnsBase {
	private static final String TOKEN_KEY = "tencent_token";

	public GLibTencentWeibo(Activity activity) {
		super(activity);
	}

	@Override
	public void auth(final GLibSnsCallback callback) {
		WeiboApi.auth(new WeiboApi.Callback() {
			@Override
			public void onResult(int code, String data) {
				answer(callback, GLib.GLibSns.TENCENT, TOKEN_KEY, code, data);
			}
		});
	}

	@Override
	public void send(GLibSnsMsg msg, final GLibSnsCallback callback) {
		// getToken returns null before a successful auth, and that null is handed to the SDK as it
		// is.
		WeiboApi.addWeibo(getToken(TOKEN_KEY), msg.getText(), new WeiboApi.Callback() {
			@Override
			public void onResult(int code, String data) {
				answer(callback, GLib.GLibSns.TENCENT, null, code, data);
			}
		});
	}
}
