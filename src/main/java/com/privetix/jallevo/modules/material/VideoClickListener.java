/*
 * A click first hides the screen's loading view, then asks the video panel to load its recordings,
 * which queues a listing task.
 */
package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * Shows the videos.
 */
class VideoClickListener implements View.OnClickListener {
    private final MaterialActivity activity;

    VideoClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideLoading();
        activity.videoPanel.load();
    }
}
