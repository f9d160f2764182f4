package com.privetix.screenlib;

import android.view.View;

/**
 * Next on the second page of the no-root instructions: shows the last page.
 */
class RootButton2Listener implements View.OnClickListener {
    private final ScreenRecorderActivityBase activity;

    RootButton2Listener(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nonRootLayout0.setVisibility(View.GONE);
        activity.nonRootLayout1.setVisibility(View.GONE);
        activity.nonRootLayout2.setVisibility(View.VISIBLE);
    }
}
