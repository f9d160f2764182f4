package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * Hides the overlay (cancel and pause) of a landscape recording.
 */
class HideOverlayTask implements Runnable {
    private final CameraRecorderActivity activity;

    HideOverlayTask(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.longClickBackLayout.setVisibility(View.GONE);
    }
}
