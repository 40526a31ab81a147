// Stand-in for the WeChat SDK's WXAPIFactory (not the vendor's code): gives the game an IWXAPI that answers "not authorised".
package com.tencent.mm.sdk.openapi;

public class WXAPIFactory {
	public static IWXAPI createWXAPI() {
		return new IWXAPI() {
			// 没有已登录用户：授权与发送都答复未授权
			@Override
			public void sendAuthReq(EventHandler handler) {
				sendTextReq(null, null, handler);
			}

			@Override
			public void sendTextReq(String token, String text, EventHandler handler) {
				handler.onResp(-4, "not authorised");
			}
		};
	}
}
