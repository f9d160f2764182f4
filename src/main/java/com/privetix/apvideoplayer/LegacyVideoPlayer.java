package com.privetix.apvideoplayer;

import android.content.Context;
import android.view.Window;

/**
 * The web screens' player on Android versions before 3.0; it plays as BaseVideoPlayer does.
 */
public class LegacyVideoPlayer extends BaseVideoPlayer {

    public LegacyVideoPlayer(Context context, Window window) {
        super(context, window);
    }
}
