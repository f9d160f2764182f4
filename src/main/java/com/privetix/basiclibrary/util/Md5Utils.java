/*
 * Computes an MD5 digest and returns it as 32 lowercase hex characters, or null when the input is
 * null or the digest throws.
 */
package com.privetix.basiclibrary.util;

/**
 * @desc md5加密工具类
 */

public class Md5Utils {
    /**
     * For callers that reach the helpers through an instance.
     */
    public static final Md5Utils instance = new Md5Utils();

    public static String getMD5(String source) {
        // The string is turned into bytes with the platform default charset.
        return source == null ? null : getMD5(source.getBytes());
    }

    public static String getMD5(byte[] source) {
        String s = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");

            md.update(source);
            byte tmp[] = md.digest();
            char[] str = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // Each byte gives two hex digits, high nibble then low. The 0xf mask drops the
                // sign bits the shift keeps, so byte -91 (0xA5) gives "a5".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            s = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
