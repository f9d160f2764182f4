/*
 * Shows a short toast from either a string resource id or plain text; both overloads use
 * LENGTH_SHORT and show it at once.
 */
package com.privetix.jallevo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the recorder app's screens.
 */
public class Toaster {
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
