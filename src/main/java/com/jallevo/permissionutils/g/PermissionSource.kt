package com.jallevo.permissionutils.g

import android.content.Context

/**
 * Where permissions are asked from: an Activity, any other Context, or a Fragment.
 */
interface PermissionSource {
    /** Null while a fragment source is not attached. */
    val context: Context?

    /**
     * True when the user denied the permission before and may still be asked; false when it was
     * denied for good, never asked, or cannot be told from this source.
     */
    fun shouldShowRequestPermissionRationale(permission: String): Boolean
}
