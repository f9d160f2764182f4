package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * A task was skipped: ignored (13), not on wifi (1) or skipped by resume (14).
 */
class TaskSkippedEvent extends UploadEvent {
    TaskSkippedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
