package com.privetix.privetixPublisher.component;

/**
 * Orders the albums by their id, so the oldest comes first.
 */
class AlbumItemComparator extends OptionItemComparator {
    AlbumItemComparator(WheelSelecterAlbum activity) {
        super(activity);
    }
}
