package com.privetix.privetixPublisher;

import android.view.View;

/**
 * A tap on an album's view (its id is the view's tag) chooses that album.
 */
class AlbumItemClickListener implements View.OnClickListener {
    private final PublisherPhotoActivityBase activity;

    AlbumItemClickListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.albumSelector.select((Integer) v.getTag(), true);
    }
}
