/*
 * Pays through vivo in two steps. InitialPayTask posts the order parameters to orderUrl off the UI
 * thread. Back on the UI thread it reads orderNumber and accessKey from the JSON reply and opens
 * VivoUnionSDK.pay with them. The constructor loads the store id, app id, sign key and URL from
 * string resources into statics. The dialog, callback and index used for the reply are also
 * statics, so they describe one order at a time, and a new order replaces them.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.raldador.lib.util.CodecUtil;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;
import com.raldador.lib.util.http.GLibHttpParameter;
import com.raldador.lib.util.http.GLibHttpResponse;
import com.raldador.lib.util.http.GLibPostRequest;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Map;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class GLibVivoPay extends GLibChannelPay {

	// 以下由 GLibVivoPayRunnable 在下单时设置
	static ProgressDialog pd;
	static GLibPayCallback glibPayCallback;
	static int index;

	/**
	 * Static, so each new GLibVivoPay instance overwrites the values read by earlier ones.
	 */
	static String storeId;
	static String appId;
	static String signKey;
	private static String orderUrl;

	public GLibVivoPay(Activity activity) {
		// There is no fee-code array; the order data comes from the server reply, so feeCodes
		// stays null.
		super(activity, "vivo", 0);
		String packageName = activity.getPackageName();
		storeId = activity.getString(CommUtils.getResString(packageName, "glib_vivo_store_id"));
		appId = activity.getString(CommUtils.getResString(packageName, "glib_vivo_app_id"));
		signKey = activity.getString(CommUtils.getResString(packageName, "glib_vivo_sign_key"));
		orderUrl = activity.getString(CommUtils.getResString(packageName, "glib_vivo_order_url"));
	}

	/**
	 * 签名：参数按键名排序拼成 k=v&k=v&，接上密钥的MD5，再整体取MD5
	 */
	String getVivoSign(Map<String, String> params, String key) {
		StringBuilder sb = new StringBuilder();
		// The TreeMap sorts keys in String order. Example: {b=2, a=1} with key k is signed as
		// MD5("a=1&b=2&" + MD5("k")).
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		sb.append(CodecUtil.MD5(key));
		return CodecUtil.MD5(sb.toString());
	}

	/**
	 * 向服务器下单，得到订单号后调起 vivo 支付
	 */
	class InitialPayTask extends AsyncTask<NameValuePair, Void, String> {

		private String orderTitle;
		private String orderDesc;
		private String orderAmount;

		InitialPayTask(String orderTitle, String orderDesc, String orderAmount) {
			this.orderTitle = orderTitle;
			this.orderDesc = orderDesc;
			this.orderAmount = orderAmount;
		}

		@Override
		protected String doInBackground(NameValuePair... params) {
			GLibPostRequest request = new GLibPostRequest(orderUrl);
			for (NameValuePair param : params) {
				request.addParameter(new GLibHttpParameter(param.getName(), param.getValue()));
			}
			GLibHttpResponse response = request.doRequest(10000);
			// Null on a failed request. In onPostExecute, parsing null throws inside the try, so
			// the order ends in the failure branch.
			return response.isSuccess() ? response.getData() : null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissed before any branch, so the dialog closes on both failure and success. pd
			// must be set before the task finishes.
			pd.dismiss();
			String orderNumber = null;
			String accessKey = null;
			try {
				JSONObject json = new JSONObject(result);
				// optString returns an empty string for a missing key instead of throwing, so a
				// reply without orderNumber also takes the failure branch.
				orderNumber = json.optString("orderNumber");
				accessKey = json.optString("accessKey");
			} catch (Exception e) {
				Log.e("GLib", "VIVOPAY order failed: " + result);
			}
			// 下单失败
			if (StringUtil.isEmptyStr(orderNumber)) {
				glibPayCallback.onPayResult(0, index);
				return;
			}
			Bundle payInfo = new Bundle();
			payInfo.putString("transNo", orderNumber);
			payInfo.putString("accessKey", accessKey);
			payInfo.putString("appId", appId);
			payInfo.putString("productName", orderTitle);
			payInfo.putString("productDes", orderDesc);
			payInfo.putString("price", orderAmount);
			VivoUnionSDK.pay(activity, payInfo, new VivoUnionSDK.PayCallback() {

				@Override
				public void onResult(int resultCode) {
					// Reports through the statics, so the result goes to whichever callback and
					// index were stored last.
					answer(glibPayCallback, index, resultCode == VivoUnionSDK.PAY_SUCCESS, resultCode == VivoUnionSDK.PAY_CANCEL);
				}
			});
		}
	}

	@Override
	void sdkPay(int feeIndex, GLibPayCallback payCallback) {
		// run is called directly, so the runnable executes on the handler thread that called
		// sdkPay, not on a new thread.
		new GLibVivoPayRunnable(this, payCallback, feeIndex).run();
	}
}
