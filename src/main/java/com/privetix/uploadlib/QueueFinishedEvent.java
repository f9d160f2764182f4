package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The queue has gone through its tasks (code 8).
 */
class QueueFinishedEvent extends UploadEvent {
    QueueFinishedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
