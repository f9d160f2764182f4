package com.privetix.jallevo.modules.loginer;

import com.privetix.baselib.event.listener.StateListener;

/**
 * The login has ended (state 2 or 3): the progress screen closes.
 */
class PaiLoginStateListener implements StateListener {
    private final LoginerLoadingActivity activity;

    PaiLoginStateListener(LoginerLoadingActivity activity) {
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
