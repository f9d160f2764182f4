package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * OK hands the wheels' choice to the selector and closes the popup.
 */
class WheelOkClickListener implements View.OnClickListener {
    private final WheelSelecter activity;

    WheelOkClickListener(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmSelection();
        activity.finish();
    }
}
