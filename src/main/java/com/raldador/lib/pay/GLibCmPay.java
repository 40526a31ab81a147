/*
 * Pays through GameInterface.pay, using the entry at feeIndex of the glib_sms_cm_fee_indexs array
 * as the fee code. Success reports 1, cancel 2 and other results 0, with operator id 1.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class GLibCmPay extends GLibChannelPay {

	public GLibCmPay(Activity activity) {
		super(activity, "glib_sms_cm_fee_indexs", "移动", 1);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		GameInterface.pay(activity, feeCodes[feeIndex], new GameInterface.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == GameInterface.PAY_SUCCESS, resultCode == GameInterface.PAY_CANCEL);
			}
		});
	}
}
