/*
 * Converts sizes between dp, sp and pixels for the current screen. The DisplayMetrics, the dpi and
 * a density derived from that dpi are each read once and then kept in this object. Whichever
 * Context reaches them first supplies the values that every later call reuses.
 */
package com.jallevo.androidapp.utils.utils

import android.content.Context
import android.util.DisplayMetrics

object DensityUtils {
    /**
     * Derived by getCachedDensity as dpi / 160; -1 means it has not been computed yet. For
     * example, 480 dpi gives 3.0, so dp(5) returns 15.
     */
    private var density = -1f
    var displayMetrics: DisplayMetrics? = null
    private var densityDpi = -1

    private fun resolveDisplayMetrics(context: Context): DisplayMetrics {
        displayMetrics = if (displayMetrics == null) {
            context.resources.displayMetrics
        } else {
            displayMetrics
        }
        return displayMetrics!!
    }

    @JvmStatic
    fun dpi(context: Context): Int {
        densityDpi = if (densityDpi < 0) {
            resolveDisplayMetrics(context).densityDpi
        } else {
            densityDpi
        }
        return densityDpi
    }

    fun density(context: Context): Float {
        return resolveDisplayMetrics(context).density
    }

    private fun getCachedDensity(context: Context): Float {
        density = if (density < 0) {
            dpi(context) / 160f
        } else {
            density
        }
        return density
    }

    @JvmStatic
    fun dp(dp: Int, context: Context): Int {
        return (dp * getCachedDensity(context)).toInt()
    }

    @JvmStatic
    fun dip2px(dip: Float, context: Context): Int {
        return dip2px(dip, density(context))
    }

    @JvmStatic
    fun sp2px(sp: Float, context: Context): Int {
        return sp2px(sp, resolveDisplayMetrics(context).scaledDensity)
    }

    fun px2sp(px: Float, context: Context): Float {
        return px / resolveDisplayMetrics(context).scaledDensity
    }

    /**
     * Adding 0.5 before truncation rounds a positive result to the nearest pixel: 1.5 dip at
     * density 2.625 is 3.94, plus 0.5 gives 4.44, which becomes 4. dp() truncates instead of
     * rounding.
     */
    fun dip2px(dip: Float, density: Float): Int {
        return (dip * density + 0.5f).toInt()
    }

    fun sp2px(sp: Float, density: Float): Int {
        return (sp * density + 0.5f).toInt()
    }
}
