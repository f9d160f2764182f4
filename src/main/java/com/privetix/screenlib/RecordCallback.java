package com.privetix.screenlib;

/**
 * Tells the host app what the screen recorder does.
 */
public interface RecordCallback {
    void onRecordStart();

    void onRecordStop();

    void onScreenshot();
}
