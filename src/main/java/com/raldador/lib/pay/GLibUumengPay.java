/*
 * Pays through UumengPay.pay with the code at feeIndex from glib_sms_uumeng_codes. PAY_SUCCESS
 * gives 1, PAY_CANCEL 2 and any other result 0.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import com.uumeng.pay.UumengPay;

public class GLibUumengPay extends GLibChannelPay {

	public GLibUumengPay(Activity activity) {
		super(activity, "glib_sms_uumeng_codes", "优盟", 0);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		UumengPay.pay(activity, feeCodes[feeIndex], new UumengPay.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == UumengPay.PAY_SUCCESS, resultCode == UumengPay.PAY_CANCEL);
			}
		});
	}
}
