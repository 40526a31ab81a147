// Stand-in for the WeChat SDK's IWXAPI (not the vendor's code): lets the game's WeChat share run here.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	// errCode 0 成功，-4 未授权；data 为授权 token 或错误信息
	interface EventHandler {
		void onResp(int errCode, String data);
	}

	void sendAuthReq(EventHandler handler);

	void sendTextReq(String token, String text, EventHandler handler);
}
