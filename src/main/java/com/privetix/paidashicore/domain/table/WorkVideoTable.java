package com.privetix.paidashicore.domain.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a work to one of its videos, at a place in the work.
 */
@DatabaseTable
public class WorkVideoTable {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int workId;

    @DatabaseField
    private int videoId;

    @DatabaseField
    private int mIndex;
}
