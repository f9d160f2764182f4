package com.privetix.privetixPublisher;

import android.view.View;

/**
 * The title bar's back goes to the editor, as the back key does.
 */
class PublisherBackListener implements View.OnClickListener {
    private final PublisherActivityBase activity;

    PublisherBackListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor();
    }
}
