/*
 * Reads the channel, pay types and fee tables from resources once, on the first getInstance, and
 * keeps them for the process. The context is GLib.myApp when set, else GLib.activity, so one of
 * them must exist first. A non-numeric code throws NumberFormatException from the constructor;
 * instance then stays null, and the next call tries again.
 */
package com.raldador.lib.conf;

import android.content.Context;

import com.raldador.lib.GLib;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.enums.GLibPayType;
import com.raldador.lib.util.CommUtils;

import java.util.ArrayList;

/**
 * 打包配置：从资源中按名称读取渠道、支付方式和计费点（context：GLib.myApp，否则 GLib.activity）
 */
public class GLibConf {
	private static GLibConf instance = null;

	private GLibAppFor appFor;
	private GLibPayType[] payTypes;
	private String[] feeNames;
	private String[] feeMoneys;

	private GLibConf() {
		Context context = GLib.myApp != null ? GLib.myApp : GLib.activity;
		String pkg = context.getPackageName();
		appFor = GLibAppFor.parse(Integer.parseInt(context.getString(CommUtils.getResString(pkg, "glib_app_for")).trim()));

		// 逗号分隔的 GLibPayType 代码，按配置顺序保留每一项（含重复项）
		ArrayList<GLibPayType> list = new ArrayList<GLibPayType>();
		// For "2, 1,2" the split and trim give 2, 1 and 2, so three entries are added in that
		// order.
		for (String code : context.getString(CommUtils.getResString(pkg, "glib_pay_types")).split(",")) {
			list.add(GLibPayType.parse(Integer.parseInt(code.trim())));
		}
		payTypes = list.toArray(new GLibPayType[0]);

		feeNames = context.getResources().getStringArray(CommUtils.getResArray(pkg, "glib_sms_fee_names"));
		// Indexed in step with feeNames; an index outside either array's range throws.
		feeMoneys = context.getResources().getStringArray(CommUtils.getResArray(pkg, "glib_sms_fee_moneys"));
	}

	public static GLibConf getInstance() {
		if (instance == null) {
			instance = new GLibConf();
		}
		return instance;
	}

	public GLibAppFor getAppFor() {
		return appFor;
	}

	public GLibPayType[] getPayTypes() {
		return payTypes;
	}

	public String getFeeName(int feeIndex) {
		return feeNames[feeIndex];
	}

	// 金额，单位：分
	public String getFeeMoney(int feeIndex) {
		return feeMoneys[feeIndex];
	}
}
