package com.privetix.jallevo.modules.publisher;

import android.app.Activity;
import android.view.View;

/**
 * Back in the title bar closes the notice.
 */
class SuccessBackListener implements View.OnClickListener {
    private final Activity activity;

    SuccessBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
