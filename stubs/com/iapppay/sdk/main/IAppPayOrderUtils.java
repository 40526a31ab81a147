// Stand-in for a channel SDK's IAppPayOrderUtils (not the vendor's code): lets the game's calls run here.
package com.iapppay.sdk.main;

import android.util.Log;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

// An order is "transdata=<order JSON>&sign=<Base64 SHA256withRSA of it>", each part URL-encoded; a
// pay result's signValue has the same form. Keys in Base64 (PKCS#8 private, X.509 public).
public class IAppPayOrderUtils {

	private static final String TAG = "IAppPayOrderUtils";

	private String appid;
	private String cporderid;
	private int waresid;
	private String appuserid;
	private float price;
	private String waresname;

	public void setAppid(String s) {
		appid = s;
	}

	public void setCporderid(String s) {
		cporderid = s;
	}

	public void setWaresid(int id) {
		waresid = id;
	}

	public void setAppuserid(String s) {
		appuserid = s;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setWaresname(String s) {
		waresname = s;
	}

	public String getTransdata(String privateKey) {
		try {
			String transdata = new JSONObject().put("appid", appid).put("waresid", waresid)
					.put("cporderid", cporderid).put("price", Float.valueOf(price))
					.put("appuserid", appuserid).put("waresname", waresname).toString();
			Signature signer = Signature.getInstance("SHA256withRSA");
			signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signer.update(transdata.getBytes(StandardCharsets.UTF_8));
			String sign = Base64.getEncoder().encodeToString(signer.sign());
			return "transdata=" + URLEncoder.encode(transdata, "UTF-8") + "&sign=" + URLEncoder.encode(sign, "UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "getTransdata: " + e);
			return null;
		}
	}

	public static boolean checkPayResult(String signValue, String publicKey) {
		try {
			String[] parts = signValue.split("&sign=");
			String transdata = URLDecoder.decode(parts[0].substring("transdata=".length()), "UTF-8");
			Signature verifier = Signature.getInstance("SHA256withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			verifier.update(transdata.getBytes(StandardCharsets.UTF_8));
			return verifier.verify(Base64.getDecoder().decode(URLDecoder.decode(parts[1], "UTF-8")));
		} catch (Exception e) {
			Log.e(TAG, "checkPayResult: " + e);
			return false;
		}
	}
}
