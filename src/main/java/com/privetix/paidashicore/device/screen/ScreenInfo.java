/*
 * Reads the real display size of an activity once, in its constructor, and keeps it.
 */
package com.privetix.paidashicore.device.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the screen an activity is shown on, in pixels.
 */
public class ScreenInfo {

    private final int screenWidth;
    private final int screenHeight;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the system bars too, and the stored values do not follow a later
        // rotation.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
