/*
 * Video request on AbsRequest with remote and local list-query types and an append type; page and
 * pageSize come from the three-argument constructor or the setters.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class VideoEvent extends AbsRequest {

    public static final String QUERY_VIDEO_ENTITY_LIST_REMOTE = "VideoEvent_queryVideoEntityListRemote";
    public static final String QUERY_VIDEO_ENTITY_LIST_LOCAL = "VideoEvent_queryVideoEntityListLocal";


    public static final String APPEND_PUBLISHING_WORK_INFO = "VideoEvent_appendPublishingWorkInfo";
    private int page;

    private int pageSize;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * This type-only constructor leaves page and pageSize at 0.
     */
    public VideoEvent(String type) {
        super(type);
    }

    public VideoEvent(String type, int page, int pageSize) {
        super(type);
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Passes data to AbsRequest; paging also stays 0 here unless set afterwards.
     */
    public VideoEvent(String type, Object data) {
        super(type,data);
    }


}
