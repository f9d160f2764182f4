/*
 * Models one segment in a story's clip sequence. It records which clip it shows, its position in
 * the sequence, its begin and end times within that clip, its speed, transition flags and volume,
 * and persists them as an ORMLite table. Duration is derived, not stored: it comes from the time
 * span, the speed and the leading transition, and equals and toString use that derived value. The
 * hit tests treat a segment as a half-open span. Two tables translate a slider position from 0 to
 * 4 into a speed factor.
 */
package com.privetix.paidashicore.story.domain.base;

import com.privetix.paidashicore.story.util.MathExtend;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class TrunkVO
{
    /**
     * 15 seconds in milliseconds. The no-argument constructor spans 0 to this value.
     */
    private static final int DEFAULT_LENGTH = 15 * 1000;
    public static final int  MIN_LENGTH     = 2 * 1000;
    /**
     * 车厢标示
     */
    @DatabaseField(generatedId = true)
    private int              id;
    /**
     * 车厢对应片段的id，本地是本地url的hashcode
     */
    @DatabaseField
    private int              clipId;
    @DatabaseField
    private int              clipType;

    /**
     * 车厢在当前story中的序列，从0到n递增
     */
    @DatabaseField
    private int              mIndex;
    /**
     * 车厢在片段的起始跟结束时间，带变速后的时间，当前不加转场
     */
    @DatabaseField
    private int              beginTime;
    @DatabaseField
    private int              endTime;
    @DatabaseField
    private int              workId;
    /**
     * 视频音量
     */
    @DatabaseField
    private int              backgroundWeight = 100;
    @DatabaseField
    private int              speed            = 1;
    /**
     * The speed factor read by getSpeed, getDuration and isVideoAccelerated. setSpeed never stores
     * 0 here.
     */
    @DatabaseField
    private double           dspeed           = 1;
    /**
     * 是否有前转场
     */
    @DatabaseField
    private boolean          preTrans;
    /**
     * 是否有后转场
     */
    @DatabaseField
    private boolean          afterTrans;
    /**
     * 转场时间
     */
    @DatabaseField
    private int              transTime;
    /**
     * 视频裁剪开始位置 按原始视频时长算 单位ms
     */
    @DatabaseField
    private int              videoStartOffset = 0;

    public TrunkVO()
    {
        this(0, DEFAULT_LENGTH);
    }

    /**
     * Compares the identity, placement, clip and volume fields plus the derived duration. Speed,
     * preTrans and transTime therefore matter only through getDuration, and afterTrans and
     * videoStartOffset are ignored.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o instanceof TrunkVO)
        {
            TrunkVO trunkVO = (TrunkVO)o;
            if (trunkVO.getId() == getId() && trunkVO.getBeginTime() == getBeginTime()
                && trunkVO.getClipId() == getClipId() && trunkVO.getDuration() == getDuration()
                && trunkVO.getClipType() == getClipType() && trunkVO.getEndTime() == getEndTime()
                && trunkVO.getWorkId() == getWorkId() && trunkVO.getIndex() == getIndex()
                && trunkVO.getBackgroundWeight() == getBackgroundWeight())
            {
                return true;
            }
        }
        return false;
    }

    public int getBackgroundWeight()
    {
        return backgroundWeight;
    }

    public int getBeginTime()
    {
        return beginTime;
    }

    public int getClipId()
    {
        return clipId;
    }

    public int getClipType()
    {
        return clipType;
    }

    /**
     * Passes the span (end minus begin) and the speed to MathExtend.divide, then subtracts the
     * transition time when there is a leading transition, and truncates the result to int. For
     * example, a span of 6000 at speed 1.0 with a 500 ms leading transition gives 5500.
     */
    public int getDuration()
    {
        return (int)(MathExtend.divide(endTime - beginTime, dspeed) - (isPreTrans() ? transTime : 0));
    }

    public int getEndTime()
    {
        return endTime;
    }

    public int getId()
    {
        return id;
    }

    public int getIndex()
    {
        return mIndex;
    }

    public double getSpeed()
    {
        return dspeed;
    }

    public int getTransTime()
    {
        return transTime;
    }

    public int getVideoStartOffset()
    {
        return videoStartOffset;
    }

    public int getWorkId()
    {
        return workId;
    }

    /**
     * 命中车厢的位置
     * 
     * @param time
     * @return
     */
    public boolean hitTrunk(int time)
    {
        // The begin time counts as a hit and the end time does not, so adjacent segments never
        // both hit. For a segment from 0 to 15000, time 15000 misses and belongs to the segment
        // that starts there.
        if (beginTime <= time && endTime > time)
            return true;
        return false;
    }

    public boolean isAfterTrans()
    {
        return afterTrans;
    }

    /**
     * 是否位于车厢之前
     * 
     * @param time
     * @return
     */
    public boolean isNextTrunk(int time)
    {
        // True when the segment starts after the given time.
        return beginTime > time;
    }

    public boolean isPreTrans()
    {
        return preTrans;
    }

    public boolean isVideoAccelerated()
    {
        // Any speed other than exactly 1.0 counts as accelerated, including slower speeds such as
        // 0.5.
        return dspeed != 1.0;
    }

    public void setAfterTrans(boolean afterTrans)
    {
        this.afterTrans = afterTrans;
    }

    public void setBackgroundWeight(int backgroundWeight)
    {
        this.backgroundWeight = backgroundWeight;
    }

    public void setBeginTime(int beginTime)
    {
        this.beginTime = beginTime;
    }

    public void setClipId(int clipId)
    {
        this.clipId = clipId;
    }

    public void setClipType(int clipType)
    {
        this.clipType = clipType;
    }

    public void setEndTime(int endTime)
    {
        this.endTime = endTime;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIndex(int index)
    {
        this.mIndex = index;
    }

    public void setPreTrans(boolean preTrans)
    {
        this.preTrans = preTrans;
    }

    public void setSpeed(double speed)
    {
        // Zero is stored as 1.0, so getDuration never receives a zero speed from this setter.
        // getSpeedBySeekBarPosition returns 0 for positions outside its table, so passing that
        // result here gives normal speed.
        this.dspeed = speed == 0 ? 1.0 : speed;
    }

    public void setTransTime(int transTime)
    {
        this.transTime = transTime;
    }

    public void setVideoStartOffset(int videoStartOffset)
    {
        this.videoStartOffset = videoStartOffset;
    }

    public void setWorkId(int workId)
    {
        this.workId = workId;
    }

    @Override
    public String toString()
    {
        return "TrunkVO   id=" + getId() + ", clipId=" + getClipId() + ", clipType=" + getClipType() + ", duration=" + getDuration()
            + ", speed=" + getSpeed() + ", beginTime=" + getBeginTime() + ", endTime=" + getEndTime() + ", index=" + mIndex
            + ".backgroundWeight" + backgroundWeight;
    }

    /**
     * Has the same effect as calling setBeginTime and then setEndTime.
     */
    public void update(int b, int e)
    {
        beginTime = b;
        endTime = e;
    }

    public void updateBeginTime(int b)
    {
        beginTime = b;
    }

    public void updateEndtime(int e)
    {
        endTime = e;
    }

    /**
     * All other fields keep their declared defaults, including speed 1 and background volume 100.
     */
    public TrunkVO(int b, int e)
    {
        beginTime = b;
        endTime = e;
    }

    /**
     * Maps slider positions 0 to 4 onto 0.25, 0.5, 1.0, 1.5 and 2.0. Any other position falls back
     * to 1.0.
     */
    public double getClipSpeed(int pos)
    {
        switch (pos)
        {
        case 0:
            return 0.25;
        case 1:
            return 0.5;
        case 2:
            return 1.0;
        case 3:
            return 1.5;
        case 4:
            return 2.0;
        }
        return 1.0;
    }

    /**
     * Uses the same table as getClipSpeed, but an unmatched position leaves the speed at 0 instead
     * of 1.0. For example, position 7 returns 0, which setSpeed would store as 1.0.
     */
    public double getSpeedBySeekBarPosition(int seekbarPosition) {

        double speed = 0;
        switch (seekbarPosition)
        {
            case 0:
                speed = 0.25;
                break;
            case 1:
                speed = 0.5;
                break;
            case 2:
                speed = 1;
                break;
            case 3:
                speed = 1.5;
                break;
            case 4:
                speed = 2;
                break;
        }
        return speed;
    }

}
