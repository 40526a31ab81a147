/*
 * Pays through Purchase.pay with codes from glib_sms_mm_codes. The constructor reads
 * GLib.activity, so that field must be set before construction. Results map to 1, 2 or 0.
 */
package com.raldador.lib.pay;

import com.raldador.lib.GLib;

import mm.purchasesdk.Purchase;

public class GLibMmPay extends GLibChannelPay {

	public GLibMmPay() {
		super(GLib.activity, "glib_sms_mm_codes", "移动MM", 5);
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
