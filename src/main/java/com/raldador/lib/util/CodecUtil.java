/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 hex digits.
 */
package com.raldador.lib.util;

import java.security.MessageDigest;

/**
 * 编码工具
 */
public class CodecUtil {

	/**
	 * MD5，小写十六进制；失败时返回null
	 */
	public static String MD5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xFF stops sign extension, so byte -1 prints as ff rather than ffffffff, and
				// %02x keeps leading zeros, so 0x0a becomes 0a.
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			// A null input also ends here, through its NullPointerException.
			return null;
		}
	}
}
