package com.privetix.base.file.download;

/**
 * Hears one download, on the main thread.
 */
public interface DownloadCallback {

    /**
     * @param progress percent of totalBytes written, 0 when the size is not known
     */
    void onProgress(int downloadId, long totalBytes, long downloadedBytes, int progress);

    void onDownloadComplete(int downloadId);

    void onDownloadFailed(int downloadId, int errorCode, String errorMessage);

    void onDownloadCancel(int downloadId);
}
