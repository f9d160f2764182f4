package com.privetix.jallevo.modules.publisher;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the published video's address opens it in the browser.
 */
class VideoUrlClickListener implements View.OnClickListener {
    private final PublisherSuccessActivity activity;

    VideoUrlClickListener(PublisherSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, activity.getIntent().getData()));
    }
}
