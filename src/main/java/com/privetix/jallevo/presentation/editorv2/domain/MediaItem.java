/*
 * Wraps one editor clip so it can be drawn on a timeline and passed between Android components as
 * a Parcelable. The int type code selects which clip class is written and read, so the parcel
 * constructor and writeToParcel must use the same codes 1 to 3. Timeline geometry reads duration
 * and begin time from mValue, cast to TrunkVO, and converts them to pixels with the
 * milliseconds-per-pixel value from PxTimeScale.
 */
package com.privetix.jallevo.presentation.editorv2.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.baselib.util.DensityUtil;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

/**
 * 一个clip对应一个MediaItem
 */
public class MediaItem implements Parcelable {
    private int type;
    private AbsClipVO clipVO;

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    private boolean filter;
    private boolean unusedFlag;

    public TransferVO transferVO = new TransferVO();
    public Object mValue;

    public MediaItem() {

    }


    /**
     * Reads the type code first, then the clip with the matching class loader. Any other code
     * leaves clipVO null, and filter, mValue, scale and dragging are not restored.
     */
    protected MediaItem(Parcel in) {
        this.type = in.readInt();
        if (type == 1) {
            this.clipVO = in.readParcelable(VideoClipVO.class.getClassLoader());
        } else if (type == 2) {
            this.clipVO = in.readParcelable(PhotoClipVO.class.getClassLoader());
        } else if (type == 3) {
            this.clipVO = in.readParcelable(VideoHeaderVO.class.getClassLoader());
        }

    }

    @Override
    public MediaItem clone() throws CloneNotSupportedException {
        // Copies only the type and the clip reference, so both items share one clip object;
        // transferVO is new and mValue is left null.
        MediaItem mediaItem = new MediaItem();
        mediaItem.setType(getType());
        mediaItem.setClipVO(getClipVO());
        return mediaItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AbsClipVO getClipVO() {
        return clipVO;
    }

    public void setClipVO(AbsClipVO clipVO) {
        this.clipVO = clipVO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // Each cast needs clipVO to be the class that matches the type code; other codes write the
        // type alone.
        if (type == 1) {
            dest.writeParcelable((VideoClipVO) this.clipVO, flags);
        } else if (type == 2) {
            dest.writeParcelable((PhotoClipVO) this.clipVO, flags);
        } else if (type == 3) {
            dest.writeParcelable((VideoHeaderVO) this.clipVO, flags);
        }
    }

    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public String toString() {
        // Returns an empty string when mValue is null, otherwise joins mValue and the clip text.
        return mValue == null ? "" : mValue.toString() + "------" + getClipVO().toString();
    }

    public String getThumbPath() {
        // Clips of type 1 show their thumbnail; every other clip type uses its own path as the
        // image.
        if (getClipVO().getType() == 1) {
            return getClipVO().getThumb();
        } else {
            return getClipVO().getPath();
        }
    }

    public int getDuration() {
        if (mValue == null) {
            return 0;
        }
        int duration = ((TrunkVO) mValue).getDuration();
        // Non-positive durations become 1 so callers never divide by zero.
        return duration <= 0 ? 1 : duration;
    }

    public int getBeginTime() {
        if (mValue == null) {
            return 0;
        }
        int beginTime = ((TrunkVO) mValue).getBeginTime();
        return beginTime <= 0 ? 1 : beginTime;
    }

    private boolean dragging;

    public int getPxWidth() {
        // While dragging, the width is fixed at 100 dp and ignores duration.
        if (dragging) {
            return DensityUtil.dip2px(100.0F, getScale());
        }
        // For example, 3000 ms at 20 ms per px gives 150 px, while 600 ms gives 30 px, which is
        // raised to 50.
        int width = getDuration() / PxTimeScale.getMsPerPx();
        return width < 50 ? 50 : width;
    }

    public int getTimeOffsetByPx(int xPx) {
        if (getPxWidth() <= 0) return 0;
        // The long product avoids int overflow; x 75 on a 150 px item lasting 3000 ms gives 1500
        // ms.
        return (int) ((long) xPx * getDuration() / getPxWidth());
    }

    public int getPxOffsetByTime(int time) {
        if (getDuration() <= 0) return 0;
        // Times at or past the end clamp to the full width.
        if (time >= getDuration()) {
            return getPxWidth();
        }
        return (int) ((long) time * getPxWidth() / getDuration());
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    private int scale;

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getScale() {
        // An unset scale of 0 falls back to 2.
        return scale == 0 ? 2 : scale;
    }
}
