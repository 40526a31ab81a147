/*
 * Pays through DomeGameApi.pay with the code at feeIndex from glib_sms_bq_codes. PAY_SUCCESS
 * reports 1, PAY_CANCEL 2 and any other result 0.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import com.dome.sdk.api.DomeGameApi;

public class GLibBQPay extends GLibChannelPay {

	public GLibBQPay(Activity activity) {
		super(activity, "glib_sms_bq_codes", "BQU", 0);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		DomeGameApi.pay(activity, feeCodes[feeIndex], new DomeGameApi.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == DomeGameApi.PAY_SUCCESS, resultCode == DomeGameApi.PAY_CANCEL);
			}
		});
	}
}
