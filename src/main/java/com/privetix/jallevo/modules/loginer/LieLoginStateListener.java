package com.privetix.jallevo.modules.loginer;

import com.privetix.baselib.event.listener.StateListener;

/**
 * The registration has ended (state 2 or 3): the progress screen closes.
 */
class LieLoginStateListener implements StateListener {
    private final LoginerLoadingActivity activity;

    LieLoginStateListener(LoginerLoadingActivity activity) {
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
