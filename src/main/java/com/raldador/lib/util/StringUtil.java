/*
 * Null-safe checks and conversions that fall back to false or 0, plus time-stamped order numbers
 * and random UUID ids.
 */
package com.raldador.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isEmptyStr(String s) {
		return s == null || s.length() == 0;
	}

	public static String format(String format, String param) {
		return String.format(format, param);
	}

	// "true"（不区分大小写）为真
	public static boolean string2Boolean(String s) {
		return "true".equalsIgnoreCase(s);
	}

	// 不是数字时返回0
	public static int string2Integer(String s) {
		try {
			// Input that is not a number, overflows (such as "3000000000"), is null or is empty
			// all give 0.
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 订单号：计费点索引 + yyyyMMddHHmmss
	 */
	public static String getCpOrder(int feeIndex) {
		// The index is not padded: feeIndex 3 gives "3" followed by fourteen digits of local time,
		// and feeIndex 12 gives "12" followed by the same fourteen digits.
		return feeIndex + getTime();
	}

	public static String getTime() {
		// A new formatter on each call uses the default time zone and avoids sharing
		// SimpleDateFormat between threads.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public static String generateID() {
		return UUID.randomUUID().toString();
	}
}
