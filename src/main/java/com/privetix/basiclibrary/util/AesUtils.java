/*
 * Encrypts and decrypts Base64 text with AES in CBC mode, and builds key strings from a JSON key
 * table kept in AppConfig. encrypt and decrypt are a pair that share defaultIv and PKCS7 padding,
 * while decryptTable uses its own IV, an ASCII key and PKCS5 padding. Cipher failures are printed
 * and end in a null return rather than an exception. The table methods load the table through
 * AppConfig when it is absent, then join the values they look up by key.
 */
package com.privetix.basiclibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.privetix.basiclibrary.config.AppConfig;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
* @desc AES加解密服务
*/

public class AesUtils {

    /**
     * Used by encrypt and decrypt; its bytes must number 16, the AES block size, or cipher.init
     * throws.
     */
    private final static String defaultIv = "AD8BB59CE350BBC7";
    private static final String TAG = AesUtils.class.getName();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Reverses encrypt with the same key bytes and IV. A null key, a key that is not 16, 24 or 32
     * bytes long, bad Base64, or a padding error from a wrong key is printed and gives null.
     */
    @SuppressWarnings("static-access")
    public static String decrypt(String sSrc, String sKey) throws Exception {
        try {
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(defaultIv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            //先用base64解密
            byte[] encrypted1 = Base64.decode(sSrc, Base64.NO_WRAP);

            try {
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original);
                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    /**
     * Works like decrypt, but the key is read as ASCII, the IV is the literal below, and Base64
     * uses DEFAULT flags, which also accept wrapped input. A null key is logged and returns null
     * before any cipher setup.
     */
    @SuppressWarnings("static-access")
    public static String decryptTable(String sSrc, String sKey) throws Exception {
        try {
            // 判断Key是否正确
            if (sKey == null) {
                LogUtils.i(TAG, "key is null!");
                return null;
            }
            byte[] raw = null;
            raw = sKey.getBytes("ASCII");

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("abcdef0123456789".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            //先用base64解密
            byte[] encrypted1 = Base64.decode(sSrc, 0);

            try {
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original);
                return originalString;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Empty or null input returns "", while a cipher failure returns null. Content is taken as
     * UTF-8, and the output is single-line Base64 that decrypt reverses.
     */
    public static String encrypt(String content, String password) {
        try {
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(content)) {
                return "";
            }
            byte[] raw = password.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(defaultIv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
            String encryStr = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            return encryStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从表格中随机取8个不同的键，拼接这些键及其对应的值
     *
     * @param context :上下文
     * @return HashMap<String>: key:拼接的键 /value : 拼接的值
     */
    @SuppressWarnings("unused")
    public static Map<String, String> getTableKey(Context context) {

        // Loads the table into AppConfig when it is absent; the JSON is then read back from
        // AppConfig.
        if (AppConfig.getInstance().getKeyJsonTable() == null) {
            AppConfig.getInstance().getOriginalTable(context);
        }

        JSONObject object;
        Map<String, String> table = new HashMap<>();

        List<String> keys = new ArrayList<>();
        try {
            object = new JSONObject(AppConfig.getInstance().getKeyJsonTable());
            Iterator<String> iterator = object.keys();
            while (iterator != null && iterator.hasNext()) {
                keys.add(iterator.next());
            }

            List<Integer> keyindex = new ArrayList<>();
            int index = 0;
            // Draws until eight distinct indices are held, drawing again on any repeat. nextDouble
            // lies in [0,1), so with 20 keys a draw of 0.99 gives index 19.
            while (index < 8) {
                int num = (int) (RANDOM.nextDouble() * keys.size());
                if (keyindex.contains(num)) {
                    continue;
                }
                keyindex.add(num);
                index++;
            }
            Iterator<Integer> indexIterator = keyindex.iterator();
            String keyStr = "";
            String valueStr = "";
            // Keys and values are appended in draw order, so picking k1 then k2 gives key "k1k2"
            // and value "v1v2".
            while (indexIterator.hasNext()) {
                int dd = indexIterator.next();
                String ddd = keys.get(dd);
                keyStr = keyStr + ddd;
                valueStr = valueStr + object.optString(ddd);
            }
            table.put("key", keyStr);
            table.put("value", valueStr);
            return table;
        } catch (JSONException ee) {
            ee.printStackTrace();
            return null;
        }
    }

    /**
     * 将authKey按两位一组拆分，从表格中取出对应的值并拼接
     *
     * @param authKey :生成的KEY
     * @return :value 和key属于一一对应的表
     */
    public static String getValueByAutoKey(Context context, String authKey) {
        if (AppConfig.getInstance().getKeyJsonTable() == null) {
            AppConfig.getInstance().getOriginalTable(context);
        }
        if (TextUtils.isEmpty(authKey)) {
            return null;
        }
        // For example, "a1b2c" becomes "a1" and "b2", whose table values are joined, and the odd
        // "c" is ignored. A name not in the table adds "", and a JSON parse error returns the
        // empty string built so far.
        List<String> list = splitAuthKey(authKey);
        String str = "";
        JSONObject object;
        try {
            object = new JSONObject(AppConfig.getInstance().getKeyJsonTable());
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                str = str + object.optString(iterator.next());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Cuts the string into two-character pieces from the start. A string shorter than two gives an
     * empty list, and null throws NullPointerException.
     */
    public static List<String> splitAuthKey(String string) {
        List<String> list = new ArrayList<>();
        while (string.length() > 1) {
            String keyStr = string.substring(0, 2);
            list.add(keyStr);
            string = string.substring(2, string.length());
        }
        return list;
    }
}
