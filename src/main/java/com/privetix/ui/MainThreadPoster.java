/*
 * Queues Runnables onto the main looper through one shared static Handler. Work posted from any
 * thread runs on the UI thread in queue order.
 */
package com.privetix.ui;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable r){
        handler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis){
        handler.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r){
        handler.removeCallbacks(r);
    }

    /**
     * A null token removes every pending callback and message on the shared handler, including
     * those posted by other callers.
     */
    public static void removeCallbacksAndMessages(Object token){
        handler.removeCallbacksAndMessages(token);
    }
}
