/*
 * Validates requested permissions against the app manifest, then hands them to a version-specific
 * factory that builds the PermissionRequest. Both permission and permissions funnel into the same
 * check. That check reads the manifest list once per requester on first use and throws on any
 * unregistered permission or empty input. The factory is picked once, when the class loads, from
 * the device SDK level.
 */
package com.jallevo.permissionutils

import android.os.Build
import android.content.pm.PackageManager
import com.jallevo.permissionutils.f.LegacyPermissionFactory
import com.jallevo.permissionutils.f.MarshmallowPermissionFactory
import com.jallevo.permissionutils.f.PermissionFactory
import com.jallevo.permissionutils.f.PermissionRequest
import com.jallevo.permissionutils.g.PermissionSource
import java.util.ArrayList
import java.util.Collections

class PermissionRequester(private val source: PermissionSource) {
    fun permission(vararg permission: String): PermissionRequest {
        checkPermissionsRegistered(*permission)  // 进行了检查
        return factory.create(source).permissions(*permission)  // 创建权限对象并传入
    }   // factory实际上是一个伴生对象的属性


    /**
     * Flattens the arrays in order, so [A, B] and [C] become A, B, C, and duplicates are kept.
     */
    fun permissions(vararg permissions: Array<String>): PermissionRequest {
        val allPermissions: MutableList<String> = ArrayList()
        for (perm in permissions) {
            allPermissions.addAll(listOf(*perm))
        }
        return permission(*allPermissions.toTypedArray())
    }

    private val manifestPermissions: List<String> by lazy {
        // A null context fails here, on the first registration check, not when the requester is
        // constructed.
        val context = source.context ?: throw NullPointerException("context is null")
        try {
            val permissions = context.packageManager.getPackageInfo(context.packageName,
                PackageManager.GET_PERMISSIONS).requestedPermissions

            if (permissions.isNullOrEmpty()) {
                throw IllegalStateException("You did not register any permissions in the manifest.xml")
            } else {
                Collections.unmodifiableList(permissions.toList())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            throw AssertionError("Package name cannot be found.")
        }
    }

    private fun checkPermissionsRegistered(vararg permissions: String) {

        // Checked before the manifest is read, so an empty call fails without touching the package
        // manager.
        if (permissions.isEmpty()) {
            throw IllegalStateException("Please enter at lasted one permission.")
        }
        permissions.forEach {
            if (!manifestPermissions.contains(it)) {
                throw IllegalStateException("The permission $it is not registed in manifest.xml")
            }
        }
    }



    companion object {
        private val factory: PermissionFactory =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MarshmallowPermissionFactory()
            } else {
                LegacyPermissionFactory()
            }
    }
}
