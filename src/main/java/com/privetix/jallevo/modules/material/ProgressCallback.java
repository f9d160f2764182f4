/*
 * Moves the import progress screen on each time ImportManager reports a file, hopping to the UI
 * thread to refresh.
 */
package com.privetix.jallevo.modules.material;

import com.privetix.baselib.task.core.ProgressListener;

/**
 * Each file brought in moves the progress screen on.
 */
class ProgressCallback implements ProgressListener {
    private final ImportLoadingActivity activity;

    ProgressCallback(ImportLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object done) {
        // Progress can be reported from the import's worker thread, so the refresh is posted to
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.refreshProgress();
            }
        });
    }
}
