/*
 * Downloads market items as zip archives through a DownloadQueue built with maxTasks 1, and
 * unpacks them under a market directory with one folder per entity dir name. Each entity is
 * tracked in a map keyed by its getMarketSavePath result while queued; its state is set to 1 when
 * queued and 3 on failure. On completion, checkZipEntries runs before every unZipFolder call:
 * first for the archive unpacked into the entity's directory, then for zip files found directly
 * inside the save path. Events go to the single listener set by setDownloadListener, which may be
 * null.
 */
package com.privetix.jallevo.download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.base.file.download.DownloadCallback;
import com.privetix.base.file.download.DownloadQueue;
import com.privetix.base.file.download.DownloadRequest;
import com.privetix.base.file.download.RetryPolicy;
import com.privetix.util.CryptoUtils;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.base.util.ZipUtils;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.domain.entity.MarketEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

public class MarketDownloadManager {
    private static final String logTag = "DownloadMarketManager";
    private static final int maxTasks = 1;// 最大下载任务数量

    private Context context;
    private DownloadListener listener;
    private String basePath = AppDirectory._getOrMakePath("market/").getPath();
    /**
     * Holds entities from queueing until a callback removes them. Keys are full save paths, so
     * entities with the same dir name and name share one entry.
     */
    private Map<String, MarketEntity> entities = new HashMap<>();
    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;
    private DownloadQueue downloader = new DownloadQueue(maxTasks);

    /**
     * Returns -1 for a null entity and the queue id otherwise. There is no check for a running
     * task or a cached result, so each call queues a new download.
     */
    public int download(final MarketEntity entity) {
        if(entity == null){
            return -1;
        }

        // For dir name "sticker" and name "pack1", the save path is <basePath>/sticker/pack1 and
        // the archive is downloaded to <basePath>/sticker/pack1.zip.
        File saveFile = new File(getMarketSavePath(entity));
        File baseDir = new File(basePath +"/"+entity.getDirName());
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        // Anything already at the save path is deleted before the new archive is downloaded.
        if (saveFile.exists()) {
            FileUtils.deleteDir(saveFile);
        }

        RetryPolicy retryPolicy = new RetryPolicy(5 * 1000, 0, 1.0f);
        String path = getMarketSavePath(entity) + ".zip";
        if (CryptoUtils.isEmptyOrNull(path)) {
            path = getMarketSavePath(entity);
        }
        final String tempPath = path;

        Uri download_uri = Uri.parse(entity.downloadUrl);
        Uri file_uri = Uri.parse(tempPath);
        DownloadRequest request = new DownloadRequest(download_uri)
                .setDestinationURI(file_uri).setPriority(DownloadRequest.Priority.NORMAL)
                .setRetryPolicy(retryPolicy).setDownloadListener(new DownloadCallback() {
                    @Override
                    public void onProgress(int downloadId, long total, long downloaded, int progress) {
                        Log.v(logTag, "onProgress"+progress);
                        if (listener != null) {
                            listener.onProgress(downloadId, total, downloaded, progress);
                        }
                    }

                    @Override
                    public void onDownloadCancel(int downloadId) {
                        Log.v(logTag, "onDownloadCancel");
                        // The path is looked up through the map, so if the entity is no longer
                        // tracked, getMarketSavePath is passed null.
                        File saveDir = new File(getMarketSavePath(entities.get(getMarketSavePath(entity))));
                        if (saveDir.exists()) {
                            FileUtils.deleteDir(saveDir);
                        }

                        entities.remove(getMarketSavePath(entity));
                        if (listener != null) {
                            listener.onDownloadCancel(downloadId);
                        }
                    }

                    @Override
                    public void onDownloadComplete(int downloadId) {
                        Log.v(logTag, "onDownloadComplete");
                        // Removed before the archive is checked, so the entity leaves the map
                        // whether unpacking succeeds or fails.
                        entities.remove(getMarketSavePath(entity));
                        File file = new File(tempPath);
                        if (!file.exists()) {// 下载的文件不存在
                            if (listener != null) {
                                listener.onDownloadFailed(downloadId, -1, "copy fail,maybe no space.");
                            }
                            return;
                        }

                        try {
                            // Validation scans the whole archive before anything is written. One
                            // bad entry throws IOException, and the catch below reports failure
                            // with -1 and the exception message.
                            checkZipEntries(tempPath, baseDir.getPath());
                            ZipUtils.unZipFolder(tempPath,baseDir.getPath());
                            // listFiles returns null when the save path is not a directory, and
                            // then nothing nested is unpacked. Only files directly inside it
                            // ending in .zip are unpacked, each into the save path itself and each
                            // checked first.
                            File[] flist = saveFile.listFiles();
                            if (flist != null) {
                                for (int i = 0; i < flist.length; i++) {
                                    File f = flist[i];
                                    if (f.isFile()) {

                                        String path = f.getPath();
                                        if (path.endsWith(".zip")) {
                                            checkZipEntries(path, saveFile.getPath());
                                            ZipUtils.unZipFolder(path, saveFile.getPath());
                                        }
                                    }
                                }
                            }
                            if (listener != null) {
                                listener.onDownloadComplete(downloadId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onDownloadFailed(downloadId, -1, e.getMessage());
                            }
                        }

                    }
                    @Override
                    public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
                        Log.v(logTag, "onDownloadFailed");
                        // Uses the entity actually removed from the map, so state 3 is set only if
                        // it was still tracked.
                        MarketEntity mEntity = entities.remove(getMarketSavePath(entity));
                        File saveDir = new File(getMarketSavePath(mEntity));
                        if (saveDir.exists()) {
                            FileUtils.deleteDir(saveDir);
                        }
                        if(mEntity != null)
                            mEntity.state = 3;
                        if (listener != null) {
                            listener.onDownloadFailed(downloadId, errorCode, errorMessage);
                        }
                    }
                });
        // Tracking starts after the request is queued: state 1, a map entry, and the returned id
        // written back into the entity.
        int downloadId = downloader.add(request);
        entity.state = 1;
        entities.put(getMarketSavePath(entity), entity);
        entity.downloadId = downloadId;

        return downloadId;
    }
    /**
     * 检查压缩包内的所有条目都解压在目标目录之内
     */
    private static void checkZipEntries(String zipPath, String destDir) throws IOException {
        // The trailing separator makes the prefix test exact. With destDir /d/m, entry ../x
        // resolves to /d/x/ and entry ../mx resolves to /d/mx/, and both throw. An entry naming
        // the directory itself gives /d/m/ and passes.
        String base = new File(destDir).getCanonicalPath() + File.separator;
        // try-with-resources closes the stream after the scan. Only entry names are read; no data
        // is extracted here.
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String target = new File(destDir, entry.getName()).getCanonicalPath() + File.separator;
                if (!target.startsWith(base)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
            }
        }
    }

    /**
     * 获取素材的保存路径
     *
     * @return
     */
    public String getMarketSavePath(MarketEntity downflame) {
        // Returns an empty string for null, otherwise basePath/dirName/name with no extension.
        if (downflame == null)
            return "";
        return basePath + "/" + downflame.getDirName() + "/" + downflame.getName();
    }


    // 设置下载进度监听器
    public void setDownloadListener(DownloadListener downloadListener) {
        listener = downloadListener;
    }

    /**
     * Carries the same four events as DownloadCallback. Completion is reported only after
     * unpacking, and a missing archive or an unpack error arrives as onDownloadFailed with code
     * -1.
     */
    public interface DownloadListener {
        public void onDownloadCancel(int downloadId);

        public void onDownloadComplete(int downloadId);

        public void onDownloadFailed(int downloadId, int errorCode,
                                     String errorMessage);

        public void onProgress(int downloadId, long total, long downloaded, int progress);
    }
}
