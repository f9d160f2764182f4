package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap outside the wheel closes the popup.
 */
class AlbumOutsideClickListener implements View.OnClickListener {
    private final WheelSelecterAlbum activity;

    AlbumOutsideClickListener(WheelSelecterAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
