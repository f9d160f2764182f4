/*
 * Holds the editable state of one story: an ordered list of media clips, separate lists of
 * subtitle, sticker and GIF addons, music, voice-over and transitions, plus the linked work and an
 * orientation flag. Addon lists are chosen by the addon's numeric type and kept ordered by begin
 * time through one shared comparator, which getLengthToNextAddon relies on when scanning forward.
 * Transitions are stored both in mTransList and as pre and after links on neighbouring clips. Clip
 * indexes and transition positions are rewritten after list changes, and most mutators set
 * storyDataChange, which only setStoryDataChange can clear.
 */
package com.privetix.paidashicore.story.domain;

import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Story的数据模型
 */
public class StoryData {
    /**
     * Order in this list is the playback order, and updateMediaClipIndex rewrites each clip's own
     * index to match it.
     */
    private List<MediaClip> mMediaList;// 媒体素材（包含）视频、图片、普通动画等

    private List<Addon> mSubtitleAddons;// 字幕动画
    private List<MusicVO> mMusicList;// 配乐
    private List<VoiceVO> mVoiceList;// 配音
    private List<Addon> mPIPList;// L4贴图动画
    private List<TransferVO> mTransList;// 转场
    private List<Addon> mGifList;// GIF
    private VideoWork mWork;
    /**
     * Dirty flag that most mutating methods set to true; nothing here resets it except
     * setStoryDataChange.
     */
    private boolean storyDataChange = false;
    private boolean isLandScreen;

    /**
     * Sorts by ascending begin time; for example, items beginning at 1000 and 3000 compare as
     * -2000, so the earlier one comes first.
     */
    private Comparator<AbsTimeBaseVO> mTimeBaseVOComparator = new Comparator<AbsTimeBaseVO>() {
        @Override
        public int compare(AbsTimeBaseVO o1, AbsTimeBaseVO o2) {
            return o1.getBeginTime() - o2.getBeginTime();
        }
    };

    public StoryData() {
        super();
        mMediaList = new ArrayList<MediaClip>();
        mSubtitleAddons = new ArrayList<Addon>();
        mMusicList = new ArrayList<MusicVO>();
        mVoiceList = new ArrayList<VoiceVO>();
        mPIPList = new ArrayList<Addon>();
        mTransList = new ArrayList<TransferVO>();
        mGifList = new ArrayList<Addon>();
    }

    // 1: 字幕, 2: 贴图, 5: GIF
    private List<Addon> getAddonListByType(int type) {
        // Any other type, including 3, maps to null, so callers add, remove or sort nothing for
        // it.
        switch (type) {
            case 1:
                return mSubtitleAddons;
            case 2:
                return mPIPList;
            case 5:
                return mGifList;
            default:
                return null;
        }
    }

    /**
     * Appends to the list for the addon's type and re-sorts that list by begin time; the change
     * flag is set even when the type has no list and nothing was stored.
     */
    public void addAddon(Addon addon) {
        List<Addon> addons = getAddonListByType(addon.getType());
        if (addons != null) {
            addons.add(addon);
            sortAddon(addon.getType());
        }
        storyDataChange = true;
    }

    /**
     * 添加新的视频或图片素材
     *
     * @param mediaClip
     */
    public void addMediaClip(MediaClip mediaClip) {
        mMediaList.add(mediaClip);
        // Renumbers every clip so that each index equals its list position after the append.
        updateMediaClipIndex();
        storyDataChange = true;
    }

    /**
     * 添加背景音乐
     *
     * @param musicVO
     */
    public void addMusicVO(MusicVO musicVO) {
        mMusicList.add(musicVO);
        storyDataChange = true;
    }

    /**
     * 添加配音
     *
     * @param voiceVO
     */
    public void addVoiceVO(VoiceVO voiceVO) {
        mVoiceList.add(voiceVO);
        storyDataChange = true;
    }

    /**
     * add Trans
     */

    public void addTrans(TransferVO transferVO) {
        mTransList.add(transferVO);
        storyDataChange = true;
    }

    /**
     * Links one transition between the clip at position and the next clip: the first clip gets an
     * after-link and an after flag on its first trunk, and the second gets a pre-link and a pre
     * flag. When either clip is missing, for example when position is the last index, nothing is
     * linked, stored or flagged.
     */
    public void addTrans_2(TransferVO transferVO, int position) {
        MediaClip clip1 = getMediaClip(position);
        MediaClip clip2 = getMediaClip(position + 1);

        if (null != clip1 && null != clip2) {
            clip1.setAfterTransferVO(transferVO);
            clip1.getTrunk(0).setAfterTrans(true);
            clip2.setPreTransferVO(transferVO);
            clip2.getTrunk(0).setPreTrans(true);
            mTransList.add(transferVO);
            storyDataChange = true;
        }
    }

    /**
     * Inserting shifts later clips; for example, inserting at 0 into three clips moves the old
     * clips to indexes 1 to 3, and the renumbering below records this.
     */
    public void addMediaClip(int poition, MediaClip mediaClip) {
        mMediaList.add(poition, mediaClip);
        updateMediaClipIndex();
        storyDataChange = true;
    }

    /**
     * Empties every list but keeps the list objects, unlike release, and leaves mWork and the
     * orientation flag unchanged.
     */
    public void clear() {
        if (null != mMediaList) {
            mMediaList.clear();
        }
        if (null != mSubtitleAddons) {
            mSubtitleAddons.clear();
        }
        if (null != mMusicList) {
            mMusicList.clear();
        }
        if (null != mVoiceList) {
            mVoiceList.clear();
        }
        if (null != mTransList) {
            mTransList.clear();
        }
        if (null != mPIPList) {
            mPIPList.clear();
        }
        if (null != mGifList) {
            mGifList.clear();
        }
        storyDataChange = true;
    }

    public void clearPIPAddon() {
        if (null != mPIPList) {
            mPIPList.clear();
        }
    }

    /**
     * Replaces the list with a new empty one, so a reference returned earlier by
     * getSubtitleAddonList no longer tracks this story's subtitles.
     */
    public void clearSubtitles() {
        mSubtitleAddons.clear();
        mSubtitleAddons = new ArrayList<Addon>();
    }

    public void clearTrans() {
        if (mTransList == null) {
            return;
        }
        mTransList.clear();
        storyDataChange = true;
    }

    public void clearVoices() {
        if (null != mVoiceList) {
            mVoiceList.clear();
        }
        storyDataChange = true;
    }

    /**
     * Only subtitle addons (type 1) can be read by position; any other type returns null, as does
     * an out-of-range position.
     */
    public Addon getAddon(int addonType, int position) {
        if (1 == addonType) {
            if (null == mSubtitleAddons || position < 0
                    || position >= mSubtitleAddons.size()) {
                return null;
            } else {
                return mSubtitleAddons.get(position);
            }
        } else {
            return null;
        }
    }

    /**
     * Counts subtitle addons only; every other type reports 0, while getPIPAddonCount and
     * getGifAddonCount count the other lists.
     */
    public int getAddonCount(int addonType) {
        if (1 == addonType) {
            if (null == mSubtitleAddons) {
                return 0;
            } else {
                return mSubtitleAddons.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Sums the duration of each clip's first trunk; for example, clips of 3000 and 5000 give 8000,
     * and an empty or released list gives 0.
     */
    public int getDuration() {
        int duration = 0;
        if (null != mMediaList) {
            Iterator<MediaClip> iterator = mMediaList.iterator();
            while (iterator.hasNext()) {
                MediaClip mediaClip = iterator.next();
                duration += mediaClip.getTrunk(0).getDuration();
            }
        }
        return duration;
    }

    public int getGifAddonCount() {
        if (null == mGifList) {
            return 0;
        } else {
            return mGifList.size();
        }
    }

    /**
     * 获取一个时间点向后到下一个贴图出现时间点的距离
     * <p/>
     * size=0时以整个故事时间作为长度。
     */
    public int getLengthToNextAddon(int startTime, int addonType) {
        // Types 2 and 3 both use the sticker list here, while getAddonListByType routes only type
        // 2. The scan returns the gap to the first addon that starts at or after startTime, which
        // is the nearest one only because the lists are kept sorted; for example, begin times 1000
        // and 3000 with startTime 2000 give 1000.
        List<Addon> addons = null;
        if (1 == addonType) {
            addons = mSubtitleAddons;
        } else if (2 == addonType || 3 == addonType) {
            addons = mPIPList;
        } else if (5 == addonType) {
            addons = mGifList;
        }
        if (addons != null) {
            if (addons.size() > 0) {
                for (int i = 0; i < addons.size(); i++) {
                    AbsTimeBaseVO timeBase = (AbsAddOnVO) addons.get(i);
                    if (timeBase.getBeginTime() >= startTime) {
                        return timeBase.getBeginTime() - startTime;
                    }
                }
            }
            // With no later addon, the gap runs to the story end reported by ClipTimeUtil; for
            // example, a duration of 10000 and a startTime of 4000 give 6000.
            return ClipTimeUtil.getDuration(this, true) - startTime;
        } else {
            // Types with no matching list give 0.
            return 0;
        }
    }

    /**
     * Returns null instead of throwing for a negative or too-large position or a released list;
     * the other getters by position follow the same rule.
     */
    public MediaClip getMediaClip(int position) {
        if (null == mMediaList || position < 0
                || position >= mMediaList.size()) {
            return null;
        } else {
            return mMediaList.get(position);
        }
    }

    public int getMediaClipCount() {
        return mMediaList == null ? 0 : mMediaList.size();
    }

    public List<MediaClip> getMediaList() {
        return mMediaList;
    }

    public MusicVO getMusic(int position) {
        if (null == mMusicList || position < 0
                || position >= mMusicList.size()) {
            return null;
        } else {
            return mMusicList.get(position);
        }
    }

    public int getMusicCount() {
        return mMusicList == null ? 0 : mMusicList.size();
    }

    public List<MusicVO> getMusicList() {
        return mMusicList;
    }

    /**
     * indexOf compares with equals and returns the first match, or -1 when the item is absent.
     */
    public int getMusicVoIndex(AbsSoundVO musicVo) {
        if (musicVo == null || mMusicList == null) {
            return -1;
        }
        return mMusicList.indexOf(musicVo);
    }

    public int getPIPAddonCount() {
        if (null == mPIPList) {
            return 0;
        } else {
            return mPIPList.size();
        }
    }

    public List<Addon> getSubtitleAddonList() {
        return mSubtitleAddons;
    }

    /** trans **/
    public TransferVO getTrans(int position) {
        if (null == mTransList || position < 0
                || position >= mTransList.size()) {
            return null;
        } else {
            return mTransList.get(position);
        }
    }

    public int getTransCount() {
        return mTransList == null ? 0 : mTransList.size();
    }

    public int getTransPosition(TransferVO transferVO1) {
        if (transferVO1 == null || mTransList == null) {
            return -1;
        }
        return mTransList.indexOf(transferVO1);
    }

    public VoiceVO getVoice(int position) {
        if (null == mVoiceList || position < 0
                || position >= mVoiceList.size()) {
            return null;
        } else {
            return mVoiceList.get(position);
        }
    }

    public int getVoiceCount() {
        return mVoiceList == null ? 0 : mVoiceList.size();
    }

    public List<VoiceVO> getVoiceList() {
        return mVoiceList;
    }

    public int getVoiceVoIndex(AbsSoundVO voiceVo) {
        if (voiceVo == null || mVoiceList == null) {
            return -1;
        }
        return mVoiceList.indexOf(voiceVo);
    }

    public VideoWork getWork() {
        return mWork;
    }

    /**
     * Returns 0 when no work has been set.
     */
    public int getWorkId() {
        if (mWork != null) {
            return mWork.getWorkId();
        }
        return 0;
    }

    public List<Addon> getmGifList() {
        return mGifList;
    }

    public List<Addon> getmPIPList() {
        return mPIPList;
    }

    public List<TransferVO> getmTransList() {
        return mTransList;
    }

    public boolean isLandScreen() {
        return isLandScreen;
    }

    public boolean isStoryDataChange() {
        return storyDataChange;
    }

    /**
     * Drops all list references. Afterwards the null-checked getters and counts return null or 0,
     * but the add, remove, sort and update methods dereference the lists directly and must not be
     * called.
     */
    public void release() {
        mMediaList = null;
        mSubtitleAddons = null;
        mMusicList = null;
        mVoiceList = null;
        mTransList = null;
        mPIPList = null;
        mGifList = null;
        storyDataChange = true;
    }

    /**
     * Re-sorts only after a successful removal; an addon whose type has no list returns false but
     * still sets the change flag.
     */
    public boolean removeAddon(Addon addon) {
        int type = addon.getType();
        boolean result = false;
        List<Addon> addons = getAddonListByType(addon.getType());
        if (addons != null) {
            result = addons.remove(addon);
            if (result) {
                sortAddon(type);
            }
        }
        storyDataChange = true;
        return result;
    }

    /**
     * Renumbers the remaining clips even when nothing was removed.
     */
    public boolean removeMediaClip(MediaClip mediaClip) {
        boolean result = mMediaList.remove(mediaClip);
        updateMediaClipIndex();
        storyDataChange = true;
        return result;
    }

    public boolean removeMusicVO(MusicVO music) {
        boolean result = mMusicList.remove(music);
        if (result) {
            sortMusic();
        }
        storyDataChange = true;
        return result;
    }

    public boolean removePIPAddon(Addon pipAddon) {
        boolean result = mPIPList.remove(pipAddon);
        if (result) {
            sortPIP();
        }
        storyDataChange = true;
        return result;
    }

    /**
     * Removes by index from the transition list only, leaving clip links untouched; an
     * out-of-range index throws IndexOutOfBoundsException.
     */
    public void removeTran(int position) {
        mTransList.remove(position);
        storyDataChange = true;
    }

    public boolean removeTrans(TransferVO transferVO1) {
        if (null == transferVO1) {
            return false;
        }
        boolean result = false;
        result = mTransList.remove(transferVO1);
        storyDataChange = true;
        return result;
    }

    /**
     * Finds the two clips to unlink from the transition's stored source position, so that position
     * must be current, as updateTransSrcPosition keeps it. The transition is removed from the list
     * even when those clips no longer exist.
     */
    public boolean removeTrans_2(TransferVO transferVO) {
        if (null == transferVO) {
            return false;
        }

        MediaClip clip1 = getMediaClip(transferVO.getSrcPosition());
        MediaClip clip2 = getMediaClip(transferVO.getSrcPosition() + 1);

        if (null != clip1 && null != clip2) {
            clip1.setAfterTransferVO(null);
            clip2.setPreTransferVO(null);
            clip1.getTrunk(0).setAfterTrans(false);
            clip2.getTrunk(0).setPreTrans(false);
        }

        boolean result = mTransList.remove(transferVO);
        storyDataChange = true;
        return result;
    }

    public boolean removeVoiceVO(VoiceVO voice) {
        boolean result = mVoiceList.remove(voice);
        if (result) {
            sortVoice();
        }
        storyDataChange = true;
        return result;
    }

    public void setIsLandScreen(boolean isLandScreen) {
        this.isLandScreen = isLandScreen;
    }

    public void setStoryDataChange(boolean storyDataChange) {
        this.storyDataChange = storyDataChange;
    }

    public void setWork(VideoWork work) {
        mWork = work;
    }

    /**
     * Uses the given list object itself as the transition list, so the caller's later changes to
     * it appear here.
     */
    public void setmTransList(List<TransferVO> list) {
        mTransList = list;
        storyDataChange = true;
    }

    /**
     * Collections.sort is stable, so addons with equal begin times keep their insertion order.
     */
    public void sortAddon(int type) {
        List<Addon> addons = getAddonListByType(type);
        if (addons != null) {
            Collections.sort(addons, mTimeBaseVOComparator);
        }
    }

    public void sortMusic() {
        Collections.sort(mMusicList, mTimeBaseVOComparator);
    }

    public void sortPIP() {
        Collections.sort(mPIPList, mTimeBaseVOComparator);
    }

    public void sortVoice() {
        Collections.sort(mVoiceList, mTimeBaseVOComparator);
    }

    /**
     * Requires a non-null media list and sets each clip's index to its current position.
     */
    public void updateMediaClipIndex() {
        for (int i = 0; i < mMediaList.size(); i++) {
            MediaClip mediaClip = getMediaClip(i);
            mediaClip.setIndex(i);
        }
        storyDataChange = true;
    }

    /**
     * Delegates to each music item and passes this story so the item can read clip timing.
     */
    public void updateMusicHeadTime2CardTime() {
        Iterator<MusicVO> iterator = mMusicList.iterator();
        while (iterator.hasNext()) {
            MusicVO musicVO = iterator.next();
            musicVO.updateHeadTime2CardTime(this);
        }
        storyDataChange = true;
    }

    /**
     * 当转场位置改变时的操作。
     *
     * @param fromPosition 转场原来所在位置
     * @param targetPositon 转场现在所在位置
     */
    public void updateTransPosition(int fromPosition, int targetPositon) {
        if (fromPosition == targetPositon) {
            return;
        }
        // Walks every clip between the two positions inclusive, because a move shifts each of
        // them. For example, a move from 4 to 1 visits clips 1 to 4, and a clip at 2 with a
        // pre-link gets source 1 and destination 2. Both positions must be valid indexes, or get
        // throws.
        int startPosition = fromPosition;
        int endPosition = fromPosition;
        if (fromPosition < targetPositon) {
            startPosition = fromPosition;
            endPosition = targetPositon;
        } else {
            startPosition = targetPositon;
            endPosition = fromPosition;
        }
        for (int i = startPosition; i <= endPosition; i++) {
            MediaClip mediaClip = mMediaList.get(i);
            if (mediaClip == null) {
                continue;
            }
            if (mediaClip.getPreTransferVO() != null) {
                mediaClip.getPreTransferVO().setSrcPosition(i - 1);
                mediaClip.getPreTransferVO().setDestPosition(i);
            }
            if (mediaClip.getAfterTransferVO() != null) {
                mediaClip.getAfterTransferVO().setSrcPosition(i);
                mediaClip.getAfterTransferVO().setDestPosition(
                        i + 1);
            }
        }
    }

    /**
     * update
     */
    public void updateTransSrcPosition() {
        // Sets each after-link's source to the clip's index and its destination to the next index;
        // when addTrans_2 made the link, the next clip's pre-link is the same object and is
        // updated with it.
        for (int i = 0; i < mMediaList.size(); i++) {
            if (mMediaList.get(i).getAfterTransferVO() != null) {
                mMediaList.get(i).getAfterTransferVO().setSrcPosition(i);
                mMediaList.get(i).getAfterTransferVO().setDestPosition(i + 1);
            }
        }
        storyDataChange = true;
    }

}
