/*
 * Carries one package entry of an album: an integer id and type, plus the archive size, URL and
 * MD5 as strings. It implements Parcelable so Album can write it with writeTypedList and rebuild
 * it through CREATOR.
 */
package com.privetix.jallevo.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumPackage implements Parcelable{

    private int packageId;
    private int type;
    private String archiveSize;
    private String archiveUrl;
    private String archiveMd5;

    public int getPackageId() {
        return packageId;
    }

    public int getType() {
        return type;
    }

    public String getArchiveSize() {
        return archiveSize;
    }

    public String getArchiveUrl() {
        return archiveUrl;
    }

    public String getArchiveMd5() {
        return archiveMd5;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setArchiveSize(String archiveSize) {
        this.archiveSize = archiveSize;
    }

    public void setArchiveUrl(String archiveUrl) {
        this.archiveUrl = archiveUrl;
    }

    public void setArchiveMd5(String archiveMd5) {
        this.archiveMd5 = archiveMd5;
    }

    public AlbumPackage() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, two ints then three strings, and the Parcel
        // constructor reads them in that same order; the two must change together.
        dest.writeInt(this.packageId);
        dest.writeInt(this.type);
        dest.writeString(this.archiveSize);
        dest.writeString(this.archiveUrl);
        dest.writeString(this.archiveMd5);
    }

    /**
     * Only reached through CREATOR. A mismatch with writeToParcel would shift every later value,
     * for example reading archiveSize from where type was written.
     */
    protected AlbumPackage(Parcel in) {
        this.packageId = in.readInt();
        this.type = in.readInt();
        this.archiveSize = in.readString();
        this.archiveUrl = in.readString();
        this.archiveMd5 = in.readString();
    }

    /**
     * newArray only allocates an array of nulls of the given size, for Parcel's typed-array
     * reading.
     */
    public static final Parcelable.Creator<AlbumPackage> CREATOR = new Parcelable.Creator<AlbumPackage>() {
        @Override
        public AlbumPackage createFromParcel(Parcel source) {
            return new AlbumPackage(source);
        }

        @Override
        public AlbumPackage[] newArray(int size) {
            return new AlbumPackage[size];
        }
    };
}
