package com.privetix.jallevo.modules.recorder.camera;

/**
 * Folds the effect list away a while after the screen opened.
 */
class EffectHintTask implements Runnable {
    private final CameraRecorderActivity activity;

    EffectHintTask(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.filterPicker.collapse();
    }
}
