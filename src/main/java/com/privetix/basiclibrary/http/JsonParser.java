/*
 * Unwraps the {code, msg, data} envelope and returns data as the requested type. It returns null
 * for empty text, bad JSON, a missing or non-zero code, null or absent data, or data that cannot
 * become that type.
 */
package com.privetix.basiclibrary.http;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析接口返回 {"code":0,"msg":..,"data":..}：code 为 0 时把 data 转为所求的类型，
 * 否则（或无法解析时）返回 null。
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T getData(String response, Class<T> clazz) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(response);
            // optInt defaults to -1, so a missing code fails the check; isNull is true both for an
            // absent "data" and for JSON null.
            if (object.optInt("code", -1) != 0 || object.isNull("data")) {
                return null;
            }
            Object data = object.get("data");
            if (clazz == String.class) {
                // Asking for String gives the text of data: an object becomes its JSON text and
                // the number 5 becomes "5".
                return (T) String.valueOf(data);
            }
            if (clazz.isInstance(data)) {
                // This returns the value unchanged when org.json already produced the requested
                // type, such as JSONObject, JSONArray or Integer.
                return (T) data;
            }
            if (clazz == JSONObject.class || clazz == JSONArray.class) {
                // A JSONObject was requested but data is an array, or the reverse; no conversion
                // is tried and the result is null.
                return null;
            }
            // Gson parses the text of data. A mismatch throws a RuntimeException such as
            // JsonSyntaxException, which the catch below turns into null.
            return GSON.fromJson(data.toString(), clazz);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
