/*
 * Builds MD5 request signatures from parameter values in key order, and turns parameter maps into
 * an OkHttp form body or a query string. Signing joins only the values, not the keys, and can
 * append an auth key from AppConfig before hashing.
 */
package com.privetix.basiclibrary.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.privetix.basiclibrary.config.AppConfig;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

/**
* @desc md5加密签名工具类
*/

public class SignUtils2 {
    public static String getSignSortByKey(Map<String, String> paramsMap,
                                          boolean isRandom) {
        // Null or empty parameters give a null signature. A map that is already a TreeMap is used
        // in its own order; any other map is copied into a TreeMap so its values follow ascending
        // key order. For example, {b=2, a=1} hashes "12", or "12" plus the auth key when isRandom
        // is set.
        if (paramsMap == null || paramsMap.size() == 0) {
            return null;
        }

        String md5Data = "";
        if (paramsMap instanceof TreeMap) {
            md5Data = concatValues(paramsMap);
        } else {
            Map<String, String> sortMap = new TreeMap<>();
            sortMap.putAll(paramsMap);
            md5Data = concatValues(sortMap);
        }
        if (isRandom) {
            return Md5Utils
                    .getMD5(md5Data + AppConfig.getInstance().getAuthKey());
        } else {
            return Md5Utils.getMD5(md5Data.getBytes());
        }

    }

    @NonNull
    private static String concatValues(Map<String, ?> paramsMap) {
        StringBuilder md5DataBuilder = new StringBuilder();
        for (Iterator iterator = paramsMap.keySet().iterator(); iterator != null
                && iterator.hasNext(); ) {
            // Null values become the text "null" through string concatenation.
            md5DataBuilder.append(((paramsMap.get(iterator.next())) + ""));
        }
        return md5DataBuilder.toString();
    }

    /**
     * Always returns a builder, which is empty for a null or empty map; fields follow the map's
     * iteration order.
     */
    public static FormBody.Builder mapToFormBodyBuilder(Map<String, String> paramsMap) {
        FormBody.Builder formBodyBuilder;
        formBodyBuilder = new FormBody.Builder();
        if (paramsMap != null && paramsMap.size() > 0) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                formBodyBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        return formBodyBuilder;
    }


    /**
     * Joins key=value pairs with "&" and no leading "?". Each value is encoded by the one-argument
     * URLEncoder.encode, which uses the platform default charset and turns spaces into "+".
     */
    public static String mapToGetUrl(Map<String, String> paramsMap) {

        String getUrl = "";
        if (paramsMap != null && paramsMap.size() > 0) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                if (TextUtils.isEmpty(getUrl)) {
                    if ("checkToken".equals(entry.getKey())) {
                        getUrl = entry.getKey() + "=" + URLEncoder.encode(entry.getValue());
                    } else {
                        getUrl = entry.getKey() + "=" + URLEncoder.encode(entry.getValue());
                    }
                } else {

                    if ("checkToken".equals(entry.getKey())) {
                        getUrl += "&" + entry.getKey() + "=" + URLEncoder.encode(entry.getValue());
                    } else {
                        getUrl += "&" + entry.getKey() + "=" + URLEncoder.encode(entry.getValue());
                    }
                }
            }
        }

        return getUrl;
    }
}
