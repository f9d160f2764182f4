/*
 * Holds one market material for passing between Android components as a Parcel; no setter is
 * shown, the no-argument constructor leaves every field null, and within this class only the
 * Parcel constructor fills them.
 */
package com.privetix.jallevo.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One material of a market package (a filter, a subtitle style, a sticker...): its id, name and
 * thumbnail. Parcel layout: materialId, name, thumbnail.
 */
public class Material implements Parcelable {

    private String materialId;
    private String name;
    private String thumbnail;

    public String getMaterialId() {
        return materialId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Material() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field; swapping
        // two lines would silently exchange the values on the receiving side.
        dest.writeString(this.materialId);
        dest.writeString(this.name);
        dest.writeString(this.thumbnail);
    }

    protected Material(Parcel in) {
        this.materialId = in.readString();
        this.name = in.readString();
        this.thumbnail = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds a Material, or an array of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<Material> CREATOR = new Parcelable.Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel source) {
            return new Material(source);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };
}
