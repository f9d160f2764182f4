package com.privetix.privetixPublisher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;

/**
 * The video is ready (obj: its path): it is packed with the info file and the thumbnails into the
 * work's zip.
 */
class ZipHandler extends Handler {
    private final PublisherZipActivityBase activity;

    ZipHandler(PublisherZipActivityBase activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.cancelled) {
            return;
        }
        ArrayList<File> files = new ArrayList<File>();
        File[] prepared = PublisherConfig.getZipDir().listFiles();
        if (prepared != null) {
            for (File file : prepared) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        files.add(new File((String) msg.obj));
        activity.initUploader();
        activity.zipUploader.zip(files.toArray(new File[files.size()]), activity.zipPath);
    }
}
