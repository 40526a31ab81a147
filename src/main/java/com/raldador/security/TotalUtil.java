/*
 * Encrypts and decrypts byte arrays with DES in ECB mode with PKCS5 padding, under a key held as a
 * constant. Both directions share one helper, which builds a new Cipher for each call.
 */
package com.raldador.security;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// 与服务器通信用的 DES 加解密（jiami 加密，jiemi 解密），失败返回 null
public class TotalUtil {
	private static final String TAG = "TotalUtil";
	private static final String DES_KEY = "glib5des";

	public static byte[] jiami(byte[] data) {
		return des(Cipher.ENCRYPT_MODE, data);
	}

	public static byte[] jiemi(byte[] data) {
		return des(Cipher.DECRYPT_MODE, data);
	}

	private static byte[] des(int mode, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(DES_KEY.getBytes("utf-8"), "DES"));
			// Padding makes ciphertext a multiple of 8 bytes: 5 input bytes encrypt to 8, and 8
			// bytes to 16. Input with a bad length or bad padding throws on decryption and ends in
			// the catch.
			return cipher.doFinal(data);
		} catch (Exception e) {
			Log.e(TAG, "des error: " + e.getMessage());
			return null;
		}
	}
}
