/*
 * Encrypts bytes with DES, using a key built from the UTF-8 bytes of a string.
 */
package com.raldador.lib.secure;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密工具
 */
public class RSAUtils {

	/**
	 * 以 key 的字节为密钥做 DES 加密（密钥不足8字节时抛出异常）
	 */
	public static byte[] desCrypto(byte[] data, String key) throws Exception {
		// DESKeySpec uses only the first 8 bytes, so keys that share those 8 bytes give the same
		// cipher key.
		DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
		// "DES" with no mode or padding takes the provider's default transformation.
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
		return cipher.doFinal(data);
	}
}
