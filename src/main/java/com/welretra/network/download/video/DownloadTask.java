/*
 * A plain mutable record of one download. DownloadManager uses its id as the key for workers,
 * holders and store lookups, sets its status at each step of its life and its finished size on
 * each progress event. clone gives a field-by-field copy.
 */
package com.welretra.network.download.video;

/**
 * One video download: where from, where to, how far, and its status (one of the STATUS_ values).
 */
public class DownloadTask implements Cloneable {

    /**
     * Each status is a different single bit, from 1 through 64, so no two share a bit.
     */
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_STOPPED = 8;
    public static final int STATUS_FINISHED = 16;
    public static final int STATUS_FAILED = 32;
    public static final int STATUS_CANCELED = 64;

    /**
     * With a null id, the manager finds no holder for the task.
     */
    private String id;
    private String url;
    private String name;
    private String mimeType;
    private String downloadSavePath;
    /**
     * Passed to holders as the second size of a range event.
     */
    private long downloadTotalSize;
    /**
     * Set by the manager on every progress event, and stored only at the next full row write.
     */
    private long downloadFinishedSize;
    private int status;
    private int isRetryState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDownloadSavePath() {
        return downloadSavePath;
    }

    public void setDownloadSavePath(String downloadSavePath) {
        this.downloadSavePath = downloadSavePath;
    }

    public long getDownloadTotalSize() {
        return downloadTotalSize;
    }

    public void setDownloadTotalSize(long downloadTotalSize) {
        this.downloadTotalSize = downloadTotalSize;
    }

    public long getDownloadFinishedSize() {
        return downloadFinishedSize;
    }

    public void setDownloadFinishedSize(long downloadFinishedSize) {
        this.downloadFinishedSize = downloadFinishedSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 1 after a broken partial file was thrown away, so the next request asks for the whole file
     * again.
     */
    public int getIsRetryState() {
        return isRetryState;
    }

    public void setIsRetryState(int isRetryState) {
        this.isRetryState = isRetryState;
    }

    @Override
    public DownloadTask clone() {
        try {
            return (DownloadTask) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable. Wrapping the exception
            // keeps clone free of a checked exception.
            throw new AssertionError(e);
        }
    }
}
