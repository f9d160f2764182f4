package com.privetix.jallevo.data.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of what goes to the server with its public key (RSA/ECB/PKCS1Padding, the result
 * in Base64).
 */
public class RsaUtils {

    public static final RsaUtils INSTANCE = new RsaUtils();

    private RsaUtils() {
    }

    /**
     * The public key from its Base64 X.509 form; null when the text is no such key.
     */
    public PublicKey createPublicKey(String base64Key) {
        try {
            byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text encrypted with the key, in Base64 (with line breaks every 76 characters); null when
     * it cannot be encrypted.
     */
    public String encryptByKey(String text, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
