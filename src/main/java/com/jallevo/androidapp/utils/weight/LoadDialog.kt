/*
 * Shows only a spinner the user can't cancel; whoever shows it must dismiss it.
 */
package com.jallevo.androidapp.utils.weight

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * 加载中：一个不能取消的进度圈
 */
class LoadDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
