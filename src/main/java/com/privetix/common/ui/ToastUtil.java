package com.privetix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages for the user. Callable from any thread: the toast itself is always shown on the
 * main thread. tip and toast show briefly, error stays a little longer.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void tip(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void tip(Context context, int messageResId) {
        show(context, context.getString(messageResId), Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, int messageResId) {
        show(context, context.getString(messageResId), Toast.LENGTH_SHORT);
    }

    public static void error(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void error(Context context, int messageResId) {
        show(context, context.getString(messageResId), Toast.LENGTH_LONG);
    }

    private static void show(Context context, final String message, final int duration) {
        if (context == null || message == null) {
            return;
        }
        // The application context outlives the screen that asked for the toast.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, message, duration).show();
                }
            });
        }
    }
}
