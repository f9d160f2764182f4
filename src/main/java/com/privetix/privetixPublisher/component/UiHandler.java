package com.privetix.privetixPublisher.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Fills the game list on the main thread; from then on Back may leave it.
 */
class UiHandler extends Handler {
    private final GameList list;

    UiHandler(GameList list) {
        super(Looper.getMainLooper());
        this.list = list;
    }

    @Override
    public void handleMessage(Message msg) {
        list.loadGameItems();
        list.created = false;
    }
}
