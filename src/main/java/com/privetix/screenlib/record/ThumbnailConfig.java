package com.privetix.screenlib.record;

/**
 * Size of the thumbnail saved beside each screen recording.
 */
public class ThumbnailConfig {
    private static final int THUMBNAIL_SIZE = 160;

    /**
     * Width and height, in pixels.
     */
    public static int getThumbnailSize() {
        return THUMBNAIL_SIZE;
    }
}
