/*
 * Small helpers for colors, resource ids, installed packages and click throttling.
 * isFastDoubleClick and isLimitDuration share lastClickTime, so a click that either one accepts
 * resets the window the other measures.
 */
package com.jallevo.androidapp.utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object SystemUtils {
    var lastClickTime: Long = 0
    fun colorToString(color: Int): String {
        // Alpha is dropped and each channel is padded to two lowercase hex digits; for example,
        // 0xFF0A0B0C gives #0a0b0c.
        val red = Integer.toHexString((color and 0xff0000) shr 16)
        val green = Integer.toHexString((color and 0xff00) shr 8)
        val blue = Integer.toHexString(color and 0xff)
        return "#" + (if (red.length > 1) red else ("0$red")) +
                (if (green.length > 1) green else ("0$green")) +
                (if (blue.length > 1) blue else ("0$blue"))
    }

    fun getId(context: Context, name: String, type: String): Int {
        // Returns 0 when no resource with that name and type exists in this package.
        return context.resources.getIdentifier(name, type, context.packageName)
    }

    /*判断Intent 是否指定的Activity出现*/
    @SuppressLint("WrongConstant")
    fun isCallable(context: Context, intent: Intent?): Boolean {
        val packageManager = context.packageManager
        val list = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return list.isNotEmpty()
    }


    fun isInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo?
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }
        return packageInfo != null
    }

    val isFastDoubleClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            // The timestamp moves only when a click is let through, so the window is counted from
            // the last accepted click. Clicks at 0, 500 and 1100 ms return false, true and false.
            // A gap of exactly 0 ms also returns false.
            return if (1 <= timeD && 999 >= timeD) {
                true
            } else {
                lastClickTime = time
                false
            }
        }

    fun isLimitDuration(duration: Int): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // Applies the same rule with a limit the caller chooses. An elapsed time of exactly
        // duration is let through.
        return if (0 < timeD && timeD < duration) {
            true
        } else {
            lastClickTime = time
            false
        }
    }
}
