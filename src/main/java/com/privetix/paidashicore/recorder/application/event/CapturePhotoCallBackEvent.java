package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * What the screenshot command reports: begin ("1"), error or success. A success carries the photo
 * path as its data.
 */
public class CapturePhotoCallBackEvent extends BaseEvent {

    private int sourceFrom;

    public CapturePhotoCallBackEvent(String type, int sourceFrom) {
        super(type);
        this.sourceFrom = sourceFrom;
    }

    public CapturePhotoCallBackEvent(String type, int sourceFrom, String path) {
        super(type, path);
        this.sourceFrom = sourceFrom;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }
}
