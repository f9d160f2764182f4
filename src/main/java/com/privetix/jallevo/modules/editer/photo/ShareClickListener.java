/*
 * Sends the photo at sourcePath to an app the user picks, as a file URI with a JPEG type.
 */
package com.privetix.jallevo.modules.editer.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privetix.jallevo.R;

import java.io.File;

/**
 * Shares the photo's file through the apps that send pictures.
 */
class ShareClickListener implements View.OnClickListener {
    private final PhoEditerActivity activity;

    ShareClickListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        // The type is fixed to JPEG whatever the file holds.
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.sourcePath)));
        // The chooser, titled with publisher_share, asks for an app each time instead of using a
        // default.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.publisher_share)));
    }
}
