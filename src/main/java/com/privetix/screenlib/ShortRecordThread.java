package com.privetix.screenlib;

import java.io.File;

/**
 * A recording under 3 s is not kept: its folder is deleted and the user is told (message 0 of
 * the service's ui handler).
 */
class ShortRecordThread extends Thread {
    private final ScreenRecorderService service;
    private final String dir;

    ShortRecordThread(ScreenRecorderService service) {
        this.service = service;
        this.dir = service.saveDir;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    public void run() {
        delete(new File(dir));
        service.uiHandler.sendEmptyMessage(0);
    }
}
