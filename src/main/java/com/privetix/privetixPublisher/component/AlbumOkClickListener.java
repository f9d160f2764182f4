package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * OK hands the wheel's album to the selector and closes the popup.
 */
class AlbumOkClickListener implements View.OnClickListener {
    private final WheelSelecterAlbum activity;

    AlbumOkClickListener(WheelSelecterAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmSelection();
        activity.finish();
    }
}
