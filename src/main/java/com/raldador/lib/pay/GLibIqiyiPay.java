/*
 * Pays through GamePlatform.pay using the code at feeIndex from glib_sms_iqiyi_codes. PAY_SUCCESS
 * maps to 1, PAY_CANCEL to 2 and every other result to 0.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import com.iqiyi.sdk.platform.GamePlatform;

public class GLibIqiyiPay extends GLibChannelPay {

	public GLibIqiyiPay(Activity activity) {
		super(activity, "glib_sms_iqiyi_codes", "爱奇艺", 0);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		GamePlatform.pay(activity, feeCodes[feeIndex], new GamePlatform.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == GamePlatform.PAY_SUCCESS, resultCode == GamePlatform.PAY_CANCEL);
			}
		});
	}
}
