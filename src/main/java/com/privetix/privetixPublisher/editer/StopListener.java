/*
 * Sets stopped, which turns off ProgressListener's end check, and shows the play button again
 * unless the activity has been destroyed.
 */
package com.privetix.privetixPublisher.editer;

import android.view.View;

import com.privetix.baselib.player.PlayerStopListener;

/**
 * Playback stopped: the play button shows again.
 */
class StopListener implements PlayerStopListener {
    private final EditerActivityBase activity;

    StopListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        activity.stopped = true;
        if (!activity.destroyed) {
            activity.btnNext.setVisibility(View.VISIBLE);
        }
    }
}
