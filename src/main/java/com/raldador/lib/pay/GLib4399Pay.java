/*
 * Pays through OperateCenter.pay with the code at feeIndex in the glib_sms_4399_codes array.
 * PAY_SUCCESS maps to 1, PAY_CANCEL to 2 and any other result to 0.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

public class GLib4399Pay extends GLibChannelPay {

	public GLib4399Pay(Activity activity) {
		super(activity, "glib_sms_4399_codes", "4399", 0);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		OperateCenter.pay(activity, feeCodes[feeIndex], new OperateCenter.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == OperateCenter.PAY_SUCCESS, resultCode == OperateCenter.PAY_CANCEL);
			}
		});
	}
}
