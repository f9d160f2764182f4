package com.privetix.jallevo.modules.material;

import android.view.View;

import com.privetix.meditor.utils.FileUtils;

import java.io.File;

/**
 * Confirms deleting a material: its file or folder goes, the alert closes and the panel that
 * shows it loads again.
 */
class Listener_ratio4_3 implements View.OnClickListener {
    private final MaterialActivity activity;
    private final String assetPath;

    Listener_ratio4_3(MaterialActivity activity, String assetPath) {
        this.activity = activity;
        this.assetPath = assetPath;
    }

    @Override
    public void onClick(View v) {
        FileUtils.delete(new File(assetPath));
        activity.dismissAlert();
        if (activity.videoPanel != null) {
            activity.videoPanel.reload();
        }
        if (activity.photoPanel != null) {
            activity.photoPanel.load();
        }
    }
}
