/*
 * UI-side item that pairs a trunk, held untyped in mValue and read as TrunkVO, with a clip data
 * object. It converts between time inside the trunk and pixels on the timeline. Width comes from
 * MediaConsts' ms-per-pixel with a 50 px minimum, or is a fixed size while dragging. Parceling
 * carries only the type and the clip object, choosing the concrete clip class from type 1, 2 or 3.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.baselib.util.DensityUtil;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

/**
 * temp data VO, use for UI render
 */
public class MediaItem implements Parcelable {
	private int type;
	public Object mValue;// TrunkVO

	// 转场数据---------------------------------
	public TransferVO transferVO = new TransferVO();
	public int transitionIndex; // index of Transition type

	private boolean isDragging;
	private boolean filter;

	private int scale;
	private AbsClipVO clipVO;

	public MediaItem() {

	}

	public int getBeginTime() {
		if (mValue == null)
			return 0;

		int v = ((TrunkVO) mValue).getBeginTime();
		// A set trunk never yields a value below 1, which keeps later divisions by duration from
		// hitting zero; a null trunk yields 0.
		if (v <= 0) {
			v = 1;
		}
		return v;
	}

	public AbsClipVO getClipVO() {
		return clipVO;
	}

	public int getDuration() {
		if (mValue == null)
			return 0;

		int v = ((TrunkVO) mValue).getDuration();
		if (v <= 0) {
			v = 1;
		}
		return v;
	}

	public int getPxOffsetByTime(int time) {

		// Only reached as 0 when mValue is null, since getDuration otherwise returns at least 1.
		if (getDuration() <= 0) {
			return 0;
		}

		// Times at or past the end map to the full width.
		if (time >= getDuration()) {
			return getPxWidth();
		}

		// Widened to long before multiplying to avoid int overflow, e.g. time 2000, width 300,
		// duration 6000 gives 100.
		int result = (int) ((long) time * getPxWidth() / getDuration());
		return result;
	}

	public int getPxWidth() {
		if (isDragging) {
			// While dragging every item has the same fixed width of 100 dip, converted at
			// getScale.
			return DensityUtil.dip2px(100f, getScale());
		}

		// e.g. 6000 ms at 20 ms/px gives 300 px, while 600 ms gives 30 and is raised to 50, so
		// short trunks stay visible.
		int v = getDuration() / MediaConsts.getMsPerPx();
		if (v < 50) {
			v = 50;
		}

		return v;
	}

	public int getScale() {
		// An unset scale of 0 is treated as 2.
		if (scale == 0) {
			return 2;
		}

		return scale;
	}

	public String getThumbPath() {
		// Type 1 clips supply a separate thumbnail path, and other clips use their own media path
		// as the thumbnail.
		if (getClipVO().getType() == 1) {
			return getClipVO().getThumb();
		} else {
			return getClipVO().getPath();
		}
	}

	public int getTimeOffsetByPx(int px) {

		if (getPxWidth() <= 0) {
			return 0;
		}
		// Inverse of getPxOffsetByTime using the same width, e.g. 100 px on a 300 px, 6000 ms item
		// gives 2000 ms.
		return (int) ((long) px * getDuration() / getPxWidth());
	}

	public int getType() {
		return type;
	}

	public boolean isFilter() {
		return filter;
	}

	public void setClipVO(AbsClipVO clipVO) {
		this.clipVO = clipVO;
	}

	public void setDragging(boolean isDragging) {
		this.isDragging = isDragging;
	}

	public void setFilter(boolean filter) {
		this.filter = filter;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return mValue == null ? "" : mValue.toString() + "------" + getClipVO().toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.type);

		// Only the type and clip are written, so mValue, transitions, flags and scale come back at
		// their defaults. The reading constructor must test the same type values in the same
		// order.
		if (type == 1) {
			dest.writeParcelable((VideoClipVO) clipVO, flags);

		} else if (type == 2) {
			dest.writeParcelable((PhotoClipVO) clipVO, flags);

		} else if (type == 3) {
			dest.writeParcelable((VideoHeaderVO) clipVO, flags);

		}

	}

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

	public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
		public MediaItem createFromParcel(Parcel source) {
			return new MediaItem(source);
		}

		public MediaItem[] newArray(int size) {
			return new MediaItem[size];
		}
	};


	@Override
	public MediaItem clone() throws CloneNotSupportedException {
		// The copy shares the same clip object rather than duplicating it and does not carry
		// mValue or the other fields.
		MediaItem mediaItem = new MediaItem();

		mediaItem.setType(getType());
		mediaItem.setClipVO(getClipVO());
		return mediaItem;
	}

}
