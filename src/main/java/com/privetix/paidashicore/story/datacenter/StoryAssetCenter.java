/*
 * Stores and queries clip records for videos, photos and music, plus video header records, through
 * four ORMLite DAOs held by one lazily built singleton. The constructor gets those DAOs from
 * JallevoCore's component, so every other method depends on that injection having run. The video
 * and photo creation helpers fill a record partly from the media file itself and write it. They
 * then post a success or failure event on EventBus2 unless sourceFrom is 2. deleteAndSource pairs
 * removing a row with removing the clip's files, and the paged getters share one offset scheme and
 * return newest first by the date column.
 */
package com.privetix.paidashicore.story.datacenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.privetix.common.event.EventBus2;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.meditor.utils.VideoTool;
import com.privetix.jallevo.media.MediaLibray;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.media.model.MediaInfo;
import com.privetix.paidashicore.media.info.MediaInfoProvider;
import com.privetix.paidashicore.recorder.application.event.CameraVideoInfo;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderSaveEvent;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class StoryAssetCenter {
    private static final String TAG = "StoryAssetCenter";
    private static volatile StoryAssetCenter sInstance;
    /**
     * The four DAO fields are assigned by StoryAssetCenter_MembersInjector from inside the
     * constructor; they are package-private so that class, in the same package, can write them
     * directly.
     */
    @Inject
    Dao<VideoClipVO, Integer> videoDao;
    @Inject
    Dao<PhotoClipVO, Integer> photoDao;
    @Inject
    Dao<MusicClipVO, Integer> musicDao;
    @Inject
    Dao<VideoHeaderVO, Integer> headVideoDao;


    /**
     * Double-checked locking. The volatile field keeps another thread from seeing a half-built
     * instance. The first call needs JallevoCore's component to exist already.
     */
    public static StoryAssetCenter getInstance() {
        if (sInstance == null) {
            synchronized (StoryAssetCenter.class) {
                if (sInstance == null) {
                    sInstance = new StoryAssetCenter();
                }
            }
        }
        return sInstance;
    }

    @dagger.Module
    public static class MyModule {

    }

    private StoryAssetCenter() {
        // Every DAO field stays null until this call assigns it, so nothing below may run before
        // construction finishes.
        JallevoCore.getInstance().getJallevoCoreComponent().inject(this);
    }

    // ------------ 视频和图片 添加数据库信息 ------------

    public int create(PhotoClipVO object) throws SQLException {
        return photoDao.create(object);
    }

    public PhotoClipVO createIfNotExists(PhotoClipVO object) throws SQLException {
        return photoDao.createIfNotExists(object);
    }

    /**
     * 更多简洁API,直接创建写入数据库
     * 直接新建一条记录
     */
    public boolean createMusicClip(String path, String name, int duration) {
        MusicClipVO info = new MusicClipVO();
        info.setPath(path);
        info.setDate(System.currentTimeMillis());
        info.setName(name);
        info.setDuration(duration);
        // Delegates to createMusicClip(MusicClipVO), so an insert failure comes back as false
        // instead of a SQLException; the date is the current time in milliseconds.
        return createMusicClip(info);
    }


    /**
     * 更新或新建一个数据
     *
     * @param item 数据
     * @return 返回一个更新的状态类型
     */
    public Dao.CreateOrUpdateStatus createOrUpdate(PhotoClipVO item) throws SQLException {
        return photoDao.createOrUpdate(item);
    }

    /**
     * 一次批量插入多条数据,增加效率
     */
    public void createOrUpdateList(final List<PhotoClipVO> list) throws Exception {
        // callBatchTasks lets ORMLite run all the createOrUpdate calls below as one batch instead
        // of committing each row alone; a SQLException on any row stops the loop and is thrown out
        // of this method.
        photoDao.callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Iterator<PhotoClipVO> iterable = list.iterator();

                while (iterable.hasNext()) {
                    PhotoClipVO entity = iterable.next();
                    photoDao.createOrUpdate(entity);
                }
                return null;
            }
        });
    }

    /**
     * 更多简洁API,直接创建写入数据库
     * 直接新建一条记录
     */
    public boolean createPhotoClip(String path, int sourceFrom, int rotation) {
        try {
            String date = String.valueOf(System.currentTimeMillis());
            // 写入数据库
            PhotoClipVO item = new PhotoClipVO();
            item.setPath(path);
            item.setDate(Long.valueOf(date));
            // 获取图片宽高
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the image header is read, so no pixel memory is allocated; if the file cannot
            // be decoded BitmapFactory leaves outWidth and outHeight at -1, and those values are
            // stored as they are.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            item.setWidth(options.outWidth);
            item.setHeight(options.outHeight);
            item.setSourceFrom(sourceFrom);
            item.setRotation(rotation);
            // The success event is posted only after the row is written; only a SQLException from
            // this insert leads to the failure event below.
            photoDao.create(item);
            // When sourceFrom is 2 no capture event is posted, on success or on failure.
            if (sourceFrom != 2) {
                CapturePhotoCallBackEvent callBackEvent = new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captrueSuccess",
                        sourceFrom,
                        path);
                EventBus2.post(callBackEvent);
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only after the catch above, so the error event never follows a success event for
        // the same call.
        if (sourceFrom != 2) {
            CapturePhotoCallBackEvent callBackEvent = new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captureError",
                    sourceFrom);
            EventBus2.post(callBackEvent);
        }
        return false;
    }

    /**
     * 更多简洁API,直接创建写入数据库
     * 直接新建一条记录
     */
    public boolean createVideoClip(Context context, String path, String thumb, int duration, int width, int height,
                                   String orientationData, int sourceFrom) {
        try {
            VideoTool.Metadata metadata;
            // Values read from the file replace the caller's duration, width and height. If
            // VideoTool throws, MediaInfoProvider is tried; if it returns null too, the caller's
            // arguments are kept and only an error is logged.
            try {
                metadata = VideoTool.getDurationWithPath(MediaLibray.getApp().getFilesDir().getPath()
                        , path);
            } catch (Exception e) {
                e.printStackTrace();

                MediaInfo mediaInfo = MediaInfoProvider.getMediaInfo(path);
                if (mediaInfo != null) {
                    metadata = new VideoTool.Metadata(mediaInfo.duration, mediaInfo.width, mediaInfo.height);
                } else {
                    metadata = null;
                }
            }

            if (metadata != null) {
                duration = metadata.mDuration;
                width = metadata.mWidth;
                height = metadata.mHeight;
                Log.d(TAG, "校验视频信息:duration=" + duration + ", width/height=" + width + "/" + height);
            } else {
                Log.e("ScreenRecorderCommand", "获取视频信息异常  VideoTool");
            }

            String date = String.valueOf(System.currentTimeMillis());
            // 写入数据库

            VideoClipVO item = new VideoClipVO();
            item.setThumb(thumb);
            item.setPath(path);
            item.setDuration(duration);
            item.setWidth(width);
            item.setHeight(height);
            item.setDate(Long.valueOf(date));
            item.setOrientationData(orientationData);
            item.setSourceFrom(sourceFrom);
            // Records with sourceFrom 2 never carry a watermark; all others copy the current
            // recorder configuration.
            if (sourceFrom == 2) {
                item.setHaveWaterMark(false);
            } else {
                item.setHaveWaterMark(JallevoCore.getInstance().getRecorderConfig().hasWaterMark());
            }
            videoDao.create(item);
            // The bundle's duration is read back from the record, so it holds the file's own value
            // when the metadata lookup succeeded.
            if (sourceFrom != 2) {
                Bundle bundle = new Bundle();
                bundle.putString("videoPath", item.getPath());
                bundle.putString("thumbPath", thumb);
                bundle.putInt("duration", item.getDuration());
                RecorderCallBackEvent event = new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveSuccess",
                        bundle, sourceFrom);
                EventBus2.post(event);
            }
            //相机录像发消息通知剪辑
            if (sourceFrom == 3) {
                EventBus2.post(new RecorderSaveEvent(RecorderSaveEvent.SAVE_CAMERA_VIDEO,
                        new CameraVideoInfo(path, orientationData, width, height, duration)));
            }

            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (sourceFrom != 2) {
            RecorderCallBackEvent event = new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail",
                    sourceFrom);
            EventBus2.post(event);
        }
        return false;
    }

    // ------------ 视频和图片 删除数据库信息 ------------

    /**
     * 删除数据库中的记录
     */
    public int delete(VideoClipVO item) throws SQLException {
        return videoDao.delete(item);
    }

    /**
     * 删除一条数据库数据的同时,删除相应的文件
     */
    public void deleteAndSource(AbsClipVO item) throws SQLException {
        // Type 1 rows are removed from the video table and type 2 from the photo table; for any
        // other type no row is deleted, yet the file step below still runs.
        if (item.getType() == 1) {
            delete((VideoClipVO) item);
        } else if (item.getType() == 2) {
            delete((PhotoClipVO) item);
        }

        // The row delete happens first, so a SQLException there is thrown before any file is
        // touched. Files go only for clips not marked as imported, and only type 1 clips also lose
        // their thumbnail file.
        if (!item.isImportSource()) {
            FileUtils.deleteFile(new File(item.getPath()));

            if (item.getType() == 1) {
                FileUtils.deleteFile(new File(item.getThumb()));
            }
        }
    }

    /**
     * 根据id列表批量删除对应的主题的VideoClipVO
     *
     * @param ids 要删除的VideoClipVO id列表
     * @return 删除row结果
     */
    public int deleteClipVideoVOsById(List<Integer> ids) throws SQLException {
        // Deletes by primary key in one statement; the result is the number of rows removed, so
        // ids with no row are not counted.
        return videoDao.deleteIds(ids);
    }

    /**
     * 一次删除一个集合对应的图片
     */
    public int deletePhotoItems(List<PhotoClipVO> list) throws SQLException {
        return photoDao.delete(list);
    }

    // ------------ 视频和图片 查询数据库信息 ------------

    public List<MusicClipVO> getMusic() {
        // Stays null if the query fails, so callers get null, not an empty list, on a database
        // error.
        List<MusicClipVO> items = null;
        QueryBuilder<MusicClipVO, Integer> queryBuilder = musicDao.queryBuilder();

        //设置按date字段的降序排列
        queryBuilder.orderBy("date", false);
        try {
            items = musicDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return items;
    }

    public List<MusicClipVO> getMusicByPath(String path) throws SQLException {
        return musicDao.queryForEq("path", path);
    }

    public PhotoClipVO getPhotoById(int id) throws SQLException {
        return photoDao.queryForId(id);
    }


    public List<PhotoClipVO> getPhotoByPath(String path) throws SQLException {
        return photoDao.queryForEq("path", path);
    }

    /**
     * 取得所有的数据，根据page和pageSize分页
     *
     * @param page     全部数据的页码数目
     * @param PageSize 每一页的数据量 PageSize
     */
    public List<PhotoClipVO> getPhotos(int page, int PageSize) throws SQLException {
        List<PhotoClipVO> items = null;
        QueryBuilder<PhotoClipVO, Integer> queryBuilder = photoDao.queryBuilder();
        // Pages are counted from 1: page 3 with PageSize 20 becomes index 2, giving offset 40 and
        // limit 20. Page 0 stays 0 and returns the same rows as page 1, while page -1 or PageSize
        // -1 skips paging and returns every row.
        if (page > 0) {
            page--;
        }
        if (page != -1 && PageSize != -1) {
            queryBuilder.offset((long) (page * PageSize)).limit((long) PageSize);
        }

        //设置按date字段的降序排列
        queryBuilder.orderBy("date", false);
        items = photoDao.query(queryBuilder.prepare());

        return items;
    }

    public VideoClipVO getVideoById(int id) throws SQLException {
        return videoDao.queryForId(id);
    }

    public List<VideoClipVO> getVideoByPath(String path) throws SQLException {
        return videoDao.queryForEq("path", path);
    }

    @SuppressLint("DefaultLocale")
    public int getVideoCount() throws SQLException {
        // The table name is the lowercased simple class name, so this count only works while the
        // table keeps that name.
        GenericRawResults<String[]> rawResults =
                videoDao.queryRaw("select count(*) from " + VideoClipVO.class.getSimpleName().toLowerCase());
        // A count query returns one row with one column, delivered as a string and parsed here.
        String countStringArray[] = rawResults.getResults().get(0);
        return Integer.valueOf(countStringArray[0]);
    }

    public VideoHeaderVO getVideoHeadById(int id) throws SQLException {
        return headVideoDao.queryForId(id);
    }

    /**
     * 取得所有的数据，根据page和pageSize分页
     *
     * @param page     全部数据的页码数目
     * @param PageSize 每一页的数据量 PageSize
     */
    public List<VideoClipVO> getVideos(int page, int PageSize) throws SQLException {
        List<VideoClipVO> items = null;
        QueryBuilder<VideoClipVO, Integer> queryBuilder = videoDao.queryBuilder();
        // Same paging rules as getPhotos.
        if (page > 0) {
            page--;
        }
        if (page != -1 && PageSize != -1) {
            queryBuilder.offset((long) (page * PageSize)).limit((long) PageSize);
        }

        //设置按date字段的降序排列
        queryBuilder.orderBy("date", false);
        items = videoDao.query(queryBuilder.prepare());

        return items;
    }

    // ------------ 视频和图片 更新数据库信息 ------------

    public int update(VideoClipVO item) throws SQLException {
        return videoDao.update(item);
    }

    // ------------ 配乐 操作数据库信息 ------------

    /**
     * 删除一条配乐
     *
     * @param doc 要删除的数据
     * @return 返回删除了几行
     */
    public int delete(MusicClipVO doc) throws SQLException {
        return musicDao.delete(doc);
    }

    public int delete(PhotoClipVO photo) throws SQLException {
        return photoDao.delete(photo);
    }

    /**
     * Returns false instead of throwing on a failed insert, so the printed stack trace is the only
     * detail of the failure.
     */
    public boolean createMusicClip(MusicClipVO music) {
        try {
            musicDao.create(music);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

}
