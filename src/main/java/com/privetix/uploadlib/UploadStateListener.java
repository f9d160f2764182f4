package com.privetix.uploadlib;

/**
 * Told by UploaderService when a queued upload ends.
 */
public interface UploadStateListener {
    void onUploadSuccess(String file);

    void onUploadFailed(String file, int errorCode);
}
