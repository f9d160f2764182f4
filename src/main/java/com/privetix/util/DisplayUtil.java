package com.privetix.util;

import android.content.Context;

import com.jallevo.androidapp.utils.utils.DensityUtils;

/**
 * The display conversions of {@link DensityUtils} under the util package's name.
 */
public class DisplayUtil {

    public static int dp(int dp, Context context) {
        return DensityUtils.dp(dp, context);
    }
}
