package com.privetix.basiclibrary.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    public static boolean DEBUG = true;

    public static void d(String paramString1, String paramString2) {
        if (DEBUG && !TextUtils.isEmpty(paramString1) & !TextUtils.isEmpty(paramString2)) {

            Log.d(paramString1, paramString2);

        }
    }

    public static void e(String paramString1, String paramString2) {
        if (DEBUG && !TextUtils.isEmpty(paramString1) & !TextUtils.isEmpty(paramString2)) {
            Log.e(paramString1, paramString2);
        }
    }

    public static void i(String paramString1, String paramString2) {
        if (DEBUG && !TextUtils.isEmpty(paramString1) & !TextUtils.isEmpty(paramString2)) {
            Log.i(paramString1, paramString2);

        }
    }


    public static void w(String paramString1, String paramString2) {
        if (DEBUG && !TextUtils.isEmpty(paramString1) & !TextUtils.isEmpty(paramString2)) {
            Log.w(paramString1, paramString2);
        }
    }
}
