/*
 * Places an item in time in two forms: card times (mBeginTime and mEndTime) and head times (a clip
 * index plus a time, as in HeadTimeVO). Each head time is kept both as persisted int columns and
 * as a HeadTimeVO object. The flat setters and the HeadTimeVO setters update both head forms
 * together. The two-argument begin and end setters derive head times from card times through
 * ClipTimeUtil, and updateHeadTime2CardTime converts the other way. parse copies another record's
 * positions, and the Parcel constructor restores the fields in the order writeToParcel uses.
 */
package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;
import com.j256.ormlite.field.DatabaseField;

public abstract class AbsTimeBaseVO
{
    @DatabaseField
    private int        mBeginTime;
    @DatabaseField
    private int        mEndTime;
    @DatabaseField
    private int        clipIndex;
    /**
     * Protected so that AbsSoundVO's hit test can offset by it. Its value is mirrored in
     * mHeadTime.mTime.
     */
    @DatabaseField
    //headtimeVO中的2种情况，存跟片段有关的值
    protected int              clipTime;
    @DatabaseField
    private int        clipEndIndex;
    @DatabaseField
    private int        clipEndTime;
    @DatabaseField
    private int        workId;
    @DatabaseField(generatedId = true)
    private int        id;

    /**
     * These objects are not ORMLite columns. The setters below keep them in step with
     * clipIndex/clipTime and clipEndIndex/clipEndTime.
     */
    private HeadTimeVO mHeadTime; // 对应头的时间
    private HeadTimeVO mEndHeadTime; //对应头的时间

    /**
     * Both head objects are created here so the setters can copy values into them instead of
     * replacing them. The Parcel constructor does not run this code and assigns the instances it
     * reads.
     */
    public AbsTimeBaseVO()
    {
        mHeadTime = new HeadTimeVO();
        mEndHeadTime = new HeadTimeVO();
    }

    public int getBeginTime()
    {
        return mBeginTime;
    }

    public int getClipEndIndex()
    {
        return clipEndIndex;
    }

    public int getClipEndTime()
    {
        return clipEndTime;
    }

    public int getClipIndex()
    {
        return clipIndex;
    }

    public int getClipTime()
    {
        return clipTime;
    }

    public HeadTimeVO getEndHeadTime()
    {
        return mEndHeadTime;
    }

    public int getEndTime()
    {
        return mEndTime;
    }

    public HeadTimeVO getHeadTime()
    {
        return mHeadTime;
    }


    public int getId()
    {
        return id;
    }

    /**
     * 当前占位所占的时间
     * 
     * @return
     */
    public int getLength()
    {
        // Is 0 for a fresh record and negative when the end time is earlier than the begin time.
        return mEndTime - mBeginTime;
    }

    public int getWorkId()
    {
        return workId;
    }

    /**
     * 是否命中我
     * 
     * @param time
     * @return
     */
    public boolean hitMe(int time)
    {
        // Both ends count as hits because begin plus length equals end. With begin 1000 and end
        // 3000, times 1000 and 3000 both hit.
        if (time >= mBeginTime && time <= mBeginTime + getLength())
            return true;
        return false;
    }


    /**
     * Copies the id and work id, then takes each head position from the form that carries it. When
     * the source's flat index and time are both 0, its HeadTimeVO object is copied; otherwise the
     * flat pair is copied. Either path updates both forms here. Card times are copied last as
     * plain values and are not recomputed from the head positions.
     */
    public void parse(AbsTimeBaseVO data)
    {
        this.id = data.getId();
        this.workId = data.getWorkId();

        if (data.getClipEndIndex() == 0 && data.getClipEndTime() == 0)
            setEndHeadTime(data.getEndHeadTime());
        else
        {
            setClipEndIndex(data.getClipEndIndex());
            setClipEndTime(data.getClipEndTime());
        }
        if (data.getClipIndex() == 0 && data.getClipTime() == 0)
            setHeadTime(data.getHeadTime());
        else
        {
            setClipIndex(data.getClipIndex());
            setClipTime(data.getClipTime());
        }

        setBeginTime(data.getBeginTime());
        setEndTime(data.getEndTime());
    }

    public void setBeginTime(int beginTime)
    {
        mBeginTime = beginTime;
    }

    /**
     * Stores the card time and converts it through ClipTimeUtil into a clip index and a time,
     * which go into both the head object and the flat fields. The one-argument setBeginTime leaves
     * the head time unchanged.
     */
    public void setBeginTime(int beginTime, StoryData storyData)
    {
        mBeginTime = beginTime;
        HeadTimeVO headTimeVO = ClipTimeUtil.cardTime2HeadTime(storyData, beginTime);
        // Copies the values, so this record keeps its own mHeadTime instance and later changes to
        // headTimeVO do not reach it.
        mHeadTime.copy(headTimeVO);

        clipIndex = headTimeVO.mIndex;
        clipTime = headTimeVO.mTime;
    }

    /**
     * Each flat setter also writes the matching field of its head object, so the two forms stay
     * equal.
     */
    public void setClipEndIndex(int clipEndIndex)
    {
        this.clipEndIndex = clipEndIndex;
        mEndHeadTime.mIndex = this.clipEndIndex;
    }

    public void setClipEndTime(int clipEndTime)
    {
        this.clipEndTime = clipEndTime;
        mEndHeadTime.mTime = this.clipEndTime;
    }

    public void setClipIndex(int clipIndex)
    {
        this.clipIndex = clipIndex;
        this.mHeadTime.mIndex = this.clipIndex;
    }

    public void setClipTime(int clipTime)
    {
        this.clipTime = clipTime;
        this.mHeadTime.mTime = this.clipTime;
    }

    /**
     * Copies the values in, so a later change to the argument does not affect this record.
     */
    public void setEndHeadTime(HeadTimeVO endHeadTime)
    {
        this.mEndHeadTime.copy(endHeadTime);
        this.clipEndIndex = endHeadTime.mIndex;
        this.clipEndTime = endHeadTime.mTime;
    }

    public void setEndTime(int endTime)
    {
        mEndTime = endTime;
    }

    /**
     * The end-time counterpart of the two-argument setBeginTime: it fills mEndHeadTime and the
     * flat end fields from the converted value.
     */
    public void setEndTime(int endTime, StoryData storyData)
    {
        mEndTime = endTime;
        HeadTimeVO headTimeVO = ClipTimeUtil.cardTime2HeadTime(storyData, endTime);

        this.mEndHeadTime.copy(headTimeVO);
        this.clipEndIndex = headTimeVO.mIndex;
        this.clipEndTime = headTimeVO.mTime;
    }

    public void setHeadTime(HeadTimeVO headTime)
    {
        mHeadTime.copy(headTime);
        this.clipIndex = headTime.mIndex;
        this.clipTime = headTime.mTime;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLength(StoryData storyData, int length)
    {

    }

    public void setWorkId(int workId)
    {
        this.workId = workId;
    }

    /**
     * The reverse of the two-argument setters: it recomputes both card times from the stored head
     * positions against the given story data.
     */
    public void updateHeadTime2CardTime(StoryData storyData)
    {
        mBeginTime = ClipTimeUtil.headTime2CardTime(storyData, mHeadTime);
        mEndTime = ClipTimeUtil.headTime2CardTime(storyData, mEndHeadTime);
    }

    /**
     * Writes ten values in the order the Parcel constructor reads them. The head objects go
     * through HeadTimeVO's own parcel methods.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(clipIndex);
        parcel.writeInt(clipTime);

        parcel.writeInt(id);
        parcel.writeInt(clipEndIndex);
        parcel.writeInt(clipEndTime);


        parcel.writeInt(mBeginTime);
        parcel.writeInt(mEndTime);

        parcel.writeParcelable(mHeadTime, flags);
        parcel.writeParcelable(mEndHeadTime, flags);

        parcel.writeInt(workId);
    }

    protected AbsTimeBaseVO(Parcel parcel)
    {
        clipIndex = parcel.readInt();
        clipTime = parcel.readInt();
        id = parcel.readInt();
        clipEndIndex = parcel.readInt();
        clipEndTime = parcel.readInt();
        mBeginTime = parcel.readInt();
        mEndTime = parcel.readInt();
        // Reading with HeadTimeVO's class loader lets Parcel find its CREATOR. These read
        // instances become this record's head objects.
        mHeadTime = parcel.readParcelable(HeadTimeVO.class.getClassLoader());
        mEndHeadTime = parcel.readParcelable(HeadTimeVO.class.getClassLoader());
        workId = parcel.readInt();
    }
}
