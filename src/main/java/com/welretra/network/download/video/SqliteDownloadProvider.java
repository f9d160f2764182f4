/*
 * Stores download tasks as rows of one SQLite table in db/download.db under the configured path,
 * and maps rows back to DownloadTask objects. A single shared instance opens the database and
 * creates the table on construction, and the write methods reopen it when the handle is null.
 * Every public instance method is synchronized on the instance. The data methods catch their own
 * exceptions, so failures show up only as a printed stack trace, a null result or an empty list.
 * Deleting, saving and status updates forward the task to the manager's status notification; a
 * full update does not.
 */
package com.welretra.network.download.video;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理信息存储器，通过直接存储到sqlite 数据库的实现
 */
public class SqliteDownloadProvider implements DownloadTaskStore {
    private static final String TAG = "SqlLiteDownloadProvider";

    private DownloadManager manager;
    private static SqliteDownloadProvider instance;
    private SQLiteDatabase database;
    /**
     * Set when openDatabase fails; nothing in this class sets it back to false.
     */
    public boolean openDBError = false;
    private String tableName = "tb_download";

    /**
     * Each row mapping in cursorToTask starts from templateTask.clone() before the column values
     * are set.
     */
    private DownloadTask templateTask = new DownloadTask();

    private SqliteDownloadProvider(DownloadManager manager) {
        this.manager = manager;
        openDatabase();
    }

    private synchronized void createTable() {
        try {
            StringBuffer buffer = new StringBuffer();
            // _id is the primary key, so each task id has at most one row. The finished size is
            // not a column; it is recomputed from the file whenever a row is read.
            buffer.append("CREATE TABLE IF NOT EXISTS ")
                    .append(tableName)
                    .append("(")
                    .append("`").append("_id").append("` VARCHAR PRIMARY KEY,")
                    .append("`").append("_url").append("` VARCHAR,")
                    .append("`").append("_mimetype").append("` VARCHAR,")
                    .append("`").append("_savepath").append("` VARCHAR,")
                    .append("`").append("_name").append("` VARCHAR,")
                    .append("`").append("_totalsize").append("` LONG,")
                    .append("`").append("_status").append("` int")
                    .append(")");
            if (this.database == null) {
                openDatabase();
            }
            this.database.execSQL(buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openDatabase() {
        try {
            /**数据库存储路径*/
            File file = new File(manager.getConfig().getDownLoadDBSavePath() + File.separator + "db", "download.db");
            // An existing file is opened read-write. Otherwise the parent folders and an empty
            // file are made first and openOrCreateDatabase initialises it. Either way createTable
            // follows, so the table exists afterwards.
            if (file.exists()) {
                this.database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            } else {
                if (!file.getParentFile().isDirectory()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                this.database = SQLiteDatabase.openOrCreateDatabase(file, null);
            }
            createTable();
        } catch (Exception e) {
            // Any failure leaves database null, and the write methods try openDatabase again on
            // their next call.
            e.printStackTrace();
            this.openDBError = true;
            Log.i(TAG, "cannot create or open database file of path");
        }
    }

    /**
     * Only the first call's manager is kept; later calls return the existing instance whatever
     * manager they pass.
     */
    public synchronized static SqliteDownloadProvider getInstance(DownloadManager manager) {
        if (instance == null) {
            instance = new SqliteDownloadProvider(manager);
        }
        return instance;
    }


    @Override
    public synchronized void deleteDownloadTask(DownloadTask task) {
        try {
            if (this.database == null) {
                openDatabase();
            }
            // Removes the row by _id only; this method does nothing to the downloaded file on
            // disk.
            database.delete(tableName, "_id=?", new String[]{task.getId()});
            notifyDownloadStatusChanged(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * find download task
     *
     * @param columns       返回的字段
     * @param selection     查询条件
     * @param selectionArgs 查询条件参数
     * @param groupBy       分组
     * @param having        分组条件
     * @param orderBy       排序字段
     * @return download task
     */
    @Override
    public synchronized DownloadTask findDownloadTask(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        DownloadTask task = null;
        try {
            // The handle is used without a null check, so an unopened database ends in the catch
            // and returns null. Only the first row is mapped. cursorToTask reads columns by name,
            // so a columns list missing any of them makes the mapping throw, which also yields
            // null.
            Cursor cursor = this.database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
            try {
                if (cursor.moveToNext()) {
                    task = cursorToTask(cursor);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    @Override
    public synchronized DownloadTask findDownloadTaskById(String id) {
        DownloadTask task = null;
        // An empty or null id returns null without querying; no matching row also gives null.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        try {
            Cursor cursor = this.database.query(tableName, null, "_id=?", new String[]{id}, null, null, null);
            if (cursor.moveToNext()) {
                task = cursorToTask(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    /**
     * get all download task
     *
     * @return list of download task
     */
    @Override
    public synchronized List<DownloadTask> getAllDownloadTask() {
        DownloadLog.logger.trace();
        List<DownloadTask> tasks = new ArrayList<>();
        try {
            if (this.database != null) {
                // A null handle here gives an empty list directly rather than through the catch.
                Cursor cursor = this.database.query(tableName, null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    tasks.add(cursorToTask(cursor));
                }
                cursor.close();
                DownloadLog.logger.trace("数据长度：" + tasks.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tasks;
    }

    /**
     * get all completed task
     *
     * @return download task array
     */
    @Override
    public synchronized List<DownloadTask> getAllFinishedDownloadTask() {
        List<DownloadTask> tasks = new ArrayList<>();
        try {
            // Selects rows whose _status is exactly 16, sorted by status.
            Cursor cursor = this.database.query(tableName, null, "_status=?", new String[]{String.valueOf(16)}, null, null, "_status");
            while (cursor.moveToNext()) {
                tasks.add(cursorToTask(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tasks;
    }

    /**
     * get all no complete task
     *
     * @return download task array
     */
    @Override
    public synchronized List<DownloadTask> getAllUnfinishedDownloadTask() {
        List<DownloadTask> tasks = new ArrayList<>();
        try {
            // Selects rows with any status other than 16, the complement of
            // getAllFinishedDownloadTask, ordered by status ascending.
            Cursor cursor = this.database.query(tableName, null, "_status<>?", new String[]{String.valueOf(16)}, null, null, "_status");
            while (cursor.moveToNext()) {
                tasks.add(cursorToTask(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tasks;
    }

    /**
     * notify listener when download task state change
     *
     * @param task download task object
     */
    @Override
    public synchronized void notifyDownloadStatusChanged(DownloadTask task) {
        // Reached from delete, save and status updates, after the database call.
        manager.notifyDownloadTaskStatusChanged(task);
    }

    /**
     * 保存下载任务
     *
     * @param task 任务
     */
    @Override
    public synchronized void saveDownloadTask(DownloadTask task) {
        ContentValues values = toContentValues(task);
        try {
            if (this.database == null) {
                openDatabase();
            }
            // SQLiteDatabase.insert reports a constraint failure by returning -1 rather than
            // throwing. A task whose _id already exists leaves the stored row as it was, while the
            // manager is still notified.
            this.database.insert(tableName, null, values);
            notifyDownloadStatusChanged(task);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * update download task
     *
     * @param task download task object
     */
    @Override
    public synchronized void updateDownloadTask(DownloadTask task) {
        ContentValues values = toContentValues(task);
        try {
            if (this.database == null) {
                openDatabase();
            }
            // Rewrites every stored column from the task, matched by _id, and does not notify the
            // manager. An id with no row changes nothing.
            this.database.update(tableName, values, "_id=?", new String[]{task.getId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * update task status
     *
     * @param task download task object
     */
    @Override
    public synchronized void updateDownloadTaskStatus(DownloadTask task) {
        // Writes only _status and leaves the other columns as stored, then notifies the manager.
        ContentValues values = new ContentValues();
        values.put("_status", task.getStatus());
        try {
            if (this.database == null) {
                openDatabase();
            }
            this.database.update(tableName, values, "_id=?", new String[]{task.getId()});
            notifyDownloadStatusChanged(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * transfer entity into db type object
     *
     * @param task download task object
     * @return content value object
     */
    private ContentValues toContentValues(DownloadTask task) {
        // The finished size is not written; cursorToTask derives it from the file length when the
        // row is read back.
        ContentValues values = new ContentValues();
        values.put("_id", task.getId());
        values.put("_url", task.getUrl());
        values.put("_mimetype", task.getMimeType());
        values.put("_savepath", task.getDownloadSavePath());
        values.put("_totalsize", task.getDownloadTotalSize());
        values.put("_name", task.getName());
        values.put("_status", task.getStatus());
        return values;
    }

    /**
     * 将数据库记录映射成结构对象
     *
     * @param cursor cursor 对象
     * @return DownloadTask 结构对象
     */
    private DownloadTask cursorToTask(Cursor cursor) {
        // 取出模板类
        DownloadTask task = templateTask.clone();
        task.setId(cursor.getString(cursor.getColumnIndex("_id")));
        task.setName(cursor.getString(cursor.getColumnIndex("_name")));
        task.setUrl(cursor.getString(cursor.getColumnIndex("_url")));
        task.setMimeType(cursor.getString(cursor.getColumnIndex("_mimetype")));
        String path = cursor.getString(cursor.getColumnIndex("_savepath"));
        task.setDownloadSavePath(path);
        // The finished size comes from the file on disk, so a 4,096-byte file gives 4096.
        // DownloadWorker treats a non-zero value as a reason to send a Range request. A missing
        // path or a missing file gives 0.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            task.setDownloadFinishedSize(file.exists() ? file.length() : 0);
        } else {
            task.setDownloadFinishedSize(0);
        }
        task.setDownloadTotalSize(cursor.getLong(cursor.getColumnIndex("_totalsize")));
        task.setStatus(cursor.getInt(cursor.getColumnIndex("_status")));
        return task;
    }
}
