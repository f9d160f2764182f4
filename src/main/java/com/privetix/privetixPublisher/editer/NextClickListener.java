/*
 * Clears stopped before starting, which turns on ProgressListener's end check and
 * PlayerClickListener's pause. The play button stays hidden until StopListener shows it again.
 */
package com.privetix.privetixPublisher.editer;

import android.view.View;

/**
 * The play button plays the kept part from its start.
 */
class NextClickListener implements View.OnClickListener {
    private final EditerActivityBase activity;

    NextClickListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopped = false;
        activity.btnNext.setVisibility(View.INVISIBLE);
        activity.playerView.seekTo((int) activity.cutBar.getStart());
        activity.playerView.start2();
    }
}
