/*
 * Shows the photos panel after first asking the activity to leave if idle.
 */
package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * Shows the photos.
 */
class PhotoClickListener implements View.OnClickListener {
    private final MaterialActivity activity;

    PhotoClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This call comes first, before the panel loads.
        activity.exitIfIdle();
        activity.photoPanel.load();
    }
}
