/*
 * Acts only when focus is gained: the cursor goes to the end of the whole intro text, so it lands
 * after anything already typed, not just after the label.
 */
package com.privetix.privetixPublisher;

import android.view.View;

/**
 * Entering the intro puts the cursor after its label.
 */
class IntroFocusListener implements View.OnFocusChangeListener {
    private final PublisherActivityBase activity;

    IntroFocusListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.introInput.setSelection(activity.introInput.getText().length());
        }
    }
}
