package com.privetix.privetixPublisher;

import android.view.View;

import com.privetix.privetixPublisher.util.PublishRecorder;
import com.privetix.uploadlib.UploaderService;

/**
 * Upload: with an album chosen, each photo goes into the upload queue for that album, the queue
 * starts when idle (as the video publish does) and the materials are shown; without one the user
 * is asked to choose it.
 */
class UploadClickListener implements View.OnClickListener {
    private final PublisherPhotoActivityBase activity;

    UploadClickListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int album = activity.albumSelector.getSltData();
        if (album == -1) {
            activity.redTips.show(StringRes.aipaipublisher_tips_album, 3000);
            return;
        }
        if (activity.pathList != null) {
            for (Object path : activity.pathList) {
                PublishRecorder.recordPhoto(activity, activity.onlyWifi, (String) path, album,
                        PublisherConfig.getUserId());
            }
        }
        if (!UploaderService.getInstance().isRunning()) {
            UploaderService.getInstance().startQueue();
        }
        activity.openMaterial();
    }
}
