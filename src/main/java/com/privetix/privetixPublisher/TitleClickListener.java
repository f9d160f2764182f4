package com.privetix.privetixPublisher;

import android.view.View;

/**
 * A tap on the title puts the cursor at its end.
 */
class TitleClickListener implements View.OnClickListener {
    private final PublisherActivityBase activity;

    TitleClickListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleInput.setSelection(activity.titleInput.getText().length());
    }
}
