package com.privetix.privetixPublisher;

import android.view.View;

/**
 * "Back" leaves the packing running and puts the app behind.
 */
class ZipBackButtonClickListener implements View.OnClickListener {
    private final PublisherZipActivityBase activity;

    ZipBackButtonClickListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moveTaskToBack(true);
    }
}
