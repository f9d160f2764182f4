package com.privetix.web.base;

import android.util.Log;

/**
 * The base of the handlers of the H5 pages' "privetix-vw://" commands.
 */
public class BaseH5Handler {

    private static final String TAG = "H5Handler";

    protected static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
