/*
 * Adapts a Fragment as a permission source: its context follows the fragment's attachment, and
 * rationale checks go to the fragment itself.
 */
package com.jallevo.permissionutils.g

import android.content.Context
import androidx.fragment.app.Fragment

class FragmentPermissionSource(private val fragment: Fragment) : PermissionSource {

    override val context: Context?
        get() = fragment.context

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return fragment.shouldShowRequestPermissionRationale(permission)
    }
}
