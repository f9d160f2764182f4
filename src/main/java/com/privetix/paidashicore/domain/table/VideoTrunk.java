package com.privetix.paidashicore.domain.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cut of a video within a work, as the first database versions kept it; TrunkVO replaced it.
 */
@DatabaseTable
public class VideoTrunk {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int workId;
    @DatabaseField
    private int videoId;
    @DatabaseField
    private int beginTime;
    @DatabaseField
    private int endTime;
}
