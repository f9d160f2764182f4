package com.jallevo.permissionutils.f

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.jallevo.permissionutils.PermissionHandler
import com.jallevo.permissionutils.g.PermissionSource

/**
 * One permission request: the permissions, what to do when all are granted and what to do with
 * the denied ones. request() starts it; the callbacks run on the main thread.
 */
abstract class PermissionRequest(protected val source: PermissionSource) {

    protected var permissions: Array<out String> = emptyArray()

    private var granted: ((List<String>) -> Unit)? = null

    private var denied: ((List<String>) -> Unit)? = null

    fun permissions(vararg permissions: String): PermissionRequest {
        this.permissions = permissions
        return this
    }

    fun onGranted(granted: (List<String>) -> Unit): PermissionRequest {
        this.granted = granted
        return this
    }

    fun onDenied(denied: (List<String>) -> Unit): PermissionRequest {
        this.denied = denied
        return this
    }

    abstract fun request()

    /**
     * The requested permissions that the app does not hold now.
     */
    protected fun deniedPermissions(): List<String> {
        val context = source.context ?: return permissions.toList()
        return permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Calls onGranted with every permission when none is denied, else onDenied with the denied
     * ones.
     */
    protected fun dispatch(deniedPermissions: List<String>) {
        PermissionHandler().post(Runnable {
            if (deniedPermissions.isEmpty()) {
                granted?.invoke(permissions.toList())
            } else {
                denied?.invoke(deniedPermissions)
            }
        })
    }
}
