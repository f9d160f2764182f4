package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * A task left the queue (code 4).
 */
class TaskRemovedEvent extends UploadEvent {
    TaskRemovedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
