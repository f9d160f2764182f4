/*
 * Holds a position given as a clip index plus a time, as mutable public fields. Owners copy values
 * into their own instance through copy or set instead of sharing references. Parcelable support
 * through CREATOR lets it travel inside AbsTimeBaseVO parcels.
 */
package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;
import android.os.Parcelable;

public class HeadTimeVO implements Parcelable
{

    public static final Creator<HeadTimeVO> CREATOR = new Creator<HeadTimeVO>()
                                                    {
                                                        @Override
                                                        public HeadTimeVO createFromParcel(Parcel parcel)
                                                        {
                                                            return new HeadTimeVO(parcel);
                                                        }

                                                        @Override
                                                        public HeadTimeVO[] newArray(int size)
                                                        {
                                                            return new HeadTimeVO[size];
                                                        }
                                                    };

    public int                      mIndex;
    public int                      mTime;


    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Copies both ints from the argument, so later changes to the argument do not reach this
     * instance. A null argument throws a NullPointerException.
     */
    public void copy(HeadTimeVO headTime)
    {
        this.mTime = headTime.mTime;
        this.mIndex = headTime.mIndex;
    }

    /**
     * The argument order is index first, then time, although the fields are assigned the other way
     * round.
     */
    public void set(int index, int time)
    {
        this.mTime = time;
        this.mIndex = index;
    }

    /**
     * Writes index and then time, the order the private Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(mIndex);
        parcel.writeInt(mTime);
    }

    public HeadTimeVO()
    {
    }

    /**
     * Builds a new independent instance through the two-argument constructor instead of
     * Object.clone, so no CloneNotSupportedException can arise.
     */
    @Override
    public HeadTimeVO clone()
    {
        return new HeadTimeVO(mIndex, mTime);
    }

    public HeadTimeVO(int index, int time)
    {
        set(index, time);
    }

    private HeadTimeVO(Parcel parcel)
    {
        this.mIndex = parcel.readInt();
        this.mTime = parcel.readInt();
    }
}
