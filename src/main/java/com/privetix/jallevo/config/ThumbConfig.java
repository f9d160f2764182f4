package com.privetix.jallevo.config;

import android.util.DisplayMetrics;

import com.privetix.jallevo.com.JallevoApplication;

/**
 * Size of the thumbnails that the works and materials grids load: a cell of their three-column
 * grid, square.
 */
public class ThumbConfig {

    public static int THUMB_W_WORK_SHOW() {
        DisplayMetrics metrics = JallevoApplication.getPackageContext().getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / 3;
    }

    public static int THUMB_H_WORK_SHOW() {
        return THUMB_W_WORK_SHOW();
    }
}
