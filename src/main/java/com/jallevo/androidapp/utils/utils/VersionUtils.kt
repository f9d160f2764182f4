package com.jallevo.androidapp.utils.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 版本升级检查：与上次记录的版本号比较
 */
object VersionUtils {
    private const val PREFERENCE_NAME = "version_utils"
    private const val KEY_VERSION_CODE = "version_code"

    /**
     * True when the app was updated: a version code was recorded by getVersionState and differs
     * from the current one. A first start has nothing recorded and gives false.
     */
    fun isNewVersion(context: Context): Boolean {
        return isUpdated(getRecordedVersion(context), getVersionCode(context))
    }

    /**
     * The same check as isNewVersion; the current version code is then recorded, so the next call
     * gives false until the app is updated again.
     */
    fun getVersionState(context: Context): Boolean {
        val versionCode = getVersionCode(context)
        val recorded = getRecordedVersion(context)
        if (recorded != versionCode) {
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_VERSION_CODE, versionCode).apply()
        }
        return isUpdated(recorded, versionCode)
    }

    private fun isUpdated(recorded: Long, versionCode: Long) = recorded != NOT_RECORDED && recorded != versionCode

    private fun getRecordedVersion(context: Context): Long {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getLong(KEY_VERSION_CODE, NOT_RECORDED)
    }

    @Suppress("DEPRECATION")
    private fun getVersionCode(context: Context): Long {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    private const val NOT_RECORDED = -1L
}
