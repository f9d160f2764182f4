package com.privetix.paidashicore.story.domain.filter;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The filter set on one clip of a work, found by the clip's index.
 */
@DatabaseTable
public class FilterVO {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int workId;

    @DatabaseField
    private int clipIndex;

    /**
     * One of the Effect filter types.
     */
    @DatabaseField
    public int filterType;

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getClipIndex() {
        return clipIndex;
    }

    public void setClipIndex(int clipIndex) {
        this.clipIndex = clipIndex;
    }
}
