package com.privetix.privetixPublisher;

import android.view.View;

/**
 * Cancel gives the publish up and closes the screen.
 */
class ZipCancelClickListener implements View.OnClickListener {
    private final PublisherZipActivityBase activity;

    ZipCancelClickListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
