package com.privetix.apvideoplayer;

import android.content.Context;
import android.view.Window;

/**
 * The web screens' player on Android 3.x (Honeycomb); it plays as BaseVideoPlayer does.
 */
public class HoneycombVideoPlayer extends BaseVideoPlayer {

    public HoneycombVideoPlayer(Context context, Window window) {
        super(context, window);
    }
}
