package com.privetix.uploadlib.model;

/**
 * The last finished upload, as UploaderService.getLastResult() gives it.
 */
public class UploadResult {
    /** Address the file was sent to. */
    public String url;
    /** Address the server gave the file. */
    public String remoteUrl;
    public String userId;
    public String key;
}
