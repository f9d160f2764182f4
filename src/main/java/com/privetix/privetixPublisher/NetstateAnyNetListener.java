package com.privetix.privetixPublisher;

import android.app.Activity;
import android.view.View;

/**
 * Uploads over any network: the next screen opens with the choice, and the asking screen hears RESULT_OK.
 */
class NetstateAnyNetListener implements View.OnClickListener {
    private final NetstateActivity activity;

    NetstateAnyNetListener(NetstateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startNextActivity(activity.nextClassName, false);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
