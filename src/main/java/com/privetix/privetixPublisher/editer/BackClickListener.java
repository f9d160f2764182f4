package com.privetix.privetixPublisher.editer;

import android.view.View;

/**
 * The title bar's back leaves the editor without keeping the cut.
 */
class BackClickListener implements View.OnClickListener {
    private final EditerActivityBase activity;

    BackClickListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
