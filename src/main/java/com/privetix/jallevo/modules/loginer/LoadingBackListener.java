package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Back in the title bar: as the Back key.
 */
class LoadingBackListener implements View.OnClickListener {
    private final LoginerLoadingActivity activity;

    LoadingBackListener(LoginerLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackPress();
    }
}
