// Stand-in for the WeChat SDK's WXAPIFactory (not the vendor's code): gives the game an IWXAPI that answers "not authorised".
package com.tencent.mm.sdk.openapi;

public class WXAPIFactory {
	private static String testUser = null;

	public static IWXAPI createWXAPI() {
		return new IWXAPI() {
			// 授权：有用户时以其名字作 token 答复
			@Override
			public void sendAuthReq(EventHandler handler) {
				sendTextReq(testUser, testUser, handler);
			}

			@Override
			public void sendTextReq(String token, String text, EventHandler handler) {
				if (testUser == null || !testUser.equals(token)) {
					handler.onResp(-4, "not authorised");
				} else {
					handler.onResp(0, text);
				}
			}
		};
	}
}
