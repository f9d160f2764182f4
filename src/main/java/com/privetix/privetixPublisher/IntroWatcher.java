package com.privetix.privetixPublisher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the intro's label and its length while it is typed.
 */
class IntroWatcher implements TextWatcher {
    private final PublisherActivityBase activity;

    IntroWatcher(PublisherActivityBase activity) {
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
        activity.introInput.removeTextChangedListener(this);
        activity.formatIntro(true);
        activity.introInput.addTextChangedListener(this);
    }
}
