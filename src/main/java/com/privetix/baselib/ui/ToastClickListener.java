package com.privetix.baselib.ui;

import android.view.View;

/**
 * A tap on the toast tips hides them.
 */
class ToastClickListener implements View.OnClickListener {
    private final ToastTips tips;

    ToastClickListener(ToastTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View v) {
        tips.hide();
    }
}
