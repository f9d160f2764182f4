package com.privetix.privetixPublisher.editer;

import android.view.View;

/**
 * A tap on the picture while it plays stops it.
 */
class PlayerClickListener implements View.OnClickListener {
    private final EditerActivityBase activity;

    PlayerClickListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.stopped) {
            activity.playerView.pause();
        }
    }
}
