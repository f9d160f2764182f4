/*
 * Builds and drives a shared editing engine's timeline from a StoryData: each media clip becomes a
 * node in mClipNodeList, whose time_offset values chain the clips end to end, while transitions,
 * picture-in-picture images, GIFs, subtitles, music and voice dubs are kept in parallel lists.
 * Times held here as ints are multiplied by 1000 when written to the engine, and most mutators
 * hand their work to runOnGLThread, then keep mDuration and the Director's duration in step.
 * Playback is a loop: play starts the Director and a handler tick that polls its timestamp,
 * dispatches head-time events and refreshes the clip's rotation, until pause, stop or the
 * completion listener removes the tick. Clip rectangles are fitted inside the scene, and overlays
 * are placed relative to the clip rectangle at their start time. A constructor prepares the
 * provider and attaches the surfaces; onPause and release tear them down, and onResume rebuilds
 * them.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.util.UiHandler;
import com.privetix.meditor.Director;
import com.privetix.meditor.EditorConfig;
import com.privetix.meditor.EditorSurfaceView;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.effect.EffectFactory;
import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.filter.FilterAttrsFactory;
import com.privetix.meditor.model.ConfigException;
import com.privetix.meditor.model.ExportException;
import com.privetix.meditor.model.VideoExportConfig;
import com.privetix.meditor.model.ProcessException;
import com.privetix.meditor.model.IntRect;
import com.privetix.meditor.model.IntSize;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.nodes.NodeFactory;
import com.privetix.meditor.nodes.OnDrawListenerRegistry;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.engine.renderobject.drawer.AddonSurfaceView;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.paidashicore.story.util.MathExtend;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Events are sent through dispatchEvent, inherited from MediaRenderObject. Callers read state back
 * through getters such as getCurrentTime, getDuration and getStatus.
 */
public class EditRenderObject extends MediaRenderObject {
    private static final String TAG = "EditRenderObject";
    /**
     * Delay between playback ticks, passed to postDelayed each time mRunnable reschedules itself.
     */
    public static final int PLAY_TIME_GAP = 50;
    /**
     * Rotation last applied to the current clip's node. refreshCurrentTimeRotation compares
     * against it to skip redundant updates, getPositionByTime overwrites it, and release resets it
     * to -1.
     */
    private int mRotation;
    /**
     * Attribute keys in a transition node holding the source and destination clip node ids.
     * updateTrans writes them, and deleteTransNode, getTransNode and updateTransTime read them
     * back to find the clips a transition joins.
     */
    private static final String SRC_ID = "src_id";
    private static final String DEST_ID = "dest_id";
    private EditorSurfaceView mGLSurfaceView;
    private SubtitleRender subtitleRender;
    private Context mContext;
    private int sceneWidth;
    private int sceneHeight;
    private FrameLayout mClipScene;
    private UiHandler mHandler;
    private EditorConfig parameter;
    private int mCanvasWidth;
    private int mCanvasHeight;
    /**
     * Total timeline length and playhead, in the int units used across this class; the engine sees
     * both multiplied by 1000.
     */
    private int mDuration;
    private int mCurrentTime;
    private int target = 0;
    /**
     * Export defaults read by the two-argument initParameter. The export constructor overwrites
     * frameRate and videoBitrate before calling it, so its arguments take effect.
     */
    public int frameRate = 15; // 帧率.
    public int videoBitrate = 1000000;
    public int audioBitrate = 64 * 1000;
    /**
     * Fixed amount every clip after a transition moves when the transition is added (earlier) or
     * removed (later), as applied in updateMediaClip.
     */
    public static final int defaultTransTime = 1000; //默认的视频切换特效时间
    /**
     * Values for updateMediaClip's updateType: addTransType pulls the following clips earlier, and
     * any other value pushes them back.
     */
    private static final int addTransType = 0, removeTransType = 1;
    /**
     * addWaterNode returns at once unless this is set.
     */
    public boolean hasWaterMark = false;//是否有水印
    /**
     * Largest fitted clip size seen so far, grown by getLandscapeMaxSize and getPortraitMaxSize.
     * Once a flag is set, its dimension is locked at the scene size and is no longer recomputed;
     * nothing in this class clears the flags.
     */
    private int maxWidth;
    private int maxHeight;
    private boolean widthIsLargest;
    private boolean heightIsLargest;
    /**
     * Set by onPause and checked by onResume, so a resume without an earlier pause does nothing.
     */
    private boolean mToBackground;
    /**
     * True from the engine's completion callback until the next seek or playback tick; isEnd
     * exposes it.
     */
    private boolean playOverNoSeek = false;
    /**
     * When false, addMediaClip skips the canvas-extent accumulation and notifyCanvasChanged sends
     * no event.
     */
    private boolean isNeedCalWaterMarkLocal = true;

    /**
     * Playback tick: reads the engine timestamp, publishes it as the current time, re-checks the
     * clip rotation and reposts itself. The loop only ends when pause, stop or the completion
     * listener removes it from mHandler.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            playOverNoSeek = false;
            // Engine time is 1000 times finer. A timestamp of 2,345,000 becomes mCurrentTime 2345.
            mCurrentTime = (int) (Director.shareDirector().getTimestamp() / 1000L);
            // The engine timestamp can run past the timeline, so it is clamped and listeners never
            // get a time beyond mDuration.
            if (mCurrentTime > mDuration) {
                mCurrentTime = mDuration;
            }
            Log.d(TAG, mStatus + "-----mRunnable------" + Director.shareDirector().getTimestamp());
            Log.d(TAG, mStatus + "-----mRunnable------mCurrentTime" + mCurrentTime);
            dispatchCurrentTime();
            refreshCurrentTimeRotation(false);
            mHandler.postDelayed(mRunnable, PLAY_TIME_GAP);
        }
    };

    private LibraryPathProvider.OnSeekCompletedListener seekListener = new LibraryPathProvider.OnSeekCompletedListener() {

        @Override
        public void onSeekCompleted(int msec) {
        }
    };
    /**
     * Registered in initParameter and unregistered in release. When the engine reports init, it
     * posts a media_ready StoryEvent on the event bus.
     */
    private LibraryPathProvider.OnInitListener initListener = new LibraryPathProvider.OnInitListener() {

        @Override
        public void onInit(int msec) {
            EventBus2.post(new StoryEvent("media_ready", null));
            Log.d(TAG, "init, 当前素材个数---" + mStoryData.getMediaClipCount());
        }
    };

    /**
     * Editing-view constructor: runs the full constructor in mode 3, which gives a white
     * background and attaches the preview surfaces to the scene.
     */
    public EditRenderObject(FrameLayout scene, StoryData pStoryData, int width, int height) {
        this(3, scene, pStoryData, width, height);
    }

    /**
     * Editing constructor. The lists are created first because the listeners and layout code
     * registered later index into them, and mContext must be set before initParameter reads the
     * package name from it.
     */
    public EditRenderObject(int mode, FrameLayout scene, StoryData pStoryData, int width, int height) {
        mClipNodeList = new ArrayList<Node>();
        mDubList = new ArrayList<Dub>();
        mMusicList = new ArrayList<Dub>();
        mSubtitleList = new ArrayList<Node>();
        mPIPList = new ArrayList<Node>();
        mTransList = new ArrayList<Node>();
        mGifList = new ArrayList<Node>();
        mTransDubList = new ArrayList<Dub>();
        mClipScene = scene;
        this.mStoryData = pStoryData;
        mContext = mClipScene.getContext();
        this.sceneWidth = width;
        this.sceneHeight = height;
        mHandler = new UiHandler();
        mToBackground = false;
        // The last SubtitleRender argument is false here and true in the export constructor.
        subtitleRender = new SubtitleRender(sceneWidth, sceneHeight, this,false);
        // The output file goes in the app temp directory; initParameter writes this path into the
        // export config and prepares the provider.
        initParameter(mode, AppDirectory.getTempPath().getAbsolutePath() + "out.mp4");
        // The surfaces are attached only after the provider has been configured and prepared.
        initUI();
    }

    /**
     * Export constructor: no scene and no views are attached, and mode 2 is used.
     * createOrUpdateSurfaceNode acts only in mode 2, so with this constructor subtitles are drawn
     * through the surface node rather than the on-screen addon surface.
     */
    public EditRenderObject(Context context, StoryData storyData, String outPath, int width, int height, int pFrameRate, int pVideoBitrate) {
        frameRate = pFrameRate;
        videoBitrate = pVideoBitrate;
        mClipNodeList = new ArrayList<Node>();
        mDubList = new ArrayList<Dub>();
        mSubtitleList = new ArrayList<Node>();
        mPIPList = new ArrayList<Node>();
        mMusicList = new ArrayList<Dub>();
        mTransList = new ArrayList<Node>();
        mGifList = new ArrayList<Node>();
        mTransDubList = new ArrayList<Dub>();
        mContext = context;
        this.mStoryData = storyData;
        this.sceneWidth = width;
        this.sceneHeight = height;
        mHandler = new UiHandler(Looper.getMainLooper());
        subtitleRender = new SubtitleRender(sceneWidth, sceneHeight, this,true);
        initParameter(2, outPath);
        // frameRate and videoBitrate are assigned above so that initParameter picks up the
        // caller's values instead of the defaults.
        Log.d("EditRenderObject", "渲染 " + sceneWidth + "/" + sceneHeight);

    }

    /**
     * Attaches the provider's GL surface view to the scene, then the addon surface on top of it.
     * It is called from the editing constructor and again from onResume.
     */
    private void initUI() {
        mGLSurfaceView = LibraryPathProvider.getInstance().getMEGLSurfaceView();
        // Android throws if a view that already has a parent is added again, and the shared
        // surface view may still be attached to an earlier scene.
        if (mGLSurfaceView.getParent() != null) {
            ((ViewGroup) mGLSurfaceView.getParent()).removeView(mGLSurfaceView);
        }
        mClipScene.addView(mGLSurfaceView);
        // The addon surface is added after the GL view so that the subtitle overlay draws above
        // the video.
        initAddonSurface();
        Log.d(TAG, "initUI SurfaceView add ");

    }
    /**
     * Public entry point that recomputes the canvas extents for the whole story; it does nothing
     * when isNeedCalWaterMarkLocal is false.
     */
    public void calWaterMarkLocal() {
        if (isNeedCalWaterMarkLocal) {
            calWaterMarkLocal(sceneWidth, sceneHeight);
        }

    }

    /**
     * Fits a w1×h1 box inside w2×h2, keeping the aspect ratio. For 1920×1080 in 720×1280, the
     * screen ratio 0.5625 is not above the clip ratio 1.78, so the result is width 720 and height
     * 720/1.78 = 405. With a taller clip, height is fixed and width shrinks instead.
     */
    private IntSize calMediaRect(int w1, int h1, int w2, int h2) {
        float clipW = w1;
        float clipH = h1;
        float clipRatio = clipW / clipH;
        float screenW = w2;
        float screenH = h2;
        float screenRatio = screenW / screenH;
        IntSize size = new IntSize();
        if (screenRatio > clipRatio) {
            size.height = h2;
            size.width = (int) (screenH * clipRatio);
        } else {
            size.width = w2;
            size.height = (int) (screenW / clipRatio);
        }
        return size;
    }

    /**
     * Recomputes mCanvasWidth and mCanvasHeight on the GL thread as the largest fitted width and
     * the largest fitted height over all clips, taken separately, then broadcasts the resulting
     * offsets.
     */
    private void calWaterMarkLocal(final int parentW, final int parentH) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Reset first so the extents reflect only the clips present now, for example after
                // removeMediaClip calls here.
                mCanvasWidth = 0;
                mCanvasHeight = 0;
                List<MediaClip> mediaList = mStoryData.getMediaList();
                for (int i = 0; i < mediaList.size(); i++) {
                    AbsClipVO clipVO = mediaList.get(i).getClipVO();
                    // Videos with source 0 or 3 are sized from their raw dimensions, with the
                    // orientation flag deciding which side is the long one, rather than from the
                    // node rectangle.
                    if (clipVO instanceof VideoClipVO && (clipVO.getSourceFrom() == 0 || clipVO.getSourceFrom() == 3)) {
                        IntSize finalSize = null;
                        if (((VideoClipVO) clipVO).isHorizontalVideo()) {
                            finalSize = calMediaRect(Math.max(clipVO.getWidth(), clipVO.getHeight()),
                                    Math.min(clipVO.getWidth(), clipVO.getHeight()), parentW, parentH);
                        } else {
                            finalSize = calMediaRect(Math.min(clipVO.getWidth(), clipVO.getHeight()),
                                    Math.max(clipVO.getWidth(), clipVO.getHeight()), parentW, parentH);
                        }
                        //计算横竖屏纯视频外层宽高
                        if (finalSize.width > mCanvasWidth) {
                            mCanvasWidth = finalSize.width;
                        }
                        if (finalSize.height > mCanvasHeight) {
                            mCanvasHeight = finalSize.height;
                        }
                    } else if (i < mClipNodeList.size()) {
                        IntRect intPoint = mClipNodeList.get(i).getRect();
                        if (intPoint.getWidth() > mCanvasWidth) {
                            mCanvasWidth = intPoint.getWidth();
                        }
                        if (intPoint.getHeight() > mCanvasHeight) {
                            mCanvasHeight = intPoint.getHeight();
                        }
                    }
                }
                notifyCanvasChanged();
            }
        });
    }

    /**
     * Status changes at once on the caller's thread, while Director.start and the first tick run
     * later in the GL-thread runnable, so isPlaying can be true before playback has begun.
     */
    @Override
    public void play() {
        mStatus = Status.PLAYING;
        Log.d(TAG, "开始播放 " + mStatus);
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Director.shareDirector().start();
                mHandler.post(mRunnable);
            }
        });
    }

    /**
     * Same teardown as stop apart from the status value: the Director is stopped and the tick is
     * removed from mHandler, so current-time events stop.
     */
    @Override
    public void pause() {
        mStatus = Status.PAUSED;
        Log.d(TAG, "暂停播放 " + mStatus);
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Director.shareDirector().stop();
                mHandler.removeCallbacks(mRunnable);
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    @Override
    public void stop() {
        mStatus = Status.STOPPED;
        Log.d(TAG, "停止播放 " + mStatus);
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Director.shareDirector().stop();
                mHandler.removeCallbacks(mRunnable);
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    /**
     * Seeks without forcing a rotation refresh, so a seek to the current time is skipped.
     */
    @Override
    public void seek(int time) {
        seek(time, false);
    }

    /**
     * @param time 当前时间
     * @param seekRotation 拖动时是否刷新rotation
     */
    @Override
    public void seek(int time, boolean seekRotation) {
        // Skipped when nothing changed. A forced rotation refresh still goes through, for example
        // while dragging.
        if (mCurrentTime == time && !seekRotation) {
            return;
        }
        // The playhead and the head-time event update at once; the engine seek itself happens
        // later on the GL thread.
        this.mCurrentTime = time;
        dispatchCurrentTime();
        refreshCurrentTimeRotation(seekRotation);
        _seek(time);
    }

    /**
     * Tiny offset added to each engine seek target; cycles 1,2,3,4,5,1 and so on.
     */
    private int updateTS = 1;// 每次seek附加的偏移，在1到5之间循环

    private void _seek(final int time) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                playOverNoSeek = false;
                // For time 2000 the targets are 2,000,001, then 2,000,002 on the next call, so
                // consecutive seeks to the same time never send an identical target. The increment
                // happens after use, so the value 6 is reset to 1 before it is ever sent.
                Director.shareDirector().seek(time * 1000l + updateTS++);
                Log.d("EditRenderObject", "seek time " + time);
                if (updateTS > 5) {
                    updateTS = 1;
                }
            }
        });
    }

    /**
     * Schedules one more engine seek about 5 ms later on a new Timer. getCurrentTime is read when
     * the task fires, not when it is scheduled.
     */
    private void delayAfterSeek() {
        TimerTask recoverDoubleClickRunnable = new TimerTask() {

            @Override
            public void run() {
                _seek(getCurrentTime());
            }
        };
        Timer recoverTimer = new Timer();
        recoverTimer.schedule(recoverDoubleClickRunnable, 5);
    }

    /**
     * Uses the current field values, so frameRate and videoBitrate must be set before this runs,
     * as the export constructor does.
     */
    public void initParameter(int mode, String outPath) {
        initParameter(mode, outPath, sceneWidth, sceneHeight, frameRate, videoBitrate);
    }

    /**
     * Reuses the existing EditorConfig on later calls such as onResume, so fields not written here
     * keep their earlier values.
     */
    public void initParameter(int mode, String outPath, int canvasWidth, int canvasHeight, int frameRate, int videoBitrate) {
        if (parameter == null) {
            parameter = new EditorConfig();
        }
        // Mode 3 gets a white background. Mode 1 is then mapped to 3, but after this check, so
        // mode 1 does not set the background itself.
        if (mode == 3) {
            parameter.mBackgroundColor = new RgbaColor(1f, 1f, 1f, 1f);
        }
        if (mode == 1) {
            mode = 3;
        }
        parameter.mMode = mode;
        parameter.mCanvasWidth = canvasWidth;
        parameter.mCanvasHeight = canvasHeight;
        // Reset to zero here; addMediaClip writes the running total into parameter.mDuration as
        // clips are added.
        parameter.mDuration = 0;
        if (mContext != null) {
            parameter.mPackageName = mContext.getPackageName();
        }
        VideoExportConfig mediaInfo = parameter.mMediaInfo;
        // The export width comes from sceneWidth while the height comes from the canvasHeight
        // argument; audio is fixed at 22050 Hz, one channel.
        mediaInfo.mWidth = sceneWidth;
        mediaInfo.mHeight = canvasHeight;
        mediaInfo.mFps = frameRate;
        mediaInfo.mVideoBitrate = videoBitrate;
        mediaInfo.mAudioBitrate = audioBitrate;
        mediaInfo.mSampleRate = 22050;
        mediaInfo.mSampleFormat = 1;
        mediaInfo.mChannel = 1;
        // An empty path leaves any earlier output path in the config.
        if (!TextUtils.isEmpty(outPath)) {
            parameter.mMediaInfo.mOutPath = outPath;
        }
        LibraryPathProvider.getInstance().setParameter(parameter);
        // The completion listener stops the tick, marks the end with playOverNoSeek and sends the
        // complete event stamped with mDuration. A new listener is registered on every call,
        // including the one made by onResume.
        LibraryPathProvider.getInstance().registerOnCompletedListener(new LibraryPathProvider.OnCompletedListener() {
            @Override
            public void onCompleted(int msec) {
                mHandler.removeCallbacks(mRunnable);
                mHandler.removeCallbacksAndMessages(null);
                playOverNoSeek = true;
                Log.d(TAG, "播放结束啦");
                mStatus = Status.COMPLETED;
                mCompleteEvent.mTime = mDuration;
                dispatchEvent(mCompleteEvent);
            }
        });
        LibraryPathProvider.getInstance().registerOnInitListener(initListener);
        LibraryPathProvider.getInstance().registerOnSeekCompletedListener(seekListener);
        // prepare is called last, after the config and all listeners are in place.
        LibraryPathProvider.getInstance().prepare();
        Log.d(TAG, "init param  显示大小：   " + sceneWidth + "---" + canvasHeight + "===mode=" + mode + ", frameRate=" + frameRate
                + ", videoBitrate=" + videoBitrate);
    }

    /**
     * Full-scene node that draws subtitles through subtitleRender; created lazily in mode 2 by
     * createOrUpdateSurfaceNode and unregistered in release.
     */
    private Node surfaceNode = null;

    /**
     * Places the watermark image relative to the short side of width×height, on a 1080 reference.
     * For 720×1280: height 720·70/1080 = 46, left 720·32/1080 = 21, top 1280 − 24 − 46 = 1210, and
     * width keeps the PNG's aspect (a 200×50 PNG gives 184).
     */
    public void addWaterNode(final int width, final int height) {
        if (!hasWaterMark) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                try {
                    File waterMarkPNG = new File(mContext.getFilesDir(), "img_waterMark.png");
                    // Nothing is added if the watermark file is missing from the app files
                    // directory.
                    if (waterMarkPNG.exists()) {
                        int waterMarkLeft, waterMarkTop, waterMarkWidth, waterMarkHeight;
                        waterMarkHeight = Math.min(width, height) * 70 / 1080;
                        AVConvert util = new AVConvert();
                        AVConvert.StreamInfo info = util.getPngStreamInfo(waterMarkPNG.getAbsolutePath());
                        waterMarkWidth = waterMarkHeight * info.width / info.height;
                        waterMarkLeft = Math.min(width, height) * 32 / 1080;
                        waterMarkTop = height - Math.min(width, height) * 36 / 1080 - waterMarkHeight;
                        IntRect rect = new IntRect(waterMarkLeft, waterMarkTop, waterMarkWidth, waterMarkHeight);
                        Node node;
                        Attribute attribute = new Attribute();
                        attribute.putRect("position", rect);
                        attribute.putDouble("time_offset", 0);
                        attribute.putString("path", waterMarkPNG.getAbsolutePath());
                        attribute.putBoolean("hide", false);
                        // The watermark lasts for the Director's current duration, so it should be
                        // added after the clips that set that duration.
                        attribute.putDouble("duration", Director.shareDirector().durationUs());
                        node = Node.makeNode(15, attribute);
                        Director.shareDirector().addTextureItem(node.getId(), 3);
                    }
                } catch (ProcessException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                }

            }
        });
    }

    /**
     * 清空所有Node节点及配乐节点
     */
    public void deleteNode() {
        for (Node node : mClipNodeList) {
            Director.shareDirector().removeTextureItem(node.getId());
        }

        for (Node node : mSubtitleList) {
            Director.shareDirector().removeTextureItem(node.getId());
        }

        for (Dub dub : mDubList) {
            Director.shareDirector().removeDub(dub.getId());
        }

        for (Dub dub : mMusicList) {
            Director.shareDirector().removeDub(dub.getId());
        }

    }

    /**
     * 获取某个时间插值的坐标
     *
     * @param time 编辑项目下的时间
     * @return
     */
    public IntRect getPositionByTime(int time) {
        // Returned unchanged as the full scene rectangle when no clip or node matches the time.
        IntRect intRect = new IntRect(0, 0, sceneWidth, sceneHeight);
        MediaClip mediaClip = null;
        // Maps the timeline time to a clip index and a time inside that clip; a negative index
        // means no clip.
        HeadTimeVO headTimeVO = ClipTimeUtil.cardTime2HeadTime(mStoryData, time);
        if (headTimeVO.mIndex < 0) {
            return intRect;
        }
        mediaClip = mStoryData.getMediaClip(headTimeVO.mIndex);
        AbsClipVO clipVO = mediaClip.getClipVO();
        // The clip exists but its node has not been built yet, which can happen while addMediaClip
        // runnables are still queued.
        if (mClipNodeList == null || mClipNodeList.size() == 0 || mClipNodeList.size() <= mediaClip.getIndex()) {
            Log.d(TAG, mClipNodeList.size() + "---" + mediaClip.getIndex());
            return intRect;
        }
        // 图片形式视频不存在角度
        if (clipVO.getType() == 1) {
            // Writes mRotation, the same field refreshCurrentTimeRotation compares against, so a
            // call here can make the next refresh see no change.
            mRotation = ((VideoClipVO) clipVO).getCurrentTimeRotation(headTimeVO.mTime);
        } else {
            mRotation = (int) clipVO.getRotation();
        }
        getMediaRect(mediaClip, sceneWidth, sceneHeight, mRotation, intRect);
        return intRect;
    }

    public IntRect getCurrentRect() {
        return getPositionByTime(mCurrentTime);
    }

    /**
     * 获取素材的原始坐标位置
     *
     * @param mediaClip    索材
     * @param containWidth 父容器的宽
     * @param containHeith 父容器的高
     * @param rotation     素材旋转角度
     * @param intRect      计算结果
     */
    private void getMediaRect(MediaClip mediaClip, int containWidth, int containHeith, int rotation, IntRect intRect) {
        int cWidth = 0;
        int cHeight = 0;
        int paddingLeft = 0;
        int paddingTop = 0;
        float containerRatio = (float) containWidth / containHeith;
        float width, height;
        if (rotation == 90 || rotation == 270) {
            width = mediaClip.getClipVO().getHeight();
            height = mediaClip.getClipVO().getWidth();
        } else {
            width = mediaClip.getClipVO().getWidth();
            height = mediaClip.getClipVO().getHeight();
        }
        float ratioClipVo = width / height;
        if (containerRatio > ratioClipVo) {
            cHeight = containHeith;
            cWidth = (int) (cHeight * ratioClipVo);
            paddingLeft = (containWidth - cWidth) / 2;
        } else {
            cWidth = containWidth;
            cHeight = (int) (cWidth / ratioClipVo);
            paddingTop = (containHeith - cHeight) / 2;
        }
        intRect.origin.x = paddingLeft;
        intRect.origin.y = paddingTop;
        intRect.size.width = cWidth;
        intRect.size.height = cHeight;
        Log.d(TAG, "getMediaRect------" + rotation + "---" + intRect.toString());
    }

    @Override
    public int getRotation() {
        return 0;
    }

    /**
     * IDLE after release, PLAYING from play, PAUSED and STOPPED from pause and stop, COMPLETED
     * from the engine's completion callback.
     */
    public enum Status {
        IDLE, PAUSED, PLAYING, COMPLETED, STOPPED
    }

    /** 素材节点。 */
    private List<Node> mClipNodeList;
    /** 配音。 */
    private List<Dub> mDubList;
    /** 配乐。 */
    private List<Dub> mMusicList;
    /** 字幕效果。 */
    private List<Node> mSubtitleList;
    /** 画中画图片。 */
    private List<Node> mPIPList;
    /** 转场效果。 */
    private List<Node> mTransList;
    /** 贴纸中GIF效果 */
    private List<Node> mGifList;
    /** 转场效果的配音。 */
    private List<Dub> mTransDubList;
    /** 故事数据。 */
    private StoryData mStoryData;

    /**
     * Reused event objects; the time or data fields are overwritten before each dispatch.
     */
    private Event mHeadTimeChangeEvent = new Event("MediaRenderObject_headTimeChange");
    private Event mCompleteEvent = new Event("MediaRenderObject_complete");
    private Event mNodeLoadedEvent = new Event("MediaRenderObject_LoadedEvent");
    private Event mErrorEvent = new Event("MediaRenderObject_ErrorEvent");
    private Event mCanvasChange = new Event("MediaRenderObject_CanvasChanged");
    /**
     * Starts IDLE and returns to IDLE in release.
     */
    private Status mStatus = Status.IDLE;
    /**
     * Shared scratch attribute that only ever receives position and orientation, so refresh
     * updates push just those two keys to the node.
     */
    private Attribute refreshAttribute = new Attribute();

    /**
     * Overlay surface recreated by initAddonSurface on every initUI.
     */
    private AddonSurfaceView addonSurfaceView;

    /** 向外分发当前时间。 */
    private void dispatchCurrentTime() {
        // Called from the tick, from seek and from anything else that moves the playhead, so
        // listeners see every time change.
        mHeadTimeChangeEvent.setTime(mCurrentTime);
        Log.d(TAG, "-----currentTime" + Director.shareDirector().getProgress() + "%    EditRenderObject   onProgress------" + mCurrentTime);
        dispatchEvent(mHeadTimeChangeEvent);
    }

    /**
     * 刷新当前时间旋转角度
     */
    public void refreshCurrentTimeRotation(boolean seekRotation) {
        // Works out the rotation at mCurrentTime for the clip under the playhead; videos of type 1
        // can change angle inside the clip, so the angle is read at the in-clip time.
        int headTime = mCurrentTime;
        MediaClip mediaClip;
        HeadTimeVO headTimeVO = ClipTimeUtil.cardTime2HeadTime(mStoryData, headTime);
        if (headTimeVO.mIndex < 0) {
            return;
        }
        mediaClip = mStoryData.getMediaClip(headTimeVO.mIndex);

        AbsClipVO clipVO = mediaClip.getClipVO();
        if (mClipNodeList == null || mClipNodeList.size() == 0 || mClipNodeList.size() <= mediaClip.getIndex()) {
            Log.d(TAG, mClipNodeList.size() + "---" + mediaClip.getIndex());
            return;
        }
        int currentTimeRotation;
        if (clipVO.getType() == 1) {
            currentTimeRotation = ((VideoClipVO) clipVO).getCurrentTimeRotation(headTimeVO.mTime);
        } else {
            currentTimeRotation = (int) clipVO.getRotation();
        }
        // Nothing is sent to the engine when the angle is unchanged, unless seekRotation forces
        // it.
        if (mRotation == currentTimeRotation && !seekRotation) {
            return;
        }
        mRotation = currentTimeRotation;
        if (mClipNodeList.size() == 0 || mediaClip.getIndex() > mClipNodeList.size() - 1) {
            return;
        }
        // Node index and story clip index are assumed to line up, which is why the size checks
        // above compare against mediaClip.getIndex().
        Node node = mClipNodeList.get(mediaClip.getIndex());
        if (node == null) {
            return;
        }
        IntRect intRect = new IntRect();
        getMediaRect(mediaClip, sceneWidth, sceneHeight, mRotation, intRect);
        refreshAttribute.putRect("position", intRect);
        refreshAttribute.putInt("orientation", currentTimeRotation);
        // Both the node's cached attribute and the engine are updated, so later readers of
        // node.getAttribute() see the new rectangle.
        node.getAttribute().putRect("position", intRect);
        node.getAttribute().putInt("orientation", currentTimeRotation);
        node.setAttribute(refreshAttribute.toString());
        Log.d(TAG, mediaClip.getClipVO().getWidth() + "/" + mediaClip.getClipVO().getHeight() + "---" + sceneWidth + "/" + sceneHeight + "---"
                + mCurrentTime + "---刷新rotation=" + mRotation + "---" + intRect + "---" + refreshAttribute.toString() + "---node 的全部Attribute数据"
                + node.getAttribute().toString());
    }

    public int getCurrentTime() {
        return mCurrentTime;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * Walks the cumulative trunk durations. With durations 3000 and 2000, time 2999 gives 0, 3000
     * gives 1, and 5000 gives -1 because no clip ends after it.
     */
    public int getCurrentIndex() {
        int tempTime = 0;
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            tempTime += mStoryData.getMediaClip(i).getTrunk(0).getDuration();
            if (mCurrentTime < tempTime) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取当前时间的素材片段
     */
    public MediaClip getCurrentMediaClip() {
        // Same walk as getCurrentIndex, except that with exactly one clip a playhead sitting on
        // its end still returns that clip instead of null.
        target = 0;
        int tempTime = 0;
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            tempTime += mStoryData.getMediaClip(i).getTrunk(0).getDuration();
            if (mCurrentTime < tempTime) {
                return mStoryData.getMediaClip(i);
            } else if (mCurrentTime == tempTime && mStoryData.getMediaClipCount() == 1) {
                return mStoryData.getMediaClip(0);
            }
        }
        return null;
    }

    public MediaClip getMediaClip(int index) {
        return mStoryData.getMediaClip(index);
    }

    public int getMediaClipCount() {
        return mStoryData.getMediaClipCount();
    }

    public Status getStatus() {
        return mStatus;
    }

    public boolean isPlaying() {
        return mStatus.equals(Status.PLAYING);
    }

    /**
     * Like getCurrentMediaClip but for a given time, with the same single-clip end case.
     */
    public MediaClip getMediaClipByTime(int realTime) {
        target = 0;
        int tempTime = 0;
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            tempTime += mStoryData.getMediaClip(i).getTrunk(0).getDuration();
            if (realTime < tempTime) { // 是否进入当前限制时间段
                return mStoryData.getMediaClip(i);
            } else if (realTime == tempTime && mStoryData.getMediaClipCount() == 1) {
                return mStoryData.getMediaClip(0);
            }
        }
        return null;
    }

    /**
     * 获取Node的开始时间
     *
     * @return
     */
    public int getPreMediaClipDuration(int nodeIndex) {
        // Returns the node's start in timeline units; 0 if the node or key is missing, since the
        // exception is caught.
        double duration = 0;
        try {
            duration = (Double) mClipNodeList.get(nodeIndex).getAttribute().getValue("time_offset");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast binds before the division, so 5,000,000.7 becomes 5,000,000 and then 5000.
        return (int) duration / 1000;
    }

    /**
     * Sets only the field: no engine seek and no event.
     */
    public void setCurrentTime(int currentTime) {
        mCurrentTime = currentTime;
    }

    /** 增加视频片断。 */
    public void addMediaClip(MediaClip mediaClip) {
        // Inserts at the clip's own index without the transition flag.
        addMediaClip(mediaClip.getIndex(), mediaClip);
    }

    /** 在某个位置增加视频片断。 */
    public void addMediaClip(final int index, final MediaClip pMediaClip, final int... type) {
        // Queues construction of the clip's node. The optional type[0] == 1 means transitions are
        // taken into account when computing the start and re-synced afterwards. The block after
        // the runnable handles video headers on the caller's thread.
        Log.d(TAG, "addMediaClip 外部调用 ----------------------------");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "addMediaClip runOnGLThread 调用-------------------------------");

                Node node = null;
                Attribute attribute = new Attribute();
                Attribute dubAttribute = new Attribute();
                double startTime = 0;
                AbsClipVO clipVo = pMediaClip.getClipVO();
                attribute.putString("path", clipVo.getPath());
                if (clipVo == null) {
                    return;
                }
                // startTime is the sum of the engine lengths of all nodes before index, each
                // divided by its speed.
                for (int i = 0; i < index; i++) {
                    if (mClipNodeList != null && mClipNodeList.size() > i) {
                        Node preNode = mClipNodeList.get(i);
                        Attribute preAttr = preNode.getAttribute();
                        Log.d(TAG, (index + "---计算startTime=") + preAttr.toString());
                        double speed;
                        if (preAttr.hasValue("speed")) {
                            speed = (Double) preAttr.getValue("speed");
                        } else {
                            speed = 1.0;
                        }
                        double preDuration;
                        // Nodes with a duration key are timed by duration/speed; the others by
                        // (end − start)/speed. Prior nodes of 3,000,000 at speed 1 and a
                        // 1,000,000–5,000,000 trim at speed 2 give startTime 5,000,000.
                        if (preAttr.hasValue("duration")) {
                            preDuration = MathExtend.divide((Double) preAttr.getValue("duration"), speed);
                        } else {
                            double sourceLength = (Double) preAttr.getValue("end") - (Double) preAttr.getValue("start");
                            if (speed == 0.0) {
                                speed = 1.0;
                            }
                            preDuration = MathExtend.divide(sourceLength, speed);
                        }
                        startTime += preDuration;
                    }

                    // With transitions, each earlier clip that has a leading transition overlaps
                    // its predecessor, so its transition time ×1000 is taken off the start.
                    if (type != null && type.length != 0 && type[0] == 1) {
                        MediaClip mClip = mStoryData.getMediaClip(i);
                        if (mClip != null && mClip.getTrunk(0).isPreTrans()) {
                            startTime -= mClip.getTrunk(0).getTransTime() * 1000;
                        }
                    }
                }
                attribute.putDouble("time_offset", startTime);
                // Trunk weights run on a 0–100 scale, so 80 becomes 0.8.
                attribute.putFloat("audio_weight", pMediaClip.getTrunk(0).getBackgroundWeight() / 100.0f);
                // A zero or negative speed is stored as 1.0 so later divisions by speed stay
                // finite.
                attribute.putDouble("speed", pMediaClip.getTrunk(0).getSpeed() <= 0.0 ? 1.0 : pMediaClip.getTrunk(0).getSpeed());
                int rotation;
                // Type 1 videos, except those with source 2, take their angle at the trim start;
                // other clips use a fixed rotation.
                if (clipVo.getType() == 1 && clipVo.getSourceFrom() != 2) {
                    rotation = ((VideoClipVO) clipVo).getCurrentTimeRotation(pMediaClip.getTrunk(0).getBeginTime());
                } else {
                    rotation = (int) clipVo.getRotation();
                }
                IntRect intRect = new IntRect();
                getMediaRect(pMediaClip, sceneWidth, sceneHeight, rotation, intRect);
                attribute.putRect("position", intRect);
                attribute.putInt("orientation", rotation);
                // Grows the canvas extents with this clip, the same way calWaterMarkLocal computes
                // them for all clips.
                if (isNeedCalWaterMarkLocal) {
                    IntSize finalSize = null;
                    if (clipVo.getType() == 1 && (clipVo.getSourceFrom() == 0 || clipVo.getSourceFrom() == 3)) {
                        if (((VideoClipVO) clipVo).isHorizontalVideo()) {
                            finalSize = calMediaRect(Math.max(clipVo.getWidth(), clipVo.getHeight()), Math.min(clipVo.getWidth(), clipVo.getHeight()),
                                    sceneWidth, sceneHeight);
                        } else {
                            finalSize = calMediaRect(Math.min(clipVo.getWidth(), clipVo.getHeight()), Math.max(clipVo.getWidth(), clipVo.getHeight()),
                                    sceneWidth, sceneHeight);
                        }
                    } else {
                        finalSize = intRect.size;
                    }
                    //计算横竖屏纯视频外层宽高
                    if (finalSize.width > mCanvasWidth) {
                        mCanvasWidth = finalSize.width;
                    }
                    if (finalSize.height > mCanvasHeight) {
                        mCanvasHeight = finalSize.height;
                    }
                }
                try {
                    // Every node gets a filter effect; a none filter is created and stored on the
                    // clip when it has none, so setFilter later finds an effect to update.
                    Effect filter = pMediaClip.getFilterEffect();
                    if (filter == null) {
                        filter = EffectFactory.makeNoneFilter();
                        pMediaClip.setEffectFilter(filter);
                    }
                    // Types 1 and 3 become trimmed nodes with start and end in engine units; type
                    // 2 becomes a node with a fixed duration and output_audio.
                    if (clipVo.getType() == 1) {
                        getVideoMaxSize((VideoClipVO) clipVo);
                        attribute.putDouble("start", pMediaClip.getTrunk(0).getBeginTime() * 1000d);// 裁剪开始
                        attribute.putDouble("end", pMediaClip.getTrunk(0).getEndTime() * 1000d);// 裁剪结束
                        // Clips flagged as having no sound get audio_weight 0, overriding the
                        // trunk weight set above.
                        if (clipVo.isVoice() == 0) {// 如果没有声音默认没有音频，强制关闭
                            attribute.putFloat("audio_weight", 0.0f);
                        }
                        node = Node.makeNode(13, attribute);
                    } else if (clipVo.getType() == 2) {
                        getDefaultMaxSize(clipVo);
                        attribute.putDouble("duration", ((double) pMediaClip.getTrunk(0).getEndTime() - pMediaClip.getTrunk(0).getBeginTime()) * 1000d);
                        attribute.putBoolean("output_audio", true);
                        node = Node.makeNode(15, attribute);

                    } else if (clipVo.getType() == 3) {
                        getVideoMaxSize((VideoHeaderVO) clipVo);
                        attribute.putDouble("start", pMediaClip.getTrunk(0).getBeginTime() * 1000d);// 裁剪开始
                        attribute.putDouble("end", pMediaClip.getTrunk(0).getEndTime() * 1000d);// 裁剪结束
                        if (clipVo.isVoice() == 0) {// 如果没有声音默认没有音频，强制关闭
                            attribute.putFloat("audio_weight", 0.0f);
                        }
                        node = Node.makeNode(13, attribute);
                    }

                    dubAttribute.putDouble("src_start", startTime);

                    dubAttribute.putDouble("src_duration",
                            ((double) pMediaClip.getTrunk(0).getEndTime() - pMediaClip.getTrunk(0).getBeginTime()) * 1000d);
                    dubAttribute.putDouble("src_weight", pMediaClip.getTrunk(0).getBackgroundWeight() / 100d);

                    Log.d(TAG, "添加了节点" + node.getId());
                    Log.d("dub_info", dubAttribute.toString());

                    node.addEffect(filter);
                    // An index past the list end cannot be inserted; the error event is sent and
                    // the node is not registered with the Director.
                    if (index > mClipNodeList.size()) {
                        dispatchEvent(mErrorEvent);
                        Log.d(TAG, "-------index:" + index + "------mClipNodeList.size()" + mClipNodeList.size());
                        return;
                    }
                    mClipNodeList.add(index, node);
                    Director.shareDirector().addTextureItem(node.getId(), 0);
                    // Adds the clip's played length: a 0–6000 trim at speed 2 adds 3000. A speed
                    // of 0 counts as 1.
                    mDuration += MathExtend.divide(pMediaClip.getTrunk(0).getEndTime() - pMediaClip.getTrunk(0).getBeginTime(), pMediaClip.getTrunk(0)
                            .getSpeed() != 0 ? pMediaClip.getTrunk(0).getSpeed() : 1);
                    parameter.mDuration = mDuration;
                    Log.d(TAG, index + "---添加素材, " + node.getAttribute().toString() + "clip时长：" + pMediaClip.getTrunk(0).getDuration());
                    // Clips after the inserted one move later by its trunk duration. An offset of
                    // 4,000,000 with a duration of 3000 becomes 7,000,000, and negatives clamp to
                    // 0.
                    if (index + 1 < mClipNodeList.size()) {
                        double offSetDiff = pMediaClip.getTrunk(0).getDuration();
                        for (int i = index + 1; i < mClipNodeList.size(); i++) { // 修改后的Node
                            // 进行其他Node中offsetNode属性的改变
                            Node node1 = mClipNodeList.get(i);
                            double tempDouble = (Double) node1.getAttribute().getValue("time_offset") / 1000;
                            node1.getAttribute().putDouble("time_offset", Math.max(0, tempDouble + offSetDiff) * 1000);
                            node1.setAttribute(node1.getAttribute().toString());
                            Log.d(TAG, "改变node属性  -----" + node1.getAttribute().toString());
                        }
                    }
                    setTotalDuration(mDuration);
                    // The loaded and canvas events fire only once the node count matches the
                    // story's clip count, meaning every clip has been built.
                    if (mClipNodeList.size() == mStoryData.getMediaClipCount()) {
                        dispatchEvent(mNodeLoadedEvent);
                        notifyCanvasChanged();
                    }

                    // With the transition flag, the story's transition positions and the
                    // transition offsets are re-synced to the new clip order.
                    if (type.length > 0 && type[0] == 1) {
                        mStoryData.updateTransSrcPosition();
                        updateTransTime();
                    }
                } catch (ProcessException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                } catch (ExportException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                }
                // surfaceview播放器则增加surfaceNode
                createOrUpdateSurfaceNode();
            }
        });
        // Video headers carry their own subtitle list. It is rebuilt from addInfoList on every
        // add, each entry parsed, rescaled and handed to the subtitle render.
        if (pMediaClip.getClipVO().getType() == 3) {
            VideoHeaderVO hVO = (VideoHeaderVO) pMediaClip.getClipVO();
            hVO.addonList.clear();
            for (int i = 0; i < hVO.addInfoList.size(); i++) {
                SubtitleAddonInfo info = new SubtitleAddonInfo();
                info.parse(hVO.addInfoList.get(i).addonInfo);
                // Rescales subtitles authored for a different scene width. From 1080 to 720 the
                // factor is 0.667, applied to size, layout, position and scale.
                if (!subtitleRender.needCalculateOffset) {
                    float scale = (float) sceneWidth / (float) info.getSceneWidth();
                    info.setPicHeight(info.getPicHeight() * scale);
                    info.setPicWidth(info.getPicWidth() * scale);
                    info.setSceneWidth(sceneWidth);
                    info.setSceneHeight(sceneHeight);
                    info.setLayoutX((int) (info.getLayoutX() * scale));
                    info.setLayoutY((int) (info.getLayoutY() * scale));
                    info.setPositionX(info.getPositionX() * scale);
                    info.setPositionY(info.getPositionY() * scale);
                    info.setScale(info.getScale() * scale);
                }
                Addon addon = new Addon(1, info);
                addon.setBeginTime(hVO.addInfoList.get(i).beginTime);
                addon.setEndTime(hVO.addInfoList.get(i).endTime);
                addSubtitle(addon);
                hVO.addonList.add(addon);
            }

            // Story subtitles that start before the header's last subtitle ends are cut back: one
            // from 1000 to 2500 against a header end of 3000 is removed, and one from 2000 to 5000
            // becomes 3000 to 5000.
            if (mStoryData.getSubtitleAddonList() != null && mStoryData.getSubtitleAddonList().size() > 0 && hVO.addonList.size() > 0) {
                List<Addon> addonList = mStoryData.getSubtitleAddonList();
                Addon headerEndTimeAddon = hVO.addonList.get(hVO.addonList.size() - 1);
                for (int i = 0; i < addonList.size(); i++) {
                    Addon addon = addonList.get(i);
                    if (addon.getBeginTime() < headerEndTimeAddon.getEndTime()) {
                        if (addon.getEndTime() < headerEndTimeAddon.getEndTime()) {
                            mStoryData.removeAddon(addon);
                            removeSubtitle(addon);
                        } else {
                            addon.setBeginTime(headerEndTimeAddon.getEndTime());
                        }
                    }
                }

            }
            // 延迟刷新片头字幕
            AsyncRunner.runOnAsyncThread(new Runnable() {
                // Posted on the async runner with a 600 delay, so the timeline refreshes the
                // header text after the nodes above have had time to build.
                @Override
                public void run() {
                    EventBus2.post(new StoryEvent("Timeline_videoheader_text",null));
                }
            }, 600);
        }
    }

    /**
     * 获取默认最大宽高。
     */
    private void getDefaultMaxSize(AbsClipVO clipVO) {
        // A square clip (width equal to height) takes the portrait branch.
        int width = clipVO.getWidth();
        int height = clipVO.getHeight();
        if (width > height) {
            getLandscapeMaxSize(clipVO);
        } else {
            getPortraitMaxSize(clipVO);
        }
    }

    /**
     * Headers and videos use the orientation flag rather than comparing width and height.
     */
    private void getVideoMaxSize(VideoHeaderVO clipVO) {
        if (clipVO.isHorizontalVideo()) {
            getLandscapeMaxSize(clipVO);
        } else {
            getPortraitMaxSize(clipVO);
        }
    }

    /**
     * 获取视频最大宽高。
     */
    private void getVideoMaxSize(VideoClipVO clipVO) {
        if (clipVO.isHorizontalVideo()) {
            getLandscapeMaxSize(clipVO);
        } else {
            getPortraitMaxSize(clipVO);
        }
    }

    /**
     * 获取方屏和横屏视频最大尺寸。
     */
    private void getLandscapeMaxSize(AbsClipVO clipVO) {
        // The first landscape clip fixes maxWidth at the scene width; maxHeight then takes the
        // largest fitted height. A 1920×1080 clip in a 720×1280 scene gives rate 0.375 and height
        // 405, capped and locked once it reaches 1280.
        if (!widthIsLargest) {
            maxWidth = sceneWidth;
            widthIsLargest = true;
        }
        if (!heightIsLargest) {
            int width = clipVO.getWidth();
            int height = clipVO.getHeight();
            float rate = (float) maxWidth / (float) width;
            float maxHeightTemp = (float) height * rate;
            maxHeight = Math.max(maxHeight, (int) maxHeightTemp);
            if (maxHeight >= sceneHeight) {
                heightIsLargest = true;
                maxHeight = sceneHeight;
            }
        }
    }

    /**
     * 获取竖屏视频最大尺寸。
     */
    private void getPortraitMaxSize(AbsClipVO clipVO) {
        // Mirror of getLandscapeMaxSize: height is fixed at the scene height and the fitted width
        // grows up to the scene width, where it locks.
        if (!heightIsLargest) {
            maxHeight = sceneHeight;
            heightIsLargest = true;
        }
        if (!widthIsLargest) {
            int width = clipVO.getWidth();
            int height = clipVO.getHeight();
            float rate = (float) maxHeight / (float) height;
            float maxWidthTemp = (float) width * rate;
            maxWidth = Math.max(maxWidth, (int) maxWidthTemp);
            if (maxWidth >= sceneWidth) {
                maxWidth = sceneWidth;
                widthIsLargest = true;
            }
        }
    }

    /**
     * Sends the offset that centres the canvas in the scene. A 720×405 canvas in 720×1280 gives
     * left 0 and top 437, and an extent of 0 gives an offset of 0.
     */
    private void notifyCanvasChanged() {
        if (isNeedCalWaterMarkLocal) {
            int mediaLeft = mCanvasWidth == 0 ? 0 : (sceneWidth - mCanvasWidth) / 2;
            int mediaTop = mCanvasHeight == 0 ? 0 : (sceneHeight - mCanvasHeight) / 2;
            mCanvasChange.setData(new IntSize(mediaLeft, mediaTop));
            dispatchEvent(mCanvasChange);
        }

    }

    /**
     * Linear search of the clip nodes by engine id; returns null when none matches.
     */
    public Node getNodeById(int capacity) {
        for (int i = 0; i < mClipNodeList.size(); i++) {
            if (mClipNodeList.get(i).getId() == capacity) {
                return mClipNodeList.get(i);
            }
        }
        return null;
    }

    /**
     * 根据时间获取素材节点的位置
     *
     * @param time 时间
     * @return 节点位置，没有则返回-1
     */
    private int getNodeByTime(int time) {
        // Walks node durations converted to timeline units. With 3,000,000 and 2,000,000 the ends
        // are 3000 and 5000, so time 3000 maps to index 1 and time 5000 to -1.
        int tempTime = 0;
        for (int i = 0; i < mClipNodeList.size(); i++) {
            tempTime = (int) (tempTime + mClipNodeList.get(i).getDuration() / 1000L);
            if (tempTime > time) {
                return i;
            }
        }
        return -1;
    }

    private void updateTransDub(final Node addNode, final int updateType) {
    }

    private Dub getDub(TransferVO vo) throws ConfigException {
        new Attribute();
        mTransDubList.add(null);
        Director.shareDirector().addDub(((Dub) null).getId());
        return null;
    }

    /**
     * 删除配音Node
     */
    public void removeVoice(final int voiceIndex) {
        // The bounds check runs inside the runnable, against the list as it is when the GL thread
        // executes it.
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (voiceIndex < 0 || voiceIndex >= mDubList.size()) {
                    return;
                }
                Dub dub = mDubList.get(voiceIndex);
                Director.shareDirector().removeDub(dub.getId());
                mDubList.remove(dub);
            }
        });
    }

    /**
     * 添加转场效果
     */
    public void addTrans(final TransferVO transferVO) {
        // Builds a transition between the clips at the source and destination positions, starting
        // at the destination clip's time_offset, then pulls that clip and the ones after it
        // earlier by defaultTransTime.
        Log.d(TAG, "addTransition------添加转场动画---------------------");
        LibraryPathProvider.getInstance().runOnGLThread(
                new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Node node;
                            Node preNode, nextNode = null;
                            // Only the destination is range-checked; a bad source index throws and
                            // is reported through the error event by the catch below.
                            if (transferVO.getDestPosition() >= mClipNodeList.size()) {
                                return;
                            }
                            preNode = mClipNodeList.get(transferVO.getSrcPosition());
                            nextNode = mClipNodeList.get(transferVO.getDestPosition());
                            // The ids are recorded on the VO so the transition can be matched back
                            // to its clips.
                            transferVO.setSrcId(preNode.getId());
                            transferVO.setDestId(nextNode.getId());

                            double triggleTime = (Double) nextNode.getAttribute().getValue("time_offset");
                            node = NodeFactory.makeTransitionNode(transferVO.getType(), preNode.getId(), nextNode.getId(), triggleTime);
                            Director.shareDirector().addTextureItem(node.getId(), 0);
                            transferVO.setNode(node);
                            mTransList.add(node);
                            // Runs before updateTransTime so the transition offsets are copied
                            // from the already-shifted clip offsets.
                            updateMediaClip(nextNode, addTransType);
                            updateTransTime();
                            Log.d(TAG, "添加转场动画" + node.getAttribute().toString());
                        } catch (ProcessException e) {
                            e.printStackTrace();
                            dispatchEvent(mErrorEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dispatchEvent(mErrorEvent);
                        }
                    }
                });
    }

    /**
     * 删除转场效果
     */
    private void deleteTransNode(int index) {
        // Removes the transition at a list index and pushes its destination clip and the ones
        // after it back by defaultTransTime.
        Log.d(TAG, "removeTrans 删除转场的位置: " + index);
        // An index of -1, which is what indexOf gives when getTransNode finds nothing, returns
        // here without effect.
        if (mTransList == null || index < 0 || index >= mTransList.size() || index + 1 >= mClipNodeList.size()) {
            return;
        }
        Node transNode = mTransList.get(index);
        if (transNode == null) {
            return;
        }
        Director.shareDirector().removeTextureItem(transNode.getId());
        // The destination clip is found by id rather than position, so the lookup still works
        // after the clip list has been reordered.
        int nextIndex = (Integer) transNode.getAttribute().getValue(DEST_ID);
        Node nextNode = getNodeById(nextIndex);

        // 更新下个片段时间
        updateMediaClip(nextNode, removeTransType);
        mTransList.remove(index);
        // 更新转场位置
        updateTransTime();
        Log.d(TAG, "删除转场, nodeId = " + transNode.getId());
    }

    /**
     * @param nodeId 开始节点ID或目标节点ID
     * @param type ID在转场节点Attribute中的key值
     * @return 对应的转场Node节点
     */
    private Node getTransNode(int nodeId, String type) {
        // Returns the first transition whose attribute under the given key (SRC_ID or DEST_ID)
        // equals nodeId, or null.
        for (int i = 0; i < mTransList.size(); i++) {
            int tansId = (Integer) mTransList.get(i).getAttribute().getValue(type);
            if (tansId == nodeId) {
                return mTransList.get(i);
            }
        }
        return null;
    }

    /**
     * 更新MediaClip片段时间
     *
     * @param updateType 0:添加 1:删除
     * @param addNode 添加的转场Node节点
     */
    public void updateMediaClip(Node addNode, int updateType) {
        // Shifts the given clip node and all later ones by ±defaultTransTime and records the
        // transition time on the clip's trunk. Any exception is caught and logged, leaving the
        // timeline partly updated.
        Log.d(TAG, "updateMediaClip 更新 MediaClip数据 0:添加 1:删除 updateType = " + updateType);
        if (addNode == null) {
            return;
        }
        try {
            // The story clip is matched by the node's position in mClipNodeList.
            MediaClip mediaClip = mStoryData.getMediaClip(mClipNodeList.indexOf(addNode));
            if (mediaClip == null) {
                return;
            }
            int change = 0;// 时间差
            int trunkNum = 0;
            // Adding gives change −1000 and a trunk transTime of 1000; removing gives +1000 and
            // resets transTime to 0.
            if (updateType == addTransType) {
                change = -defaultTransTime;
                trunkNum = defaultTransTime;
            } else {
                change = defaultTransTime;
            }
            for (int i = mClipNodeList.indexOf(addNode); i < mClipNodeList.size(); i++) {
                Node curNode = mClipNodeList.get(i);
                if (curNode == null) {
                    return;
                }
                Attribute attribute = curNode.getAttribute();
                Log.d(TAG, "updateMediaClip ------更新前------ " + attribute.toString());
                // An offset of 5,000,000 becomes 4,000,000 on add, and negatives clamp to 0.
                double toTime = (Double) attribute.getValue("time_offset") + change * 1000;
                if (toTime < 0) {
                    toTime = 0;
                }
                attribute.putDouble("time_offset", toTime);
                curNode.setAttribute(attribute.toString());
                Log.d(TAG, "updateMediaClip 更新的位置 " + i + "---更新后数据---" + attribute.toString());
            }
            mediaClip.getTrunk(0).setTransTime(trunkNum);
            mDuration += change;
            setTotalDuration(mDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 是否可以切割
     */
    public boolean isCutAble() {
        // 当前素材不是视频头时才可以切割
        if (getCurrentMediaClip() != null && getCurrentMediaClip().getClipVO().getType() == 3) {
            return false;
        }
        // 当前位置的最近头尾时间
        int end = 0;
        int begin = 0;
        // Finds the clip containing the playhead. With durations 3000 and 4000, playhead 3500
        // gives begin 3000 and end 7000. A playhead exactly on a boundary counts as the end of the
        // earlier clip.
        for (int i = 0; i < mStoryData.getMediaClipCount(); i++) {
            end += mStoryData.getMediaClip(i).getTrunk(0).getDuration();
            if (mCurrentTime > end) {
                begin = end;
                continue;
            }
            break;
        }
        // A cut needs at least 1000 on both sides: 3500 is refused (500 from the start), while
        // 5000 passes with 2000 on each side.
        if (mCurrentTime - begin < 1000) {
            return false;
        }
        if (end - mCurrentTime < 1000) {
            return false;
        }
        return true;
    }

    public void updatePIPNode(final Addon pipAddon) {
        // Rebuilds the PIP node's attribute from scratch and replaces it, so keys set only by
        // addPIPNode, such as is_pip, are not part of this update.
        Log.d(TAG, "addPIPNode-----------------------------------------");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Attribute pipAttribute = new Attribute();
                PIPAddonInfo pipInfo = (PIPAddonInfo) pipAddon.getAddOnInfo();
                pipAttribute.clean();
                pipAttribute.putString("path", pipInfo.getImageFile());
                pipAttribute.putDouble("time_offset", pipAddon.getBeginTime() * 1000d);
                pipAttribute.putDouble("duration", pipAddon.getLength() * 1000d);
                pipAttribute.putBoolean("hide", !pipAddon.isVisible());
                pipAttribute.putDouble("rotation", -pipInfo.getRotation());

                IntRect nodeRect = getPositionByTime(pipAddon.getBeginTime());
                // Position and size are fractions of the clip rectangle at the start time. With
                // rect (0,437,720,405) and fractions 0.5, 0.25, 0.2, 0.3, the result is x 360, y
                // 538, w 144, h 121.
                pipAttribute.putRect("position", new IntRect((int) (pipInfo.getPositionX() * nodeRect.size.width + nodeRect.origin.x),
                        (int) (pipInfo.getPositionY() * nodeRect.size.height + nodeRect.origin.y), (int) (pipInfo.getPicWidth() * nodeRect.size.width), // 图片宽
                        (int) (pipInfo.getPicHeight() * nodeRect.size.height)));// 图片高
                pipAddon.getNode().setAttribute(pipAttribute.toString());
                Log.d(TAG, "------更新图片参数------" + pipAttribute.toString());
            }
        });
    }

    public void updateSubtitle() {
        // After the subtitle render changes, the engine is re-seeked to the same time and once
        // more shortly after, so the current frame is redrawn.
        subtitleRender.update();
        _seek(getCurrentTime());
        delayAfterSeek();
    }

    /**
     * 更新配乐
     *
     * @param index
     * @param pMusicVO
     */
    public void updateMusic(final int index, final MusicVO pMusicVO) {
        // The range check runs on the caller's thread before queuing, unlike removeMusic, which
        // checks inside the runnable.
        if (index == -1 || mMusicList == null || index >= mMusicList.size()) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Dub dub = mMusicList.get(index);
                Attribute attribute = dub.getmAttribute();
                // For begin 2000, cutBegin 5000 and cutEnd 15000: src_start 5,000,000, dub_start
                // 3,000,000, dub_end 13,000,000 and src_duration 10,000,000.
                attribute.putDouble("src_start", pMusicVO.getCutBeginTime() * 1000d);
                attribute.putDouble("dub_start", (pMusicVO.getCutBeginTime() - pMusicVO.getBeginTime()) * 1000d);
                attribute.putDouble("src_duration", (pMusicVO.getCutEndTime() - pMusicVO.getCutBeginTime()) * 1000d);
                // Looping music measures src_duration up to the loop end instead of the cut end,
                // overwriting the value set just above.
                if (pMusicVO.getLoop()) {
                    attribute.putBoolean("loop", pMusicVO.getLoop());
                    attribute.putDouble("dub_end", (pMusicVO.getCutEndTime() - pMusicVO.getBeginTime()) * 1000d);
                    attribute.putDouble("src_duration", (pMusicVO.getLoopEndTime() - pMusicVO.getCutBeginTime()) * 1000d);
                } else {
                    attribute.putDouble("dub_end", (pMusicVO.getCutEndTime() - pMusicVO.getBeginTime()) * 1000d);
                    attribute.putDouble("src_duration", (pMusicVO.getCutEndTime() - pMusicVO.getCutBeginTime()) * 1000d);
                }
                dub.setAttribute(attribute.toString());
                Log.d("dub_info", attribute.toString());
            }
        });

    }

    /**
     * 更新配音
     *
     * @param index 位置
     * @param vo 音频vo
     */
    public void updateVoice(final int index, final AbsSoundVO vo) {
        // Updates start, length and pitch of an existing voice dub; dub_end and the weight are
        // left as they are.
        if (index == -1 || mDubList == null || index >= mDubList.size()) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Dub dub = mDubList.get(index);
                Attribute attribute = dub.getmAttribute();
                attribute.putDouble("src_start", vo.getCutBeginTime() * 1000d); // 相对于列表的起始时间
                attribute.putDouble("dub_start", (vo.getCutBeginTime() - vo.getBeginTime()) * 1000d);// 相对于线的开始时间
                attribute.putDouble("src_duration", (vo.getCutEndTime() - vo.getCutBeginTime()) * 1000d);
                attribute.putDouble("dub_pitch", vo.getmPitch());
                dub.setAttribute(attribute.toString());
                Log.d("dub_info", attribute.toString());
            }
        });

    }

    /**
     * 更新配音音量
     *
     * @param index 位置
     * @param vo 音频vo
     */
    public void updateVoiceWeight(final int index, final VoiceVO vo) {
        // Voice weights use a 0–100 scale, so 50 becomes 0.5.
        if (index == -1 || mDubList == null || index >= mDubList.size()) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Dub dub = mDubList.get(index);
                Attribute attribute = dub.getmAttribute();
                attribute.putDouble("dub_weight", vo.getWeight() / 100d);
                dub.setAttribute(attribute.toString());
                Log.d("dub_weight", attribute.toString());
            }
        });

    }

    /**
     * 更新配乐音量
     *
     * @param index
     * @param pMusicVO
     */
    public void updateMusicWeight(final int index, final MusicVO pMusicVO) {
        // Same 0–100 to 0–1 conversion as updateVoiceWeight, applied to a music dub.
        if (index == -1 || mMusicList == null || index >= mMusicList.size()) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Dub dub = mMusicList.get(index);
                Attribute attribute = dub.getmAttribute();
                attribute.putDouble("dub_weight", pMusicVO.getWeight() / 100d);
                dub.setAttribute(attribute.toString());
                Log.d("dub_weight", attribute.toString());
            }
        });
    }

    /**
     * Turning this off stops canvas-extent tracking and canvas-change events from then on.
     */
    public void setNeedCalWaterMarkLocal(boolean isNeedCalWaterMarkLocal) {
        this.isNeedCalWaterMarkLocal = isNeedCalWaterMarkLocal;
    }

    /**
     * 更新素材背景音
     *
     * @param index 素材index
     * @param vo trunk值
     */
    public void updateBackgroundWeight(final int index, final TrunkVO vo) {
        // Converts the trunk's 0–100 background weight to the node's 0–1 audio_weight.
        if (index < 0 || mClipNodeList == null || index > mClipNodeList.size() - 1) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Node node = mClipNodeList.get(index);
                Attribute attribute = node.getAttribute();
                attribute.putFloat("audio_weight", vo.getBackgroundWeight() / 100f);
                node.setAttribute(attribute.toString());
                Log.d("src_weight", attribute.toString());
            }
        });
    }

    /**
     * 更新素材速度
     *
     * @param index 素材index
     * @param pVO trunk值
     */
    public void updateSpeed(final int index, final TrunkVO pVO) {
        // Only the node's speed changes; later offsets and mDuration are shifted in this class by
        // updateMediaClipTime, not here.
        if (index < 0 || mClipNodeList == null || index > mClipNodeList.size() - 1) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Node node = mClipNodeList.get(index);
                Attribute attribute = node.getAttribute();
                attribute.putDouble("speed", pVO.getSpeed() <= 0.0 ? 1.0 : pVO.getSpeed());
                node.setAttribute(attribute.toString());
            }
        });
    }

    /**
     * 更新转场
     *
     * @param index 转场index
     * @param vo 转场数据
     */
    public void updateTrans(final int index, final TransferVO vo) {
        // Rewrites an existing transition's type and clip ids. An empty slot is filled by
        // addTrans, which queues a further GL-thread runnable.
        Log.d(TAG, "updateTrans::::::::::" + index + "更新type::::" + vo.getType());
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (index < 0 || index >= mTransList.size()) {
                    return;
                }
                Node node = mTransList.get(index);
                if (node == null) {
                    addTrans(vo);
                    return;
                }
                Node src = mClipNodeList.get(vo.getSrcPosition());
                Node dest = mClipNodeList.get(vo.getDestPosition());

                Attribute attribute = node.getAttribute();
                attribute.putInt("type", vo.getType());
                attribute.putInt(SRC_ID, src.getId());
                attribute.putInt(DEST_ID, dest.getId());
                node.setAttribute(attribute.toString());

                vo.setNode(node);
                Log.d(TAG, "updateTrans" + attribute.toString());
            }
        });
    }

    /**
     * 删除转场
     *
     * @param srcPosition
     */
    public void removeTrans(final int srcPosition) {
        // srcPosition is checked against the story's clip count and then used directly as the
        // position in mTransList.
        if (srcPosition < 0 || srcPosition > mStoryData.getMediaClipCount() - 1) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                deleteTransNode(srcPosition);
            }
        });
    }

    /**
     * @return 当前时间是否在结尾
     */
    public boolean isEndPosition() {
        // Within 5 of mDuration counts as the end; a zero duration never does.
        if (mDuration > 0 && Math.abs(mCurrentTime - mDuration) < 5) {
            return true;
        }
        return false;
    }

    /**
     * 更新MV开始时间和结束时间
     *
     * @param targetIndex 修改后的索材index
     */
    public void updateMediaClipTime(final int targetIndex, final double originSpeed, final MediaClip pMediaClip) {
        // Applies a new trim to one clip node and shifts all later nodes by the change in length,
        // then re-syncs the transitions.
        if (targetIndex < 0 || mClipNodeList == null || targetIndex > mClipNodeList.size() - 1) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                int change = 0;
                for (int i = targetIndex; i < mClipNodeList.size(); i++) {
                    if (i == targetIndex) {
                        Node node = mClipNodeList.get(targetIndex);
                        Attribute attribute = node.getAttribute();
                        TrunkVO trunk = pMediaClip.getTrunk(0);
                        // change is the trunk's current getDuration() minus the length recomputed
                        // from begin and end at originSpeed, less any leading transition. A 0–8000
                        // trim at speed 1 against a duration of 6000 gives −2000.
                        double duration = MathExtend.divide(trunk.getEndTime() - trunk.getBeginTime(), originSpeed);
                        int newDuration = (int) (duration - (trunk.isPreTrans() ? trunk.getTransTime() : 0));
                        change = trunk.getDuration() - newDuration;
                        // Nodes with a duration key get a new duration; trimmed nodes get new
                        // start and end values instead.
                        if (attribute.hasValue("duration")) {
                            attribute.putDouble("duration", ((double) trunk.getEndTime() - trunk.getBeginTime()) * 1000d);
                        } else {
                            attribute.putDouble("start", trunk.getBeginTime() * 1000d);// 裁剪开始
                            attribute.putDouble("end", trunk.getEndTime() * 1000d);// 裁剪结束
                        }
                        node.setAttribute(attribute.toString());// 改变node属性
                        mDuration = (int) MathExtend.add(mDuration, change);
                        setTotalDuration(mDuration);
                    } else {
                        Node node = mClipNodeList.get(i);
                        Attribute attribute = node.getAttribute();
                        // Later offsets move by change ×1000, so −2000 takes 2,000,000 off each,
                        // with no clamping here.
                        double newOffset = MathExtend.add((Double) attribute.getValue("time_offset"),
                                MathExtend.multiply(change, 1000.0));
                        attribute.putDouble("time_offset", newOffset);
                        node.setAttribute(attribute.toString());// 改变node属性
                    }

                }
                updateTransTime();
            }
        });
    }

    public void updateTransTime() {
        // Copies each transition's time_offset from the clip whose id matches its DEST_ID, so
        // transitions follow their destination clip after any retiming.
        for (Node transition : mTransList) {
            Attribute attribute = transition.getAttribute();
            for (Node clip : mClipNodeList) {
                if (clip.getId() == (Integer) attribute.getValue(DEST_ID)) {
                    attribute.putDouble("time_offset", (Double) clip.getAttribute().getValue("time_offset"));
                    transition.setAttribute(attribute.toString());
                    break;
                }
            }
        }
    }

    /**
     * 更新素材顺序
     *
     * @param start 开始的index
     * @param end 结束的index
     */
    public void swap(final int start, final int end) {
        // Moves a node rather than exchanging two: [A,B,C] with start 0 and end 2 becomes [B,C,A].
        if (mClipNodeList == null || mClipNodeList.size() - 1 < start || mClipNodeList.size() - 1 < end) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Node node = mClipNodeList.remove(start);
                mClipNodeList.add(end, node);
                mDuration = 0;
                for (int i = 0; i < mClipNodeList.size(); i++) {
                    Node temp = mClipNodeList.get(i);
                    // Node i is timed from story clip i, so the story must already be in the new
                    // order. With durations 3000 and 2000 and a 1000 leading transition on the
                    // second, the offsets are 0 and 2,000,000.
                    int leadTrand = mStoryData.getMediaClip(i) != null && mStoryData.getMediaClip(i).getTrunk(0).isPreTrans()
                            ? mStoryData.getMediaClip(i).getTrunk(0).getTransTime() : 0;
                    Attribute attribute = temp.getAttribute();
                    attribute.putDouble("time_offset", ((double) mDuration - leadTrand) * 1000d);
                    temp.setAttribute(attribute.toString());
                    if (mStoryData.getMediaClip(i) != null) {
                        mDuration += mStoryData.getMediaClip(i).getTrunk(0).getDuration();
                    }
                    Log.d(TAG, "swap 交换素材位置, 更新time_offset" + mDuration * 1000);
                }
                // Transition data is re-synced only when the order actually changed.
                if (end != start) {
                    updateTransTime();
                    mStoryData.updateTransSrcPosition();
                }
                setTotalDuration(mDuration);
            }
        });
    }

    /**
     * 删除GifImageView对应的Node
     */
    public void removeGifNOde(final Addon gifAddon) {
        // Drops the GIF node from the Director and the list and clears the addon's reference, so
        // later visibility calls skip it.
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Node node = gifAddon.getGifNode();
                if (node != null) {
                    Director.shareDirector().removeTextureItem(node.getId());
                    mGifList.remove(node);
                    gifAddon.setGifNode(null);
                    Log.d(TAG, "删除GIF" + node.getId());
                }
            }
        });

    }

    /**
     * 删除字幕Node
     */
    public void removeSubtitle(final int index) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Removes the subtitle node at the given list position, both from the list and
                // from the Director.
                Node node = mSubtitleList.get(index);
                mSubtitleList.remove(node);
                Director.shareDirector().removeTextureItem(node.getId());
            }
        });
    }

    public void removeSubtitle(Addon addon) {
        // 移除字幕
        subtitleRender.removeAddon(addon);
        // Subtitles are drawn by subtitleRender, so removing one ends with updateSubtitle to
        // redraw the current frame.
        updateSubtitle();
    }

    /**
     * 删除配乐Node
     */
    public void removeMusic(final int musicIndex) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The range check is done on the GL thread, against the list as it is when the
                // runnable runs.
                if (musicIndex < 0 || musicIndex >= mMusicList.size()) {
                    return;
                }
                Dub dub = mMusicList.get(musicIndex);
                Director.shareDirector().removeDub(dub.getId());
                mMusicList.remove(dub);
            }
        });

    }

    /**
     * 删除图片Node
     */
    public void removePIPNOde(final Addon p) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                // The addon's node reference is cleared so setPipAddonVisible and a repeat removal
                // do nothing.
                Node node = p.getNode();
                if (node != null) {
                    Director.shareDirector().removeTextureItem(node.getId());
                    mPIPList.remove(node);
                    p.setNode(null);
                    Log.d(TAG, "删除图片" + node.getId());
                }
            }
        });

    }

    /**
     * 删除要删除视频或图片的Node节点 更新其他Node的时间
     *
     * @param pMediaClip
     */
    public void removeMediaClip(final MediaClip pMediaClip) {
        if (pMediaClip == null) {
            return;
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {

                // Removes the clip's node at the clip's own index, pulls later nodes earlier by
                // its duration and updates transitions, subtitles and canvas extents.
                int deleteId = pMediaClip.getIndex();
                if (deleteId < 0) {
                    return;
                }

                if (mClipNodeList.size() <= 0 || deleteId >= mClipNodeList.size()) {
                    return;
                }
                // 查找包含deleteId的转场
                deleteTransNode(mTransList.indexOf(getTransNode(mClipNodeList.get(deleteId).getId(), DEST_ID)));
                // Transitions that end on and start from this clip are deleted first, while the
                // node is still in the list; deleteTransNode needs it there to resolve the
                // destination by id and to pass its size check.
                deleteTransNode(mTransList.indexOf(getTransNode(mClipNodeList.get(deleteId).getId(), SRC_ID)));
                Node node = mClipNodeList.remove(deleteId);
                Director.shareDirector().removeTextureItem(node.getId());
                // mDuration and later offsets shrink by the trunk duration; an offset of 7,000,000
                // minus 3000 becomes 4,000,000, clamped at 0.
                mDuration -= pMediaClip.getTrunk(0).getDuration();
                // 更新deleteId开始的node的time_offset
                for (int i = deleteId; i < mClipNodeList.size(); i++) {
                    Node node1 = mClipNodeList.get(i);
                    double tempDouble = (Double) node1.getAttribute().getValue("time_offset") / 1000;
                    node1.getAttribute().putDouble("time_offset", Math.max(0, tempDouble - pMediaClip.getTrunk(0).getDuration()) * 1000);
                    node1.setAttribute(node1.getAttribute().toString());
                    Log.d(TAG, "改变node属性  -----" + node1.getAttribute().toString());
                }
                setTotalDuration(mDuration);
                // Refreshes the surface node's duration in mode 2 before the transition offsets
                // are re-synced.
                createOrUpdateSurfaceNode();
                // 转场时间跟随素材变化
                updateTransTime();
                Log.d(TAG, "删除一个node " + pMediaClip.toString());
                // A removed video header also takes its header subtitles out of the subtitle
                // render.
                if (pMediaClip.getClipVO().getType() == 3) {
                    VideoHeaderVO headerVO = (VideoHeaderVO) pMediaClip.getClipVO();
                    // 删除相关的字幕效果
                    for (int index = 0; index < headerVO.addonList.size(); index++) {
                        removeSubtitle(headerVO.addonList.get(index));
                    }
                }

                // Queues a fresh canvas-extent pass, since the removed clip may have been the
                // widest or tallest.
                calWaterMarkLocal();
            }
        });

    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    /**
     * @return 获取视频头
     */
    public MediaClip getVideoHeadeClip() {
        // A header is only recognised at index 0; otherwise null.
        MediaClip mediaClipHeader = mStoryData.getMediaClip(0);
        if (mediaClipHeader.getClipVO().getType() == 3) {
            return mediaClipHeader;
        } else
            return null;
    }

    /**
     * 设置总时长
     */
    private void setTotalDuration(int duration) {
        // The Director receives the duration multiplied by 1000.
        Log.d(TAG, "设置总时长 " + duration);
        Director.shareDirector().setDuration(duration * 1000l);
    }

    private void updateSubtitleNode(Node node, Attribute subtitleAttribute, SubtitleAddonInfo info, Addon addon) {
        // Sets the text attributes, then reads the node's resulting size to centre it horizontally
        // at the top.
        subtitleAttribute.putString("text", info.getText());
        subtitleAttribute.putString("font", "DroidSansFallback");
        subtitleAttribute.putInt("width", 0);
        subtitleAttribute.putInt("height", 0);
        // The font scales with the scene: a 720-wide scene gives size 36.
        subtitleAttribute.putInt("font_size", sceneWidth / 20);
        subtitleAttribute.putInt("algin_mask", 51);
        subtitleAttribute.putColor4F("font_color", RgbaColor.parseColor(info.getColor()));
        subtitleAttribute.putDouble("time_offset", addon.getBeginTime() * 1000d);
        subtitleAttribute.putDouble("duration", addon.getLength() * 1000d);// 单位为毫妙
        subtitleAttribute.putBoolean("hide", !addon.isVisible());
        node.setAttribute(subtitleAttribute.toString());
        int width = node.getWidth();
        int height = node.getHeight();
        // A 300-wide node in a 720 scene sits at x 210, y 0.
        node.setPosition((sceneWidth - width) / 2, 0, width, height);
        Log.d(TAG, width + "/" + height + "------更新字幕------" + subtitleAttribute.toString());
    }

    /**
     * 增加GIFNode节点
     */
    public void addGifNode(final Addon gifAddon) {
        Log.d(TAG, "-------------addGifNode-----------------");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Adds a looping GIF node placed relative to the clip rectangle at its start time.
                Attribute att = new Attribute();
                GifAddonInfo gifAddonInfo = (GifAddonInfo) gifAddon.getAddOnInfo();
                Node node;
                att.putString("path", gifAddonInfo.getGifMovFile());
                att.putDouble("time_offset", gifAddon.getBeginTime() * 1000);
                att.putDouble("duration", gifAddon.getLength() * 1000);
                att.putBoolean("loop", true);
                att.putDouble("rotation", -gifAddonInfo.getRotation());
                att.putBoolean("is_pip", true);
                IntRect nodeRect = getPositionByTime(gifAddon.getBeginTime());
                //按原样式转换
                double gifWidth = gifAddonInfo.getGifHeight() * nodeRect.size.height * gifAddonInfo.getScaleWH();
                // Height is a fraction of the clip height and width follows from it through
                // scaleWH: 0.2 × 405 = 81 high, and ×1.5 gives 121 wide.
                double gifHeight = gifAddonInfo.getGifHeight() * nodeRect.size.height;
                att.putRect("position", new IntRect((int) ((gifAddonInfo.getPositionX() * nodeRect.size.width) + nodeRect.origin.x),
                        (int) ((gifAddonInfo.getPositionY() * nodeRect.size.height) + nodeRect.origin.y), (int) gifWidth, (int) gifHeight));
                try {
                    node = Node.makeNode(17, att);
                    Director.shareDirector().addTextureItem(node.getId(), 2);
                    Log.d(TAG, "-----添加GIF图片" + att.toString());
                    mGifList.add(node);
                    gifAddon.setGifNode(node);
                } catch (ProcessException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                }

            }
        });

    }

    /**
     * 添加图片
     */
    public void addPIPNode(final Addon pipAddon) {
        Log.d(TAG, "addPIPNode-----------------------------------------");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Adds a PIP node visible from the start, positioned like updatePIPNode; the node
                // is kept on the addon and in mPIPList for later updates and removal.
                Node node;
                Attribute pipAttribute = new Attribute();
                PIPAddonInfo pipInfo = (PIPAddonInfo) pipAddon.getAddOnInfo();
                // 清除之前的attribute
                pipAttribute.clean();
                pipAttribute.putString("path", pipInfo.getImageFile());
                double offsetTime1 = pipAddon.getBeginTime() * 1000d;
                pipAttribute.putDouble("time_offset", offsetTime1);
                pipAttribute.putDouble("duration", pipAddon.getLength() * 1000d);
                pipAttribute.putBoolean("hide", false);
                pipAttribute.putBoolean("is_pip", true);
                pipAttribute.putDouble("rotation", -pipInfo.getRotation());

                IntRect nodeRect = getPositionByTime(pipAddon.getBeginTime());
                pipAttribute.putRect("position", new IntRect((int) (pipInfo.getPositionX() * nodeRect.size.width + nodeRect.origin.x),
                        (int) (pipInfo.getPositionY() * nodeRect.size.height + nodeRect.origin.y), (int) (pipInfo.getPicWidth() * nodeRect.size.width), // 图片宽
                        (int) (pipInfo.getPicHeight() * nodeRect.size.height)));// 图片高
                try {
                    node = Node.makeNode(15, pipAttribute);
                    Director.shareDirector().addTextureItem(node.getId(), 2);
                    mPIPList.add(node);
                    pipAddon.setNode(node);
                    Log.d(TAG, "-----添加图片------" + pipAttribute.toString());
                } catch (ProcessException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                }
            }
        });
    }

    /**
     * 更新GIF节点对应的Node
     */
    public void updateGifNode(final Addon gifAddon) {
        Log.d(TAG, "updateGifNode--------------------------------------");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                // Unlike addGifNode, the width here comes from getGifWidth times the clip width,
                // not from the height and scaleWH.
                Attribute gifAttribute = new Attribute();
                GifAddonInfo gifInfo = (GifAddonInfo) gifAddon.getAddOnInfo();
                gifAttribute.clean();
                gifAttribute.putString("path", gifInfo.getGifMovFile());
                gifAttribute.putDouble("time_offset", gifAddon.getBeginTime() * 1000);
                gifAttribute.putDouble("duration", gifAddon.getLength() * 1000);
                gifAttribute.putBoolean("loop", true);
                gifAttribute.putBoolean("hide", !gifAddon.isVisible());
                gifAttribute.putDouble("rotation", -gifInfo.getRotation());
                IntRect nodeRect = getPositionByTime(gifAddon.getBeginTime());
                gifAttribute.putRect("position", new IntRect((int) (gifInfo.getPositionX() * nodeRect.size.width + nodeRect.origin.x),
                        (int) (gifInfo.getPositionY() * nodeRect.size.height + nodeRect.origin.y),
                        (int) (gifInfo.getGifWidth() * nodeRect.size.width), // 图片宽
                        (int) (gifInfo.getGifHeight() * nodeRect.size.height)));// 图片高
                gifAddon.getGifNode().setAttribute(gifAttribute.toString());
                Log.d(TAG, "------更新GIF图片参数------" + gifAttribute.toString());
            }
        });

    }

    /**
     * 设置贴纸可见性
     */
    public void setGifAddonVisible(final Addon gifAddon) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                // Only the hide flag changes; nothing happens when the GIF node was never created
                // or was already removed.
                if (gifAddon.getGifNode() != null) {
                    Node node = gifAddon.getGifNode();
                    Attribute attribute = node.getAttribute();
                    attribute.putBoolean("hide", !gifAddon.isVisible());
                    node.setAttribute(attribute.toString());
                    Log.d(TAG, "---设置GIF可见性 gifAddon=" + gifAddon.isVisible());
                }
            }
        });
    }

    /**
     * 设置图片可见性
     */
    public void setPipAddonVisible(final Addon pipAddon) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                // Same hide toggle for a PIP node.
                if (pipAddon.getNode() != null) {
                    Node node = pipAddon.getNode();
                    Attribute attribute = node.getAttribute();
                    attribute.putBoolean("hide", !pipAddon.isVisible());
                    node.setAttribute(attribute.toString());
                    Log.d(TAG, "---设置图片可见性 PIPAddon=" + pipAddon.isVisible());
                }
            }
        });
    }

    /***
     * 设置字幕是否可见
     *
     * @param pSubtitleAddon
     */
    public void setSubtitleVisible(final Addon pSubtitleAddon) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                // Same hide toggle for a subtitle addon's node.
                if (pSubtitleAddon.getNode() != null) {
                    Node node = pSubtitleAddon.getNode();
                    Attribute attribute = node.getAttribute();
                    attribute.putBoolean("hide", !pSubtitleAddon.isVisible());
                    node.setAttribute(attribute.toString());
                    Log.d(TAG, "---设置字幕可见性 pSubtitleAddon=" + pSubtitleAddon.isVisible());
                }
            }
        });
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void changeRotation(int rotate) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    public boolean isEnd() {
        // True only between completion and the next seek or tick.
        return playOverNoSeek;
    }

    public int getClipTimeOffSet(int index) {
        double duration = 0;
        // Same conversion as getPreMediaClipDuration; an out-of-range index gives 0 instead of
        // logging.
        if (index >= 0 && index < mClipNodeList.size() && mClipNodeList.get(index) != null) {
            duration = (Double) mClipNodeList.get(index).getAttribute().getValue("time_offset");
            return (int) duration / 1000;
        }
        return 0;
    }

    public int getClipEndtime(int index) {
        return 0;
    }

    /**
     * 增加配乐
     */
    public void addMusic(final MusicVO pMusicVO) {
        Log.d(TAG, "addMusic  -----------------------------------------");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Builds a music dub with the same timing rules as updateMusic plus the path and
                // weight; the dub is kept in mMusicList so update and remove can find it by index.
                Attribute attribute = new Attribute();
                attribute.putDouble("src_start", pMusicVO.getCutBeginTime() * 1000d);
                attribute.putString("dub_name", pMusicVO.getPath());
                attribute.putDouble("dub_start", (pMusicVO.getCutBeginTime() - pMusicVO.getBeginTime()) * 1000d);
                attribute.putDouble("src_duration", (pMusicVO.getCutEndTime() - pMusicVO.getCutBeginTime()) * 1000d);
                attribute.putDouble("dub_weight", pMusicVO.getWeight() / 100d);
                if (pMusicVO.getLoop()) {
                    attribute.putBoolean("loop", pMusicVO.getLoop());
                    attribute.putDouble("dub_end", (pMusicVO.getCutEndTime() - pMusicVO.getBeginTime()) * 1000d);
                    attribute.putDouble("src_duration", (pMusicVO.getLoopEndTime() - pMusicVO.getCutBeginTime()) * 1000d);
                } else {
                    attribute.putDouble("dub_end", (pMusicVO.getCutEndTime() - pMusicVO.getBeginTime()) * 1000d);
                    attribute.putDouble("src_duration", (pMusicVO.getCutEndTime() - pMusicVO.getCutBeginTime()) * 1000d);
                }
                try {
                    Dub dub = Dub.makeDub(attribute);
                    Director.shareDirector().addDub(dub.getId());
                    Log.d("dub_info", attribute.toString());
                    mMusicList.add(dub);
                    Log.d(TAG, "添加音乐 " + attribute.toString());
                } catch (ConfigException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                }

            }
        });
    }

    /**
     * 增加配音
     */
    public void addVoice(final VoiceVO vo) {
        Log.d(TAG, "addVoice-----------------------------------------");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Voice dub_end is cutEnd − cutBegin, unlike music, where it is measured from the
                // dub's begin time.
                Attribute attribute = new Attribute();
                attribute.putDouble("src_start", vo.getCutBeginTime() * 1000d);
                attribute.putString("dub_name", vo.getPath());
                attribute.putDouble("dub_start", (vo.getCutBeginTime() - vo.getBeginTime()) * 1000d);
                attribute.putDouble("src_duration", (vo.getCutEndTime() - vo.getCutBeginTime()) * 1000d);
                attribute.putDouble("dub_weight", vo.getWeight() / 100d);
                attribute.putDouble("dub_end", (vo.getCutEndTime() - vo.getCutBeginTime()) * 1000d);
                attribute.putDouble("dub_pitch", vo.getmPitch());
                try {
                    Dub dub = Dub.makeDub(attribute);
                    Director.shareDirector().addDub(dub.getId());
                    Log.d("dub_all_info", vo.allInfo());
                    Log.d("dub_info", attribute.toString());
                    mDubList.add(dub);
                    Log.d(TAG, "------添加配音------" + attribute.toString());
                } catch (ConfigException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                }
            }
        });
    }

    /** 添加字幕 */
    public void addSubtitle(final Addon addon) {
        Log.d(TAG, "addSubtitle--------------------------------------");
        // Subtitles are not engine nodes here; subtitleRender draws them through the addon surface
        // or the surface node.
        subtitleRender.addSubtitleAddon(addon);
    }

    public int getSceneWidth() {
        return sceneWidth;
    }

    public int getSceneHeight() {
        return sceneHeight;
    }

    public boolean isBackGround() {
        return mToBackground;
    }

    public void onPause() {
        // Releases everything and marks the object as backgrounded so onResume knows to rebuild.
        Log.d(TAG, "----------------EditRenderObject onPause ");
        release();
        mToBackground = true;
    }

    public void onResume() {
        // Rebuilds in mode 3 with the temp output path, whatever mode was used at construction,
        // then re-attaches the surfaces. Nodes cleared by release are not re-added here.
        if (mToBackground) {
            Log.d(TAG, "----------------EditRenderObject onResume ");
            initParameter(3, AppDirectory.getTempPath().getAbsolutePath() + "out.mp4");
            LibraryPathProvider.getInstance().fromBackground();
            mToBackground = false;
            initUI();
        }
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void release() {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Resets playback state and clears every node and dub list on the GL thread; the
                // draw-listener, provider and view teardown below happen on the caller's thread.
                mStatus = Status.IDLE;
                mRotation = -1;
                mDuration = 0;
                mCurrentTime = 0;
                Log.d(TAG, "----------------EditRenderObject release ");
                LibraryPathProvider.getInstance().unregisterOnInitListener(initListener);
                LibraryPathProvider.getInstance().unregisterOnSeekCompletedListener(seekListener);
                // The list is taken once: the story may release its data on the calling thread
                // while this runs.
                List<MediaClip> clips = mStoryData.getMediaList();
                for (int i = 0; clips != null && i < clips.size(); i++) {
                    clips.get(i).setEffectFilter(null);
                }
                // 删除转场
                if (mTransList != null) {
                    // Only transition textures are removed from the Director here; the other lists
                    // are just cleared.
                    for (Node node : mTransList) {
                        if (node == null) {
                            continue;
                        }
                        Director.shareDirector().removeTextureItem(node.getId());
                    }
                }

                mClipNodeList.clear();
                mDubList.clear();
                mSubtitleList.clear();
                mMusicList.clear();
                mPIPList.clear();
                mGifList.clear();
                mTransList.clear();
                subtitleRender.clear();

            }
        });
        // Unregistering a null surfaceNode is possible when it was never created, for example
        // outside mode 2.
        OnDrawListenerRegistry.getInstance().unregisterOnDrawListener(surfaceNode);
        surfaceNode = null;
        LibraryPathProvider.getInstance().release();
        // The GL view is detached so a later initUI can add it again.
        if (mGLSurfaceView != null) {
            ((ViewGroup) mGLSurfaceView.getParent()).removeView(mGLSurfaceView);
            mGLSurfaceView=null;
        }

    }

    public void setFilter(final MediaClip pMediaClip) {
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rebuilds the filter attribute from the clip's filter type and applies it to
                    // the clip's existing effect; a clip without an effect is left unchanged.
                    Attribute attribute = FilterAttrsFactory.makeFilterAttrsByType(mContext, pMediaClip.getFilterVO().filterType);
                    Effect eft = pMediaClip.getFilterEffect();
                    if (eft != null) {
                        Log.d(TAG, "添加了滤镜---" + pMediaClip.getFilterVO().filterType);
                        eft.setAttribute(attribute.toString());
                    }
                } catch (ExportException e) {
                    e.printStackTrace();
                    dispatchEvent(mErrorEvent);
                }

            }
        });
    }

    /**
     * 只被surfaceview的播放器调用
     */
    private void createOrUpdateSurfaceNode() {
        // Acts only in mode 2. The first call creates a full-scene blended node whose drawing is
        // delegated to subtitleRender; later calls just extend its duration to mDuration ×1000.
        if (parameter.mMode != 2) {
            return;
        }
        Attribute subtitleAttribute;
        if (surfaceNode == null) {
            subtitleAttribute = new Attribute();
            subtitleAttribute.putDouble("time_offset", 0);
            subtitleAttribute.putBoolean("blend", true);
            subtitleAttribute.putDouble("duration", getDuration() * 1000d);
            subtitleAttribute.putRect("position", new IntRect(0, 0, sceneWidth, sceneHeight));
            try {
                surfaceNode = Node.makeNode(8, subtitleAttribute);
            } catch (ProcessException e) {
                e.printStackTrace();
                return;
            }
            OnDrawListenerRegistry.getInstance().registerOnDrawListener(surfaceNode, subtitleRender);
            Director.shareDirector().addTextureItem(surfaceNode.getId(), 3);
        } else {
            subtitleAttribute = surfaceNode.getAttribute();
            subtitleAttribute.putDouble("duration", getDuration() * 1000d);
            surfaceNode.setAttribute(subtitleAttribute.toString());

        }
        Log.v("addSurface", "addSurface");

    }

    private void initAddonSurface() {
        if (addonSurfaceView != null && addonSurfaceView.getParent() != null) {
            ((ViewGroup) addonSurfaceView.getParent()).removeView(addonSurfaceView);
        }
        // A new overlay surface is created each time and its old instance detached, so onResume
        // does not stack overlays.
        addonSurfaceView = new AddonSurfaceView(mContext);
        addonSurfaceView.setListener(new AddonSurfaceView.DrawListener() {

            @Override
            public void onDraw(Surface surface) {
                if (subtitleRender == null) {
                    return;
                }
                // Draws subtitles at the playhead converted to engine units.
                subtitleRender.onDraw(null, surface, getCurrentTime()*1000);
            }
        });

        // The overlay is set as a media overlay before it is added and on top after, so it sits
        // above the GL surface.
        addonSurfaceView.setZOrderMediaOverlay(true);

        mClipScene.addView(addonSurfaceView);
        addonSurfaceView.setZOrderOnTop(true);
    }
}
