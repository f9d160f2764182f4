package com.privetix.privetixPublisher;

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

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    public void run() {
        delete(target);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onTaskFinished();
                activity.showMaterialView();
            }
        });
    }
}
