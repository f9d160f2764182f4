package com.privetix.privetixPublisher;

import android.view.View;

/**
 * Leaving the title cuts it to its length, with a word to the user when it was too long.
 */
class TitleFocusListener implements View.OnFocusChangeListener {
    private final PublisherActivityBase activity;

    TitleFocusListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.limitTitleLength(true);
        }
    }
}
