package com.privetix.common.util;

import android.content.Context;

import com.jallevo.androidapp.utils.utils.DensityUtils;

/**
 * The unit conversions of {@link DensityUtils} under the common package's name.
 */
public class UnitUtil {

    public static int sp2px(float sp, Context context) {
        return DensityUtils.sp2px(sp, context);
    }
}
