/*
 * Maps one row of the early video table for ORMLite. The class has only getters, so rows are read
 * through it but never edited, and ORMLite fills the private fields directly when loading.
 */
package com.privetix.paidashicore.domain.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A recorded video as the first database versions kept it; version 3 moved these rows into
 * VideoClipVO.
 */
@DatabaseTable
public class VideoItem {

    /**
     * Assigned by the database on insert; it stays 0 on an object ORMLite has not loaded.
     */
    @DatabaseField(generatedId = true)
    private int videoId;
    @DatabaseField
    private String path;
    @DatabaseField
    private String thumb;
    @DatabaseField
    private String orientationData;
    @DatabaseField
    private int width;
    @DatabaseField
    private int height;
    @DatabaseField
    private long date;
    @DatabaseField
    private int duration;
    @DatabaseField
    private boolean haveWaterMark;
    @DatabaseField
    private int sourceFrom;

    public int getVideoId() {
        return videoId;
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }

    public String getOrientationData() {
        return orientationData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isHaveWaterMark() {
        return haveWaterMark;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }
}
