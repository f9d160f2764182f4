package com.privetix.privetixPublisher.component;

import android.content.Context;

import com.privetix.privetixPublisher.data.OptionItem;

/**
 * The rows of the album wheel: each album's title.
 */
class AlbumWheelAdapter extends SortWheelAdapter {
    AlbumWheelAdapter(WheelSelecterAlbum activity, Context context, OptionItem[] items) {
        super(activity, context, items);
    }
}
