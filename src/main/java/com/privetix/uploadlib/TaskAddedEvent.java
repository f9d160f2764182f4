package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * A task joined the queue (code 9).
 */
class TaskAddedEvent extends UploadEvent {
    TaskAddedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
