/*
 * Gives BaseDialog.Builder a CommonDialog to fill; omitting the theme passes 0, which Dialog
 * treats as its default theme.
 */
package com.jallevo.androidapp.utils.weight

import android.content.Context

/**
 * 通用对话框：提示信息和操作按钮
 */
class CommonDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    class Builder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
        BaseDialog.Builder(context, themeResId) {
        override fun create(themeResId: Int): BaseDialog = CommonDialog(context, themeResId)
    }
}
