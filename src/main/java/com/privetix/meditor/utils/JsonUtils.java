/*
 * Reads single typed values from a JSONObject or from a JSON string and returns the caller's
 * default when the key is missing or the value cannot be read. The boolean, double, int and string
 * forms that take a string parse it first and then delegate to the object forms. Every
 * JSONException is printed and swallowed, never thrown.
 */
package com.privetix.meditor.utils;

import com.privetix.meditor.model.IntRect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * has() guards the lookup, so a missing key returns the default without an exception. A
     * present value of the wrong type is printed and also falls back to the default.
     */
    public static boolean jsonGetBoolean(JSONObject jsonObj, String key, boolean defaultValue) {
        try {
            if (jsonObj.has(key)) {
                defaultValue = jsonObj.getBoolean(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static double jsonGetDouble(JSONObject jsonObj, String key, double defaultValue) {
        try {
            if (jsonObj.has(key)) {
                defaultValue = jsonObj.getDouble(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * getInt coerces numbers and numeric strings, so 3.7 gives 3 and the string 12 gives 12. Other
     * text falls back to the default.
     */
    public static int jsonGetInt(JSONObject jsonObj, String key, int defaultValue) {
        try {
            if (jsonObj.has(key)) {
                defaultValue = jsonObj.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * Unlike the other getters, this one fills and returns the caller's IntRect itself and has no
     * has() check: elements 0 to 3 become x, y, width and height. A missing key changes nothing. A
     * shorter array stops at the first absent index, so [5, 6] sets only x and y before the
     * exception is printed.
     */
    public static IntRect jsonGetRect(String jsonString, String key, IntRect defaultValue) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            JSONArray rect = jsonObj.getJSONArray(key);
            defaultValue.origin.x = rect.getInt(0);
            defaultValue.origin.y = rect.getInt(1);
            defaultValue.size.width = rect.getInt(2);
            defaultValue.size.height = rect.getInt(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * getString turns values that are not strings into text, so a stored 5 comes back as "5".
     */
    public static String jsonGetString(JSONObject jsonObj, String key, String defaultValue) {
        try {
            if (jsonObj.has(key)) {
                defaultValue = jsonObj.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * A string that is not a JSON object also yields the default.
     */
    public static boolean jsonGetBoolean(String jsonString, String key, boolean defaultValue) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            defaultValue = jsonGetBoolean(jsonObj, key, defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static double jsonGetDouble(String jsonString, String key, double defaultValue) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            defaultValue = jsonGetDouble(jsonObj, key, defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static int jsonGetInt(String jsonString, String key, int defaultValue) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            defaultValue = jsonGetInt(jsonObj, key, defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static String jsonGetString(String jsonString, String key, String defaultValue) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            defaultValue = jsonGetString(jsonObj, key, defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }
}
