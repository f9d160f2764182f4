/*
 * Captures a manager and a task so the instance method delegateTask can run later as a Runnable,
 * on whichever thread executes it. The pair is fixed at construction.
 */
package com.welretra.network.download.video;

/**
 * Helper class to allow {@link DownloadManager#delegateTask(DownloadTask)}
 * to be returned as a {@link Runnable} instance.
 **/
final class ManagerDelegateRunnable implements Runnable {
    private final DownloadManager owner;
    private final DownloadTask task;

    private ManagerDelegateRunnable(DownloadManager owner, DownloadTask task) {
        this.owner = owner;
        this.task = task;
    }

    private static Runnable create(DownloadManager owner, DownloadTask task) {
        return new ManagerDelegateRunnable(owner, task);
    }

    /**
     * Public factory; the constructor is private, so code outside this class creates instances
     * only here.
     */
    public static Runnable lambdaFactory$(DownloadManager owner, DownloadTask task) {
        return new ManagerDelegateRunnable(owner, task);
    }

    @Override
    public void run() {
        owner.delegateTask(task);
    }
}
