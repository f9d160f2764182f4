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
}
