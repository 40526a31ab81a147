/*
 * Redeems a gift code. startLoginCheckProcess posts the stored code, the user id from
 * GLib.a5UserRecord and the game id to a URL taken from a string resource, and it does this on a
 * new thread. answer then hands the status and message to the CallBack on the UI thread. The
 * single shared instance holds the activity, the callback and the code, so init (or setCallBack)
 * and setGiftCode must run before the request. encrypt and encrypt_byte wrap the output of
 * TotalUtil.jiami, either as Base64 text or as one character per byte.
 */
package com.raldador.lib.opevents.giftcode;

import android.app.Activity;
import android.util.Log;

import com.raldador.lib.GLib;
import com.raldador.lib.util.Base64;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.http.GLibHttpParameter;
import com.raldador.lib.util.http.GLibHttpResponse;
import com.raldador.lib.util.http.GLibPostRequest;
import com.raldador.security.TotalUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

// 礼品码：把领取码、用户ID、游戏ID发给服务器，结果在主线程回调；另提供与服务器通信的 DES 加密
public class LibGiftCode {
	private static final String TAG = "LibGiftCode";
	private static final int TIMEOUT = 10000;
	// 网络或解析失败时回调的状态
	private static final int STATUS_FAILED = -1;
	/**
	 * Created by the first getInstance call and reused after that, so its activity, callback and
	 * code are shared by every caller.
	 */
	private static LibGiftCode instance = null;
	private Activity activity = null;
	private CallBack callBack = null;
	private String giftCode = null;

	public interface CallBack {
		void backMessage(int eventStatus, String message);
	}

	public static LibGiftCode getInstance() {
		if (instance == null) {
			instance = new LibGiftCode();
		}
		return instance;
	}

	public void init(Activity activity, CallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	public void setGiftCode(String code) {
		this.giftCode = code;
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Needs GLib.onCreate to have run (the user record gives the user id and game id). The
	 * request runs on its own thread; the reply reaches the callback on the UI thread.
	 */
	public void startLoginCheckProcess() {
		// The URL resource is looked up by the name glib_giftcode_url in the app's own package.
		final GLibPostRequest request = new GLibPostRequest(activity.getString(
				CommUtils.getResString(activity.getPackageName(), "glib_giftcode_url")));
		request.addParameter(new GLibHttpParameter("code", giftCode));
		request.addParameter(new GLibHttpParameter("uid", GLib.a5UserRecord.getUserId()));
		request.addParameter(new GLibHttpParameter("gameId", GLib.GetGameId()));
		new Thread(new Runnable() {
			@Override
			public void run() {
				GLibHttpResponse response = request.doRequest(TIMEOUT);
				// Stays -1 when the request fails, and the raw response data then becomes the
				// message.
				int status = STATUS_FAILED;
				String message = response.getData();
				if (response.isSuccess()) {
					try {
						JSONObject json = new JSONObject(message);
						// If status parses but message is missing, the catch below keeps the
						// parsed status and replaces only the message with the exception text.
						status = json.getInt("status");
						message = json.getString("message");
					} catch (Exception e) {
						Log.e(TAG, "reply error: " + e.getMessage());
						message = e.getMessage();
					}
				}
				answer(status, message);
			}
		}).start();
	}

	private void answer(final int status, final String message) {
		// The posted task reads callBack when it runs, so a setCallBack that happens before then
		// redirects the answer.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callBack.backMessage(status, message);
			}
		});
	}

	public String encrypt(String msg) {
		// The message is turned into UTF-8 bytes before the transform, and the result is returned
		// as Base64 text.
		return Base64.encode(TotalUtil.jiami(msg.getBytes(StandardCharsets.UTF_8)));
	}

	// 加密结果每个字节对应一个字符（ISO-8859-1）
	public static String encrypt_byte(byte[] data) {
		// Calling getBytes(StandardCharsets.ISO_8859_1) on the result gives back exactly the
		// encrypted bytes.
		return new String(TotalUtil.jiami(data), StandardCharsets.ISO_8859_1);
	}
}
