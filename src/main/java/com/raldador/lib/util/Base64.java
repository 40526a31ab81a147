/*
 * Wraps android.util.Base64 with the NO_WRAP flag in both directions, so encoded text carries no
 * line breaks.
 */
package com.raldador.lib.util;

/**
 * Base64（标准字母表，不换行）
 */
public class Base64 {

	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String s) {
		return android.util.Base64.decode(s, android.util.Base64.NO_WRAP);
	}
}
