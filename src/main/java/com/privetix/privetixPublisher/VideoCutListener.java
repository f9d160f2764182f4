/*
 * Passes the cut's end to the activity's handlers. A null result sends the path of cut.mp4 in the
 * video directory to the packing handler. Any other result sends an empty failure message.
 */
package com.privetix.privetixPublisher;

import com.privetix.jallevo.media.AVConvert;

/**
 * The cut (or transcode) ended: its video is packed, or the publish fails.
 */
class VideoCutListener implements AVConvert.OnCommandOverListener {
    private final PublisherZipActivityBase activity;

    VideoCutListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(AVConvert avc, Object result) {
        if (result == null) {
            // The packing handler adds this file after the zip directory's files, so the video is
            // packed last.
            activity.zipHandler.obtainMessage(0, PublisherConfig.getVideoDir().getPath() + "/cut.mp4").sendToTarget();
        } else {
            activity.failHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onProgress(int progress) {
    }
}
