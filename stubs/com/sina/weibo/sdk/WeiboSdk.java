// Stand-in for the Sina Weibo SDK's sign-in and post calls (not the vendor's code): lets the game's Weibo share run here.
package com.sina.weibo.sdk;

public class WeiboSdk {
	public interface Listener {
		void onComplete(String result);

		void onError(int code, String msg);
	}

	// 没有已登录用户：授权与发送都答复未授权
	public static void authorize(Listener listener) {
		update(null, null, listener);
	}

	public static void update(String token, String text, Listener listener) {
		listener.onError(-1, "not authorised");
	}
}
