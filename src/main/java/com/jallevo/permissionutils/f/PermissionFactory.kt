/*
 * Picks how a PermissionRequest for a given source is carried out.
 */
package com.jallevo.permissionutils.f

import com.jallevo.permissionutils.g.PermissionSource

interface PermissionFactory {
    fun create(source: PermissionSource): PermissionRequest
}
