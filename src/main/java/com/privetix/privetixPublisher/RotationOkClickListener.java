package com.privetix.privetixPublisher;

import android.view.View;

/**
 * OK keeps the turn (written back when the screen closes) and goes on to publish.
 */
class RotationOkClickListener implements View.OnClickListener {
    private final RotationActivityBase activity;

    RotationOkClickListener(RotationActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToPublisher();
    }
}
