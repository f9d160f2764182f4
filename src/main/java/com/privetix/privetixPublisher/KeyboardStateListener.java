package com.privetix.privetixPublisher;

import android.view.View;

/**
 * When the soft keyboard shows, the form scrolls so that the field being typed in stays in view.
 */
class KeyboardStateListener implements com.privetix.baselib.com.KeyboardStateListener {
    private final PublisherActivityBase activity;

    KeyboardStateListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        final View focused = activity.getCurrentFocus();
        if (state == -3 && focused != null) {
            activity.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    activity.scrollView.smoothScrollTo(0, focused.getTop());
                }
            });
        }
    }
}
