package com.privetix.privetixPublisher;

import android.app.Activity;
import android.view.View;

/**
 * Uploads over wifi only: the next screen opens with the choice, and the asking screen hears RESULT_OK.
 */
class NetstateWifiListener implements View.OnClickListener {
    private final NetstateActivity activity;

    NetstateWifiListener(NetstateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startNextActivity(activity.nextClassName, true);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
