package com.privetix.screenlib;

import android.util.Log;

import com.privetix.jallevo.media.AVConvert;

/**
 * Writes the converter's progress and outcome on a recording's thumbnail to the log.
 */
class ThumbnailCallback implements AVConvert.OnCommandOverListener {
    ThumbnailCallback(ScreenRecorderService service) {
    }

    @Override
    public void onInfo(AVConvert avc, Object arg1) {
        Log.v("ScreenRecorderService", arg1 == null ? "thumbnail done" : "thumbnail failed: " + arg1);
    }

    @Override
    public void onProgress(int progress) {
        Log.v("ScreenRecorderService", "thumbnail " + progress + "%");
    }
}
