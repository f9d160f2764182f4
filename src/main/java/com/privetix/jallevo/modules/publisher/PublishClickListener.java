/*
 * Reopens the publish form from the failure screen, passing the recording's path as a file Uri.
 */
package com.privetix.jallevo.modules.publisher;

import android.net.Uri;
import android.view.View;

import com.privetix.baselib.util.ActivityNavigator;

import java.io.File;

/**
 * "Publish again" opens the publish form on the same recording.
 */
class PublishClickListener implements View.OnClickListener {
    private final PublisherFaileActivity activity;

    PublishClickListener(PublisherFaileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null filePath makes new File throw; finish comes after the start so the form takes
        // this screen's place.
        ActivityNavigator.startWithData(activity, PublisherActivity.class.getName(),
                Uri.fromFile(new File(activity.filePath)));
        activity.finish();
    }
}
