/*
 * Pauses once the position reaches the cut bar's end. The stopped flag skips this check while
 * playback is already stopped.
 */
package com.privetix.privetixPublisher.editer;

import com.privetix.baselib.player.PlayProgressListener;

/**
 * Playback stops at the end of the kept part.
 */
class ProgressListener implements PlayProgressListener {
    private final EditerActivityBase activity;

    ProgressListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayProgress(int position) {
        if (!activity.stopped && position >= activity.cutBar.getEnd()) {
            activity.playerView.pause();
        }
    }
}
