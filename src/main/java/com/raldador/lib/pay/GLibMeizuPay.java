/*
 * Bridges the GLibPay interface to the Meizu offline game SDK. The constructor loads the fee
 * tables, app id, key and pay channel from string resources into static fields, then initializes
 * the platform, so those fields are filled before pay uses them. pay posts a task that builds an
 * order, signs its fields with MD5 and hands them to singlePay in a Bundle. MeizuCallback turns
 * the SDK result code into 1 for success, 2 for cancel or 0 for failure, or reroutes the purchase
 * to GLib.GLibPay.pay1 on code -1.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.raldador.lib.GLib;
import com.raldador.lib.util.CommUtils;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GLibMeizuPay implements GLibPay
{
	/**
	 * Static and replaced by every new instance, so posted payments run on the Looper of the
	 * thread that built the latest instance; new Handler() needs that thread to have a Looper.
	 */
	private static Handler handler;

	Activity activity;
	
	/**
	 * Set by MeizuCallback: false only after the SDK returned -1 and the payment went to the
	 * fallback channel, true after any other result.
	 */
	public static boolean isMeiZuPay = true;

	public GLibMeizuPay(Activity activity)
	{
		this.activity = activity;

		handler = new Handler();
		// init must come first because initMeizu passes the meizuid and meizukey that init loads.
		init();
		initMeizu();
	}

	/**
	 * Appends a yyyyMMddHHmmss local timestamp to the fee index, so index 3 yields "3" followed by
	 * 14 digits; two calls for one index within the same second give the same id.
	 */
	final String getCpOrder(int index) {
		final Date date = new Date();
		StringBuffer sb = new StringBuffer(String.valueOf(index));
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		sDateFormat.format(date);
		sb.append(sDateFormat.format(date));
		return sb.toString();
	}

	static String meizuid = "";
	private static String meizukey = "";

	public static int feeIndex = 0;

	static String[] feeNames = null;
	static String[] feeMoneys = null;
	static String payMethod = "";
	public static String mhtOrderName = "";

	private void init() {
		Resources res = activity.getResources();
		feeNames = res.getStringArray(CommUtils.getResArray(activity
				.getPackageName(), "glib_sms_fee_names"));
		feeMoneys = res.getStringArray(CommUtils.getResArray(activity
				.getPackageName(), "glib_sms_fee_moneys"));

		meizuid = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_meizu_appid"));
		meizukey = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_meizu_appkey"));
		payMethod = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_meizu_first"));
	}

	private void initMeizu() {
		MzGameCenterPlatform.init(activity, meizuid, meizukey);
	}

	public void check() {

	}

	public String getName() {
		return null;
	}

	public int getOper() {
		return 0;
	}

	public GLibPayInfo getA5PayInfo(int sfindex) {
		return null;
	}

	public void onActivityResult(int arg0, int arg1, Intent arg2) {

	}

	public void onCreate() {

	}

	public void onDestroy() {

	}

	public void onPause() {

	}

	public void onResume() {

	}

	public void onStart() {

	}

	public void onStop() {

	}

	public void pay(final int feeIndex, final GLibPayCallback a5PayCallback) {
		handler.post(new Runnable() {
			public void run() {
				// Resource amounts are divided by 100, so "150" is sent as "1.5" and "100" as
				// "1.0"; a non-numeric entry or an index outside the arrays throws inside the
				// posted task.
				float totalPrice = Float.parseFloat(feeMoneys[feeIndex]) / 100;
				mhtOrderName = feeNames[feeIndex];

				String orderAppid = meizuid;
				String amount = Float.toString(totalPrice);
				String orderId = getCpOrder(feeIndex);
				String productBody = "";
				String productId = Integer.toString(feeIndex);
				String productSubject = mhtOrderName;
				int payType = 0;
				String signType = "md5";
				long createTime = System.currentTimeMillis();

				// The glib_meizu_first resource must hold an integer, or parseInt throws here.
				int payChannel = Integer.parseInt(GLibMeizuPay.payMethod);

				StringBuilder builder = new StringBuilder();
								
				// Keys are in alphabetical order and each value matches what goes into the bundle
				// below, with user_info built from the cpInfo value plus a fixed suffix, so the
				// MD5 sign covers the order fields that are sent.
				builder.append("app_id=").append(orderAppid).append("&")
						.append("cp_order_id=").append(orderId).append("&")
						.append("create_time=").append(createTime).append("&")
						.append("pay_type=").append(payType).append("&")
						.append("product_body=").append(productBody)
						.append("&").append("product_id=").append(productId)
						.append("&").append("product_subject=")
						.append(productSubject).append("&")
						.append("total_price=").append(amount).append("&")
						.append("user_info=").append("examplestudio").append(":")
						.append("MEIZU_APP_SECRET");

				String sign = MD5Utils.sign(builder.toString());

				Bundle bundle = new Bundle();
				bundle.putString("orderAppid", orderAppid);
				bundle.putString("cpInfo", "examplestudio");
				bundle.putString("amount", amount);
				bundle.putString("orderId", orderId);
				bundle.putString("productBody", productBody);
				bundle.putString("productId", productId);
				bundle.putString("productSubject", productSubject);
				bundle.putInt("payType", payType);

				bundle.putString("sign", sign);
				bundle.putString("signType", signType);
				bundle.putLong("createTime", createTime);

				bundle.putInt("payChannel", payChannel);
				MzGameCenterPlatform.singlePay(activity, bundle,new MeizuCallback(feeIndex,a5PayCallback));

				Log.e("GLibMeiZuPay", "end");
			}
		});
	}
	
	class MeizuCallback implements MzPayListener{
	
		private GLibPayCallback a5PayCallback;
		private int feeIndex;
		public MeizuCallback(int feeIndex,GLibPayCallback a5PayCallback){
		this.feeIndex = feeIndex;
		this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void onPayResult(int code, Bundle arg1, String info) {
			if (arg1 != null) {
				arg1.getString("orderId");
			}
			// Codes 2, 5 and 6 all count as a cancel; any unlisted code is reported as a failure
			// and logged with the SDK's info text.
			switch (code) {
			case 0:
				isMeiZuPay = true;
				a5PayCallback.onPayResult(1, feeIndex);
				break;
			case 2: // 取消支付
				isMeiZuPay = true;
				a5PayCallback.onPayResult(2, feeIndex);
				break;
			case 5: // 取消支付
				isMeiZuPay = true;
				a5PayCallback.onPayResult(2, feeIndex);
				break;
			case 6: // 取消支付
				isMeiZuPay = true;
				a5PayCallback.onPayResult(2, feeIndex);
				break;
			// The same caller callback is passed on, so the final result comes from pay1 rather
			// than from this listener.
			case -1: // fall back to the default pay channel
				isMeiZuPay = false;
				GLib.GLibPay.pay1(feeIndex, a5PayCallback);
				break;
			default:
				isMeiZuPay = true;
				a5PayCallback.onPayResult(0, feeIndex);
				Log.e("meizuerror", "支付失败:"+code+","+info);
				break;
			}
			Log.i("MzGameSDK",info+code);
		}
		
		private void Toast(String str) {
		}
	}

}
