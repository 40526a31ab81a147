/*
 * Connects the Weibo SDK to GLibSnsBase. auth uses a Reply that carries TOKEN_KEY, so a successful
 * result string is saved as the token. send posts the text with the stored token, and its Reply
 * has no key, so nothing is saved.
 */
package com.raldador.lib.sns;

import android.app.Activity;

import com.raldador.lib.GLib;
import com.sina.weibo.sdk.WeiboSdk;

// 新浪微博：授权后保存 token，发送时带上
public class GLibSinaWeibo extends GLibSnsBase {
	private static final String TOKEN_KEY = "sina_token";

	public GLibSinaWeibo(Activity activity) {
		super(activity);
	}

	@Override
	public void auth(GLibSnsCallback callback) {
		WeiboSdk.authorize(new Reply(callback, TOKEN_KEY));
	}

	@Override
	public void send(GLibSnsMsg msg, GLibSnsCallback callback) {
		WeiboSdk.update(getToken(TOKEN_KEY), msg.getText(), new Reply(callback, null));
	}

	private class Reply implements WeiboSdk.Listener {
		private GLibSnsCallback callback;
		private String tokenKey;

		Reply(GLibSnsCallback callback, String tokenKey) {
			this.callback = callback;
			this.tokenKey = tokenKey;
		}

		@Override
		public void onComplete(String result) {
			// Completion is passed on as code 0, which answer treats as success. When tokenKey is
			// set, the result string is stored as the token.
			answer(callback, GLib.GLibSns.SINA, tokenKey, 0, result);
		}

		@Override
		public void onError(int code, String msg) {
			// A code of 0 arriving here would also count as success in answer.
			answer(callback, GLib.GLibSns.SINA, tokenKey, code, msg);
		}
	}
}
