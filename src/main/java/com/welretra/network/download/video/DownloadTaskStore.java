/*
 * Declares how download tasks are kept: save, full or status-only update, delete, and lookup by
 * id, by query or by finished state. DownloadManager writes the status alone when queueing and the
 * whole row on other events.
 */
package com.welretra.network.download.video;

import java.util.List;

/**
 * Where the download tasks are kept between runs.
 */
public interface DownloadTaskStore {

    void saveDownloadTask(DownloadTask task);

    void updateDownloadTask(DownloadTask task);

    void updateDownloadTaskStatus(DownloadTask task);

    void deleteDownloadTask(DownloadTask task);

    DownloadTask findDownloadTask(String[] columns, String selection, String[] selectionArgs, String groupBy,
                                  String having, String orderBy);

    DownloadTask findDownloadTaskById(String id);

    List<DownloadTask> getAllDownloadTask();

    List<DownloadTask> getAllFinishedDownloadTask();

    List<DownloadTask> getAllUnfinishedDownloadTask();

    void notifyDownloadStatusChanged(DownloadTask task);
}
