package com.privetix.paidashicore.domain.table;

import android.content.Context;

/**
 * A work the user made: a video work (type 1, or 4) or a photo work (type 2). Its state follows
 * the publish steps; date is when it was last saved.
 */
public interface IWork {

    int getWorkId();

    void setWorkId(int workId);

    int getWorkType();

    int getState();

    void setState(int state);

    long getDate();

    void setDate(long date);

    String getThumbPath();

    void setThumbPath(String thumbPath);

    String getPlayUrl();

    String getShareUrl();

    int getProgress();

    void setProgress(int progress);

    int getDuration();

    boolean isDeleteSource();

    void setDeleteSource(boolean deleteSource);

    /**
     * The file this work is exported to.
     */
    String getCardPath(Context context);
}
