/*
 * Paged request on AbsRequest whose page and pageSize are set only by its constructor and cannot
 * change afterwards, as the class has no setters.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class StoryDataRequest extends AbsRequest {
    public StoryDataRequest(String type,int page,int pageSize) {
        super(type);
        this.page=page;
        this.pageSize =pageSize;
    }

    public static final String QUERY_DATA_FILTER="1";

    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

}
