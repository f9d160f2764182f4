/*
 * Packages a holder, a task and a start and end offset so DownloadManager.dispatchRange can be
 * given to anything that takes a Runnable. All four values are fixed at construction.
 */
package com.welretra.network.download.video;

/**
 * Helper class to allow {@link DownloadManager#dispatchRange(DownloadTaskHolder, DownloadTask, long, long)}
 * to be returned as a {@link Runnable} instance.
 **/
final class ManagerRangeRunnable implements Runnable {
    private final DownloadTaskHolder owner;
    private final DownloadTask task;
    /**
     * The offsets are stored as given and forwarded unchanged; this class does not check their
     * order or range.
     */
    private final long startOffset;
    private final long endOffset;

    private ManagerRangeRunnable(DownloadTaskHolder owner, DownloadTask task, long startOffset, long endOffset) {
        this.owner = owner;
        this.task = task;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    private static Runnable create(DownloadTaskHolder owner, DownloadTask task, long startOffset, long endOffset) {
        return new ManagerRangeRunnable(owner, task, startOffset, endOffset);
    }

    /**
     * Public factory; the constructor is private, so code outside this class creates instances
     * only here.
     */
    public static Runnable lambdaFactory$(DownloadTaskHolder owner, DownloadTask task, long startOffset, long endOffset) {
        return new ManagerRangeRunnable(owner, task, startOffset, endOffset);
    }

    @Override
    public void run() {
        DownloadManager.dispatchRange(owner, task, startOffset, endOffset);
    }
}
