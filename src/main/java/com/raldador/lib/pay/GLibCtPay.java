/*
 * Pays through EgamePay.pay with the code at feeIndex from glib_sms_ct_codes. It reports 1, 2 or 0
 * for success, cancel or any other result, and getOper returns 3.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

public class GLibCtPay extends GLibChannelPay {

	public GLibCtPay(Activity activity) {
		super(activity, "glib_sms_ct_codes", "电信", 3);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		EgamePay.pay(activity, feeCodes[feeIndex], new EgamePay.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == EgamePay.PAY_SUCCESS, resultCode == EgamePay.PAY_CANCEL);
			}
		});
	}
}
