package com.privetix.screenlib;

import android.util.Log;

import com.privetix.jallevo.media.PhotoBase;

/**
 * Writes the outcome of the service's picture encoding to the log.
 */
class ServiceEncoderCallback implements PhotoBase.PictureCallback {
    ServiceEncoderCallback(ScreenRecorderService service) {
    }

    @Override
    public void onPictureTaken() {
        Log.v("ScreenRecorderService", "picture encoded");
    }

    @Override
    public void onPictureTakenErr() {
        Log.w("ScreenRecorderService", "picture not encoded");
    }
}
