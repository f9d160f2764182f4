package com.privetix.privetixPublisher.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The second wheel was filled: the popup shows both lists again.
 */
class WheelHandler extends Handler {
    private final WheelSelecter activity;

    WheelHandler(WheelSelecter activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.resumed = true;
        activity.secondWheel.requestLayout();
    }
}
