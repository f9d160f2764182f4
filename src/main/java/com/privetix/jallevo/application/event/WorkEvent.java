/*
 * Work-publishing request on AbsRequest with publish, republish, stop, remove and list-query
 * types; it can carry an IWork, a thumbnail path and an int work type. The three-argument
 * constructor chains through the (type, work) one and then adds thumbPath, which has no setter, so
 * it is set only there. The (type, workType) constructor leaves work and thumbPath null.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.paidashicore.domain.table.IWork;

public class WorkEvent extends AbsRequest {

    public static final String PUBLISH = "WorkEvent_publish";
    public static final String RE_PUBLISH = "WorkEvent_rePublish";
    public static final String RE_PUBLISH_V2 = "WorkEvent_rePublish_v2";
    public static final String PRE_PUBLISH = "WorkEvent_prePublish";
    public static final String STOP_PUBLISH = "WorkEvent_stopPublish";
    public static final String REMOVE_PUBLISH = "WorkEvent_remotePublish";

    public static final String QUERY_PUBLISH_WORK_LIST = "WorkEvent_querylist";
    public static final String QUERY_ALL_WORK_LIST = "query_all_work_list";

    private IWork work;
    private String thumbPath;
    private int workType;

    public WorkEvent(String type, IWork work) {
        super(type);
        this.work = work;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public IWork getWork() {
        return work;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWork(IWork work) {
        this.work = work;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public WorkEvent(String type, IWork work, String thumbPath) {
        this(type, work);
        this.thumbPath = thumbPath;
    }

    /**
     * work stays null here, so getWork() returns null unless setWork is called.
     */
    public WorkEvent(String type, int workType) {

        super(type);
        this.workType = workType;
    }
}
