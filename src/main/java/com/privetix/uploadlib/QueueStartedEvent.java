/*
 * Signals that the queue has started; run, inherited from UploadEvent, passes the given code to
 * the bus.
 */
package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The queue runs (code 5).
 */
class QueueStartedEvent extends UploadEvent {
    QueueStartedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
