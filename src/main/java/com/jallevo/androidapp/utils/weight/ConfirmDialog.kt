/*
 * Makes BaseDialog.Builder build a ConfirmDialog; which buttons appear depends only on the setters
 * called, and an omitted theme passes 0.
 */
package com.jallevo.androidapp.utils.weight

import android.content.Context

/**
 * 确认对话框：提示信息，取消和确认两个按钮
 */
class ConfirmDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    class Builder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
        BaseDialog.Builder(context, themeResId) {
        override fun create(themeResId: Int): BaseDialog = ConfirmDialog(context, themeResId)
    }
}
