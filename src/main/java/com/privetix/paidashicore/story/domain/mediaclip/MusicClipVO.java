/*
 * An ORMLite table row for a music file: a generated id, its path, display name, a date and its
 * duration in milliseconds. Setters fill the row; getters expose path, name and duration only, and
 * id and date have none here.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A music file in the user's library, ready to be put into a work.
 */
@DatabaseTable
public class MusicClipVO {

    /**
     * ORMLite assigns the id when the row is created.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String path;

    @DatabaseField
    private String name;

    @DatabaseField
    private long date;

    /**
     * ms
     */
    @DatabaseField
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
