/*
 * Creates and checks RSA signatures over the UTF-8 bytes of a string, with keys and signatures
 * passed as Base64 text through the project's Base64 class. The caller chooses the digest through
 * the signType argument, for example one of the three public algorithm-name constants. verify
 * reads an X.509-encoded public key and reports any failure as false; sign reads a PKCS#8 private
 * key and returns the Base64 signature, or null on failure.
 */
package com.raldador.lib.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA签名验证工具类
 */
public class SignUtils {

	/**
	 * Key-factory algorithm used by both methods; the digest is chosen separately through
	 * signType.
	 */
	private static final String ALGORITHM = "RSA";

	// 使用sha256withrsa时用这个ALGORITHM
	public static final String SIGN_SHA256RSA = "SHA256WithRSA";
	
	// 使用md5withrsa时用这个ALGORITHM
	public static final String SIGN_MD5RSA = "MD5withRSA";
	
	// 使用sharsa时用这个ALGORITHM
	public static final String SIGN_SHARSA = "SHA1WithRSA";
	
	private static final String DEFAULT_CHARSET = "UTF-8";
	
	/**
	 * RSA验签名检查
	 * @param content 待签名数据
	 * @param publicKey 公钥
	 * @param sign 签名值
	 * @param signType  创建Signature实例是用的算法类型
	 * @return 验签是否通过
	 */
	public static boolean verify(String content, String publicKey, String sign, String signType) {
		// Starts false, so any exception (bad Base64, wrong key encoding, unknown signType) ends
		// in false rather than being thrown.
		boolean ok = false;
		try {
			
		    byte[] original = content.getBytes(DEFAULT_CHARSET);
            byte[] encodedKey = Base64.decode(publicKey);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            // 创建签名校验证实例
            Signature sig = Signature.getInstance(signType);
            sig.initVerify(pubKey);
            sig.update(original);
            // The signature is decoded from Base64 before checking, and a mismatch returns false.
            ok = sig.verify(Base64.decode(sign));
            
			
		} catch (Exception ex) {
			// 任何异常都视为验签失败
		} 
		
		return ok;
	}
	
	/**
	 * 使用私钥对待签名的数据进行签名
	 * 
	 * @param content
	 *            待签名数据
	 * @param privateKey
	 *            Base64编码的PKCS8私钥
	 * @param signType
	 *            创建Signature实例是用的算法类型
	 * @return 签名值，失败返回null
	 */
	public static String sign(String content, String privateKey, String signType) {  
        // Any failure prints the stack trace and returns null, so callers must check for null
        // before using the result.
        try {  
            // 加载私钥数据  
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(  
                    Base64.decode(privateKey));  
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);  
            PrivateKey priKey = keyFactory.generatePrivate(priPKCS8);  
              
            // 使用私钥进行签名  
            Signature signature = Signature  
                    .getInstance(signType);  
  
            signature.initSign(priKey);  
            // These UTF-8 bytes must match the bytes passed to verify, or the check will fail.
            signature.update(content.getBytes(DEFAULT_CHARSET));  
  
            byte[] signed = signature.sign();  
  
            return Base64.encode(signed);  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
  
        return null;  
    } 
}
