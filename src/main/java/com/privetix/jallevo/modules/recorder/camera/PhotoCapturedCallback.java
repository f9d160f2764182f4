package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.jallevo.camera.CameraCapture;

/**
 * Ends a photo: the screen's callback handler hears it on the main thread (message 0 saved, 1
 * failed).
 */
class PhotoCapturedCallback implements CameraCapture.PictureCallback {
    private final CameraRecorderActivity activity;

    PhotoCapturedCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken() {
        activity.callbackHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPictureTakenErr() {
        activity.callbackHandler.sendEmptyMessage(1);
    }
}
