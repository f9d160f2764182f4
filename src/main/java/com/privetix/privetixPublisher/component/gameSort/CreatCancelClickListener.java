package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

/**
 * Cancel or close leaves the create screen without a game.
 */
class CreatCancelClickListener implements View.OnClickListener {
    private final GameCreatAct activity;

    CreatCancelClickListener(GameCreatAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
