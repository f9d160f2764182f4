/*
 * Loads one story into a headless export renderer. The constructor makes an EditRenderObject over
 * its own StoryData, so every clip, addon, music, voice and transition is added both to that data
 * and to the renderer. One loadStory copies an edited StoryData in memory; the other reads a saved
 * work through StoryWorkCenter. Both add clips first, then subtitles, picture-in-picture and GIF
 * addons, then music, voices and transitions, and end in finishLoading, which adds the watermark
 * node and seeks to 0.
 */
package com.privetix.paidashicore.story;

import android.content.Context;

import com.privetix.paidashicore.domain.table.VideoWork;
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
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders a story into a video file (outPath) with no view: its own StoryData and an export
 * EditRenderObject of the given size, frame rate and bit rate. The story is loaded either from an
 * edited StoryData or from a saved work, once the renderer has reported "media_ready".
 */
public class StoryRender {

    /**
     * Passed to the renderer at construction, so the renderer and this class read the same story
     * data.
     */
    private final StoryData mStoryData = new StoryData();
    private final EditRenderObject mEditRenderObject;
    /**
     * Kept only for the watermark node that finishLoading adds.
     */
    private final int width;
    private final int height;

    public StoryRender(Context context, String outPath, int width, int height, int frameRate, int bitrate,
                       boolean hasWaterMark) {
        this.width = width;
        this.height = height;
        mEditRenderObject = new EditRenderObject(context, mStoryData, outPath, width, height, frameRate, bitrate);
        // Set right after construction, before any loadStory call adds nodes.
        mEditRenderObject.hasWaterMark = hasWaterMark;
    }

    public EditRenderObject getEditRenderObject() {
        return mEditRenderObject;
    }

    /**
     * Renders the clips, addons, sounds and transitions of an edited story as they are.
     */
    public void loadStory(StoryData source) {
        // The work is set first because the mute check in the loop reads it.
        mStoryData.setWork(source.getWork());
        for (MediaClip sourceClip : source.getMediaList()) {
            MediaClip clip = addMediaClip(sourceClip.getClipVO(), sourceClip.getTrunks());
            // A muted work sets the renderer's volume to 0, 0 after each clip is added, so the
            // same value is applied once per clip.
            if (source.getWork() != null && source.getWork().isMute()) {
                mEditRenderObject.setVolume(0, 0);
            }
            // Only clips that carry a filter get one; the render object is told after the clip
            // holds it.
            if (sourceClip.getFilterVO() != null) {
                clip.setFilterVO(sourceClip.getFilterVO());
                mEditRenderObject.setFilter(clip);
            }
        }
        // Addons are added to the story data and the renderer side by side, subtitles first, then
        // picture-in-picture, then GIF.
        for (Addon addon : source.getSubtitleAddonList()) {
            mStoryData.addAddon(addon);
            mEditRenderObject.addSubtitle(addon);
        }
        for (Addon addon : source.getmPIPList()) {
            mStoryData.addAddon(addon);
            mEditRenderObject.addPIPNode(addon);
        }
        for (Addon addon : source.getmGifList()) {
            mStoryData.addAddon(addon);
            mEditRenderObject.addGifNode(addon);
        }
        for (MusicVO musicVO : source.getMusicList()) {
            addMusic(musicVO);
        }
        for (VoiceVO voiceVO : source.getVoiceList()) {
            addVoice(voiceVO);
        }
        // The loop walks a copy of the source's transition list, so it does not depend on that
        // list staying unchanged while transitions are added.
        for (TransferVO transferVO : new ArrayList<>(source.getmTransList())) {
            addTrans(transferVO);
        }
        finishLoading();
    }

    /**
     * Renders the saved work workId, as Story.loadStory reads it.
     */
    public void loadStory(int workId) throws SQLException {
        StoryWorkCenter center = StoryWorkCenter.getInstance();
        // The work is read with type 1 and cast to VideoWork.
        VideoWork work = (VideoWork) center.getWorkByWorkId(workId, 1);
        mStoryData.setWork(work);
        List<AbsClipVO> clipVOs = center.getMediaClipVOs(workId);
        // With no clip list the method returns before finishLoading, so neither the watermark nor
        // the seek to 0 happens.
        if (clipVOs == null) {
            return;
        }
        List<FilterVO> filterVOs = center.getFilters(workId);
        for (int i = 0; i < clipVOs.size(); i++) {
            AbsClipVO clipVO = clipVOs.get(i);
            List<TrunkVO> trunkVOs = center.getMediaClipTrunks(workId, clipVO.getId(), clipVO.getType(), i);
            // A clip with no saved trunks gets one trunk covering 0 to its full duration, so the
            // whole clip plays.
            if (trunkVOs.size() == 0) {
                trunkVOs = new ArrayList<>();
                trunkVOs.add(new TrunkVO(0, clipVO.getDuration()));
            }
            MediaClip clip = addMediaClip(clipVO, trunkVOs);
            if (work != null && work.isMute()) {
                mEditRenderObject.setVolume(0, 0);
            }
            // Each filter whose clip index equals this clip's index is set on it; with several
            // matches the last one stays on the clip.
            for (FilterVO filterVO : filterVOs) {
                if (clip.getIndex() == filterVO.getClipIndex()) {
                    clip.setFilterVO(filterVO);
                    mEditRenderObject.setFilter(clip);
                }
            }
        }
        // Addon rows of type 1, 2 and 5 are read as subtitle, picture-in-picture and GIF; each
        // row's info text is parsed into the matching info object.
        for (AddOnVOTable table : center.getAddonsByType(workId, 1)) {
            SubtitleAddonInfo info = new SubtitleAddonInfo();
            info.parse(table.getAddInfo());
            mEditRenderObject.addSubtitle(addAddon(table, info));
        }
        for (AddOnVOTable table : center.getAddonsByType(workId, 2)) {
            PIPAddonInfo info = new PIPAddonInfo();
            info.parse(table.getAddInfo());
            mEditRenderObject.addPIPNode(addAddon(table, info));
        }
        for (AddOnVOTable table : center.getAddonsByType(workId, 5)) {
            GifAddonInfo info = new GifAddonInfo();
            info.parse(table.getAddInfo());
            mEditRenderObject.addGifNode(addAddon(table, info));
        }
        for (MusicVO musicVO : center.getMusics(workId)) {
            addMusic(musicVO);
        }
        for (VoiceVO voiceVO : center.getVoices(workId)) {
            addVoice(voiceVO);
        }
        // Transitions are added in the order the work center returns them.
        for (TransferVO transferVO : center.getTrans(workId)) {
            addTrans(transferVO);
        }
        finishLoading();
    }

    private MediaClip addMediaClip(AbsClipVO clipVO, List<TrunkVO> trunkVOs) {
        // The clip is built on the renderer and added to the story data before the renderer.
        MediaClip clip = new MediaClip(mEditRenderObject, clipVO);
        clip.addTrunks(trunkVOs);
        mStoryData.addMediaClip(clip);
        mEditRenderObject.addMediaClip(clip);
        return clip;
    }

    /**
     * Copies the row's type, begin and end times and id into an Addon and adds it to the story
     * data only; the caller hands it to the renderer.
     */
    private Addon addAddon(AddOnVOTable table, AddonInfo info) {
        Addon addon = new Addon(table.getType(), info);
        addon.setBeginTime(table.getBeginTime());
        addon.setEndTime(table.getEndTime());
        addon.setId(table.getId());
        mStoryData.addAddon(addon);
        return addon;
    }

    private void addMusic(MusicVO musicVO) {
        mStoryData.addMusicVO(musicVO);
        mEditRenderObject.addMusic(musicVO);
    }

    private void addVoice(VoiceVO voiceVO) {
        mStoryData.addVoiceVO(voiceVO);
        mEditRenderObject.addVoice(voiceVO);
    }

    private void addTrans(TransferVO transferVO) {
        // The transition is filed in the story data under the position of its source clip.
        mStoryData.addTrans_2(transferVO, transferVO.getSrcPosition());
        mEditRenderObject.addTrans(transferVO);
    }

    /**
     * The watermark node takes the director's duration, so it comes after the clips.
     */
    private void finishLoading() {
        mEditRenderObject.addWaterNode(width, height);
        // Seeking to 0 puts the renderer at the story's start.
        mEditRenderObject.seek(0);
    }
}
