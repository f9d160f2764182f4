/*
 * Declares the callbacks for a download's life: start, progress updates, pause and resume, and an
 * end as stopped, succeeded, failed or canceled, each with its DownloadTask.
 */
package com.welretra.network.download.video;

/**
 * What a DownloadWorker reports, on its own thread.
 */
public interface DownloadListener {

    void onDownloadStarted(DownloadTask task);

    void updateDownloadTask(DownloadTask task, long finishedSize, long speed);

    void onDownloadPaused(DownloadTask task);

    void onDownloadResumed(DownloadTask task);

    void onDownloadStop(DownloadTask task);

    void onDownloadSuccess(DownloadTask task);

    void onDownloadFailed(DownloadTask task);

    void onDownloadCanceled(DownloadTask task);
}
