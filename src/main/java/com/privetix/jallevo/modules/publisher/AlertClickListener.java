package com.privetix.jallevo.modules.publisher;

import android.app.Activity;
import android.view.View;

/**
 * Close and OK of the "already published" notice both close it.
 */
class AlertClickListener implements View.OnClickListener {
    private final Activity activity;

    AlertClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
