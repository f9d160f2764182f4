/*
 * Converts dp to pixels, adding 0.5 before truncating to round; for example, 10dp at density 1.5
 * gives 15px.
 */
package com.privetix.jallevo.presentation.component.magicindicator.util;

import android.content.Context;

/**
 * Density-independent pixels to pixels.
 */
public class DimenUtil {

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
