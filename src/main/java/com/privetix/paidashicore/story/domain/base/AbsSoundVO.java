/*
 * Extends the time-positioned record with an audio source: path, duration, a clip window in
 * milliseconds, cut times, two volume weights and a pitch flag. The hit test and the clip setters
 * read the base begin, end and clip times. Begin and end must therefore be set first for the
 * clamping in setClipStart and setClipEnd to use current values. The parcel fields follow the base
 * fields in a fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;

public abstract class AbsSoundVO extends AbsTimeBaseVO
{

    @DatabaseField
    private int    duration;
    @DatabaseField
    private String path;
    /**
     * 起始裁剪时间点（单位ms）
     */
    @DatabaseField
    private int    clipStart;
    /**
     * 结束裁剪时间点（单位ms）
     */
    @DatabaseField
    private int    clipEnd;
    @DatabaseField
    private int    weight          = 100;
    @DatabaseField
    private int    backgroundWeight= 100;

    @DatabaseField
    private int    mCutBeginTime   = 0;
    @DatabaseField
    private int    mCutEndTime     = 0;

	/**
	 * 变调 0 为不变调 1 开启变调
	 */
	@DatabaseField
	private int mPitch = 0;

	public int getClipEnd()
    {
        return clipEnd;
    }

    public int getClipStart()
    {
        return clipStart;
    }

    public int getCutBeginTime()
    {
        return mCutBeginTime;
    }

    public int getCutEndTime()
    {
        return mCutEndTime;
    }

    public int getDuration()
    {
        return duration;
    }

    public String getPath()
    {
        return path;
    }

    public int getWeight()
    {
        return weight;
    }

	public int getmPitch() {
		return mPitch;
	}

	/**
	 * Shifts the hit window by the clip window's offset from clipTime, and both ends count as
	 * hits. For example, beginTime 1000, clipTime 200, clipStart 500 and clipEnd 2500 give a
	 * window from 1300 to 3300.
	 */
	@Override
    public boolean hitMe(int beginTime)
    {
        if (beginTime >= getBeginTime() + (clipStart - clipTime) && beginTime <= getBeginTime() + (clipEnd - clipTime))
            return true;
        return false;
    }

    /**
     * Caps clipEnd at the end time unless the end time is 0, which disables the cap. With end
     * 4000, a value of 5000 becomes 4000; with end 0, any value is kept.
     */
    public void setClipEnd(int clipEnd)
    {
        this.clipEnd = (clipEnd > this.getEndTime() && this.getEndTime() != 0) ? this.getEndTime() : clipEnd;
    }

    /**
     * Raises a start that is earlier than the begin time up to the begin time. With begin 1000, a
     * value of 800 becomes 1000.
     */
    public void setClipStart(int clipStart)
    {
        this.clipStart = clipStart < this.getBeginTime() ? this.getBeginTime() : clipStart;
    }

    public void setCutBeginTime(int cutBeginTime)
    {
        this.mCutBeginTime = cutBeginTime;
    }

    /**
     * Negative values are stored as 0.
     */
    public void setCutEndTime(int cutEndTime)
    {
        this.mCutEndTime = cutEndTime < 0 ? 0 : cutEndTime;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
    }

	public void setmPitch(int mPitch) {
		this.mPitch = mPitch;
	}

	/**
	 * The nine values follow the base fields, and the Parcel constructor reads them in exactly
	 * this order.
	 */
	@Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(duration);
        parcel.writeString(path);
        parcel.writeInt(clipStart);
        parcel.writeInt(clipEnd);

        parcel.writeInt(mCutBeginTime);
        parcel.writeInt(mCutEndTime);

        parcel.writeInt(weight);
        parcel.writeInt(backgroundWeight);
        parcel.writeInt(mPitch);
    }

    public AbsSoundVO()
    {
    }

    public AbsSoundVO(String path)
    {
        this.path = path;
    }

    protected AbsSoundVO(Parcel parcel)
    {
        super(parcel);
        duration = parcel.readInt();
        path = parcel.readString();
        clipStart = parcel.readInt();
        clipEnd = parcel.readInt();

        mCutBeginTime = parcel.readInt();
        mCutEndTime = parcel.readInt();

        weight = parcel.readInt();
        backgroundWeight = parcel.readInt();
        mPitch = parcel.readInt();
    }


}
