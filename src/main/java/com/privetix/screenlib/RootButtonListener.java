package com.privetix.screenlib;

import android.view.View;

/**
 * "Get root" on the root tips: shows the first page of the instructions for a device without root.
 */
class RootButtonListener implements View.OnClickListener {
    private final ScreenRecorderActivityBase activity;

    RootButtonListener(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.state = -1;
        activity.updateViews(true);
    }
}
