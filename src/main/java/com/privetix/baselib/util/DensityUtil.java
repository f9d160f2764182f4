package com.privetix.baselib.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels, rounding to the nearest pixel.
 */
public class DensityUtil {

    public static int dpToPx(float dp, Context context) {
        return dip2px(dp, context.getResources().getDisplayMetrics().density);
    }

    public static int dp(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dip2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /**
     * With the display's density (scale) given: 100 dp at 1.5 gives 150 px.
     */
    public static int dip2px(float dp, float scale) {
        return (int) (dp * scale + 0.5F);
    }
}
