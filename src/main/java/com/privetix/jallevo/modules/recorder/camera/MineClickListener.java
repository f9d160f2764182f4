/*
 * Opens MaterialActivity by its class name through ActivityNavigator on each click; the recorder
 * screen is not finished afterwards.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.jallevo.modules.material.MaterialActivity;

/**
 * The "mine" button: the user's materials.
 */
class MineClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    MineClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(activity, MaterialActivity.class.getName());
    }
}
