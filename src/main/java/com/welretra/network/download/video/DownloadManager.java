/*
 * Runs video downloads on a fixed thread pool and mirrors each task's state into a
 * DownloadTaskStore and, on the main thread, into the task's DownloadTaskHolder. addTask or resume
 * calls queueTask, which makes a DownloadWorker, keys it by task id in workers and hands the pool
 * a runnable that ends in delegateTask. The worker reports back through workerListener on the pool
 * thread. Each callback updates the task and the store, drops the worker when the task has ended,
 * looks the holder up at once and posts the notice to the main looper. pause, resume, stop and
 * cancel act only through the worker map.
 */
package com.welretra.network.download.video;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads videos, several at a time, resuming partial files, and keeps the tasks in the
 * download table (SqliteDownloadProvider). Each task's holder hears of it on the main thread.
 */
public class DownloadManager {

    /**
     * Where the downloads and their table go, and how they are run.
     */
    public static class Config {
        private final String downLoadDBSavePath;
        private final String saveDirectory;
        private final int maxThreads;
        private final int maxRetries;

        public Config(String downLoadDBSavePath, String saveDirectory, int maxThreads, int maxRetries) {
            this.downLoadDBSavePath = downLoadDBSavePath;
            this.saveDirectory = saveDirectory;
            this.maxThreads = maxThreads;
            this.maxRetries = maxRetries;
        }

        public String getDownLoadDBSavePath() {
            return downLoadDBSavePath;
        }

        public String getSaveDirectory() {
            return saveDirectory;
        }

        public int getMaxThreads() {
            return maxThreads;
        }

        public int getMaxRetries() {
            return maxRetries;
        }
    }

    /**
     * One Handler on the main looper, shared by every manager, so posted notices run on the main
     * thread whichever thread posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Config config;
    private final DownloadTaskStore store;
    private final ExecutorService executor;
    /**
     * Holders and workers are keyed by task id. ConcurrentHashMap lets pool threads and callers
     * use them at the same time, but it rejects null keys.
     */
    private final Map<String, DownloadTaskHolder> holders = new ConcurrentHashMap<>();
    private final Map<String, DownloadWorker> workers = new ConcurrentHashMap<>();

    private final DownloadListener workerListener = new DownloadListener() {
        @Override
        public void onDownloadStarted(DownloadTask task) {
            store.updateDownloadTask(task);
            post(ManagerStartedRunnable.lambdaFactory$(holder(task), task));
        }

        @Override
        public void updateDownloadTask(DownloadTask task, long finishedSize, long speed) {
            // Progress is kept on the task object only. The store sees the new size at the next
            // full row write through finish.
            task.setDownloadFinishedSize(finishedSize);
            // The range passed on is the bytes done so far and the task's total size as it stands
            // at this moment.
            post(ManagerRangeRunnable.lambdaFactory$(holder(task), task, finishedSize, task.getDownloadTotalSize()));
        }

        @Override
        public void onDownloadPaused(DownloadTask task) {
            // Pause keeps the worker (done is false), so resume can hand control back to it
            // instead of queueing anew.
            finish(task, DownloadTask.STATUS_PAUSED, false);
            post(ManagerPausedRunnable.lambdaFactory$(holder(task), task));
        }

        @Override
        public void onDownloadResumed(DownloadTask task) {
            finish(task, DownloadTask.STATUS_RUNNING, false);
            post(ManagerResumedRunnable.lambdaFactory$(holder(task), task));
        }

        @Override
        public void onDownloadStop(DownloadTask task) {
            // Stop and failure remove the worker, so a later resume builds a new one through
            // queueTask.
            finish(task, DownloadTask.STATUS_STOPPED, true);
            post(ManagerStoppedRunnable.lambdaFactory$(holder(task), task));
        }

        @Override
        public void onDownloadSuccess(DownloadTask task) {
            finish(task, DownloadTask.STATUS_FINISHED, true);
            // release removes the holder before the runnable is built, yet still hands that holder
            // to it. This last notice is delivered, while later lookups for the id find nothing.
            post(ManagerSuccessRunnable.lambdaFactory$(release(task), task));
        }

        @Override
        public void onDownloadFailed(DownloadTask task) {
            finish(task, DownloadTask.STATUS_FAILED, true);
            post(ManagerFailedRunnable.lambdaFactory$(holder(task), task));
        }

        @Override
        public void onDownloadCanceled(DownloadTask task) {
            // Cancel deletes the row instead of updating it. This path also serves cancel() when
            // no worker exists.
            task.setStatus(DownloadTask.STATUS_CANCELED);
            workers.remove(task.getId());
            store.deleteDownloadTask(task);
            post(ManagerCanceledRunnable.lambdaFactory$(release(task), task));
        }
    };

    public DownloadManager(Config config) {
        this.config = config;
        // Math.max keeps at least one thread, so maxThreads 0 or -3 gives a pool of 1.
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.getMaxThreads()));
        this.store = SqliteDownloadProvider.getInstance(this);
    }

    public Config getConfig() {
        return config;
    }

    public List<DownloadTask> getAllDownloadTask() {
        return store.getAllDownloadTask();
    }

    /**
     * Keeps the task (its id names it) and starts it when a thread is free.
     */
    public void addTask(DownloadTask task, DownloadTaskHolder holder) {
        // A null holder leaves any earlier holder for the id in place. Registering before queueing
        // lets the first callbacks find it.
        if (holder != null) {
            holders.put(task.getId(), holder);
        }
        // An existing row is left as saved; queueTask then only rewrites its status to waiting.
        if (store.findDownloadTaskById(task.getId()) == null) {
            store.saveDownloadTask(task);
        }
        queueTask(task);
    }

    /**
     * Puts the task in the waiting line of the download threads.
     */
    void queueTask(DownloadTask task) {
        // Status is set and stored before the worker exists, so the row reads waiting while the
        // task sits in the pool's queue.
        task.setStatus(DownloadTask.STATUS_WAITING);
        store.updateDownloadTaskStatus(task);
        DownloadWorker worker = new DownloadWorker(config.getMaxRetries(), workerListener, config.getSaveDirectory(), task);
        // The worker must be in the map before execute, because a free pool thread may reach
        // delegateTask at once. A second queue for the same id replaces the map entry.
        workers.put(task.getId(), worker);
        executor.execute(ManagerDelegateRunnable.lambdaFactory$(this, task));
    }

    /**
     * Runs the task's worker on the calling (download) thread.
     */
    void delegateTask(DownloadTask task) {
        DownloadWorker worker = workers.get(task.getId());
        // If the worker was removed before the pool reached this task, for example by finish or
        // cancel, nothing runs.
        if (worker != null) {
            worker.run();
        }
    }

    public void pause(DownloadTask task) {
        DownloadWorker worker = workers.get(task.getId());
        if (worker != null) {
            worker.pause();
        }
    }

    public void resume(DownloadTask task) {
        DownloadWorker worker = workers.get(task.getId());
        if (worker != null) {
            worker.resume();
        } else {
            // No worker means the task was never queued here or has ended (stopped, failed,
            // finished or canceled), so it is queued again with a new worker.
            queueTask(task);
        }
    }

    public void stop(DownloadTask task) {
        DownloadWorker worker = workers.get(task.getId());
        if (worker != null) {
            worker.stop();
        }
    }

    /**
     * Cancels the task and forgets it.
     */
    public void cancel(DownloadTask task) {
        DownloadWorker worker = workers.get(task.getId());
        if (worker != null) {
            worker.cancel();
        } else {
            // Without a worker the cancel path runs directly on the calling thread: the status
            // becomes canceled, the row is deleted, and the holder is released and told.
            workerListener.onDownloadCanceled(task);
        }
    }

    /**
     * Called by the store when a task's row changed.
     */
    void notifyDownloadTaskStatusChanged(DownloadTask task) {
        // The holder is looked up now, on the calling thread, not when the runnable runs.
        post(ManagerStatusRunnable.lambdaFactory$(holder(task), task));
    }

    /**
     * done drops the worker. The full row is written whether done is true or false.
     */
    private void finish(DownloadTask task, int status, boolean done) {
        task.setStatus(status);
        if (done) {
            workers.remove(task.getId());
        }
        store.updateDownloadTask(task);
    }

    private DownloadTaskHolder holder(DownloadTask task) {
        // A null id maps to no holder, because ConcurrentHashMap.get throws on a null key.
        return task.getId() == null ? null : holders.get(task.getId());
    }

    // Only success and cancel end a task: a stopped or failed one is queued again by resume, so it
    // keeps its holder.
    private DownloadTaskHolder release(DownloadTask task) {
        return task.getId() == null ? null : holders.remove(task.getId());
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Each dispatch method skips a null holder, so a notice for a task without a registered holder
     * does nothing.
     */
    static void dispatchStarted(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadStarted(task);
        }
    }

    /**
     * The third and fourth arguments reach onDownloadRange as its finishedSize and totalSize.
     */
    static void dispatchRange(DownloadTaskHolder owner, DownloadTask task, long startOffset, long endOffset) {
        if (owner != null) {
            owner.onDownloadRange(task, startOffset, endOffset);
        }
    }

    static void dispatchStatusChanged(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadStatusChanged(task);
        }
    }

    static void dispatchPaused(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadPaused(task);
        }
    }

    static void dispatchResumed(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadResumed(task);
        }
    }

    static void dispatchStopped(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadStopped(task);
        }
    }

    static void dispatchSuccess(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadSuccess(task);
        }
    }

    static void dispatchFailed(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadFailed(task);
        }
    }

    static void dispatchCanceled(DownloadTaskHolder owner, DownloadTask task) {
        if (owner != null) {
            owner.onDownloadCanceled(task);
        }
    }
}
