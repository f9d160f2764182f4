package com.privetix.privetixPublisher;

import android.view.View;

/**
 * OK on the new album overlay creates the album named.
 */
class AlbumCreateClickListener implements View.OnClickListener {
    private final PublisherPhotoActivityBase activity;

    AlbumCreateClickListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createAlbum();
    }
}
