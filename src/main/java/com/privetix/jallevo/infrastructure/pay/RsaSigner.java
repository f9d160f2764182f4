/*
 * Produces a Base64 SHA1-with-RSA signature of a UTF-8 string, using a private key given as Base64
 * PKCS#8 text and decoded with Base64Codec.
 */
package com.privetix.jallevo.infrastructure.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	private static final String RSA_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
	private static final String UTF8_CHARSET = "UTF-8";

	/**
	 *
	 * @param srcData 待签名内容
	 * @param priKey 私钥内容
	 * @return 签名结果
	 */
	public static String sign(String srcData, String priKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(priKey));
			KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
			PrivateKey privatekey = keyFactory.generatePrivate(keySpec);
			java.security.Signature signature = java.security.Signature.getInstance(SIGNATURE_ALGORITHM);
			signature.initSign(privatekey);
			signature.update(srcData.getBytes(UTF8_CHARSET));
			return Base64Codec.encode(signature.sign());// 签名结果以Base64编码返回
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
