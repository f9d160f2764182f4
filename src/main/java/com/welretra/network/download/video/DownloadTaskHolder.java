package com.welretra.network.download.video;

/**
 * Who shows a download: DownloadManager tells it, on the main thread, what happens to the task.
 */
public interface DownloadTaskHolder {

    void onDownloadStarted(DownloadTask task);

    /**
     * @param finishedSize bytes downloaded so far
     * @param totalSize    bytes in all, 0 when not known
     */
    void onDownloadRange(DownloadTask task, long finishedSize, long totalSize);

    void onDownloadStatusChanged(DownloadTask task);

    void onDownloadPaused(DownloadTask task);

    void onDownloadResumed(DownloadTask task);

    void onDownloadStopped(DownloadTask task);

    void onDownloadSuccess(DownloadTask task);

    void onDownloadFailed(DownloadTask task);

    void onDownloadCanceled(DownloadTask task);
}
