/*
 * Connects IWXAPI to GLibSnsBase, with this object as the event handler. auth and send store the
 * callback and token key in fields, and onResp passes the reply to answer with them. Only one
 * request is tracked, so a second call before the reply replaces the first callback.
 */
package com.raldador.lib.sns;

import android.app.Activity;

import com.raldador.lib.GLib;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

// 微信：授权后保存 token，发送时带上；微信的答复回到本对象，对应最近一次请求
public class GLibWeChat extends GLibSnsBase implements IWXAPI.EventHandler {
	private static final String TOKEN_KEY = "wechat_token";
	private IWXAPI api;
	private GLibSnsCallback callback;
	// 授权请求时为 TOKEN_KEY，发送时为 null
	private String tokenKey;

	public GLibWeChat(Activity activity) {
		super(activity);
		api = WXAPIFactory.createWXAPI();
	}

	@Override
	public void auth(GLibSnsCallback callback) {
		this.callback = callback;
		tokenKey = TOKEN_KEY;
		api.sendAuthReq(this);
	}

	@Override
	public void send(GLibSnsMsg msg, GLibSnsCallback callback) {
		this.callback = callback;
		tokenKey = null;
		api.sendTextReq(getToken(TOKEN_KEY), msg.getText(), this);
	}

	@Override
	public void onResp(int errCode, String data) {
		// errCode 0 means success. After an auth request, the data is saved under TOKEN_KEY.
		answer(callback, GLib.GLibSns.WECHAT, tokenKey, errCode, data);
	}
}
