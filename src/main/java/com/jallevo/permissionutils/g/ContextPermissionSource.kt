package com.jallevo.permissionutils.g

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat

class ContextPermissionSource(override val context: Context) : PermissionSource {

    /**
     * Only an Activity can tell; any other context gives false.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return context is Activity && ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
    }
}
