/*
 * Holds one download's settings through chained setters, plus the id and cancel flag that
 * DownloadQueue sets from the same package. Only the source uri is required. Priority defaults to
 * NORMAL and the retry policy to a new RetryPolicy.
 */
package com.privetix.base.file.download;

import android.net.Uri;

/**
 * One file to fetch: where from, where to (a file path, also as an encoded URI), its priority and
 * retry policy, and who hears of it.
 */
public class DownloadRequest {

    /**
     * The queue compares ordinals, so later constants run first; reordering them changes the
     * queue's order.
     */
    public enum Priority {
        LOW, NORMAL, HIGH
    }

    private final Uri uri;
    private Uri destinationUri;
    private Priority priority = Priority.NORMAL;
    private RetryPolicy retryPolicy = new RetryPolicy();
    private DownloadCallback listener;
    private int downloadId;
    /**
     * Volatile because the main thread sets it and worker threads read it.
     */
    private volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        // A null source is rejected here; the worker calls toString on it when it connects.
        if (uri == null) {
            throw new NullPointerException("uri");
        }
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadCallback listener) {
        this.listener = listener;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getDestinationURI() {
        return destinationUri;
    }

    public Priority getPriority() {
        return priority;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public DownloadCallback getDownloadListener() {
        return listener;
    }

    public int getDownloadId() {
        return downloadId;
    }

    /**
     * Package-private; the id is 0 until DownloadQueue.add assigns one.
     */
    void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    boolean isCancelled() {
        return cancelled;
    }

    /**
     * One-way: nothing in this class clears the flag.
     */
    void cancel() {
        cancelled = true;
    }
}
