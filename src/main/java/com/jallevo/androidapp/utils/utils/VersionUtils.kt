package com.jallevo.androidapp.utils.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 版本变化检查：与上次记录的版本号比较
 */
object VersionUtils {
    private const val PREFERENCE_NAME = "version_utils"
    private const val KEY_VERSION_CODE = "version_code"

    /**
     * True when the app's version code differs from the one last recorded by getVersionState,
     * which includes the first start.
     */
    fun isNewVersion(context: Context): Boolean {
        return getRecordedVersion(context) != getVersionCode(context)
    }

    /**
     * The same check as isNewVersion, and the current version code is then recorded, so the next
     * call gives false until the app is updated.
     */
    fun getVersionState(context: Context): Boolean {
        val versionCode = getVersionCode(context)
        val isNew = getRecordedVersion(context) != versionCode
        if (isNew) {
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_VERSION_CODE, versionCode).apply()
        }
        return isNew
    }

    private fun getRecordedVersion(context: Context): Long {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getLong(KEY_VERSION_CODE, -1L)
    }

    @Suppress("DEPRECATION")
    private fun getVersionCode(context: Context): Long {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }
}
