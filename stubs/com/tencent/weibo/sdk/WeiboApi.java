// Stand-in for the Tencent Weibo SDK's sign-in and post calls (not the vendor's code): lets the game's Weibo share run here.
package com.tencent.weibo.sdk;

public class WeiboApi {
	private static String testUser = null;

	// code 为 0 表示成功；data 为 token、发送的内容或错误信息
	public interface Callback {
		void onResult(int code, String data);
	}

	// 授权：有用户时以其名字作 token 答复
	public static void auth(Callback callback) {
		addWeibo(testUser, testUser, callback);
	}

	public static void addWeibo(String token, String content, Callback callback) {
		if (testUser == null || !testUser.equals(token)) {
			callback.onResult(-1, "not authorised");
		} else {
			callback.onResult(0, content);
		}
	}
}
