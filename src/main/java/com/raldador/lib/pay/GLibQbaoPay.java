/*
 * Pays through QbaoSdk.pay with the code at feeIndex from glib_sms_qbao_codes. Success reports 1,
 * cancel 2 and any other result 0 to the callback.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import com.qbao.sdk.api.QbaoSdk;

public class GLibQbaoPay extends GLibChannelPay {

	public GLibQbaoPay(Activity activity) {
		super(activity, "glib_sms_qbao_codes", "Qbao", 0);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		QbaoSdk.pay(activity, feeCodes[feeIndex], new QbaoSdk.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == QbaoSdk.PAY_SUCCESS, resultCode == QbaoSdk.PAY_CANCEL);
			}
		});
	}
}
