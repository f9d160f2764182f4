/*
 * Makes BaseDialog.Builder build a MessageDialog; its message and buttons come from the setters
 * called, and an omitted theme passes 0.
 */
package com.jallevo.androidapp.utils.weight

import android.content.Context

/**
 * 消息对话框：提示信息和一个按钮
 */
class MessageDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    class Builder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
        BaseDialog.Builder(context, themeResId) {
        override fun create(themeResId: Int): BaseDialog = MessageDialog(context, themeResId)
    }
}
