package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Back in the title bar: as the Back key.
 */
class TitlebarBackListener implements View.OnClickListener {
    private final LoginerActivity activity;

    TitlebarBackListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackPress();
    }
}
