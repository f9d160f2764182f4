package com.privetix.screenlib;

import android.view.View;

/**
 * Starts the recording service, or goes back to it when it runs.
 */
class AssistantButtonListener implements View.OnClickListener {
    private final ScreenRecorderActivityBase activity;

    AssistantButtonListener(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleStartClick();
    }
}
