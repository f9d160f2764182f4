/*
 * Runs a runtime-permission request inside a throwaway activity and reports back through a
 * callback. RequestLauncher.requestPermission stores the callback in a companion field shared by
 * all instances. It then starts the activity with an operation code and the permission array as
 * extras. onCreate asks the system for those permissions, onRequestPermissionsResult invokes the
 * callback and finishes, and finish clears the stored callback, so each launch needs a fresh
 * requestPermission call.
 */
package com.jallevo.permissionutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.RequiresApi

/**
 * PermissionActivity RequestListener是请求权限后的回调 RequestLauncher主要是传入content和权限，以及一个回调
 */
class PermissionActivity : Activity() {

    private val operationLazy by lazy {
        // A missing extra yields 0, which never matches REQUEST_CODE, so onCreate then requests
        // nothing.
        intent.getIntExtra(EXTRA_OPERATION, 0)
    }

    private val permissionsLazy by lazy {
        intent.getStringArrayExtra(EXTRA_PERMISSION)
    }

    interface RequestListener {
        fun onRequestListener()
    }

    companion object RequestLauncher {
        private const val EXTRA_OPERATION = "KEY_INPUT_OPERATION"
        private const val EXTRA_PERMISSION = "KEY_INPUT_PERMISSION"
        private const val REQUEST_CODE = 1
        private var requestListener: RequestListener? = null
        fun requestPermission(
            context: Context, permissions: Array<String>, callback: RequestListener
        ) {
            requestListener = callback
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(EXTRA_OPERATION, REQUEST_CODE)
            intent.putExtra(EXTRA_PERMISSION, permissions)
            // Needed because the passed context may not be an activity, and a non-activity context
            // cannot start one without a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private val operation2 get() = operationLazy
    private val permissions2 get() = permissionsLazy
    override fun finish() {
        requestListener = null
        super.finish()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (operation2 == REQUEST_CODE && requestListener != null) {
            if (permissions2!!.isNotEmpty()) {
                requestPermissions(permissions2!!, REQUEST_CODE)
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> true// 禁用返回按钮
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Called whatever grantResults hold, so the listener gets no result and must check the
        // grants itself.
        requestListener?.onRequestListener()
        finish()
    }
}
