/*
 * Makes BaseDialog.Builder build an OpenVipDialog; its message and buttons come from the setters
 * called, and an omitted theme passes 0.
 */
package com.jallevo.androidapp.utils.weight

import android.content.Context

/**
 * 开通会员对话框：关闭按钮和开通按钮
 */
class OpenVipDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    class Builder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
        BaseDialog.Builder(context, themeResId) {
        override fun create(themeResId: Int): BaseDialog = OpenVipDialog(context, themeResId)
    }
}
