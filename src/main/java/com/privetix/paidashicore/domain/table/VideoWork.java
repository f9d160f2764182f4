/*
 * Stores one video work as an ORMLite row and passes it between screens as a Parcelable. token,
 * php_key and vid travel through a Parcel, but a work read back from the database has them null.
 * The Parcel constructor and writeToParcel must list fields in the same order. Equality uses
 * workId and workType together, whereas PhotoWork uses workId only.
 */
package com.privetix.paidashicore.domain.table;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.privetix.paidashicore.util.work.WorkFileUtils;

import java.io.File;

/**
 * A video work: its clips are the WorkTable rows with its workId. Saved by
 * StoryWorkCenter.createOrUpdateWork. Screens hand it to each other as the Parcelable extra "work".
 */
@DatabaseTable
public class VideoWork implements IWork, Parcelable {

    @DatabaseField(generatedId = true)
    private int workId;
    /**
     * Starts at 1 and, unlike in PhotoWork, has a setter, so a video work can carry another type.
     * Because equals and hashCode include it, changing it changes the work's identity.
     */
    @DatabaseField
    private int workType = 1;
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
    private String tag;
    @DatabaseField
    private String thumbPath;
    @DatabaseField
    private String defineThumbPath;
    /**
     * Where in the video the cover frame is taken, in ms.
     */
    @DatabaseField
    private int thumbTime;
    /**
     * ms
     */
    @DatabaseField
    private int duration;
    /**
     * The getter is isFromShare and the setter is setFromShare, so bean-style lookups for
     * getIsFromShare or setIsFromShare will not find them. ORMLite takes the column name from the
     * field.
     */
    @DatabaseField
    private boolean isFromShare;
    @DatabaseField
    private boolean deleteSource;
    @DatabaseField
    private boolean mute;
    @DatabaseField
    private String playUrl;
    @DatabaseField
    private String shareUrl;
    @DatabaseField
    private int progress;
    @DatabaseField
    private String game;
    @DatabaseField
    private int gameId;
    @DatabaseField
    private int gameIdF;
    @DatabaseField
    private String mobileType;
    @DatabaseField
    private int lieyouBind;
    /**
     * The upload token and the key it came with, which EditVideoActivityV2 sets before saving and
     * handing the work on (not columns: the table's columns are the database version's).
     */
    public String token;
    public String php_key;
    /**
     * The video's id on the server, as its publishing answered (not a column: the table's columns
     * are the database version's).
     */
    private String vid;

    public VideoWork() {
    }

    /**
     * Must read fields in the order writeToParcel writes them, including the three unstored
     * strings at the end; a mismatch shifts every later read.
     */
    protected VideoWork(Parcel in) {
        workId = in.readInt();
        workType = in.readInt();
        state = in.readInt();
        date = in.readLong();
        bid = in.readString();
        title = in.readString();
        detail = in.readString();
        tag = in.readString();
        thumbPath = in.readString();
        defineThumbPath = in.readString();
        thumbTime = in.readInt();
        duration = in.readInt();
        // Each boolean is read back from an int written as 1 or 0; any other value reads as false.
        isFromShare = in.readInt() == 1;
        deleteSource = in.readInt() == 1;
        mute = in.readInt() == 1;
        playUrl = in.readString();
        shareUrl = in.readString();
        progress = in.readInt();
        game = in.readString();
        gameId = in.readInt();
        gameIdF = in.readInt();
        mobileType = in.readString();
        lieyouBind = in.readInt();
        // token, php_key and vid come only from the Parcel, never from the database, so a Parcel
        // is what keeps them as the work moves between screens.
        token = in.readString();
        php_key = in.readString();
        vid = in.readString();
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

    /**
     * Changing the type after the work has been put in a HashSet, or used as a HashMap key,
     * changes its hash and leaves that entry unreachable.
     */
    public void setWorkType(int workType) {
        this.workType = workType;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getThumbPath() {
        return thumbPath;
    }

    @Override
    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getDefineThumbPath() {
        return defineThumbPath;
    }

    public void setDefineThumbPath(String defineThumbPath) {
        this.defineThumbPath = defineThumbPath;
    }

    public int getThumbTime() {
        return thumbTime;
    }

    public void setThumbTime(int thumbTime) {
        this.thumbTime = thumbTime;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isFromShare() {
        return isFromShare;
    }

    public void setFromShare(boolean fromShare) {
        isFromShare = fromShare;
    }

    @Override
    public boolean isDeleteSource() {
        return deleteSource;
    }

    @Override
    public void setDeleteSource(boolean deleteSource) {
        this.deleteSource = deleteSource;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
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

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameIdF() {
        return gameIdF;
    }

    public void setGameIdF(int gameIdF) {
        this.gameIdF = gameIdF;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public int getLieyouBind() {
        return lieyouBind;
    }

    public void setLieyouBind(int lieyouBind) {
        this.lieyouBind = lieyouBind;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String getCardPath(Context context) {
        // Names the export <workId>.mp4 in the directory WorkFileUtils gives this work; workId 12
        // gives 12.mp4. A work not yet saved still has workId 0 and maps to 0.mp4.
        return new File(WorkFileUtils.getWorkDir(context, this), workId + ".mp4").getAbsolutePath();
    }

    /**
     * Two objects are the same work when type and id match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoWork)) {
            return false;
        }
        VideoWork other = (VideoWork) o;
        // A VideoWork and a PhotoWork with the same workId never compare equal, because the
        // instanceof test rejects the other class before ids are compared.
        return workId == other.workId && workType == other.workType;
    }

    @Override
    public int hashCode() {
        // Combines the two fields that equals compares: workId 5 with workType 1 gives 31*5+1 =
        // 156. Different pairs can still collide, since (0, 31) and (1, 0) both give 31; equals
        // then tells them apart.
        return 31 * workId + workType;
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
        dest.writeString(tag);
        dest.writeString(thumbPath);
        dest.writeString(defineThumbPath);
        dest.writeInt(thumbTime);
        dest.writeInt(duration);
        dest.writeInt(isFromShare ? 1 : 0);
        dest.writeInt(deleteSource ? 1 : 0);
        dest.writeInt(mute ? 1 : 0);
        dest.writeString(playUrl);
        dest.writeString(shareUrl);
        dest.writeInt(progress);
        dest.writeString(game);
        dest.writeInt(gameId);
        dest.writeInt(gameIdF);
        dest.writeString(mobileType);
        dest.writeInt(lieyouBind);
        // The three unstored fields close the stream, matching the last three reads in the Parcel
        // constructor. A new field goes at the same position in both methods.
        dest.writeString(token);
        dest.writeString(php_key);
        dest.writeString(vid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a VideoWork from a Parcel; the Parcelable contract requires a public
     * static field with this name.
     */
    public static final Creator<VideoWork> CREATOR = new Creator<VideoWork>() {
        @Override
        public VideoWork createFromParcel(Parcel in) {
            return new VideoWork(in);
        }

        @Override
        public VideoWork[] newArray(int size) {
            return new VideoWork[size];
        }
    };
}
