package com.privetix.baselib.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hides the tips on the main thread when HideTimerThread runs out.
 */
class HideHandler extends Handler {
    private final RedTips tips;

    HideHandler(RedTips tips) {
        super(Looper.getMainLooper());
        this.tips = tips;
    }

    @Override
    public void handleMessage(Message msg) {
        tips.hide();
    }
}
