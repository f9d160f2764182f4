package com.welretra.tools.log;

import android.util.Log;

/**
 * The app's log. DEBUG turns on the tracing that callers build only for it.
 */
public class Logger {

    public static boolean DEBUG = false;

    private static final String TAG = "Logger";

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * A debug line with the caller's class, method and line.
     */
    public static void trace(String message) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String where = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() + ":" + stack[1].getLineNumber() : "";
        Log.d(TAG, where + " " + message);
    }
}
