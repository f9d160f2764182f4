/*
 * Builds album requests on AbsRequest, adding bid and albumTitle strings set through setters, with
 * CREATE_ALBUM as its one type constant.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class AlbumEvent extends AbsRequest {

    private String bid;
    private String albumTitle;

    public AlbumEvent(String type) {
        super(type);
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getBid() {
        return bid;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public AlbumEvent(String type, Object data) {
        super(type, data);
    }

    public static final String CREATE_ALBUM = "PhotoEvent_createAlbum";

    /**
     * The first argument is the request type, passed to AbsRequest as in the other constructors;
     * those constructors leave bid and albumTitle null.
     */
    public AlbumEvent(String createAlbum, String bid, String albumTitle) {
        super(createAlbum);
        setBid(bid);
        setAlbumTitle(albumTitle);
    }
}
