/*
 * Packages a holder and a task so DownloadManager.dispatchStatusChanged can be given to anything
 * that takes a Runnable. The pair is fixed at construction and passed on unchanged.
 */
package com.welretra.network.download.video;

/**
 * Helper class to allow {@link DownloadManager#dispatchStatusChanged(DownloadTaskHolder, DownloadTask)}
 * to be returned as a {@link Runnable} instance.
 **/
final class ManagerStatusRunnable implements Runnable {
    private final DownloadTaskHolder owner;
    private final DownloadTask task;

    private ManagerStatusRunnable(DownloadTaskHolder owner, DownloadTask task) {
        this.owner = owner;
        this.task = task;
    }

    private static Runnable create(DownloadTaskHolder owner, DownloadTask task) {
        return new ManagerStatusRunnable(owner, task);
    }

    /**
     * Public factory; the constructor is private, so code outside this class creates instances
     * only here.
     */
    public static Runnable lambdaFactory$(DownloadTaskHolder owner, DownloadTask task) {
        return new ManagerStatusRunnable(owner, task);
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this Runnable.
        DownloadManager.dispatchStatusChanged(owner, task);
    }
}
