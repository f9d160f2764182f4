package com.privetix.jallevo.modules.publisher;

import android.view.View;

/**
 * OK on "cancel this upload?" gives the publish up and closes its screen.
 */
class UploadCancelListener implements View.OnClickListener {
    private final PublisherZipActivity activity;

    UploadCancelListener(PublisherZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
