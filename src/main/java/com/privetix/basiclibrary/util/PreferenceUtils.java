/*
 * Reads and writes single values in a named SharedPreferences file opened in private mode, looking
 * up the file on each call. The short getters fall back to false, -1.0, -1, -1L or null when the
 * key is missing. Every put writes one key and commits it synchronously, returning whether the
 * write reached storage.
 */
package com.privetix.basiclibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
* @desc sharedPrefrenses工具类
*/

public class PreferenceUtils {

    /**
     * Throwing here blocks instantiation, even through reflection; the class has only static
     * methods.
     */
    private PreferenceUtils() {
        throw new AssertionError();
    }

    public static boolean getBoolean(Context context, String prefsName, String key) {
        return getBoolean(context, prefsName, key, false);
    }

    public static float getFloat(Context context, String prefsName, String key) {
        // A stored -1 and a missing key both return -1 here; the four-argument overload lets the
        // caller choose another default.
        return getFloat(context, prefsName, key, -1.0f);
    }

    public static int getInt(Context context, String prefsName, String key) {
        return getInt(context, prefsName, key, -1);
    }

    public static long getLong(Context context, String prefsName, String key) {
        return getLong(context, prefsName, key, -1L);
    }

    public static String getString(Context context, String prefsName, String key) {
        return getString(context, prefsName, key, null);
    }

    public static boolean putBoolean(Context context, String prefsName, String key, boolean value) {
        // commit runs the disk write on the calling thread and returns its success, unlike apply,
        // so these puts block until storage is updated.
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean putFloat(Context context, String prefsName, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static boolean putInt(Context context, String prefsName, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putLong(Context context, String prefsName, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, String prefsName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defaultValue) {
        // Reading a key that was stored under a different type throws ClassCastException instead
        // of returning the default.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String prefsName, String key, float defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String prefsName, String key, int defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String prefsName, String key, long defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        // Passing null as defaultValue lets callers tell a missing key apart from a stored empty
        // string.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
