package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap where the selector is closes the popup.
 */
class AlbumLabelClickListener implements View.OnClickListener {
    private final WheelSelecterAlbum activity;

    AlbumLabelClickListener(WheelSelecterAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
