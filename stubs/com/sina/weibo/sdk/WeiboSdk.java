// Stand-in for the Sina Weibo SDK's sign-in and post calls (not the vendor's code): lets the game's Weibo share run here.
package com.sina.weibo.sdk;

public class WeiboSdk {
	private static String testUser = null;

	public interface Listener {
		void onComplete(String result);

		void onError(int code, String msg);
	}

	// 授权：有用户时以其名字作 token 答复
	public static void authorize(Listener listener) {
		update(testUser, testUser, listener);
	}

	public static void update(String token, String text, Listener listener) {
		if (testUser == null || !testUser.equals(token)) {
			listener.onError(-1, "not authorised");
		} else {
			listener.onComplete(text);
		}
	}
}
