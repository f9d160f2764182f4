/*
 * Paged photo request on AbsRequest with query and delete types: one constructor sets type, page
 * and pageSize, which setters may change, the other type and data.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class PhotoEvent extends AbsRequest {

    public static final String QUERY_LIST = "PhotoEvent_queryList";

    public static final String DELETE_LIST = "PhotoEvent_delteList";

    public PhotoEvent(String type, int page, int pageSize) {
        super(type);
        this.page = page;
        this.pageSize = pageSize;
    }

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
     * page and pageSize remain 0 after this constructor unless set afterwards.
     */
    public PhotoEvent(String type, Object data) {
        super(type, data);
    }
}
