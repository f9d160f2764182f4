package com.privetix.screenlib;

import com.privetix.jallevo.media.PhotoBase;

/**
 * Ends a screenshot: the service may take the next one, and a saved picture is told to the user
 * (message 1 of the service's ui handler).
 */
class ScreenshotCallback implements PhotoBase.PictureCallback {
    private final ScreenRecorderService service;

    ScreenshotCallback(ScreenRecorderService service) {
        this.service = service;
    }

    @Override
    public void onPictureTaken() {
        service.idle = true;
        service.uiHandler.sendEmptyMessage(1);
    }

    @Override
    public void onPictureTakenErr() {
        service.idle = true;
    }
}
