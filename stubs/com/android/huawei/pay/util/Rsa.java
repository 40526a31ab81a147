// Stand-in for a channel SDK's Rsa (not the vendor's code): lets the game's calls run here.
package com.android.huawei.pay.util;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

// SHA256withRSA; keys (PKCS#8 private, X.509 public) and signatures in Base64.
public class Rsa {

	private static final String TAG = "Rsa";

	public static String sign(String content, String privateKey) {
		try {
			Signature signer = Signature.getInstance("SHA256withRSA");
			signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signer.update(content.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signer.sign());
		} catch (Exception e) {
			Log.e(TAG, "sign: " + e);
			return null;
		}
	}

	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			Signature verifier = Signature.getInstance("SHA256withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			verifier.update(content.getBytes(StandardCharsets.UTF_8));
			return verifier.verify(Base64.getDecoder().decode(sign));
		} catch (Exception e) {
			Log.e(TAG, "doCheck: " + e);
			return false;
		}
	}
}
