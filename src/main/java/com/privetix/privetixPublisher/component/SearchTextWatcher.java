/*
 * Reacts to every edit of the search field by asking the game list to filter again; only
 * afterTextChanged acts, so the list sees the finished text of each edit.
 */
package com.privetix.privetixPublisher.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the search text filters the game list again.
 */
class SearchTextWatcher implements TextWatcher {
    private final GameList list;

    SearchTextWatcher(GameList list) {
        this.list = list;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        list.filterSearch(true);
    }
}
