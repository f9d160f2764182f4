/*
 * Builds a date-sorted list of local media for a picker. It answers media events with either
 * videos plus photos, or photos alone. execute reads the page and page size from the event.
 * loadMediaItems queries StoryAssetCenter, drops clips whose file is gone or that are cut clips,
 * wraps the rest as MediaItem and sorts them newest first. The list goes back through sendResult;
 * a SQLException is only printed, so that request gets no result.
 */
package com.privetix.jallevo.event.handler;

import android.graphics.BitmapFactory;

import com.privetix.jallevo.application.event.MediaEvent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.meditor.utils.FileUtils;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 获取本地视频列表的请求处理
 */
public class MediaListHandler extends BaseCommand {
    /**
     * Videos and photos are paged separately with the same page and pageSize, so one call can
     * return up to 2 × pageSize items, fewer after filtering. With isPicFilter true the video
     * query is skipped entirely.
     */
    private List<MediaItem> loadMediaItems(int page, int pageSize, boolean isPicFilter) throws SQLException {
        List<VideoClipVO> videos;
        List<PhotoClipVO> photos;
        List<MediaItem> localVideos = new ArrayList<MediaItem>();
        if (!isPicFilter) {
            videos = StoryAssetCenter.getInstance().getVideos(page, pageSize);
            for (VideoClipVO video : videos) {
                if (!FileUtils.exists(video.getPath())) {
                    continue;
                }
                // Only clips whose cut-clip flag is 0 are kept; any other value skips the clip.
                if (0 != video.getIsCutClip()) {
                    continue;
                }
                MediaItem item = new MediaItem();
                item.setClipVO(video);
                item.setType(video.getType());
                localVideos.add(item);
            }
        }

        photos = StoryAssetCenter.getInstance().getPhotos(page, pageSize);

        for (PhotoClipVO photo : photos) {
            if (!FileUtils.exists(photo.getPath())) {
                continue;
            }
            if (0 != photo.getIsCutClip()) {
                continue;
            }
            MediaItem item = new MediaItem();
            // Every kept photo gets a fixed duration of 5000, written onto the photo object
            // itself.
            photo.setDuration(5000);
            // 尺寸未知时只解码图片边界来获取宽高
            if (photo.getWidth() <= 0 || photo.getHeight() <= 0) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, the decode allocates no pixels and only fills
                // outWidth and outHeight. These are then stored on the photo, so a later load that
                // finds them positive skips this step.
                BitmapFactory.decodeFile(photo.getPath(), opt);
                photo.setWidth(opt.outWidth);
                photo.setHeight(opt.outHeight);
            }

            item.setClipVO(photo);
            item.setType(photo.getType());
            localVideos.add(item);
        }

        // Sorts by date, newest first: dates 100, 300, 200 come out as 300, 200, 100.
        // Collections.sort is stable, so equal dates keep insertion order, with videos ahead of
        // photos.
        Collections.sort(localVideos, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem lhs, MediaItem rhs) {
                return lhs.getClipVO().getDate() > rhs.getClipVO().getDate() ? -1 : lhs.getClipVO().getDate() == rhs.getClipVO().getDate() ? 0 : 1;
            }
        });
        return localVideos;
    }

    @Override
    protected void execute() {
        MediaEvent e = (MediaEvent) event;
        // Any other event type is ignored and nothing is sent.
        if (e.getType().equals("get_media_items_event")) {
            try {
                List<MediaItem> mediaItems = loadMediaItems(e.getPage(), e.getPageSize(), false);
                sendResult(mediaItems);
            } catch (SQLException exception) {
                exception.printStackTrace();
            }


        } else if (e.getType().equals("get_pic_items_event")) {
            try {
                List<MediaItem> mediaItems = loadMediaItems(e.getPage(), e.getPageSize(), true);
                sendResult(mediaItems);
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }


    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }
}
