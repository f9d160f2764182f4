package com.privetix.jallevo.modules.personal;

import android.view.View;

/**
 * Back in the title bar closes the page.
 */
class BackClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    BackClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
