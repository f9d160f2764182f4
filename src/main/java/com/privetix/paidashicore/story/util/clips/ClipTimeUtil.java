/*
 * Converts between two time scales of a story: a clip time inside a media clip's trunks, and a
 * card time that counts only the played length of each trunk, summed across clips. Each trunk has
 * a begin and end time on the clip scale, a duration and a speed. Whole trunks before a given time
 * add their duration, and the trunk spanning it adds (time - begin) / speed. headTime2CardTime
 * sums these lengths over the preceding clips. cardTime2HeadTime walks the same lengths the other
 * way, subtracting until the remaining card time lands in a trunk, then maps it back with begin +
 * ct * speed.
 */
package com.privetix.paidashicore.story.util.clips;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.util.MathExtend;

import java.util.ArrayList;
import java.util.List;

public class ClipTimeUtil {
    /**
     * 获取到 endtime 为止的可用时长，endtime 超出所有 trunk 时取所有 trunk 的时长之和
     */

    public static int getMediaClipValidLength(List<TrunkVO> trunks, int endtime) {
        // Trunks are walked in list order, and the walk stops at the first trunk that contains or
        // follows endtime. Example: trunk A spans 0 to 1000 with duration 1000, and trunk B spans
        // 1000 to 3000 with speed 2. With endtime 2000, A adds 1000 and B adds (2000 - 1000) / 2 =
        // 500, for 1500. An empty list gives 0.
        int length = 0;
        for (int i = 0, len = trunks.size(); i < len; i++) {
            TrunkVO trunk = trunks.get(i);
            // An endtime exactly equal to a trunk's end takes the partial branch and ends the
            // walk, rather than adding the full duration.
            if (trunk.getEndTime() < endtime) {
                length += trunk.getDuration();
            } else if (trunk.getEndTime() >= endtime && trunk.getBeginTime() <= endtime) {
                // The int cast truncates (endtime - begin) / speed toward zero, so a speed above 1
                // shortens the counted length.
                length = (int) (length + MathExtend.divide(endtime - trunk.getBeginTime(), trunk.getSpeed()));
                break;
            } else if (trunk.getBeginTime() > endtime) {
                break;
            }
        }

        return length;
    }

    /**
     * 获取到 endtime 为止的可用时长，endtime 超出所有 trunk 时取所有 trunk 的时长之和
     */
    public static int getMediaClipValidLength(MediaClip mediaClip, int endtime) {
        // Same walk as the list overload, reading each trunk from the clip by position.
        int trunksLen = mediaClip.getTrunkCount();
        int length = 0;
        for (int i = 0; i < trunksLen; i++) {
            TrunkVO trunk = mediaClip.getTrunk(i);
            if (trunk.getEndTime() < endtime) {
                length += trunk.getDuration();
            } else if (trunk.getEndTime() >= endtime && trunk.getBeginTime() <= endtime) {
                length = (int) (length + MathExtend.divide(endtime - trunk.getBeginTime(), trunk.getSpeed()));
                break;
            } else if (trunk.getBeginTime() > endtime) {
                break;
            }
        }

        return length;
    }

    /**
     * Adds the valid length of every clip before headTime.mIndex, capped at each clip's own
     * duration, then the valid length up to headTime.mTime in the target clip. Clips are fetched
     * by position i, but the branch taken depends on the clip's own getIndex() value.
     */
    public static int headTime2CardTime(StoryData mData, HeadTimeVO headTime) {
        int cardTime = 0;

        for (int i = 0; i <= headTime.mIndex; i++) {
            MediaClip mediaClip = mData.getMediaClip(i);
            if (mediaClip.getIndex() < headTime.mIndex) {
                // Using the clip's duration as endtime counts every trunk that ends before it,
                // plus the spanned part of the trunk that crosses it.
                cardTime += getMediaClipValidLength(mediaClip, mediaClip.getDuration());
                continue;
            } else if (mediaClip.getIndex() == headTime.mIndex) {
                cardTime += getMediaClipValidLength(mediaClip, headTime.mTime);
                break;
            } else if (mediaClip.getIndex() > headTime.mIndex) {
                break;
            }
        }

        return cardTime;
    }

    /**
     * The same ht is tested against every list, and a partial trunk adds (ht - begin) / speed,
     * truncated to int. The break ends only the inner loop.
     */
    public static int headTime2CardTime(List<List<TrunkVO>> trunkLists, int ht) {
        int cardTIme = 0;

        // Each list is measured from its first trunk. Example: two lists, each holding one trunk
        // from 0 to 2000 at speed 1, with ht 500, give 500 + 500 = 1000.
        for (int i = 0, clen = trunkLists.size(); i < clen; i++) {
            List<TrunkVO> trunks = trunkLists.get(i);
            for (int j = 0, tlen = trunks.size(); j < tlen; j++) {
                TrunkVO trunk = trunks.get(j);

                if (trunk.getEndTime() < ht) {
                    cardTIme += trunk.getDuration();
                } else if (trunk.getEndTime() >= ht && trunk.getBeginTime() <= ht) {
                    cardTIme = (int) (cardTIme + MathExtend.divide(ht - trunk.getBeginTime(), trunk.getSpeed()));
                    break;
                } else if (trunk.getBeginTime() > ht) {
                    break;
                }
            }
        }

        return cardTIme;
    }

    /**
     * 获取当前story的时长
     */
    public static int getDuration(StoryData mData, boolean validminudration) {
        // validminudration chooses between each clip's getValidDuration(mData) and its raw
        // getDuration(); either way the result is a plain sum over all clips.
        int duration = 0;
        for (int i = 0, len = mData.getMediaClipCount(); i < len; i++) {
            if (validminudration) {
                duration += mData.getMediaClip(i).getValidDuration(mData);
            } else {
                duration += mData.getMediaClip(i).getDuration();
            }
        }
        return duration;
    }

    /**
     * 卡片时间转换为 HeadTimeVO，只按每个 mediaClip 的第一个 trunk 计算，找不到时为 (-1, -1)
     */
    public static HeadTimeVO cardTime2HeadTimev2(StoryData mData, int ct) {
        for (MediaClip mc : mData.getMediaList()) {
            mc.getTrunk(0).getDuration();
        }

        HeadTimeVO headTime = new HeadTimeVO();
        int index = -1;
        int time = -1;
        // begin accumulates first-trunk durations, so after clip i it holds the card time at which
        // clip i ends.
        int begin = 0;

        for (int i = 0; i < mData.getMediaClipCount(); i++) {
            TrunkVO vo = mData.getMediaClip(i).getTrunk(0);
            begin += vo.getDuration();
            // The strict > puts a ct that falls exactly on a boundary into the next clip at time
            // 0. Example: with first-trunk durations 1000 and 2000 and ct 1500, begin reaches 3000
            // at i = 1, giving time = 1500 - (3000 - 2000) = 500.
            if (begin > ct) {
                index = i;
                headTime.set(i, ct - (begin - vo.getDuration()));
                time = ct - (begin - vo.getDuration());
                break;
            }
        }

        // Leaves (-1, -1) when ct is at or beyond the sum of all first-trunk durations.
        headTime.set(index, time);

        return headTime;
    }

    /**
     * @param ct                卡片层面时间
     * @param mediaClipDuration mediaClip层面的时间
     */
    public static HeadTimeVO cardTime2HeadTime(List<List<TrunkVO>> trunkLists,
                                               List<Integer> mediaClipDuration, int ct) {
        TrunkVO trunk = null;
        List<TrunkVO> trunks = null;
        int begintime = 0;
        int index = -1;

        // index counts the clips visited. On return it names the clip where ct ran out, or the
        // last clip with begintime 0 when ct exceeds the total. An empty list gives (-1, 0).
        for (int i = 0, clen = trunkLists.size(); i < clen; i++) {
            index++;
            trunks = trunkLists.get(i);
            int validLength =
                    getMediaClipValidLength(trunks, mediaClipDuration.get(i));
            // ct is peeled off clip by clip, and a ct equal to a clip's valid length stays in that
            // clip. Example: with valid lengths 1000 and 1500 and ct 1800, ct becomes 800 and is
            // then looked up inside the second clip.
            if (ct > validLength) {
                ct -= validLength;
            } else if (ct <= validLength) {
                // Inside the chosen clip, ct is reduced by whole trunk durations and then mapped
                // back as begin + ct * speed, truncated to int. Example: a trunk beginning at 1000
                // with speed 2 and ct 500 gives 1000 + 1000 = 2000.
                for (int j = 0, tlen = trunks.size(); j < tlen; j++) {
                    trunk = trunks.get(j);
                    if (ct > trunk.getDuration()) {
                        ct -= trunk.getDuration();
                    } else if (ct <= trunk.getDuration()) {
                        begintime =
                                trunk.getBeginTime()
                                        + (int) MathExtend.multiply(ct, trunk.getSpeed());

                        break;
                    }
                }

                // Ends the clip loop so that index stays on the clip that contains ct.
                break;
            }
        }

        HeadTimeVO time = new HeadTimeVO();
        time.set(index, begintime);

        return time;
    }

    /**
     * 卡片时间转换为 HeadTimeVO
     */
    public static HeadTimeVO cardTime2HeadTime(StoryData mData, int ct) {
        HeadTimeVO time = null;
        List<TrunkVO> trunks = new ArrayList<TrunkVO>();
        List<List<TrunkVO>> trunkLists = new ArrayList<List<TrunkVO>>();
        List<Integer> clipDuration = new ArrayList<Integer>();
        // Each clip contributes its trunk list from getTrunks() and its ClipVO duration, which
        // acts as the endtime cap when the valid length is computed.
        for (int i = 0, mlen = mData.getMediaClipCount(); i < mlen; i++) {
            MediaClip mediaClip = mData.getMediaClip(i);
            trunks = mediaClip.getTrunks();

            trunkLists.add(trunks);
            clipDuration.add(mediaClip.getClipVO().getDuration());
        }

        time = cardTime2HeadTime(trunkLists, clipDuration, ct);

        return time;
    }
}
