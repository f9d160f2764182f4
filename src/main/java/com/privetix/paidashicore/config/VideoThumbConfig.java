package com.privetix.paidashicore.config;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the video thumbnails (a third of the screen's short side, 16:9), and which sources are
 * the camera's.
 */
public class VideoThumbConfig {

    /** sourceFrom of videos the camera recorded */
    public static final int SOURCE_CAMERA = 3;

    public static int VIEDO_THUMB_WIDTH(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / 3;
    }

    public static int VIEDO_THUMB_HEIGHT(Context context) {
        return VIEDO_THUMB_WIDTH(context) * 9 / 16;
    }

    public static boolean isCamera(int sourceFrom) {
        return sourceFrom == SOURCE_CAMERA;
    }
}
