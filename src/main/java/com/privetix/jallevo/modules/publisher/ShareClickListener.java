package com.privetix.jallevo.modules.publisher;

import android.content.Intent;
import android.view.View;

import com.privetix.jallevo.R;

/**
 * Shares the published video's address (or shareText when set) through the apps that send text.
 */
class ShareClickListener implements View.OnClickListener {
    private final PublisherSuccessActivity activity;

    ShareClickListener(PublisherSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.shareText != null ? activity.shareText : activity.videoPath);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.publisher_share)));
    }
}
