/*
 * Holds one voice clip's timing: the span used inside the sound file (clip start/end), its
 * head-time position (clip time/end time), the card-time begin/end, and a cut span.
 * updateHeadTime2CardTime derives begin/end by passing the head times through ClipTimeUtil against
 * a preceding story, and copies the clip span into the cut span. getLength and hitMe then answer
 * from those spans. clone copies every timing field, the path, duration, weight and both key-frame
 * fields into a new instance.
 */
package com.privetix.paidashicore.story.domain.voice;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class VoiceVO extends AbsSoundVO{
    /**
     * Both key-frame fields are copied by clone; nothing else in this class reads or writes them.
     */
    public int preStartKeyFrameTime;//创建时刻的所在文件的前一个关键帧
    public int nextEndKeyFrameTime;//创建时刻所在文件的后一个关键帧

    public VoiceVO() {
        super();
    }

    public String allInfo(){
        return "beginTime:"+getBeginTime()
                +"===endTIme:"+getEndTime()
                +"===clipStart"+getClipStart()
                +"===clipEnd"+getClipEnd()
                +"===cutBegin"+getCutBeginTime()
                +"===cutEnd"+getCutEndTime()
                +"===duration"+getDuration()
                +"===clipTime"+getClipTime()
                +"===clipEndTime"+getClipEndTime()
                +"===weight"+getWeight()
                +"===";
    }

    /**
     * 获得声音文件真正的长度，即 endCutTime - beginCutTime
     */
    @Override
    public int getLength() {
        // Measures the cut span, not the clip span, so it stays 0 until cut begin/end are set, for
        // example by updateHeadTime2CardTime; a cut of 1000..4000 gives 3000.
        return getCutEndTime() - getCutBeginTime();
    }

    @Override
    public boolean hitMe(int clipTime) {
        // Both bounds are exclusive: with a clip of 1000..4000, the values 1000 and 4000 miss and
        // 1001 hits.
        return getClipStart() < clipTime && clipTime < getClipEnd();
    }

    @Override
    public void updateHeadTime2CardTime(StoryData preStory) {
        // One HeadTimeVO is reused for both conversions: index 0 with the clip time gives the
        // begin time, then only mTime changes to convert the end.
        HeadTimeVO headTimeVO = new HeadTimeVO();
        headTimeVO.mIndex = 0;
        headTimeVO.mTime = getClipTime();
        setBeginTime(ClipTimeUtil.headTime2CardTime(preStory, headTimeVO));
        headTimeVO.mTime = getClipEndTime();
        setEndTime(ClipTimeUtil.headTime2CardTime(preStory, headTimeVO));
        // Makes the cut span mirror the clip span, which is what getLength then measures.
        setCutBeginTime(getClipStart());
        setCutEndTime(getClipEnd());
    }

    public VoiceVO(String voicePath) {
        super(voicePath);
    }

    @Override
    public VoiceVO clone() {
        // Copies through setters onto a fresh object rather than calling super.clone(), so a field
        // added to the base class is not copied unless it is added here too.
        VoiceVO voiceVO = new VoiceVO();
        voiceVO.setClipStart(getClipStart());
        voiceVO.setClipEnd(getClipEnd());
        voiceVO.setClipTime(getClipTime());
        voiceVO.setClipEndTime(getClipEndTime());
        voiceVO.setBeginTime(getBeginTime());
        voiceVO.setEndTime(getEndTime());
        voiceVO.setCutBeginTime(getCutBeginTime());
        voiceVO.setCutEndTime(getCutEndTime());
        voiceVO.setPath(getPath());
        voiceVO.setDuration(getDuration());
        voiceVO.setWeight(getWeight());
        voiceVO.preStartKeyFrameTime = preStartKeyFrameTime;
        voiceVO.nextEndKeyFrameTime = nextEndKeyFrameTime;
        return voiceVO;
    }
}
