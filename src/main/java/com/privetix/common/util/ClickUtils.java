package com.privetix.common.util;

import android.os.SystemClock;

public class ClickUtils {

    public static final long DOUBLE_CLICK_INTERVAL_MS = 500;

    private static long lastClickTime;

    /**
     * True when this click follows the previous one within DOUBLE_CLICK_INTERVAL_MS; such a click
     * is not counted as the previous one for the next call.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < DOUBLE_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
