package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.jallevo.R;
import com.privetix.jallevo.util.Toaster;
import net.hockeyapp.android.UpdateManagerListener;

/**
 * The outcome of the update check: a newer version is announced.
 */
class UpdateListener extends UpdateManagerListener {
    private final CameraRecorderActivity activity;

    UpdateListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable() {
        Toaster.show(activity, R.string.msg_update_available);
    }
}
