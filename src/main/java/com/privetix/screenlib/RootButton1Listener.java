package com.privetix.screenlib;

import android.view.View;

/**
 * Next on the first page of the no-root instructions: shows the second page.
 */
class RootButton1Listener implements View.OnClickListener {
    private final ScreenRecorderActivityBase activity;

    RootButton1Listener(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nonRootLayout0.setVisibility(View.GONE);
        activity.nonRootLayout1.setVisibility(View.VISIBLE);
        activity.nonRootLayout2.setVisibility(View.GONE);
    }
}
