// Stand-in for the Tencent Weibo SDK's sign-in and post calls (not the vendor's code): lets the game's Weibo share run here.
package com.tencent.weibo.sdk;

public class WeiboApi {
	// code 为 0 表示成功；data 为 token、发送的内容或错误信息
	public interface Callback {
		void onResult(int code, String data);
	}

	// 没有已登录用户：授权与发送都答复未授权
	public static void auth(Callback callback) {
		addWeibo(null, null, callback);
	}

	public static void addWeibo(String token, String content, Callback callback) {
		callback.onResult(-1, "not authorised");
	}
}
