package com.privetix.thirdpaysdk.utils;

import android.content.Context;

public class DimenUtil {

    /**
     * Density-independent pixels to pixels, rounded: 48 dp at density 2 gives 96.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
