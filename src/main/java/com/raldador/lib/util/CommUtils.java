/*
 * Finds resource ids by name through reflection on the app's generated R classes, and reads device
 * details from a Context. Failures are logged under one tag and turned into 0 or "" instead of
 * being thrown.
 */
package com.raldador.lib.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * 通用工具：按名称查找资源、读取手机信息
 */
public class CommUtils {
	private static final String TAG = "CommUtils";

	/**
	 * 按名称查找字符串资源ID，找不到返回0
	 */
	public static int getResString(String packageName, String name) {
		return getResId(packageName, "string", name);
	}

	/**
	 * 按名称查找数组资源ID，找不到返回0
	 */
	public static int getResArray(String packageName, String name) {
		return getResId(packageName, "array", name);
	}

	// 反射读取 <packageName>.R$<type> 中的字段
	private static int getResId(String packageName, String type, String name) {
		try {
			// For packageName "a.b", type "string" and name "title", this reads the static int
			// a.b.R$string.title. A missing class or field, or a missing permission, lands in the
			// catch.
			return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
		} catch (Exception e) {
			Log.e(TAG, "res not found: " + type + "/" + name);
			return 0;
		}
	}

	/**
	 * 本机号码，未知或无权限时返回""
	 */
	public static String getPhoneNumber(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String number = tm.getLine1Number();
			// A null line number becomes "", so this method never returns null.
			return number == null ? "" : number;
		} catch (Exception e) {
			Log.e(TAG, "getPhoneNumber: " + e);
			return "";
		}
	}

	public static int getDPI(Context context) {
		// densityDpi is a density bucket such as 160 or 320, not a measured value.
		return context.getResources().getDisplayMetrics().densityDpi;
	}
}
