/*
 * Downloads one task's URL over HTTP into a file named from the URL's MD5 hash, and resumes from
 * the bytes already on disk when the task reports a non-zero finished size. run loops over
 * attempts: openConnection2 negotiates the Range request, createOutputStream opens the file in
 * append or overwrite mode, and the read loop writes chunks, reports progress and blocks while
 * paused. Other threads set the volatile flags canceled, paused, stopped and aborted through
 * cancel, pause, resume, stop, wakeAndStop and abort. The worker's own monitor carries the
 * wait/notify handshake for pausing. Outcomes reach the caller only through DownloadListener
 * callbacks.
 */
package com.welretra.network.download.video;

import android.text.TextUtils;

import com.privetix.basiclibrary.util.Md5Utils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 具体的下载线程
 */
public class DownloadWorker implements Runnable {

    /**
     * Size of each read. The flags are only checked between reads, so pause and stop are noticed
     * after the current read returns.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * Minimum gap between progress callbacks. The reported speed is averaged over this window, so
     * 1,200,000 bytes in 800 ms gives 1,200,000 * 1000 / 800 = 1,500,000 B/s.
     */
    private static final int PROGRESS_INTERVAL_MS = 600;

    /**
     * 下载失败重试次数
     */
    private int maxRetries = 3;
    /**
     * 当前重试次数
     */
    private int retryCount;
    /**
     * the current thread should downloaded the task
     */
    private DownloadTask task;
    /**
     * save path
     */
    private String saveDirectory;
    /**
     * DownloadWorker state change listener
     */
    private DownloadListener listener;
    /**
     * if true, cancel the downloading task
     */
    private volatile boolean canceled;
    /**
     * if true, pause the downloading task wait to resume
     */
    private volatile boolean paused;
    /**
     * if true, stop the downloading task; also set when canceled
     */
    private volatile boolean stopped;
    /**
     * absolute path of the file being downloaded
     */
    private String savePath;
    /**
     * abort the downloading task if this is true
     */
    private volatile boolean aborted;

    /**
     * @param maxRetries    maximum retry attempts when download failed.
     * @param listener      state change listener
     * @param saveDirectory the save path
     * @param task          downloader task object
     **/
    DownloadWorker(int maxRetries, DownloadListener listener, String saveDirectory, DownloadTask task) {
        DownloadLog.logger.trace();
        this.task = task;
        this.saveDirectory = saveDirectory;
        this.listener = listener;
        // Replaces the field default of 3; run compares retryCount against this limit.
        this.maxRetries = maxRetries;
        this.retryCount = 0;
    }

    private FileOutputStream createOutputStream() throws IOException {
        DownloadLog.logger.trace();
        // The name is the MD5 of the URL plus the extension of the URL's file name, so the same
        // URL always maps to the same file and a later attempt finds the bytes written before.
        String md5 = Md5Utils.instance.getMD5(task.getUrl());
        String extendName = DownloadLog.fileUtils.getFileExtendName(DownloadLog.fileUtils.getFileNameByUrl(task.getUrl()));
        String fileName = md5 + "." + extendName;
        File file = new File(saveDirectory, fileName);
        if (!file.getParentFile().isDirectory()) {
            // A folder that cannot be created surfaces as IOException, which run handles like a
            // network failure and retries.
            if (!file.getParentFile().mkdirs()) {
                throw new IOException("cannot create download folder");
            }
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        // Kept so run can store it on the task; on the next attempt openConnection2 reads that
        // stored path to measure the bytes already present.
        savePath = file.getAbsolutePath();
        // Append mode is used only when a Range start was sent in openConnection2, so new data
        // continues after the existing bytes; otherwise the file is overwritten.
        return new FileOutputStream(file, task.getDownloadFinishedSize() > 0);
    }

    /**
     * open an HttpURLConnection and supports downloading from breakpoint
     */
    private HttpURLConnection openConnection2() throws IOException {
        String url = buildRequestUrl(task);
        DownloadLog.logger.trace(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setUseCaches(true);
        // Identity encoding keeps the body uncompressed, so Range offsets and Content-Length count
        // the same bytes that are written to the file.
        connection.setRequestProperty("Accept-Encoding", "identity");

        // Resumes only when the task reports progress. The Range start is the real file length,
        // not the task's counter, so a 4,096-byte file asks for "bytes=4096-".
        if (task.getDownloadFinishedSize() > 0) {
            File downloadFile = new File(task.getDownloadSavePath());
            long existLength = downloadFile.length();
            try {
                connection.setRequestProperty("Range", "bytes=" + existLength + "-");
                //read http response header,and check the range if support breakpoint
                connection.connect();
                // A 200 instead of 206 means the server ignored the Range and is sending the whole
                // file, so the counter is reset. createOutputStream runs after this and then opens
                // the file in overwrite mode.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    task.setDownloadFinishedSize(0);
                }
                long totalSize = parseTotalSize(connection.getHeaderFields());
                DownloadLog.logger.trace("file.length() = " + existLength + " ， totalSize = " + totalSize);

                // A total of 0 means Content-Range was absent or empty, and no size check is made.
                if (totalSize > 0) {
                    // A local file longer than the server's total cannot be a prefix of it. The
                    // file is deleted, the retry marker is set and the method calls itself again.
                    // That call skips this block because the finished size is now 0, and it adds
                    // isRetry=1 to the URL.
                    if (existLength > totalSize) {
                        deleteBrokenFile(downloadFile, task);
                        connection.disconnect();
                        return openConnection2();
                    }
                }
            } catch (Exception e) {
                // Any exception in the check, including a total that parseLong cannot read, is
                // only printed. The connection is returned as it is, and run reads from it.
                e.printStackTrace();
            }
        }
        return connection;
    }

    void cancel() {
        DownloadLog.logger.trace();
        // Also sets stopped so the read loop exits; canceled then makes run call
        // onDownloadCanceled instead of onDownloadStop. The notify runs only when paused, under
        // the same monitor the read loop waits on.
        this.canceled = true;
        this.stopped = true;
        if (paused) {
            synchronized (this) {
                this.paused = false;
                this.notify();
            }
        }
    }

    void abort() {
        // Makes run return at its next check without any listener callback.
        aborted = true;
    }

    void pause() {
        DownloadLog.logger.trace();
        if (this.paused) {
            return;
        }
        // Only raises the flag. The read loop sees it after the current chunk and then waits on
        // this object's monitor.
        this.paused = true;
    }

    void resume() {
        DownloadLog.logger.trace();
        if (!this.paused) {
            return;
        }
        // Status goes back to 2, the value run sets on each new connection. notify needs the
        // monitor the read loop waits on, and paused is already false so the loop's recheck falls
        // through.
        this.paused = false;
        synchronized (this) {
            this.task.setStatus(2);
            this.paused = false;
            this.notify();
        }
    }

    void stop() {
        DownloadLog.logger.trace();
        // Unlike cancel, clears canceled so run reports onDownloadStop, and notifies even when the
        // worker is not paused.
        this.canceled = false;
        this.stopped = true;
        this.paused = false;
        synchronized (this) {
            this.paused = false;
            this.notify();
        }
    }

    void wakeAndStop() {
        DownloadLog.logger.trace();
        // Same flags as stop, but wakes the worker only when it is paused.
        this.canceled = false;
        this.stopped = true;
        if (paused) {
            synchronized (this) {
                this.paused = false;
                this.notify();
            }
        }
    }

    @Override
    public void run() {
        DownloadLog.logger.trace();
        // An abort before the thread starts skips all callbacks, while an earlier cancel still
        // reports onDownloadCanceled.
        if (aborted) {
            return;
        }
        if (canceled) {
            listener.onDownloadCanceled(task);
            return;
        }
        do {
            if (aborted) {
                return;
            }
            FileOutputStream fos = null;
            InputStream inputStream = null;
            HttpURLConnection conn = null;
            try {
                // Order matters: openConnection2 may reset the finished size to 0, and
                // createOutputStream reads that size to choose append or overwrite.
                conn = openConnection2();
                fos = createOutputStream();
                task.setDownloadSavePath(savePath);
                task.setStatus(2);
                if (TextUtils.isEmpty(task.getMimeType())) {
                    task.setMimeType(conn.getContentType());
                }
                // Filled only when unknown. getContentLength gives -1 when the header is missing,
                // which leaves the total non-positive.
                if (task.getDownloadTotalSize() <= 0) {
                    task.setDownloadTotalSize(conn.getContentLength());
                }
                listener.onDownloadStarted(task);
                inputStream = conn.getInputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                // Counting starts from the finished size, so progress includes bytes from earlier
                // runs; after a 200 reset it starts at 0.
                long currentBytes = task.getDownloadFinishedSize();
                // lastSpeedTime holds the byte count at the last report, not a time. Its
                // difference to currentBytes is the amount moved since then.
                long lastSpeedTime = currentBytes;
                int len;
                long speedTimeMills = System.currentTimeMillis();
                while (!aborted && !stopped && (len = inputStream.read(buffer)) != -1) {
                    if (aborted) {
                        return;
                    }
                    fos.write(buffer, 0, len);
                    currentBytes += len;
                    long increment = currentBytes - lastSpeedTime;
                    long runningTimeMills = System.currentTimeMillis() - speedTimeMills;
                    // The task's finished size and the progress callback are only updated once the
                    // interval has passed, so a short download may report nothing until the final
                    // update after the loop.
                    if (runningTimeMills > PROGRESS_INTERVAL_MS) {
                        long speed = increment * 1000 / runningTimeMills;
                        DownloadLog.logger.trace("速度：" + formatSpeed(speed) + "/s");
                        task.setDownloadFinishedSize(currentBytes);
                        listener.updateDownloadTask(task, currentBytes, speed);
                        lastSpeedTime = currentBytes;
                        speedTimeMills = System.currentTimeMillis();
                    }
                    // check pause
                    while (!aborted && paused) {
                        if (aborted) {
                            return;
                        }
                        listener.onDownloadPaused(task);
                        synchronized (DownloadWorker.this) {
                            try {
                                // Rechecked under the monitor, because resume, stop or cancel may
                                // clear paused after the outer check, and waiting then would miss
                                // their notify.
                                if (!aborted && paused) {
                                    DownloadWorker.this.wait();
                                }
                            } catch (InterruptedException ignored) {
                            }
                        }
                        listener.onDownloadResumed(task);
                    }
                }
                // stopped comes from stop, wakeAndStop or cancel, and canceled tells them apart.
                // With neither set, the loop ended because read returned -1.
                if (stopped) {
                    if (canceled) {
                        listener.onDownloadCanceled(task);
                    } else {
                        listener.updateDownloadTask(task, currentBytes, 0);
                        listener.onDownloadStop(task);
                    }
                } else {
                    listener.updateDownloadTask(task, currentBytes, 0);
                    listener.onDownloadSuccess(task);
                }
                // The finally block still closes the file, the stream and the connection before
                // this return and the earlier ones.
                return;
            } catch (IOException e) {
                // retryCount is a field that is never reset, so the limit counts every IOException
                // this worker sees. With maxRetries 3 the counts 0 to 3 each lead to another
                // attempt, and the fifth IOException reports failure. Below the limit, the
                // do-while opens a new connection.
                if (retryCount > maxRetries) {
                    listener.onDownloadFailed(task);
                    return;
                }
                retryCount++;
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } while (!aborted);
    }


    /**
     * parse the total size from the Content-Range header, taking the part after "/"
     */
    private long parseTotalSize(Map<String, List<String>> map) {
        // Parses the number after "/" in the first Content-Range value, so "bytes 4096-9999/10000"
        // gives 10000. A missing map, header or value gives 0.
        if (map != null) {
            List<String> rangeList = map.get("Content-Range");
            if (rangeList != null && rangeList.size() > 0) {
                String range = rangeList.get(0);
                DownloadLog.logger.trace(range);
                if (!TextUtils.isEmpty(range)) {
                    return Long.parseLong(range.substring((range.indexOf("/") + 1), range.length()));
                }
            }
        }
        return 0;
    }

    /**
     * if is retry ,append the sign to download url
     */
    private String buildRequestUrl(DownloadTask task) {
        // Retry state 0 leaves the URL untouched. Otherwise isRetry=1 is added once: "v.mp4?a=1"
        // becomes "v.mp4?a=1&isRetry=1", and "v.mp4?" becomes "v.mp4?isRetry=1".
        if (task.getIsRetryState() == 0) {
            return task.getUrl();
        }
        String downloadUrl = task.getUrl();
        if (!downloadUrl.contains("isRetry=1")) {
            if (!downloadUrl.endsWith("?") && !downloadUrl.endsWith("&")) {
                downloadUrl += "&isRetry=1";
            } else {
                downloadUrl += "isRetry=1";
            }
        }
        return downloadUrl;
    }

    /**
     * delete the error file when file is error and reset the task download finished size and status to retry
     */
    private void deleteBrokenFile(File file, DownloadTask task) {
        try {
            DownloadLog.logger.trace("delete error file");
            // Resetting the finished size makes the next openConnection2 send no Range, and retry
            // state 1 makes buildRequestUrl add isRetry=1.
            file.delete();
            task.setDownloadFinishedSize(0);
            task.setIsRetryState(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatSpeed(long speed) {
        if (speed <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the largest power of 1024 not above the speed. For 1536,
        // log(1536)/log(1024) ≈ 1.06 truncates to 1, and 1536/1024 prints as "1.5KB"; 500 gives 0
        // and "500B".
        int digitGroups = (int) (Math.log10(speed) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(speed / Math.pow(1024, digitGroups)) + units[digitGroups];
    }
}
