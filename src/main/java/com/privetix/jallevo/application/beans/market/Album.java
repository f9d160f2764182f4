/*
 * Describes one market album: its own id, vip value, package list and user list, plus the name,
 * thumbnail and archive fields inherited from MarketItem. It implements Parcelable so an album,
 * with its nested AlbumPackage and User lists, can travel in a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR is how Android rebuilds the
 * object.
 */
package com.privetix.jallevo.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Album extends MarketItem implements Parcelable {

    private String albumId;
    private String vip;
    private List<AlbumPackage> packages;
    private List<User> user;

    public String getAlbumId() {
        return albumId;
    }

    /**
     * The overridden accessors read and write the same protected MarketItem fields as the base
     * versions, so their behaviour matches the base class.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    public String getVip() {
        return vip;
    }

    public List<AlbumPackage> getPackages() {
        return packages;
    }

    public List<User> getUser() {
        return user;
    }

    @Override
    public String getArchiveSize() {
        return archiveSize;
    }

    @Override
    public String getArchiveUrl() {
        return archiveUrl;
    }

    @Override
    public String getArchiveMd5() {
        return archiveMd5;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPackages(List<AlbumPackage> packages) {
        this.packages = packages;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

    @Override
    public void setArchiveSize(String archiveSize) {
        this.archiveSize = archiveSize;
    }

    @Override
    public void setArchiveUrl(String archiveUrl) {
        this.archiveUrl = archiveUrl;
    }

    @Override
    public void setArchiveMd5(String archiveMd5) {
        this.archiveMd5 = archiveMd5;
    }

    public Album() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
        dest.writeString(this.name);
        dest.writeString(this.thumbnail);
        dest.writeString(this.vip);
        // writeTypedList accepts a null list and marks it so that createTypedArrayList reads it
        // back as null, so an album without packages or users survives the round trip.
        dest.writeTypedList(this.packages);
        dest.writeTypedList(this.user);
        dest.writeString(this.archiveSize);
        dest.writeString(this.archiveUrl);
        dest.writeString(this.archiveMd5);
    }

    protected Album(Parcel in) {
        this.albumId = in.readString();
        this.name = in.readString();
        this.thumbnail = in.readString();
        this.vip = in.readString();
        this.packages = in.createTypedArrayList(AlbumPackage.CREATOR);
        this.user = in.createTypedArrayList(User.CREATOR);
        this.archiveSize = in.readString();
        this.archiveUrl = in.readString();
        this.archiveMd5 = in.readString();
    }

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
