/*
 * Holds a sound entry that ORMLite stores as a table row. It adds a loop flag and a loop end time
 * (default 0) to what AbsSoundVO stores.
 */
package com.privetix.paidashicore.story.domain.music;

import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MusicVO extends AbsSoundVO {
    @DatabaseField
    private int loopEndTime = 0;

    @DatabaseField()
    private boolean loop;

    /**
     * ORMLite builds objects through this no-argument constructor when it reads rows, so it must
     * stay.
     */
    public MusicVO() {

    }

    public boolean getLoop() {
        return loop;
    }

    public int getLoopEndTime() {
        return loopEndTime;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setLoopEndTime(int loopEndTime) {
        this.loopEndTime = loopEndTime;
    }

    /**
     * Passes the path to AbsSoundVO and leaves loopEndTime at 0.
     */
    public MusicVO(String path, boolean loop) {
        super(path);
        this.loop = loop;
    }
}
