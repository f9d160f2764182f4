package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * Cancel closes the popup and keeps the choice as it was.
 */
class WheelCancelClickListener implements View.OnClickListener {
    private final WheelSelecter activity;

    WheelCancelClickListener(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
