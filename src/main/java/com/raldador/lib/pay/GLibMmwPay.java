/*
 * Pays through Purchase.pay like GLibMmPay, but reads codes from glib_sms_mmw_codes, takes the
 * activity as an argument and reports operator id 6.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import mm.purchasesdk.Purchase;

public class GLibMmwPay extends GLibChannelPay {

	public GLibMmwPay(Activity activity) {
		super(activity, "glib_sms_mmw_codes", "移动MM网厅", 6);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		Purchase.pay(activity, feeCodes[feeIndex], new Purchase.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == Purchase.PAY_SUCCESS, resultCode == Purchase.PAY_CANCEL);
			}
		});
	}
}
