package com.jallevo.androidapp.utils.utils

import android.content.Context

object ScreenSize {
    /**
     * -1 means unset. While either value is negative, its getter reads display metrics on every
     * call.
     */
    var longSide = -1
    var shortSide = -1
    /**
     * Taking the min of width and height makes the result independent of orientation, e.g.
     * 1080x2340 gives 1080.
     */
    fun getShortSide(context: Context): Int {
        if (shortSide < 0) {
            return Math.min(getWindowHeight(context), getWindowWidth(context))
        }
        return shortSide
    }

    fun getLongSide(context: Context): Int {
        if (longSide < 0) {
            return Math.max(getWindowHeight(context), getWindowWidth(context))
        }
        return longSide
    }

    fun getWindowWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getWindowHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /** getShortSide under the name Java callers use. */
    @JvmStatic
    fun SHORT_SIDE(context: Context): Int = getShortSide(context)

    /** getLongSide under the name Java callers use. */
    @JvmStatic
    fun LONG_SIDE(context: Context): Int = getLongSide(context)

    /** The width of the whole display, system bars included. */
    @JvmStatic
    fun WIDTH_ALL(context: Context): Int = realMetrics(context).widthPixels

    /** The height of the whole display, system bars included. */
    @JvmStatic
    fun HEIGHT_ALL(context: Context): Int = realMetrics(context).heightPixels

    private fun realMetrics(context: Context): android.util.DisplayMetrics {
        val metrics = android.util.DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }
}
