package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * A task was uploaded and another follows (code 2).
 */
class TaskResultEvent extends UploadEvent {
    TaskResultEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
