/*
 * Holds the persisted properties of one media clip: path, thumbnail, size, duration, source,
 * watermark, sound and cut state. Subclasses supply their own type and rotation. The values are
 * stored as ORMLite columns and copied with clone. They cross process boundaries through
 * writeToParcel and the Parcel constructor, which must handle the same fields in the same order.
 */
package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;

/**
 * 片段桢基类
 *
 */
public abstract class AbsClipVO implements Cloneable
{

    @DatabaseField
    private long    date;
    /**
     * 毫秒
     */
    @DatabaseField
    private int     duration;
    @DatabaseField
    private boolean haveWaterMark;
    @DatabaseField
    private int     height;
    /**
     * ORMLite generates this on insert, so a clip that has not been saved keeps the default 0.
     */
    @DatabaseField(generatedId = true)
    private int     id;
    @DatabaseField
    private String  path;
    /**
     * 1艾派视频 2本地视频
     */
    @DatabaseField
    private int     sourceFrom;
    @DatabaseField
    private String  thumb;
    @DatabaseField
    private int     width;
    /**
     * 1表示去除声音
     */
    @DatabaseField
    private int     voice        = 1;
    /**
     * 0表示未进行剪切 1-剪切过 2-已使用aimovie 剪切过本地视频
     */
    @DatabaseField
    private int     isCutClip    = 0;


    /**
     * Object.clone makes a shallow field copy. Every field declared here is a primitive or a
     * String, so the copy shares nothing mutable from this class, while subclass fields follow the
     * same shallow rule.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public long getDate()
    {
        return date;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getHeight()
    {
        return height;
    }

    public int getId()
    {
        return id;
    }

    public int getIsCutClip()
    {
        return isCutClip;
    }

    public String getPath()
    {
        return path;
    }

    public abstract float getRotation();

    public int getSourceFrom()
    {
        return sourceFrom;
    }

    public String getThumb()
    {
        return thumb;
    }

    public abstract int getType();

    public int getWidth()
    {
        return width;
    }

    public boolean isHaveWaterMark()
    {
        return haveWaterMark;
    }

    /**
     * Only sourceFrom 2 counts as imported. The value 1, the default 0 and any other value all
     * return false.
     */
    public boolean isImportSource()
    {
        if (this.sourceFrom == 2)
            return true;
        return false;
    }

    /**
     * Returns the int flag, not a boolean. By the field's comment, 1 means the sound is removed,
     * and that is also the default.
     */
    public int isVoice()
    {
        return voice;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public void setHaveWaterMark(boolean haveWaterMark)
    {
        this.haveWaterMark = haveWaterMark;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIsCutClip(int isCutClip)
    {
        this.isCutClip = isCutClip;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public abstract void setRotation(int rotation);

    public void setSourceFrom(int sourceFrom)
    {
        this.sourceFrom = sourceFrom;
    }

    public void setThumb(String thumb)
    {
        this.thumb = thumb;
    }

    public void setVoice(int voice)
    {
        this.voice = voice;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    @Override
    public String toString()
    {
        return "id=" + id + ",duration=" + duration + ",path=" + path;
    }

    /**
     * Writes eleven values in a fixed order that the Parcel constructor reads back one for one.
     * Adding a field means changing both methods at the same position, or every later value
     * shifts.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(date);
        parcel.writeInt(duration);
        // The flag goes out as 1 or 0 and is restored by comparing it with 1, so any other stored
        // int reads back as false.
        parcel.writeInt(haveWaterMark ? 1 : 0);
        parcel.writeInt(height);
        parcel.writeInt(id);
        parcel.writeString(path);
        parcel.writeInt(sourceFrom);
        parcel.writeString(thumb);
        parcel.writeInt(width);
        parcel.writeInt(voice);
        parcel.writeInt(isCutClip);
    }

    public AbsClipVO()
    {
    }

    protected AbsClipVO(Parcel parcel)
    {
        date = parcel.readLong();
        duration = parcel.readInt();
        haveWaterMark = (parcel.readInt() == 1);
        height = parcel.readInt();
        id = parcel.readInt();
        path = parcel.readString();
        sourceFrom = parcel.readInt();
        thumb = parcel.readString();
        width = parcel.readInt();
        voice = parcel.readInt();
        isCutClip = parcel.readInt();
    }

}
