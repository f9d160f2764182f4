package com.privetix.privetixPublisher;

import android.view.View;

/**
 * A tap in the intro never puts the cursor inside its label.
 */
class IntroClickListener implements View.OnClickListener {
    private final PublisherActivityBase activity;

    IntroClickListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int labelEnd = "\u7b80\u4ecb\uff1a".length();
        if (activity.introInput.getSelectionStart() < labelEnd) {
            activity.introInput.setSelection(Math.min(labelEnd, activity.introInput.getText().length()));
        }
    }
}
