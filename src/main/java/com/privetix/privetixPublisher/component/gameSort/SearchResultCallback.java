package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

import com.privetix.privetixPublisher.data.SearchListener;

import java.util.ArrayList;

/**
 * The search's answer: the games found are listed, or the user is told it failed.
 */
class SearchResultCallback implements SearchListener {
    private final GameSearchAct activity;

    SearchResultCallback(GameSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchResult(ArrayList results, int page, int pageSize) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.renderResults(results, page, pageSize);
    }

    @Override
    public void onSearchFailed() {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showSearchFailed();
    }
}
