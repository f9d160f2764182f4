package com.privetix.baselib.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hides the toast tips on the main thread.
 */
class ToastHandler extends Handler {
    private final ToastTips tips;

    ToastHandler(ToastTips tips) {
        super(Looper.getMainLooper());
        this.tips = tips;
    }

    @Override
    public void handleMessage(Message msg) {
        tips.hide();
    }
}
