package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * A task's upload failed (code 3); the task stays queued.
 */
class TaskFailedEvent extends UploadEvent {
    TaskFailedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
