/*
 * Converts between dp, sp and pixels using the display metrics of the application context. The
 * metrics, the dpi and the dpi-based scale are cached in static fields on first use. Later calls
 * therefore ignore the passed Context, and a later density change is not seen.
 */
package com.privetix.basiclibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
* @desc 显示工具类
*/

public final class DisplayUtils {

    private static float cachedDensityScale = -1;
    private static int cachedDpi = -1;
    private static DisplayMetrics cachedDisplayMetrics;

    /**
     * @return {@link DisplayMetrics}
     */
    private static final DisplayMetrics getDisplayMetrics2(Context context) {
        if (cachedDisplayMetrics == null) {
            cachedDisplayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        }
        return cachedDisplayMetrics;
    }

    private static final float getDensityScale(Context context) {
        // The scale is densityDpi over the 160 baseline, so 480 dpi gives 3.0; -1 marks it as not
        // yet computed.
        if (cachedDensityScale < 0) cachedDensityScale = dpi(context) / 160.0F;
        return cachedDensityScale;
    }


    public static final float density(Context context) {
        return getDisplayMetrics2(context).density;
    }

    public static int dip2px(float dpValue, Context context) {
        return dip2px(dpValue, density(context));
    }

    /**
     * Truncates instead of rounding, so with scale 1.5, dp(3) gives 4 while dip2px(3) gives 5.
     */
    public static final int dp(int p, Context context) {
        return (int) (p * getDensityScale(context));
    }

    public static final int dpi(Context context) {
        if (cachedDpi < 0) cachedDpi = getDisplayMetrics2(context).densityDpi;
        return cachedDpi;
    }

    public static int px2dip(float pxValue, Context context) {
        return px2dip(pxValue, density(context));
    }

    public static int sp2px(float pxValue, Context context) {
        return sp2px(pxValue, getDisplayMetrics2(context).scaledDensity);
    }


    /**
     * Adding 0.5 before the cast rounds positive results to the nearest integer. For example, 10
     * dp at density 2.75 is 27.5 + 0.5, giving 28 px.
     */
    public static int dip2px(float dpValue, float scale) {
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue, float scale) {
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(float pxValue, float fontScale) {
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(float spValue, float fontScale) {
        return (int) (spValue * fontScale + 0.5f);
    }

}
