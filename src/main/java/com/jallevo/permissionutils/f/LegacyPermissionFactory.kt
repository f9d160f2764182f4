package com.jallevo.permissionutils.f

import com.jallevo.permissionutils.g.PermissionSource

/**
 * Below Android 6 permissions are granted at install, so nothing is asked: the request reports
 * what the app holds.
 */
class LegacyPermissionFactory : PermissionFactory {

    override fun create(source: PermissionSource): PermissionRequest = LegacyRequest(source)

    private class LegacyRequest(source: PermissionSource) : PermissionRequest(source) {
        override fun request() {
            dispatch(deniedPermissions())
        }
    }
}
