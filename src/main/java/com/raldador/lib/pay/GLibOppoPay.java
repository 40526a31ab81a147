/*
 * Connects the GLibPay interface to the OPPO GameCenterSDK. The constructor reads fee names,
 * amounts, the app secret and the screen orientation from resources, then initializes the SDK and
 * sets isOppoInit. Pause and resume are forwarded to the SDK. pay posts a task that builds a
 * PayInfo and calls doSinglePay, and OppoCallback reports 1 on success, 2 on failure code 1004 and
 * 0 on any other failure.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import com.raldador.lib.util.CommUtils;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import java.util.Random;

public class GLibOppoPay implements GLibPay {

	Activity activity;
	private Handler handler;

	static String[] feeNames = null;
	static String[] feeAmounts = null;
	private static String[] feeDescriptions = null;

	public static int m_feeindex = 0;

	public static String mhtOrderName = "";

	public static String appsecret = "";

	public static String SCREEN = "";

	private static boolean isPortrait = false;

	public static boolean isOppo = true;

	public static boolean isOppoInit = false;

	public GLibOppoPay(Activity activity) {
		this.activity = activity;

		handler = new Handler();

		init();
		initOppo();
	}

	private void init() {
		Resources res = activity.getResources();

		feeNames = res.getStringArray(CommUtils.getResArray(activity
				.getPackageName(), "glib_sms_fee_names"));

		feeAmounts = res.getStringArray(CommUtils.getResArray(activity
				.getPackageName(), "glib_sms_fee_moneys"));

		// Reads the same glib_sms_fee_names array as feeNames.
		feeDescriptions = res.getStringArray(CommUtils.getResArray(activity
				.getPackageName(), "glib_sms_fee_names"));

		appsecret = activity.getString(CommUtils.getResString(activity
				.getPackageName(), "glib_oppo_appSecret"));

		SCREEN = activity.getString(CommUtils.getResString(activity
				.getPackageName(), "glib_game_info_screen_orientation"));
		Log.e("GLib", "BDU_screen_orientation " + SCREEN);
		// Only the exact string "portrait" sets isPortrait; because the field is static, later
		// instances never clear it.
		if (SCREEN.equals("portrait")) {
			isPortrait = true;
		}
		Log.e("GLib","isLand "+isPortrait);
	}

	private void initOppo() {

		GameCenterSDK.init(appsecret, activity);
		isOppoInit = true;
		Log.e("OPPOSDK","success");

	}

	public void check() {

	}

	public String getName() {
		return "OPPO";
	}

	public int getOper() {
		return 0;
	}

	public GLibPayInfo getA5PayInfo(int feeindex) {
		return null;
	}

	public void onActivityResult(int arg0, int arg1, Intent arg2) {

	}

	public void onCreate() {

	}

	public void onDestroy() {

	}

	public void onPause() {
		GameCenterSDK.getInstance().onPause();
	}

	public void onResume() {
		GameCenterSDK.getInstance().onResume(activity);
	}

	public void onStart() {

	}

	public void onStop() {

	}

	public void pay(final int feeIndex, final GLibPayCallback a5PayCallback) {
		handler.post(new Runnable() {
			public void run() {
				isOppo = true;
				// The millisecond time and a random value from 0 to 999 are added as numbers
				// before the string conversion, so 1000 ms plus 250 gives "1250". The amount is
				// the resource entry parsed as an int, without scaling.
				PayInfo info = new PayInfo(System.currentTimeMillis()
						+ new Random().nextInt(1000) + "", "自定义字段",
						Integer.parseInt(feeAmounts[feeIndex]));
				info.setProductName(feeNames[feeIndex]);
				info.setCallbackUrl("http://www.studio.example");
				GameCenterSDK.getInstance().doSinglePay(
						activity.getApplicationContext(), info,
						new OppoCallback(feeIndex, a5PayCallback)); /*
																	 * info为
																	 * PayInfo
																	 * 对象 callback
																	 * 为
																	 * SinglePayCallback
																	 * 对象
																	 */
			}
		});
	}

	class OppoCallback implements SinglePayCallback {

		private GLibPayCallback a5PayCallback;
		private int feeIndex;

		public OppoCallback(int feeIndex, GLibPayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		/**
		 * Carrier pay notifications are ignored, so this path sends no result to the caller.
		 */
		public void onCallCarrierPay(PayInfo arg0, boolean arg1) {

		}

		public void onFailure(String arg0, int arg1) {
			// Only code 1004 is treated as a cancel; every other failure code maps to 0.
			if (1004 != arg1) {
				a5PayCallback.onPayResult(0, feeIndex);
			} else {
				a5PayCallback.onPayResult(2, feeIndex);
			}
		}

		public void onSuccess(String arg0) {
			a5PayCallback.onPayResult(1, feeIndex);
		}

	}

}
