package com.privetix.jallevo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.jallevo.domain.entity.VideoEntity;
import com.privetix.system.beans.shareManager.ShareWork;

/**
 * A share as the screens hand it on (the extra "shareEntity", the bundle's "data"): the share
 * fields of ShareWork, made Parcelable.
 */
public class ShareEntity extends ShareWork implements Parcelable {

    public ShareEntity() {
    }

    /**
     * From a video of the server lists: its title, play page and cover. Such a video has no text
     * of its own, so its title is the share's text too.
     */
    public void parse(VideoEntity item) {
        type = "video";
        title = item.getTitle();
        shareContent = item.getTitle();
        targetUrl = item.getUrl();
        photoPath = item.getBig();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.shareContent);
        dest.writeString(this.targetUrl);
        dest.writeString(this.photoPath);
    }

    protected ShareEntity(Parcel in) {
        this.title = in.readString();
        this.type = in.readString();
        this.shareContent = in.readString();
        this.targetUrl = in.readString();
        this.photoPath = in.readString();
    }

    public static final Parcelable.Creator<ShareEntity> CREATOR = new Parcelable.Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}
