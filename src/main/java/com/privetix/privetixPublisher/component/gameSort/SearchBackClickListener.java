package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

/**
 * The title bar's back leaves the search without a game.
 */
class SearchBackClickListener implements View.OnClickListener {
    private final GameSearchAct activity;

    SearchBackClickListener(GameSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
