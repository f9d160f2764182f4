/*
 * Entry point that wraps a Fragment or Context in a permission source. It then either starts a
 * PermissionRequester chain or checks denied permissions for permanent denial.
 */
package com.jallevo.permissionutils

import android.content.Context
import androidx.fragment.app.Fragment
import com.jallevo.permissionutils.g.ContextPermissionSource
import com.jallevo.permissionutils.g.FragmentPermissionSource
import com.jallevo.permissionutils.g.PermissionSource

object PermissionHelper {
    fun with(fragment: Fragment): PermissionRequester {
        return PermissionRequester(FragmentPermissionSource(fragment))
    }

    fun hasAlwaysDeniedPermission(fragment: Fragment, deniedPermissions: List<String>): Boolean {
        return hasAlwaysDeniedInSource(FragmentPermissionSource(fragment), deniedPermissions)
    }

    fun with(activity: Context): PermissionRequester {
        return PermissionRequester(ContextPermissionSource(activity))
    }

    fun hasAlwaysDeniedPermission(activity: Context, deniedPermissions: List<String>): Boolean {
        return hasAlwaysDeniedInSource(ContextPermissionSource(activity), deniedPermissions)
    }

    /**
     * Returns true at the first permission the source reports no rationale for and skips the rest,
     * while an empty list returns false. For example, with CAMERA and SMS where only SMS lacks a
     * rationale, the loop reaches SMS and returns true.
     */
    private fun hasAlwaysDeniedInSource(source: PermissionSource, deniedPermissions: List<String>): Boolean {
        deniedPermissions.forEach { perm ->
            val rational = source.shouldShowRequestPermissionRationale(perm)
            if (!rational) return true
        }  //是否能问，如果不能问，说明已经永久拒绝，返回true
        return false  // 如果能问，说明不是永久拒绝，返回false
    }
}
