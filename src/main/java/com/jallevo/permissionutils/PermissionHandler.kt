/*
 * Shares one Handler bound to the main looper, so post and postDelayed run runnables on the main
 * thread and return whether Handler accepted them.
 */
package com.jallevo.permissionutils

import android.os.Handler
import android.os.Looper

//定义PermissionHandler，实现了全局的HandlerHolder单例
class PermissionHandler {

    companion object HandlerHolder {
        val HANDLER: Handler = Handler(Looper.getMainLooper())
    }


    fun post(r: Runnable): Boolean {
        return HandlerHolder.HANDLER.post(r)
    }

    fun postDelayed(r: Runnable, delay: Long): Boolean {
        return HandlerHolder.HANDLER.postDelayed(r, delay)
    }

}
