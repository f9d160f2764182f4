package com.privetix.paidashicore.domain.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A screenshot as the first database versions kept it; version 3 moved these rows into
 * PhotoClipVO.
 */
@DatabaseTable
public class PhotoItem {

    @DatabaseField(generatedId = true)
    private int photoId;
    @DatabaseField
    private String path;
    @DatabaseField
    private long date;
    @DatabaseField
    private float rotation;

    public int getPhotoId() {
        return photoId;
    }

    public String getPath() {
        return path;
    }

    public long getDate() {
        return date;
    }

    public float getRotation() {
        return rotation;
    }
}
