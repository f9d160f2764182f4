/*
 * Each add gives the request an id from a counter shared by all queues and records a Task in the
 * tasks map. It then hands the Task to a thread pool whose waiting line is ordered by priority,
 * then by id. On a worker thread, the Task fetches the file with HttpURLConnection into a ".part"
 * file, retrying as its RetryPolicy allows, and renames it into place. The tasks map is the state
 * that add, query, cancel and the workers share. Cancelling sets a volatile flag on the request,
 * which workers check between attempts and buffer reads. All listener calls are posted to the main
 * looper.
 */
package com.privetix.base.file.download;

import android.os.Handler;
import android.os.Looper;

import com.privetix.core.framework.http.HttpRequestClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files over HTTP on a fixed number of threads, higher priority first. The file is
 * written next to its destination and renamed when complete. Listeners hear on the main thread.
 * A request leaves the queue when it ends (complete, failed or cancelled); query then answers
 * {@link #STATUS_NOT_FOUND}. Addresses go through {@link HttpRequestClient#redirect}.
 */
public class DownloadQueue {

    /**
     * query returns only these three values.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 8;
    public static final int STATUS_NOT_FOUND = 64;

    /**
     * These codes are passed to onDownloadFailed.
     */
    public static final int ERROR_HTTP = 1;
    public static final int ERROR_IO = 2;
    public static final int ERROR_NO_DESTINATION = 3;

    /**
     * A single main-looper Handler serves all queues; every listener call goes through it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so ids are unique across every queue in the process; the first id is 1.
     */
    private static final AtomicInteger nextId = new AtomicInteger();

    private final ThreadPoolExecutor executor;
    /**
     * A concurrent map, since workers remove entries while other threads add, query and cancel.
     */
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    public DownloadQueue(int threadCount) {
        // A count of 0 or less still gets one thread.
        int threads = Math.max(1, threadCount);
        // Core and maximum are equal, so extra downloads wait in the priority queue instead of
        // adding threads; idle threads end after 30 seconds.
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(11, new Comparator<Runnable>() {
                    @Override
                    public int compare(Runnable a, Runnable b) {
                        // The cast holds because add is the only caller of execute, and it passes
                        // only Tasks.
                        Task ta = (Task) a;
                        Task tb = (Task) b;
                        // A higher ordinal runs first: a HIGH task against a LOW one gives 0 - 2 =
                        // -2, so the HIGH task sorts ahead. Equal priorities fall back to the
                        // lower id, which is first come, first served. Only waiting tasks are
                        // ordered; running ones are not interrupted.
                        int byPriority = tb.request.getPriority().ordinal() - ta.request.getPriority().ordinal();
                        return byPriority != 0 ? byPriority : ta.request.getDownloadId() - tb.request.getDownloadId();
                    }
                }));
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * @return the id of the download, above 0
     */
    public int add(DownloadRequest request) {
        // The id is set before the task is queued, because the comparator and the worker both read
        // it.
        int id = nextId.incrementAndGet();
        request.setDownloadId(id);
        Task task = new Task(request);
        // Put before execute, so a query right after add answers PENDING and a fast worker finds
        // the entry it removes.
        tasks.put(id, task);
        executor.execute(task);
        return id;
    }

    public int query(int downloadId) {
        Task task = tasks.get(downloadId);
        if (task == null) {
            return STATUS_NOT_FOUND;
        }
        // A task that has ended has already been removed, so RUNNING means it is still in run.
        return task.running ? STATUS_RUNNING : STATUS_PENDING;
    }

    /**
     * @return 1 when the download was cancelled, 0 when there was no such download
     */
    public int cancel(int downloadId) {
        // Removing first makes a second cancel of the same id return 0.
        Task task = tasks.remove(downloadId);
        if (task == null) {
            return 0;
        }
        // A running worker sees the flag at its next check and stops without reporting completion
        // or failure.
        task.request.cancel();
        // Takes the task off the waiting line if it has not started; one that slips through
        // returns at the flag check in run.
        executor.remove(task);
        final DownloadRequest request = task.request;
        // onDownloadCancel is posted whether the task was waiting or running.
        post(new Runnable() {
            @Override
            public void run() {
                if (request.getDownloadListener() != null) {
                    request.getDownloadListener().onDownloadCancel(request.getDownloadId());
                }
            }
        });
        return 1;
    }

    public void cancelAll() {
        // Iterating the map's key set while cancel removes entries does not throw
        // ConcurrentModificationException.
        for (Integer id : tasks.keySet()) {
            cancel(id);
        }
    }

    /**
     * Cancels every download and stops the queue's threads; the queue takes no more downloads.
     */
    public void release() {
        cancelAll();
        // After cancelAll has flagged and dequeued everything, shutdown stops new work, and
        // threads end once their tasks return.
        executor.shutdown();
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private class Task implements Runnable {
        final DownloadRequest request;
        volatile boolean running;

        Task(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            // The cancel listener was already posted by cancel, so nothing more is reported.
            if (request.isCancelled()) {
                return;
            }
            running = true;
            final int id = request.getDownloadId();
            final DownloadCallback listener = request.getDownloadListener();
            // Uses the URI's decoded path; a missing URI or an empty path fails at once with
            // ERROR_NO_DESTINATION.
            String path = request.getDestinationURI() == null ? null : request.getDestinationURI().getPath();
            if (path == null || path.isEmpty()) {
                finishFailed(id, listener, ERROR_NO_DESTINATION, "no destination");
                return;
            }
            File destination = new File(path);
            // Tries once, plus one try per retry: maxRetries 2 gives 3 attempts, and a negative
            // value gives 1.
            int attempts = 1 + Math.max(0, request.getRetryPolicy().getMaxRetries());
            int errorCode = ERROR_IO;
            String errorMessage = null;
            for (int attempt = 0; attempt < attempts && !request.isCancelled(); attempt++) {
                try {
                    fetch(destination, listener, attempt);
                    // fetch also returns normally when cancelled mid-read, after deleting the part
                    // file, so the flag is checked again before reporting completion.
                    if (request.isCancelled()) {
                        return;
                    }
                    tasks.remove(id);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDownloadComplete(id);
                            }
                        }
                    });
                    return;
                } catch (HttpStatusException e) {
                    errorCode = ERROR_HTTP;
                    errorMessage = e.getMessage();
                } catch (IOException e) {
                    errorCode = ERROR_IO;
                    // String.valueOf turns a null message into "null".
                    errorMessage = String.valueOf(e.getMessage());
                }
            }
            // A download cancelled during its attempts reports no failure.
            if (!request.isCancelled()) {
                finishFailed(id, listener, errorCode, errorMessage);
            }
        }

        private void finishFailed(final int id, final DownloadCallback listener, final int code, final String message) {
            tasks.remove(id);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadFailed(id, code, message);
                    }
                }
            });
        }

        private void fetch(File destination, final DownloadCallback listener, int attempt) throws IOException {
            // The policy sets a timeout for this attempt, which is used for both connecting and
            // reading.
            int timeout = request.getRetryPolicy().getTimeoutMs(attempt);
            // The address is passed through HttpRequestClient.redirect before the connection
            // opens.
            HttpURLConnection connection = (HttpURLConnection) new URL(HttpRequestClient.redirect(request.getUri().toString())).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try {
                int status = connection.getResponseCode();
                // A non-2xx status becomes ERROR_HTTP with a message such as "HTTP 404".
                if (status < 200 || status >= 300) {
                    throw new HttpStatusException(status);
                }
                // -1 when the server gives no length; progress then stays 0.
                final long total = connection.getContentLengthLong();
                File parent = destination.getParentFile();
                // If the folders cannot be made, opening the part file throws, and the attempt
                // counts as an IO error.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // Writing beside the destination keeps a partial file out of its place. Each
                // attempt starts again from byte 0, since FileOutputStream truncates.
                File part = new File(destination.getPath() + ".part");
                long written = 0;
                int lastProgress = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (request.isCancelled()) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        // Whole percent of the known size; for example, 5000 of 20000 bytes gives
                        // 25. A post happens only when the percent changes, which caps posts near
                        // 101.
                        final int progress = total > 0 ? (int) (written * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            // A final copy for the posted Runnable, since written keeps changing.
                            final long soFar = written;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again on the main thread, so no progress arrives
                                    // after a cancel that happened in between.
                                    if (listener != null && !request.isCancelled()) {
                                        listener.onProgress(request.getDownloadId(), total, soFar, progress);
                                    }
                                }
                            });
                        }
                    }
                }
                if (request.isCancelled()) {
                    part.delete();
                    return;
                }
                // Any existing file is deleted so the new download takes its name.
                if (destination.exists()) {
                    destination.delete();
                }
                // A failed rename discards the part file and throws, which counts as an IO error
                // and may be retried.
                if (!part.renameTo(destination)) {
                    part.delete();
                    throw new IOException("cannot write " + destination);
                }
            } finally {
                // Runs on success, on an HTTP error and on any IO failure alike.
                connection.disconnect();
            }
        }
    }

    /**
     * Separates bad HTTP statuses from other IO errors in the retry loop.
     */
    private static class HttpStatusException extends IOException {
        HttpStatusException(int status) {
            super("HTTP " + status);
        }
    }
}
