package com.privetix.privetixPublisher;

import android.app.AlertDialog;

import com.privetix.privetixPublisher.data.DataListener;

/**
 * The album list arrived: the selector takes it, and an album just created is chosen. A failed
 * load is tried again up to MAX_RETRIES times after a pause; then the user is asked whether to try
 * again.
 */
class AlbumLoadListener implements DataListener {
    static final int MAX_RETRIES = 3;
    private final PublisherPhotoActivityBase activity;

    AlbumLoadListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(boolean success) {
        if (success) {
            activity.setLoading(false);
            activity.albumSelector.reloadAlbums();
            if (activity.pendingIndex != -1) {
                activity.albumSelector.select(activity.pendingIndex, true);
                activity.pendingIndex = -1;
            }
        } else if (activity.retryCount < MAX_RETRIES) {
            activity.retryCount++;
            new PhotoRetryThread(activity).start();
        } else {
            activity.setLoading(false);
            new AlertDialog.Builder(activity).setMessage(StringRes.aipaipublisher_album_load_faile)
                    .setPositiveButton(StringRes.aipaipublisher_btn_retry, new LoadRetryDialogListener(activity))
                    .setNegativeButton(StringRes.aipaipublisher_btn_cancel, null).show();
        }
    }
}
