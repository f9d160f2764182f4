package com.privetix.privetixPublisher;

import android.view.View;

/**
 * Back in the title bar: nothing is uploaded, and the asking screen stays.
 */
class NetstateBackListener implements View.OnClickListener {
    private final NetstateActivity activity;

    NetstateBackListener(NetstateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
