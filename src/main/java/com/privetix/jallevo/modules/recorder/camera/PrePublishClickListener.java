package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.jallevo.modules.publisher.PublisherActivity;

/**
 * "Publish": opens the publish form with the recording, in place of this screen.
 */
class PrePublishClickListener implements View.OnClickListener {
    private final CameraRecEndActivity activity;

    PrePublishClickListener(CameraRecEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startWithData(activity, PublisherActivity.class.getName(), activity.inputUri);
        activity.finish();
    }
}
