/*
 * Starts a search with the field's text as typed, untrimmed; an empty field is passed on as well.
 */
package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

/**
 * Search looks for the text typed.
 */
class SearchClickListener implements View.OnClickListener {
    private final GameSearchAct activity;

    SearchClickListener(GameSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startSearch(activity.editText.getText().toString());
    }
}
