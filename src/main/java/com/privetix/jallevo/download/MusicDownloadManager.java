/*
 * Downloads music files into a music directory through a DownloadQueue built with maxTasks 1, and
 * registers finished files with StoryAssetCenter as music clips. A MusicEntity's downloadId holds
 * its queue id once queued, and download returns that id again while it is above 0. It is -1 after
 * a fresh cached file is used, and reset to 0 on cancel, failure or a missing file. Entities in
 * progress sit in a map keyed by their encoded save path. getDownloadMusic merges them with stored
 * clips into the public downloadList, whose MusicEntity items markFailedDownloads checks against
 * the queue.
 */
package com.privetix.jallevo.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.base.file.download.DownloadCallback;
import com.privetix.base.file.download.DownloadQueue;
import com.privetix.base.file.download.DownloadRequest;
import com.privetix.base.file.download.RetryPolicy;
import com.privetix.base.helper.Throttle;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.util.CryptoUtils;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.basiclibrary.util.Md5Utils;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 音乐下载管理器
 */
public class MusicDownloadManager {
    public String TAG = "DownloadMusicManager";// 日志标签
    private static final int maxTasks = 1;// 最大下载任务数量

    private DownloadCallback listener;
    private Map<String, MusicEntity> entities = new HashMap<>();// 下载中的音乐数据
    /**
     * Public and rebuilt in place by getDownloadMusic, so any held reference sees each rebuild.
     */
    public List<MusicClipVO> downloadList = new ArrayList<MusicClipVO>();
    private String savePath = AppDirectory._getOrMakePath("music/").getPath();// 下载音乐的保存目录
    private long expireMillis = 24 * 60 * 60 * 1000;// 缓存过期时间，缺省为一天

    @Inject
    HttpRequestClient client;
    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;
    @Inject
    RequestParamsFactory requestParamsFactory;
    private DownloadQueue downloader;
    private Throttle throttle;

    public MusicDownloadManager() {
        // Injection runs before the queue and throttle are created, and it needs
        // JallevoApplication's instance to exist already.
        JallevoApplication.getInstance().getJallevoAddonComponent().inject(this);
        downloader = new DownloadQueue(maxTasks);
        throttle = new Throttle(500L);
    }

    /**
     * 取消当前文件下载
     *
     * @param downloadId 要取消的下载任务ID
     */
    public void cancel(int downloadId) {
        downloader.cancel(downloadId);
    }

    public int download(final MusicEntity downflame) {
        // A positive id means this entity already has a task, running or finished, and that id is
        // returned without a new download. Cancel, failure or a missing file resets it to 0, so
        // the next call queues a retry.
        int downloadId = downflame.downloadId;
        if (downloadId > 0)
            return downloadId;

        // 检测文件是否存在，是否在缓存周期中
        final File file = new File(Uri.decode(getMusicSavePath(downflame)));
        if (file.exists() && file.isFile()) {
            long fileModifyTime = file.lastModified();

            if (System.currentTimeMillis() - fileModifyTime < expireMillis) {
                // For a fresh cached file, the entity is marked state 2 with id -1 and the
                // listener gets onDownloadComplete(-1). A clip is created only if StoryAssetCenter
                // has none for this path.
                downflame.downloadId = -1;
                downflame.state = 2;
                downflame.setPath(file.getPath());
                if (listener != null) {
                    listener.onDownloadComplete(-1);
                }

                try {
                    List<MusicClipVO> vos = StoryAssetCenter.getInstance().getMusicByPath(file.getPath());
                    if (vos.size() == 0)
                        StoryAssetCenter.getInstance().createMusicClip(file.getPath(), downflame.getName() + downflame.extName, downflame.getDuration());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // -1 is not positive, so the next call repeats this cache check instead of
                // returning early.
                return -1;
            } else {
                FileUtils.deleteDir(file);
            }
        }


        RetryPolicy retryPolicy = new RetryPolicy();
        String path = getMusicSavePath(downflame);
        if (CryptoUtils.isEmptyOrNull(path)) {
            path = getMusicSavePath(downflame);
        }
        final String tempPath = path;
        Uri download_uri = Uri.parse(downflame.url);
        Uri file_uri = Uri.parse(tempPath);
        DownloadRequest request = new DownloadRequest(download_uri)
                .setDestinationURI(file_uri).setPriority(DownloadRequest.Priority.NORMAL)
                .setRetryPolicy(retryPolicy).setDownloadListener(new DownloadCallback() {
                    @Override
                    public void onProgress(int downloadId, long total, long downloaded, int progress) {
                        try {
                            Log.v(TAG, "onProgress");
                            // Marks the tracked entity state 1. If it is not in the map, get
                            // returns null and the NullPointerException is caught, which skips the
                            // listener for this event.
                            entities.get(getMusicSavePath(downflame)).state = 1;
                            if (throttle.isTimeout()) {
                                // The failure scan over downloadList runs only when the throttle
                                // reports a timeout, not on every progress event.
                                markFailedDownloads();
                            }
                            if (listener != null) {
                                listener.onProgress(downloadId, total, downloaded, progress);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDownloadCancel(int downloadId) {
                        Log.v(TAG, "onDownloadCancel");
                        downflame.downloadId = 0;
                        // The file is found through the map entry, and the entry is removed after
                        // this lookup.
                        File saveFile = new File(Uri.decode(getMusicSavePath(entities.get(getMusicSavePath(downflame)))));
                        if (saveFile.exists()) {
                            FileUtils.deleteDir(saveFile);
                        }
                        entities.remove(getMusicSavePath(downflame));
                        if (listener != null) {
                            listener.onDownloadCancel(downloadId);
                        }
                    }

                    @Override
                    public void onDownloadComplete(int downloadId) {
                        Log.v(TAG, "onDownloadComplete");
                        // Reads the map entry before removing it, because the path is derived from
                        // that entry.
                        File saveFile = new File(Uri.decode(getMusicSavePath(entities.get(getMusicSavePath(downflame)))));
                        entities.remove(getMusicSavePath(downflame));
                        if (!saveFile.exists()) {// 下载的文件不存在
                            downflame.downloadId = 0;
                            if (listener != null) {
                                listener.onDownloadFailed(downloadId, -1, "copy fail,maybe no space.");
                            }
                            return;
                        } else {
                            downflame.setPath(Uri.decode(getMusicSavePath(downflame)));
                            // On success, the decoded path is stored in the entity and a clip is
                            // created under name plus extension. downloadId keeps its positive
                            // value, so later download calls return it.
                            StoryAssetCenter.getInstance().createMusicClip(downflame.getPath(), downflame.getName() + downflame.extName, downflame.getDuration());
                        }

                        if (listener != null) {
                            listener.onDownloadComplete(downloadId);
                        }
                        // 通知媒体库扫描新文件
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(new File(downflame.getPath())));
                        try {
                            // The scan broadcast goes through the injected packageContext. Any
                            // exception is ignored, and the listener has already been told of
                            // completion.
                            packageContext.sendBroadcast(scanIntent);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
                        Log.v(TAG, "onDownloadFailed");
                        downflame.downloadId = 0;
                        File saveFile = new File(Uri.decode(getMusicSavePath(entities.get(getMusicSavePath(downflame)))));
                        if (saveFile.exists()) {
                            FileUtils.deleteDir(saveFile);
                        }
                        // The entity stays in the map with state 3, so getDownloadMusic still
                        // lists it.
                        MusicEntity mEntity = entities.get(getMusicSavePath(downflame));
                        if (mEntity != null)
                            mEntity.state = 3;
                        if (listener != null) {
                            listener.onDownloadFailed(downloadId, errorCode, errorMessage);
                        }
                    }
                });
        int downloadId2 = downloader.add(request);
        downflame.state = 1;
        entities.put(getMusicSavePath(downflame), downflame);
        downflame.downloadId = downloadId2;
        if (listener != null) {
            // After queueing, the listener gets a first onProgress with total set to the entity's
            // size and 0 downloaded.
            listener.onProgress(downloadId2, downflame.size, 0L, 0);
        }
        return downloadId2;
    }

    public void downloadByHash(MusicEntity downItem) {
        ParamHolder requestParams = requestParamsFactory.create();
        requestParams.put("pid", 6);
        requestParams.put("hash", downItem.hash);
        requestParams.put("cmd", 3);
        requestParams.put("acceptmp3", 1);
        requestParams.put("key", Md5Utils.getMD5(downItem.hash + "HASH_SALT_PLACEHOLDER"));
    }

    public List<MusicClipVO> getDownloadMusic() {
        // Rebuild order: in-progress entities first, then markFailedDownloads over them, then all
        // stored music from StoryAssetCenter.
        downloadList.clear();
        for (Map.Entry<String, MusicEntity> entrys : entities.entrySet()) {
            downloadList.add(entrys.getValue());
        }
        markFailedDownloads();
        downloadList.addAll(StoryAssetCenter.getInstance().getMusic());
        return downloadList;
    }

    /**
     * 获取音乐的保存路径
     *
     * @return
     */
    public String getMusicSavePath(MusicEntity downflame) {
        if (downflame == null)
            return "";
        // Uri.encode escapes separators too, so the whole path becomes one encoded string. That
        // string is used as the map key and parsed as the request destination.
        return Uri.encode(savePath + File.separator + downflame.getName() + downflame.extName);
    }

    /**
     * 获取音乐保存根目录
     *
     * @return
     */
    public String getSavePath() {
        return savePath;
    }

    public void getUrlByHash(final String hash, final MusicCallback rentity) {
        ParamHolder requestParams = requestParamsFactory.create();
        requestParams.put("pid", 6);
        requestParams.put("hash", hash);
        requestParams.put("cmd", 3);
        requestParams.put("acceptmp3", 1);
        requestParams.put("key", Md5Utils.getMD5(hash + "HASH_SALT_PLACEHOLDER"));
    }

    // 设置下载进度监听器
    public void setDownloadListener(DownloadCallback downloadListener) {
        listener = downloadListener;
    }

    /**
     * 遍历是否有下载失败的任务,标记触发更新
     */
    private void markFailedDownloads() {
        // Only MusicEntity items are checked, and a queue state of 64 for an item's id sets its
        // state to 3. The list holds nothing to check until getDownloadMusic fills it.
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i) instanceof MusicEntity) {
                if (downloader.query(((MusicEntity) downloadList.get(i)).downloadId) == 64) {
                    ((MusicEntity) downloadList.get(i)).state = 3;
                }
            }
        }
    }

    /**
     * Callback type taken by getUrlByHash, with a URL on success or onFail.
     */
    public interface MusicCallback {
        void onSuccess(String url);

        void onFail();
    }

}
