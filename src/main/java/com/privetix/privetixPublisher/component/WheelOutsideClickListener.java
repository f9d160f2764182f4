package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap outside the wheels closes the popup.
 */
class WheelOutsideClickListener implements View.OnClickListener {
    private final WheelSelecter activity;

    WheelOutsideClickListener(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
