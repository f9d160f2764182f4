package com.privetix.jallevo.modules.recorder.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.privetix.jallevo.R;
import com.privetix.jallevo.util.Toaster;

/**
 * The camera screen's answers from the camera and the converter. Message 0: a photo was saved;
 * 1: the photo failed; either way photos may be taken again. Message 2: the thumbnail job ended.
 */
class CallbackHandler extends Handler {
    private final CameraRecorderActivity activity;

    CallbackHandler(CameraRecorderActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.captureEnabled = true;
            Toaster.show(activity, R.string.msg_photo_saved);
        } else if (msg.what == 1) {
            activity.captureEnabled = true;
            Toaster.show(activity, R.string.msg_photo_faile);
        } else if (msg.what == 2) {
            Log.v("CameraRecorderActivity", msg.obj == null ? "thumbnail done" : "thumbnail failed");
        }
    }
}
