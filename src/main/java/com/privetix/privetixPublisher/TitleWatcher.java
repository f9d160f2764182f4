package com.privetix.privetixPublisher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the title within its length while it is typed.
 */
class TitleWatcher implements TextWatcher {
    private final PublisherActivityBase activity;

    TitleWatcher(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.titleInput.removeTextChangedListener(this);
        activity.limitTitleLength(true);
        activity.titleInput.addTextChangedListener(this);
    }
}
