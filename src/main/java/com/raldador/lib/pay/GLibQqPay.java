/*
 * Pays through QQPay.pay with the fee code at feeIndex from glib_sms_qq_codes, under operator id
 * 8. Results map to 1 for success, 2 for cancel and 0 otherwise.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import com.tencent.pay.QQPay;

public class GLibQqPay extends GLibChannelPay {

	public GLibQqPay(Activity activity) {
		super(activity, "glib_sms_qq_codes", "QQ", 8);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		QQPay.pay(activity, feeCodes[feeIndex], new QQPay.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == QQPay.PAY_SUCCESS, resultCode == QQPay.PAY_CANCEL);
			}
		});
	}
}
