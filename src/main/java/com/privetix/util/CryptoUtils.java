/*
 * Static helpers for text checks, weighted length counting and cutting (chars outside codes 1 to
 * 126 weigh 2), and an AES string round trip. encrypt derives a key with getRawKey, encrypts the
 * bytes and hex-encodes them with toHex. decrypt reverses this with toByte, so both sides need the
 * same key string.
 */
package com.privetix.util;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 各种加解密方法的集合
 */

public class CryptoUtils {

    private final static String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    public static boolean isEmptyOrNull(String text) {
        return (text == null) || (text.isEmpty());
    }

    public static boolean isEmailFormat(String email) {
        // The whole string must match, and a null address throws NullPointerException instead of
        // returning false.
        return email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    }

    public static boolean isMobileNO(String phoneNum) {
        if (isEmptyOrNull(phoneNum))
            return false;
        // Accepts eleven digits starting 13, 15 or 18: "13812345678" matches, "12812345678" does
        // not.
        Pattern p = Pattern.compile(
                "[1][358]\\d{9}");
        Matcher m = p.matcher(phoneNum);
        return m.matches();
    }

    public static long calculateLength(CharSequence chars) {
        double length = 0;
        if (chars == null) {
            return 0;
        }
        for (int i = 0; i < chars.length(); i++) {
            int ascii = chars.charAt(i);
            if (ascii > 0 && ascii < 127) {
                length++;
            } else {
                length += 2;
            }
        }
        // The weight is halved, then rounded half up: "abc" weighs 3, and 1.5 rounds to 2. Codes 0
        // and 127 also weigh 2.
        long result = Math.round(length / 2);
        return result;
    }

    public static long calculateLength4EN(CharSequence chars) {
        long length = 0;
        if (chars == null) {
            return 0;
        }
        for (int i = 0; i < chars.length(); i++) {
            int ascii = chars.charAt(i);
            if (ascii > 0 && ascii < 127) {
                length += 1;
            } else {
                length += 2;
            }
        }
        return length;
    }

    /**
     * 超出长度时返回截断后的前缀，未超出时返回 null
     */
    public static String checkAndIntercept(CharSequence chars, double maxLength) {
        String tempStr = "";
        int strLength = chars.length();
        double valueLength = 0;
        for (int i = 0; i < strLength; i++) {
            int ascii = chars.charAt(i);
            if (ascii > 0 && ascii < 127) {
                valueLength++;
            } else {
                valueLength += 2;
            }
            // The halved running weight is compared, as in calculateLength. With maxLength 2 and
            // three CJK chars the halves run 1, 2, 3, so the third char stops the loop and the
            // first two are returned.
            if (valueLength / 2 <= maxLength) {
                tempStr += String.valueOf(chars.charAt(i));
            } else {
                return tempStr;
            }
        }
        return null;
    }

    /**
     * The weight is not halved here: "ab" plus a CJK char with maxLength 3 reaches weights 1, 2, 4
     * and returns "ab".
     */
    public static String checkAndIntercept4EN(CharSequence chars, double maxLength) {
        String tempStr = "";
        int strLength = chars.length();
        long valueLength = 0;
        for (int i = 0; i < strLength; i++) {
            int ascii = chars.charAt(i);
            if (ascii > 0 && ascii < 127) {
                valueLength++;
            } else {
                valueLength += 2;
            }
            if (valueLength <= maxLength) {
                tempStr += String.valueOf(chars.charAt(i));
            } else {
                return tempStr;
            }
        }
        return null;
    }

    private static void appendHexPair(StringBuffer buffer, byte value) {
        // The mask leaves the high nibble as a non-negative int even for negative bytes. (byte)
        // 0xFF gives 240, which shifts to 15, and the low mask also gives 15, so the output is
        // "FF".
        int i = value & 0xF0;
        if (i < 0) i += 16;
        int j = i >> 4;
        buffer.append(hexDigits[j]);
        j = value & 0xF;
        buffer.append(hexDigits[j]);
    }

    private static byte[] getRawKey(byte[] seed) throws Exception {
        // 即以 seed 播种的 SHA1PRNG 生成的 128 位 AES 密钥，不依赖提供者是否采用该种子
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // The seed is hashed with SHA-1 and that digest is hashed again; digest() resets the
        // object, so it can be reused. The first 16 bytes form a 128-bit AES key, and the same key
        // string always gives the same key.
        byte[] raw = Arrays.copyOf(sha1.digest(sha1.digest(seed)), 16);
        return raw;
    }

    public static String decrypt(String key, String encryptStr) throws Exception {
        String result = "";
        // getBytes and new String use the platform default charset on both sides.
        byte[] rawKey = getRawKey(key.getBytes());
        result = new String(decrypt(rawKey, toByte(encryptStr)));
        return result;
    }

    public static String encrypt(String key, String clearStr) throws Exception {
        String result = "";
        byte[] rawKey = getRawKey(key.getBytes());
        result = toHex(encrypt(rawKey, clearStr.getBytes()));
        return result;
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // Only the algorithm is named, so mode and padding come from the provider default.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    public static byte[] toByte(String hexString) {
        // Two hex chars make one byte, and an odd trailing char is ignored. "0AFF" gives 10 and
        // 255, which byteValue narrows to -1. Non-hex text throws NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null)
            return "";
        StringBuffer buffer = new StringBuffer(2 * bytes.length);
        int i = 0;
        while (true) {
            if (i >= bytes.length)
                return buffer.toString();
            appendHexPair(buffer, bytes[i]);
            ++i;
        }
    }

    public static String toHex(String content) {
        return toHex(content.getBytes());
    }


    /**
     * toHex("Hi") is "4869", and fromHex("4869") gives "Hi" back.
     */
    public static String fromHex(String text) {
        return new String(toByte(text));
    }
}
