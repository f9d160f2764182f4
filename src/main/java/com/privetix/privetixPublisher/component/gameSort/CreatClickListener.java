package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

/**
 * The game sought is not listed: the user names it on the create screen.
 */
class CreatClickListener implements View.OnClickListener {
    private final GameSearchAct activity;

    CreatClickListener(GameSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCreate();
    }
}
