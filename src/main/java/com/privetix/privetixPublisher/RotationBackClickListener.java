package com.privetix.privetixPublisher;

import android.view.View;

/**
 * The title bar's back returns to the editor, as the back key does.
 */
class RotationBackClickListener implements View.OnClickListener {
    private final RotationActivityBase activity;

    RotationBackClickListener(RotationActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToEditer();
    }
}
