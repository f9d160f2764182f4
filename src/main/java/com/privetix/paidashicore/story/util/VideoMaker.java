/*
 * Picks an export quality from the clips' sizes, then uses a StoryRender to render a story or
 * saved work to cardPath, reporting through VideoMakerListener. A constructor computes mQuality;
 * renderWork then registers on EventBus2, builds the StoryRender at that quality's size and
 * attaches a progress listener and a completion listener. The "media_ready" StoryEvent, which
 * onEventMainThread handles, loads the content and starts playback. The completion callback
 * releases the render object and calls onComplete, and clear() undoes the registrations. The size
 * helpers share maxWidth/maxHeight, and renderWork must run before the ready event arrives.
 */
package com.privetix.paidashicore.story.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.common.event.EventBus2;
import com.privetix.framework.event.dispatch.Event;
import com.privetix.framework.base.event.IEventListener;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.jallevo.media.ConvParams;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.StoryRender;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.event.StoryEvent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VideoMaker {
    private static final String TAG = "VideoMaker";
    private VideoMakerListener makerListener;//外部回调
    private VideoWork work;
    private StoryData storyData;
    private String cardPath;
    private int exportVideoWidth;
    private int exportVideoHeight;
    /**
     * Set from the render object's duration only when rendering completes; 0 before that.
     */
    private int mDuration;
    private StoryRender storyRender;
    /**
     * Null when the clip lookup fails; renderWork then retries once from work before giving up.
     */
    private ConvParams.Quality mQuality;
    private Context context;
    private EditRenderObject editRenderObject;

    /**
     * Running size accumulated by the size helpers and passed to ConvParams.getLevelBySetting;
     * nothing resets it, so a second getQuality call builds on the first call's values.
     */
    int maxWidth = 0;
    int maxHeight = 0;
    /**
     * Reset by renderWork and set by the first completion callback, so onComplete fires at most
     * once per render.
     */
    boolean renderComplete = false;
    private boolean hasWaterMark  = false;

    /**
     * Quality comes from the story's media list; work stays null, so if that list yields null,
     * renderWork's retry also yields null and it returns without rendering.
     */
    public VideoMaker(StoryData story, String cardPath, Context context, VideoMakerListener makerListener, boolean hasWaterMark) {
        this.storyData = story;
        this.cardPath = cardPath;
        this.context = context;
        this.makerListener = makerListener;
        this.hasWaterMark = hasWaterMark;
        mQuality = getQuality(story.getMediaList());
    }

    /**
     * 视频生成监听
     */
    public interface VideoMakerListener {

        void onComplete();

        /**
         * 转码进行中
         */
        void onProgress();

        void onFailed(String errorMsg);
    }

    /**
     * No cardPath is given, so renderWork takes it from work.getCardPath(context).
     */
    public VideoMaker(VideoWork mVideoWork, Context context, VideoMakerListener makerListener) {
        this.work = mVideoWork;
        this.makerListener = makerListener;
        this.context = context;
        mQuality = getQuality(mVideoWork);
    }

    public VideoMaker(VideoWork mVideoWork, String cardPath, Context context, VideoMakerListener makerListener) {
        this.cardPath = cardPath;
        this.work = mVideoWork;
        this.makerListener = makerListener;
        this.context = context;
        mQuality = getQuality(mVideoWork);
    }


    /**
     * Gathers each clip's VO, lets _getQuality fill maxWidth/maxHeight, then maps them with the
     * recorder level to a quality; a null list or any exception gives null.
     */
    private ConvParams.Quality getQuality(List<MediaClip> mediaList) {
        try {
            if (mediaList == null) {
                return null;
            }
            List<AbsClipVO> clipES = new ArrayList<>();
            for (MediaClip mediaClip : mediaList) {
                AbsClipVO e = mediaClip.getClipVO();
                clipES.add(e);
            }

            _getQuality(clipES);
            return ConvParams.getLevelBySetting(JallevoCore.getInstance().getRecorderConfig().getRecorderLevel(), maxWidth, maxHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps a clip only while the running duration stays under 10: durations 4, 5, 3 keep 4 (total
     * 4) and 5 (total 9) but skip 3, since 9 + 3 = 12.
     */
    private ConvParams.Quality getQualityByGif(List<MediaClip> mediaList) {
        try {
            if (mediaList == null) {
                return null;
            }
            int duration =0;
            List<AbsClipVO> clipES = new ArrayList<>();
            for (MediaClip mediaClip : mediaList) {

                if(mediaClip.getDuration() + duration < 10){  // 只取累计时长小于10的片段
                    duration += mediaClip.getDuration();
                    AbsClipVO e = mediaClip.getClipVO();
                    clipES.add(e);
                }
            }

            _getQuality(clipES);
            return ConvParams.getLevelBySetting(JallevoCore.getInstance().getRecorderConfig().getRecorderLevel(), maxWidth, maxHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Types 1 and 3 count as video. If any clip is horizontal, only horizontal type-1 clips and
     * all type-3 clips add landscape-oriented sizes; otherwise type-1 clips add portrait sizes and
     * type-3 clips their raw size. Other types add their raw size only when no type 1 or 3 clip
     * exists. Example: a horizontal 1920x1080 clip plus a portrait 1080x1920 type-1 clip gives
     * 1920x1080.
     */
    private void _getQuality(List<AbsClipVO> clips) {
        boolean hasHorizontalVideo = hasHorizontalVideo(clips);
        boolean hasVideo = false;
        for (AbsClipVO clip : clips) {
            if (clip.getType() == 1 || clip.getType() == 3) {
                hasVideo=true;
                break;
            }
        }
        for (AbsClipVO clip : clips) {
            if (clip.getType() == 1) {
                if (hasHorizontalVideo) {
                    if (((VideoClipVO) clip).isHorizontalVideo()) {
                        getLandscapeMaxSize(clip);
                    }
                } else {
                    getPortraitMaxSize(clip);
                }
            } else if (clip.getType() == 3) {
                if (hasHorizontalVideo) {
                    getLandscapeMaxSize(clip);
                } else {
                    getDefaultMaxSize(clip);
                }
            } else {{
                if(!hasVideo){
                    getDefaultMaxSize(clip);
                }
            }
            }
        }

    }

    /**
     * A single orientation entry of 3 or 5 adds a landscape size. Mixed entries replace the max
     * outright with the clip's size when it exceeds either current bound.
     */
    private void importVideo(AbsClipVO clip) {
        List<int[]> orientations = ((VideoClipVO) clip).getOrientations();
        if (orientations.size() == 1) {//全是横屏或者全竖屏
            if (orientations.get(0)[0] == 3 || orientations.get(0)[0] == 5) {//横屏
                getLandscapeMaxSize(clip);
            }
        } else {//横竖屏混合
            if (clip.getWidth() > maxWidth || clip.getHeight() > maxHeight) {
                getDefaultSize(clip);
            }
        }
    }

    private void getHeadVideoMaxSize(AbsClipVO clip) {
        maxWidth = Math.max(maxWidth, clip.getWidth());
        maxHeight = Math.max(maxHeight, clip.getHeight());
    }

    /**
     * Takes the maximum of each dimension separately, so 1280x720 then 720x1280 gives 1280x1280, a
     * size no single clip has.
     */
    private void getDefaultMaxSize(AbsClipVO clip) {
          maxWidth = Math.max(maxWidth, clip.getWidth());
          maxHeight = Math.max(maxHeight, clip.getHeight());
    }

    /**
     * Overwrites rather than maximizes, so the last clip handled wins.
     */
    private void getDefaultSize(AbsClipVO clip) {
        maxWidth = clip.getWidth();
        maxHeight = clip.getHeight();
    }

    /**
     * Puts the longer side in width: a 720x1280 clip contributes 1280x720.
     */
    private void getLandscapeMaxSize(AbsClipVO clip) {
        int width = Math.max(clip.getWidth(), clip.getHeight());
        int height = Math.min(clip.getWidth(), clip.getHeight());
        maxWidth = Math.max(width, maxWidth);
        maxHeight = Math.max(height, maxHeight);
    }

    /**
     * Same orientation rule as getLandscapeMaxSize but overwrites the running size.
     */
    private void getLandscapeSize(AbsClipVO clip) {
        maxWidth = Math.max(clip.getWidth(), clip.getHeight());
        maxHeight = Math.min(clip.getWidth(), clip.getHeight());

    }

    /**
     * Puts the shorter side in width: a 1280x720 clip contributes 720x1280.
     */
    private void getPortraitMaxSize(AbsClipVO clip) {
        int width = Math.min(clip.getWidth(), clip.getHeight());
        int height = Math.max(clip.getWidth(), clip.getHeight());
        maxWidth = Math.max(width, maxWidth);
        maxHeight = Math.max(height, maxHeight);
    }

    private void getPortraitSize(AbsClipVO clip) {
        maxWidth = Math.min(clip.getWidth(), clip.getHeight());
        maxHeight = Math.max(clip.getWidth(), clip.getHeight());
    }

    /**
     * Stops at the first horizontal clip. A type-3 clip counts when its rotation truncates to 0
     * (0.5 does, 90 does not). Other types leave the flag unchanged.
     */
    private boolean hasHorizontalVideo(List<AbsClipVO> clips) {
        boolean hasHorizontal = false;
        for (int i = 0; i < clips.size(); i++) {
            AbsClipVO clip = clips.get(i);
            if (clip.getType() == 1) {
                hasHorizontal = ((VideoClipVO) clip).isHorizontalVideo();
            } else if (clip.getType() == 3){
                hasHorizontal = (int) clip.getRotation() == 0;
            }
            if (hasHorizontal) {
                break;
            }
        }
        return hasHorizontal;
    }

    /**
     * Uses only the first clip; an empty list throws IndexOutOfBoundsException.
     */
    private void singleClip(List<AbsClipVO> clips) {
        AbsClipVO clip = clips.get(0);
        if (clip.getType() == 1) {
            singleVideo(clip);
        } else {
            getDefaultSize(clip);
        }
    }

    /**
     * Imported clips go landscape only for a single 3/5 orientation and take raw size when mixed.
     * For other clips, mixed orientations go landscape. A single orientation with sourceFrom 3
     * keeps raw size for 3/5 and is portrait otherwise; other sources invert that choice.
     */
    private void singleVideo(AbsClipVO clip) {
        if (clip.isImportSource()) {
            List<int[]> orientations = ((VideoClipVO) clip).getOrientations();
            if (orientations.size() == 1) {//全是横屏或者全竖屏
                if (orientations.get(0)[0] == 3 || orientations.get(0)[0] == 5) {//横屏
                    getLandscapeSize(clip);
                }
            } else {
                getDefaultSize(clip);
            }
        } else {
            List<int[]> orientations = ((VideoClipVO) clip).getOrientations();
            if (orientations.size() > 1) {
                getLandscapeSize(clip);
            } else {
                int i = orientations.get(0)[0];
                if(clip.getSourceFrom() == 3){
                    if (i == 3 || i == 5) {
                        getDefaultSize(clip);
                    } else {
                        getPortraitSize(clip);
                    }
                } else {
                    if (i == 3 || i == 5) {
                        getPortraitSize(clip);
                    } else {
                        getDefaultSize(clip);
                    }
                }

            }

        }

    }

    public String getCardPath() {
        return cardPath;
    }

    public int getExportVideoWidth() {
        return exportVideoWidth;
    }

    public int getExportVideoHeight() {
        return exportVideoHeight;
    }

    public int getmDuration() {
        return mDuration;
    }

    /**
     * Loads the work's clip rows and resolves clipType 1, 2 and 3 to video, photo and head-video
     * assets; other types are skipped. Any exception yields null.
     */
    private ConvParams.Quality getQuality(VideoWork mVideoWork) {
        try {
            if (mVideoWork == null) {
                return null;
            }
            List<WorkTable> workTables = StoryWorkCenter.getInstance().getWorkClipItems(mVideoWork.getWorkId());
            List<AbsClipVO> clipES = new ArrayList<>();
            for (WorkTable workTable : workTables) {
                if (workTable.getClipType() == 1) {
                    AbsClipVO e = StoryAssetCenter.getInstance().getVideoById(workTable.getClipId());
                    clipES.add(e);
                } else if (workTable.getClipType() == 2) {
                    AbsClipVO e = StoryAssetCenter.getInstance().getPhotoById(workTable.getClipId());
                    clipES.add(e);
                } else if (workTable.getClipType() == 3) {
                    AbsClipVO e = StoryAssetCenter.getInstance().getVideoHeadById(workTable.getClipId());
                    clipES.add(e);
                }
            }
            _getQuality(clipES);
            return ConvParams.getLevelBySetting(JallevoCore.getInstance().getRecorderConfig().getRecorderLevel(), maxWidth, maxHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ConvParams.Quality getmQuality() {
        return mQuality;
    }

    /**
     * Unregisters itself first, so it handles one completion. An IDLE render object means
     * rendering never started and is ignored. Duration is read before release because the object
     * is released right after.
     */
    private LibraryPathProvider.OnCompletedListener mRenderCompletedListener = new LibraryPathProvider.OnCompletedListener() {
        @Override
        public void onCompleted(int errorCode) {
            LibraryPathProvider.getInstance().unregisterOnCompletedListener(mRenderCompletedListener);
            if (editRenderObject != null && editRenderObject.getStatus().equals(EditRenderObject.Status.IDLE)) {
                return;
            }
            if (editRenderObject != null && !renderComplete) {
                renderComplete = true;
                Log.d(TAG, "    renderWork 结束 ");
                //渲染完成
                mDuration = editRenderObject.getDuration();
                editRenderObject.release();
                editRenderObject.removeEventListener("MediaRenderObject_headTimeChange", iEventListener);
                storyRender = null;
                makerListener.onComplete();
            }
        }
    };

    /**
     * Drops progress events once completion or clear has nulled storyRender.
     */
    private IEventListener iEventListener = new IEventListener() {
        @Override
        public void onEvent(Event e) {
            if (storyRender == null) {
                return;
            }
            makerListener.onProgress();
        }
    };

    /**
     * Any StoryEvent unregisters this object, so only the first event after renderWork is acted
     * on. A missing storyRender means renderWork was not called first. storyData is preferred over
     * work.
     */
    public void onEventMainThread(StoryEvent event) {
        EventBus2.unregister(this);
        if ("media_ready".equals(event.getType())) {
            if (storyRender == null) {
                makerListener.onFailed("make render fail storyRender == null");
                return;
            }
            if(storyData != null){//使用StoryData生成视频
                storyRender.loadStory(storyData);
            }else{
                if(work == null){
                    makerListener.onFailed("make render fail :work != null");
                    return;
                }
                try {
                    storyRender.loadStory(work.getWorkId());
                } catch (SQLException e) {
                    e.printStackTrace();
                    makerListener.onFailed("make render fail storyRender.loadStory(work.getWorkId()) SQLException");
                    return;
                }
            }
            int bitrate = mQuality.bitrate * storyRender.getEditRenderObject().getDuration() / 8;
            // Starts rendering; completion arrives through mRenderCompletedListener.
            storyRender.getEditRenderObject().play();
            Log.d(TAG, "    renderWork 开始渲染 ");
        }
    }

    /**
     * Returns with no callback when no quality can be computed. An empty cardPath is resolved from
     * work, and without work onFailed is called.
     */
    public void renderWork() {
        if (mQuality == null) {
            mQuality = getQuality(work);
        }
        if (mQuality == null) {
            return;
        }
        if (!EventBus2.isRegistered(this)) {
            EventBus2.register(this);
        }

        if (!TextUtils.isEmpty(cardPath)) {

        } else {
            if (work == null) {
                EventBus2.unregister(this);
                makerListener.onFailed("Path err");
                return;
            } else {
                cardPath = work.getCardPath(context);
            }

        }
        exportVideoHeight = mQuality.height;
        exportVideoWidth = mQuality.width;
        LibraryPathProvider.getInstance().release();
        storyRender = new StoryRender(context, cardPath, mQuality.width, mQuality.height, mQuality.frameRate, mQuality.bitrate, hasWaterMark);
        editRenderObject = storyRender.getEditRenderObject();
        editRenderObject.addEventListener("MediaRenderObject_headTimeChange", iEventListener);
        // Reset before the completion listener is registered, so a flag left true by an earlier
        // render cannot suppress this render's onComplete.
        renderComplete = false;
        LibraryPathProvider.getInstance().registerOnCompletedListener(mRenderCompletedListener);
    }

    /**
     * The event-bus and render-object steps check their state first, so they are skipped when
     * renderWork never ran or completion already released the render object and nulled
     * storyRender.
     */
    public void clear() {
        LibraryPathProvider.getInstance().unregisterOnCompletedListener(mRenderCompletedListener);
        if (EventBus2.isRegistered(this)) {
            EventBus2.unregister(this);
        }
        if (storyRender != null && storyRender.getEditRenderObject() != null) {
            storyRender.getEditRenderObject().removeEventListener("MediaRenderObject_headTimeChange", iEventListener);
            storyRender.getEditRenderObject().stop();
            storyRender.getEditRenderObject().release();
            storyRender = null;
        }
    }
}
