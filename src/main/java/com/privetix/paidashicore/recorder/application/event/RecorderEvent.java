package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Screen-recorder command: start, pause, resume or stop, from the source sourceFrom. The start
 * request carries a Boolean payload, true for landscape.
 */
public class RecorderEvent extends AbsRequest {

    private int sourceFrom;

    public RecorderEvent(String type, int sourceFrom) {
        super(type);
        this.sourceFrom = sourceFrom;
    }

    public RecorderEvent(String type, Object data, int sourceFrom) {
        super(type, data);
        this.sourceFrom = sourceFrom;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }
}
