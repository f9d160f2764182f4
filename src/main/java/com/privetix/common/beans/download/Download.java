/*
 * The app's DownloadQueue, built by passing THREADS (3) to its constructor.
 */
package com.privetix.common.beans.download;

import com.privetix.base.file.download.DownloadQueue;

/**
 * The app-wide download queue.
 */
public class Download extends DownloadQueue {

    public static final int THREADS = 3;

    public Download() {
        super(THREADS);
    }
}
