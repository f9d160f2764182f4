/*
 * Stores one photo work as an ORMLite row and passes it between screens as a Parcelable. The
 * persisted fields cover the IWork contract plus album data. The photo list is not stored, so
 * after a database load it stays empty until setPhotoList fills it; only a Parcel carries it. The
 * Parcel constructor and writeToParcel must keep the same field order, and equality depends on
 * workId alone.
 */
package com.privetix.paidashicore.domain.table;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.util.work.WorkFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A photo work (an album): its photos are linked through WorkPhotoTable rows with its workId.
 * Screens hand it to each other as the Parcelable extra "photoWork".
 */
@DatabaseTable
public class PhotoWork implements IWork, Parcelable {

    @DatabaseField(generatedId = true)
    private int workId;
    /**
     * Starts at 2, the photo-work type, and has no setter. A row read back or a Parcel can still
     * carry whatever value was stored.
     */
    @DatabaseField
    private int workType = 2;
    @DatabaseField
    private int state;
    @DatabaseField
    private long date;
    @DatabaseField
    private String bid;
    @DatabaseField
    private String title;
    @DatabaseField
    private String detail;
    @DatabaseField
    private String lbs;
    @DatabaseField
    private String thumbPath;
    @DatabaseField
    private boolean deleteSource;
    /**
     * The album id the server gave this work once published.
     */
    @DatabaseField
    private int albumsId;
    @DatabaseField
    private String playUrl;
    @DatabaseField
    private String shareUrl;
    @DatabaseField
    private int progress;

    /**
     * Not annotated, so ORMLite neither stores nor loads it. It starts empty on every new or
     * loaded object and is filled only by setPhotoList or by the Parcel constructor.
     */
    private List<PhotoClipVO> photos = new ArrayList<>();

    public PhotoWork() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later read and corrupts the object.
     */
    protected PhotoWork(Parcel in) {
        workId = in.readInt();
        workType = in.readInt();
        state = in.readInt();
        date = in.readLong();
        bid = in.readString();
        title = in.readString();
        detail = in.readString();
        lbs = in.readString();
        thumbPath = in.readString();
        // Booleans travel as int 1 or 0; any value other than 1 reads back as false.
        deleteSource = in.readInt() == 1;
        albumsId = in.readInt();
        playUrl = in.readString();
        shareUrl = in.readString();
        progress = in.readInt();
        // Appends into the list made by the field initializer, which runs before this constructor
        // body, so the parcel's photos land in a fresh, empty list.
        in.readTypedList(photos, PhotoClipVO.CREATOR);
    }

    @Override
    public int getWorkId() {
        return workId;
    }

    @Override
    public void setWorkId(int workId) {
        this.workId = workId;
    }

    @Override
    public int getWorkType() {
        return workType;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLbs() {
        return lbs;
    }

    public void setLbs(String lbs) {
        this.lbs = lbs;
    }

    @Override
    public String getThumbPath() {
        return thumbPath;
    }

    @Override
    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public boolean isDeleteSource() {
        return deleteSource;
    }

    @Override
    public void setDeleteSource(boolean deleteSource) {
        this.deleteSource = deleteSource;
    }

    public int getAlbumsId() {
        return albumsId;
    }

    public void setAlbumsId(int albumsId) {
        this.albumsId = albumsId;
    }

    @Override
    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * A photo work has no length.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    public List<PhotoClipVO> getPhotos() {
        return photos;
    }

    public void setPhotoList(List<PhotoClipVO> photos) {
        // Keeps the caller's list reference, not a copy, so later changes the caller makes to that
        // list show up in this work.
        this.photos = photos;
    }

    @Override
    public String getCardPath(Context context) {
        // Names the export <workId>.zip inside the directory WorkFileUtils picks for this work;
        // workId 7 gives 7.zip there. A work not yet saved still has workId 0 and maps to 0.zip.
        return new File(WorkFileUtils.getWorkDir(context, this), workId + ".zip").getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoWork)) {
            return false;
        }
        // Identity is the database id alone, so two unsaved works, both still at workId 0, compare
        // equal.
        return workId == ((PhotoWork) o).workId;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which looks only at workId. A work stays findable in a hash
        // collection only while its id does not change after it is added.
        return workId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(workId);
        dest.writeInt(workType);
        dest.writeInt(state);
        dest.writeLong(date);
        dest.writeString(bid);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(lbs);
        dest.writeString(thumbPath);
        dest.writeInt(deleteSource ? 1 : 0);
        dest.writeInt(albumsId);
        dest.writeString(playUrl);
        dest.writeString(shareUrl);
        dest.writeInt(progress);
        // Comes last in the stream, matching the readTypedList at the end of the Parcel
        // constructor.
        dest.writeTypedList(photos);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so there are no special contents to flag.
        return 0;
    }

    /**
     * Lets Android rebuild a PhotoWork from a Parcel; the Parcelable contract requires a public
     * static field with this name.
     */
    public static final Creator<PhotoWork> CREATOR = new Creator<PhotoWork>() {
        @Override
        public PhotoWork createFromParcel(Parcel in) {
            return new PhotoWork(in);
        }

        @Override
        public PhotoWork[] newArray(int size) {
            return new PhotoWork[size];
        }
    };
}
