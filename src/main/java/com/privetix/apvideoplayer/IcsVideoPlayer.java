package com.privetix.apvideoplayer;

import android.content.Context;
import android.view.Window;

/**
 * The web screens' player on Android 4.0 (Ice Cream Sandwich) and later; it plays as BaseVideoPlayer does.
 */
public class IcsVideoPlayer extends BaseVideoPlayer {

    public IcsVideoPlayer(Context context, Window window) {
        super(context, window);
    }
}
