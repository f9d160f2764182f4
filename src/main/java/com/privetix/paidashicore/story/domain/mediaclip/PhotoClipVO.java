/*
 * ORMLite-persisted, Parcelable photo clip that adds a stored rotation to the base clip fields and
 * reports type 2. Parcel order is the parent's fields followed by the rotation, and the private
 * constructor reads them back in that order.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * data VO definition
 */
@DatabaseTable
public class PhotoClipVO extends AbsClipVO implements Parcelable {

	@DatabaseField
	private float rotation;

	public PhotoClipVO() {

	}

	@Override
	public float getRotation() {
		return rotation;
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void setRotation(int degree) {
		// The whole-degree input is stored in the float field as is.
		rotation = degree;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "PhotoClipVO=-----------type=" + getType() + super.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent fields must be written first, because the parcel constructor calls super(in)
		// before reading the rotation.
		super.writeToParcel(dest, flags);
		dest.writeFloat(this.rotation);
	}

	private PhotoClipVO(Parcel in) {
		super(in);
		this.rotation = in.readFloat();
	}

	public static final Parcelable.Creator<PhotoClipVO> CREATOR = new Parcelable.Creator<PhotoClipVO>() {
		public PhotoClipVO createFromParcel(Parcel source) {
			return new PhotoClipVO(source);
		}

		public PhotoClipVO[] newArray(int size) {
			return new PhotoClipVO[size];
		}
	};
}
