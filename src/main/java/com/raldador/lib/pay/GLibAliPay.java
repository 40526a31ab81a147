/*
 * Pays through Alipay's PayTask. sdkPay builds a quoted key=value order string from the static
 * partner, seller and fee data, signs it with RSA_PRIVATE, and maps the returned status to 5, 1, 2
 * or 0. check reports whether an account exists to the static a5PayCallback, which must be set
 * first.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.util.SignUtils;
import com.raldador.lib.util.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GLibAliPay extends GLibChannelPay {

	// 由 GLib.alipay 从资源读入
	public static String PARTNER = "";
	public static String SELLER = "";
	public static String RSA_PRIVATE = "";
	public static String RSA_PUBLIC = "";

	// check() 的结果回调，由 GLib.checkalipay 设置
	public static GLibPayCallback a5PayCallback;

	public GLibAliPay(Activity activity) {
		super(activity, "支付宝", 0);
	}

	/**
	 * 查询是否有支付宝账户：有则回调 1，没有回调 0
	 */
	@Override
	public void check() {
		boolean isExist = new PayTask(activity).checkAccountIfExist();
		Log.e("GLib", "ALIPAY check " + isExist);
		// No fee is involved here, so the fee index is always passed as 0.
		a5PayCallback.onPayResult(isExist ? 1 : 0, 0);
	}

	@Override
	void sdkPay(int feeIndex, GLibPayCallback payCallback) {
		GLibConf conf = GLibConf.getInstance();
		// 金额单位：分 -> 元
		String price = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(StringUtil.string2Integer(conf.getFeeMoney(feeIndex)) / 100f);
		String orderInfo = "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER
				+ "\"&out_trade_no=\"" + StringUtil.getCpOrder(feeIndex)
				+ "\"&subject=\"" + conf.getFeeName(feeIndex) + "\"&total_fee=\"" + price + "\"";
		// Only the order fields are signed. The sign and sign_type pairs are appended after
		// signing.
		String sign = SignUtils.sign(orderInfo, RSA_PRIVATE, SignUtils.SIGN_SHARSA);
		String status = new PayTask(activity).pay(orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"");
		Log.e("GLib", "ALIPAY pay " + status);
		// 处理中回 5，其余同各渠道
		if (PayTask.PAY_PENDING.equals(status)) {
			payCallback.onPayResult(5, feeIndex);
		} else {
			answer(payCallback, feeIndex, PayTask.PAY_SUCCESS.equals(status), PayTask.PAY_CANCEL.equals(status));
		}
	}
}
