/*
 * Downloads a URL to a local file through a DownloadQueue built with maxTasks 2, and returns a
 * fresh existing file instead of downloading it again. Each download writes to a temporary file in
 * the app cache directory. The wrapping DownloadCallback copies that file to the save path on
 * completion, deletes it on each outcome, and forwards the event to the caller's callback. A
 * static map from save path to download id, shared by every instance, makes a repeated request for
 * a path still in flight return the existing id. When notices are on, one
 * NotificationCompat.Builder per download is reused for the pending, progress and final
 * notifications, all posted under the download id so each one replaces the last.
 */
package com.privetix.jallevo.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.privetix.base.file.download.DownloadCallback;
import com.privetix.base.file.download.DownloadQueue;
import com.privetix.base.file.download.DownloadRequest;
import com.privetix.base.file.download.RetryPolicy;
import com.privetix.base.helper.Throttle;
import com.privetix.common.ui.ToastUtil;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.jallevo.R;

import java.io.File;
import java.util.HashMap;

/**
 * 通用文件下载类
 */

public class FileDownloadManager {

    private static final int maxTasks = 2;// 最大下载任务数量
    private Context context = null;
    private NotificationManager notificationManager = null;// 通知栏
    private DownloadQueue downloader = null;
    /**
     * 24*60*60*1000 = 86,400,000 ms. A saved file whose last-modified time is younger than this is
     * returned without downloading, and an older one is deleted first; setExpire affects only
     * later download calls.
     */
    private long expireMillis = 24 * 60 * 60 * 1000;// 缓存过期时间，缺省为一天
    private Throttle throttle;

    /**
     * Static, so every FileDownloadManager shares it. An entry exists from the moment a task is
     * queued until its complete, cancel or fail callback removes it. It is keyed by the exact
     * savePath string, so two spellings of the same file are separate entries.
     */
    private static final HashMap<String, Integer> downloadIdsByPath = new HashMap<>();

    /**
     * 构造
     * 
     * @param context
     */
    public FileDownloadManager(Context context) {
        // This context is used for strings, toasts, pending intents and FileProvider URIs. The
        // notification manager comes from its application context, and setContext does not refresh
        // it.
        this.context = context;
        downloader = new DownloadQueue(maxTasks);
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);// 通知栏管理器
        throttle = new Throttle(500L);// 更新间隔毫秒数
    }

    /**
     * 显示下载失败通知
     *
     * @param builder
     */
    private void showFailNotification(NotificationCompat.Builder builder, int downloadId, String filename) {
        // Reuses the builder that already carries the title and icon from showPendingNotification
        // and turns it into a dismissible notice with the failure text. Both failure paths call
        // the caller's callback before this runs.
        Notification notification = builder
                .setContentIntent(createContentIntent(Intent.FLAG_ACTIVITY_NEW_TASK))
                .setOngoing(false)
                .setContentText(context.getString(R.string.download_fail, filename)).build();

        // Plain assignment replaces every flag that build() set, leaving only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(downloadId, notification);
        ToastUtil.error(context, context.getString(R.string.download_fail, filename));
    }

    /**
     * 取消当前文件下载
     * 
     * @param downloadId 要取消的下载任务ID
     */
    public void cancel(int downloadId) {
        // Only forwards to the queue. The temp file and path-map cleanup happen when the queue
        // invokes onDownloadCancel on the listener set in download.
        downloader.cancel(downloadId);
    }

    /**
     * 文件下载
     * 
     * @param urlPath 资源地址
     * @param savePath 保存地址
     * @param isNotice 是否显示通知
     * @param downTip 显示在通知上的名称
     * @param l 监听事件
     * @return
     */
    public int download(final String urlPath, final String savePath, final boolean isNotice, final String downTip, final DownloadCallback l) {
        // 该文件正在下载，直接返回
        if (downloadIdsByPath.containsKey(savePath)) {
            // Returns the id of the task already queued for this savePath. The new callback l is
            // not attached, so only the first caller's callback hears that task's events.
            return downloadIdsByPath.get(savePath);
        }

        // 检测文件是否存在，是否在缓存周期中
        final File file = new File(savePath);
        if (file.exists() && file.isFile()) {
            long fileModifyTime = file.lastModified();

            // With the one-day default, a file modified 3 hours ago (10,800,000 < 86,400,000)
            // counts as cached. The callback gets onDownloadComplete(0), 0 is returned in place of
            // a queue id, and nothing enters downloadIdsByPath.
            if (System.currentTimeMillis() - fileModifyTime < expireMillis) {
                if (l != null) {
                    l.onDownloadComplete(0);
                }
                return 0;
            } else {
                // An expired file is deleted before downloading, so a later failure leaves no file
                // at savePath.
                FileUtils.deleteDir(file);
            }
        }

        // The temp name combines the hex hashCode of the whole savePath with the file name. For
        // example, savePath .../a.apk gives <cache>/privetix_download_temp_<hex>_a.apk, so
        // same-named files in different folders get different temp files unless their hashes
        // collide.
        final String tempPath = context.getApplicationContext().getCacheDir().getPath() + "/" +
                "privetix_download_temp_" + Integer.toHexString(savePath.hashCode()) + "_" + file.getName();
        File fileTemp = new File(tempPath);
        // A temp file left by an earlier run is removed, so the new download starts from nothing.
        if (fileTemp.exists()) {
            FileUtils.deleteDir(fileTemp);
        }

        // One builder per download, captured by the callbacks below. getChannelId also creates the
        // channel on Android 8+ before the first notification is built.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId());
        RetryPolicy retryPolicy = new RetryPolicy();
        Uri download_uri = Uri.parse(urlPath);
        Uri file_uri = Uri.parse(tempPath);
        DownloadRequest request = new DownloadRequest(download_uri)
                .setDestinationURI(file_uri).setPriority(DownloadRequest.Priority.NORMAL)
                .setRetryPolicy(retryPolicy).setDownloadListener(new DownloadCallback() {
                    @Override
                    public void onProgress(int downloadId, long total, long downloaded, int progress) {
                        if (l != null) {
                            l.onProgress(downloadId, total, downloaded, progress);
                        }

                        // The caller's callback gets every progress event, but the notification is
                        // refreshed only when throttle.isTimeout() is true. The throttle belongs
                        // to the manager, so concurrent downloads share it.
                        if (throttle.isTimeout()) {
                            if (isNotice) {
                                showProgressNotification(builder, downloadId, progress);
                            }
                        }
                    }

                    @Override
                    public void onDownloadCancel(int downloadId) {
                        File tempFile = new File(tempPath);
                        if (tempFile.exists()) {
                            FileUtils.deleteDir(tempFile);
                        }

                        // Removing the path lets the same savePath be requested again after a
                        // cancel.
                        downloadIdsByPath.remove(savePath);

                        if (l != null) {
                            l.onDownloadCancel(downloadId);
                        }

                        if (isNotice) {
                            showCancelNotification(builder, downloadId, downTip);
                        }
                    }

                    @Override
                    public void onDownloadComplete(int downloadId) {
                        File tempFile = new File(tempPath);
                        File saveFile = new File(savePath);
                        if (tempFile.exists()) {
                            // The copy is attempted only if the temp file exists. Success is
                            // judged afterwards only by whether savePath exists.
                            FileUtils.copyFile(tempFile, saveFile);// 将下载好的文件复制到磁盘
                            FileUtils.deleteDir(tempFile);// 删除临时文件
                        }

                        downloadIdsByPath.remove(savePath);

                        // If savePath is missing after the copy, the task is reported as failed
                        // with code -1 even though the queue reported completion.
                        if (!saveFile.exists()) {// 判断复制后的文件是否存在
                            if (l != null) {// 文件复制失败
                                l.onDownloadFailed(downloadId, -1, "copy fail,maybe no space.");
                            }

                            if (isNotice) {
                                showFailNotification(builder, downloadId, downTip);
                            }
                        } else {// 文件复制成功
                            if (l != null) {
                                l.onDownloadComplete(downloadId);
                            }

                            if (isNotice) {
                                showSuccessNotification(builder, downloadId, downTip, savePath);
                            }
                        }
                    }

                    @Override
                    public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
                        File tempFile = new File(tempPath);
                        if (tempFile.exists()) {
                            FileUtils.deleteDir(tempFile);
                        }

                        downloadIdsByPath.remove(savePath);

                        if (l != null) {
                            l.onDownloadFailed(downloadId, errorCode, errorMessage);
                        }

                        if (isNotice) {
                            showFailNotification(builder, downloadId, downTip);
                        }
                    }
                });
        // The returned id is used for the notification id, the path map and the return value. It
        // is put into the map only after the pending notification is shown.
        int downloadId = downloader.add(request);

        // 显示正在下载通知
        if (isNotice) {
            showPendingNotification(builder, downloadId, downTip);
        }
        downloadIdsByPath.put(savePath, downloadId);
        return downloadId;
    }

    /**
     * 下载文件后自动安装apk
     *
     * @param urlPath
     * @param savePath
     * @param isNotice
     * @param downTip
     * @param l
     */
    public int downloadAndInstallApk(final String urlPath, final String savePath, final boolean isNotice, final String downTip, final DownloadCallback l) {
        // Wraps the caller's callback so that, after completion has been forwarded, the file at
        // savePath is opened with the APK MIME type through the app's FileProvider. A fresh cached
        // file also triggers this, because download calls onDownloadComplete(0) for it. A failed
        // copy arrives as onDownloadFailed and starts nothing.
        return download(urlPath, savePath, isNotice, downTip, new DownloadCallback() {
            @Override
            public void onProgress(int downloadId, long total, long downloaded, int progress) {
                if (l != null) {
                    l.onProgress(downloadId, total, downloaded, progress);
                }
            }

            @Override
            public void onDownloadCancel(int id) {
                if (l != null) {
                    l.onDownloadCancel(id);
                }
            }

            @Override
            public void onDownloadComplete(int id) {
                if (l != null) {
                    l.onDownloadComplete(id);
                }
                // getUriForFile throws unless savePath lies under a path configured for the
                // <package>.fileprovider authority.
                Uri newUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(savePath));
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the activity that handles the intent open the content URI.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(newUri, "application/vnd.android.package-archive");
                context.startActivity(installIntent);
            }

            @Override
            public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                if (l != null) {
                    l.onDownloadFailed(id, errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 当前下载的状态
     *
     * @param downloadId 要查询的下载任务ID
     * @return
     */
    public int getDownloadState(int downloadId) {
        // Returns the queue's raw state code for this id.
        return downloader.query(downloadId);
    }

    /**
     * 获取缓存周期
     * @return
     */
    public long getExpire() {
        return expireMillis;
    }

    /**
     * 设置或修改上下文
     *
     * @param context
     */
    public void setContext(Context context) {
        // Only later strings, toasts and intents use the new context; notificationManager keeps
        // the one from the constructor.
        this.context = context;
    }

    /**
     * 设置缓存周期
     *
     * @param expireMillis 毫秒数
     */
    public void setExpire(long expireMillis) {
        this.expireMillis = expireMillis;
    }

    /**
     * 显示取消通知
     *
     * @param builder
     */
    private void showCancelNotification(NotificationCompat.Builder builder, int downloadId, String filename) {
        Notification notification = builder
                .setContentIntent(createContentIntent(Intent.FLAG_ACTIVITY_NEW_TASK))
                .setOngoing(false)
                .setContentText(context.getString(R.string.download_cancel, filename)).build();

        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(downloadId, notification);
        ToastUtil.error(context, context.getString(R.string.download_cancel, filename));
    }

    /**
     * 显示正在下载
     *
     * @param builder
     */
    private void showPendingNotification(NotificationCompat.Builder builder, int downloadId, String filename) {
        // 显示小图标
        builder.setSmallIcon(R.drawable.logo);
        // The title and icon set here carry over to every later notice built from the same
        // builder. Ongoing true keeps the notice from being swiped away until a final notice sets
        // it back to false.
        builder.setContentTitle(filename);
        builder.setContentText(context.getString(R.string.downloading, "0%"));
        builder.setProgress(100, 0, false).setOngoing(true);

        Notification notification = builder.build();
        notificationManager.notify(downloadId, notification);
        ToastUtil.tip(context, context.getString(R.string.pending_donwload, filename));
    }

    /**
     * 更新通知栏下载的进度
     *
     * @param percentString // 进度百分比
     */
    private void showProgressNotification(NotificationCompat.Builder builder, int downloadId, int percentString) {
        // progress is treated as a percent of 100. For example, 42 shows "42%" with the bar at
        // 42/100.
        builder.setContentText(context.getString(R.string.downloading, percentString + "%"));
        builder.setProgress(100, percentString, false);
        Notification notification = builder.build();
        notificationManager.notify(downloadId, notification);
    }

    /**
     * 显示下载成功通知
     * @param builder
     * @param downloadId
     * @param savePath
     */
    private void showSuccessNotification(NotificationCompat.Builder builder, int downloadId, String filename, String savePath) {
        // Tapping the notice views savePath through the FileProvider with the APK MIME type.
        // Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier pending intent that has
        // that code.
        Intent notifyIntent = new Intent(Intent.ACTION_VIEW);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(savePath));
        notifyIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        Notification notification = builder
                .setContentIntent(PendingIntent.getActivity(context, 1, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(false)
                .setContentText(context.getString(R.string.download_success, filename)).build();

        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(downloadId, notification);
        ToastUtil.tip(context, context.getString(R.string.download_success, filename));
    }

    /**
     * 创建PendingIntent
     *
     * @return
     */
    private PendingIntent createContentIntent(int status) {
        // Uses request code 1 with an empty Intent. The status argument is ORed with
        // FLAG_IMMUTABLE, because Android 12+ requires a mutability flag.
        return PendingIntent.getActivity(context, 1, new Intent(), status | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 获取下载通知渠道ID
     *
     * @return
     */
    private String getChannelId() {
        String channelId = "file_download";
        // Channels exist only from API 26. Creating a channel whose id already exists leaves it
        // unchanged, so calling this for each download adds no extra channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        return channelId;
    }
}
