/*
 * Passes tag and message straight to android.util.Log at debug or error level.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.util.Log;

/**
 * The recorder's log.
 */
public class RecorderLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
