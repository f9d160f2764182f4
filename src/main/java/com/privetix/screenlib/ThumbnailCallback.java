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
    public void onInfo(AVConvert avc, Object result) {
        Log.v("ScreenRecorderService", result == null ? "thumbnail done" : "thumbnail failed: " + result);
    }

    @Override
    public void onProgress(int progress) {
        Log.v("ScreenRecorderService", "thumbnail " + progress + "%");
    }
}
