package com.privetix.baselib.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Fits the video to the view on the main thread, after a size change.
 */
class LoadHandler extends Handler {
    private final PlayerView view;

    LoadHandler(PlayerView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.adjustVideoSize();
    }
}
