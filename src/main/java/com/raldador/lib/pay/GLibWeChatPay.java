/*
 * Pays through WXPay with an order id from StringUtil.getCpOrder, the fee name and the price in
 * fen. After mapping the result it also reports it through GLib.reportRecordFeeWeChat. The fee
 * index, name and price are stored in public statics before paying, and that report reads them
 * from there.
 */
package com.raldador.lib.pay;

import android.app.Activity;

import com.raldador.lib.GLib;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.util.StringUtil;
import com.tencent.mm.sdk.pay.WXPay;

public class GLibWeChatPay extends GLibChannelPay {

	// 最近一笔微信订单，供 GLib.reportRecordFeeWeChat 上报
	public static int m_feeindex = 0;
	public static String mhtOrderName = "";
	public static int m_price = 0;

	public GLibWeChatPay(Activity activity) {
		super(activity, "微信", 0);
	}

	@Override
	void sdkPay(final int feeIndex, final GLibPayCallback payCallback) {
		m_feeindex = feeIndex;
		mhtOrderName = GLibConf.getInstance().getFeeName(feeIndex);
		m_price = StringUtil.string2Integer(GLibConf.getInstance().getFeeMoney(feeIndex)); // 单位：分
		WXPay.pay(activity, StringUtil.getCpOrder(feeIndex), mhtOrderName, m_price, new WXPay.PayCallback() {

			@Override
			public void onResult(int resultCode) {
				answer(payCallback, feeIndex, resultCode == WXPay.PAY_SUCCESS, resultCode == WXPay.PAY_CANCEL);
				// Runs after answer, so the game's callback gets the result first. The statics it
				// relies on hold the latest sdkPay call's order.
				GLib.reportRecordFeeWeChat(resultCode == WXPay.PAY_SUCCESS);
			}
		});
	}
}
