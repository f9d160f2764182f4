package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * Cancel closes the popup and keeps the album as it was.
 */
class AlbumCancelClickListener implements View.OnClickListener {
    private final WheelSelecterAlbum activity;

    AlbumCancelClickListener(WheelSelecterAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
