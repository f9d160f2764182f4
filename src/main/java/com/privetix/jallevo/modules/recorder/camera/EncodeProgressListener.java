package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.jallevo.media.AVConvert;

/**
 * The converter's word on a recording's thumbnail goes to the screen's callback handler
 * (message 2, obj null when done).
 */
class EncodeProgressListener implements AVConvert.OnCommandOverListener {
    private final CameraRecorderActivity activity;

    EncodeProgressListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(AVConvert avc, Object result) {
        activity.callbackHandler.obtainMessage(2, result).sendToTarget();
    }

    @Override
    public void onProgress(int progress) {
    }
}
