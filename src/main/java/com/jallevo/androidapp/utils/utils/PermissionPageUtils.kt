package com.jallevo.androidapp.utils.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionPageUtils {
    /**
     * Opens the system's page of this app, where its permissions are switched on.
     */
    @JvmStatic
    fun openPermissionUI(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
