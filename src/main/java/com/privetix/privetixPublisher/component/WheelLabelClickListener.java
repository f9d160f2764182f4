package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap where the selector is closes the popup.
 */
class WheelLabelClickListener implements View.OnClickListener {
    private final WheelSelecter activity;

    WheelLabelClickListener(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
