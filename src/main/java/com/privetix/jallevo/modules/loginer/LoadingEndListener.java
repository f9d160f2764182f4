package com.privetix.jallevo.modules.loginer;

import com.privetix.baselib.event.listener.StateListener;

/**
 * The request the progress screen waits for has ended (state 2 or 3): the screen closes.
 */
abstract class LoadingEndListener implements StateListener {
    private final LoginerLoadingActivity activity;

    LoadingEndListener(LoginerLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        int state = (Integer) value;
        if (state == 2 || state == 3) {
            activity.finishLoading();
        }
    }
}
