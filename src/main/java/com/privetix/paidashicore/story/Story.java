/*
 * Keeps one editing session's data model (StoryData) and its preview renderer (EditRenderObject)
 * in step, and stores and reloads both through the StoryWorkCenter singleton. Most add and remove
 * calls change StoryData first and then mirror the change into the renderer, which was built
 * around that same StoryData instance. loadStory rebuilds a work from the database in a fixed
 * order (clips with their filters, then subtitle, picture-in-picture and gif addons, music, voices
 * and transitions) and seeks to 0. saveStory deletes every stored row of the work and writes it
 * again from StoryData. restoreRenderData and backStory replay data into the renderer, and
 * saveVideoToLocal runs a VideoMaker export that the stop methods can end.
 */
package com.privetix.paidashicore.story;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.FrameLayout;

import com.privetix.meditor.utils.FileUtils;
import com.privetix.common.ui.ToastUtil;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.media.gif.GifUtils;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.util.VideoMaker;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Both constructors build a fresh StoryData and the renderer bound to it, so the other methods use
 * these two fields without null checks.
 */
public class Story {
    /**
     * Passed as the third argument to the renderer's positional addMediaClip when a clip is
     * inserted at an index.
     */
    public static final int ADD_CLIP_TYPE = 0x01;
    private static final String TAG = "Story";
    /**
     * Replaced only by createScene, which runs only from the constructors; closeStory and newStory
     * clear or release it but keep the reference.
     */
    private StoryData mStoryData;
    /**
     * Built once in createScene with the current mStoryData, so renderer and Story share one data
     * object.
     */
    private EditRenderObject mMediaRenderObject;
    private Context mContext;
    // 用来获取数据库信息
    private StoryWorkCenter mStoryWorkCenter;
    /**
     * Container view handed to the renderer at construction.
     */
    public FrameLayout stage;
    /**
     * Forwarded to VideoMaker by saveVideoToLocal, so it must be set through setHasWaterMark
     * before an export starts.
     */
    private boolean hasWaterMark = false;

    /**
     * Preview size is used only when the renderer is constructed.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;

    private boolean mediaRectInitFlag;

    // 创建story 调用该方法

    public Story(Context context, FrameLayout stage, int mPreviewWidth, int mPreviewHeight) {
        mContext = context;
        this.stage = stage;
        this.mPreviewWidth = mPreviewWidth;
        this.mPreviewHeight = mPreviewHeight;
        mStoryWorkCenter = StoryWorkCenter.getInstance();
        // Runs last because createScene reads stage and the preview size from the fields set
        // above.
        this.createScene();
    }

    /**
     * Same as the other constructor, except that mode is forwarded to the EditRenderObject
     * constructor.
     */
    public Story(Context context, int mode, FrameLayout stage, int mPreviewWidth, int mPreviewHeight) {
        mContext = context;
        this.stage = stage;
        this.mPreviewWidth = mPreviewWidth;
        this.mPreviewHeight = mPreviewHeight;
        mStoryWorkCenter = StoryWorkCenter.getInstance();
        this.createScene(mode);
    }

    /**
     * Parses the stored info string into a GifAddonInfo, registers it in StoryData as type 5 (the
     * type loadStory queries for gif rows) with the stored begin and end times, keeps the stored
     * id, then adds the gif node to the renderer.
     */
    private void addGifAddonFromTable(AddOnVOTable addonVO) {
        GifAddonInfo info = new GifAddonInfo();
        info.parse(addonVO.getAddInfo());
        Addon addon = this.addAddon(5, info, addonVO.getBeginTime(), addonVO.getEndTime());
        addon.setId(addonVO.getId());
        mMediaRenderObject.addGifNode(addon);
    }

    /**
     * Same steps as the gif helper, but with PIPAddonInfo, addon type 2 and a picture-in-picture
     * node.
     */
    private void addPIPAddonFromTable(AddOnVOTable addonVO) {
        PIPAddonInfo info = new PIPAddonInfo();
        info.parse(addonVO.getAddInfo());
        Addon addon = this.addAddon(2, info, addonVO.getBeginTime(), addonVO.getEndTime());
        addon.setId(addonVO.getId());
        mMediaRenderObject.addPIPNode(addon);
    }

    /**
     * Records the addon only in StoryData; callers that want it shown must add the matching node
     * to the renderer themselves, as the table helpers do.
     */
    public Addon addAddon(int type, AddonInfo info, int beginTime, int endTime) {
        Addon addon = new Addon(type, info);
        addon.setBeginTime(beginTime);
        addon.setEndTime(endTime);
        mStoryData.addAddon(addon);
        return addon;
    }

    // 添加素材
    public MediaClip addMediaClip(AbsClipVO absClipVO, TrunkVO trunkVO) {
        List<TrunkVO> trunkVOList = new ArrayList<>();
        trunkVOList.add(trunkVO);
        MediaClip newClip = createMediaClip(absClipVO, trunkVOList);
        if (newClip == null) {
            return null;
        }
        mStoryData.addMediaClip(newClip);
        trunkVO.setClipId(newClip.getClipVO().getId());
        trunkVO.setClipType(newClip.getClipVO().getType());
        Log.d("####", "添加clip   " + trunkVO.toString());
        mMediaRenderObject.addMediaClip(newClip);
        return newClip;
    }

    /**
     * Inserts at position instead of appending. If position is below the current clip count, the
     * clip now at that index gets the new clip in front of it, so its preceding transition is
     * removed first. Example: with 3 clips and position 1, the transition before clip 1 (between
     * clips 0 and 1) goes. When position is at or past the end, nothing is removed. The removal
     * happens before the clip is built, so it also stays in effect when null is returned.
     */
    public MediaClip addMediaClip(int position, AbsClipVO absClipVO, TrunkVO trunkVO) {
        List<TrunkVO> trunkVOList = new ArrayList<>();
        trunkVOList.add(trunkVO);

        if (mStoryData.getMediaList().size() > position) {
            // 插入片段的时候把影响的转场特效去掉
            MediaClip mediaClip = mStoryData.getMediaList().get(position);
            TransferVO trans = mediaClip.getPreTransferVO();
            removeTrans(trans);
        }

        MediaClip newClip = createMediaClip(absClipVO, trunkVOList);
        if (newClip == null) {
            return null;
        }

        trunkVO.setClipId(newClip.getClipVO().getId());
        trunkVO.setClipType(newClip.getClipVO().getType());
        mStoryData.addMediaClip(position, newClip);
        // Uses the positional renderer call with ADD_CLIP_TYPE.
        mMediaRenderObject.addMediaClip(position, newClip, ADD_CLIP_TYPE);
        return newClip;
    }

    /**
     * Clip types 1, 2 and 3 each build a MediaClip bound to the renderer and attach the trunks;
     * any other type yields null. Only type 1 catches exceptions, where a failure in construction
     * or addTrunks leaves the result null. For types 2 and 3 exceptions reach the caller.
     */
    private MediaClip createMediaClip(AbsClipVO absClipVO, List<TrunkVO> trunkVOList) {
        int type = absClipVO.getType();
        MediaClip mMediaClip = null;
        if (1 == type) {
            // 创建或添加片段失败时返回 null
            try {
                MediaClip videoClip = new MediaClip(mMediaRenderObject, absClipVO);
                videoClip.addTrunks(trunkVOList);
                mMediaClip = videoClip;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (2 == absClipVO.getType()) {
            mMediaClip = new MediaClip(mMediaRenderObject, absClipVO);
            mMediaClip.addTrunks(trunkVOList);
        } else if (3 == absClipVO.getType()) {
            mMediaClip = new MediaClip(mMediaRenderObject, absClipVO);
            mMediaClip.addTrunks(trunkVOList);
        }
        return mMediaClip;
    }

    // 添加音乐
    public void addMusic(MusicVO musicVO) {
        mStoryData.addMusicVO(musicVO);
        getEditRenderObject().addMusic(musicVO);

    }

    // 添加片段之间的转场
    public void addTrans(TransferVO transferVO, int insertPosition) {
        mStoryData.addTrans_2(transferVO, insertPosition);
        getEditRenderObject().addTrans(transferVO);
    }

    // 添加旁白
    public void addVoice(VoiceVO voiceVO) {
        mStoryData.addVoiceVO(voiceVO);
        getEditRenderObject().addVoice(voiceVO);
    }

    // 玩啊的页面返回之后 还原 rendener 里面的数据
    public boolean backStory(StoryData backData) {
        try {
            mStoryData.clear();
            VideoWork videoWork = backData.getWork();

            List<MediaClip> mediaList = backData.getMediaList();
            MediaClip mediaClipTemp = null;
            mStoryData.setWork(backData.getWork());
            if (mediaList == null) {
                return false;
            }
            int clipCount = mediaList.size();
            for (int i = 0; i < clipCount; i++) {
                MediaClip mediaClip = mediaList.get(i);
                mStoryData.addMediaClip(mediaClip);
                mMediaRenderObject.addMediaClip(mediaClip);
                // A muted work sets each clip's volume to 0 on both channels.
                if (videoWork != null && videoWork.isMute()) {
                    mediaClip.getMediaEntity().setVolume(0, 0);
                }
                // Only the first clip sets the work's thumbnail.
                if (mediaClipTemp == null) {
                    if (videoWork != null) {
                        videoWork.setThumbPath(mediaClip.getClipVO().getThumb());
                    }
                    mediaClipTemp = mediaClip;
                }

                // A clip's filter is re-applied only when the filter's clip index equals the
                // clip's own index.
                if (mediaClip.getFilterVO() != null) {
                    if (mediaClip.getIndex() == mediaClip.getFilterVO().getClipIndex()) {
                        mMediaRenderObject.setFilter(mediaClip);
                    }

                }

            }

            // These lists are not null-checked here as they are in restoreRenderData; a null list
            // throws and the catch returns false.
            List<Addon> subTitleAddonList = backData.getSubtitleAddonList();
            int subtitleAddonCount = subTitleAddonList.size();
            for (int i = 0; i < subtitleAddonCount; i++) {
                Addon addon = subTitleAddonList.get(i);
                mStoryData.addAddon(addon);
                mMediaRenderObject.addSubtitle(addon);
            }
            List<Addon> pipAddonList = backData.getmPIPList();
            for (Addon addon : pipAddonList) {
                mStoryData.addAddon(addon);
                mMediaRenderObject.addPIPNode(addon);
            }
            List<Addon> gifAddonList = backData.getmGifList();
            for (Addon addon : gifAddonList) {
                mStoryData.addAddon(addon);
                mMediaRenderObject.addGifNode(addon);
            }
            List<MusicVO> musicList = backData.getMusicList();
            for (MusicVO musicVO : musicList) {
                mStoryData.addMusicVO(musicVO);
                mMediaRenderObject.addMusic(musicVO);
            }
            List<VoiceVO> voiceList = backData.getVoiceList();
            for (VoiceVO voiceVO : voiceList) {
                mStoryData.addVoiceVO(voiceVO);
                mMediaRenderObject.addVoice(voiceVO);
            }
            List<TransferVO> transferVOList = backData.getmTransList();
            for (TransferVO transferVO : transferVOList) {
                mStoryData.addTrans(transferVO);
                mMediaRenderObject.addTrans(transferVO);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the row's own type instead of a fixed one; loadStory only passes rows it queried as
     * type 1.
     */
    private void addSubtitleAddon(AddOnVOTable addonVO) {
        SubtitleAddonInfo info = new SubtitleAddonInfo();
        info.parse(addonVO.getAddInfo());
        Addon addon = this.addAddon(addonVO.getType(), info, addonVO.getBeginTime(), addonVO.getEndTime());
        addon.setId(addonVO.getId());
        mMediaRenderObject.addSubtitle(addon);
    }

    // 清除滤镜
    public void clearAllFilters() {
        for (MediaClip mediaClip : mStoryData.getMediaList()) {
            mediaClip.clearFilter();
        }
        try {
            mStoryWorkCenter.deleteFilterByWorkId(mStoryData.getWorkId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 清除旁白
    public void clearAllVoice() {
        List<VoiceVO> voiceVOList = mStoryData.getVoiceList();
        for (VoiceVO voiceVO : voiceVOList) {
            File file = new File(voiceVO.getPath());
            if (file.exists()) {
                file.delete();
            }
            try {
                StoryWorkCenter.getInstance().deleteVoiceVO(voiceVO);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        mStoryData.clearVoices();
    }

    // 清楚story  释放资源
    public void closeStory() {
        if (mStoryData == null) {
            return;
        }
        if (!this.mMediaRenderObject.isBackGround()) {
            this.mMediaRenderObject.release();
        }
        if (this.mStoryData == null) {
            return;
        }
        if (this.mStoryData.getSubtitleAddonList() != null) {
            for (Addon a : this.mStoryData.getSubtitleAddonList()) {
                a.release();
            }
        }
        this.mStoryData.clearVoices();
        this.mStoryData.release();
    }

    // 创建渲染场景
    private void createScene() {
        mStoryData = new StoryData();
        if (mMediaRenderObject == null) {
            mMediaRenderObject = new EditRenderObject(this.stage, mStoryData, mPreviewWidth, mPreviewHeight);
        }
    }

    // 按指定模式创建渲染场景
    private void createScene(int mode) {
        mStoryData = new StoryData();
        if (mMediaRenderObject == null) {
            mMediaRenderObject = new EditRenderObject(mode, this.stage, mStoryData, mPreviewWidth, mPreviewHeight);
        }
    }

    // 返回 renderObject
    public EditRenderObject getEditRenderObject() {
        return mMediaRenderObject;
    }

    // 返回 storyData
    public StoryData getStoryData() {
        return mStoryData;
    }

    /**
     * Non-null only while an export is live: set in saveVideoToLocal and set back to null on
     * failure, completion or either stop method.
     */
    private VideoMaker videoMaker;

    public VideoMaker getVideoMaker() {
        return videoMaker;
    }

    // 获取 work
    public VideoWork getWork() {
        // Null-safe: returns null when there is no data.
        return this.mStoryData != null ? this.mStoryData.getWork() : null;
    }

    // 是否正在播放
    public boolean isPlaying() {
        return mMediaRenderObject.isPlaying();
    }

    // 从数据库里面获取数据
    public boolean loadStory(int workId) throws SQLException {
        VideoWork work = (VideoWork) mStoryWorkCenter.getWorkByWorkId(workId, 1);
        mStoryData.setWork(work);
        List<AbsClipVO> clipVOList = mStoryWorkCenter.getMediaClipVOs(workId);
        if (clipVOList == null) {
            return false;
        }
        MediaClip mediaClipTemp = null;
        // All filters of the work are read once and matched against each clip below.
        List<FilterVO> filterVOList = mStoryWorkCenter.getFilters(work.getWorkId());
        int clipVoCount = clipVOList.size();
        for (int i = 0; i < clipVoCount; i++) {
            AbsClipVO clipVO = clipVOList.get(i);
            if (!FileUtils.exists(clipVO.getPath())) {
                return false;
            }
            // Trunks are read per clip using the clip's position i, the same index saveStory
            // stores them under.
            List<TrunkVO> trunkVOList = mStoryWorkCenter.getMediaClipTrunks(workId, clipVO.getId(), clipVO.getType(), i);
            // With no stored trunks, one trunk from 0 to the clip's full duration is used, so a
            // clip always has a first trunk.
            if (trunkVOList.size() == 0) {
                trunkVOList = new ArrayList<>();
                TrunkVO mainTrunkVO = new TrunkVO(0, clipVO.getDuration());
                trunkVOList.add(mainTrunkVO);
            }
            MediaClip mediaClip = createMediaClip(clipVO, trunkVOList);
            if (mediaClip == null) {
                return false;
            }
            mStoryData.addMediaClip(mediaClip);
            mMediaRenderObject.addMediaClip(mediaClip);
            if (work != null && work.isMute()) {
                mediaClip.getMediaEntity().setVolume(0, 0);
            }
            // The first clip's thumbnail becomes the work's thumbnail.
            if (mediaClipTemp == null) {
                work.setThumbPath(clipVO.getThumb());
                mediaClipTemp = mediaClip;
            }

            //视频滤镜
            for (FilterVO filterVO : filterVOList) {
                if (mediaClip.getIndex() == filterVO.getClipIndex()) {
                    mediaClip.setFilterVO(filterVO);
                    mMediaRenderObject.setFilter(mediaClip);
                }
            }

        }

        // Addon types 1, 2 and 5 match the types used by the subtitle, picture-in-picture and gif
        // helpers.
        List<AddOnVOTable> addOnVOList = mStoryWorkCenter.getAddonsByType(workId, 1);
        for (AddOnVOTable addonVOTable : addOnVOList) {
            addSubtitleAddon(addonVOTable);
        }
        List<AddOnVOTable> pipAddonVOList = mStoryWorkCenter.getAddonsByType(workId, 2);
        for (AddOnVOTable addonVOTable : pipAddonVOList) {
            addPIPAddonFromTable(addonVOTable);
        }
        List<AddOnVOTable> gifAddonVOList = mStoryWorkCenter.getAddonsByType(workId, 5);
        for (AddOnVOTable addonVOTable : gifAddonVOList) {
            addGifAddonFromTable(addonVOTable);
        }
        List<MusicVO> musicVOList = mStoryWorkCenter.getMusics(workId);
        for (MusicVO musicVO : musicVOList) {
            addMusic(musicVO);
        }
        List<VoiceVO> voiceVOList = mStoryWorkCenter.getVoices(workId);
        for (VoiceVO voiceVO : voiceVOList) {
            addVoice(voiceVO);
        }
        // Transitions come last, once every clip exists, and each one is inserted at its source
        // clip position.
        List<TransferVO> transList = mStoryWorkCenter.getTrans(workId);
        for (TransferVO transVO : transList) {
            addTrans(transVO, transVO.getSrcPosition());
        }
        // Moves the preview back to the start after the rebuild.
        mMediaRenderObject.seek(0);
        return true;
    }

    // 暂停播放
    public void mediaPause() {
        mMediaRenderObject.pause();
    }

    // 开始播放
    public void mediaPlay() {
        mMediaRenderObject.play();
    }

    // 清空从新来
    public void newStory() {
        this.mStoryData.clear();
    }

    // 页面暂停
    public void onPause() {
        mMediaRenderObject.onPause();
    }

    // 页面重启
    public void onResume() {
        boolean fromBackground = mMediaRenderObject.isBackGround();
        mMediaRenderObject.onResume();
        if (fromBackground) {
            restoreRenderData();
        }
    }

    /**
     * Changes StoryData only; the renderer still shows the addon unless the caller removes its
     * node.
     */
    public boolean removeAddon(Addon addon) {
        return mStoryData.removeAddon(addon);
    }

    // 删除clip前后的转场数据
    public void removeClipTrans(MediaClip mediaClip) {
        if (mediaClip == null) {
            return;
        }
        TransferVO preTransferVO = mediaClip.getPreTransferVO();
        TransferVO afterTransferVO = mediaClip.getAfterTransferVO();
        mStoryData.removeTrans_2(preTransferVO);
        mStoryData.removeTrans_2(afterTransferVO);
    }

    /**
     * The node leaves the renderer first, then the addon leaves StoryData.
     */
    public void removeGifAddon(Addon addon) {
        this.mMediaRenderObject.removeGifNOde(addon);
        this.mStoryData.removeAddon(addon);
    }

    /**
     * An index with no clip returns false. Otherwise only StoryData changes: the renderer, addons
     * and transitions are left as they are.
     */
    public boolean removeMediaClip(int index) {
        MediaClip mediaClip = mStoryData.getMediaClip(index);
        if (mediaClip != null) {
            return mStoryData.removeMediaClip(mediaClip);
        }
        return false;
    }

    /**
     * Full removal: renderer first, then any addons owned by a type 3 clip, then its transitions,
     * then the clip itself. After the clip list has shrunk, StoryData is asked to update the
     * transitions' source positions. Null returns false.
     */
    public boolean removeMediaClip(MediaClip mediaClip) {
        if (mediaClip == null) {
            return false;
        }
        Log.d("####", "删除clip  " + mediaClip.toString());
        mMediaRenderObject.removeMediaClip(mediaClip);
        if (mediaClip.getClipVO().getType() == 3) {

            // The cast relies on type 3 clips carrying a VideoHeaderVO.
            VideoHeaderVO headerVO = (VideoHeaderVO) mediaClip.getClipVO();
            for (int i = 0; i < headerVO.addonList.size(); i++) {
                removeAddon(headerVO.addonList.get(i));
            }
        }
        removeClipTrans(mediaClip);
        boolean flg = mStoryData.removeMediaClip(mediaClip);
        mStoryData.updateTransSrcPosition();
        return flg;
    }

    /**
     * Goes through removeTrans for both transitions, so clip links, trunk flags, StoryData and the
     * renderer are all updated; a null transition is skipped there.
     */
    public void removeMediaClipTrans(MediaClip mediaClip) {
        if (mediaClip == null) {
            return;
        }
        TransferVO preTransferVO = mediaClip.getPreTransferVO();
        removeTrans(preTransferVO);
        TransferVO afterTransferVO = mediaClip.getAfterTransferVO();
        removeTrans(afterTransferVO);
    }

    public void removePipAddon(Addon addon) {
        this.mMediaRenderObject.removePIPNOde(addon);
        this.mStoryData.removeAddon(addon);

    }

    public void removeSubtitle(Addon addon) {
        this.mMediaRenderObject.removeSubtitle(addon);
        removeAddon(addon);
    }

    /**
     * Ignores null. It looks up the transition's position in the data list and removes it only
     * when that position is from 0 up to the list size; a negative position skips removal.
     */
    public void removeTrans(TransferVO transferVO) {
        if (transferVO == null) {
            return;
        }
        if (mStoryData != null && mStoryData.getTransPosition(transferVO) >= 0 && mStoryData.getTransPosition(transferVO) <= mStoryData.getmTransList().size()) {
            int insertPosition = mStoryData.getTransPosition(transferVO);
            removeTrans(transferVO, insertPosition);
        }
    }

    /**
     * srcPosition must leave a following clip, so its valid range is 0 to clipCount - 2. Example:
     * with 3 clips, 0 and 1 pass and 2 is rejected. Both neighbouring clips drop their links,
     * their first trunks drop their transition flags, the data list drops the transition, and the
     * renderer removes the entry at insertPosition rather than at srcPosition.
     */
    public void removeTrans(TransferVO transferVO, int insertPosition) {
        int srcPosition = transferVO.getSrcPosition();
        if (srcPosition < 0 || srcPosition >= mStoryData.getMediaClipCount() - 1) {
            return;
        }
        MediaClip mediaClip = mStoryData.getMediaClip(srcPosition);
        MediaClip mediaClip1 = mStoryData.getMediaClip(srcPosition + 1);
        if (mediaClip == null || mediaClip1 == null) {
            return;
        }
        mediaClip.setAfterTransferVO(null);
        mediaClip1.setPreTransferVO(null);
        mediaClip.getTrunk(0).setAfterTrans(false);
        mediaClip1.getTrunk(0).setPreTrans(false);
        mStoryData.removeTrans(transferVO);
        mMediaRenderObject.removeTrans(insertPosition);
    }

    /**
     * The voice always leaves StoryData and its file is deleted if present. The database row is
     * deleted only when a work exists, and a SQL failure is only logged.
     */
    public void removeVoiceVO(VoiceVO voiceVO) {
        mStoryData.removeVoiceVO(voiceVO);
        File file = new File(voiceVO.getPath());
        if (file.exists()) {
            file.delete();
        }
        try {
            if (mStoryData.getWork() != null) {
                StoryWorkCenter.getInstance().deleteVoiceVO(voiceVO);
            } else {
                return;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将mStoryData数据重新渲染到界面
     */
    public void restoreRenderData() {
        int mediaClipCount = mStoryData.getMediaClipCount();
        //视频
        MediaClip mediaClip;
        for (int i = 0; i < mediaClipCount; i++) {
            mediaClip = mStoryData.getMediaClip(i);
            this.mMediaRenderObject.addMediaClip(mStoryData.getMediaClip(i));
            // Each clip's effect filter is reset to null, and a stored FilterVO is then applied
            // again through the renderer.
            mStoryData.getMediaClip(i).setEffectFilter(null);
            if (mediaClip.getFilterVO() != null) {
                mMediaRenderObject.setFilter(mediaClip);
            }
        }
        //字幕
        List<Addon> subtitleAddonList = mStoryData.getSubtitleAddonList();
        if (subtitleAddonList == null) {
            subtitleAddonList = new ArrayList<>();
        }
        for (Addon addon : subtitleAddonList) {
            this.mMediaRenderObject.addSubtitle(addon);
        }
        //旁白
        List<VoiceVO> voiceList = mStoryData.getVoiceList();
        if (voiceList == null) {
            voiceList = new ArrayList<>();
        }
        for (VoiceVO voiceVO : voiceList) {
            this.mMediaRenderObject.addVoice(voiceVO);
        }
        //音乐
        List<MusicVO> musicList = mStoryData.getMusicList();
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        for (MusicVO musicVO : musicList) {
            this.mMediaRenderObject.addMusic(musicVO);
        }

        List<Addon> pipAddonList = mStoryData.getmPIPList();
        if (pipAddonList == null) {
            pipAddonList = new ArrayList<>();
        }
        for (Addon addon : pipAddonList) {
            this.mMediaRenderObject.addPIPNode(addon);
        }

        List<Addon> gifAddonList = mStoryData.getmGifList();
        if (gifAddonList == null) {
            gifAddonList = new ArrayList<>();
        }
        for (Addon addon : gifAddonList) {
            this.mMediaRenderObject.addGifNode(addon);
        }
        List<TransferVO> transList = mStoryData.getmTransList();
        if (transList == null) {
            transList = new ArrayList<>();
        }

        // Each transition links its source clip as the one before it and its destination clip as
        // the one after it, sets the first-trunk flags and is added to the renderer. If either
        // clip is missing, the method returns, so any later transitions are not restored.
        for (TransferVO transferVO : transList) {
            MediaClip mediaClipA = mStoryData.getMediaClip(transferVO.getSrcPosition());
            MediaClip mediaClipB = mStoryData.getMediaClip(transferVO.getDestPosition());
            if (mediaClipA == null || mediaClipB == null) {
                return;
            }
            mediaClipA.setAfterTransferVO(transferVO);
            mediaClipA.getTrunk(0).setAfterTrans(true);
            mediaClipB.setPreTransferVO(transferVO);
            mediaClipB.getTrunk(0).setPreTrans(true);
            getEditRenderObject().addTrans(transferVO);
        }
    }

    // 保存story ，恢复的时候需要
    public void saveStory() throws SQLException {

        VideoWork work = this.mStoryData.getWork();
        if (work == null) {
            work = new VideoWork();
        }
        work.setState(0x01);
        mStoryWorkCenter.createOrUpdateWork(work);
        mStoryData.setWork(work);
        int workId = work.getWorkId();
        //清空数据库
        mStoryWorkCenter.deleteWorkTableByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteTrunkByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteVoiceByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteSubtitleByWorkId(work.getWorkId());
        mStoryWorkCenter.deletePIPByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteGifByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteFilterByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteMusicByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteTransByWorkId(work.getWorkId());
        mStoryWorkCenter.deleteVideoHeaderByWorkId(work.getWorkId());
        //保存数据库
        int mMidaClipCount = mStoryData.getMediaClipCount();
        // The work's duration is taken from the whole story before the clips are written.
        work.setDuration(mStoryData.getDuration());
        MediaClip mediaClip;
        for (int i = 0; i < mMidaClipCount; i++) {
            mediaClip = mStoryData.getMediaClip(i);
            AbsClipVO clipVO = null;
            if (mediaClip != null) {
                clipVO = mediaClip.getClipVO();
            }
            // Stores the clip under position i with its trunks, the same index loadStory uses to
            // read trunks back.
            mStoryWorkCenter.saveMediaClip(clipVO, workId, i, mediaClip.getTrunks());
            // Type 2 clips use their own path as the thumbnail, and other types use their thumb.
            // The loop overwrites the value each time, so the last clip's value is what gets
            // saved.
            if (clipVO.getType() == 2) {
                work.setThumbPath(clipVO.getPath());
            } else {
                work.setThumbPath(clipVO.getThumb());
            }
            FilterVO filterVO = mediaClip.getFilterVO();
            if (filterVO != null) {
                filterVO.setWorkId(workId);
                mStoryWorkCenter.createOrUpdateFilterVO(filterVO);
            }
            // Transitions are stored only through a clip's after-transition link, so a transition
            // not linked that way is not saved.
            TransferVO transferVO = mediaClip.getAfterTransferVO();
            if (transferVO != null) {
                transferVO.setWorkId(workId);
                mStoryWorkCenter.createOrUpdateTrans(transferVO);
            }

        }
        // Subtitles are type 1; each one's info is written back into the addon before it is saved.
        int subtitleCount = mStoryData.getAddonCount(1);
        for (int i = 0; i < subtitleCount; i++) {
            Addon subtitleAddon = mStoryData.getAddon(1, i);
            subtitleAddon.updateAddonInfo((SubtitleAddonInfo) subtitleAddon.getAddOnInfo());
            subtitleAddon.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateAddonVO(subtitleAddon);
        }
        int pipAddonCount = mStoryData.getPIPAddonCount();
        for (int i = 0; i < pipAddonCount; i++) {
            Addon pipAddon = mStoryData.getmPIPList().get(i);
            pipAddon.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateAddonVO(pipAddon);
        }
        int gifAddonCount = mStoryData.getGifAddonCount();
        for (int i = 0; i < gifAddonCount; i++) {
            Addon gifAddon = mStoryData.getmGifList().get(i);
            gifAddon.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateAddonVO(gifAddon);
        }
        int musicCount = mStoryData.getMusicCount();
        for (int i = 0; i < musicCount; i++) {
            MusicVO musicVO = mStoryData.getMusic(i);
            musicVO.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateMusicVO(musicVO);
        }
        int voiceCount = mStoryData.getVoiceCount();
        for (int i = 0; i < voiceCount; i++) {
            VoiceVO voiceVO = mStoryData.getVoice(i);
            voiceVO.setWorkId(workId);
            mStoryWorkCenter.createOrUpdateVoiceVO(voiceVO);
        }
        // Saved again so the duration and thumbnail set above are stored.
        mStoryWorkCenter.createOrUpdateWork(work);
    }

    /**
     * 保存视频到本地，
     * 视频文件保存在 Movies 目录下，以当前时间毫秒数命名为 .mp4 文件
     */
    public void saveVideoToLocal(final VideoMaker.VideoMakerListener listener) {
        File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!f.exists() && !f.mkdirs()) {
            ToastUtil.toast(mContext, "创建文件夹失败,请检查");
            listener.onFailed("");
            return;
        }
        final String videoPath = f.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";

        // The wrapping listener forwards each event to the caller and also shows the failure
        // toast, cleans up the maker on failure and drops the reference when done.
        videoMaker = new VideoMaker(getStoryData(), videoPath, mContext, new VideoMaker.VideoMakerListener() {

            @Override
            public void onFailed(String message) {
                ToastUtil.toast(mContext, message);
                listener.onFailed(message);
                videoMaker.clear();
                videoMaker = null;

            }

            @Override
            public void onProgress() {
                listener.onProgress();
            }

            @Override
            public void onComplete() {
                // Deletes the .jpg with the same base name as the video, then asks the media
                // scanner to index the result.
                String thumbPath = videoPath.replace(".mp4", ".jpg");
                new File(thumbPath).delete();
                // From API 19 a single file is scanned; older versions get a media-mounted
                // broadcast for the whole Movies directory.
                if (Build.VERSION.SDK_INT >= 19) {
                    Intent media_scanner_intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(videoPath));
                    media_scanner_intent.setData(contentUri);
                    mContext.sendBroadcast(media_scanner_intent);
                } else {
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES))));
                }
                listener.onComplete();

                videoMaker = null;
            }
        }, hasWaterMark);

        // videoMaker is assigned before rendering starts, so the callbacks above can refer to it.
        videoMaker.renderWork();
    }


    /**
     * seek到指定位置
     */
    public void seek(int amount) {
        mMediaRenderObject.seek(amount);
    }

    public void setHasWaterMark(boolean hasWaterMark) {
        this.hasWaterMark = hasWaterMark;
    }

    /**
     * 停止播放
     */
    public void stop() {
        mMediaRenderObject.stop();
    }

    /**
     * 停止导出
     */
    public void stopGifExport() {
        if (videoMaker != null) {
            videoMaker.clear();
            File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!f.exists() && !f.mkdirs()) {
                return;
            }

            String videoPath = f.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".gif";
            GifUtils.video2Gif(videoMaker.getCardPath(), 10 * 1000, videoMaker.getExportVideoWidth(), videoMaker.getExportVideoHeight(), videoPath);


            try {
                ContentResolver resolver = mContext.getApplicationContext().getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, videoPath);
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String thumbPath = videoMaker.getCardPath().replace(".mp4", ".jpg");
            new File(thumbPath).delete();


            videoMaker = null;
        }
    }

    /**
     * Clears the maker, deletes the exported .mp4 and its .jpg sibling, then drops the reference;
     * nothing happens when no export is live.
     */
    public void stopVideoExport() {
        if (videoMaker != null) {
            videoMaker.clear();
            new File(videoMaker.getCardPath()).delete();
            String thumbPath = videoMaker.getCardPath().replace(".mp4", ".jpg");
            new File(thumbPath).delete();
            videoMaker = null;
        }
    }

    /**
     * seek到指定位置
     *
     * @param amount             位置
     * @param synchronizedRender 传给渲染对象的同步标志
     */
    public void seek(int amount, boolean synchronizedRender) {
        mMediaRenderObject.seek(amount, synchronizedRender);
    }

}
