/*
 * Carries a message with a type, token, data payload, target addon directory and addon name, plus
 * a lost-data flag. copy fills an instance from any object exposing matching getters, which are
 * called by name through Reflection. writeToParcel and readFromParcel move the same five fields
 * through a Parcel in one fixed order.
 */
package com.privetix.protocols.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.common.Reflection;

import java.io.Serializable;

public class BusEvent {

	private String mType;
	private String mToken;
	private Object mData;
	private String toAddonDir;
	private String toAddonName;
	
	/**
	 * Not touched by copy, writeToParcel or readFromParcel; only setLostData changes it.
	 */
	private boolean isLostData;

	public BusEvent() {
		this(null);
	}

	public BusEvent(String type) {
		this(type, null);
	}

	public BusEvent(String type, String token) {
		this(type, token, null);
	}

	public BusEvent(String type, Object data) {
		this(type, null, data);
	}

	public BusEvent(String type, String token, Object data) {
		mType = type;
		mToken = token;
		mData = data;
	}

	/**
	 * A Serializable or Parcelable payload is written to a Parcel and read back with BusEvent's
	 * class loader, so the stored data is a new instance resolved by that loader. Other payloads
	 * keep the same reference. The string getters' results are cast, so a non-String result throws
	 * ClassCastException.
	 */
	public void copy(Object msg) {
		mData = Reflection.invoke(msg, "getData");
		if (mData instanceof Serializable || mData instanceof Parcelable) {
			Parcel parcel = Parcel.obtain();
			parcel.writeValue(mData);
			parcel.setDataPosition(0);
			mData = parcel.readValue(BusEvent.class.getClassLoader());
			parcel.recycle();
		}
		mType = (String)Reflection.invoke(msg, "getType");
		mToken = (String)Reflection.invoke(msg, "getToken");
		toAddonDir = (String)Reflection.invoke(msg, "getToAddonDir");
		toAddonName = (String)Reflection.invoke(msg, "getToAddonName");
	}

	public Object getData() {
		return mData;
	}

	public String getToAddonDir() {
		return toAddonDir;
	}

	public String getToAddonName() {
		return toAddonName;
	}

	public String getToken() {
		return mToken;
	}

	public String getType() {
		return mType;
	}

	public boolean isLostData() {
		return isLostData;
	}

	/**
	 * Must read in the order writeToParcel writes: type, token, addon dir, addon name, then data.
	 */
	public void readFromParcel(Parcel source) {
		mType = source.readString();
		mToken = source.readString();
		toAddonDir = source.readString();
		toAddonName = source.readString();
		mData = source.readValue(BusEvent.class.getClassLoader());
	}
	public void setData(Object data) {
		mData = data;
	}

	public void setLostData(boolean isLostData) {
		this.isLostData = isLostData;
	}

	public void setToAddonDir(String toAddonDir) {
		this.toAddonDir = toAddonDir;
	}

	public void setToAddonName(String toAddonName) {
		this.toAddonName = toAddonName;
	}

	public void setToken(String token) {
		mToken = token;
	}

	public void setType(String type) {
		mType = type;
	}
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mType);
		dest.writeString(mToken);
		dest.writeString(toAddonDir);
		dest.writeString(toAddonName);
		dest.writeValue(mData);
	}

}
