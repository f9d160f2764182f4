package com.privetix.privetixPublisher.editer;

import com.privetix.privetixPublisher.component.CutBar2;

/**
 * A handle let go: playback stops and the picture shows the kept part's start.
 */
class ActionUpListener implements CutBar2.OnActionUpListener {
    private final EditerActivityBase activity;

    ActionUpListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onActionUp() {
        activity.playerView.pause();
        activity.playerView.seekTo((int) activity.cutBar.getStart());
    }
}
