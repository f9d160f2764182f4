package com.jallevo.androidapp.utils.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * 读取应用默认的 SharedPreferences
 */
class PreferenceHelper(context: Context) {

    @Suppress("DEPRECATION")
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The stored value's type follows the default's type (Int, Long, Float, Boolean or String);
     * a missing key gives the default.
     */
    fun get(key: String, default: Any): Any {
        return when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            else -> preferences.getString(key, default.toString()) ?: default
        }
    }
}
