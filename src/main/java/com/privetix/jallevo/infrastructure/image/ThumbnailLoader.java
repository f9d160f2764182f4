package com.privetix.jallevo.infrastructure.image;

import android.content.Context;

/**
 * Loads the intro clips' thumbnails for a screen; made with the screen's context.
 */
public class ThumbnailLoader {
    private final Context context;

    public ThumbnailLoader(Context context) {
        this.context = context;
    }
}
