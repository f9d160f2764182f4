package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * The title bar's back closes the sorts and returns to the categories.
 */
class BackClickListener implements View.OnClickListener {
    private final DashiSortAct activity;

    BackClickListener(DashiSortAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
