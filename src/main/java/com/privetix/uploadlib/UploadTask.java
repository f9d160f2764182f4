package com.privetix.uploadlib;

import java.util.Map;

/**
 * One file in UploaderService's queue, identified by its file path.
 */
public class UploadTask {
    final UploaderService service;
    public final String url;
    public boolean onlyWifi;
    public final String file;
    public final Map<String, String> params;
    /**
     * The caller's data: the user id at index 0 and the key at index 1.
     */
    public final Object extra;
    /** Done in this run of the queue (uploaded, failed or skipped). */
    public boolean handled;
    /** Skipped by every run until cleared. */
    public boolean ignored;
    public boolean failed;
    public int errorCode;

    UploadTask(UploaderService service, String url, boolean onlyWifi, String file, Map<String, String> params, Object extra) {
        this.service = service;
        this.url = url;
        this.onlyWifi = onlyWifi;
        this.file = file;
        this.params = params;
        this.extra = extra;
    }

    public void setIgnored(boolean ignore) {
        ignored = ignore;
    }
}
