package com.privetix.screenlib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * The service's main-thread work. Message 0: the recording was too short to keep. Message 1: a
 * screenshot was saved.
 */
class ServiceUiHandler extends Handler {
    private final ScreenRecorderService service;

    ServiceUiHandler(ScreenRecorderService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Toast.makeText(service, StringRes.screenlib_msg_short, Toast.LENGTH_SHORT).show();
        } else if (msg.what == 1) {
            Toast.makeText(service, StringRes.screenlib_msg_screenshot, Toast.LENGTH_SHORT).show();
        }
    }
}
