package com.privetix.privetixPublisher;

import android.view.View;

/**
 * The title bar's back asks first, as the back key does.
 */
class ZipBackClickListener implements View.OnClickListener {
    private final PublisherZipActivityBase activity;

    ZipBackClickListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRetryDialog();
    }
}
