/*
 * Its requests find the permissions still missing and dispatch at once when none is missing.
 * Otherwise they show the prompt and recompute the missing set when the prompt answers.
 */
package com.jallevo.permissionutils.f

import com.jallevo.permissionutils.PermissionActivity
import com.jallevo.permissionutils.g.PermissionSource

/**
 * From Android 6 on, the permissions not yet held are asked at runtime through PermissionActivity
 * and checked again when it answers.
 */
class MarshmallowPermissionFactory : PermissionFactory {

    override fun create(source: PermissionSource): PermissionRequest = RuntimeRequest(source)

    private class RuntimeRequest(source: PermissionSource) : PermissionRequest(source) {
        override fun request() {
            val deniedPermissions = deniedPermissions()
            val context = source.context
            // Without a context, every requested permission counts as denied, so onDenied gets
            // them all and no prompt is shown.
            if (deniedPermissions.isEmpty() || context == null) {
                dispatch(deniedPermissions)
                return
            }
            PermissionActivity.requestPermission(context, deniedPermissions.toTypedArray(),
                object : PermissionActivity.RequestListener {
                    override fun onRequestListener() {
                        dispatch(deniedPermissions())
                    }
                })
        }
    }
}
