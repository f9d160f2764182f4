package com.privetix.screenlib;

import android.app.Activity;
import android.view.View;

/**
 * Closes the root tips and has the recorder screen check the root state again when it resumes.
 */
class RootTipsOkListener implements View.OnClickListener {
    private final Activity activity;

    RootTipsOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScreenRecorderActivityBase.restartPending = true;
        activity.finish();
    }
}
