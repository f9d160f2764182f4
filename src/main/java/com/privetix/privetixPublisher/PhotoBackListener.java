package com.privetix.privetixPublisher;

import android.view.View;

/**
 * The title bar's back leaves the screen unless it is loading.
 */
class PhotoBackListener implements View.OnClickListener {
    private final PublisherPhotoActivityBase activity;

    PhotoBackListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitIfIdle();
    }
}
