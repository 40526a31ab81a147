/*
 * Connects the GLibPay interface to the Qihoo Matrix SDK for payment and exit. The constructor
 * stores the activity in a static field, reads the game name and orientation, and initializes
 * Matrix with a callback that does nothing. pay posts a task that builds a ContainerActivity
 * intent through getPayIntent and launches it, and GLibQihooPayCallback parses the returned JSON
 * into 1, 2 or 0. doSdkQuit opens the SDK exit screen, and mQuitCallback then stays in the game,
 * delegates to GLib.GLibMenu.cmExit, or finishes the activity and kills the process.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.raldador.lib.GLib;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import org.json.JSONObject;

public class GLibQihooPay implements GLibPay {

	private Handler handler;

	/**
	 * Static so that doSdkQuit and mQuitCallback can reach it; each new instance replaces it.
	 */
	static Activity activity;
	private static ProgressDialog pd;
	private static String mAccessToken = "", userId = "", userName = "",gameName = "";
	public static boolean isLandScape = false;

	public GLibQihooPay(Activity activity) {
		this.activity = activity;

		handler = new Handler();

		gameName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_name"));

		String screenOrientation = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));

		if (screenOrientation.equals("landscape") || screenOrientation.equals("sensorLandscape")) {
			isLandScape = true;
		}
		// matrixCallBack is an instance field initializer, which runs before this constructor
		// body, so it is already set here.
		Matrix.init(activity, matrixCallBack);
	}
	
	public static void doSdkQuit(boolean isLandScape) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", GLibQihooPay.isLandScape);
		bundle.putInt("function_code", 0x802);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(activity, intent, mQuitCallback);
	}

	private static IDispatcherCallback mQuitCallback = new IDispatcherCallback() {

		@Override
		public void onFinished(String data) {
			Log.e("GLibQihooPay","exit interface start");
			try {
				String retCodeKey = "which";
				JSONObject jsonRes = new JSONObject(data);
				// A missing "which" key yields -1, which falls into the exit branch; only 0 keeps
				// the game running. Null or non-JSON data throws, is caught below and only logged,
				// so nothing exits.
				int retCode = jsonRes.optInt(retCodeKey, -1);
				switch (retCode) {
				case 0:
					return;
				default:
					// With spPayType 1 and a nonzero network state the exit goes through cmExit;
					// otherwise the activity is finished if it is still alive, and the process is
					// killed.
					if(GLib.spPayType == 1  && GLib.getNetworkState() != 0)
						GLib.GLibMenu.cmExit();
					else{
						if(activity != null && !activity.isFinishing())
							activity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				}
			} catch (Exception e) {
				Log.e("GLibQihooPay","exit exception : " + e.getMessage());
			}
			Log.e("GLibQihooPay","exit interface end");
		}
	};

	public void check() {

	}

	public String getName() {
		return null;
	}

	public int getOper() {
		return 0;
	}

	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
	}

	public void onActivityResult(int arg0, int arg1, Intent arg2) {

	}

	public void onCreate() {

	}

	public void onDestroy() {
		Matrix.destroy(activity);
	}

	public void onPause() {

	}

	public void onResume() {

	}

	public void onStart() {

	}

	public void onStop() {

	}

	public void pay(final int feeIndex,final  GLibPayCallback a5PayCallback) {
		handler.post(new Runnable() {
			public void run() {
				Intent intent = getPayIntent(isLandScape, true,feeIndex);
				intent.putExtra("function_code", 0x401);
				Matrix.invokeActivity(activity, intent, new GLibQihooPayCallback(feeIndex, a5PayCallback));
			}});
	}
	
	class GLibQihooPayCallback implements IDispatcherCallback{
		
		private GLibPayCallback a5PayCallback;
		private int feeIndex;

		public GLibQihooPayCallback(int feeIndex, GLibPayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void onFinished(String data) {
			int error_code;
			// Empty or null data counts as a failure.
			if (TextUtils.isEmpty(data)) {
				a5PayCallback.onPayResult(0, feeIndex);
				Log.e("GLibQihooPay","pay data null");
			} else {
				try {
					JSONObject json = new JSONObject(data);
					// optInt returns 0 when error_code is absent, so such a response is reported
					// as success. -1 maps to cancel (2), and every other code, including the
					// listed ones, maps to failure (0).
					error_code = json.optInt("error_code");
					switch (error_code) {
					case -1:
						a5PayCallback.onPayResult(2, feeIndex);
						break;
					case 1:
						a5PayCallback.onPayResult(0, feeIndex);
						break;
					case 0:
						a5PayCallback.onPayResult(1, feeIndex);
						break;
					case 4009911:
						a5PayCallback.onPayResult(0, feeIndex);
						break;
					case 4010201:
						a5PayCallback.onPayResult(0, feeIndex);
						break;
					default:
						a5PayCallback.onPayResult(0, feeIndex);
						break;
					}
				} catch (Exception e) {
					// Unparseable data is only logged, and the caller's callback is not invoked.
					Log.e("GLibQihooPay","pay error = " + e.getMessage());
				}
			}

		}
	}	

	final Intent getPayIntent(boolean isLandScape, boolean isOnline, int feeIndex) {
		String amount;
		String productName;
		// The pre-increment makes product_id one-based, so index 0 sends "1", while the name,
		// amount and order id lookups subtract 1 to use the original index.
		String pid = String.valueOf(++feeIndex);
		productName = GLibConf.getInstance().getFeeName(feeIndex - 1);
		amount = GLibConf.getInstance().getFeeMoney(feeIndex - 1);
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("amount", amount);
		bundle.putString("product_name", productName);
		bundle.putString("product_id", pid);
		bundle.putString("notify_uri", "http://pt3.notify.example/huaweipay");
		bundle.putString("app_name", gameName);
		bundle.putString("app_user_name", null);
		bundle.putString("app_user_id", null);
		bundle.putString("app_order_id", StringUtil.getCpOrder(feeIndex - 1));
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
	 * Receives the Matrix callbacks registered through Matrix.init and ignores them.
	 */
	private CPCallBackMgr.MatrixCallBack matrixCallBack = new CPCallBackMgr.MatrixCallBack() {
		@Override
		public void execute(Context paramContext, int paramInt, String paramString) {

		}
	};
}
