/*
 * Forwards to android.util.Log at the named level only while DEBUG is set and both tag and message
 * are non-empty; otherwise the call is dropped.
 */
package com.privetix.basiclibrary.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    /**
     * Public and mutable, so any caller can switch all logging through this class on or off at
     * runtime.
     */
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG && !TextUtils.isEmpty(tag) & !TextUtils.isEmpty(msg)) {

            Log.d(tag, msg);

        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG && !TextUtils.isEmpty(tag) & !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG && !TextUtils.isEmpty(tag) & !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);

        }
    }


    public static void w(String tag, String msg) {
        if (DEBUG && !TextUtils.isEmpty(tag) & !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg);
        }
    }
}
