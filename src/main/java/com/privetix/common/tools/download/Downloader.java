/*
 * Fetches files in two ways. downloadAndInstallApk hands a DownloadRequest to the inherited
 * Download queue, turns its listener events into IDownloadCallBack calls, and opens the installer
 * when the download completes. download instead reads from an HttpURLConnection on the calling
 * thread, after passing the URL through HttpRequestClient.redirect. The toasts and the install
 * intent use the application context kept at construction. Both paths report cancel and failure
 * through onFaild.
 */
package com.privetix.common.tools.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.privetix.base.file.download.DownloadCallback;
import com.privetix.base.file.download.DownloadRequest;
import com.privetix.common.beans.download.Download;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's downloads: a Download queue that can also fetch an APK and offer to install it, and
 * a blocking download for worker threads.
 */
public class Downloader extends Download {

    /**
     * Hears a blocking download.
     */
    public interface IDownloadCallBack {
        /**
         * Only the blocking download calls this, once, before any progress: the value is
         * getContentLength, which is -1 when the server sent no length.
         */
        void onContentLength(int totalLength);

        /**
         * downloadLength is the running total written so far. In the queue path both values are
         * the queue's longs narrowed to int.
         */
        void onProgress(int totalLength, int downloadLength);

        void onFinish();

        /**
         * Covers a non-2xx status or an I/O error in the blocking download, and both failure and
         * cancel of a queued one.
         */
        void onFaild();
    }

    private final Context context;

    public Downloader(Context context) {
        // Keeping the application context means a Downloader does not hold the activity that
        // created it; the install intent below depends on this.
        this.context = context.getApplicationContext();
    }

    /**
     * Queues the APK; once it is complete the system installer is opened on it.
     *
     * @param tell     shows a toast when the download starts and when it fails
     * @param title    the name the toasts give the download
     * @param callBack told of the outcome too, may be null
     */
    public int downloadAndInstallApk(String url, String path, final boolean tell, final String title,
                                     final IDownloadCallBack callBack) {
        // The same path string is also parsed as the destination URI below, so the queue writes
        // where install later reads.
        final File apk = new File(path);
        if (tell) {
            ToastUtil.tip(context, "开始下载" + (title == null ? "" : title));
        }
        return add(new DownloadRequest(Uri.parse(url)).setDestinationURI(Uri.parse(path))
                .setDownloadListener(new DownloadCallback() {
                    @Override
                    public void onProgress(int downloadId, long totalBytes, long downloadedBytes, int progress) {
                        if (callBack != null) {
                            callBack.onProgress((int) totalBytes, (int) downloadedBytes);
                        }
                    }

                    @Override
                    public void onDownloadComplete(int downloadId) {
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                        // Runs after callBack.onFinish, so the listener hears of completion before
                        // the installer opens, and it runs even when callBack is null.
                        install(apk);
                    }

                    @Override
                    public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
                        if (tell) {
                            ToastUtil.error(context, (title == null ? "" : title) + "下载失败");
                        }
                        if (callBack != null) {
                            callBack.onFaild();
                        }
                    }

                    @Override
                    public void onDownloadCancel(int downloadId) {
                        // A cancel is reported like a failure but never shows the failure toast.
                        if (callBack != null) {
                            callBack.onFaild();
                        }
                    }
                }));
    }

    private void install(File apk) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and its paths cover the APK.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required when starting an activity from a non-activity context; the read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Downloads on the calling thread, reading bufferSize bytes at a time, and reports to the
     * callback before returning.
     */
    public static void download(String url, String path, int bufferSize, IDownloadCallBack callBack) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(HttpRequestClient.redirect(url)).openConnection();
            int status = connection.getResponseCode();
            // Returns before the file is opened, so a rejected request leaves any existing file at
            // path untouched.
            if (status < 200 || status >= 300) {
                callBack.onFaild();
                return;
            }
            int total = connection.getContentLength();
            callBack.onContentLength(total);
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // The mkdirs result is ignored; if the folder cannot be made, FileOutputStream
                // throws and the catch reports onFaild.
                parent.mkdirs();
            }
            int done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                // A bufferSize of zero or less becomes one byte, so the loop still advances.
                byte[] buffer = new byte[Math.max(1, bufferSize)];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Fires after every read. When total is -1, done keeps counting with no bound
                    // to compare against.
                    callBack.onProgress(total, done);
                }
            }
            // Reached only after both streams close; an IOException while closing goes to the
            // catch instead, so onFinish is skipped.
            callBack.onFinish();
        } catch (IOException e) {
            callBack.onFaild();
        } finally {
            if (connection != null) {
                // Runs on every exit, including the early return for a bad status.
                connection.disconnect();
            }
        }
    }
}
