package com.privetix.jallevo.modules.material;

import com.privetix.jallevo.modules.material.importer.ImportManager;

/**
 * Looks for the phone's videos or photos off the main thread and hands them to the screen
 * (message 0 of the scan handler).
 */
class ScanThread extends Thread {
    private final ImportActivity activity;

    ScanThread(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fileList = ImportManager.scan(activity.sourceType, activity.folderPath);
        activity.scanHandler.sendEmptyMessage(0);
    }
}
