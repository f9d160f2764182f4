package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.BaseEvent;
import com.privetix.protocol.jallevo.data.RecorderStatus;

/**
 * What the screen recorder reports: a status or time change (time in ms), or a saved or failed
 * video (data is a Bundle), for the source sourceFrom.
 */
public class RecorderCallBackEvent extends BaseEvent {

    private int time;
    private RecorderStatus status;
    private int sourceFrom;

    public RecorderCallBackEvent(String type, int sourceFrom) {
        super(type);
        this.sourceFrom = sourceFrom;
    }

    public RecorderCallBackEvent(String type, Object data, int sourceFrom) {
        super(type, data);
        this.sourceFrom = sourceFrom;
    }

    public RecorderCallBackEvent(String type, int time, int sourceFrom) {
        super(type);
        this.time = time;
        this.sourceFrom = sourceFrom;
    }

    public RecorderCallBackEvent(String type, int time, RecorderStatus status, int sourceFrom) {
        super(type);
        this.time = time;
        this.status = status;
        this.sourceFrom = sourceFrom;
    }

    public int getTime() {
        return time;
    }

    public RecorderStatus getStatus() {
        return status;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }
}
