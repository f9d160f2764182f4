package com.privetix.privetixPublisher;

import com.privetix.meditor.utils.FileUtils;

import java.io.File;

/**
 * Deletes a file or folder off the main thread, then shows the materials again.
 */
class DeleteThread extends Thread {
    private final MaterialActivityBase activity;
    private final File target;

    DeleteThread(MaterialActivityBase activity, File target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        FileUtils.delete(target);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onTaskFinished();
                activity.showMaterialView();
            }
        });
    }
}
