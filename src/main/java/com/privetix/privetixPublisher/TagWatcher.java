package com.privetix.privetixPublisher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the tags to three, each cut once it is finished with a space.
 */
class TagWatcher implements TextWatcher {
    private final PublisherActivityBase activity;

    TagWatcher(PublisherActivityBase activity) {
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
        activity.tagInput.removeTextChangedListener(this);
        activity.limitTagLength(false);
        activity.tagInput.addTextChangedListener(this);
    }
}
