/*
 * pay posts sdkPay onto a Handler. Each subclass calls its SDK and passes the reply through
 * answer. The four-argument constructor loads feeCodes, so feeCodes[feeIndex] is the code a
 * channel sends. The lifecycle hooks and check do nothing here, and getA5PayInfo returns null.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.raldador.lib.util.CommUtils;

/**
 * 走渠道 SDK 的支付的共用部分：在 Handler 上调起 SDK，把 SDK 的答复换成 1/0/2；
 * 按计费代码支付的渠道（移动、电信、MM 等）还从资源数组读计费代码。
 */
abstract class GLibChannelPay implements GLibPay {

	Activity activity;
	/**
	 * Stays null when the three-argument constructor is used. The channels that index it all go
	 * through the four-argument one.
	 */
	String[] feeCodes;
	private Handler handler;
	private String name;
	private int oper;

	GLibChannelPay(Activity activity, String name, int oper) {
		this.activity = activity;
		this.name = name;
		this.oper = oper;
		// Handler() binds to the Looper of the constructing thread, so an instance must be created
		// on a thread that has one. Every sdkPay call later runs on that thread.
		handler = new Handler();
	}

	GLibChannelPay(Activity activity, String codesName, String name, int oper) {
		this(activity, name, oper);
		// The array id is found by name in the app package. A feeIndex at or past the array length
		// throws inside sdkPay.
		feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), codesName));
	}

	/** 在 Handler 上调起渠道 SDK 支付第 feeIndex 个计费点 */
	abstract void sdkPay(int feeIndex, GLibPayCallback payCallback);

	/** 成功回 1，取消回 2，其余回 0（失败） */
	static void answer(GLibPayCallback payCallback, int feeIndex, boolean paid, boolean cancelled) {
		// paid takes precedence over cancelled, so paid=false with cancelled=true gives 2, and
		// both false gives 0.
		payCallback.onPayResult(paid ? 1 : cancelled ? 2 : 0, feeIndex);
	}

	@Override
	public void pay(final int feeIndex, final GLibPayCallback payCallback) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				Log.e("GLib", name + " pay " + feeIndex);
				sdkPay(feeIndex, payCallback);
			}
		});
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void check() {
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getOper() {
		return oper;
	}

	@Override
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
	}
}
