package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

import com.privetix.privetixPublisher.data.CategoryItem;

/**
 * A game found is handed back to the screen that asked for the search.
 */
class SearchItemClickListener implements View.OnClickListener {
    private final GameSearchAct activity;
    private final CategoryItem game;

    SearchItemClickListener(GameSearchAct activity, CategoryItem game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        activity.showResult(game);
    }
}
